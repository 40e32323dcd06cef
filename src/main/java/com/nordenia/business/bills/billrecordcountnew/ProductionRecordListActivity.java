/*
 * Configures the production-record list screen. setRecordModelList builds one BillRecordCountModel
 * for each production bill type that the user's ERP menu rights allow. Each model carries its
 * server method name, a default QueryParam, its left-hand labels and a money-authority flag, and
 * is keyed by a short tab label. refreshLiteHttp turns a QueryParam's selected filters into JSON
 * parameters on the inherited mLiteHttp, while setItemTitle and setRightList read one DetailModel
 * row into the inherited ItemTitle and rightList according to queryParam.vchtype. The vchtype
 * strings set in setRecordModelList are the ones the switch statements branch on, so a new bill
 * type needs a matching case in each.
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
 *     desc   : 生产记录列表
 * </pre>
 */
public class ProductionRecordListActivity extends BillRecordCountParentActivity {
    /**
     * Assigns the screen heading to the inherited title field instead of returning it.
     */
    @Override
    protected void setTitle() {
        title = "生产记录";
    }

    /**
     * Chooses which DetailModel name heads a row, by bill type: dispatcherworkbill and
     * workprocesshandoverbill rows show getPfullname, and checkacceptbill rows show getOfullname.
     * Every other vchtype falls to getWsfullname, which covers the productiontaskbill,
     * materialrequisitionbill and materialreturnbill models built below.
     */
    @Override
    protected void setItemTitle(QueryParam queryParam, ActiveCustomersInfoModel.DetailModel bean) {
        // A null vchtype would throw NullPointerException in this string switch; every model built
        // in setRecordModelList sets one.
        switch (queryParam.vchtype){
            case "dispatcherworkbill":
                ItemTitle = bean.getPfullname();
                break;
            case "workprocesshandoverbill":
                ItemTitle = bean.getPfullname();
                break;
            case "checkacceptbill":
                ItemTitle = bean.getOfullname();
                break;
            default:
                ItemTitle = bean.getWsfullname();
                break;
        }
    }

    /**
     * Copies the chosen filters into the request. The optional filters are checked for null
     * because each bill type sets a different subset: a workprocesshandoverbill query has ptype
     * and gxtype but no wstype, ktype or status, so it sends only ptypeid, gxtypeid and the two
     * dates.
     */
    @Override
    protected void refreshLiteHttp(QueryParam queryParam) {
        if(queryParam.wstype!=null){
            mLiteHttp.jsonParam("wstypeid", queryParam.wstype.id);
        }

        if(queryParam.ptype!=null){
            //商品
            mLiteHttp.jsonParam("ptypeid", queryParam.ptype.id);
        }

        if(queryParam.ktype!=null){
            //仓库
            mLiteHttp.jsonParam("ktypeid", queryParam.ktype.id);
        }

        if(queryParam.gxtype!=null){
            //工序
            mLiteHttp.jsonParam("gxtypeid", queryParam.gxtype.id);
        }

        // Only the workprocesshandoverbill model leaves status null, so it is the one type sent
        // without billstatus.
        if (queryParam.status != null) {
            mLiteHttp.jsonParam("billstatus", queryParam.status.id);
        }

        // The dates are read without a null check. Every model below sets begindate and enddate,
        // and a QueryParam without them would throw here.
        mLiteHttp.jsonParam("begindate", queryParam.begindate.value);
        mLiteHttp.jsonParam("enddate", queryParam.enddate.value);

    }

    /**
     * Appends the row's right-hand values in the same order as that bill type's leftList labels in
     * setRecordModelList, so the two lists pair up by index. For example, a dispatcherworkbill row
     * gives bill number, quantity and maker against the labels 单号, 数量 and 制单人. A vchtype without a
     * case adds nothing, because the switch has no default.
     */
    @Override
    protected void setRightList(QueryParam queryParam, ActiveCustomersInfoModel.DetailModel bean) {
        switch (queryParam.vchtype){
            case "dispatcherworkbill":
                rightList.add(bean.getBillnumber());
                rightList.add(bean.getQty());
                rightList.add(bean.getMaker());
                break;
            // Four values here, matching the four labels of the handover model, with the outgoing
            // process (getTurnoutgxfullname) before the incoming one (getGxfullname).
            case "workprocesshandoverbill":
                rightList.add(bean.getBillnumber());
                rightList.add(bean.getTurnoutgxfullname());
                rightList.add(bean.getGxfullname());
                rightList.add(bean.getQty());
                break;
            // Requisition and return bills share one layout: bill number, total, then warehouse
            // name.
            case "materialrequisitionbill":
            case "materialreturnbill":
                rightList.add(bean.getBillnumber());
                rightList.add(bean.getTotal());
                rightList.add(bean.getKfullname());
                break;
            case "checkacceptbill":
                rightList.add(bean.getBillnumber());
                rightList.add(bean.getTotal());
                rightList.add(bean.getMaker());
                break;
            case "productiontaskbill":
                rightList.add(bean.getBillnumber());
                rightList.add(bean.getPfullname());
                rightList.add(bean.getMaker());
                break;
        }
    }

