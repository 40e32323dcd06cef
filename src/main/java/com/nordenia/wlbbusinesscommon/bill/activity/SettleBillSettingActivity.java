/*
 * Edits one switch that controls whether an unallocated amount is carried to receivables or, for
 * pay bills, to payables. getPageParam reads the starting switch state and the bill type. initView
 * applies them and relabels the switch for pay bills. Each toggle is saved at once through
 * ConfigComm as "1" or "0", to the AP setting or the AR setting depending on isPayBill. finish
 * shows a success toast only if the switch was toggled, and always returns RESULT_OK without
 * extras, so the caller has to read the saved configuration itself.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBChange;

/**
 * @Description:应收应付设置(SettleBill)
 */
public class SettleBillSettingActivity extends BaseModelActivity {

    /**
     * A custom switch view whose inner checkBox carries the change listener.
     */
    private WLBChange arapChange;
    //设置参数-未分配金额是否转应收、应付
    private boolean notsettletoar = true;

    /**
     * When true, the switch saves the payable setting instead of the receivable one.
     */
    private boolean isPayBill = false;

    //设置是否修改了
    private boolean settingIsModify = false;

    /**
     * Request code TO_RECEIPT_SETTING is fixed, so callers must match it in onActivityResult. An absent
     * notsettletoar extra is read as true.
     */
    public static void toSetting(Activity activity, boolean notsettletoar,boolean ispaybill) {
        Intent intent = new Intent(activity, SettleBillSettingActivity.class);
        intent.putExtra("notsettletoar", notsettletoar);
        intent.putExtra("ispaybill", ispaybill);
        activity.startActivityForResult(intent, ConstResult.TO_RECEIPT_SETTING);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("设置");

    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_settle_bill_setting);
    }

    @Override
    protected void personalMethod() {

    }

    @Override
    protected void getPageParam() {
        // A missing extra defaults to true for the switch and to false for the pay-bill flag.
        notsettletoar =  getIntent().getBooleanExtra("notsettletoar", true);
        isPayBill = getIntent().getBooleanExtra("ispaybill", false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        arapChange = (WLBChange) findViewById(R.id.receipt_setting_swith);
        // The initial state is set before the listener is attached, so setting it here does not
        // count as a modification.
        arapChange.setChecked(notsettletoar);
        if (isPayBill)
        ((TextView)findViewById(R.id.receipt_setting_tvLabel)).setText("未分配金额转应付");
        arapChange.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                settingIsModify = true;
                // The field is updated but not returned to the caller, because finish sends no
                // extras.
                notsettletoar = b;
                if (isPayBill) {
                    // The value is saved immediately, so leaving the screen by any route keeps the
                    // change without a separate save step.
                    ConfigComm.setnotSettleToAp(SettleBillSettingActivity.this, (b ? "1" : "0"));
                } else {
                    ConfigComm.setnotSettleToAr(SettleBillSettingActivity.this, (b ? "1" : "0"));
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        if (settingIsModify){//设置过配置则直接提示成功
            WLBToast.showToast(mContext, getString(R.string.setting_success));
        }
        // RESULT_OK is set even when nothing was changed.
        setResult(RESULT_OK);
        super.finish();
    }

}
