/*
 * Full-screen search box that returns the entered text, or a scanned barcode, to the calling
 * activity under GLOBALSEARCH_RESULT. Callers open it through the static helpers, which pass the
 * hint and the scan-icon choice as extras. onCreate reads these through getPageParam before it
 * configures WLBSearchView. The static isShowing flag stops the result-returning launch from
 * opening a second copy, and finish clears it.
 */
package com.nordenia.wlbonline.board.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.jaeger.library.StatusBarUtil;
import com.zalderex.R;

public class GlobalSearchActivity extends ActivitySupportParent{
    /**
     * Request code that startActivityForResult uses to open this screen. Callers match it in
     * onActivityResult and read the text under GLOBALSEARCH_RESULT.
     */
    public final static int REQUEST_GLOBALSEARCH = 0x8765;
    public final static String HINT = "hint";
    public final static String GLOBALSEARCH_RESULT = "result";
    public final static String SCAN_BARCODE = "scanbarcode";//是否显示扫描二维码图标
    private WLBSearchView wlbSearchView;

    private String hint= "";
    private boolean scanbarcode = false;//是否显示扫描二维码图标

    private Intent intent = null;

    public static void startActivity(Activity context , String hint){
        Intent intent = new Intent(context , GlobalSearchActivity.class);
        intent.putExtra(HINT, hint);
        context.startActivity(intent);
    }

    /**
     * Static, so it is shared by every instance. startActivityForResult returns early while it is
     * set, and finish clears it. The plain startActivity helper neither checks nor sets it.
     */
    public static boolean isShowing = false;
    /**
     * @param context
     * @param hint
     * @param scanbarcode 是否显示扫描二维码图标
     */
    public static void startActivityForResult(Activity context , String hint, boolean scanbarcode){
        if(isShowing) return;
        isShowing = true;
        Intent intent = new Intent(context , GlobalSearchActivity.class);
        intent.putExtra(HINT, hint);
        intent.putExtra(SCAN_BARCODE,scanbarcode);
        context.startActivityForResult(intent,REQUEST_GLOBALSEARCH);
    }

    protected void getPageParam() {
        intent = getIntent();
        // With no intent, hint stays empty and the scan icon stays hidden.
        if(intent == null) return;
        hint = intent.getStringExtra(HINT);
        scanbarcode = intent.getBooleanExtra(SCAN_BARCODE,false);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.blue), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().hide();
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_global_search);
        getPageParam();
        wlbSearchView = (WLBSearchView) findViewById(com.nordenia.wlbmiddleware.R.id.wlbSearchView);
        wlbSearchView.setHintText(hint);
        wlbSearchView.setShowScanBarcode(scanbarcode);
        wlbSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener(){

            @Override
            public void onSeachResult(String result) {
                returnData(result);
            }
        });
        wlbSearchView.setFocus(true);

        findViewById(com.nordenia.wlbmiddleware.R.id.backView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back view only closes the keyboard; it does not leave the screen.
                closeKeyboard();
            }
        });
    }

    public void clickCancel(View view){
        // Finishes without calling setResult, so a caller waiting on REQUEST_GLOBALSEARCH receives
        // RESULT_CANCELED.
        finish();
    }

    /**
     * Both result paths end here: typed text and scanned barcodes alike go back with RESULT_OK,
     * and the screen closes through the overridden finish.
     */
    private void returnData(String barcode) {
        Intent intent = new Intent();
        intent.putExtra(GLOBALSEARCH_RESULT, barcode);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This call goes through the override below, so isShowing is reset when leaving by back.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TO_GET_BARCODE_OR_PTYPE carries a scanned barcode. A missing value is returned as an empty string, so
        // the caller never gets null.
        if (resultCode == RESULT_OK && requestCode == ConstResult.TO_GET_BARCODE_OR_PTYPE){
            //获取扫描结果
            String barcodeResult = data
                    .getStringExtra("barcode");
            returnData(barcodeResult == null ? "" : barcodeResult);
        }
    }
    @Override
    public void finish() {
        // Clearing the flag here, before super.finish, lets the next startActivityForResult call
        // through after any close that uses finish, whether from a result, cancel or back.
        isShowing = false;
        super.finish();
    }
}
