/*
 * Shows eight switch rows that choose which product details appear on the product tag, and saves
 * them as user settings when the page is left. initData sets each row from AppConfig's app params
 * and keeps a boolean copy of every value. The back key or home button runs upLoadSetting, which
 * compares the rows with that copy. If nothing changed it only closes the page; otherwise it
 * uploads a settings map, and mIsUploading blocks further exits until the upload callback answers.
 */
package com.nordenia.wlbbusinesscommon.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByChange;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Description   商品标签
 */
@BaiduStatistics("商品库存/库存查询/车载库存 - 商品标签设置页面")
public class ProductTagActivity extends BaseModelActivity {
    private WLBRowByChange sb_goods_number;
    private WLBRowByChange sb_goods_barCode;
    private WLBRowByChange sb_goods_type, sb_serial_number, sb_batch_number, sb_pro_time;
    private WLBRowByChange sb_goods_auxiliaryquantity, sb_goods_numberofsubunits, sb_goods_zero;

    /**
     * Values as loaded in initData; upLoadSetting compares the rows with them to decide whether an
     * upload is needed.
     */
    private boolean pusercode, barcode, type, sn, blockno, prodate, qtyother, qtyauxiliary;//保存用变量
    private HashMap<String, String> mSystemSettingMap = new HashMap<>();
    /**
     * True from the start of an upload until its success or failure callback, so back and home
     * presses are ignored in between.
     */
    private boolean mIsUploading = false;

