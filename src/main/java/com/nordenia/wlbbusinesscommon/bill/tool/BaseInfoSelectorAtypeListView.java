/*
 * A composite view that places a BaseInfoSelectorAtypeEditView above a list of rows, each row
 * showing one settlement account's name and amount. The inner selector's listener rebuilds the
 * rows after each successful edit, and setEditAccountList fills the selector text, its data list
 * and the rows from given models. getAccountTotal sums the settletotal of whatever list the
 * selector currently holds. The other setters forward to the inner selector and return this for
 * chaining.
 */
package com.nordenia.wlbbusinesscommon.bill.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.view.WLBSelectListener;

import java.util.ArrayList;

//收款单结算账户列表

public class BaseInfoSelectorAtypeListView extends LinearLayout{

    /**
     * Set by the constructor; init assigns the same context again.
     */
    public Context mContext;

    /**
     * Holds one inflated row per account; hidden when the list is empty.
     */
    private LinearLayout llyt_settleaccountlist;

    //结算方式选择
    private BaseInfoSelectorAtypeEditView selectorAtypeEditView;

    /**
     * Inflated without a parent, so the root's layout_* attributes from XML are not applied; it
     * becomes this view's child in initView.
     */
    private View view;

    /**
     * All constructors reach the three-argument one, which runs initView, so selectorAtypeEditView
     * exists before init or any setter uses it.
     */
    public BaseInfoSelectorAtypeListView(Context context) {
        this(context, null);
    }
    public BaseInfoSelectorAtypeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public BaseInfoSelectorAtypeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * Only the inner selector is configured here; no rows exist until setEditAccountList or an
     * edit result.
     */
    public static BaseInfoSelectorAtypeListView init(Context context,String selectType,
                                                  String title,String subTitle,boolean isShowBarCode){
        BaseInfoSelectorAtypeListView selectorView = new BaseInfoSelectorAtypeListView(context);
        selectorView.mContext = context;
        selectorView.selectorAtypeEditView.setSelectType(selectType);
        selectorView.selectorAtypeEditView.setLabel(title);
        selectorView.selectorAtypeEditView.setSubTitle(subTitle);
        selectorView.selectorAtypeEditView.setShowBarCode(isShowBarCode);
        return selectorView;
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.base_selector_atypelist_view_wlb,null);
        llyt_settleaccountlist = (LinearLayout) view.findViewById(R.id.llyt_settleaccountlist);

        //结算方式选择
        selectorAtypeEditView = (BaseInfoSelectorAtypeEditView) view.findViewById(R.id.baseinfo_selector_atypeedit);
        // resultTotal is ignored; the rows are built only from the returned list.
        selectorAtypeEditView.setOnSelectListener(new BaseInfoSelectorAtypeEditView.OnSelectListener() {
            @Override
            public void onAfterSelectClick(View view, String resultTotal, String shouldTotal, ArrayList resultList) {
                addSubViews(resultList);
            }
        });

