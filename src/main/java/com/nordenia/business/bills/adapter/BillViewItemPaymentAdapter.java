package com.nordenia.business.bills.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PayBill;
import com.nordenia.wlbmiddleware.R;

import java.util.List;

/**
 * Accounts of a viewed payment bill: account name and paid amount.
 */
public class BillViewItemPaymentAdapter extends BaseAdapter {

	private Context mContext;
	private List<DetailModel_PayBill.BilldetailBean> mList;

	public BillViewItemPaymentAdapter(Context context, List list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.bill_view_receipt_item, parent, false);
		}
		DetailModel_PayBill.BilldetailBean model = mList.get(position);
		((TextView) convertView.findViewById(R.id.bill_view_receipt_afullname)).setText(model.getAfullname());
		((TextView) convertView.findViewById(R.id.bill_view_receipt_atotal)).setText("¥" + model.getAptotal());
		return convertView;
	}
}
