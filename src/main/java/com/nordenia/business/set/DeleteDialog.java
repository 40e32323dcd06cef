/*
 * Confirmation dialog that inflates dialog_delete and, in initView, sizes itself through
 * BaseDialog's width and height setters using the two constants.
 */
package com.nordenia.business.set;

import android.view.View;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.view.BaseDialog;

/**
 * 删除确认对话框
 */
public class DeleteDialog extends BaseDialog {

    private static final int DIALOG_HEIGHT = -2;
    private static final int DIALOG_WIDTH = 300;

    @Override
    public int intLayoutId() {
        return R.layout.dialog_delete;
    }

    @Override
    public void initView(View view) {
        width(DIALOG_WIDTH);
        height(DIALOG_HEIGHT);
    }

}
