/*
 * Shared dialog button action that only dismisses the dialog whose button was pressed.
 */
package com.nordenia.business.checkgoods

import android.view.View

import com.telvolia.core.view.dialog.NormalDialog

object DismissDialogClick : NormalDialog.DialogButtonOnClick {
    override fun onButtonClick(dialog: NormalDialog, view: View) {
        dialog.dismiss()
    }
}
