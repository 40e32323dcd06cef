/*
 * Has the same contract as the other search screen, with one string returned under "result" with
 * RESULT_OK and launches guarded by a static isShowing flag. Here the input field and its controls
 * live inside a WLBSearchView, whose search callback feeds returnData. Barcode results tagged
 * CommonScanActivity.REQUEST_BARCODE are handled in this activity's onActivityResult.
 */
package com.nordenia.wlbbusinesscommon.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbbusinesscommon.scanner.CommonScanActivity;
import com.jaeger.library.StatusBarUtil;
import com.telvolia.core.ActivitySupportParent;

/**
 * 全局搜索
 */
public class GlobalSearchActivity2 extends ActivitySupportParent {

    //启动控件
    public static final int REQUEST_GLOBALSEARCH = 34661;
    public static final String GLOBALSEARCH_RESULT = "result";
    public static final String HINT = "hint";
    public static final String SCAN_BARCODE = "scanbarcode";
    private WLBSearchView wlbSearchView;
    private String hint = "";
    private boolean scanbarcode = false;
    private Intent intent = null;
    /**
     * A separate static from GlobalSearchActivity.isShowing, so each class guards only its own
     * launches.
     */
    public static boolean isShowing = false;

    //启动-不需要返回值
    public static void startActivity(Activity activity,String hint) {
        Intent i = new Intent(activity, GlobalSearchActivity2.class);
        i.putExtra(HINT, hint);
        activity.startActivity(i);
    }

    //启动-需要返回值
    public static void startActivityForResult(Activity activity,String hint,boolean ScanBarcode) {
        // Ignores a second launch-for-result while one is open; finish clears the flag.
        if(isShowing){
            return;
        }
        isShowing = true;
        Intent i = new Intent(activity, GlobalSearchActivity2.class);
        i.putExtra(HINT, hint);
        i.putExtra(SCAN_BARCODE, ScanBarcode);
        activity.startActivityForResult(i, REQUEST_GLOBALSEARCH);
    }

    protected void getPageParam() {
        intent = getIntent();
        if (intent == null) {
            return;
        }
        // Becomes null when the intent has no HINT extra.
        hint = intent.getStringExtra(HINT);
        scanbarcode = intent.getBooleanExtra(SCAN_BARCODE, false);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_27337D), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search2);
        // The parameters must be read before the search view is configured below.
        getPageParam();

        wlbSearchView = (WLBSearchView) findViewById(R.id.wlbSearchView);
        wlbSearchView.setHintText(hint);
        wlbSearchView.setShowScanBarcode(scanbarcode);
        // Whatever text the view reports is returned as-is; no trimming happens here.
        wlbSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String text) {
                returnData(text);
            }
        });
        wlbSearchView.setFocus(true);

        findViewById(R.id.backView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the keyboard; the screen stays open.
                closeKeyboard();
            }
        });
    }

    //取消
    public void clickCancel(View view) {
        finish();
    }

    //反馈搜索信息
    private void returnData(String result) {
        Intent intent = new Intent();
        intent.putExtra(GLOBALSEARCH_RESULT, result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back sets no result, so the caller sees RESULT_CANCELED.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CommonScanActivity.REQUEST_BARCODE) {
            // A missing barcode extra becomes "", so the result is never null.
            String barCode = data.getStringExtra("barcode");
            if(barCode == null){
                barCode = "";
            }
            returnData(barCode);
        }
    }

    @Override
    public void finish() {
        // Every close path (search, scan, cancel, back) releases the launch guard here.
        isShowing = false;
        super.finish();
    }
}
