/*
 * Lists back-goods-apply bills by filling in the hooks of ActiveCustomersInfoActivity: labels,
 * title, filter defaults and the server request. setQueryParam sets defaults, starting the
 * warehouse filter from the app's saved warehouse, setLiteHttp builds the "getbackgoodsapplylist"
 * request from them, and refreshLiteHttp rewrites the same five parameters when the filter
 * changes. A tapped row opens that bill from the server.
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

public class BackGoodsApplyBillList extends ActiveCustomersInfoActivity {
    @Override
    protected void setNeedBlueText(){
        NeedBlueText = false;
    }

    @Override
    protected void setLeftList(){
        // Labels pair by position with the three values added in setRightList.
        leftList.add("单号");
        leftList.add("经办人");
        leftList.add("收货仓库");
    }

    @Override
    protected void setRightList(ActiveCustomersInfoModel.DetailModel dm){
        rightList.add(dm.getBillnumber());
        rightList.add(dm.getEfullname());
        rightList.add(dm.getKfullname2());
    }

    @Override
    protected void setQueryParam(){
        param = new QueryParam();
        param.vchtype = "backgoodsapply";
        // Six days back through today gives the seven-day default range.
        param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
        param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        // With no saved warehouse name, the filter shows "all".
        String kfullname = AppSetting.getAppSetting().getKfullname();
        if (StringUtils.isNullOrEmpty(kfullname)) {
            kfullname = getString(R.string.inventory_all);
        }
        String ktypeID = AppSetting.getAppSetting().getKtypeID();
        // The id is cleared whenever the saved name is empty, even if an id was saved. Example:
        // name "" with id "12" queries with id "" under the "all" label.
        if(StringUtils.isNullOrEmpty(AppSetting.getAppSetting().getKfullname())){
            ktypeID = "";
        }
        param.ktype = new QueryItem(getString(R.string.query_condition_ktypeid_carload), kfullname, ktypeID);
        param.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all), "");
        param.status = new QueryItem(getString(R.string.query_condition_status), getString(R.string.inventory_all), "0");
    }

    @Override
    protected void setLiteHttp(){
        mLiteHttp = LiteHttp.with(this).method("getbackgoodsapplylist").erpServer()
                .jsonParam("begindate", param.begindate.value)
                .jsonParam("enddate", param.enddate.value)
                .jsonParam("ktypeid", param.ktype.id)
                .jsonParam("etypeid", param.etype.id)
                .jsonParam("billstatus", param.status.id);
    }

    @Override
    protected void setTiTle(){
        title = "回库记录";
    }

    @Override
    protected void setHasMoneyAuthority(String MoneyAuthority){
        HasMoneyAuthority = true;
    }

    @Override
    protected void setShowFilter(){
        showFilter = true;
    }

    /**
     * Sets the same five keys as setLiteHttp, so a new filter replaces each value sent.
     */
    @Override
    protected void refreshLiteHttp(QueryParam param){
        mLiteHttp.jsonParam("begindate", param.begindate.value);
        mLiteHttp.jsonParam("enddate", param.enddate.value);
        mLiteHttp.jsonParam("ktypeid", param.ktype.id);
        mLiteHttp.jsonParam("etypeid", param.etype.id);
        mLiteHttp.jsonParam("billstatus", param.status.id);
    }

    @Override
    protected void setShowBillState(){showBillState =true;}

    @Override
    protected void setItemTitle(ActiveCustomersInfoModel.DetailModel dm){
        ItemTitle = dm.getKfullname();
    }

    @Override
    public void itemClick(String billid, String billnumber, boolean isflowbill){
        // The base click always gets false for isflowbill before the remote bill is opened.
        super.itemClick(billid,billnumber,false);

        BillFactory.viewRemoteBill(this, "backgoodsapply", billnumber);
    }
}
