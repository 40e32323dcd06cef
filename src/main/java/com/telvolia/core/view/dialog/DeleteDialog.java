/*
 * Shows the dialog_delete layout at a width of 300 and a wrap-content height, with no listeners or
 * data of its own.
 */
package com.telvolia.core.view.dialog;

import android.view.View;

import com.telvolia.core.R;

public class DeleteDialog extends BaseDialog {
    private static final int DIALOG_WIDTH = 300; //定义对话框的宽

    private static final int DIALOG_HEIGHT = -2; //定义对话框的高, -2代表包裹内容,不用去管控件实际占的内容

    @Override
    public int intLayoutId() {
        return R.layout.dialog_delete;
    }

    @Override
    public void initView(View view) {
        //设置 各种属性
        width(DIALOG_WIDTH);
        height(DIALOG_HEIGHT);
    }
}
