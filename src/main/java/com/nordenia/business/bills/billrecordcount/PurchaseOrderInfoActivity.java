/*
 * Lists purchase order bills through the ActiveCustomersInfoActivity hooks. Its flow is the same
 * as the purchase record screen, but it uses the buyorderbill type and the getbuyorderbilllist
 * method. setQueryParam sets a seven-day window and supplier, handler and status filters,
 * setLiteHttp builds the request from param, and refreshLiteHttp resends the same five keys after
 * filtering. The title may come from the intent, and money visibility depends on the purchase
 * order record permission.
 */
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
 * 採購訂貨單
 */
public class PurchaseOrderInfoActivity extends ActiveCustomersInfoActivity
{
	@Override
	protected void setNeedBlueText()
	{
		NeedBlueText = true;
	}

	@Override
	protected void setLeftList()
	{
		// Labels and the getters in setRightList are paired by position, so reorder both together.
		leftList.add("单号");
		leftList.add("金额");
		leftList.add("经办人");
	}

	@Override
	protected void setRightList(ActiveCustomersInfoModel.DetailModel model)
	{
		rightList.add(model.getBillnumber());
		rightList.add(model.getTotal());
		rightList.add(model.getEfullname());
	}

	@Override
	protected void setQueryParam()
	{
		param = new QueryParam();
		param.vchtype = "buyorderbill";
		// Going back six days and including today gives the seven-day range that the label shows.
		param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
		param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
        param.btype=new QueryItem(getString(R.string.query_condition_btypeid),getString(R.string.inventory_all), "");
        param.etype=new QueryItem(getString(R.string.query_condition_etypeid),getString(R.string.inventory_all), "");
        param.status=new QueryItem(getString(R.string.query_condition_status),getString(R.string.inventory_all), "0");
	}

	@Override
	protected void setLiteHttp()
	{
		// param must already be set by setQueryParam, since each value here is read from it.
		mLiteHttp = LiteHttp.with(this).method("getbuyorderbilllist").erpServer()
				.jsonParam("begindate", param.begindate.value)
				.jsonParam("enddate", param.enddate.value)
                .jsonParam("btypeid",param.btype.id)
                .jsonParam("etypeid",param.etype.id)
                .jsonParam("billstatus",param.status.id);
	}

	@Override
	protected void setTiTle()
	{
		// The intent's "title" extra wins when present. Otherwise, whether it is null or empty,
		// the default title is used.
		title = intent.getStringExtra("title");
		if (title == null || title.equals(""))
		{
			title = "采订记录";
		}
	}

	@Override
	protected void setHasMoneyAuthority(String value)
	{
		// The incoming value is not used. The permission check uses the order-specific constant,
		// which differs from the one used by the purchase record screen.
		HasMoneyAuthority = RecheckMenuJur
				.getDetailJur(RecheckConstant.PurchaseOrderBillRecordMoneyDetailID);
	}

	@Override
	protected void setShowFilter()
	{
		showFilter = true;
	}

	@Override
	protected void refreshLiteHttp(QueryParam param)
	{
		// This mirrors the keys from setLiteHttp on the existing request object, which must have
		// been built already.
		mLiteHttp.jsonParam("begindate", param.begindate.value);
		mLiteHttp.jsonParam("enddate", param.enddate.value);
        mLiteHttp.jsonParam("btypeid",param.btype.id);
        mLiteHttp.jsonParam("etypeid",param.etype.id);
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
		// The row title comes from the bfullname field, the same field the other purchase screens
		// use.
		ItemTitle=model.getBfullname();
	}

	@Override
	public void itemClick(String vchtype, String fID, boolean needForceCheckOut)
	{
		// needForceCheckOut is overridden with false, and the hard-coded buyorderbill string
		// matches param.vchtype.
		super.itemClick(vchtype, fID, false);
		BillFactory.viewRemoteBill(this, "buyorderbill", fID);
	}
}
