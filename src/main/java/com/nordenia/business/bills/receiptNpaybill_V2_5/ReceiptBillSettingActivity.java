/*
 * Settings screen for one switch: whether the unsettled amount is turned into a receivable, or,
 * for a pay bill, the unallocated amount into a payable. toSetting opens it for a result with the
 * current value and bill type. Every flip of the switch writes "1" or "0" into the shared
 * AppSetting at once. Leaving by back or home runs upLoadSetting. It closes directly if the switch
 * is back at its starting value; otherwise it uploads, closes on success and restores the starting
 * value on any error.
 */
package com.nordenia.business.bills.receiptNpaybill_V2_5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 收付款单/收款单（/行业） 设置页面
 */

public class ReceiptBillSettingActivity extends BaseModelActivity {

    private Switch arSwith;
    /**
     * Value the screen opened with; it is never changed afterwards and is the baseline that
     * upLoadSetting compares with and that errors restore.
     */
    private boolean notsettletoar = true;
    private boolean isPayBill = false;
    private String mSettingInfo;
    /**
     * True while an upload is pending; back and home presses do nothing until a callback clears
     * it, so a change is not sent twice at once.
     */
    private boolean mIsUploading = false;

    /**
     * Callers match TO_RECEIPT_SETTING. finish always returns RESULT_OK.
     */
    public static void toSetting(Activity activity, boolean notsettletoar, boolean isPaybill) {
        Intent intent = new Intent(activity, ReceiptBillSettingActivity.class);
        intent.putExtra("notsettletoar", notsettletoar);
        intent.putExtra("ispaybill", isPaybill);
        activity.startActivityForResult(intent, ConstResult.TO_RECEIPT_SETTING);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_receipt_bill_setting);
        // The layout is set before super.onCreate so the views exist when the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState);
        setTitle("设置");
        mSettingInfo = AppSetting.getAppSetting().systemSettingToJson();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getPageParam() {
        // Missing extras fall back to the same defaults as the fields: switch on, receipt bill.
        notsettletoar = getIntent().getBooleanExtra("notsettletoar", true);
        isPayBill = getIntent().getBooleanExtra("ispaybill", false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        arSwith = (Switch) findViewById(R.id.receipt_setting_swith);
        arSwith.setChecked(notsettletoar);


        if (isPayBill) {
            //如果是付款单,把未结算标签设置为：未分配金额转应付
            TextView tvSetting = (TextView) findViewById(R.id.receipt_setting_tvLabel);
            tvSetting.setText("未分配金额转应付");
        }

        arSwith.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A pay bill writes the AP setting and a receipt bill writes the AR setting,
                // stored as "1" or "0". notsettletoar keeps the value the screen opened with, so
                // upLoadSetting can tell whether the switch changed.
                if (isPayBill)
                    AppSetting.getAppSetting().setNotSettleToAp(b ? "1" : "0");
                else
                    AppSetting.getAppSetting().setNotSettleToAr(b ? "1" : "0");
            }
        });

    }


    @Override
    protected void personalMethod() {

    }

    @Override
    public void onBackPressed() {
        if (!mIsUploading)
            upLoadSetting();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (!mIsUploading)
                upLoadSetting();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 上传配置信息到后台
     */
    private void upLoadSetting() {
        // If the switch matches its starting value, nothing is uploaded and the normal back
        // handling runs.
        if (notsettletoar == arSwith.isChecked()) {
            super.onBackPressed();
            return;
        }

        mIsUploading = true;
        AppSetting.uploadSet(this, new AppSetting.Callback() {
            @Override
            public void onCodeLessZero(int code, String msg) {
                ToastUtils.getInstance().show(ReceiptBillSettingActivity.this, msg);
                // setChecked fires the switch listener when the state differs, which also writes
                // the starting value back into AppSetting.
                arSwith.setChecked(notsettletoar);
                mIsUploading = false;
            }

            @Override
            public void onSuccess(int code, String msg, String data, JSONObject jsonObject) {
                // The flag is cleared before finish, whose override sets the result and shows the
                // success toast.
                mIsUploading = false;
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.getInstance().show(ReceiptBillSettingActivity.this, "设置失败");
                // AppSetting is restored explicitly here, and resetting the switch below then
                // makes the listener write the same value again.
                if (isPayBill)
                    AppSetting.getAppSetting().setNotSettleToAp(notsettletoar ? "1" : "0");
                else
                    AppSetting.getAppSetting().setNotSettleToAr(notsettletoar ? "1" : "0");
                arSwith.setChecked(notsettletoar);
                mIsUploading = false;
            }
        });

    }


    @Override
    public void finish() {
        setResult(RESULT_OK);
        ToastUtils.getInstance().show(this, getString(com.nordenia.wlbgmpadp.R.string.setting_success));
        super.finish();
    }
}
