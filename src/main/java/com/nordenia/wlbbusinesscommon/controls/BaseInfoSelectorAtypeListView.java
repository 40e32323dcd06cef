/*
 * Stacks an account selector row above a list of per-account lines, both inflated from
 * base_selector_atypelist_view. The inner BaseInfoSelectorAtypeEditView does the picking. The
 * listener set in initView rebuilds the lines after each successful result, and setEditAccountList
 * fills the row and lines from a list the caller supplies. Most setters forward to the inner row
 * and return this for chaining. Totals are summed from each account's settle amount rather than
 * read from the inner row.
 */
package com.nordenia.wlbbusinesscommon.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.DecimalUtils;

import java.util.ArrayList;

public class BaseInfoSelectorAtypeListView extends LinearLayout {
    private View view;
    public Context mContext;
    /**
     * Found in the inflated layout by id, so that layout must hold a BaseInfoSelectorAtypeEditView
     * under baseinfo_selector_atypeedit.
     */
    private BaseInfoSelectorAtypeEditView selectorAtypeEditView;
    private LinearLayout llyt_settleaccountlist;

    public BaseInfoSelectorAtypeListView(Context context) {
        this(context, null);
    }

    public BaseInfoSelectorAtypeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseInfoSelectorAtypeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before initView, because inflation and the line views use it.
        mContext = context;
        initView();

    }

    public static BaseInfoSelectorAtypeListView init(Context parent, String selectType, String label, String subTitle, boolean showBarCode) {
        BaseInfoSelectorAtypeListView baseInfoSelectorAtypeListView = new BaseInfoSelectorAtypeListView(parent);
        // The constructor has already stored this context and created the inner row, so init only
        // configures it.
        baseInfoSelectorAtypeListView.mContext = parent;
        baseInfoSelectorAtypeListView.selectorAtypeEditView.setSelectType(selectType);
        baseInfoSelectorAtypeListView.selectorAtypeEditView.setLabel(label);
        baseInfoSelectorAtypeListView.selectorAtypeEditView.setSubTitle(subTitle);
        baseInfoSelectorAtypeListView.selectorAtypeEditView.setShowBarCode(showBarCode);
        baseInfoSelectorAtypeListView.selectorAtypeEditView.setTextValueColor(R.color.color_4F60CB);

        return baseInfoSelectorAtypeListView;
    }

    private void initView() {
        // Inflated with no parent, then added as this layout's only child at the end of initView.
        view = LayoutInflater.from(mContext).inflate(R.layout.base_selector_atypelist_view, null);
        llyt_settleaccountlist = view.findViewById(R.id.llyt_settleaccountlist);
        selectorAtypeEditView = view.findViewById(R.id.baseinfo_selector_atypeedit);
        // This listener is the only hook that refreshes the lines. Replacing it through
        // getAtypeListEditView stops them from updating after a selection.
        selectorAtypeEditView.setOnSelectListener(new BaseInfoSelectorAtypeEditView.OnSelectListener() {
            @Override
            public void onAfterSelectClick(View selectView, String resultCode, String text, ArrayList data) {
                addSubViews(data);

            }
        });
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(view);

    }

    /**
     * 设置选择标题
     *
     * @param selectorTitle
     * @return
     */
    public BaseInfoSelectorAtypeListView setSelectorTitle(String selectorTitle) {
        selectorAtypeEditView.setSelectorTitle(selectorTitle);
        return this;
    }

    public ArrayList<BaseAtypeInfo> getEditAccountList() {

        return selectorAtypeEditView.getEditAccountList();
    }
    public String getAccountTotal() {
        // Recomputed from the inner row's current list. Accounts with "100" and "50.5" sum to
        // 150.5 before DecimalUtils formats it.
        return calcSettleTotal(selectorAtypeEditView.getEditAccountList());
    }


    /**
     * 计算结算金额
     *
     * @param dataList
     * @return
     */
    private String calcSettleTotal(ArrayList<BaseAtypeInfo> dataList) {
        double total = 0;
        // An empty list gives a total of 0. A null list throws, since the loop reads it directly.
        for (BaseAtypeInfo baseAtypeInfo : dataList) {
            total = total + DecimalUtils.stringToDouble(baseAtypeInfo.getSettletotal());
        }
        return DecimalUtils.totalToZeroWithDouble(total);
    }

    private void addSubViews(ArrayList<BaseAtypeInfo> datalist) {
        //添加子视图
        llyt_settleaccountlist.removeAllViews();
        for (BaseAtypeInfo str : datalist) {
            TextView tv = new TextView(mContext);

            // Reads the inner row's masking flag when the lines are built. Changing the flag later
            // does not rebuild them.
            String total = selectorAtypeEditView.getIsShowCipherText() ? "***" : DecimalUtils.totalToZeroWithStr(str.getSettletotal());
            // Each line reads as the full name, a full-width colon, the money symbol, then the
            // amount.
            tv.setText(String.format("%s：%s%s", str.getSfullname(), getResources().getString(R.string.symbol_money), total));
            tv.setTextColor(getResources().getColor(R.color.color_999999));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            LayoutParams layoutParams = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            DisplayMetrics measure = getContext().getResources().getDisplayMetrics();

            // Margins are scaled by the density and then truncated. At density 2.75 the left margin
            // is 41 px, and the other margins are 13 px.
            layoutParams.setMargins((int) (measure.density * 15), (int) (measure.density * 5),
                    (int) (measure.density * 5), (int) (measure.density * 5));
            llyt_settleaccountlist.addView(tv, layoutParams);
        }
    }

    public BaseInfoSelectorAtypeListView setEditAccountList(ArrayList<BaseAtypeInfo> datalist) {
        //同步账户总和
        String total = calcSettleTotal(datalist);

        String text = "";
        //账户总金额不为0
        if (!total.equals("0")) {
            text = String.format("%s%s", getResources().getString(R.string.symbol_money), total);
        }

        // Text and tag both get the formatted string with the symbol, while a picker result tags
        // the raw total.
        selectorAtypeEditView.setTextAndValue(text, text);

        //添加账户信息到edittext
        selectorAtypeEditView.setDataList(datalist);

        // Renders the same lines a picker result would, so they match the list just given.
        addSubViews(datalist);

        return this;
    }


    public BaseInfoSelectorAtypeListView setShouldtotal(String shouldtotal) {

        selectorAtypeEditView.setShouldTotal(shouldtotal);
        return this;

    }

    public BaseInfoSelectorAtypeListView setIsShowCipherText(Boolean isShowCipherText) {
        selectorAtypeEditView.setIsShowCipherText(isShowCipherText);
        return this;
    }


    public BaseInfoSelectorAtypeListView setCanInputMinus(boolean canInputMinus) {
        selectorAtypeEditView.setCanInputMinus(canInputMinus);
        return this;
    }

    /**
     * 设置是否可用
     *
     * @param isEnable ：false 不可用
     * @return
     */
    public BaseInfoSelectorAtypeListView setEnableClick(Boolean isEnable, int deafultBgResId, int disableBgResId) {
        selectorAtypeEditView.setEnableClick(isEnable, deafultBgResId, disableBgResId);
        return this;
    }

    public BaseInfoSelectorAtypeEditView getAtypeListEditView() {
        return selectorAtypeEditView;
    }

    public BaseInfoSelectorAtypeListView setOnSelectClickListener(RootSelectorView.OnSelectClickListener onSelectClickListener) {
        // Writes the superclass field on the inner row directly, replacing any listener set
        // before.
        selectorAtypeEditView.mOnSelectClickListener = onSelectClickListener;
        return this;
    }

    /**
     * Builds through init, then marks the inner row as required input.
     */
    public static BaseInfoSelectorAtypeListView addSelect(Context context, String selectType, String label, String subTitle, boolean isMustInput, boolean showBarCode) {

        BaseInfoSelectorAtypeListView baseInfoSelectorAtypeListView = init(context, selectType, label, subTitle, showBarCode);
        baseInfoSelectorAtypeListView.selectorAtypeEditView.setIsMustInput(isMustInput);
        return baseInfoSelectorAtypeListView;
    }
}
