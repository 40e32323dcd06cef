/*
 * Lists sales bills for a date range by filling in the hooks of ActiveCustomersInfoActivity. The
 * starters put begindate and enddate into the Intent, and setLiteHttp builds a getsalesbilllist
 * request on the ERP server with those dates. refreshLiteHttp resets the dates from a QueryParam.
 * Rows pair three fixed labels with values from each DetailModel under its Cfullname, with the
 * filter hidden, the bill state shown and a fixed page title.
 */
package com.nordenia.business.baseboardinfo.activity;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel;
import com.nordenia.business.bills.billrecordcount.ActiveCustomersInfoActivity;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.telvolia.core.network.LiteHttp;

public class BoardInfoSalesRecordActivity extends ActiveCustomersInfoActivity{

    public static void startActivity(Activity activity, String begindate, String enddate) {
        Intent intent = new Intent(activity, BoardInfoSalesRecordActivity.class);
        intent.putExtra("begindate",begindate);
        intent.putExtra("enddate",enddate);
        activity.startActivity(intent);
    }

    public static void startActivityResult(Activity activity, String begindate, String enddate, int requestCode) {
        Intent intent = new Intent(activity, BoardInfoSalesRecordActivity.class);
        intent.putExtra("begindate",begindate);
        intent.putExtra("enddate",enddate);
        activity.startActivityForResult(intent, requestCode);
    }
    @Override
    protected void setNeedBlueText() {
        NeedBlueText = true;
    }

    @Override
    protected void setLeftList() {
        // Labels are positional and pair by index with the values added in setRightList, so the
        // two methods must keep the same order: bill number, amount, handler.
        leftList.add("单号");
        leftList.add("金额");
        leftList.add("经办人");
    }

    @Override
    protected void setRightList(ActiveCustomersInfoModel.DetailModel data) {
        rightList.add(data.getBillnumber());
        rightList.add(data.getTotal());
        rightList.add(data.getEfullname());
    }

    @Override
    protected void setLiteHttp() {
        // The begindate and enddate fields are sent as JSON params to the getsalesbilllist method.
        mLiteHttp = LiteHttp.with(this)
                .method("getsalesbilllist")
                .erpServer()
                .jsonParam("begindate",begindate)
                .jsonParam("enddate",enddate);
    }

    @Override
    protected void setTiTle() {
        // The title is a fixed string, which is why these starters pass no title extra.
        title = "销售关键数据";
    }

    @Override
    protected void setHasMoneyAuthority(String str) {
        HasMoneyAuthority= getAllBillJur(str);
    }

    @Override
    protected void setQueryParam() {

    }

    @Override
    protected void setShowFilter() {
        showFilter = false;
    }

    @Override
    protected void refreshLiteHttp(QueryParam param) {
        // Replaces only the date params on the request that setLiteHttp built.
        mLiteHttp.jsonParam("begindate",param.begindate.value);
        mLiteHttp.jsonParam("enddate",param.enddate.value);
    }
    @Override
    protected void setShowBillState() {
        showBillState = true;
    }

    @Override
    protected void setItemTitle(ActiveCustomersInfoModel.DetailModel data) {
        // Each row is headed by the item's Cfullname, where the purchase list uses Bfullname.
        ItemTitle = data.getCfullname();
    }

    @Override
    public void itemClick(String paramforapprove, String billnumber, boolean viewbetweenbefore) {
        // Whatever viewbetweenbefore the caller passes, the base class always receives true.
        super.itemClick(paramforapprove,billnumber,true);
    }
}
