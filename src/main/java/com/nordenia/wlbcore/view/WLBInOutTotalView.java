/*
 * Shows a read-only total row above two labelled amounts, one for incoming and one for outgoing
 * money, each prefixed with the money symbol from resources. Most setters hand their value to the
 * total row. setInOutTotal fills the two amount lines, and when isState is false it shows
 * ConstValue.PASWORDDISP in place of both values. The static factories construct the view and then
 * set the total row's title and its required marker.
 */
package com.nordenia.wlbcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditTotal;

/**
 * 含有“收”“付”两个总金额的view。
 */
public class WLBInOutTotalView extends LinearLayout {

	/**
	 * Total row created disabled in initView; setEditValueEnable can enable it again.
	 */
	private WLBRowByEditTotal totalVeiw;
	public Context mContext;
	private View view;
	private TextView txtInTotal;
	private TextView txtOutTotal;
	private TextView txtInTotalTitle;
	private TextView txtOutTotalTitle;
	public WLBInOutTotalView(Context context) {
		this(context, null);
	}

	public WLBInOutTotalView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WLBInOutTotalView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initView();

	}

	/**
	 * Uses the one-argument constructor, so no XML attributes or style apply.
	 */
	public static WLBInOutTotalView init(Context context, String title) {
		WLBInOutTotalView wlbInOutTotalView = new WLBInOutTotalView(context);
		wlbInOutTotalView.mContext = context;
		wlbInOutTotalView.totalVeiw.setTitle(title);
		return wlbInOutTotalView;
	}

	private void initView() {
		// Inflated with a null parent, so this container supplies its own
		// match-parent/wrap-content params.
		view = LayoutInflater.from(mContext).inflate(R.layout.wlb_inout_total_view, null);
		totalVeiw = (WLBRowByEditTotal) view.findViewById(R.id.base_money_editview);
		txtInTotalTitle = (TextView)view.findViewById(R.id.base_money_txt_intotal_title);
		txtInTotal = (TextView) view.findViewById(R.id.base_money_txt_intotal);
		txtOutTotalTitle = (TextView)view.findViewById(R.id.base_money_txt_outtotal_title);
		txtOutTotal =(TextView) view.findViewById(R.id.base_money_txt_outtotal);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(view);
		// Disabling and clearing the hint together make the row read as display-only.
		totalVeiw.setEnabled(false);//该控件不可编辑
		totalVeiw.getValueEdit().setHint("");
	}

	public WLBInOutTotalView setInOutTotal(boolean isState,String inTitle,String inVal,String outTitle,String outVal) {
		txtInTotalTitle.setText(inTitle);
		txtOutTotalTitle.setText(outTitle);
		// Titles are set in both branches; when isState is false both amounts are masked whatever
		// inVal and outVal hold, so inVal "12.50" still shows the symbol followed by PASWORDDISP.
		if (isState)
		{
			txtInTotal.setText(String.format("%s%s", getResources().getString(R.string.symbol_money), inVal));
			txtOutTotal.setText(String.format("%s%s", getResources().getString(R.string.symbol_money), outVal));
		}else {
			txtInTotal.setText(String.format("%s%s", getResources().getString(R.string.symbol_money), ConstValue.PASWORDDISP));
			txtOutTotal.setText(String.format("%s%s", getResources().getString(R.string.symbol_money), ConstValue.PASWORDDISP));
		}

		return this;
	}

	public WLBInOutTotalView setTitle(String title) {
		totalVeiw.setTitle(title);
		return this;
	}


	public WLBInOutTotalView setIsShowCipherText(boolean isStarString) {
		totalVeiw.setShowCipherText(isStarString);
		return this;
	}

	public WLBInOutTotalView setValueTextColor(int textColorResId) {
		totalVeiw.setValueTextColor(textColorResId);
		return this;
	}


	public WLBInOutTotalView setMoneyTagVisible(boolean isShow) {
		totalVeiw.setShowCipherText(isShow);
		return this;
	}


	public WLBInOutTotalView setValue(String value) {
		totalVeiw.setValue(value);
		return this;
	}

	public WLBInOutTotalView setEditValueEnable(boolean enabled) {
		totalVeiw.setEnabled(enabled);
		return this;
	}

	public String getValue() {
		return totalVeiw.getValue();
	}

	/**
	 * Goes through init, so the title is set before the required marker.
	 */
	public static WLBInOutTotalView addMoneyAndListView(Context context,String TotalTitle, boolean ismustintput) {
		WLBInOutTotalView WLBInOutTotalView = init(context,TotalTitle);
		WLBInOutTotalView.totalVeiw.setIsMustInput(ismustintput);
		return WLBInOutTotalView;
	}

}
