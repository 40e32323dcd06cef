/*
 * Shows expense bill lines as a read-only list. isEnabled and areAllItemsEnabled return false, so
 * rows cannot be selected or clicked. Each row shows the account name, the total prefixed with ¥,
 * a sequence label built from its position, and the line comment. Each row keeps its holder in the
 * view tag so recycled rows skip the view lookups.
 */
package com.nordenia.business.bills.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_ExpenseBill;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;

import java.util.List;

/**
 * 费用录入单
 */
public class BillViewItemExpanseAdapter extends BaseAdapter {


	private Context mContext;// 上下文
	private List<DetailModel_ExpenseBill> mList;// 列表集合

	public BillViewItemExpanseAdapter(Context context, List list) {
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

	/**
	 * Returning false disables every row, which also keeps the list from drawing dividers or
	 * selection for them.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// 使用ViewHolder，提升ListView的性能
		BillViewItemExpanseHolder holder;

		if (convertView == null) {

			// Inflated against the parent without attaching, so the list's layout params apply.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_bill_view_expanse_bill, parent, false);
			holder = new BillViewItemExpanseHolder(convertView);

			convertView.setTag(holder);

		} else {
			holder = (BillViewItemExpanseHolder) convertView.getTag();
		}

		//绑定数据
		holder.bindData(mList.get(position), position);
		return convertView;
	}

	class BillViewItemExpanseHolder{

		public EllipsizeTextView txtFullName;
		public TextView txtTotal;
		public EllipsizeTextView txtAFullname;
		public EllipsizeTextView txtComment;
		public BillViewItemExpanseHolder(View view){
			txtFullName = (EllipsizeTextView) view
					.findViewById(R.id.item_bill_view_expanse_fullname);
			txtTotal = (TextView) view
					.findViewById(R.id.item_bill_view_expanse_total);
			txtAFullname = (EllipsizeTextView) view
					.findViewById(R.id.item_bill_view_expanse_afullname);
			txtComment = (EllipsizeTextView) view
					.findViewById(R.id.item_bill_view_expanse_comment);
		}

		public void bindData(DetailModel_ExpenseBill model, int position){
			txtAFullname.setText(model.getAfullname());
			// The total is shown as stored, only prefixed with ¥.
			txtTotal.setText("¥" + model.getTotal());
			// The label is numbered from 1: position 0 shows 费用1, and position 2 shows 费用3.
			txtFullName.setText("费用" + (position + 1));
			txtComment.setText(model.getComment());
		}
	}
}
