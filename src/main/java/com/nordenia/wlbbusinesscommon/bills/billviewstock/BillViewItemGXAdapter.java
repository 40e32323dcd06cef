/*
 * Binds a list of process lines (DetailModel_GxBill) to list rows. getView reuses recycled rows
 * through a holder kept in the row's tag. The inner holder shows the process name and hides the
 * work-group and device labels when their values are null or empty. It also shows the quantity
 * with its unit, built by getQtyUnit.
 */
package com.nordenia.wlbbusinesscommon.bills.billviewstock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_GxBill;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;

public class BillViewItemGXAdapter extends BaseAdapter {
	private ArrayList<DetailModel_GxBill> mList;
	private LayoutInflater mInflater;
	private Context mContext;

	/**
	 * The raw ArrayList is stored by reference, so later changes made by the caller show up in
	 * getCount and getView.
	 */
	public BillViewItemGXAdapter(Context mContext, ArrayList list) {
		mInflater = LayoutInflater.from(mContext);
		mList = list;
		this.mContext = mContext;
	}

	public int getCount() {
		return mList.size();
	}

	public DetailModel_GxBill getItem(int position) {
		return mList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BillViewItemGXHolder mHolder;
		// The item goes through ComFunc.modelA2B before binding, and the holder only reads from
		// the result.
		DetailModel_GxBill model = ComFunc.modelA2B(mList.get(position),
				DetailModel_GxBill.class);
		// A null convertView means there is no recycled row, so a new one is inflated and its
		// holder is stored as the tag for the else branch to read back.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.bill_view_list_item_gx,
					null);
			mHolder = new BillViewItemGXHolder(convertView);
			convertView.setTag(mHolder);
		} else {
			mHolder = (BillViewItemGXHolder) convertView.getTag();
		}
		mHolder.setDetailData(model);
		return convertView;
	}

	/**
	 * 获取数量和单位
	 */
	public String getQtyUnit(String qty, String unit) {
		// With no unit the formatted quantity stands alone; otherwise the unit follows it with no
		// separator, so a formatted "5" and unit "kg" give "5kg".
		if (StringUtils.isNullOrEmpty(unit)) {
			return DecimalUtils.qtyToZeroWithStr(qty);
		}
		return String.format("%s%s", DecimalUtils.qtyToZeroWithStr(qty), unit);
	}

	class BillViewItemGXHolder {
		public View rootView;
		public TextView mGxItemName;
		public TextView mTxtItemDeviceName;
		public TextView mTxtItemWgName;
		public TextView mTxtItemQty;

		public BillViewItemGXHolder(View rootView) {
			this.rootView = rootView;
			mGxItemName = rootView.findViewById(R.id.gx_item_name);
			mTxtItemWgName = rootView.findViewById(R.id.txt_item_wg_name);
			mTxtItemDeviceName = rootView.findViewById(R.id.txt_item_device_name);
			mTxtItemQty = rootView.findViewById(R.id.txt_item_qty);
		}

		public void setDetailData(DetailModel_GxBill model) {
			mGxItemName.setText(model.gxfullname);
			// Rows are recycled, so both branches set visibility; without the VISIBLE branch, a
			// label hidden for an earlier row would stay hidden.
			if (StringUtils.isNullOrEmpty(model.wgfullname)) {
				mTxtItemWgName.setVisibility(View.GONE);
			} else {
				mTxtItemWgName.setVisibility(View.VISIBLE);
				mTxtItemWgName.setText(model.wgfullname);
			}
			if (StringUtils.isNullOrEmpty(model.devicename)) {
				mTxtItemDeviceName.setVisibility(View.GONE);
			} else {
				mTxtItemDeviceName.setVisibility(View.VISIBLE);
				mTxtItemDeviceName.setText(model.devicename);
			}
			mTxtItemQty.setText(getQtyUnit(model.shouldworkingqty, model.getUnitname()));
		}
	}
}
