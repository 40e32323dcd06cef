/*
 * Sets up a screen that lists inbound-storage bills from the last seven days. It does this by
 * filling in the hook methods of ActiveCustomersInfoActivity: row labels and values, default
 * filters, the getinstoragebilllist request and display flags. setQueryParam must run before
 * setLiteHttp, because the request reads param. setLiteHttp must run before refreshLiteHttp, which
 * rewrites the same five keys on the mLiteHttp that setLiteHttp created.
 */
package com.nordenia.business.bills.billrecordcount;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.telvolia.core.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

public class WarehouseInRecordActivity extends ActiveCustomersInfoActivity {
	@Override
	protected void setNeedBlueText() {
		NeedBlueText= false;
	}

	@Override
	protected void setLeftList() {
		// The labels pair with setRightList by position: bill number, maker and handler line up
		// with getBillnumber, getMaker and getEfullname, so reordering one list means reordering
		// the other the same way.
		leftList.add("单号");
        leftList.add("制单人");
		leftList.add("经办人");
		
	}

	@Override
	protected void setRightList(
			com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel.DetailModel ml) {
		rightList.add(ml.getBillnumber());
		rightList.add(ml.getMaker());
		rightList.add(ml.getEfullname());

	}

	@Override
	protected void setQueryParam() {
		param= new QueryParam();
		param.vchtype="instoragebill";
		param.ktypeall=true;
		// Counting six days back and including today gives the seven days that both labels name;
		// only each item's value is sent as a date.
		param.begindate=new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
		param.enddate=new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
		param.ktype = new QueryItem(getString(R.string.query_condition_ktypeid),getString(R.string.inventory_all),"");
		param.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all),"");
		// The "0" id is sent as billstatus; ktype and etype send an empty id under an "all" label.
		param.status = new QueryItem(getString(R.string.query_condition_status),getString(R.string.inventory_all),"0");
		
	}

	@Override
	protected void setLiteHttp() {
		mLiteHttp = LiteHttp.with(this).method(
				"getinstoragebilllist").erpServer()
				.jsonParam("begindate", param.begindate.value)
				.jsonParam("enddate", param.enddate.value)
                .jsonParam("ktypeid", param.ktype.id)
                .jsonParam("etypeid", param.etype.id)
                .jsonParam("billstatus", param.status.id);

	}

	@Override
	protected void setTiTle() {
		title = "仓库入库记录";

	}

	@Override
	protected void setHasMoneyAuthority(String str) {
		// The str argument is ignored and the flag is always set to true.
		HasMoneyAuthority = true;

	}

	@Override
	protected void setShowFilter() {
		showFilter = true;

	}
	@Override
	protected void refreshLiteHttp(QueryParam param) {
		// This must send the same keys as setLiteHttp, so that a changed filter replaces the
		// earlier value instead of adding to it.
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
	protected void setItemTitle(
			com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel.DetailModel ml) {
		ItemTitle = ml.getKfullname();
		
	}
    @Override
    public void itemClick(String title, String vchcode, boolean hasBill) {
        // hasBill is forced to false before the call to super, and the bill is then opened with
        // the same vchtype that setQueryParam sets.
        super.itemClick(title, vchcode, false);
        BillFactory.viewRemoteBill(this, "instoragebill", vchcode);
    }
}
