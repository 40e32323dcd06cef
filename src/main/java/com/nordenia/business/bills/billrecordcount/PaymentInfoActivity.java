/*
 * Lists payment bills for a seven-day window by filling in the hooks of
 * ActiveCustomersInfoActivity: four label-value rows, a default query with btype, etype and status
 * filters, the request and how it is refreshed, and the title and display flags. Tapping a row
 * opens the bill through BillFactory as a "paymentbill".
 */
package com.nordenia.business.bills.billrecordcount;

import com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

/*---------------------------------付款记录-------------------------------*/
public class PaymentInfoActivity extends ActiveCustomersInfoActivity {

    @Override
    protected void setNeedBlueText() {
        NeedBlueText = true;
    }

    @Override
    protected void setLeftList() {
        // These four labels pair by position with the four values added in setRightList, so the
        // two lists must keep the same order.
        leftList.add("单号");
        leftList.add("金额");
        leftList.add("账户");
        leftList.add("经办人");
    }

    @Override
    protected void setRightList(ActiveCustomersInfoModel.DetailModel detailModel) {
        rightList.add(detailModel.getBillnumber());
        rightList.add(detailModel.getTotal());
        // Spaces in the account name become " | " separators, so "A B" shows as "A | B"; a null
        // account name would throw here.
        String afullname = detailModel.getAfullname().replace(" ", " | ");
        rightList.add(afullname);
        rightList.add(detailModel.getEfullname());
    }

    @Override
    protected void setQueryParam() {
        param = new QueryParam();
        param.vchtype = "paymentbill";
        // Six days before today through today gives the seven days named by the label.
        param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        // The btype and etype filters both start at the "all" label with an empty id, and status
        // starts with id "0".
        param.btype = new QueryItem(getString(com.telvolia.core.R.string.query_condition_btypeid), getString(com.telvolia.core.R.string.inventory_all), "");
        param.etype = new QueryItem(getString(com.telvolia.core.R.string.query_condition_etypeid), getString(com.telvolia.core.R.string.inventory_all), "");
        param.status = new QueryItem(getString(com.telvolia.core.R.string.query_condition_status), getString(com.telvolia.core.R.string.inventory_all), "0");
    }

    @Override
    protected void setLiteHttp() {
        // Reads its starting values from param, so setQueryParam must already have built it.
        mLiteHttp = LiteHttp.with(this)
                .method("getpaymentbilllist")
                .erpServer()
                .jsonParam("begindate", param.begindate.value)
                .jsonParam("enddate", param.enddate.value)
                .jsonParam("btypeid", param.btype.id)
                .jsonParam("etypeid", param.etype.id)
                .jsonParam("billstatus", param.status.id);
    }

    @Override
    protected void setTiTle() {
        title="付款记录";
    }

    @Override
    protected void setHasMoneyAuthority(String AuthorityCode) {
        // Money permission is always granted here, whatever AuthorityCode holds.
        HasMoneyAuthority=true;
    }

    @Override
    protected void setShowFilter() {
        showFilter=true;
    }

    @Override
    protected void refreshLiteHttp(QueryParam param) {
        // All five keys from setLiteHttp are set again, so a changed filter reaches the next load.
        mLiteHttp.jsonParam("begindate",param.begindate.value);
        mLiteHttp.jsonParam("enddate",param.enddate.value);
        mLiteHttp.jsonParam("btypeid",param.btype.id);
        mLiteHttp.jsonParam("etypeid",param.etype.id);
        mLiteHttp.jsonParam("billstatus",param.status.id);

    }

    @Override
    protected void setShowBillState() {
        showBillState=true;
    }

    @Override
    protected void setItemTitle(ActiveCustomersInfoModel.DetailModel data) {
        // The row title is the bfullname value of each bill.
        ItemTitle=data.getBfullname();
    }

    @Override
    public void itemClick(String title, String vchCode, boolean isCheck) {
        // false is always passed on for isCheck, and then the payment bill is opened by its
        // vchCode.
        super.itemClick(title, vchCode, false);
        BillFactory.viewRemoteBill(this,"paymentbill",vchCode);
    }
}
