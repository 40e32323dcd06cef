/*
 * Gives BaseDialog the dialog_default layout and sizes the dialog so its width follows the content
 * while its height stays fixed.
 */
package com.nordenia.wlbmiddleware.view;

import android.view.View;
import android.view.ViewGroup;

import com.nordenia.wlbmiddleware.R;

/**
 * 默认（公用）dialog
 */
public class DefaultDialog extends BaseDialog {
    private static final int DIALOG_WIDTH = 160;
    private static final int DIALOG_HEIGHT = 90;

    /**
     * dialog 布局文件
     */
    @Override
    public int intLayoutId() {
        return R.layout.dialog_default;
    }

    @Override
    public void initView(View view) {
        // WRAP_CONTENT lets the width grow with the layout's content instead of using a fixed
        // number.
        width(ViewGroup.LayoutParams.WRAP_CONTENT);
        height(DIALOG_HEIGHT);
    }
}
