/*
 * Does the same job for outbound-storage bills, calling getoutstoragebilllist and opening
 * outstoragebill records. The steps follow the same order: setQueryParam fills param, setLiteHttp
 * builds the request from param, and refreshLiteHttp later rewrites the same five keys on that
 * request. Row labels, values, title and flags are supplied through the base class hooks.
 */
package com.nordenia.business.bills.billrecordcount;

import com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.telvolia.core.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

public class WarehouseOutRecordActivity extends ActiveCustomersInfoActivity {

	@Override
	protected void setNeedBlueText() {
		NeedBlueText=false;
		
	}

	@Override
	protected void setLeftList() {
		// These three labels must stay in step, by position, with the three values added in
		// setRightList.
		leftList.add("单号");
        leftList.add("制单人");
		leftList.add("经办人");

	}

	@Override
	protected void setRightList(ActiveCustomersInfoModel.DetailModel ml) {
		rightList.add(ml.getBillnumber());
		rightList.add(ml.getMaker());
		rightList.add(ml.getEfullname());

	}

	@Override
	protected void setQueryParam() {
		param= new QueryParam();
		param.ktypeall=true;
		param.vchtype="outstoragebill";
		// The start date is six days back, so together with today the window matches its "近7天"
		// label.
		param.begindate=new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
		param.enddate=new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
		param.ktype = new QueryItem(getString(R.string.query_condition_ktypeid),getString(R.string.inventory_all),"");
		param.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all),"");
		// Status id "0" becomes the billstatus parameter; the all-type and all-staff items send
		// empty ids.
		param.status = new QueryItem(getString(R.string.query_condition_status),getString(R.string.inventory_all),"0");
		
	}

	@Override
	protected void setLiteHttp() {
		mLiteHttp = LiteHttp.with(this).method(
				"getoutstoragebilllist").erpServer()
				.jsonParam("begindate", param.begindate.value)
				.jsonParam("enddate", param.enddate.value)
                .jsonParam("ktypeid", param.ktype.id)
                .jsonParam("etypeid", param.etype.id)
                .jsonParam("billstatus", param.status.id);
	}

	@Override
	protected void setTiTle() {
		title = "仓库出库记录";
		
	}

	@Override
	protected void setHasMoneyAuthority(String str) {
		// The flag is always set to true, whatever str holds.
		HasMoneyAuthority = true;
		
	}

	@Override
	protected void setShowFilter() {
		showFilter = true;
		
	}
	@Override
	protected void refreshLiteHttp(QueryParam param) {
		// Every key from setLiteHttp is written again here, so that a refresh carries the current
		// filter values.
		mLiteHttp.jsonParam("begindate", param.begindate.value);
        mLiteHttp.jsonParam("enddate", param.enddate.value);
        mLiteHttp.jsonParam("ktypeid", param.ktype.id);
        mLiteHttp.jsonParam("etypeid", param.etype.id);
        mLiteHttp.jsonParam("billstatus",param.status.id);
		
	}

	@Override
	protected void setShowBillState() {
		showBillState = true;
		
	}

	@Override
	protected void setItemTitle(ActiveCustomersInfoModel.DetailModel ml) {
		ItemTitle = ml.getKfullname();
		
	}
    @Override
    public void itemClick(String title, String vchcode, boolean hasBill) {
        // The tap is passed on with hasBill set to false, and then the outbound bill is opened by
        // its vchcode.
        super.itemClick(title, vchcode, false);
        BillFactory.viewRemoteBill(this, "outstoragebill", vchcode);

    }

}
