/*
 * Shows a pair of quantity rows, a source quantity and a quantity, each with a title, inside a
 * frame that can hide itself. The layout is inflated once in the constructor, and the four text
 * views are cached so the setters only change their text. Visibility is switched by setShowSum,
 * which takes a boolean or a setting string. setBothQty also hides the view when both quantities
 * are empty.
 */
package com.nordenia.business.bills.scanbill.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.utils.StringUtils;

public class ScanBillTotalView extends FrameLayout {
	private boolean showSum;
	private TextView qty;
	private TextView qtyTitle;
	private TextView sourceQty;
	private TextView sourceQtyTitle;
	public ScanBillTotalView(Context context) {
		this(context,null);
	}

	public ScanBillTotalView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public ScanBillTotalView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}


	private void initView(Context context) {
		// The layout is inflated with no parent and then added through addView, so the inflated
		// LinearLayout becomes the only child of this frame.
		LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_scanbill_total,null,false);
		sourceQtyTitle = view.findViewById(R.id.scan_bill_sourceqty_title);
		sourceQty = view.findViewById(R.id.scan_bill_sourceqty_value);
		qtyTitle = view.findViewById(R.id.scan_bill_qty_title);
		qty = view.findViewById(R.id.scan_bill_qty_value);
		addView(view);
	}

	/**
	 * The setting string is turned into a boolean by AppSetting.stringToBool, and the result goes
	 * to the boolean overload.
	 */
	public void setShowSum(String showSum) {
		setShowSum(AppSetting.stringToBool(showSum));
	}
	public void setShowSum(boolean showSum) {
		if (!showSum) {
			setVisibility(GONE);
		} else {
			setVisibility(VISIBLE);
		}
	}

	public void setBothTitle(String sourceQtyTitle, String qtyTitle) {
		setSourceQtyTitle(sourceQtyTitle);
		setQtyTitle(qtyTitle);
	}

	/**
	 * Hides the view only when both values are null or empty, and then skips the text updates. If
	 * either value has data, only the texts change and the current visibility stays as it is; for
	 * example, ("", "3") sets an empty source quantity and "3".
	 */
	public void setBothQty(String sourceQty, String qty) {
		// 双数量都没有数据则隐藏该view
		if (StringUtils.isNullOrEmpty(sourceQty) && StringUtils.isNullOrEmpty(qty)) {
			setVisibility(GONE);
			return;
		}
		setSourceQty(sourceQty);
		setQty(qty);
	}

	public void setSourceQtyTitle(String sourceQtyTitle) {
		this.sourceQtyTitle.setText(sourceQtyTitle);
	}

	public void setSourceQty(String sourceQty) {
		this.sourceQty.setText(sourceQty);
	}

	public void setQtyTitle(String qtyTitle) {
		this.qtyTitle.setText(qtyTitle);
	}

	public void setQty(String qty) {
		this.qty.setText(qty);
	}
}
