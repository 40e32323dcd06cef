/*
 * Configures the shared list screen for stock-check bills, with behaviour switched by the
 * stockcheckstate app setting. When the setting equals "1", the screen adds a status filter, sends
 * billstatus with each request, shows bill state and drops the deadline row. Any other value keeps
 * the deadline row and sends no status. Every hook reads the setting again, so labels, values,
 * request and refresh agree only while the setting stays the same.
 */
package com.nordenia.business.bills.billrecordcount;

import com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.telvolia.core.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

public class StockCheckRecordActivity extends ActiveCustomersInfoActivity {
    @Override
    protected void setNeedBlueText() {
        NeedBlueText = false;
    }

    @Override
    protected void setLeftList() {
        // Rows are checker, deadline and note, or only two rows when stockcheckstate is "1".
        leftList.add("盘点人");
        //stockcheckstate为1时不显示截止日期
        if (!AppSetting.getAppSetting().get("stockcheckstate").equals("1")) {
            leftList.add("截止日期");
        }
        leftList.add("备注");
    }

    @Override
    protected void setRightList(ActiveCustomersInfoModel.DetailModel detailModel) {
        // The same condition as in setLeftList keeps the values aligned with their labels.
        rightList.add(detailModel.getEfullname());
        //stockcheckstate为1时不显示截止日期
        if (!AppSetting.getAppSetting().get("stockcheckstate").equals("1")) {
            rightList.add(detailModel.getDeadlinedate());
        }
        rightList.add(detailModel.getComment());
    }

    @Override
    protected void setQueryParam() {
        // The defaults are the last seven days and all warehouses; status is not set here but in
        // setLiteHttp.
        param = new QueryParam();
        param.vchtype = "checkbill";
        param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        param.ktype = new QueryItem(getString(R.string.query_condition_ktypeid), getString(R.string.inventory_all), "");
        param.ktypeall = true;
    }

    @Override
    protected void setLiteHttp() {
        if (AppSetting.getAppSetting().get("stockcheckstate").equals("1")) {
            // param.status is created only in this branch, so in the other case it stays null and
            // no billstatus is sent.
            param.status = new QueryItem(getString(R.string.query_condition_status), getString(R.string.inventory_all), "0");
            mLiteHttp = LiteHttp.with(this).method("getcheckbilllist").erpServer()
                    .jsonParam("begindate", param.begindate.value)
                    .jsonParam("enddate", param.enddate.value)
                    .jsonParam("ktypeid", param.ktype.id)
                    .jsonParam("billstatus", param.status.id);
        } else {
            mLiteHttp = LiteHttp.with(this).method("getcheckbilllist").erpServer()
                    .jsonParam("begindate", param.begindate.value)
                    .jsonParam("enddate", param.enddate.value)
                    .jsonParam("ktypeid", param.ktype.id);
        }
    }

    @Override
    protected void setTiTle() {
        title = "盘点记录";
    }

    @Override
    protected void setHasMoneyAuthority(String isHasMoneyAuthority) {
        HasMoneyAuthority = true;
    }

    @Override
    protected void setShowFilter() {
        showFilter = true;
    }

    @Override
    protected void refreshLiteHttp(QueryParam mParam) {
        mLiteHttp.jsonParam("begindate", mParam.begindate.value);
        mLiteHttp.jsonParam("enddate", mParam.enddate.value);
        mLiteHttp.jsonParam("ktypeid", mParam.ktype.id);
        // mParam.status is read only under the same condition that created it.
        if (AppSetting.getAppSetting().get("stockcheckstate").equals("1")) {
            mLiteHttp.jsonParam("billstatus", mParam.status.id);
        }
    }

    @Override
    protected void setShowBillState() {
        //是否需要展示单据状态
        showBillState = AppSetting.getAppSetting().get("stockcheckstate").equals("1")? true : false;
    }

    @Override
    protected void setItemTitle(ActiveCustomersInfoModel.DetailModel detailModel) {
        // The row heading is getKfullname().
        ItemTitle = detailModel.getKfullname();
    }

    @Override
    public void itemClick(String fullName, String vchcode, boolean isCurrentBalance) {
        // Passes false for isCurrentBalance, then opens the checkbill by its vchcode.
        super.itemClick(fullName, vchcode, false);
        BillFactory.viewRemoteBill(this, "checkbill", vchcode);
    }
}
