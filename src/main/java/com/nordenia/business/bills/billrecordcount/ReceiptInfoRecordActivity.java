/*
 * Configures a receipt-record list screen by filling in the hooks of ActiveCustomersInfoActivity,
 * which holds the list, filter and request handling. The hooks supply row labels and values,
 * default filters, the "getreceiptbilllist" request and its refresh parameters, the title and
 * display flags. Tapping an entry opens it as a "receiptbill" remote bill.
 */
package com.nordenia.business.bills.billrecordcount;

import com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.telvolia.core.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

/**
 * @用途：收款记录
 */
public class ReceiptInfoRecordActivity extends ActiveCustomersInfoActivity {
    @Override
    protected void setNeedBlueText() {
        NeedBlueText = true;
    }

    @Override
    protected void setLeftList() {
        // These labels pair by position with the four values added in setRightList, so the two
        // lists must stay the same length and order.
        leftList.add("单号");
        leftList.add("金额");
        leftList.add("账户");
        leftList.add("经办人");
    }

    @Override
    protected void setRightList(ActiveCustomersInfoModel.DetailModel item) {
        rightList.add(item.getBillnumber());
        rightList.add(item.getTotal());
        // Each space in the account names becomes a separator, so "Cash Bank" shows as "Cash |
        // Bank".
        String account = item.getAfullname().replace(" ", " | ");
        rightList.add(account);
        rightList.add(item.getEfullname());
    }

    @Override
    protected void setQueryParam() {
        this.param = new QueryParam();
        param.vchtype = "paymentbill";
        // Six days before up to today, so seven days counting today.
        param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        param.ctype = new QueryItem(getString(R.string.query_condition_ctypeid), getString(R.string.inventory_all), "");
        param.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all), "");
        param.status = new QueryItem(getString(R.string.query_condition_status), getString(R.string.inventory_all), "0");
    }

    @Override
    protected void setLiteHttp() {
        // Reads param, so it depends on setQueryParam having filled it in first.
        mLiteHttp = LiteHttp.with(this)
                .method("getreceiptbilllist")
                .erpServer()
                .jsonParam("begindate", param.begindate.value)
                .jsonParam("enddate", param.enddate.value)
                .jsonParam("ctypeid", this.param.ctype.id)
                .jsonParam("etypeid", this.param.etype.id)
                .jsonParam("billstatus", param.status.id);
    }

    @Override
    protected void setTiTle() {
        title = "收款记录";
    }

    @Override
    protected void setHasMoneyAuthority(String moneyAuthority) {
        // Grants money authority whatever value is passed in.
        HasMoneyAuthority = true;
    }

    @Override
    protected void setShowFilter() {
        showFilter = true;
    }

    @Override
    protected void refreshLiteHttp(QueryParam param) {
        // ctype, etype and status are read without null checks, so a param passed here must carry
        // all of them, as setQueryParam's defaults do.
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
    protected void setItemTitle(ActiveCustomersInfoModel.DetailModel item) {
        ItemTitle = item.getCfullname();
    }

    @Override
    public void itemClick(String result, String vchcode, boolean showMoney) {
        // Always passes false for showMoney to the base handler, then opens the entry as a
        // "receiptbill" by its vchcode.
        super.itemClick(result, vchcode, false);
        BillFactory.viewRemoteBill(this, "receiptbill", vchcode);
    }
}
