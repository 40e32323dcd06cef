/*
 * Lists purchase requisition bills through the shared bill list screen. It changes only the row
 * title (reqefullname) and the request parameters: method getbuyrequisitionbilllist, discribe
 * "00037" and voucher type "142", which setVchtype also stores.
 */
package com.nordenia.wlbonline.report.activity;

import com.nordenia.wlbbusinesscommon.bill.activity.BillListParentActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillListModel;

public class BuyRequisitionListActivity extends BillListParentActivity {

	@Override
	protected void setItemTitle(BillListModel.DetailModel details) {
		itemTitle = details.getReqefullname();
	}

	@Override
	protected void detailInit() {
		super.detailInit();
		this.jsonParam.put("discribe", "00037");
		this.jsonParam.put("method", "getbuyrequisitionbilllist");
		this.jsonParam.put("vchtype", "142");
	}

	@Override
	protected void setVchtype() {
		super.setVchtype();
		vchtype = "142";
	}
}
