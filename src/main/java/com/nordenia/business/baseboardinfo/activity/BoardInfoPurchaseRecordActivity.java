/*
 * Lists purchase bills for a date range by filling in the hooks of ActiveCustomersInfoActivity.
 * The starters put begindate, enddate and a title into the Intent. setLiteHttp builds a
 * getboardpurchasebilllist request on the ERP server with the dates, and refreshLiteHttp resets
 * them from a QueryParam. Each row shows three labelled values from a DetailModel under its
 * Bfullname, with the filter hidden and the bill state shown.
 */
package com.nordenia.business.baseboardinfo.activity;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel;
import com.nordenia.business.bills.billrecordcount.ActiveCustomersInfoActivity;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.telvolia.core.network.LiteHttp;

public class BoardInfoPurchaseRecordActivity extends ActiveCustomersInfoActivity{

    /**
     * The title extra is the one setTiTle later reads as the page title.
     */
    public static void startActivity(Activity activity, String begindate, String enddate, String title) {
        Intent intent = new Intent(activity, BoardInfoPurchaseRecordActivity.class);
        intent.putExtra("begindate",begindate);
        intent.putExtra("enddate",enddate);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    public static void startActivityResult(Activity activity, String begindate, String enddate, String title, int requestCode) {
        Intent intent = new Intent(activity, BoardInfoPurchaseRecordActivity.class);
        intent.putExtra("begindate",begindate);
        intent.putExtra("enddate",enddate);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }
    @Override
    protected void setNeedBlueText() {
        NeedBlueText = true;
    }

    @Override
    protected void setLeftList() {
        // Labels are positional: entry i here names the value added at entry i in setRightList.
        // Both lists must keep the same order and length: bill number, amount, handler.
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
        // The request sends the begindate and enddate fields as JSON params to the
        // getboardpurchasebilllist method.
        mLiteHttp = LiteHttp.with(this)
                .method("getboardpurchasebilllist")
                .erpServer()
                .jsonParam("begindate",begindate)
                .jsonParam("enddate",enddate);
    }

    @Override
    protected void setTiTle() {
        // The title comes from the caller through the Intent rather than being fixed in code.
        title = intent.getStringExtra("title");
    }

    @Override
    protected void setHasMoneyAuthority(String str) {
        // The money authority flag is whatever getAllBillJur returns for the given string.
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
        // Only the two dates are set on the existing request. The method name and server stay as
        // setLiteHttp built them.
        mLiteHttp.jsonParam("begindate",param.begindate.value);
        mLiteHttp.jsonParam("enddate",param.enddate.value);
    }
    @Override
    protected void setShowBillState() {
        showBillState = true;
    }

    @Override
    protected void setItemTitle(ActiveCustomersInfoModel.DetailModel data) {
        ItemTitle = data.getBfullname();
    }

    @Override
    public void itemClick(String paramforapprove, String billnumber, boolean viewbetweenbefore) {
        // The caller's viewbetweenbefore value is ignored, and true is always passed up.
        super.itemClick(paramforapprove,billnumber,true);
    }

}
