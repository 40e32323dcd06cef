/*
 * Sets up the inherited record list for purchase bills. initView assigns the shared fields,
 * including a jur id from RecheckConstant, and a default seven-day query, and builds the
 * getbuybilllist request from it. It then calls the parent's initView. Tapping a row first runs
 * the parent's handling, then opens the buybill bill by its code.
 */
package com.nordenia.business.baseboardinfo.activity;

import android.os.Bundle;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.RecheckConstant;
import com.telvolia.core.network.LiteHttp;

/**
 * Description  主页采购记录
 */
public class PurchaseInfoActivity extends ActiveCustomersInfoActivity {


    @Override
    protected void initView(Bundle savedInstanceState) {
        from = "采购记录";
        jur = RecheckConstant.PurchaseBillRecordMoneyDetailID;
        isFilter = true;
        requestCode = 3;
        param = new QueryParam();
        param.vchtype = "buybill";
        // Six days back through now covers seven calendar days, including today, matching 近7天.
        param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        param.btype = new QueryItem(getString(R.string.query_condition_btypeid), getString(R.string.inventory_all), "");
        param.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all), "");
        param.status = new QueryItem(getString(R.string.query_condition_status), "", "0");
        // Each jsonParam gets the current string from param, so the request reflects only the
        // defaults set just above.
        mLiteHttp = LiteHttp.with(this).method("getbuybilllist").erpServer()
                .jsonParam("begindate", param.begindate.value).jsonParam("enddate", param.enddate.value)
                .jsonParam("btypeid", param.btype.id).jsonParam("etypeid", param.etype.id).jsonParam("billstatus", param.status.id);
        // Placed after every assignment so the inherited initView finds all fields set.
        super.initView(savedInstanceState);
    }

    @Override
    public void itemClick(String vchName, String vchCode) {
        super.itemClick(vchName, vchCode);
        // Uses the same "buybill" type string as param.vchtype, so the opened bill matches the
        // listed type.
        BillFactory.viewRemoteBill(this, "buybill", vchCode);
    }
}
