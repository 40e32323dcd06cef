/*
 * Configures the physical-warehouse record list. setRecordModelList registers inbound, outbound
 * and transfer storage bills, each behind its own ERP menu right. The three row hooks read filters
 * and result rows the same way for all of them. Every model shares one leftList and the same
 * filter set (warehouse, handler, status and a seven-day range), so refreshLiteHttp dereferences
 * those fields without null checks and setRightList ignores vchtype.
 */
package com.nordenia.business.bills.billrecordcountnew;

import com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel;
import com.nordenia.business.baseboardinfo.model.BillRecordCountModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.telvolia.core.R;
import com.telvolia.core.constants.RecheckConstant;
import com.telvolia.core.utils.DataBoardTimeUtil;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 实物库
 * </pre>
 */
public class RealWarehouseRecordListActivity extends BillRecordCountParentActivity {


    @Override
    protected void setTitle() {
        title = "实物库记录";
    }

    /**
     * The warehouse name from getKfullname heads every row, whatever the bill type.
     */
    @Override
    protected void setItemTitle(QueryParam queryParam, ActiveCustomersInfoModel.DetailModel bean) {
        ItemTitle = bean.getKfullname();
    }

    /**
     * ktype, etype and status are dereferenced directly. Each model below sets them, and a model
     * added without one of them would throw here.
     */
    @Override
    protected void refreshLiteHttp(QueryParam queryParam) {
        mLiteHttp.jsonParam("begindate", queryParam.begindate.value);
        mLiteHttp.jsonParam("enddate", queryParam.enddate.value);
        mLiteHttp.jsonParam("ktypeid", queryParam.ktype.id);
        mLiteHttp.jsonParam("etypeid", queryParam.etype.id);
        mLiteHttp.jsonParam("billstatus", queryParam.status.id);
    }

    /**
     * Pairs by index with the labels 单号, 制单人 and 经办人: bill number, maker, then getEfullname.
     */
    @Override
    protected void setRightList(QueryParam queryParam, ActiveCustomersInfoModel.DetailModel bean) {
        rightList.add(bean.getBillnumber());
        rightList.add(bean.getMaker());
        rightList.add(bean.getEfullname());
    }

    @Override
    protected void setRecordModelList() {

        // One label list is shared by all three models, so its order must stay in step with
        // setRightList.
        ArrayList<String> leftList = new ArrayList<>();
        leftList.add("单号");
        leftList.add("制单人");
        leftList.add("经办人");

        //仓库入库
        if(RecheckMenuJur.getERPJur(RecheckConstant.WarehouseInRecordMenuID)){
            BillRecordCountModel recordCountModel = new BillRecordCountModel();
            QueryParam queryParam = new QueryParam();
            queryParam.vchtype = "instoragebill";
            // ktypeall is set on every warehouse model.
            queryParam.ktypeall = true;
            // The range covers seven days including today, from getHowManyDayBefore(6) to
            // getTimeNow.
            queryParam.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
            queryParam.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
            queryParam.ktype = new QueryItem(getString(R.string.query_condition_ktypeid),
                    getString(R.string.inventory_all), "");
            queryParam.etype = new QueryItem(getString(R.string.query_condition_etypeid),
                    getString(R.string.inventory_all), "");
            queryParam.status = new QueryItem(getString(R.string.query_condition_status),
                    getString(R.string.inventory_all), "0");
            recordCountModel.setMethod("getinstoragebilllist");
            recordCountModel.setQueryParam(queryParam);
            recordCountModel.setLeftList(leftList);
            // Money authority is always true on this screen, and no detail right is consulted.
            recordCountModel.setHasMoneyAuthority(true);
            recordModelList.put("仓库入库", recordCountModel);
        }

        //仓库出库
        if(RecheckMenuJur.getERPJur(RecheckConstant.WarehouseOutRecordMenuID)){
            BillRecordCountModel recordCountModel = new BillRecordCountModel();
            QueryParam queryParam = new QueryParam();
            queryParam.ktypeall = true;
            queryParam.vchtype = "outstoragebill";
            queryParam.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
            queryParam.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
            queryParam.ktype = new QueryItem(getString(R.string.query_condition_ktypeid),
                    getString(R.string.inventory_all), "");
            queryParam.etype = new QueryItem(getString(R.string.query_condition_etypeid),
                    getString(R.string.inventory_all), "");
            queryParam.status = new QueryItem(getString(R.string.query_condition_status),
                    getString(R.string.inventory_all), "0");
            recordCountModel.setMethod("getoutstoragebilllist");
            recordCountModel.setQueryParam(queryParam);
            recordCountModel.setLeftList(leftList);
            recordCountModel.setHasMoneyAuthority(true);
            recordModelList.put("仓库出库", recordCountModel);
        }

        //仓库调拨
        if(RecheckMenuJur.getERPJur(RecheckConstant.WarehouseBrowseRecordMenuID)){
            BillRecordCountModel recordCountModel = new BillRecordCountModel();
            QueryParam queryParam = new QueryParam();
            queryParam.ktypeall = true;
            queryParam.vchtype = "storageallotbill";
            queryParam.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
            queryParam.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
            // The transfer model labels its warehouse filter with label_send_stock instead of
            // query_condition_ktypeid. It still fills ktype, so it still sends ktypeid.
            queryParam.ktype = new QueryItem(getString(R.string.label_send_stock),
                    getString(R.string.inventory_all), "");
            queryParam.etype = new QueryItem(getString(R.string.query_condition_etypeid),
                    getString(R.string.inventory_all), "");
            queryParam.status = new QueryItem(getString(R.string.query_condition_status),
                    getString(R.string.inventory_all), "0");
            recordCountModel.setMethod("getstorageallotbilllist");
            recordCountModel.setQueryParam(queryParam);
            recordCountModel.setLeftList(leftList);
            recordCountModel.setHasMoneyAuthority(true);
            recordModelList.put("仓库调拨", recordCountModel);
        }
    }
}