        // Matches parent width and wraps the row list's height.
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(view);
    }

    public BaseInfoSelectorAtypeListView setSelectorTitle(String SelectorTitle){
        selectorAtypeEditView.setSelectorTitle(SelectorTitle);
        return this;
    }

    public ArrayList<BaseAtypeInfo> getEditAccountList(){
        return selectorAtypeEditView.getEditAccountList();
    }

    /**
     * Recomputed from the current list rather than read from the selector's shown text, so it
     * follows the latest result.
     */
    public String getAccountTotal(){
        ArrayList<BaseAtypeInfo> temlist = selectorAtypeEditView.getEditAccountList();
        return calcSettleTotal(temlist);
    }

    //重新计算金额
    private String calcSettleTotal(ArrayList<BaseAtypeInfo> temlist){
        // The amounts are summed as doubles, for example "10.5", "20" and "-5" give 25.5; an empty
        // list gives 0.0 before DecimalUtils formats it.
        double totalvalue = 0.0;
        for(BaseAtypeInfo atypeEditModel : temlist) {
            totalvalue += DecimalUtils.stringToDouble(atypeEditModel.getSettletotal());
        }
        return DecimalUtils.totalToZeroWithDouble(totalvalue);
    }

    //设置内容
    private void addSubViews(ArrayList<BaseAtypeInfo> temlist){
        // Clearing first means repeated results replace rows instead of appending.
        llyt_settleaccountlist.removeAllViews();

        if(temlist.size() > 0){
            llyt_settleaccountlist.setVisibility(VISIBLE);
        }else{
            llyt_settleaccountlist.setVisibility(GONE);
        }

        // 1-based so that count equals size on the last row; with 3 accounts, rows 1 and 2 keep
        // their divider and row 3 hides it.
        int count = 1;

        for(BaseAtypeInfo baseAtypeInfo : temlist){
            LinearLayout llyt_subview = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.base_selector_atypelist_subview,null);
            TextView txttitle = (TextView) llyt_subview.findViewById(R.id.subview_afullname);
            txttitle.setText(baseAtypeInfo.getSfullname());

            // Cipher mode hides each row amount as "***" behind the money symbol.
            String totalvalue = selectorAtypeEditView.getIsShowCipherText() ? "***" : DecimalUtils.totalToZeroWithStr(baseAtypeInfo.getSettletotal());
            TextView txtvalue = (TextView) llyt_subview.findViewById(R.id.subview_total);
            txtvalue.setText(String.format("%s%s",getResources().getString(R.string.symbol_money),totalvalue));

            if(count == temlist.size()){
                llyt_subview.findViewById(R.id.divide).setVisibility(GONE);
            }

            llyt_settleaccountlist.addView(llyt_subview);
            count++;
        }
    }

    //设置结算账户数据
    public BaseInfoSelectorAtypeListView setEditAccountList(ArrayList<BaseAtypeInfo> models){
        // A zero total gives empty selector text; otherwise the money symbol plus the total is
        // passed as both text and tag, so here the tag includes the symbol, unlike after an edit
        // result.
        String totalvalue = calcSettleTotal(models);

        String result = totalvalue.equals("0") ? "" : String.format("%s%s",getResources().getString(R.string.symbol_money),totalvalue);

        selectorAtypeEditView.setTextAndValue(result,result);
        selectorAtypeEditView.setDataList(models);
        addSubViews(models);
        return this;
    }

    /**
     * 设置需要收款的金额
     */
    public BaseInfoSelectorAtypeListView setShouldtotal(String shouldtotal){
        selectorAtypeEditView.setShouldTotal(shouldtotal);
        return this;
    }

    /**
     * 设置是否是密文
     */
    public BaseInfoSelectorAtypeListView setIsShowCipherText(Boolean isShowCipherText) {
        selectorAtypeEditView.setIsShowCipherText(isShowCipherText);

        // Only true changes the name text to the money symbol plus the passworddisp string; false
        // leaves any earlier name in place.
        if(isShowCipherText){
            selectorAtypeEditView.setName(mContext.getResources().getString(R.string.symbol_money) + " " + mContext.getResources().getString(R.string.passworddisp));
        }
        return this;
    }

    /**
     * 是否可以输入负数的金额
     */
    public BaseInfoSelectorAtypeListView setCanInputMinus(boolean isCanInputMinus){
        selectorAtypeEditView.setCanInputMinus(isCanInputMinus);
        return this;
    }

    public BaseInfoSelectorAtypeListView setEnableClick(Boolean enabled, int left, int right){
        // Forwarded unchanged; left and right are handled by the inner selector.
        selectorAtypeEditView.setEnableClick(enabled, left, right);
        return this;
    }

    public BaseInfoSelectorAtypeEditView getAtypeListEditView(){
        return selectorAtypeEditView;
    }

    public BaseInfoSelectorAtypeListView setOnSelectClickListener(WLBSelectListener mOnSelectClickListener){
        // Written straight into the inner selector's field, replacing any earlier click listener.
        selectorAtypeEditView.mOnSelectClickListener = mOnSelectClickListener;
        return this;
    }

    public static BaseInfoSelectorAtypeListView addSelect(Context context, String selectType,String name,String subTitle, boolean isMustInput,boolean isShowBarCode){
        BaseInfoSelectorAtypeListView selectorMultiView = BaseInfoSelectorAtypeListView.init(context,selectType, name,subTitle,isShowBarCode);
        // The must-input flag goes to the inner selector, not to this container.
        selectorMultiView.selectorAtypeEditView.setIsMustInput(isMustInput);
        return selectorMultiView;
    }
}
