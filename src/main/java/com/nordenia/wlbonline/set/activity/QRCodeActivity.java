/*
 * Lets the user choose the default WeChat and Alipay collection accounts, clear either one with a
 * long press, and pick a QR image for each after the camera and storage permissions are granted. A
 * tap records the channel in mSetWeixinId and opens the account selector. onActivityResult then
 * stores the chosen id and full name under that channel's keys and refuses an account already used
 * by the other channel. Each payment-setting write goes through appConfigSetValueInstance, which
 * marks the shared change flag. On leaving, settings are uploaded only when that flag is "true",
 * and the page closes after the server replies.
 */
package com.nordenia.wlbonline.set.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbdialog.DialogHelper;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.activity.AttachmentChooseActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.json.JSONObject;

@BaiduStatistics(value = "我的->更多设置->收款码默认页面")
public class QRCodeActivity extends BaseModelActivity {
    private LinearLayout mLinearQrCode;
    private LinearLayout mLinearWeixin;
    private LinearLayout mLinearAlipay;
    private ImageView mImgWeixin;
    private ImageView mImgAlipay;
    private TextView mTxtAlipayPayItem;
    private TextView mTxtWeixinPayItem;

    /**
     * Set before the upload starts and cleared only if the upload fails. Once leaving has begun,
     * further back and Up presses are ignored until the delayed close.
     */
    private boolean mIsUploading = false;
    /**
     * True when the WeChat row was tapped last and false for Alipay; onActivityResult reads it to
     * pick the channel, and it is saved in the instance state so a recreated page still knows.
     */
    private boolean mSetWeixinId = false;
    public static final String SET_WEIXIN_ID = "set_weixin_id";

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, QRCodeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset on each open, so leaving without any change closes the page without uploading.
        AppConfig.getAppParams().setValueWithoutApply("systemsettingactivityischange", "false")
                .apply();
        getActionBar().setTitle("收款码默认");
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_qr_code);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mLinearQrCode = findViewById(R.id.linear_qr_code);

        mLinearWeixin = findViewById(R.id.linear_weixin);
        mLinearWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the selector opens, because the result arrives later in
                // onActivityResult.
                mSetWeixinId = true;
                BaseInfoCommon.baseAtypeInfo(QRCodeActivity.this);
            }
        });
        mLinearWeixin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Deletion is offered only when a WeChat account is stored; returning true
                // consumes the long press so the tap listener does not also fire.
                String weixin = ConfigComm.weiXin();
                if (weixin != null && !weixin.equals("")) {
                    DialogHelper.showTwoBtnDiaog(mContext,
                            "", getString(com.zalderex.R.string.query_delete),
                            new NormalDialog.DialogButtonOnClick() {
                                @Override
                                public void onButtonClick(NormalDialog dialog, View view) {
                                    // Clears both the id and the full name and marks the change
                                    // flag, so the cleared value is uploaded on leaving.
                                    appConfigSetValueInstance().setValueWithoutApply("user_weixin", "")
                                            .setValueWithoutApply("user_weixinfullname", "")
                                            .apply();
                                    mTxtWeixinPayItem.setText("");
                                }
                            }, null);
                }
                return true;
            }
        });
        mLinearAlipay = findViewById(R.id.linear_alipay);
        mLinearAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetWeixinId = false;
                BaseInfoCommon.baseAtypeInfo(QRCodeActivity.this);
            }
        });
        mLinearAlipay.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Same rule as the WeChat row: deletion is offered only when an Alipay account is
                // stored, and the long press is always consumed.
                String alipay = ConfigComm.aliPay();
                if (alipay != null && !alipay.equals("")) {
                    DialogHelper.showTwoBtnDiaog(mContext,
                            "", getString(com.zalderex.R.string.query_delete),
                            new NormalDialog.DialogButtonOnClick() {
                                @Override
                                public void onButtonClick(NormalDialog dialog, View view) {
                                    appConfigSetValueInstance().setValueWithoutApply("user_alipay", "")
                                            .setValueWithoutApply("user_alipayfullname", "")
                                            .apply();
                                    mTxtAlipayPayItem.setText("");
                                }
                            }, null);
                }
                return true;
            }
        });
        mImgWeixin = findViewById(R.id.img_weixin_qrcode);
        mImgAlipay = findViewById(R.id.img_alipay_qrcode);
        mImgWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The image chooser opens only from the granted callback; a denial shows a toast
                // and changes nothing.
                XXPermissions.with(mContext).permission("android.permission.CAMERA")
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE").request (new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        chooseWeixinQrCode();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        WLBToast.showToast(mContext, getString(com.zalderex.R.string.no_promissions));
                    }
                });
            }
        });
        mImgAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                XXPermissions.with(mContext).permission("android.permission.CAMERA")
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE").request (new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        chooseAlipayQrCode();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        WLBToast.showToast(mContext, getString(com.zalderex.R.string.no_promissions));
                    }
                });
            }
        });


        mTxtAlipayPayItem = findViewById(R.id.txt_alipay_pay_item);
        mTxtWeixinPayItem = findViewById(R.id.txt_weixin_pay_item);


    }

    /**
     * Sets the change flag to "true" and persists it, then returns the shared config object so
     * callers can chain their own writes and apply them.
     */
    private AppConfig appConfigSetValueInstance() {
        AppConfig.getAppParams().setValueWithoutApply("systemsettingactivityischange", "true")
                .apply();
        return AppConfig.getAppParams();
    }

    private void chooseWeixinQrCode() {
        AttachmentChooseActivity.selectWeixinCode(this);
    }

    private void chooseAlipayQrCode() {
        AttachmentChooseActivity.selectAlipayCode(this);
    }


    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initData() {
        // A null name leaves the text view with its layout default.
        String payItem = ConfigComm.aliPayFullName();
        String weixinPayItem = ConfigComm.weiXinFullName();
        if (payItem != null) {
            mTxtAlipayPayItem.setText(payItem);
        }
        if (weixinPayItem != null) {
            mTxtWeixinPayItem.setText(weixinPayItem);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SET_WEIXIN_ID, mSetWeixinId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the channel flag saved in onSaveInstanceState, so a result that arrives after
        // recreation updates the right row.
        mSetWeixinId = savedInstanceState.getBoolean(SET_WEIXIN_ID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the account-selector request is handled, and only with RESULT_OK; a cancelled
        // selection leaves everything unchanged.
        switch (requestCode) {
            case ConstResult.TO_SELECT_ATYPE:
                if (resultCode == RESULT_OK) {
                    BaseInfoModel baseInfoModel = (BaseInfoModel) data.getSerializableExtra("result");
                    if (mSetWeixinId) {
                        String typeId = baseInfoModel.getTypeid();
                        // Refuses an account already stored for the other channel without touching
                        // the text or config; for example, if Alipay holds "A1", picking "A1" for
                        // WeChat only shows a toast.
                        if (typeId != null && typeId.equals(ConfigComm.aliPay())) {
                            WLBToast.showToast(this, getString(com.zalderex.R.string.weixin_zfb_not_same));
                            return;
                        }
                        mTxtWeixinPayItem.setText(baseInfoModel.getFullname());
                        appConfigSetValueInstance().setValueWithoutApply("user_weixin", baseInfoModel.getTypeid())
                                .setValueWithoutApply("user_weixinfullname", baseInfoModel.getFullname())
                                .apply();
                    } else {
                        String typeId = baseInfoModel.getTypeid();
                        if (typeId != null && typeId.equals(ConfigComm.weiXin())) {
                            WLBToast.showToast(this, getString(com.zalderex.R.string.weixin_zfb_not_same));
                            return;
                        }
                        mTxtAlipayPayItem.setText(baseInfoModel.getFullname());
                        appConfigSetValueInstance().setValueWithoutApply("user_alipay", baseInfoModel.getTypeid())
                                .setValueWithoutApply("user_alipayfullname", baseInfoModel.getFullname())
                                .apply();
                    }
                }
                break;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item; Up is ignored while an upload is running.
        switch (item.getItemId()) {

            case android.R.id.home:
                if (mIsUploading) {
                    break;
                }
                upLoadSetting();
                break;

        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mIsUploading)
            return;
        upLoadSetting();
    }

    private void upLoadSetting() {
        // Boolean.valueOf gives false for null and for anything other than "true" (case ignored),
        // so an unchanged or unset flag closes the page at once.
        if (Boolean.valueOf(AppConfig.getAppParams().getValue("systemsettingactivityischange")) == false) {
            super.onBackPressed();
            return;
        }
        // Set before the request, so back and Up presses made during the upload are ignored.
        mIsUploading = true;
        AppConfig.uploadUserSet(this, AppConfig.getAppParams().getConfigMapBySysAndUser(true), new AppConfig.Callback() {
            @Override
            public void onCodeLessZero(int code, String msg) {
                // Stays true, so the page cannot be left a second time before the delayed close.
                mIsUploading = true;
                WLBToast.showToast(QRCodeActivity.this, msg);
                // Posted through a view so the close runs on the main thread 800 ms later, after
                // the toast has appeared.
                mLinearQrCode.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Calls the superclass directly, because this class's onBackPressed would
                        // ignore the press while mIsUploading is true.
                        QRCodeActivity.super.onBackPressed();
                    }
                }, 800);
            }

            @Override
            public void onSuccess(int code, String msg, String data, JSONObject Ret) {
                // A successful upload shows a confirmation and closes after the same 800 ms delay
                // as the negative-code path.
                WLBToast.showToast(QRCodeActivity.this, getString(R.string.setting_success));
                mIsUploading = true;
                mLinearQrCode.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        QRCodeActivity.super.onBackPressed();
                    }
                }, 800);
            }

            @Override
            public void onFailure(final Exception e) {
                // The page stays open with the change flag still set, so leaving again retries.
                mIsUploading = false;
                // Falls back to toString() when the exception has no message, so the toast is
                // never blank.
                WLBToast.showToast(QRCodeActivity.this,
                        e.getMessage() != null ? e.getMessage() : e.toString());
            }
        });
    }

    @Override
    protected void personalMethod() {

    }
}
