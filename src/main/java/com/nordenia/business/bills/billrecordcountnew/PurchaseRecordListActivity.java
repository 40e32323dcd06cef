/*
 * Configures the purchase-record list screen. setRecordModelList registers up to four purchase
 * bill types (requisition, order, purchase and return), each behind its own ERP menu right.
 * refreshLiteHttp, setItemTitle and setRightList then turn a chosen QueryParam into request
 * parameters and turn one result row into display text. All four types share one set of left
 * labels and one row layout, so setRightList does not branch on vchtype; only the row title does.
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
 *     desc   : 采购记录列表
 * </pre>
 */
public class PurchaseRecordListActivity extends BillRecordCountParentActivity {
    @Override
    protected void setTitle() {
        title = "采购记录";
    }

    /**
     * Requisition bills take their title from getReqefullname, and every other vchtype, including
     * a null one, uses getBfullname. The literal-first equals never throws on null.
     */
    @Override
    protected void setItemTitle(QueryParam queryParam, ActiveCustomersInfoModel.DetailModel bean) {
        if("buyrequisitionbill".equals(queryParam.vchtype))
            ItemTitle = bean.getReqefullname();
        else
            ItemTitle = bean.getBfullname();
    }

    /**
     * Sends every filter without null checks, so each QueryParam must carry begindate, enddate,
     * btype, etype and status. All four models built below set all five.
     */
    @Override
    protected void refreshLiteHttp(QueryParam queryParam) {
        mLiteHttp.jsonParam("begindate", queryParam.begindate.value);
        mLiteHttp.jsonParam("enddate", queryParam.enddate.value);
        mLiteHttp.jsonParam("btypeid", queryParam.btype.id);
        mLiteHttp.jsonParam("etypeid", queryParam.etype.id);
        mLiteHttp.jsonParam("billstatus", queryParam.status.id);
    }

    /**
     * The three values line up by index with the shared labels 单号, 金额 and 经办人: bill number, total,
     * then getEfullname.
     */
    @Override
    protected void setRightList(QueryParam queryParam, ActiveCustomersInfoModel.DetailModel bean) {
        rightList.add(bean.getBillnumber());
        rightList.add(bean.getTotal());
        rightList.add(bean.getEfullname());
    }

    @Override
    protected void setRecordModelList() {

        // Built once and handed to every model, so a change to these labels applies to all four
        // purchase types and must keep the order that setRightList uses.
        ArrayList<String> leftList = new ArrayList<>();
        leftList.add("单号");
        leftList.add("金额");
        leftList.add("经办人");

        //请购
        if(RecheckMenuJur.getERPJur(RecheckConstant.PurchaseRequisitionRecordMenuID)){
            // Each type is added only if getERPJur grants its menu ID; a user with none of the
            // four rights gets an empty list.
            BillRecordCountModel recordCountModel = new BillRecordCountModel();
            QueryParam queryParam = new QueryParam();
            queryParam.vchtype = "buyrequisitionbill";
            // The default range covers seven days including today: six days before today through
            // today.
            queryParam.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
            queryParam.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
            queryParam.btype = new QueryItem(getString(R.string.query_condition_btypeid),
                    getString(R.string.inventory_all), "");
            queryParam.etype = new QueryItem(getString(R.string.query_condition_etypeid),
                    getString(R.string.inventory_all), "");
            queryParam.status = new QueryItem(getString(R.string.query_condition_status),
                    getString(R.string.inventory_all), "0");
            recordCountModel.setMethod("getbuyrequisitionbilllist");
            recordCountModel.setQueryParam(queryParam);
            recordCountModel.setLeftList(leftList);
            // Requisitions always get money authority. The order, purchase and return models read
            // their flag from getDetailJur with a type-specific detail ID.
            recordCountModel.setHasMoneyAuthority(true);
            recordModelList.put("请购", recordCountModel);
        }

        //订货
        if(RecheckMenuJur.getERPJur(RecheckConstant.PurchaseOrderBillRecordMenuID)){
            BillRecordCountModel recordCountModel = new BillRecordCountModel();
            QueryParam queryParam = new QueryParam();
            queryParam.vchtype = "buyorderbill";
            queryParam.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
            queryParam.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
            queryParam.btype = new QueryItem(getString(R.string.query_condition_btypeid),
                    getString(R.string.inventory_all), "");
            queryParam.etype = new QueryItem(getString(R.string.query_condition_etypeid),
                    getString(R.string.inventory_all), "");
            queryParam.status = new QueryItem(getString(R.string.query_condition_status),
                    getString(R.string.inventory_all), "0");
            recordCountModel.setMethod("getbuyorderbilllist");
            recordCountModel.setQueryParam(queryParam);
            recordCountModel.setLeftList(leftList);
            //是否有金额权限
            recordCountModel.setHasMoneyAuthority(RecheckMenuJur.
                    getDetailJur(RecheckConstant.PurchaseOrderBillRecordMoneyDetailID));
            recordModelList.put("订货", recordCountModel);
        }

        //购进
        if(RecheckMenuJur.getERPJur(RecheckConstant.PurchaseBillRecordMenuID)){
            BillRecordCountModel recordCountModel = new BillRecordCountModel();
            QueryParam queryParam = new QueryParam();
            queryParam.vchtype = "buybill";
            queryParam.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
            queryParam.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
            queryParam.btype = new QueryItem(getString(R.string.query_condition_btypeid),
                    getString(R.string.inventory_all), "");
            queryParam.etype = new QueryItem(getString(R.string.query_condition_etypeid),
                    getString(R.string.inventory_all), "");
            queryParam.status = new QueryItem(getString(R.string.query_condition_status),
                    getString(R.string.inventory_all), "0");
            recordCountModel.setMethod("getbuybilllist");
            recordCountModel.setQueryParam(queryParam);
            recordCountModel.setLeftList(leftList);
            recordCountModel.setHasMoneyAuthority(RecheckMenuJur.
                    getDetailJur(RecheckConstant.PurchaseBillRecordMoneyDetailID));
            recordModelList.put("采购", recordCountModel);
        }

        //退货
        if(RecheckMenuJur.getERPJur(RecheckConstant.PurchaseBackRecordMenuID)){
            BillRecordCountModel recordCountModel = new BillRecordCountModel();
            QueryParam queryParam = new QueryParam();
            queryParam.vchtype = "buybackbill";
            queryParam.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
            queryParam.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
            queryParam.btype = new QueryItem(getString(R.string.query_condition_btypeid),
                    getString(R.string.inventory_all), "");
            queryParam.etype = new QueryItem(getString(R.string.query_condition_etypeid),
                    getString(R.string.inventory_all), "");
            queryParam.status = new QueryItem(getString(R.string.query_condition_status),
                    getString(R.string.inventory_all), "0");
            recordCountModel.setMethod("getbuybackbilllist");
            recordCountModel.setQueryParam(queryParam);
            recordCountModel.setLeftList(leftList);
            recordCountModel.setHasMoneyAuthority(RecheckMenuJur.
                    getDetailJur(RecheckConstant.PurchaseBackRecordMoneyDetailID));
            recordModelList.put("退货", recordCountModel);
        }
    }
}
