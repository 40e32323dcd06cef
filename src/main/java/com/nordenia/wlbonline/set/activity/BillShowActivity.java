/*
 * Settings page with two entries that open the product tag page and the bill item setting page. On
 * creation it resets the shared "systemsettingactivityischange" flag to false. Leaving through Up
 * or back goes through upLoadSetting, which here just runs the default back action. mIsUploading
 * is never set to true in this class, so both paths always close the page.
 */
package com.nordenia.wlbonline.set.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.set.ProductTagActivity;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.activity.BillItemActivity;

public class BillShowActivity extends BaseModelActivity implements View.OnClickListener {
    private LinearLayout mLinearProductTag;
    private LinearLayout mTxtBillItemSetting;

    private boolean mIsUploading = false;


    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BillShowActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag is written and then persisted with apply().
        AppConfig.getAppParams().setValueWithoutApply("systemsettingactivityischange", "false")
                .apply();
        getActionBar().setTitle("单据显示");
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_bill_show);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mLinearProductTag = findViewById(R.id.linear_product_tag);
        mLinearProductTag.setOnClickListener(this);

        mTxtBillItemSetting = findViewById(R.id.linear_bill_item_setting);
        mTxtBillItemSetting.setOnClickListener(this);


    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void personalMethod() {

    }

    @Override
    public void onClick(View v) {
        // The first intent is replaced in each branch; a click on any other view starts nothing.
        Intent intent = new Intent();
        int id = v.getId();
        if (id == R.id.linear_product_tag) {//商品附加标签
            intent = new Intent(this, ProductTagActivity.class);
            startActivity(intent);
        } else if (id == R.id.linear_bill_item_setting) {//单据条目设置
            intent = new Intent(this, BillItemActivity.class);
            startActivity(intent);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so menu items other than Up are consumed without any
        // action.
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

    /**
     * Calls super.onBackPressed directly; calling this class's onBackPressed would route back into
     * upLoadSetting and loop.
     */
    private void upLoadSetting(){
        super.onBackPressed();
    }
}
