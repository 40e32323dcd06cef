/*
 * Lets the user switch notification sound and vibration, writing each change into AppSetting at
 * once and sending the settings to the server only when the screen is left. onCreate takes a JSON
 * snapshot of the settings before anything changes, and the checkbox listener stores "1" or "0".
 * upLoadSetting, reached from both the back key and the home button, compares the current JSON
 * with that snapshot to decide whether to post, and it is the only place that closes the screen.
 */
package com.nordenia.business.set;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.telvolia.core.network.LiteHttp;

import org.json.JSONObject;

/**
 * 消息通知Activity
 */

public class NotificationActivity extends ActivitySupportParent implements CompoundButton.OnCheckedChangeListener{
    //声音开关
    private CheckBox mSwitchVoice;
    //振动开关
    private CheckBox mSwitchShoke;
    //改变前页面设置信息
    private String mBeforeSettingInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_notification);
        this.setTitle(getResources().getString(R.string.notification));
        // The snapshot must be taken before bindDataToView and before any user change, because
        // upLoadSetting treats equality with it as nothing to send.
        mBeforeSettingInfo = AppSetting.getAppSetting().noticeSettingToJson();
        mSwitchVoice = (CheckBox) findViewById(R.id.switch_voice);
        mSwitchShoke = (CheckBox) findViewById(R.id.switch_shake);
        // Listeners are attached before bindDataToView, so a setChecked that flips a box also runs
        // onCheckedChanged, which writes the same stored value back and leaves the JSON unchanged.
        mSwitchShoke.setOnCheckedChangeListener(this);
        mSwitchVoice.setOnCheckedChangeListener(this);
        bindDataToView();
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after the framework has restored the checkboxes' saved state, so re-binding lets
        // AppSetting, not the restored view state, decide what is checked.
        bindDataToView();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.switch_voice:
                if(isChecked){
                    AppSetting.getAppSetting().setVoice("1");
                }else{
                    AppSetting.getAppSetting().setVoice("0");
                }
                break;
            case R.id.switch_shake:
                if(isChecked){
                    AppSetting.getAppSetting().setShock("1");
                }else{
                    AppSetting.getAppSetting().setShock("0");
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            upLoadSetting();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called here; upLoadSetting closes the screen itself, possibly only after
        // the network reply arrives.
        upLoadSetting();
    }

    private void upLoadSetting(){
        // With a null snapshot the comparison is skipped and the settings are posted every time.
        // Both the success and the failure callback below close the screen, so a failed upload
        // still leaves it.
        if(mBeforeSettingInfo != null && mBeforeSettingInfo.equals(AppSetting.getAppSetting().noticeSettingToJson())){
            super.onBackPressed();
            return;
        }
        LiteHttp.with(this)
                .erpServer()
                .method("usermsgset")
                .requestParams("json",AppSetting.getAppSetting().noticeSettingToJson())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject jsonObject) {
                        ToastUtil.showMessage(NotificationActivity.this, NotificationActivity.this.getString(R.string.setting_success));
                        NotificationActivity.super.onBackPressed();
                    }
                })
                .errorMsg(getString(R.string.setting_error))
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        NotificationActivity.super.onBackPressed();
                    }
                })
                .post();
    }

    private void bindDataToView(){
        String voiceValue = AppSetting.getAppSetting().getVoice();
        String shockValue = AppSetting.getAppSetting().getShock();
        // A null value, or one other than "1" or "0", leaves the checkbox in whatever state it
        // already has.
        if(voiceValue!=null){
            if(voiceValue.equals("1")){
                mSwitchVoice.setChecked(true);
            }else if(voiceValue.equals("0")){
                mSwitchVoice.setChecked(false);
            }
        }
        if(shockValue!=null){
            if(shockValue.equals("1")){
                mSwitchShoke.setChecked(true);
            }else if(shockValue.equals("0")){
                mSwitchShoke.setChecked(false);
            }
        }
    }
}
