package com.nordenia.business.bills.billactivity.sale;

import com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billrecordcount.ActiveCustomersInfoActivity;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.telvolia.core.R;
import com.telvolia.core.constants.RecheckConstant;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

/**
 * Sale order records (销售订单浏览): the sale orders of the last seven days, filtered by customer,
 * handler and state.
 */
public class SaleOrderBillListActivity extends ActiveCustomersInfoActivity {

    @Override
    protected void setNeedBlueText() {
        // Turns on blue text in the list.
        NeedBlueText = true;
    }

    @Override
    protected void setLeftList() {
        // These labels pair by position with the values added in setRightList, so both lists must
        // keep the same order.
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
        param = new QueryParam();
        param.vchtype = "saleorderbill";
        // Six days back plus today gives the seven-day default range.
        param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        param.ctype = new QueryItem(getString(R.string.query_condition_ctypeid), getString(R.string.inventory_all), "");
        param.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all), "");
        // Status defaults to all; its id is what gets sent as billstatus.
        param.status = new QueryItem(getString(R.string.query_condition_status), getString(R.string.inventory_all), "0");
    }

    @Override
    protected void setLiteHttp() {
        // The five keys sent here must match the ones refreshLiteHttp sets, or a filter change
        // would leave stale values.
        mLiteHttp = LiteHttp.with(this).method("getsaleorderbilllist").erpServer()
                .jsonParam("begindate", param.begindate.value)
                .jsonParam("enddate", param.enddate.value)
                .jsonParam("ctypeid", param.ctype.id)
                .jsonParam("etypeid", param.etype.id)
                .jsonParam("billstatus", param.status.id);
    }

    @Override
    protected void setTiTle() {
        title = "销售订单浏览";
    }

    @Override
    protected void setHasMoneyAuthority(String s) {
        // The argument is not used; money visibility comes only from the sale order record
        // permission.
        HasMoneyAuthority = RecheckMenuJur.getDetailJur(RecheckConstant.SaleOrderBillRecordMoneyDetailID);
    }

    @Override
    protected void setShowFilter() {
        showFilter = true;
    }

    @Override
    protected void refreshLiteHttp(QueryParam param) {
        // Sets each filter key again on the existing request, so the list reloads with the new
        // query.
        mLiteHttp.jsonParam("begindate", param.begindate.value);
        mLiteHttp.jsonParam("enddate", param.enddate.value);
        mLiteHttp.jsonParam("ctypeid", param.ctype.id);
        mLiteHttp.jsonParam("etypeid", param.etype.id);
        mLiteHttp.jsonParam("billstatus", param.status.id);
    }

    @Override
    protected void setShowBillState() {
        showBillState = true;
    }

    @Override
    protected void setItemTitle(ActiveCustomersInfoModel.DetailModel detailModel) {
        ItemTitle = detailModel.getCfullname();
    }

    @Override
    public void itemClick(String id, String billNumber, boolean isCredit) {
        // Always passes false for the credit flag, then opens the bill from the server by its
        // number.
        super.itemClick(id, billNumber, false);
        BillFactory.viewRemoteBill(this, "saleorderbill", billNumber);
    }
}
