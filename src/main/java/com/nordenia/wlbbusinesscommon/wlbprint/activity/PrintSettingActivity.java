/*
 * Lets the user switch four print options on or off, and sends any change to the server when the
 * screen is left. onCreate takes a JSON snapshot of AppSetting's system settings, then initView
 * binds each switch image and draws it from the current value. Each tap flips one value in
 * AppSetting through onClickItemView and redraws its image. The back key and the action-bar home
 * button both go through upLoadSetting. It closes at once when the JSON still matches the
 * snapshot; otherwise it uploads and closes after success.
 */
package com.nordenia.wlbbusinesscommon.wlbprint.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.utils.ToastUtils;

import org.json.JSONObject;

public class PrintSettingActivity extends ActivitySupportParent implements View.OnClickListener {

    private ImageView mImgBarCode;
    private ImageView mImgSn;
    private ImageView mImgBlockNo;
    private ImageView mImgProDate;
    private LinearLayout mLinearbarCode;
    private LinearLayout mLinearSn;
    private LinearLayout mLinearBlockNo;
    private LinearLayout mLinearProdate;
    /**
     * JSON of the system settings, captured once in onCreate; upLoadSetting compares the current
     * JSON with it to decide whether anything changed.
     */
    private String mSettingInfo;
    /**
     * Set before the upload starts and cleared on success or failure, so repeated back or home
     * presses during a pending request start no second upload.
     */
    private boolean mIsUploading = false;

    /**
     * Started for a result: the caller gets RESULT_OK only when an upload succeeded. Closing with
     * no changes goes through the default back handling and sets no result here.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PrintSettingActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_setting);
        getActionBar().setTitle("打印设置");
        // Taken before any switch can be tapped, since every later tap edits the same AppSetting
        // that the snapshot came from.
        mSettingInfo = AppSetting.getAppSetting().systemSettingToJson();
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int i = item.getItemId();
        // Home goes through the same change check and upload as the back key; the super call still
        // runs afterwards.
        if (i == android.R.id.home) {
            if (!mIsUploading) {
                upLoadSetting();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    protected void initView() {
        mLinearSn = (LinearLayout) findViewById(R.id.linear_sn);
        mLinearbarCode = (LinearLayout) findViewById(R.id.linear_barCode);
        mLinearBlockNo = (LinearLayout) findViewById(R.id.linear_block_bo);
        mLinearProdate = (LinearLayout) findViewById(R.id.linear_pro_date);
        mImgBarCode = (ImageView) findViewById(R.id.img_barcode);
        mImgBarCode.setOnClickListener(this);
        mImgSn = (ImageView) findViewById(R.id.img_sn);
        mImgSn.setOnClickListener(this);
        mImgBlockNo = (ImageView) findViewById(R.id.img_block_no);
        mImgBlockNo.setOnClickListener(this);
        mImgProDate = (ImageView) findViewById(R.id.img_pro_date);
        mImgProDate.setOnClickListener(this);
        // Images start from the stored values; a value that is neither "1" nor "0" keeps the image
        // from the layout.
        setItemView(mImgBarCode, AppSetting.getAppSetting().getBarCode());
        setItemView(mImgSn, AppSetting.getAppSetting().getSn());
        setItemView(mImgBlockNo, AppSetting.getAppSetting().getBlockNo());
        setItemView(mImgProDate, AppSetting.getAppSetting().getProDate());
    }

    @Override
    public void onBackPressed() {
        if (!mIsUploading) {
            upLoadSetting();
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch passes the value read from AppSetting at tap time rather than a cached copy,
        // plus the key under which the flipped value is stored.
        if (view.getId() == R.id.img_barcode) {
            onClickItemView(mImgBarCode, "barcode", AppSetting.getAppSetting().getBarCode());
        }

        if (view.getId() == R.id.img_sn) {
            onClickItemView(mImgSn, "sn", AppSetting.getAppSetting().getSn());
        }

        if (view.getId() == R.id.img_block_no) {
            onClickItemView(mImgBlockNo, "blockno", AppSetting.getAppSetting().getBlockNo());
        }

        if (view.getId() == R.id.img_pro_date) {
            onClickItemView(mImgProDate, "prodate", AppSetting.getAppSetting().getProDate());
        }
    }

    /**
     * Draws the on image for "1" and the off image for "0"; null or any other string draws
     * nothing.
     */
    private void setItemView(ImageView view, String s) {

        if (s != null) {
            switch (s) {
                case "1":
                    Glide.with(PrintSettingActivity.this).load(R.drawable.wlb_switch_on).into(view);
                    break;
                case "0":
                    Glide.with(PrintSettingActivity.this).load(R.drawable.wlb_switch_off).into(view);
                    break;
            }
        }
    }

    /**
     * Flips a stored switch; null or empty counts as "0", so a first tap on an unset option stores
     * "1" and shows on. Example: value "1" stores "0" under the key and shows off. Any other value
     * changes nothing.
     */
    private void onClickItemView(ImageView view, String key, String value) {
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        switch (value) {
            case "1":
                AppSetting.getAppSetting().setSystemSetting(key, "0");
                Glide.with(PrintSettingActivity.this).load(R.drawable.wlb_switch_off).into(view);
                break;
            case "0":
                AppSetting.getAppSetting().setSystemSetting(key, "1");
                Glide.with(PrintSettingActivity.this).load(R.drawable.wlb_switch_on).into(view);
                break;
        }
    }

    /**
     * 上傳設置数据
     */
    private void upLoadSetting() {
        // Unchanged settings (current JSON equal to the snapshot) skip the upload and close
        // through the default back handling; a null snapshot always counts as changed.
        if (!(mSettingInfo != null && mSettingInfo.equals(AppSetting.getAppSetting().systemSettingToJson()))) {
            mIsUploading = true;
            AppSetting.uploadSet(this, new AppSetting.Callback() {
                @Override
                public void onCodeLessZero(int code, String msg) {
                    // A negative response code shows the server message and closes without
                    // RESULT_OK; mIsUploading stays true.
                    ToastUtils.getInstance().show(PrintSettingActivity.this, msg);
                    finish();
                }

                @Override
                public void onSuccess(int code, String newTime, String msg, JSONObject object) {
                    setResult(RESULT_OK);
                    ToastUtils.getInstance().show(PrintSettingActivity.this, getString(R.string.setting_success));
                    mIsUploading = false;
                    finish();
                }

                @Override
                public void onFailure(Exception ex) {
                    ToastUtils.getInstance().show(PrintSettingActivity.this, "设置失败");
                    mIsUploading = false;
                }
            });

        } else {
            super.onBackPressed();
        }
    }
}
