/*
 * Configures the inherited record list for purchase requisition bills. It filters by reqetype in
 * place of btype and sends it as reqetypeid to getbuyrequisitionbilllist. As in the sibling
 * screens, all fields are set before the parent's initView runs. A tapped row opens the
 * buyrequisitionbill bill by its code.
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
 * Description  采购申请单
 */
public class RequisitionActivity extends ActiveCustomersInfoActivity {


    @Override
    protected void initView(Bundle savedInstanceState) {
        from = "请购记录";
        jur = "";
        isFilter = true;
        requestCode = 6;
        param = new QueryParam();
        param.vchtype = "buyrequisitionbill";
        // getHowManyDayBefore(6) to now yields seven days including today, per 近7天.
        param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        // This screen filters on reqetype, so it is reqetype.id, not a btype id, that goes into
        // the request below.
        param.reqetype = new QueryItem(getString(R.string.query_condition_reqetypeid), getString(R.string.inventory_all), "");
        param.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all), "");
        param.status = new QueryItem(getString(R.string.query_condition_status), "", "0");
        // The ids are read once into the builder, so reassigning param's items later does not
        // change this request.
        mLiteHttp = LiteHttp.with(this).method("getbuyrequisitionbilllist").erpServer()
                .jsonParam("begindate", param.begindate.value).jsonParam("enddate", param.enddate.value)
                .jsonParam("reqetypeid", param.reqetype.id).jsonParam("etypeid", param.etype.id).jsonParam("billstatus", param.status.id);
        // Called after setup so the parent starts with every field assigned.
        super.initView(savedInstanceState);
    }

    @Override
    public void itemClick(String vchName, String vchCode) {
        super.itemClick(vchName, vchCode);
        BillFactory.viewRemoteBill(this, "buyrequisitionbill", vchCode);
    }
}
