/*
 * Shows an account picker row with a list of the chosen accounts below it, one row per account
 * with its name and settle total. The inner edit view comes from the inflated layout. When a
 * selection finishes there, its result list is passed to addSubViews, which rebuilds the rows.
 * setEditAccountList fills the same pieces from code: the summed total goes to the edit view's
 * text, the list to its data, and the rows are redrawn. Most other setters pass straight through
 * to the inner edit view and return this, so calls can be chained.
 */
package com.nordenia.wlbbusinesscommon.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.telvolia.core.controls.RootSelectorViewfromv300;
import com.telvolia.core.utils.DecimalUtils;

import java.util.ArrayList;

public class BaseInfoSelectorAtypeListViewfromv300 extends LinearLayout {

    /**
     * Public, and reassigned by init to the same context the constructor already stored.
     */
    public Context mContext;
    /**
     * Root of the inflated layout, added as the only child of this LinearLayout.
     */
    private View view;
    /**
     * Looked up in initView, so it is set before any setter or factory below can reach it.
     */
    private BaseInfoSelectorAtypeEditViewfromv300 selectorAtypeEditView;

    /**
     * Holds one inflated row per account; addSubViews clears and refills it on each call.
     */
    private LinearLayout llyt_settleaccountlist;

    public BaseInfoSelectorAtypeListViewfromv300(Context context) {
        this(context, null);
    }

