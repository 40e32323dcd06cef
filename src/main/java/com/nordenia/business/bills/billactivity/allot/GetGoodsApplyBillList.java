/*
 * Configures the shared record-list screen to show pickup applications of bill type
 * "getgoodsapply" by filling its hooks for labels, row values, title and display flags.
 * setQueryParam builds the default filter. setLiteHttp then reads that filter to build the
 * "getgoodsapplylist" request, so it must run afterwards. refreshLiteHttp rewrites the same five
 * request parameters from a new QueryParam. Tapping a row opens the remote bill by its number with
 * editing turned off.
 */
package com.nordenia.business.bills.billactivity.allot;

import com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billrecordcount.ActiveCustomersInfoActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.telvolia.core.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;
import com.telvolia.core.utils.StringUtils;

/**
 * 提货申请记录
 */
public class GetGoodsApplyBillList extends ActiveCustomersInfoActivity {

    @Override
    protected void setNeedBlueText() {
        NeedBlueText = false;
    }

    @Override
    protected void setLeftList() {
        // Labels pair by position with the values setRightList adds: bill number, handler and
        // shipping warehouse.
        leftList.add("单号");
        leftList.add("经办人");
        leftList.add("发货仓库");
    }

    @Override
    protected void setRightList(ActiveCustomersInfoModel.DetailModel model) {
        rightList.add(model.getBillnumber());
        rightList.add(model.getEfullname());
        rightList.add(model.getKfullname2());

    }

    /**
     * The default range runs from six days before now to now, which is seven days counting today.
     * Handler defaults to "all" with an empty id, and status defaults to id "0".
     */
    @Override
    protected void setQueryParam() {
        // 过滤条件的参数
        param = new QueryParam();
        // 单据类型
        param.vchtype = "getgoodsapply";
        // 开始时间
        param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        // 结束时间
        param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        String kfullname = AppSetting.getAppSetting().getKfullname();
        // An empty stored warehouse name is shown as the "all" label.
        if (StringUtils.isNullOrEmpty(kfullname))
            kfullname = getString(R.string.inventory_all);
        // 仓库
        String id = AppSetting.getAppSetting().getKtypeID();
        // When the stored name is empty the id is cleared too, so no warehouse filter is sent even
        // if an id is stored.
        if (StringUtils.isNullOrEmpty(AppSetting.getAppSetting().getKfullname()))
            id = "";
        param.ktype = new QueryItem(getString(R.string.query_condition_ktypeid_carload), kfullname, id);
        // 经办人
        param.etype = new QueryItem(
                getString(R.string.query_condition_etypeid),
                getString(R.string.inventory_all), "");
        param.status = new QueryItem(
                getString(R.string.query_condition_status),
                getString(R.string.inventory_all), "0");

    }


    @Override
    protected void setLiteHttp() {
        // Sends the filter's date values and the warehouse, handler and status ids.
        // refreshLiteHttp must keep these same five keys so that a refresh replaces each of them.
        mLiteHttp = LiteHttp.with(this)
                .method("getgoodsapplylist")
                .erpServer()
                .jsonParam("begindate", param.begindate.value)
                .jsonParam("enddate", param.enddate.value)
                .jsonParam("ktypeid", param.ktype.id)
                .jsonParam("etypeid", param.etype.id)
                .jsonParam("billstatus", param.status.id);
    }

    @Override
    protected void setTiTle() {
        title = "提货记录";
    }

    @Override
    protected void setHasMoneyAuthority(String hasMoneyAuthority) {
        // The argument is ignored, and money authority is always set to true.
        HasMoneyAuthority = true;
    }

    @Override
    protected void setShowFilter() {
        showFilter = true;
    }

    @Override
    protected void refreshLiteHttp(QueryParam param) {
        mLiteHttp.jsonParam("begindate", param.begindate.value);
        mLiteHttp.jsonParam("enddate", param.enddate.value);
        mLiteHttp.jsonParam("ktypeid", param.ktype.id);
        mLiteHttp.jsonParam("etypeid", param.etype.id);
        mLiteHttp.jsonParam("billstatus", param.status.id);
    }

    @Override
    protected void setShowBillState() {
        showBillState = true;
    }

    /**
     * 设置itemTitle
     *
     * @param model
     */
    @Override
    protected void setItemTitle(ActiveCustomersInfoModel.DetailModel model) {
        this.ItemTitle = model.getKfullname();
    }

    @Override
    public void itemClick(String ID, String billnumber, boolean iscanedit) {
        // Editing is forced off whatever the caller passed, and the bill is then opened remotely
        // by its number as a "getgoodsapply" bill.
        super.itemClick(ID, billnumber, false);
        BillFactory.viewRemoteBill(this, "getgoodsapply", billnumber);
    }

}