    /**
     * 启动方法
     *
     * @param parent   来自哪里
     * @param jsonData Json数据
     */
    public static void startActivity(ActivitySupportParent parent, String jsonData) {
        // The intent carries no extras, so the page builds its whole state from AppConfig.
        Intent intent = new Intent(parent, ProductTagActivity.class);
        parent.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("商品标签");
        // Needs the rows to be bound already, so initView must have run inside super.onCreate
        // before this line.
        sb_serial_number.setVisible(!ConfigComm.hideSerialNo());
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_product_tag);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        sb_goods_number = (WLBRowByChange) findViewById(R.id.sb_goods_number);
        sb_goods_type = (WLBRowByChange) findViewById(R.id.sb_goods_type);
        sb_goods_barCode = (WLBRowByChange) findViewById(R.id.sb_goods_barCode);
        sb_serial_number = (WLBRowByChange) findViewById(R.id.sb_serial_number);
        sb_batch_number = (WLBRowByChange) findViewById(R.id.sb_batch_number);
        sb_pro_time = (WLBRowByChange) findViewById(R.id.sb_pro_time);
        sb_goods_auxiliaryquantity = (WLBRowByChange) findViewById(R.id.sb_goods_auxiliaryquantity);
        sb_goods_numberofsubunits = (WLBRowByChange) findViewById(R.id.sb_goods_numberofsubunits);
    }

    @Override
    protected void initData() {
        sb_goods_number.setChecked(AppConfig.getAppParams().getBool("user_pusercode"));
        sb_goods_barCode.setChecked(AppConfig.getAppParams().getBool("user_barcode"));
        sb_goods_type.setChecked(AppConfig.getAppParams().getBool("user_type"));
        sb_serial_number.setChecked(AppConfig.getAppParams().getBool("user_sn"));
        sb_batch_number.setChecked(AppConfig.getAppParams().getBool("user_blockno"));
        sb_pro_time.setChecked(AppConfig.getAppParams().getBool("user_prodate"));
        sb_goods_auxiliaryquantity.setChecked(AppConfig.getAppParams().getBool("user_qtyother"));
        sb_goods_numberofsubunits.setChecked(AppConfig.getAppParams().getBool("user_qtyauxiliary"));

        // Read from the same keys as the rows above, so this copy matches what the rows showed
        // when the page opened.
        pusercode = AppConfig.getAppParams().getBool("user_pusercode");
        barcode = AppConfig.getAppParams().getBool("user_barcode");
        type = AppConfig.getAppParams().getBool("user_type");
        sn = AppConfig.getAppParams().getBool("user_sn");
        blockno = AppConfig.getAppParams().getBool("user_blockno");
        prodate = AppConfig.getAppParams().getBool("user_prodate");
        qtyother = AppConfig.getAppParams().getBool("user_qtyother");
        qtyauxiliary = AppConfig.getAppParams().getBool("user_qtyauxiliary");
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the page directly; it closes only through
        // finish in upLoadSetting.
        if (!mIsUploading) {
            upLoadSetting();
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (!mIsUploading) {
                upLoadSetting();
            }
        }
        // Returns true for every item, so all menu events stop here even when they are not the
        // home button.
        return true;
    }

    private void upLoadSetting() {

        // Starts from the map AppConfig builds from system and user settings and overwrites only
        // this page's keys, so every other entry is sent with its current value.
        mSystemSettingMap = AppConfig.getAppParams().getConfigMapBySysAndUser(false);
        //商品
        mSystemSettingMap.put("user_pusercode", sb_goods_number.isChecked() ? "1" : "0");
        mSystemSettingMap.put("user_barcode", sb_goods_barCode.isChecked() ? "1" : "0");
        // The type row feeds both user_standard and user_type, but only user_type is read back in
        // initData, so only that key is part of the change check.
        mSystemSettingMap.put("user_standard", sb_goods_type.isChecked() ? "1" : "0");
        mSystemSettingMap.put("user_type", sb_goods_type.isChecked() ? "1" : "0");
        mSystemSettingMap.put("user_sn", sb_serial_number.isChecked() ? "1" : "0");
        mSystemSettingMap.put("user_blockno", sb_batch_number.isChecked() ? "1" : "0");
        mSystemSettingMap.put("user_qtyother", sb_goods_auxiliaryquantity.isChecked() ? "1" : "0");
        mSystemSettingMap.put("user_qtyauxiliary", sb_goods_numberofsubunits.isChecked() ? "1" : "0");
        mSystemSettingMap.put("user_prodate", sb_pro_time.isChecked() ? "1" : "0");

        // Example: barcode loaded as false and the user switched it on, so barcode == true fails
        // and the page uploads instead of just closing.
        if (pusercode == sb_goods_number.isChecked() &&
                barcode == sb_goods_barCode.isChecked() &&
                type == sb_goods_type.isChecked() &&
                sn == sb_serial_number.isChecked() &&
                blockno == sb_batch_number.isChecked() &&
                prodate == sb_pro_time.isChecked() &&
                qtyother == sb_goods_auxiliaryquantity.isChecked() &&
                qtyauxiliary == sb_goods_numberofsubunits.isChecked()

                ) {
            finish();

        } else {
            // Set before the request starts, so a second back press while it is running does
            // nothing.
            mIsUploading = true;
            AppConfig.uploadUserSet(this, mSystemSettingMap, new AppConfig.Callback() {
                @Override
                public void onCodeLessZero(int nowVerCode, String nowVerName) {
                    // Shows the text that came with the callback, then closes the page without
                    // setting a result.
                    WLBToast.showToast(ProductTagActivity.this, nowVerName);
                    finish();
                }

                @Override
                public void onSuccess(int nowVerCode, String nowVerName, String url, JSONObject jsonObject) {
                    setResult(RESULT_OK);
                    WLBToast.showToast(ProductTagActivity.this, getString(R.string.setting_success));
                    mIsUploading = false;
                    // The later call wins, so the caller receives result code 33 rather than
                    // RESULT_OK.
                    setResult(33);
                    finish();
                }

                @Override
                public void onFailure(Exception e) {
                    WLBToast.showToast(ProductTagActivity.this, getString(R.string.setting_fail));
                    // The page stays open with its rows as they are, so pressing back again
                    // retries the upload.
                    mIsUploading = false;
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the row and map references once the base teardown has run.
        sb_goods_number = null;
        sb_goods_barCode = null;
        sb_goods_type = null;
        sb_serial_number = null;
        sb_batch_number = null;
        sb_pro_time = null;
        sb_goods_auxiliaryquantity = null;
        sb_goods_numberofsubunits = null;
        mSystemSettingMap = null;
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void personalMethod() {

    }
}
