/*
 * A labelled selector row that opens the account-list picker and shows the total the picker
 * returns. A click removes this view's receiver and broadcasts a close, so any other view still
 * waiting on the shared action stops waiting. It then registers selectReceiver and starts
 * BaseListAtypeActivity_2 with the current list and settings. sendBroadcast builds the matching
 * success message. On any message the receiver unregisters itself; only a success stores the
 * returned total and list, redraws the value text and calls mOnSelectListener.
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
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;

public class BaseInfoSelectorAtypeEditView extends RootSelectorView {

    /**
     * 账户选择（列表内容可编辑）
     */
    public static final String BROADCAST_ACTION = "com.nordenia.wlbmiddleware.baseinfoatypelisteditview";
    /**
     * Codes carried in the "resultcode" extra: 1 applies a selection and 2 only ends the wait. A
     * receiver treats a missing extra as 2.
     */
    public static final int RESULT_OK = 1;
    public static final int RESULT_CLOSE = 2;
    private String mSubTitle;
    private String mSelectorTitle;
    private String mShouldTotal = "0";// 统计账户列表总数的标准总数
    /**
     * Holds the raw total from the last success and is never null after one, because a missing
     * "inputtotal" becomes an empty string.
     */
    private String mAccountTotal = "";// 账户总金额
    /**
     * When true, every shown total is replaced by the money symbol and three asterisks. The tag
     * still gets the real value.
     */
    private Boolean mIsShowCipherText = false;
    /**
     * Only "atypeedit" and "payatypeedit" open the picker. Null or empty makes a click do nothing
     * beyond the superclass handling.
     */
    private String mSelectType;

    private boolean mCanInputMinus = true;
    private boolean mShowBarCode = false;
    //账户列表
    private ArrayList<BaseAtypeInfo> datalist = new ArrayList<>();


    public BaseInfoSelectorAtypeEditView(Context context) {
        super(context);
    }

    public BaseInfoSelectorAtypeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseInfoSelectorAtypeEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * mContext must be the Activity that hosts the row, because selectBaseInfo casts it to
     * Activity to start the picker.
     */
    public static BaseInfoSelectorAtypeEditView init(Context parent, String selectType, String label) {
        BaseInfoSelectorAtypeEditView baseInfoSelectorAtypeEditMultiView = new BaseInfoSelectorAtypeEditView(parent);
        baseInfoSelectorAtypeEditMultiView.mContext = parent;
        baseInfoSelectorAtypeEditMultiView.mSelectType = selectType;
        baseInfoSelectorAtypeEditMultiView.setLabel(label);
        // Takes a color resource id, which setTextValueColor resolves through getResources.
        baseInfoSelectorAtypeEditMultiView.setTextValueColor(R.color.color_4F60CB);
        return baseInfoSelectorAtypeEditMultiView;
    }

    public BaseInfoSelectorAtypeEditView setSelectorTitle(String selectorTitle) {
        mSelectorTitle = selectorTitle;
        return this;
    }

    public BaseInfoSelectorAtypeEditView setSubTitle(String subTitle) {
        this.mSubTitle = subTitle;
        return this;
    }

    public BaseInfoSelectorAtypeEditView setShowBarCode(boolean showBarCode) {
        mShowBarCode = showBarCode;
        return this;
    }

    public BaseInfoSelectorAtypeEditView setCanInputMinus(boolean canInputMinus) {
        this.mCanInputMinus = canInputMinus;
        return this;
    }

    public BaseInfoSelectorAtypeEditView setSelectType(String selectType) {
        mSelectType = selectType;
        return this;
    }

    public BaseInfoSelectorAtypeEditView setShouldTotal(String shouldTotal) {
        this.mShouldTotal = shouldTotal;
        return this;
    }

    /**
     * 设置是否显示密文
     *
     * @param isShowCipherText
     * @return
     */
    public BaseInfoSelectorAtypeEditView setIsShowCipherText(Boolean isShowCipherText) {
        mIsShowCipherText = isShowCipherText;
        return this;
    }

    public Boolean getIsShowCipherText() {
        return mIsShowCipherText;
    }


    /**
     * Passes through the masking rule, so with cipher text on the given text is hidden while the
     * value still goes into the tag.
     */
    public BaseInfoSelectorAtypeEditView setTextAndValue(String text, String value) {
        setSelfTextAndValue(text, value);
        return this;
    }

    /**
     * 账户信息
     *
     * @param dataList
     */
    public BaseInfoSelectorAtypeEditView setDataList(ArrayList<BaseAtypeInfo> dataList) {
        // Keeps the caller's list object itself; the next picker launch gets that list until a
        // success replaces it.
        this.datalist = dataList;
        return this;
    }

    public BaseInfoSelectorAtypeEditView setTextValueColor(int color) {
        txtValue.setTextColor(getResources().getColor(color));
        return this;
    }

    public ArrayList<BaseAtypeInfo> getEditAccountList() {
        return datalist;
    }

    @Override
    protected void selectOnClick() {
        super.selectOnClick();
        selectBaseInfo();
    }

    private void selectBaseInfo() {
        if (StringUtils.isNullOrEmpty(mSelectType)) {
            return;
        }
        //监听返回消息
        IntentFilter mIntentFilter = new IntentFilter(BROADCAST_ACTION);
        // unregisterReceiver throws when the receiver is not registered, so the exception is
        // ignored. Each click leaves exactly one registration.
        try { mContext.unregisterReceiver(selectReceiver); } catch (Exception e) { }
        try {
            // With this view's own receiver (still registered if its picker was backed out of)
            // dropped above, the close reaches only another view still waiting on this action (a
            // broadcast goes to the receivers registered when it is sent): that view unregisters,
            // and the view clicked last takes the next result.
            unRegistBroadcast(mContext);
        } catch (Exception e) {

        }
        // Android 13 (API 33) and later take an export flag. Not exported keeps delivery to this
        // app's broadcasts, which matches setPackage in both senders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(selectReceiver, mIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(selectReceiver, mIntentFilter);
        }

        // "atypeedit" passes mode 1 and "payatypeedit" passes mode 2. Any other non-empty type
        // registers the receiver but opens nothing.
        if (mSelectType.equals("atypeedit")) {
            BaseListAtypeActivity_2.GetTCToReturn((Activity) mContext, mSelectorTitle, mSubTitle, mShouldTotal, datalist, 1, mShowBarCode, mCanInputMinus);
        } else if (mSelectType.equals("payatypeedit")) {
            BaseListAtypeActivity_2.GetTCToReturn((Activity) mContext, mSelectorTitle, mSubTitle, mShouldTotal, datalist, 2, mShowBarCode, mCanInputMinus);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a result from reaching a row that has left the window. The catch covers a receiver
        // that was already removed.
        try { mContext.unregisterReceiver(selectReceiver); } catch (Exception e) { }
    }

    public BroadcastReceiver selectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Unregisters before reading the code, so one broadcast ends the wait whether it
                // carries a selection or a close.
                mContext.unregisterReceiver(selectReceiver);
                int resultcode = intent.getIntExtra("resultcode", RESULT_CLOSE);
                if (resultcode != RESULT_OK) {
                    return;
                }
                BaseInfoSelectorAtypeEditView.this.afterSelectBaseInfo(intent);

            } catch (Exception e) {

            }
        }
    };

    /**
     * result becomes the "inputtotal" string and dataList the serialized "result" list, which the
     * receiver reads back with getSerializable.
     */
    public static void sendBroadcast(Context context, String result, ArrayList<BaseAtypeInfo> dataList) {
        Intent intent = new Intent(BROADCAST_ACTION);
        intent.putExtra("inputtotal", result);
        intent.putExtra("result", dataList);
        intent.putExtra("resultcode", RESULT_OK);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Sends only the close code, so each receiver registered for the action at that moment drops
     * out and leaves its display unchanged.
     */
    public static void unRegistBroadcast(Context mContext) {
        Intent intent = new Intent(BROADCAST_ACTION);
        intent.putExtra("resultcode", RESULT_CLOSE);
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }

    public static BaseInfoSelectorAtypeEditView addSelect(Context context, String selectType, String label, boolean isMustInput) {

        BaseInfoSelectorAtypeEditView baseInfoSelectorAtypeEditMultiView = init(context, selectType, label);
        baseInfoSelectorAtypeEditMultiView.setIsMustInput(isMustInput);
        return baseInfoSelectorAtypeEditMultiView;
    }

    /**
     * 初始化结算账户
     */
    private void afterSelectBaseInfo(Intent innerIntent) {
        // Re-checks the type, so a type changed during picking ignores the result even though the
        // receiver is already gone.
        if (mSelectType.equals("atypeedit") || mSelectType.equals("payatypeedit")) {
            mAccountTotal = innerIntent.getExtras().getString("inputtotal");
            if (mAccountTotal == null) {
                mAccountTotal = "";
            }
            datalist = (ArrayList<BaseAtypeInfo>) innerIntent.getExtras().getSerializable("result");

            String text = "";
            //账户总金额不为0
            if (!mAccountTotal.equals("0")) {
                text = String.format("%s%s", getResources().getString(R.string.symbol_money), mAccountTotal);
            }

            setSelfTextAndValue(text, mAccountTotal);

            if (mOnSelectListener != null) {
                // Both string arguments get the same raw total, and data is the newly stored list.
                mOnSelectListener.onAfterSelectClick(this, mAccountTotal, mAccountTotal, datalist);
            }

        }
    }

    public OnSelectListener mOnSelectListener;

    public BaseInfoSelectorAtypeEditView setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
        return this;
    }

    public interface OnSelectListener<T> {
        void onAfterSelectClick(View selectView, String resultCode, String text, ArrayList<T> data);
    }

    private void setSelfTextAndValue(String text, String value) {
        // Masking takes priority over the given text. For a total of 80 the row shows the symbol
        // plus *** and the tag reads 80.
        if (mIsShowCipherText) {
            txtValue.setText(String.format("%s***", getResources().getString(R.string.symbol_money)));
            txtValue.setTag(value);
        } else {
            txtValue.setText(text);
            txtValue.setTag(value);
        }

    }


}
