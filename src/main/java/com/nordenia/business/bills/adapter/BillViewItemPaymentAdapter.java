package com.nordenia.business.bills.adapter;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PayBill;

import java.util.List;

/**
 * Accounts of a viewed payment bill: account name and paid amount.
 */
public class BillViewItemPaymentAdapter extends BillViewItemReceiptAdapter {

	public BillViewItemPaymentAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	protected String afullname(Object model) {
		return ((DetailModel_PayBill.BilldetailBean) model).getAfullname();
	}

	@Override
	protected String atotal(Object model) {
		return ((DetailModel_PayBill.BilldetailBean) model).getAptotal();
	}
}
