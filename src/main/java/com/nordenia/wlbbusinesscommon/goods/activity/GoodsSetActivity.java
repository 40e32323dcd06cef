/*
 * Lets the user flip goods display settings held in AppSetting and uploads them through
 * AppSetting.uploadSet only when they changed. onCreate snapshots the settings as JSON, wires five
 * switch images to onClick, and paints them from the current values via bindDateToView. Each click
 * flips a stored "0"/"1" value and swaps the switch drawable at once. Leaving by back or home runs
 * upLoadSetting, which either closes at once or uploads first, with mIsUploading blocking a second
 * exit while a request is pending.
 */
package com.nordenia.wlbbusinesscommon.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.utils.ToastUtils;

import org.json.JSONObject;

/**
 * @Description 商品设置
 */
public class GoodsSetActivity extends ActivitySupportParent implements View.OnClickListener {

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, GoodsSetActivity.class);
        context.startActivity(intent);
    }

    /**
     * Switch images, one per setting; the type switch drives two settings, standard and type,
     * together.
     */
    private ImageView switchButton_visiable_goods_zero, switchButton_visiable_goods_number,
            switchButton_visiable_goods_type/*显示商品型号规格*/, switchButton_visiable_goods_auxiliaryquantity/*显示辅助数量*/,
            switchButton_visiable_goods_numberofsubunits;
    /**
     * Settings JSON taken in onCreate before bindDateToView; upLoadSetting compares against it to
     * tell whether anything changed.
     */
    private String mSettingInfo;
    /**
     * True while an upload is pending; back and home presses are ignored until a callback clears
     * it.
     */
    private boolean mIsUploading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_set);
        getActionBar().setTitle("设置");

        mSettingInfo = AppSetting.getAppSetting().systemSettingToJson();

        switchButton_visiable_goods_zero = findViewById(R.id.switchButton_visiable_goods_zero);
        switchButton_visiable_goods_number = findViewById(R.id.switchButton_visiable_goods_number);
        switchButton_visiable_goods_type = findViewById(R.id.switchButton_visiable_goods_type);
        switchButton_visiable_goods_auxiliaryquantity = findViewById(R.id.switchButton_visiable_goods_auxiliaryquantity);
        switchButton_visiable_goods_numberofsubunits = findViewById(R.id.switchButton_visiable_goods_numberofsubunits);

        switchButton_visiable_goods_zero.setOnClickListener(this);
        switchButton_visiable_goods_number.setOnClickListener(this);
        switchButton_visiable_goods_type.setOnClickListener(this);
        switchButton_visiable_goods_auxiliaryquantity.setOnClickListener(this);
        switchButton_visiable_goods_numberofsubunits.setOnClickListener(this);

        bindDateToView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.switchButton_visiable_goods_zero) {
            onClickItemView(switchButton_visiable_goods_zero, "hasemptystock", AppSetting.getAppSetting().get("hasemptystock"));
        } else if (v.getId() == R.id.switchButton_visiable_goods_number) {
            onClickItemView(switchButton_visiable_goods_number, "pusercode", AppSetting.getAppSetting().get("pusercode"));
        } else if (v.getId() == R.id.switchButton_visiable_goods_type) {
            // Each key is flipped from its own current value, so the two stay equal only because
            // bindDateToView forces both to "0" when either is "0".
            onClickItemView(switchButton_visiable_goods_type, "standard", AppSetting.getAppSetting().get("standard"));
            onClickItemView(switchButton_visiable_goods_type, "type", AppSetting.getAppSetting().get("type"));
        } else if (v.getId() == R.id.switchButton_visiable_goods_auxiliaryquantity) {
            onClickItemView(switchButton_visiable_goods_auxiliaryquantity, "qtyother", AppSetting.getAppSetting().get("qtyother"));
        } else if (v.getId() == R.id.switchButton_visiable_goods_numberofsubunits) {
            onClickItemView(switchButton_visiable_goods_numberofsubunits, "qtyauxiliary", AppSetting.getAppSetting().get("qtyauxiliary"));
        }
    }

    private void onClickItemView(ImageView imageView, String key, String val) {
        // A missing key, or any value other than "0" or "1", leaves both the setting and the image
        // untouched.
        if (val == null) return;

        switch (val) {
            case "1": {
                // Example: a stored "1" becomes "0" and the off drawable is shown; the change
                // stays local until upLoadSetting runs.
                AppSetting.getAppSetting().setSystemSetting(key, "0");
                Glide.with(this).load(R.drawable.wlb_switch_off).into(imageView);
                break;
            }
            case "0": {
                AppSetting.getAppSetting().setSystemSetting(key, "1");
                Glide.with(this).load(R.drawable.wlb_switch_on).into(imageView);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super here; upLoadSetting decides whether and when the screen closes.
        if (!mIsUploading) {
            upLoadSetting();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (!mIsUploading) {
                upLoadSetting();
            }
        }
        // Returns true for every item, so any other menu item counts as handled and does nothing.
        return true;
    }

    private void upLoadSetting() {
        // Unchanged settings close the screen without a request. Because the snapshot predates
        // bindDateToView, forcing standard and type to "0" there counts as a change and leads to
        // an upload.
        if (mSettingInfo != null && mSettingInfo.equals(AppSetting.getAppSetting().systemSettingToJson())) {
            super.onBackPressed();
            return;
        }

        mIsUploading = true;
        AppSetting.uploadSet(this, new AppSetting.Callback() {
            @Override
            public void onSuccess(int state, String recode, String remsg, JSONObject entity) {
                // The later setResult(33) replaces RESULT_OK, so the caller receives 33 as the
                // result code.
                setResult(RESULT_OK);

                ToastUtils.getInstance().show(GoodsSetActivity.this, getString(R.string.setting_success));
                mIsUploading = false;

                setResult(33);
                finish();
            }

            @Override
            public void onCodeLessZero(int recode, String remsg) {
                ToastUtils.getInstance().show(GoodsSetActivity.this, remsg);
                // Closes the screen after showing the returned message, without setting a result.
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.getInstance().show(GoodsSetActivity.this, "设置失败");
                // The screen stays open with the flag cleared, so another back press retries the
                // upload.
                mIsUploading = false;
            }
        });
    }

    private void setItemView(ImageView imageView, String value) {
        // Only paints the image; unlike onClickItemView it never writes to AppSetting, and null or
        // unknown values leave the image as laid out.
        if (value == null) return;

        switch (value) {
            case "0": {
                Glide.with(this).load(R.drawable.wlb_switch_off).into(imageView);
                break;
            }
            case "1": {
                Glide.with(this).load(R.drawable.wlb_switch_on).into(imageView);
                break;
            }
        }
    }

    private void bindDateToView() {
        setItemView(switchButton_visiable_goods_zero, AppSetting.getAppSetting().getHasemptystock());
        setItemView(switchButton_visiable_goods_number, AppSetting.getAppSetting().getPuserCode());

        // The shared switch shows on only if neither standard nor type is "0"; otherwise both are
        // stored as "0" so later clicks flip them in step.
        if (AppSetting.getAppSetting().get("standard").equals("0") || AppSetting.getAppSetting().get("type").equals("0")) {
            AppSetting.getAppSetting().setSystemSetting("standard", "0");
            AppSetting.getAppSetting().setSystemSetting("type", "0");
            Glide.with(this).load(R.drawable.wlb_switch_off).into(switchButton_visiable_goods_type);
        } else {
            Glide.with(this).load(R.drawable.wlb_switch_on).into(switchButton_visiable_goods_type);
        }

        setItemView(switchButton_visiable_goods_auxiliaryquantity, AppSetting.getAppSetting().getQtyother());
        setItemView(switchButton_visiable_goods_numberofsubunits, AppSetting.getAppSetting().getQtyauxiliary());
    }
}
