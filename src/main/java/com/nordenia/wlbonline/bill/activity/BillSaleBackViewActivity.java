/*
 * Shows a sales return bill read-only, loading settlement account data from the same JSON after
 * the parent's load.
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillViewParentActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 销售退货单查看
 */
public class BillSaleBackViewActivity extends BillViewParentActivity {

	@Override
	protected void loadData(JSONObject json) throws JSONException {
		super.loadData(json);
		//加载收款/付款账户信息
		loadBillSettle(json);
	}
}
