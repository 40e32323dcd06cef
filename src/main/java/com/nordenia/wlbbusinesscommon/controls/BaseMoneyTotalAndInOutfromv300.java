/*
 * Compound control that shows a money entry view for a total above two title and amount TextView
 * pairs for in and out totals. Every constructor ends in the three-argument one, which stores the
 * context and then inflates the layout, so the child references are set before any setter can run.
 * Most setters forward to the total view and return this for chaining, while setInOutTotal alone
 * fills the in and out pairs. The static init and addMoneyAndListView build an instance through
 * the one-argument constructor and then set the label and must-input flag on the total view.
 */
package com.nordenia.wlbbusinesscommon.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.BaseMoneyEditViewfromv300;

/**
 * 显示收付金额（总计）
 *
 */
public class BaseMoneyTotalAndInOutfromv300 extends LinearLayout {

    private BaseMoneyEditViewfromv300 totalVeiw;
    private TextView txtInTotalTitle;
    private TextView txtInTotal;
    private TextView txtOutTotalTitle;
    private TextView txtOutTotal;

    private View view;

    public Context mContext;

    public BaseMoneyTotalAndInOutfromv300(Context context) {
        this(context, null);
    }

    public BaseMoneyTotalAndInOutfromv300(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMoneyTotalAndInOutfromv300(Context context, AttributeSet attrs,
                                          int defStyle) {
        super(context, attrs, defStyle);
        // Must be assigned before initView, which reads mContext to get the LayoutInflater.
        mContext = context;
        initView();
    }

    /**
     * Goes through the one-argument constructor, so attrs is null and defStyle is 0; the label
     * goes on the total view, not on this layout.
     */
    public static BaseMoneyTotalAndInOutfromv300 init(Context context, String label) {
        BaseMoneyTotalAndInOutfromv300 baseTextEditView = new BaseMoneyTotalAndInOutfromv300(context);
        baseTextEditView.mContext = context;
        baseTextEditView.totalVeiw.setLabel(label);
        return baseTextEditView;
    }

    /**
     * 初始化相当于构造函数
     */
    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // With a null root the layout's own root layout_ attributes are not applied; the inflated
        // tree is added below at full width.
        view = mInflater.inflate(R.layout.base_money_totallist_view_fromv300,
                null);
        // Lookups run on the inflated view rather than on this, because the tree is only added as
        // a child at the end of this method.
        totalVeiw = (BaseMoneyEditViewfromv300) view.findViewById(R.id.base_money_editview);

        txtInTotalTitle = (TextView) view.findViewById(R.id.base_money_txt_intotal_title);
        txtInTotal = (TextView) view.findViewById(R.id.base_money_txt_intotal);


        txtOutTotalTitle = (TextView) view.findViewById(R.id.base_money_txt_outtotal_title);
        txtOutTotal = (TextView) view.findViewById(R.id.base_money_txt_outtotal);


        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    }

    /**
     * 设置收付金额，不显示时用密文
     *
     * @param showIO
     * @param inTotalTitleTag
     * @param inTotal
     * @param outTotalTitleTag
     * @param outTotal
     * @return
     */
    public BaseMoneyTotalAndInOutfromv300 setInOutTotal(boolean showIO, String inTotalTitleTag, String inTotal,
                                                 String outTotalTitleTag, String outTotal) {
        // Titles are set the same way whatever showIO is; only the amounts are masked.
        txtInTotalTitle.setText(inTotalTitleTag);
        txtOutTotalTitle.setText(outTotalTitleTag);
        // With showIO true and inTotal "120.00", the in amount reads as the money-symbol string
        // directly followed by "120.00", since %s%s adds no separator; with showIO false the
        // inTotal and outTotal arguments are ignored and both amounts show the symbol followed by
        // the passworddisp string.
        if (showIO) {
            txtInTotal.setText(String.format("%s%s", getResources().getString(R.string.symbol_money), inTotal));
            txtOutTotal.setText(String.format("%s%s", getResources().getString(R.string.symbol_money), outTotal));
        } else {
            txtInTotal.setText(String.format("%s%s", getResources().getString(R.string.symbol_money), getResources().getString(R.string.passworddisp)));
            txtOutTotal.setText(String.format("%s%s", getResources().getString(R.string.symbol_money), getResources().getString(R.string.passworddisp)));
        }
        return this;
    }

    /**
     * 设置总金领lable
     *
     * @param label
     * @return
     */
    public BaseMoneyTotalAndInOutfromv300 setTitle(String label) {
        totalVeiw.setLabel(label);
        return this;
    }

    /**
     * 设置密文
     *
     * @param show
     * @return
     */
    public BaseMoneyTotalAndInOutfromv300 setIsShowCipherText(boolean show) {
        // Affects only the total view; masking of the in and out amounts is set separately through
        // setInOutTotal's showIO.
        totalVeiw.setIsShowCipherText(show);
        return this;
    }

    /**
     * 设置金额文字颜色
     *
     * @param smallZER
     * @return
     */
    public BaseMoneyTotalAndInOutfromv300 setValueTextColor(int smallZER) {
        totalVeiw.setValueTextColor(smallZER);
        return this;
    }

    /**
     * 设置是否显示符号
     *
     * @param visible
     * @return
     */
    public BaseMoneyTotalAndInOutfromv300 setMoneyTagVisible(boolean visible) {
        totalVeiw.setMoneyTagVisible(visible);
        return this;
    }

    /**
     * 设置要显示的值
     *
     * @param value
     * @return
     */
    public BaseMoneyTotalAndInOutfromv300 setValue(String value) {
        totalVeiw.setValue(value);
        return this;
    }

    /**
     * 设置控件是否可用
     *
     * @param enable
     * @return
     */
    public BaseMoneyTotalAndInOutfromv300 setEditValueEnable(boolean enable) {
        // Forwards to the total view's setEnableClick; the in and out TextViews are not touched.
        totalVeiw.setEnableClick(enable);
        return this;
    }

    /**
     * 获取显示中的金额
     *
     * @return
     */
    public String getValue() {
        return totalVeiw.getValue();
    }

    /**
     * 添加金额listview
     *
     * @param context
     * @return
     */
    public static BaseMoneyTotalAndInOutfromv300 addMoneyAndListView(Context context, String label, boolean isMustInput) {
        BaseMoneyTotalAndInOutfromv300 moneyEdit = BaseMoneyTotalAndInOutfromv300.init(context, label);
        // init has already set the label, so this only adds the must-input flag on the total view.
        moneyEdit.totalVeiw.setIsMustInput(isMustInput);
        return moneyEdit;
    }

}
