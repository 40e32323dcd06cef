/*
 * A select-and-edit row that gets its value from another screen through a broadcast kept inside
 * the app. A tap on the select part registers selectReceiver for EDITBROADCAST_ACTION plus the
 * selector type; for "commentvoucher" it also opens VoucherCommentActivity. The picker answers
 * with sendBroadcast or cancels with unRegistBroadcast. The receiver unregisters itself on the
 * first broadcast, so each tap waits for one answer, and it is also removed when the view
 * detaches.
 */
package com.nordenia.wlbbusinesscommon.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.AttributeSet;

import com.nordenia.wlbbusinesscommon.baseinfo.activity.VoucherCommentActivity;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.accountcourseview.ACommentModel;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectAndEdit;

import java.io.Serializable;

public class WLBRowByEditSelector extends WLBRowBySelectAndEdit {
    public final static String EDITBROADCAST_ACTION = "com.nordenia.wlbbusinesscommon.view.wlbrowbyeditselector";

    /**
     * Result codes of this class, carried in the "resultcode" extra and not Activity result codes;
     * only RESULT_OK applies a value.
     */
    public final static int RESULT_OK = 1;

    public final static int RESULT_CLOSE = 2;
    public BroadcastReceiver selectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Unregistering first makes each registration serve a single broadcast, whether it
                // carries a result or a close.
                mContext.unregisterReceiver(selectReceiver);

                // A missing extra counts as RESULT_CLOSE.
                int code = intent.getIntExtra("resultcode", RESULT_CLOSE);
                if(code != RESULT_OK)
                    return;

                afterSelectBaseInfo(intent);
            } catch (Exception e) {
                return;
            }
        }
    };

    private String mSelectorType = "";//额外项要的参数
    private String mSelectorTitle = "";

    public WLBRowBySelectAndEdit setSelectorTitle(String title){
        mSelectorTitle = title;
        return this;
    }

    public WLBRowBySelectAndEdit setSelectorType(String selectorType){
        mSelectorType = selectorType;
        return this;
    }

    //region 发送回调广播 => sendBroadcast
    public static void sendBroadcast(Context mContext, Serializable result, String viewType) {
        Intent intent;
        // Only "commentvoucher" gets the type suffix, which matches the filter selectBaseInfo
        // registers for that type.
        if (viewType.equals("commentvoucher")) {
            String action = String.format("%s.%s", EDITBROADCAST_ACTION, viewType);
            intent = new Intent(action);
        } else {
            intent = new Intent(EDITBROADCAST_ACTION);
        }

        // setPackage limits delivery to this app, which lets the broadcast reach a receiver
        // registered as not exported.
        intent.setPackage(mContext.getPackageName());
        intent.putExtra("result", result);
        intent.putExtra("resultcode", RESULT_OK);
        mContext.sendBroadcast(intent);
    }
    //endregion

    //region 注销广播 => unRegistBroadcast
    public static void unRegistBroadcast(Context context, String viewType) {
        Intent intent;

        if (viewType.equals("commentvoucher")) {
            String action = String.format("%s.%s", EDITBROADCAST_ACTION, viewType);
            intent = new Intent(action);
        } else {
            intent = new Intent(EDITBROADCAST_ACTION);
        }

        intent.setPackage(context.getPackageName());
        intent.putExtra("resultcode", RESULT_CLOSE);
        context.sendBroadcast(intent);
    }
    //endregion

    public WLBRowByEditSelector(Context context) {
        // Each shorter constructor chains to the four-argument form with null attributes and zero
        // style values.
        this(context,null);
    }

    public WLBRowByEditSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByEditSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WLBRowByEditSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void afterSelectBaseInfo(Intent intent) {
        // Only "commentvoucher" results are applied. The "result" extra must be an ACommentModel,
        // whose full name becomes the row's value and is passed to mListener when one is set.
        if (mSelectorType.equals("commentvoucher")) {
            ACommentModel mode = (ACommentModel) intent.getExtras().getSerializable("result");
            setValue(mode.getFullname());

            if(mListener != null)
                mListener.afterTextChanged(mode.getFullname());
        }
    }

    @Override
    protected void selectOnClick() {
        super.selectOnClick();

        selectBaseInfo();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a receiver still waiting when the row leaves the window; the exception for one
        // that is not registered is ignored.
        try { mContext.unregisterReceiver(selectReceiver); } catch (Exception e) { }
        super.onDetachedFromWindow();
    }

    private void selectBaseInfo() {
        if(StringUtils.isNullOrEmpty(mSelectorType))
            return;

        String selectAction = String.format("%s.%s", EDITBROADCAST_ACTION, mSelectorType);
        IntentFilter filter = new IntentFilter(selectAction);
        try { mContext.unregisterReceiver(selectReceiver); } catch (Exception e) { }
        try {
            // With this row's own receiver (still registered if its picker was backed out of)
            // dropped above, a close broadcast on the same action makes only another row left
            // waiting on it unregister without applying a value (a broadcast reaches the receivers
            // registered when it is sent), so the row tapped last takes the next result.
            unRegistBroadcast(mContext, mSelectorType);
        } catch (Exception e) {

        }

        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // arrive; earlier versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(selectReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(selectReceiver, filter);
        }
        // mContext must be an Activity here, as it is cast to one to open the picker.
        if (mSelectorType.equals("commentvoucher"))
            VoucherCommentActivity.GetTCToReturn((Activity) mContext);
    }
}