    /**
     * Registers one model for each production bill type, each only when RecheckMenuJur.getERPJur
     * grants its menu ID, so a user with none of these rights gets no entries. Each block builds
     * its own leftList and QueryParam, so changing one type's labels or filters does not touch
     * another.
     */
    @Override
    protected void setRecordModelList() {

        //生产任务
        if(RecheckMenuJur.getERPJur(RecheckConstant.ProductionTaskRecordMenuID)){
            BillRecordCountModel recordCountModel = new BillRecordCountModel();
            ArrayList<String> leftList = new ArrayList<>();
            leftList.add("单号");
            leftList.add("商品");
            leftList.add("制单人");
            QueryParam queryParam = new QueryParam();
            queryParam.vchtype = "productiontaskbill";
            // The default range is seven days counting today, from getHowManyDayBefore(6) through
            // getTimeNow. If today is day 10, the range is days 4 to 10.
            queryParam.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
            queryParam.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
            queryParam.wstype = new QueryItem(getString(R.string.query_condition_wstypeid),
                    getString(R.string.inventory_all), "");
            queryParam.ptype = new QueryItem(getString(R.string.query_condition_ptypeid),
                    getString(R.string.inventory_all), "");
            queryParam.status = new QueryItem(getString(R.string.query_condition_status),
                    getString(R.string.inventory_all), "0");
            recordCountModel.setMethod("getproductiontaskbilllist");
            recordCountModel.setQueryParam(queryParam);
            recordCountModel.setLeftList(leftList);
            // Production tasks always get money authority. The requisition, return and
            // check-accept models instead read their flag from getDetailJur.
            recordCountModel.setHasMoneyAuthority(true);
            recordModelList.put("任务", recordCountModel);
        }

        //领料
        if(RecheckMenuJur.getERPJur(RecheckConstant.MaterialRequisitionRecordMenuID)){
            BillRecordCountModel recordCountModel = new BillRecordCountModel();
            ArrayList<String> leftList = new ArrayList<>();
            leftList.add("单号");
            leftList.add("金额");
            leftList.add("仓库");
            QueryParam queryParam = new QueryParam();
            queryParam.vchtype = "materialrequisitionbill";
            queryParam.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
            queryParam.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
            queryParam.wstype = new QueryItem(getString(R.string.query_condition_wstypeid),
                    getString(R.string.inventory_all), "");
            queryParam.status = new QueryItem(getString(R.string.query_condition_status),
                    getString(R.string.inventory_all), "0");
            // billname is set only on the requisition, return and check-accept models.
            queryParam.billname = "materialrequisitionbill";
            recordCountModel.setMethod("getmaterialrequisitionbilllist");
            recordCountModel.setQueryParam(queryParam);
            recordCountModel.setLeftList(leftList);
            // Money authority here depends on a separate detail right, MATERIALREQUISITIONBILL_ID,
            // not on the menu right that admitted this entry.
            recordCountModel.setHasMoneyAuthority(RecheckMenuJur.getDetailJur(RecheckConstant.MATERIALREQUISITIONBILL_ID));
            recordModelList.put("领料", recordCountModel);
        }

        //退料
        if(RecheckMenuJur.getERPJur(RecheckConstant.MaterialReturnRecordMenuID)){
            BillRecordCountModel recordCountModel = new BillRecordCountModel();
            ArrayList<String> leftList = new ArrayList<>();
            leftList.add("单号");
            leftList.add("金额");
            leftList.add("仓库");
            QueryParam queryParam = new QueryParam();
            queryParam.vchtype = "materialreturnbill";
            queryParam.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
            queryParam.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
            queryParam.wstype = new QueryItem(getString(R.string.query_condition_wstypeid),
                    getString(R.string.inventory_all), "");
            queryParam.status = new QueryItem(getString(R.string.query_condition_status),
                    getString(R.string.inventory_all), "0");
            queryParam.billname = "materialreturnbill";
            recordCountModel.setMethod("getmaterialreturnbilllist");
            recordCountModel.setQueryParam(queryParam);
            recordCountModel.setLeftList(leftList);
            recordCountModel.setHasMoneyAuthority(RecheckMenuJur.getDetailJur(RecheckConstant.MATERIALRETURNBILL_ID));
            recordModelList.put("退料", recordCountModel);
        }

        //完工
        if(RecheckMenuJur.getERPJur(RecheckConstant.CompletionAcceptanceRecordMenuID)){
            BillRecordCountModel recordCountModel = new BillRecordCountModel();
            ArrayList<String> leftList = new ArrayList<>();
            leftList.add("单号");
            leftList.add("金额");
            leftList.add("制单人");
            QueryParam queryParam = new QueryParam();
            queryParam.vchtype = "checkacceptbill";
            // checkacceptbill is the only production model with ktypeall set and the only one
            // given a ktype filter, so it is the only type that can send ktypeid.
            queryParam.ktypeall = true;
            queryParam.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
            queryParam.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
            queryParam.ptype = new QueryItem(getString(R.string.query_condition_ptypeid),
                    getString(R.string.inventory_all), "");
            queryParam.ktype = new QueryItem(getString(R.string.query_condition_ktypeid),
                    getString(R.string.inventory_all), "");
            queryParam.wstype = new QueryItem(getString(R.string.query_condition_wstypeid),
                    getString(R.string.inventory_all), "");
            queryParam.status = new QueryItem(getString(R.string.query_condition_status),
                    getString(R.string.inventory_all), "0");
            queryParam.billname = "checkacceptbill";
            recordCountModel.setMethod("getcheckacceptbilllist");
            recordCountModel.setQueryParam(queryParam);
            recordCountModel.setLeftList(leftList);
            recordCountModel.setHasMoneyAuthority(RecheckMenuJur.getDetailJur(RecheckConstant.CHECKACCEPTBILL_ID));
            recordModelList.put("完工", recordCountModel);
        }

        //派工
        if(RecheckMenuJur.getERPJur(RecheckConstant.DispatchedWorkerRecordMenuID)){
            // Dispatch bills get no wstype filter, so refreshLiteHttp sends no wstypeid for them.
            BillRecordCountModel recordCountModel = new BillRecordCountModel();
            ArrayList<String> leftList = new ArrayList<>();
            leftList.add("单号");
            leftList.add("数量");
            leftList.add("制单人");
            QueryParam queryParam = new QueryParam();
            queryParam.vchtype = "dispatcherworkbill";
            queryParam.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
            queryParam.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
            queryParam.ptype = new QueryItem(getString(R.string.query_condition_ptypeid),
                    getString(R.string.inventory_all), "");
            queryParam.status = new QueryItem(getString(R.string.query_condition_status),
                    getString(R.string.inventory_all), "0");
            recordCountModel.setMethod("getdispatcherworkbilllist");
            recordCountModel.setQueryParam(queryParam);
            recordCountModel.setLeftList(leftList);
            recordCountModel.setHasMoneyAuthority(true);
            recordModelList.put("派工", recordCountModel);
        }

        //工序转移
        if(RecheckMenuJur.getERPJur(RecheckConstant.ProcessHandoverRecordMenuID)){
            BillRecordCountModel recordCountModel = new BillRecordCountModel();
            ArrayList<String> leftList = new ArrayList<>();
            leftList.add("单号");
            leftList.add("移出工序");
            leftList.add("移入工序");
            leftList.add("数量");
            QueryParam queryParam = new QueryParam();
            queryParam.vchtype = "workprocesshandoverbill";
            queryParam.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
            queryParam.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
            queryParam.ptype = new QueryItem(getString(R.string.query_condition_ptypeid),
                    getString(R.string.inventory_all), "");
            // Handover bills are the only type with a gxtype filter and the only one built without
            // a status item.
            queryParam.gxtype = new QueryItem(getString(R.string.query_condition_gxtypeid),
                    getString(R.string.inventory_all), "");
            recordCountModel.setMethod("getworkprocessbilllist");
            recordCountModel.setQueryParam(queryParam);
            recordCountModel.setLeftList(leftList);
            recordCountModel.setHasMoneyAuthority(true);
            // The key 工序 is only a label. setItemTitle and setRightList branch on vchtype, not on
            // this key.
            recordModelList.put("工序", recordCountModel);
        }
    }
}