    public BaseInfoSelectorAtypeListViewfromv300(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each constructor ends here, so initView runs once per instance before it can be configured.
     */
    public BaseInfoSelectorAtypeListViewfromv300(Context context, AttributeSet attrs, int deforStyleAttr) {
        super(context, attrs, deforStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Builds the view first, so the inner edit view exists, then sets its select type, label,
     * subtitle and barcode flag.
     */
    public static BaseInfoSelectorAtypeListViewfromv300 init(Context context, String seltype, String label, String subTile, boolean isshoubarcode) {
        BaseInfoSelectorAtypeListViewfromv300 selectorAtypeListView = new BaseInfoSelectorAtypeListViewfromv300(context);
        selectorAtypeListView.mContext = context;
        selectorAtypeListView.selectorAtypeEditView.setSelectType(seltype);
        selectorAtypeListView.selectorAtypeEditView.setLabel(label);
        selectorAtypeListView.selectorAtypeEditView.setSubTitle(subTile);
        selectorAtypeListView.selectorAtypeEditView.setShowBarCode(isshoubarcode);
        return selectorAtypeListView;
    }

    private void initView() {
        // Inflating with a null parent drops the layout root's own params, so this view sets its
        // params explicitly below.
        view = LayoutInflater.from(mContext).inflate(R.layout.base_selector_atypelist_view_fromv300, null);

        llyt_settleaccountlist = view.findViewById(R.id.llyt_settleaccountlist);

        selectorAtypeEditView = view.findViewById(R.id.baseinfo_selector_atypeedit);
        // Only the data list from the callback is used; baseLabel and baseId are ignored, and each
        // element is read as a BaseAtypeInfo.
        selectorAtypeEditView.setOnSelectListener(new BaseInfoSelectorAtypeEditViewfromv300.OnSelectListener() {
            @Override
            public void onAfterSelectClick(View v, String baseLabel, String baseId, ArrayList data) {
                addSubViews(data);
            }
        });

        // Full width, height wrapped to the account rows.
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.addView(view);


    }

    public BaseInfoSelectorAtypeListViewfromv300 setSelectorTitle(String title) {
        this.selectorAtypeEditView.setSelectorTitle(title);
        return this;
    }

    public ArrayList<BaseAtypeInfo> getEditAccountList() {
        return selectorAtypeEditView.getEditAccountList();
    }

    public String getAccountTotal() {
        return calcSettleTotal(selectorAtypeEditView.getEditAccountList());
    }

    /**
     * Adds the getSettletotal strings as doubles, e.g. "12.5" and "7.5" give 20.0. An empty list
     * sums to 0. The result is formatted by DecimalUtils, and setEditAccountList treats "0" as
     * nothing to show.
     */
    private String calcSettleTotal(ArrayList<BaseAtypeInfo> data) {
        double total = 0;

        for (BaseAtypeInfo accountInfo : data) {
            total += DecimalUtils.stringToDouble(accountInfo.getSettletotal());
        }

        return DecimalUtils.totalToZeroWithDouble(total);
    }

    private void addSubViews(ArrayList<BaseAtypeInfo> data) {
        // Old rows are removed first, so repeated selections replace the list instead of appending
        // to it.
        llyt_settleaccountlist.removeAllViews();

        // GONE takes the empty container out of the layout, so no blank space is left under the
        // picker.
        if (data.size() > 0) {
            llyt_settleaccountlist.setVisibility(View.VISIBLE);
        } else {
            llyt_settleaccountlist.setVisibility(View.GONE);
        }

        // One-based, so it equals data.size() on the last row; with a single account, 1 == 1 on
        // the first row.
        int index = 1;
        for (BaseAtypeInfo accountInfo : data) {

            LinearLayout subView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.base_selector_atypelist_subview_fromv300, null);
            TextView subview_afullname = subView.findViewById(R.id.subview_afullname);
            subview_afullname.setText(accountInfo.getSfullname());

            // The cipher flag is read while the rows are built, so changing it later affects only
            // rows built afterwards.
            String settleTotal = selectorAtypeEditView.getIsShowCipherText() ? "***" : DecimalUtils.totalToZeroWithStr(accountInfo.getSettletotal());

            TextView subview_total = subView.findViewById(R.id.subview_total);
            subview_total.setText(String.format("%s%s", getResources().getString(R.string.symbol_money), settleTotal));

            // Hides the last row's divider, so the list has no trailing line.
            if (index == data.size()) {
                View divide = subView.findViewById(R.id.divide);
                divide.setVisibility(View.GONE);
            }

            llyt_settleaccountlist.addView(subView);
            index++;
        }
    }

    /**
     * The order matters: the summary text is computed, then the list is handed to the edit view,
     * then the rows are drawn from the same list.
     */
    public BaseInfoSelectorAtypeListViewfromv300 setEditAccountList(ArrayList<BaseAtypeInfo> accountList) {

        String textAndValue = calcSettleTotal(accountList);

        // A total formatted as "0" shows empty text; any other total gets the money symbol prefix,
        // and that string is used as both text and value.
        if (textAndValue.equals("0")) {
            textAndValue = "";
        } else {
            textAndValue = String.format("%s%s", getResources().getString(R.string.symbol_money), textAndValue);
        }

        selectorAtypeEditView.setTextAndValue(textAndValue, textAndValue);
        selectorAtypeEditView.setDataList(accountList);

        addSubViews(accountList);

        return this;
    }


    public BaseInfoSelectorAtypeListViewfromv300 setShouldtotal(String shouldTotal) {
        selectorAtypeEditView.setShouldTotal(shouldTotal);
        return this;
    }


    public BaseInfoSelectorAtypeListViewfromv300 setIsShowCipherText(Boolean isShowCipherText) {
        selectorAtypeEditView.setIsShowCipherText(isShowCipherText);
        return this;
    }


    public BaseInfoSelectorAtypeListViewfromv300 setCanInputMinus(boolean canInputMinus) {
        this.selectorAtypeEditView.setCanInputMinus(canInputMinus);
        return this;
    }

    public BaseInfoSelectorAtypeListViewfromv300 setEnableClick(Boolean enable, int resImageId, int color) {
        selectorAtypeEditView.setEnableClick(enable, resImageId, color);
        return this;
    }

    public BaseInfoSelectorAtypeEditViewfromv300 getAtypeListEditView() {
        return selectorAtypeEditView;
    }

    /**
     * Sets the listener field on the inner edit view directly rather than through a setter.
     */
    public BaseInfoSelectorAtypeListViewfromv300 setOnSelectClickListener(RootSelectorViewfromv300.OnSelectClickListener mOnSelectClickListener) {
        this.selectorAtypeEditView.mOnSelectClickListener = mOnSelectClickListener;
        return this;
    }

    /**
     * Same as init, plus the required-input flag on the inner edit view.
     */
    public static BaseInfoSelectorAtypeListViewfromv300 addSelect(Context context, String selType, String lable, String subTitle, boolean isrequire, boolean isshouldbarCode) {
        BaseInfoSelectorAtypeListViewfromv300 selectorView = BaseInfoSelectorAtypeListViewfromv300.init(context, selType, lable, subTitle, isshouldbarCode);
        selectorView.selectorAtypeEditView.setIsMustInput(isrequire);
        return selectorView;
    }

}
