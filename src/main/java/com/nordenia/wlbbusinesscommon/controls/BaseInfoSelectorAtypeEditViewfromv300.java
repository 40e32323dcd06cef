/*
 * An account selector row built on RootSelectorViewfromv300 that starts the account-list picker
 * and shows the total it returns. It listens on the same action string as
 * BaseInfoSelectorAtypeEditView, so a click on either kind of row ends the wait of any row of both
 * kinds. A click unregisters this row's receiver, sends a close, registers again and starts
 * BaseListAtypeActivity_2. A success broadcast, built by sendBroadcast, replaces the stored total
 * and list, redraws the value and notifies mOnSelectListener. Any other message only removes the
 * receiver.
 */
package com.nordenia.wlbbusinesscommon.controls;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListAtypeActivity_2;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.telvolia.core.controls.RootSelectorViewfromv300;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;

/**
 * 账户选择
 */
@SuppressWarnings({"UnusedDeclaration", "unused"})
public class BaseInfoSelectorAtypeEditViewfromv300 extends RootSelectorViewfromv300 {

    /**
     * 账户选择（列表内容可编辑）
     */
    public static final String BROADCAST_ACTION = "com.nordenia.wlbmiddleware.baseinfoatypelisteditview";
    // 1 means apply the result. 2 means stop waiting, and it is also the code used when the extra
    // is absent.
    public static final int RESULT_OK = 1;
    public static final int RESULT_CLOSE = 2;
    private String mSubTitle;
    private String mSelectorTitle;
    // Sent to the picker unchanged on each launch and stays "0" unless setShouldTotal replaces it.
    private String mShouldTotal = "0";// 统计账户列表总数的标准总数
    // Empty until the first success. A result without "inputtotal" also leaves it empty rather
    // than null.
    private String mAccountTotal = "";// 账户总金额
    // Decides whether setSelfTextAndValue hides the amount. Setting it does not redraw text that
    // is already shown.
    private Boolean mIsShowCipherText = false;
    private String mSelectType;

    private boolean mCanInputMinus = true;
    private boolean mShowBarCode = false;
    //账户列表
    private ArrayList<BaseAtypeInfo> datalist = new ArrayList<>();


    public BaseInfoSelectorAtypeEditViewfromv300(Context context) {
        super(context);
    }

