/*
 * Shows serial-number state rows in a load-more list: serial number, current state, warehouse,
 * product name, product code, and the stock-in and stock-out date and source. Unlike the balance
 * list, the specification line here is built inline by joining the standard and type fields
 * directly, and it is hidden when both are empty. Widths are capped once per holder, from the
 * screen width.
 */
package com.nordenia.business.reports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.business.reports.model.SerialnoStateModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ScreenUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

public class SerialNoStateAdapter extends LeptonLoadMoreAdapter<SerialnoStateModel> {

	private Context mContext;

	/**
	 * The LiteHttp instance goes to the base class, and the context is used later for the
	 * screen-width lookup.
	 */
	public SerialNoStateAdapter(Context context, LiteHttp lh) {
		super(lh);
		mContext = context;

	}

	@Override
	protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent,
										  int viewType) {
		return new SerialNoStateHolder(inflater.inflate(R.layout.item_serialno_state, parent,
				false));
	}

	class SerialNoStateHolder extends LeptonViewHolder<SerialnoStateModel> {
		public EllipsizeTextView txtSerialNo;// 序列号
		public EllipsizeTextView txtState;// 当前状态
		public TextView txtKFullName;// 仓库
		public EllipsizeTextView txtPFullName;// 商品名称
		public EllipsizeTextView txtPDescription;// 规格型号
		public EllipsizeTextView mTxtUserCode;//商品编号
		public TextView inDate;// 入库日期
		public TextView inSource;// 入库来源
		public TextView outDate;// 出库日期
		public TextView outSource;// 出库去向

		public SerialNoStateHolder(View view) {
			super(view);
			txtSerialNo = (EllipsizeTextView) view.findViewById(R.id.item_serialno_state_num);
			txtState = (EllipsizeTextView) view.findViewById(R.id.item_serialno_state_state);
			txtKFullName = (TextView) view.findViewById(R.id.item_serialno_state_kfullname);
			txtPFullName = (EllipsizeTextView) view.findViewById(R.id.item_serialno_state_pfullname);
			txtPDescription = (EllipsizeTextView) view.findViewById(R.id.item_serialno_state_info);
			inDate = (TextView) view.findViewById(R.id.item_serialno_state_in_date);
			inSource = (TextView) view.findViewById(R.id.item_serialno_state_in_source);
			outDate = (TextView) view.findViewById(R.id.item_serialno_state_out_date);
			outSource = (TextView) view.findViewById(R.id.item_serialno_state_out_source);
			mTxtUserCode = (EllipsizeTextView) view.findViewById(R.id.item_serialno_trace_pusercode);

			// Caps the serial number and product name at half the screen minus 20 pixels; for
			// example, a 720-wide screen gives 340 each.
			txtSerialNo.setMaxWidth(ScreenUtils.getScreenWidth(mContext) / 2 - 20);
			txtPFullName.setMaxWidth(ScreenUtils.getScreenWidth(mContext) / 2 - 20);
		}

		@Override
		protected void bindDataToViewHolder(SerialnoStateModel model, int position) {
			txtSerialNo.setText(model.getSerialno());
			txtState.setText(model.getState());
			txtKFullName.setText(model.getKtypefullname());
			txtPFullName.setText(model.getPtypename());
			mTxtUserCode.setText(model.getUsercode());
			// A null part counts as an empty string and no separator is added, so "M8" and "A"
			// give "M8A", while two nulls give "" and hide the line.
			String desc = (model.getStandard() == null ? "" : model.getStandard())
					+ (model.get_type() == null ? "" : model.get_type());
			if (StringUtils.isNullOrEmpty(desc)) {
				txtPDescription.setVisibility(View.GONE);
			} else {
				txtPDescription.setVisibility(View.VISIBLE);
				txtPDescription.setText(desc);
			}
			// The four in/out fields are set even when empty, which clears the values left over
			// from the previous row when the holder is recycled.
			inDate.setText(model.getInstockdate());
			inSource.setText(model.getInstockname());
			outDate.setText(model.getOutstockdate());
			outSource.setText(model.getOutstockname());
		}
	}
}
