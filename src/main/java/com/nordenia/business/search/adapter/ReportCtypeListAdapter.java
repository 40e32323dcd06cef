/*
 * Binds supplier and customer report rows to a list. Each row shows the name and the receivable
 * and total figures as text taken straight from the model. Row views are recycled through a
 * ViewHolder kept in the view's tag. A tap on the right part of a row reports its position to an
 * optional OnQtyClickListener.
 */
package com.nordenia.business.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.business.search.model.ReportSearchListModel;

import java.util.List;

/**
 * 供应商、客户报表查询列表Adapter
 * 
 */
public class ReportCtypeListAdapter extends BaseAdapter {

	/**
	 * 页面Context
	 */
	private Context cxt;

	/**
	 * 供应商、客户model集合
	 */
	private List<ReportSearchListModel> datas;

	/**
	 * Optional; while no listener is set, taps on the right part of a row do nothing.
	 */
	private OnQtyClickListener onQtyClickListener;

	public ReportCtypeListAdapter(Context cxt, List<ReportSearchListModel> datas) {
		this.cxt = cxt;
		this.datas = datas;
	}

	public void setOnQtyClickListener(OnQtyClickListener onQtyClickListener) {
		this.onQtyClickListener = onQtyClickListener;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public ReportSearchListModel getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across data changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// ViewHolder类用于子控件的引用
		ViewHolder holder;

		ReportSearchListModel rslm = getItem(position);

		// 若缓存中没有该类对象，则重新创建该类对象
		if (convertView == null) {

			convertView = LayoutInflater.from(cxt).inflate(
					R.layout.report_ctype_search_list_item, null);

			holder = new ViewHolder();

			holder.right = (LinearLayout) convertView
					.findViewById(R.id.report_ctype_list_right);
			holder.tvName = (TextView) convertView
					.findViewById(R.id.report_ctype_list_tvname);
			holder.tvArtotal = (TextView) convertView
					.findViewById(R.id.report_ctype_list_tvartotal);
			holder.tvPreartotal = (TextView) convertView
					.findViewById(R.id.report_ctype_list_tvpreartotal);
			holder.tvQty = (TextView) convertView
					.findViewById(R.id.report_ctype_list_tvqty);
			holder.tvTotal = (TextView) convertView
					.findViewById(R.id.report_ctype_list_tvtotal);
			holder.tvIncome = (TextView) convertView
					.findViewById(R.id.report_ctype_list_tvincome);

			// Storing the holder in the tag lets later calls skip findViewById when a row is
			// recycled.
			convertView.setTag(holder);
		} else {
			// 从缓存中取出该View，通过它的Tag属性，获取界面上的子控件句柄
			holder = (ViewHolder) convertView.getTag();
		}

		// Rebound on every call because a recycled row would otherwise keep the index of the row
		// it showed before.
		holder.right.setOnClickListener(new QtyClickListener(position));
		holder.tvName.setText(rslm.getFullname());
		holder.tvArtotal.setText(rslm.getArtotal());
		holder.tvPreartotal.setText(rslm.getPreartotal());
		holder.tvQty.setText(rslm.getQty());
		holder.tvTotal.setText(rslm.getTotal());
		holder.tvIncome.setText(rslm.getIncome());

		return convertView;
	}

	private class ViewHolder {
		private LinearLayout right;

		private TextView tvName;
		/**
		 * 月应收
		 */
		private TextView tvArtotal;

		/**
		 * 应收期初
		 */
		private TextView tvPreartotal;

		/**
		 * 数量金额
		 */
		private TextView tvQty;

		/**
		 * 本月累计应收
		 */
		private TextView tvTotal;

		/**
		 * 本月累计收款
		 */
		private TextView tvIncome;
	}

	private class QtyClickListener implements View.OnClickListener {
		/**
		 * Position of the row this listener was created for.
		 */
		private int index = 0;

		public QtyClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			// The listener field is read at tap time, so a listener set after rows are bound still
			// receives taps.
			if (onQtyClickListener != null) {
				onQtyClickListener.onQtyClick(index);
			}
		}
	}

	public interface OnQtyClickListener {
		void onQtyClick(int index);
	}
}
