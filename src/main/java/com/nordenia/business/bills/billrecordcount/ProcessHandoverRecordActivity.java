/*
 * Shows a filterable list of process handover bills by filling the ActiveCustomersInfoActivity
 * hooks with this screen's columns, query and request. setQueryParam fills param with a seven-day
 * date window and "all" product and process filters. setLiteHttp builds the getworkprocessbilllist
 * request from those fields, and refreshLiteHttp rewrites the same four keys when filters change.
 * Each row is titled with the product name, and tapping it opens the remote handover bill by its
 * ID.
 */
package com.nordenia.business.bills.billrecordcount;

import com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.telvolia.core.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

/**
 * 工序交接记录
 */
public class ProcessHandoverRecordActivity extends ActiveCustomersInfoActivity
{

	@Override
	protected void setNeedBlueText()
	{
		NeedBlueText = false;
	}

	@Override
	protected void setLeftList()
	{
		// Labels are added in the same order as the values in setRightList, so a new column needs
		// an entry at the same position in both.
		leftList.add("单号");
		leftList.add("移出工序");
		leftList.add("移入工序");
		leftList.add("数量");
	}

	@Override
	protected void setRightList(ActiveCustomersInfoModel.DetailModel model)
	{
		rightList.add(model.getBillnumber());
		rightList.add(model.getTurnoutgxfullname());
		rightList.add(model.getGxfullname());
		rightList.add(model.getQty());
	}

	@Override
	protected void setQueryParam()
	{
		param = new QueryParam();
		param.vchtype = "workprocesshandoverbill";
		// An offset of six days before today, plus today itself, spans the seven days named in the
		// label: for example the 4th through the 10th.
		param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
		param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
		param.ptype = new QueryItem(getString(R.string.query_condition_ptypeid), getString(R.string.inventory_all), "");
		param.gxtype = new QueryItem(getString(R.string.query_condition_gxtypeid), getString(R.string.inventory_all), "");
	}

	@Override
	protected void setLiteHttp()
	{
		// This reads param's fields, so setQueryParam must run first or these accesses throw
		// NullPointerException.
		mLiteHttp = LiteHttp.with(this).method("getworkprocessbilllist").erpServer()
				.jsonParam("begindate", param.begindate.value)
				.jsonParam("enddate", param.enddate.value)
				.jsonParam("ptypeid", param.ptype.id)
				.jsonParam("gxtypeid", param.gxtype.id);
	}

	@Override
	protected void setTiTle()
	{
		title = "工序交接记录";
	}

	@Override
	protected void setHasMoneyAuthority(String value)
	{
		// The passed value is ignored, so money is always shown on this screen.
		HasMoneyAuthority = true;
	}

	@Override
	protected void setShowFilter()
	{
		showFilter = true;
	}

	@Override
	protected void refreshLiteHttp(QueryParam param)
	{
		// This reuses the mLiteHttp built in setLiteHttp, so that method must have run first; its
		// four keys mirror the ones there.
		mLiteHttp.jsonParam("begindate", param.begindate.value);
		mLiteHttp.jsonParam("enddate", param.enddate.value);
		mLiteHttp.jsonParam("ptypeid", param.ptype.id);
		mLiteHttp.jsonParam("gxtypeid", param.gxtype.id);
	}

	@Override
	protected void setShowBillState()
	{
		showBillState = true;
	}

	@Override
	protected void setItemTitle(ActiveCustomersInfoModel.DetailModel model)
	{
		ItemTitle = model.getPfullname();
	}

	@Override
	public void itemClick(String vchtype, String fID, boolean needForceCheckOut)
	{
		// The caller's needForceCheckOut is dropped and false is passed up; the bill type string
		// repeats the vchtype set in setQueryParam.
		super.itemClick(vchtype, fID, false);
		BillFactory.viewRemoteBill(this, "workprocesshandoverbill", fID);
	}
}
