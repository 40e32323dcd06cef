package com.nordenia.business.bills.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_ReceiptBill;
import com.nordenia.wlbmiddleware.R;

import java.util.List;

/**
 * Accounts of a viewed receipt bill: account name and received amount.
 */
public class BillViewItemReceiptAdapter extends BaseAdapter {

	private Context mContext;
	private List mList;

	public BillViewItemReceiptAdapter(Context context, List list) {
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
		Object model = mList.get(position);
		((TextView) convertView.findViewById(R.id.bill_view_receipt_afullname)).setText(afullname(model));
		((TextView) convertView.findViewById(R.id.bill_view_receipt_atotal)).setText("¥" + atotal(model));
		return convertView;
	}

	protected String afullname(Object model) {
		return ((DetailModel_ReceiptBill) model).getAfullname();
	}

	protected String atotal(Object model) {
		return ((DetailModel_ReceiptBill) model).getArtotal();
	}
}
