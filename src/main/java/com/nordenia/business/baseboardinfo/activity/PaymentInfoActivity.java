/*
 * Configures the inherited record list for payment bills. initView sets the shared fields and a
 * default seven-day query, and builds the getpaymentbilllist request from that query before
 * delegating to the parent. itemClick opens the chosen bill remotely under the same paymentbill
 * type.
 */
package com.nordenia.business.baseboardinfo.activity;

import android.os.Bundle;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;

/**
 * Description  主页付款记录
 */
public class PaymentInfoActivity extends ActiveCustomersInfoActivity {


    @Override
    protected void initView(Bundle savedInstanceState) {
        from = "付款记录";
        jur = "";
        isFilter = true;
        requestCode = 5;
        param = new QueryParam();
        param.vchtype = "paymentbill";
        // getHowManyDayBefore(6) plus today gives seven days in all, as the 近7天 label states.
        param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        param.btype = new QueryItem(getString(R.string.query_condition_btypeid), getString(R.string.inventory_all), "");
        param.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all), "");
        param.status = new QueryItem(getString(R.string.query_condition_status), "", "0");
        // The btype, etype and status ids are captured as strings at build time. Later edits to
        // param do not reach this request unless it is rebuilt.
        mLiteHttp = LiteHttp.with(this).method("getpaymentbilllist").erpServer().jsonParam("begindate", param.begindate.value)
                .jsonParam("enddate", param.enddate.value).jsonParam("btypeid", param.btype.id).jsonParam("etypeid", param.etype.id).jsonParam("billstatus", param.status.id);
        // Must stay after the assignments above, so the parent starts with them in place.
        super.initView(savedInstanceState);
    }

    @Override
    public void itemClick(String vchName, String vchCode) {
        super.itemClick(vchName, vchCode);
        BillFactory.viewRemoteBill(this, "paymentbill", vchCode);
    }
}
