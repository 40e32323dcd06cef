/*
 * Shows serial-number trace rows in a load-more list: product and warehouse details, plus a
 * vertical list of the bills the serial number passed through. On each bind, the bill container is
 * cleared and one RelativeLayout per bill is built in code, holding the bill type on the left, an
 * arrow on the right, and the date between them. Dividers go between rows but not after the last
 * one. Every bill row carries its bill in its view tag and shares one click listener, which reads
 * the tag and opens the remote bill through BillFactory.viewRemoteBill.
 */
package com.nordenia.business.reports.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.reports.model.SerialNoTraceModel;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ScreenUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.util.List;

public class SerialNoTraceAdapter extends LeptonLoadMoreAdapter<SerialNoTraceModel> {

	private Context mContext;

	public SerialNoTraceAdapter(Context context, LiteHttp lh) {
		super(lh);
		mContext = context;

	}

	@Override
	protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent,
										  int viewType) {
		return new SerialNoTraceHolder(inflater.inflate(R.layout.item_serial_no_trace, parent,
				false));
	}

	class SerialNoTraceHolder extends LeptonViewHolder<SerialNoTraceModel> {
		public View rootView;
		public EllipsizeTextView mItemSerialnoTraceNum;//序列号
		public EllipsizeTextView mItemSerialnoTraceKfullname;//仓库
		public EllipsizeTextView mItemSerialnoTracePfullname;//商品
		public EllipsizeTextView mItemSerialnoTraceInfo;//规格型号
		public LinearLayout mItemSerialNoTraceBill;
		public EllipsizeTextView mTxtUserCode;//商品编号

		public SerialNoTraceHolder(View itemView) {
			super(itemView);
			mItemSerialnoTraceNum = (EllipsizeTextView) itemView.findViewById(R.id.item_serialno_trace_num);
			mItemSerialnoTraceKfullname = (EllipsizeTextView) itemView.findViewById(R.id.item_serialno_trace_kfullname);
			mItemSerialnoTracePfullname = (EllipsizeTextView) itemView.findViewById(R.id.item_serialno_trace_pfullname);
			mItemSerialnoTraceInfo = (EllipsizeTextView) itemView.findViewById(R.id.item_serialno_trace_info);
			mItemSerialNoTraceBill = (LinearLayout) itemView.findViewById(R.id.item_serial_no_trace_bill);
			mTxtUserCode = (EllipsizeTextView) itemView.findViewById(R.id.item_serialno_trace_pusercode);
			// Both caps are half the screen width minus 20 pixels and are computed once per
			// holder; for example, a 1080-wide screen gives 520.
			mItemSerialnoTraceNum.setMaxWidth(ScreenUtils.getScreenWidth(mContext) / 2 - 20);
			mItemSerialnoTracePfullname.setMaxWidth(ScreenUtils.getScreenWidth(mContext) / 2 - 20);

		}

		@Override
		protected void bindDataToViewHolder(SerialNoTraceModel model, int position) {
			mItemSerialnoTraceNum.setText(model.getSerialno());
			mItemSerialnoTraceKfullname.setText(model.getKtypefullname());
			mItemSerialnoTracePfullname.setText(model.getPtypename());
			mTxtUserCode.setText(model.getUsercode());
			String desc = BillUtils.calcPtypeAssistInfo(mContext, model.getStandard(), model.get_type());
			if (StringUtils.isNullOrEmpty(desc)) {
				mItemSerialnoTraceInfo.setVisibility(View.GONE);
			} else {
				mItemSerialnoTraceInfo.setVisibility(View.VISIBLE);
				mItemSerialnoTraceInfo.setText(desc);
			}
			// Recycled holders still contain the bill rows of the previous item, so the container
			// must be emptied before rebuilding or the rows would pile up.
			mItemSerialNoTraceBill.removeAllViews();
			// getBills must not return null here, because createBillView calls size() on the list;
			// an empty list simply leaves the container empty.
			createBillView(model.getBills());
		}

		private void createBillView(List<SerialNoTraceModel.BillsBean> bills) {
			for (int i = 0; i < bills.size(); i++) {
				SerialNoTraceModel.BillsBean  billsBean = bills.get(i);
				// With three bills, only i = 2 is last, so two dividers are drawn, one under each
				// of the first two rows.
				boolean isLast = i == bills.size()-1;
				createBillItem(billsBean,isLast);
			}

		}

		private void createBillItem(SerialNoTraceModel.BillsBean bill,boolean isLast) {
			RelativeLayout rlBill = new RelativeLayout(mContext);
			// The tag is how the shared listener finds out which bill was tapped, since one
			// listener instance serves every bill row.
			rlBill.setTag(bill);
			rlBill.setOnClickListener(onClickListener);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			rlBill.setLayoutParams(layoutParams);
			mItemSerialNoTraceBill.addView(rlBill);

			TextView txtBillType = new TextView(mContext);
			// Each child gets an id so the RelativeLayout rules below can refer to its siblings;
			// the same ids repeat in every bill row, but each rule is resolved only within its own
			// parent.
			txtBillType.setId(com.telvolia.core.R.id.serial_no_billtype);
			txtBillType.setText(bill.getVchtypename());
			txtBillType.setTextColor(mContext.getResources().getColor(com.zalderex.R.color.color_4F60CB));
			RelativeLayout.LayoutParams billtypeLp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			billtypeLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			billtypeLp.addRule(RelativeLayout.CENTER_VERTICAL);
			txtBillType.setLayoutParams(billtypeLp);
			rlBill.addView(txtBillType);

			ImageView imgArrow= new ImageView(mContext);
			imgArrow.setId(com.telvolia.core.R.id.serial_no_img_arrow);
			imgArrow.setImageResource(com.telvolia.core.R.drawable.arrow_right);
			// Raw ints in LayoutParams are pixels, so the arrow is 24×24 px with a 10 px gap on
			// its left.
			RelativeLayout.LayoutParams arrowLp = new RelativeLayout.LayoutParams(24,24);
            arrowLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			arrowLp.setMargins(10,0,0,0);
            arrowLp.addRule(RelativeLayout.CENTER_VERTICAL);
			imgArrow.setLayoutParams(arrowLp);
			rlBill.addView(imgArrow);

			TextView txtBillDate = new TextView(mContext);
			txtBillDate.setId(com.telvolia.core.R.id.serial_no_billdate);
			txtBillDate.setGravity(Gravity.RIGHT);
			txtBillDate.setText(bill.getDate());
			txtBillDate.setTextColor(mContext.getResources().getColor(com.zalderex.R.color.color_4F60CB));
			// MATCH_PARENT is bounded by the LEFT_OF and RIGHT_OF rules, so the date fills only
			// the space between the type and the arrow, and right gravity pushes it against the
			// arrow.
			RelativeLayout.LayoutParams billDatelp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			billDatelp.addRule(RelativeLayout.LEFT_OF,com.telvolia.core.R.id.serial_no_img_arrow);
			billDatelp.addRule(RelativeLayout.RIGHT_OF,com.telvolia.core.R.id.serial_no_billtype);
			billDatelp.addRule(RelativeLayout.CENTER_VERTICAL);
			txtBillDate.setLayoutParams(billDatelp);
			rlBill.addView(txtBillDate);

			// The last bill stops here, so no divider is drawn below the final row.
			if (isLast){
				return;
			}

			LinearLayout llLine = new LinearLayout(mContext);
			rlBill.addView(llLine);
			RelativeLayout.LayoutParams lineLp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
			// The 1 px divider is placed below the bill-type text, which makes the row's
			// wrap-content height grow to include it.
			lineLp.addRule(RelativeLayout.BELOW,txtBillType.getId());
			llLine.setLayoutParams(lineLp);
			llLine.setBackgroundColor(mContext.getResources().getColor(com.zalderex.R.color.color_DDDDDD));
		}

		/**
		 * This field initializer runs before the constructor body, and the listener is attached
		 * only at bind time in createBillItem, so it is always set by the time it is used.
		 */
		private View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cast relies on createBillItem having set a BillsBean as the tag of every
				// view this listener is attached to.
				SerialNoTraceModel.BillsBean billsBean = (SerialNoTraceModel.BillsBean) v.getTag();
				BillFactory.viewRemoteBill(mContext,
						billsBean.getVchtype(),
						billsBean.getVchcode());
			}
		};
	}
}
