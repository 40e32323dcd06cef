/*
 * Shows a single search box and hands its text, or a barcode returned by the scan screen, back to
 * the caller as the "result" extra with RESULT_OK. Callers open it through startActivityForResult,
 * which puts the hint and the scan-button choice in the Intent. onCreate reads those back through
 * getPageParam before binding the views. The static isShowing flag is set when the screen is
 * launched for a result and cleared in finish, so a second launch while it is open is dropped.
 * Typed input is trimmed before being returned, while a scanned barcode is returned as received.
 */
package com.nordenia.business.search.acivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;

/**
 * 全单据查询自定义查询页面
 * 
 */
public class GlobalSearchActivity extends ActivitySupportParent {

	/**
	 * 是否在显示
	 */
	public static boolean isShowing = false;

	/**
	 * EditText提示内容
	 */
	public static final String HINT = "hint";
	
	/**
	 * EditText是否显示扫描按钮
	 */
	public static final String SCAN_BARCODE = "scanbarcode";
	
	/**
	 * 获取搜索结果
	 */
	public static final String GLOBALSEARCH_RESULT = "result";
	
	/**
	 * 搜索框
	 */
	private EditText baseinfo_edittext_search;
	
	/**
	 * 一键删除按钮
	 */
	private Button baseinfo_button_delete;
	
	/**
	 * 扫码按钮
	 */
	private ImageButton baseinfo_btn_barcode;
	
	/**
	 * 过滤框提示内容
	 */
	private String hint = "";
	
	/**
	 * 是否显示扫码按钮
	 */
	private boolean scanbarcode = false;
	
	/**
	 * 页面数据源
	 */
	private Intent intent = null;

	/**
	 * 打开当前页面
	 * 
	 * @param activity
	 * @param hint
	 *            输入框提示内容
	 */
	public static void startActivity(Activity activity, String hint) {
		// Opens the screen without expecting a result and without setting isShowing, so the
		// duplicate-launch guard does not apply here.
		Intent i = new Intent(activity, GlobalSearchActivity.class);
		
		i.putExtra(GlobalSearchActivity.HINT, hint);
		
		activity.startActivity(i);
	}

	/**
	 * 打开当前页面
	 * @param activity 当前页面Context
	 * @param hint 输入框提示内容
	 * @param scanbarcode 是否显示扫码按钮 
	 */
	public static void startActivityForResult(Activity activity, String hint,boolean scanbarcode) {
		
		// Drops the call while an instance is already open; the flag is only cleared in finish, so
		// each launch must end through finish for later launches to work.
		if (isShowing) {
			return;
		}
		
		isShowing = true;
		
		Intent i = new Intent(activity, GlobalSearchActivity.class);
		
		i.putExtra(GlobalSearchActivity.HINT, hint);
		
		i.putExtra(GlobalSearchActivity.SCAN_BARCODE, scanbarcode);
		
		activity.startActivityForResult(i, GlobalSearchActivity.REQUEST_GLOBALSEARCH);
	}
	
	/**
	 * Request code passed to startActivityForResult; the caller compares it in its own
	 * onActivityResult to recognise this screen's result.
	 */
	public static final int REQUEST_GLOBALSEARCH = 34661;
	
	protected void getPageParam() {
		
		// Reads the launch extras; getStringExtra yields null when no hint was put, and a missing
		// scan flag defaults to false, which hides the scan button.
		intent = getIntent();
		
		if (intent == null) {
			return;
		}
		
		hint = intent.getStringExtra(HINT);
		
		scanbarcode = intent.getBooleanExtra(SCAN_BARCODE, false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_global_search);
		
		// Must run before the views are bound, because setHint and the visibility choices below
		// read the fields it fills.
		getPageParam();
				
		baseinfo_edittext_search = (EditText)findViewById(R.id.baseinfo_edittext_search);
		baseinfo_edittext_search.setHint(hint);
		
		baseinfo_btn_barcode = (ImageButton)findViewById(R.id.baseinfo_btn_barcode);
		baseinfo_btn_barcode.setVisibility(scanbarcode?View.VISIBLE:View.GONE);
	
		// The divider follows the scan button's visibility, so it is hidden whenever the button
		// is.
		findViewById(R.id.baseinfo_view_divider).setVisibility(scanbarcode?View.VISIBLE:View.GONE);
		
		baseinfo_button_delete = (Button)findViewById(R.id.baseinfo_button_delete);
		baseinfo_button_delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				baseinfo_edittext_search.setText("");
			}
		});
		
		baseinfo_edittext_search.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Shows the clear button only while the box holds text; this runs on changes only,
				// so the button's state before the first edit comes from the layout.
				if (!TextUtils.isEmpty(s.toString())) {
					baseinfo_button_delete.setVisibility(View.VISIBLE);
				} else {
					baseinfo_button_delete.setVisibility(View.GONE);
				}
				
			}
		});
	}
	
	/**
	 * 点击[搜索]按钮处理
	 * @param view
	 */
	public void clickSearch(View view){
		// Trims surrounding spaces, so input "  A01 " is returned as "A01"; an empty box returns
		// an empty string.
		returnData(baseinfo_edittext_search.getText().toString().trim());
	}
	
	/**
	 * 点击[一键清空]按钮处理
	 * @param view
	 */
	public void clickDelete(View view){
		baseinfo_edittext_search.setText("");
	}
	
	/**
	 * 点击[取消]按钮处理
	 * @param view
	 */
	public void clickCancel(View view){
		finish();
	}
	
	/**
	 * 点击[摄像头图标]按钮处理
	 * @param view
	 */
	public void toBarcode(View view){
		// The scan screen answers through onActivityResult below, matched on REQUEST_NORMAL_SCAN.
		WlbScanActivity.startNormalScanWithResult(this);
	}
	
	/**
	 * 返回数据
	 * @param result 扫码或者输入的条码
	 */
	private void returnData(String result){
		Intent i = new Intent();
		i.putExtra(GLOBALSEARCH_RESULT, result);
		// The result is set before finishing so the caller receives it along with the close.
		setResult(RESULT_OK, i);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Cancelled or other results are ignored and this screen stays open.
		if (resultCode == RESULT_OK) {
			// 扫码页面返回的条码
			if (requestCode == WlbScanActivity.REQUEST_NORMAL_SCAN) {
				// The scanned code is passed on without trimming, unlike typed input.
				String barcode = data.getStringExtra("barcode");
				returnData(barcode);				
			}
		}
	}

	@Override
	public void finish() {
		
		// Clearing the flag before the default finish lets the next startActivityForResult call
		// open the screen again.
		isShowing = false;
		
		super.finish();
	}
}
