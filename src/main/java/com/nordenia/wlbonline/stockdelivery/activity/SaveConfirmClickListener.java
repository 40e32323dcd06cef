/*
 * Handles a confirmation-dialog button by dismissing the dialog, then saving through
 * InventoryPtypeActivity only if its judge() check returns true.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.view.View;

import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;

class SaveConfirmClickListener implements NormalDialog.DialogButtonOnClick {
    final InventoryPtypeActivity activity;

    SaveConfirmClickListener(InventoryPtypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(NormalDialog dialog, View v) {
        dialog.dismiss();
        if (activity.judge()) {
            activity.saveClickDeal();
        }
    }
}
