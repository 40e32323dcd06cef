/*
 * Configures the shared ActiveCustomersInfoActivity list screen for purchase requisition bills by
 * filling in its hooks: row labels and values, default filters, the list request, the title and
 * display flags. The filters cover date range, requisitioner, handler and status. The request to
 * getbuyrequisitionbilllist carries the same values, and refreshLiteHttp rewrites them when the
 * filter changes. Tapping a row opens that bill.
 */
package com.nordenia.business.bills.billrecordcount;

import com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.telvolia.core.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

public class RequisitionActivity extends ActiveCustomersInfoActivity {

    @Override
    protected void setNeedBlueText() {
        NeedBlueText = true;
    }

    @Override
    protected void setLeftList() {
        // Labels are added in the same order as the values in setRightList, so each label pairs
        // with the value at the same index.
        leftList.add("单号");
        leftList.add("金额");
        leftList.add("经办人");
    }

    @Override
    protected void setRightList(ActiveCustomersInfoModel.DetailModel detailModel) {
        rightList.add(detailModel.getBillnumber());
        rightList.add(detailModel.getTotal());
        rightList.add(detailModel.getEfullname());
    }

    @Override
    protected void setQueryParam() {
        // The defaults are the last seven days, all requisitioners, all handlers, and status id
        // "0" for all states.
        param = new QueryParam();
        param.vchtype = "buyrequisitionbill";
        param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        param.reqetype = new QueryItem(getString(R.string.query_condition_reqetypeid), getString(R.string.inventory_all), "");
        param.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all), "");
        param.status = new QueryItem(getString(R.string.query_condition_status), getString(R.string.inventory_all), "0");
    }

    @Override
    protected void setLiteHttp() {
        // This reads param's items, so setQueryParam must already have run.
        mLiteHttp = LiteHttp.with(this).method("getbuyrequisitionbilllist").erpServer()
                .jsonParam("begindate", param.begindate.value)
                .jsonParam("enddate", param.enddate.value)
                .jsonParam("reqetypeid", param.reqetype.id)
                .jsonParam("etypeid", param.etype.id)
                .jsonParam("billstatus", param.status.id);
    }

    @Override
    protected void setTiTle() {
        title = "请购记录";
    }

    @Override
    protected void setHasMoneyAuthority(String isHasMoneyAuthority) {
        // The argument is ignored and HasMoneyAuthority is always set true.
        HasMoneyAuthority = true;
    }

    @Override
    protected void setShowFilter() {
        showFilter = true;
    }

    @Override
    protected void refreshLiteHttp(QueryParam mParam) {
        // Every item read here must be non-null in mParam.
        mLiteHttp.jsonParam("begindate", mParam.begindate.value);
        mLiteHttp.jsonParam("enddate", mParam.enddate.value);
        mLiteHttp.jsonParam("reqetypeid", mParam.reqetype.id);
        mLiteHttp.jsonParam("etypeid", mParam.etype.id);
        mLiteHttp.jsonParam("billstatus", mParam.status.id);
    }

    @Override
    protected void setShowBillState() {
        showBillState = true;
    }

    @Override
    protected void setItemTitle(ActiveCustomersInfoModel.DetailModel detailModel) {
        // The row heading is the requisitioner name from getReqefullname().
        ItemTitle = detailModel.getReqefullname();
    }

    @Override
    public void itemClick(String fullName, String vchcode, boolean isCurrentBalance) {
        // Passes false for isCurrentBalance whatever the caller gave, then opens the
        // buyrequisitionbill by its vchcode.
        super.itemClick(fullName, vchcode, false);
        BillFactory.viewRemoteBill(this, "buyrequisitionbill", vchcode);
    }
}
