package com.nordenia.business.bills.billrecordcount;

import com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.telvolia.core.R;
import com.telvolia.core.constants.RecheckConstant;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

/**
 * 完工验收记录: the completion acceptance bills of the last seven days, filtered by goods,
 * warehouse, workshop and state.
 */
public class CompletionAcceptanceRecordActivity extends ActiveCustomersInfoActivity
{
	@Override
	protected void setNeedBlueText()
	{
		NeedBlueText = true;
	}

	@Override
	protected void setLeftList()
	{
		// Labels pair by position with the values added in setRightList.
		leftList.add("单号");
		leftList.add("金额");
		leftList.add("制单人");
	}

	@Override
	protected void setRightList(ActiveCustomersInfoModel.DetailModel model)
	{
		rightList.add(model.getBillnumber());
		rightList.add(model.getTotal());
		rightList.add(model.getMaker());
	}

	@Override
	protected void setQueryParam()
	{
		param = new QueryParam();
		param.vchtype = "checkacceptbill";
		param.ktypeall = true;
		param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
		param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
		param.ptype = new QueryItem(getString(R.string.query_condition_ptypeid), getString(R.string.inventory_all), "");
		param.ktype = new QueryItem(getString(R.string.query_condition_ktypeid), getString(R.string.inventory_all), "");
		param.wstype = new QueryItem(getString(R.string.query_condition_wstypeid), getString(R.string.inventory_all), "");
		param.status = new QueryItem(getString(R.string.query_condition_status), getString(R.string.inventory_all), "0");
		param.billname = "checkacceptbill";
	}

	@Override
	protected void setLiteHttp()
	{
		mLiteHttp = LiteHttp.with(this).method("getcheckacceptbilllist").erpServer()
				.jsonParam("begindate", param.begindate.value)
				.jsonParam("enddate", param.enddate.value)
				.jsonParam("ptypeid", param.ptype.id)
				.jsonParam("ktypeid", param.ktype.id)
				.jsonParam("wstypeid", param.wstype.id)
				.jsonParam("billstatus", param.status.id);
	}

	@Override
	protected void setTiTle()
	{
		title = "完工验收记录";
	}

	@Override
	protected void setHasMoneyAuthority(String value)
	{
		HasMoneyAuthority = RecheckMenuJur.getDetailJur(RecheckConstant.CHECKACCEPTBILL_ID);
	}

	@Override
	protected void setShowFilter()
	{
		showFilter = true;
	}

	@Override
	protected void refreshLiteHttp(QueryParam param)
	{
		// The same keys as setLiteHttp, so a refresh resends every filter.
		mLiteHttp.jsonParam("begindate", param.begindate.value);
		mLiteHttp.jsonParam("enddate", param.enddate.value);
		mLiteHttp.jsonParam("ptypeid", param.ptype.id);
		mLiteHttp.jsonParam("ktypeid", param.ktype.id);
		mLiteHttp.jsonParam("wstypeid", param.wstype.id);
		mLiteHttp.jsonParam("billstatus", param.status.id);
	}

	@Override
	protected void setShowBillState()
	{
		showBillState = true;
	}

	@Override
	protected void setItemTitle(ActiveCustomersInfoModel.DetailModel model)
	{
		ItemTitle = model.getOfullname();
	}

	@Override
	public void itemClick(String vchtype, String fID, boolean needForceCheckOut)
	{
		super.itemClick(vchtype, fID, false);
		BillFactory.viewRemoteBill(this, "checkacceptbill", fID);
	}
}
