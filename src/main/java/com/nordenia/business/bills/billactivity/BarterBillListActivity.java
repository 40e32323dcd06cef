/*
 * Configures the inherited customer-record list screen for barter (exchange) bills. It supplies
 * the three row labels, the matching per-row values, the card title and the default query: the
 * last seven days, all customers, all handlers and status id "0". setQueryParam must run before
 * setLiteHttp, because setLiteHttp reads param's items to build the "getbarterbilllist" request.
 * refreshLiteHttp later rewrites the same five keys from a filtered QueryParam. A tap on a row
 * opens the remote barter bill.
 */
package com.nordenia.business.bills.billactivity;

import com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billrecordcount.ActiveCustomersInfoActivity;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.telvolia.core.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

public class BarterBillListActivity extends ActiveCustomersInfoActivity {

    @Override
    protected void setNeedBlueText() {
        NeedBlueText = true;
    }

    @Override
    protected void setLeftList() {
        // Labels pair by index with the three values added in setRightList, so both lists must
        // keep the same order and count.
        leftList.add("单号");
        leftList.add("金额");
        leftList.add("经办人");
    }

    @Override
    protected void setRightList(ActiveCustomersInfoModel.DetailModel model) {
        rightList.add(model.getBillnumber());
        rightList.add(model.getTotal());
        rightList.add(model.getEfullname());
    }

    @Override
    protected void setQueryParam() {
        param = new QueryParam();
        param.vchtype = "barterbill";
        // Six days back plus today spans seven calendar days, which matches the "近7天" text shown
        // for both ends of the range.
        param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        param.ctype = new QueryItem(getString(R.string.query_condition_ctypeid), getString(R.string.inventory_all), "");
        param.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all), "");
        // Status starts with id "0", while the customer and handler items keep an empty id; these
        // ids are what the request sends.
        param.status= new QueryItem( getString(R.string.query_condition_status), getString(R.string.inventory_all), "0");

    }

    @Override
    protected void setLiteHttp() {
        // Only builds the request; the parameter values are copied from param at this moment, so a
        // later filter change reaches the server only through refreshLiteHttp.
        mLiteHttp = LiteHttp.with(this)
                .method("getbarterbilllist")
                .erpServer()
                .jsonParam("begindate", param.begindate.value)
                .jsonParam("enddate", param.enddate.value)
                .jsonParam("ctypeid", param.ctype.id)
                .jsonParam("etypeid", param.etype.id)
                .jsonParam("billstatus", param.status.id);
    }

    @Override
    protected void setTiTle() {
        title = "换货记录";

    }

    @Override
    protected void setHasMoneyAuthority(String hasMoneyAuthority) {//换货记录
        // The hasMoneyAuthority argument is ignored; the flag comes from the menu permission
        // lookup for detail code "011603".
        HasMoneyAuthority = RecheckMenuJur.getDetailJur("011603");
    }

    @Override
    protected void setShowFilter() {
        showFilter = true;
    }

    @Override
    protected void refreshLiteHttp(QueryParam param) {
        // Reuses the existing request object and overwrites the same five keys set in setLiteHttp,
        // this time with the values from the caller's filter.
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
    protected void setItemTitle(ActiveCustomersInfoModel.DetailModel model) {
        ItemTitle = model.getCfullname();
    }

    @Override
    public void itemClick(String billstatus,String vchCode,boolean isSupplier) {
        // Always passes false for isSupplier, whatever the caller gave, then opens the barter bill
        // by vchCode.
        super.itemClick(billstatus,vchCode, false);
        BillFactory.viewRemoteBill(this,"barterbill",vchCode);
    }
}
