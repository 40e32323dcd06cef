/*
 * Configures the shared list screen for storage allot bills. The filters cover date range, the
 * label_send_stock warehouse, handler and status. setLiteHttp sends these values to
 * getstorageallotbilllist, and refreshLiteHttp rewrites them whenever the filter changes. Tapping
 * a row opens that storageallotbill.
 */
package com.nordenia.business.bills.billrecordcount;

import com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.telvolia.core.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

public class WarehouseBrowseRecordActivity extends ActiveCustomersInfoActivity {

    @Override
    protected void setNeedBlueText() {
        NeedBlueText = false;
    }

    @Override
    protected void setLeftList() {
        // Labels are added in the same order as the values in setRightList: bill number, maker,
        // handler.
        leftList.add("单号");
        leftList.add("制单人");
        leftList.add("经办人");
    }

    @Override
    protected void setRightList(ActiveCustomersInfoModel.DetailModel detailModel) {
        rightList.add(detailModel.getBillnumber());
        rightList.add(detailModel.getMaker());
        rightList.add(detailModel.getEfullname());
    }

    @Override
    protected void setQueryParam() {
        param = new QueryParam();
        // The defaults are the last seven days, all label_send_stock warehouses, all handlers, and
        // status id "0" for all states.
        param.ktypeall = true;
        param.vchtype = "storageallotbill";
        param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        param.ktype = new QueryItem(getString(R.string.label_send_stock), getString(R.string.inventory_all), "");
        param.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all), "");
        param.status = new QueryItem(getString(R.string.query_condition_status), getString(R.string.inventory_all), "0");
    }

    @Override
    protected void setLiteHttp() {
        // This reads param's items, so setQueryParam must already have run.
        mLiteHttp = LiteHttp.with(this).method("getstorageallotbilllist").erpServer()
                .jsonParam("begindate", param.begindate.value)
                .jsonParam("enddate", param.enddate.value)
                .jsonParam("ktypeid", param.ktype.id)
                .jsonParam("etypeid", param.etype.id)
                .jsonParam("billstatus", param.status.id);
    }

    @Override
    protected void setTiTle() {
        title = "仓库调拨记录";
    }

    @Override
    protected void setHasMoneyAuthority(String isHasMoneyAuthority) {
        // The argument is ignored and HasMoneyAuthority is always set true.
        HasMoneyAuthority = true;
    }

    @Override
    protected void setShowFilter() {
        showFilter = true;
    }

    @Override
    protected void refreshLiteHttp(QueryParam mParam) {
        // Every item read here must be non-null in mParam.
        mLiteHttp.jsonParam("begindate", mParam.begindate.value);
        mLiteHttp.jsonParam("enddate", mParam.enddate.value);
        mLiteHttp.jsonParam("ktypeid", mParam.ktype.id);
        mLiteHttp.jsonParam("etypeid", mParam.etype.id);
        mLiteHttp.jsonParam("billstatus", mParam.status.id);
    }

    @Override
    protected void setShowBillState() {
        showBillState = true;
    }

    @Override
    protected void setItemTitle(ActiveCustomersInfoModel.DetailModel detailModel) {
        // The row heading is getKfullname().
        ItemTitle = detailModel.getKfullname();
    }

    @Override
    public void itemClick(String fullName, String vchcode, boolean isCurrentBalance) {
        // Passes false for isCurrentBalance whatever the caller gave, then opens the
        // storageallotbill by its vchcode.
        super.itemClick(fullName, vchcode, false);
        BillFactory.viewRemoteBill(this, "storageallotbill", vchcode);

    }
}
