/*
 * A search screen that hands one string back to its caller: typed text from clickSearch or a
 * scanned barcode from onActivityResult, both through returnData, which sets RESULT_OK with the
 * text under "result" and finishes. onCreate reads the launch parameters (hint, and whether the
 * scan button shows) from the intent before it configures the views. The static isShowing flag is
 * set by startActivityForResult and cleared in finish. While it is set, a second launch-for-result
 * is ignored.
 */
package com.nordenia.wlbbusinesscommon.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.scanner.CommonScanActivity;
import com.jaeger.library.StatusBarUtil;
import com.telvolia.core.ActivitySupportParent;

/**
 * 全局搜索
 */
public class GlobalSearchActivity extends ActivitySupportParent {

    //启动控件
    public static final int REQUEST_GLOBALSEARCH = 34661;
    /**
     * Key under which returnData puts the result string.
     */
    public static final String GLOBALSEARCH_RESULT = "result";
    public static final String HINT = "hint";
    public static final String SCAN_BARCODE = "scanbarcode";
    private EditText baseinfo_edittext_search;
    private ImageButton baseinfo_btn_barcode;
    private Button baseinfo_button_delete;
    private String hint = "";
    private boolean scanbarcode = false;
    private Intent intent = null;
    /**
     * Static, so it is shared by every instance in the process; true from a launch-for-result
     * until finish runs.
     */
    public static boolean isShowing = false;

    //启动-不需要返回值
    public static void startActivity(Activity activity,String hint) {
        // This launch neither checks nor sets isShowing, and it sends no SCAN_BARCODE, so the scan
        // button stays hidden.
        Intent i = new Intent(activity, GlobalSearchActivity.class);
        i.putExtra(HINT, hint);
        activity.startActivity(i);
    }

    //启动-需要返回值
    public static void startActivityForResult(Activity activity,String hint,boolean ScanBarcode) {
        // The flag is set before the activity starts, so a second quick call is dropped silently.
        if(isShowing){
            return;
        }
        isShowing = true;
        Intent i = new Intent(activity, GlobalSearchActivity.class);
        i.putExtra(HINT, hint);
        i.putExtra(SCAN_BARCODE, ScanBarcode);
        activity.startActivityForResult(i, REQUEST_GLOBALSEARCH);
    }

    /**
     * hint keeps "" only when there is no intent; an intent without HINT makes getStringExtra
     * return null.
     */
    protected void getPageParam() {
        intent = getIntent();
        if (intent == null) {
            return;
        }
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
        setContentView(R.layout.activity_global_search);
        // Must run before the hint and scan visibility are applied below.
        getPageParam();
        baseinfo_edittext_search = (EditText) findViewById(R.id.baseinfo_edittext_search);
        baseinfo_edittext_search.setHint(hint);
        baseinfo_btn_barcode = (ImageButton) findViewById(R.id.baseinfo_btn_barcode);
        baseinfo_btn_barcode.setVisibility(scanbarcode ? View.VISIBLE : View.GONE);
        // The scan listener is attached only when the button is visible; the scanner's answer
        // comes back through onActivityResult.
        if (baseinfo_btn_barcode.getVisibility() == View.VISIBLE) {
            baseinfo_btn_barcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonScanActivity.toBarCodeScan(GlobalSearchActivity.this, getString(R.string.barCodeScan), getString(R.string.barCode));
                }
            });
        }
        // The divider follows the same flag as the scan button.
        findViewById(R.id.baseinfo_view_divider).setVisibility(scanbarcode ? View.VISIBLE : View.GONE);
        baseinfo_button_delete = (Button) findViewById(R.id.baseinfo_button_delete);
        baseinfo_button_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseinfo_edittext_search.setText("");
            }
        });
        //控制清除按钮是否显示
        baseinfo_edittext_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the field has text; until the first edit, its
                // visibility comes from the layout.
                if (!TextUtils.isEmpty(s.toString())) {
                    baseinfo_button_delete.setVisibility(View.VISIBLE);
                } else {
                    baseinfo_button_delete.setVisibility(View.GONE);
                }
            }
        });
        findViewById(R.id.backView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the keyboard; the screen stays open.
                closeKeyboard();
            }
        });
    }

    protected void openKeyboard() {
        // Posted 100 ms later on the decor view, so focus and the keyboard request run after
        // onResume returns, including on return from the scanner. Nothing happens if no
        // InputMethodManager is available.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    baseinfo_edittext_search.requestFocus();
                    imm.showSoftInput(baseinfo_edittext_search, 0);
                }
            }
        }, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //打开软键盘
        openKeyboard();
    }

    //搜索
    public void clickSearch(View view) {
        // The text is trimmed, and an empty string is still returned with RESULT_OK.
        returnData(baseinfo_edittext_search.getText().toString().trim());
    }

    //撤销
    public void clickDelete(View view) {
        baseinfo_edittext_search.setText("");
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
        // No result is set on this path, so the caller gets RESULT_CANCELED; the overridden finish
        // clears isShowing.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful scans are handled; a cancelled scan leaves this screen open. A missing
        // barcode extra becomes "", so the caller always receives a non-null string.
        if (resultCode == RESULT_OK && requestCode == CommonScanActivity.REQUEST_BARCODE) {
            String barCode = data.getStringExtra("barcode");
            if(barCode == null){
                barCode = "";
            }
            returnData(barCode);
        }
    }

    public void toBarcode(View view) {
    }

    @Override
    public void finish() {
        // Search, scan, cancel and back all end here, so this is where the launch guard is
        // released.
        isShowing = false;
        super.finish();
    }
}
