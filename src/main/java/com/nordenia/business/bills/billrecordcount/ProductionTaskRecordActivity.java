/*
 * Lists production task bills through the ActiveCustomersInfoActivity hooks. setQueryParam sets a
 * seven-day window plus workshop, product and status filters that start at "all". setLiteHttp
 * turns those into a getproductiontaskbilllist request, and refreshLiteHttp overwrites the same
 * five keys when the filter changes. Rows are titled by the workshop name, list bill number,
 * product and maker, and open the remote productiontaskbill when tapped.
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
 * 生產任務記錄
 */
public class ProductionTaskRecordActivity extends ActiveCustomersInfoActivity
{
	@Override
	protected void setNeedBlueText()
	{
		NeedBlueText = false;
	}

	@Override
	protected void setLeftList()
	{
		// These three labels line up by position with the three values added in setRightList.
		leftList.add("单号");
		leftList.add("商品");
		leftList.add("制单人");
    }

	@Override
	protected void setRightList(ActiveCustomersInfoModel.DetailModel model)
	{
		rightList.add(model.getBillnumber());
		rightList.add(model.getPfullname());
		rightList.add(model.getMaker());
	}

	@Override
	protected void setQueryParam()
	{
		param = new QueryParam();
		param.vchtype = "productiontaskbill";
		// Six days back plus today gives the seven days shown in the label text.
		param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
		param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        param.wstype=new QueryItem(getString(R.string.query_condition_wstypeid),getString(R.string.inventory_all), "");
        param.ptype=new QueryItem(getString(R.string.query_condition_ptypeid),getString(R.string.inventory_all), "");
        // The status filter is the only one here given a non-empty third argument, "0".
        param.status=new QueryItem(getString(R.string.query_condition_status),getString(R.string.inventory_all), "0");
	}

	@Override
	protected void setLiteHttp()
	{
		// setQueryParam must have run first, because every parameter is read from param. The
		// status filter goes out under the key billstatus, not statusid.
		mLiteHttp = LiteHttp.with(this).method("getproductiontaskbilllist").erpServer()
				.jsonParam("begindate", param.begindate.value)
				.jsonParam("enddate", param.enddate.value)
                .jsonParam("wstypeid",param.wstype.id)
                .jsonParam("ptypeid",param.ptype.id)
                .jsonParam("billstatus",param.status.id);
	}

	@Override
	protected void setTiTle()
	{
		title = "任务单记录";
	}

	@Override
	protected void setHasMoneyAuthority(String value)
	{
		// The argument is unused; money display is unconditionally enabled here.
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
		// This requires mLiteHttp from setLiteHttp, and any key added there must be added here or
		// a filter change will leave it stale.
		mLiteHttp.jsonParam("begindate", param.begindate.value);
		mLiteHttp.jsonParam("enddate", param.enddate.value);
        mLiteHttp.jsonParam("wstypeid",param.wstype.id);
        mLiteHttp.jsonParam("ptypeid",param.ptype.id);
		mLiteHttp.jsonParam("billstatus",param.status.id);
    }

	@Override
	protected void setShowBillState()
	{
		showBillState = true;
	}

	@Override
	protected void setItemTitle(ActiveCustomersInfoModel.DetailModel model)
	{
		// The title comes from the workshop name, while the product name appears as a row value.
		ItemTitle=model.getWsfullname();
	}

	@Override
	public void itemClick(String vchtype , String fID , boolean needForceCheckOut)
	{
		// Whatever needForceCheckOut the caller passes, false is forwarded to the base class
		// before the bill is opened.
		super.itemClick(vchtype , fID , false);
		BillFactory.viewRemoteBill(this , "productiontaskbill" , fID);
	}
}
