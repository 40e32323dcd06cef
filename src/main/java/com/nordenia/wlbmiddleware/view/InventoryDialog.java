/*
 * Gives BaseDialog the dialog_inventory layout and passes the fixed sizes 160 and 90 to width and
 * height.
 */
package com.nordenia.wlbmiddleware.view;

import android.view.View;

import com.nordenia.wlbmiddleware.R;

public class InventoryDialog extends BaseDialog {

    private static final int DIALOG_WIDTH = 160;
    private static final int DIALOG_HEIGHT = 90;

    @Override
    public int intLayoutId() {
        return R.layout.dialog_inventory;
    }

    @Override
    public void initView(View view) {
        width(DIALOG_WIDTH);
        height(DIALOG_HEIGHT);
    }
}
