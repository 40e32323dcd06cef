/*
 * Lists material requisition bills for a seven-day window by filling in the hooks of
 * ActiveCustomersInfoActivity: row labels and values, the default query, the request and how it is
 * refreshed, the title and the display flags. Tapping a row opens that bill through BillFactory
 * under the "materialrequisitionbill" type.
 */
package com.nordenia.business.bills.billrecordcount;

import com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

/*------------------领料记录---------------------*/
public class MaterialRequisitionRecordActivity extends ActiveCustomersInfoActivity {
    @Override
    protected void setNeedBlueText() {
        NeedBlueText = true;
    }

    @Override
    protected void setLeftList() {
        // Labels line up by position with the values added in setRightList, so the two lists must
        // change together.
        leftList.add("单号");
        leftList.add("金额");
        leftList.add("仓库");
    }

    @Override
    protected void setRightList(ActiveCustomersInfoModel.DetailModel detailModel) {
        rightList.add(detailModel.getBillnumber());
        rightList.add(detailModel.getTotal());
        rightList.add(detailModel.getKfullname());
    }

    @Override
    protected void setQueryParam() {
        param = new QueryParam();
        param.vchtype = "materialrequisitionbill";
        // Six days back plus today makes up the seven days named by the label.
        param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        param.wstype = new QueryItem(getString(com.telvolia.core.R.string.query_condition_wstypeid), getString(com.telvolia.core.R.string.inventory_all), "");
        param.status = new QueryItem(getString(com.telvolia.core.R.string.query_condition_status), getString(com.telvolia.core.R.string.inventory_all), "0");
        param.billname="materialrequisitionbill";
    }

    @Override
    protected void setLiteHttp() {
        // The request reads its starting values from param, so param must already be built by
        // setQueryParam.
        mLiteHttp = LiteHttp.with(this)
                .method("getmaterialrequisitionbilllist")
                .erpServer()
                .jsonParam("begindate", param.begindate.value)
                .jsonParam("enddate", param.enddate.value)
                .jsonParam("wstypeid", param.wstype.id)
                .jsonParam("billstatus", param.status.id);
    }

    @Override
    protected void setTiTle() {
        title="领料记录";
    }

    @Override
    protected void setHasMoneyAuthority(String AuthorityCode) {
        // Money permission comes from a fixed permission code, and the AuthorityCode argument is
        // not used.
        HasMoneyAuthority= RecheckMenuJur.getDetailJur("140203");
    }

    @Override
    protected void setShowFilter() {
        showFilter=true;
    }

    @Override
    protected void refreshLiteHttp(QueryParam param) {
        // These are the same four keys that setLiteHttp sends, so a new filter rewrites every
        // value used on the next load.
        mLiteHttp.jsonParam("begindate",param.begindate.value);
        mLiteHttp.jsonParam("enddate",param.enddate.value);
        mLiteHttp.jsonParam("wstypeid",param.wstype.id);
        mLiteHttp.jsonParam("billstatus",param.status.id);

    }

    @Override
    protected void setShowBillState() {
        showBillState=true;
    }

    @Override
    protected void setItemTitle(ActiveCustomersInfoModel.DetailModel data) {
        ItemTitle=data.getWsfullname();
    }

    @Override
    public void itemClick(String title, String vchCode, boolean isCheck) {
        // isCheck is always passed on as false, whatever the caller supplied, before the bill is
        // opened by its vchCode.
        super.itemClick(title, vchCode, false);
        BillFactory.viewRemoteBill(this,"materialrequisitionbill",vchCode);
    }
}
