/*
 * Configures an expenses record list on top of ActiveCustomersInfoActivity, with each override
 * filling an inherited field such as the title, the filter and bill-state flags, the row labels
 * and values, or the query. setQueryParam builds the default filters, setLiteHttp turns them into
 * a getexpensesbilllist request to the ERP server, and refreshLiteHttp puts the values of a later
 * QueryParam on that same request. Tapping a row opens the remote bill of type expensebill.
 */
package com.nordenia.business.bills.billactivity;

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
 * 费用记录界面
 */
public class ExpensesBillListActivity extends ActiveCustomersInfoActivity {

    @Override
    protected void setNeedBlueText() {
        NeedBlueText = true;
    }

    @Override
    protected void setLeftList() {
        // Row labels are bill number, amount and handler. setRightList must add its values in the
        // same order so each label pairs with its value.
        leftList.add("单号");
        leftList.add("金额");
        leftList.add("经办人");
    }

    @Override
    protected void setRightList(ActiveCustomersInfoModel.DetailModel detail) {
        rightList.add(detail.getBillnumber());
        rightList.add(detail.getTotal());
        rightList.add(detail.getEfullname());
    }

    @Override
    protected void setQueryParam() {
        param = new QueryParam();
        param.vchtype = "instorageotherbill";
        // The default range runs from six days back up to now, labelled as the last seven days,
        // and the other filters start at the all option.
        param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        param.bctype = new QueryItem(getString(R.string.query_condition_bcetypeid), getString(R.string.inventory_all), "");
        param.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all), "");
        param.status = new QueryItem(getString(R.string.query_condition_status), getString(R.string.inventory_all), "0");
        param.billname = "instorageotherbill";
    }

    @Override
    protected void setLiteHttp() {
        // setQueryParam must have run first, since every parameter is read from param. Unlike the
        // storage lists, no ktypeid is sent here.
        mLiteHttp = LiteHttp.with(this)
                .method("getexpensesbilllist")
                .erpServer()
                .jsonParam("begindate", param.begindate.value)
                .jsonParam("enddate", param.enddate.value)
                .jsonParam("bctypeid", param.bctype.id)
                .jsonParam("etypeid", param.etype.id)
                .jsonParam("billstatus", param.status.id);
    }

    @Override
    protected void setTiTle() {
        title = "费用记录";
    }

    @Override
    protected void setHasMoneyAuthority(String canSeeTotal) {
        // Whether amounts may be seen comes from this menu permission lookup, not from the
        // canSeeTotal argument.
        HasMoneyAuthority = RecheckMenuJur.getDetailJur(RecheckConstant.WarehouseImportBillRecordDetailID);
    }

    @Override
    protected void setShowFilter() {
        showFilter = true;
    }

    @Override
    protected void refreshLiteHttp(QueryParam param) {
        // Sends the same five keys as setLiteHttp, taking values from the param passed in rather
        // than from the field.
        mLiteHttp.jsonParam("begindate", param.begindate.value);
        mLiteHttp.jsonParam("enddate", param.enddate.value);
        mLiteHttp.jsonParam("bctypeid", param.bctype.id);
        mLiteHttp.jsonParam("etypeid", param.etype.id);
        mLiteHttp.jsonParam("billstatus", param.status.id);
    }

    @Override
    protected void setShowBillState() {
        showBillState = true;
    }

    @Override
    protected void setItemTitle(ActiveCustomersInfoModel.DetailModel detail) {
        // Each row is titled with the bcfullname of the detail alone.
        ItemTitle = detail.getBcfullname();
    }


    @Override
    public void itemClick(String name, String billid, boolean high) {
        // The base handling runs with high forced to false, and then the bill is opened by its id
        // as an expensebill.
        super.itemClick(name, billid, false);
        BillFactory.viewRemoteBill(this, "expensebill", billid);
    }
}
