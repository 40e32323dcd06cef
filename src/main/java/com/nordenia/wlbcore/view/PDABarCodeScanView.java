/*
 * Scan input view that adapts the superclass listener so callbacks receive the input field as
 * WLBEditText. setOnPDABarCodeScanViewListener wraps the caller's listener in the superclass
 * listener type and downcasts each EditText it is handed. addPDABarCodeScanView builds an instance
 * in code with its label and required flag already set.
 */
package com.nordenia.wlbcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.nordenia.wlbcore.view.wlbedittext.WLBEditText;

/**
 * 扫描View，带搜索按钮和必填标志，与 com.telvolia.core.controls.PDABarCodeScanView 相同；
 * 监听器收到的输入框是 WLBEditText（布局 pda_barcode_scan_view 中的 pda_barcode_scan_text_edit_value）
 */
public class PDABarCodeScanView extends com.telvolia.core.controls.PDABarCodeScanView {

    /**
     * Both shorter constructors chain to the three-argument one, with null attributes and default
     * style 0.
     */
    public PDABarCodeScanView(Context context) {
        this(context, null);
    }

    public PDABarCodeScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PDABarCodeScanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnPDABarCodeScanViewListener(final OnPDABarCodeScanViewListener onPDABarCodeScanViewListener) {
        // A null listener is passed to the superclass as null instead of being wrapped.
        setOnPDABarCodeScanViewListener(onPDABarCodeScanViewListener == null ? null
                : new com.telvolia.core.controls.PDABarCodeScanView.OnPDABarCodeScanViewListener() {
            @Override
            public void onSearchClick(View v, EditText sender, String value) {
                // The cast requires the field the superclass passes in to be a WLBEditText; any
                // other EditText would throw ClassCastException here and in onPDAReceiveResult.
                onPDABarCodeScanViewListener.onSearchClick(v, (WLBEditText) sender, value);
            }

            @Override
            public void onPDAReceiveResult(EditText pdaTextView, String result) {
                onPDABarCodeScanViewListener.onPDAReceiveResult((WLBEditText) pdaTextView, result);
            }
        });
    }

    /**
     * 初始化添加PDA扫描View
     */
    public static PDABarCodeScanView addPDABarCodeScanView(Context context, String labelName, boolean isMustInput) {
        PDABarCodeScanView pdaBarCodeScanView = new PDABarCodeScanView(context);
        pdaBarCodeScanView.setLabel(labelName);
        pdaBarCodeScanView.setIsMustInput(isMustInput);
        return pdaBarCodeScanView;
    }

    public interface OnPDABarCodeScanViewListener {
        void onSearchClick(View v, WLBEditText sender, String value);

        void onPDAReceiveResult(WLBEditText pdaTextView, String result);
    }
}
