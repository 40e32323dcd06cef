/*
 * Configures the inherited record list for expense bills. initView fills the shared fields and
 * query parameters and builds the getexpensesbilllist request from them, then hands over to the
 * parent. A tapped row opens the remote expense bill by its code.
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
 * Description  费用记录
 */
public class CostSheetRecordActivity extends ActiveCustomersInfoActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        from = "费用记录";
        isFilter = true;
        requestCode = 13;
        param = new QueryParam();
        param.vchtype = "expensebill";
        // Begin is six days back and end is now, so the window is the current day plus six earlier
        // days, which matches the 近7天 label on both items.
        param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        param.bctype = new QueryItem(getString(R.string.query_condition_bcetypeid), getString(R.string.inventory_all), "");
        param.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all), "");
        param.status = new QueryItem(getString(R.string.query_condition_status), "", "0");
        param.billname = "expensebill";
        // The filter strings are read once, here. Reassigning param's items later does not change
        // the strings this builder already holds.
        mLiteHttp = LiteHttp.with(this).method("getexpensesbilllist").erpServer().jsonParam("begindate", param.begindate.value)
                .jsonParam("enddate", param.enddate.value).jsonParam("bctypeid", param.bctype.id).jsonParam("etypeid", param.etype.id).jsonParam("billstatus", param.status.id);
        // Called last, so the inherited setup runs with every field and mLiteHttp already
        // assigned.
        super.initView(savedInstanceState);
    }

    @Override
    public void itemClick(String vchName, String vchCode) {
        super.itemClick(vchName, vchCode);
        BillFactory.viewRemoteBill(this, "expensebill", vchCode);
    }
}
