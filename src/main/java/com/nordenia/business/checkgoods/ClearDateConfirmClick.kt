/*
 * Confirm action from CheckItemLongClickListener: it empties both the date text and the item's
 * prodate so view and model agree, then closes the dialog.
 */
package com.nordenia.business.checkgoods

import android.view.View

import com.telvolia.core.view.dialog.NormalDialog

class ClearDateConfirmClick(private val listener: CheckItemLongClickListener) : NormalDialog.DialogButtonOnClick {

    override fun onButtonClick(dialog: NormalDialog, view: View) {
        val tvArriveDate = listener.activity.vb.curItemView.tvArriveDate
        tvArriveDate.text = ""
        listener.item.prodate = ""
        dialog.dismiss()
    }
}