    public BaseInfoSelectorAtypeEditViewfromv300(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseInfoSelectorAtypeEditViewfromv300(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Leaves the value text in the superclass's default color. mContext must be an Activity,
    // because the picker launch casts it.
    public static BaseInfoSelectorAtypeEditViewfromv300 init(Context parent, String selectType, String label) {
        BaseInfoSelectorAtypeEditViewfromv300 baseInfoSelectorAtypeEditMultiView = new BaseInfoSelectorAtypeEditViewfromv300(parent);
        baseInfoSelectorAtypeEditMultiView.mContext = parent;
        baseInfoSelectorAtypeEditMultiView.mSelectType = selectType;
        baseInfoSelectorAtypeEditMultiView.setLabel(label);
        return baseInfoSelectorAtypeEditMultiView;
    }

    public BaseInfoSelectorAtypeEditViewfromv300 setSelectorTitle(String selectorTitle) {
        mSelectorTitle = selectorTitle;
        return this;
    }

    public BaseInfoSelectorAtypeEditViewfromv300 setSubTitle(String subTitle) {
        this.mSubTitle = subTitle;
        return this;
    }

    public BaseInfoSelectorAtypeEditViewfromv300 setShowBarCode(boolean showBarCode) {
        mShowBarCode = showBarCode;
        return this;
    }

    public BaseInfoSelectorAtypeEditViewfromv300 setCanInputMinus(boolean canInputMinus) {
        this.mCanInputMinus = canInputMinus;
        return this;
    }

    public BaseInfoSelectorAtypeEditViewfromv300 setSelectType(String selectType) {
        mSelectType = selectType;
        return this;
    }

    public BaseInfoSelectorAtypeEditViewfromv300 setShouldTotal(String shouldTotal) {
        this.mShouldTotal = shouldTotal;
        return this;
    }

    /**
     * 设置是否显示密文
     *
     * @param isShowCipherText
     * @return
     */
    public BaseInfoSelectorAtypeEditViewfromv300 setIsShowCipherText(Boolean isShowCipherText) {
        mIsShowCipherText = isShowCipherText;
        return this;
    }

    public Boolean getIsShowCipherText() {
        return mIsShowCipherText;
    }


    public BaseInfoSelectorAtypeEditViewfromv300 setTextAndValue(String text, String value) {
        setSelfTextAndValue(text, value);
        return this;
    }

    /**
     * 账户信息
     *
     * @param dataList
     */
    public BaseInfoSelectorAtypeEditViewfromv300 setDataList(ArrayList<BaseAtypeInfo> dataList) {
        // Stores the caller's list without copying it, so later edits by the caller reach the next
        // picker launch.
        this.datalist = dataList;
        return this;
    }

    public BaseInfoSelectorAtypeEditViewfromv300 setTextValueColor(int color) {
        // color is a resource id resolved through getResources, not a packed color value.
        txtValue.setTextColor(getResources().getColor(color));
        return this;
    }

    public ArrayList<BaseAtypeInfo> getEditAccountList() {
        return datalist;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropped before the superclass detaches. A row leaving the window while its picker is
        // open then gets no later result.
        try { mContext.unregisterReceiver(selectReceiver); } catch (Exception e) { }
        super.onDetachedFromWindow();
    }

    @Override
    protected void selectOnClick() {
        super.selectOnClick();
        selectBaseInfo();
    }

    private void selectBaseInfo() {
        // With no type the click registers nothing and sends no close.
        if (StringUtils.isNullOrEmpty(mSelectType)) {
            return;
        }
        //监听返回消息
        IntentFilter mIntentFilter = new IntentFilter(BROADCAST_ACTION);
        // A receiver that is not registered makes unregisterReceiver throw, which is ignored. This
        // keeps a repeat click at a single registration.
        try { mContext.unregisterReceiver(selectReceiver); } catch (Exception e) { }
        try {
            // With this view's own receiver (still registered if its picker was backed out of)
            // dropped above, the close reaches only another view still waiting on this action (a
            // broadcast goes to the receivers registered when it is sent): that view unregisters,
            // and the view clicked last takes the next result.
            unRegistBroadcast(mContext);
        } catch (Exception e) {

        }
        // Android 13 (API 33) and newer need the export flag. Not exported limits delivery to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(selectReceiver, mIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(selectReceiver, mIntentFilter);
        }

        // Mode 1 for "atypeedit" and 2 for "payatypeedit". A different non-empty type leaves the
        // receiver waiting with no picker open.
        if (mSelectType.equals("atypeedit")) {
            BaseListAtypeActivity_2.GetTCToReturn((Activity) mContext, mSelectorTitle, mSubTitle, mShouldTotal, datalist, 1, mShowBarCode, mCanInputMinus);
        } else if (mSelectType.equals("payatypeedit")) {
            BaseListAtypeActivity_2.GetTCToReturn((Activity) mContext, mSelectorTitle, mSubTitle, mShouldTotal, datalist, 2, mShowBarCode, mCanInputMinus);
        }

    }

    public BroadcastReceiver selectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception while handling the result is swallowed, so onReceive never throws.
            try {
                mContext.unregisterReceiver(selectReceiver);
                // For a close (code 2) or a missing extra, handling stops after the unregister
                // above.
                int resultcode = intent.getIntExtra("resultcode", RESULT_CLOSE);
                if (resultcode != RESULT_OK) {
                    return;
                }
                BaseInfoSelectorAtypeEditViewfromv300.this.afterSelectBaseInfo(intent);

            } catch (Exception e) {

            }
        }
    };

    // setPackage keeps delivery inside this app. The list travels as a Serializable extra under
    // "result" and the total as a string under "inputtotal".
    public static void sendBroadcast(Context context, String result, ArrayList<BaseAtypeInfo> dataList) {
        Intent intent = new Intent(BROADCAST_ACTION);
        intent.putExtra("inputtotal", result);
        intent.putExtra("result", dataList);
        intent.putExtra("resultcode", RESULT_OK);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    // Carries no data. Each receiver registered for the action when this is sent unregisters and
    // keeps its display.
    public static void unRegistBroadcast(Context mContext) {
        Intent intent = new Intent(BROADCAST_ACTION);
        intent.putExtra("resultcode", RESULT_CLOSE);
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }

    public static BaseInfoSelectorAtypeEditViewfromv300 addSelect(Context context, String selectType, String label, boolean isMustInput) {

        BaseInfoSelectorAtypeEditViewfromv300 baseInfoSelectorAtypeEditMultiView = init(context, selectType, label);
        baseInfoSelectorAtypeEditMultiView.setIsMustInput(isMustInput);
        return baseInfoSelectorAtypeEditMultiView;
    }

    /**
     * 初始化结算账户
     */
    private void afterSelectBaseInfo(Intent innerIntent) {
        // A type changed during picking makes the result be ignored, even though the receiver is
        // already gone.
        if (mSelectType.equals("atypeedit") || mSelectType.equals("payatypeedit")) {
            mAccountTotal = innerIntent.getExtras().getString("inputtotal");
            if (mAccountTotal == null) {
                mAccountTotal = "";
            }
            // The returned list replaces the stored one and is what getEditAccountList returns
            // from then on.
            datalist = (ArrayList<BaseAtypeInfo>) innerIntent.getExtras().getSerializable("result");

            String text = "";
            //账户总金额不为0
            if (!mAccountTotal.equals("0")) {
                text = String.format("%s%s", getResources().getString(R.string.symbol_money), mAccountTotal);
            }

            // The tag receives the raw total without the symbol.
            setSelfTextAndValue(text, mAccountTotal);

            if (mOnSelectListener != null) {
                // The raw total is passed as both resultCode and text, followed by the new list.
                mOnSelectListener.onAfterSelectClick(this, mAccountTotal, mAccountTotal, datalist);
            }

        }
    }

    public OnSelectListener mOnSelectListener;

    public BaseInfoSelectorAtypeEditViewfromv300 setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
        return this;
    }

    // Held as a raw type by the row. The list it delivers holds BaseAtypeInfo items.
    public interface OnSelectListener<T> {
        void onAfterSelectClick(View selectView, String resultCode, String text, ArrayList<T> data);
    }

    private void setSelfTextAndValue(String text, String value) {
        // With masking on, a total of 45 shows as the symbol plus *** while the tag keeps 45.
        if (mIsShowCipherText) {
            txtValue.setText(String.format("%s***", getResources().getString(R.string.symbol_money)));
            txtValue.setTag(value);
        } else {
            txtValue.setText(text);
            txtValue.setTag(value);
        }

    }


}
