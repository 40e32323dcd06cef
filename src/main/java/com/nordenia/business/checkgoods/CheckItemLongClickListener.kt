/*
 * Long-pressing an item opens a confirm dialog that asks whether to clear the current item view's
 * date; no dialog appears when that date text is already empty.
 */
package com.nordenia.business.checkgoods

import android.view.View

import com.telvolia.core.view.dialog.NormalDialog

class CheckItemLongClickListener(val activity: CheckGoodsDetailActivityfromv300,
                                 val item: CheckGoodsDetailModel) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val tvArriveDate = activity.vb.curItemView.tvArriveDate
        val guanTime = tvArriveDate.text
        if (guanTime.isEmpty()) {
            return true
        }
        NormalDialog.initContinueDialog(activity.mContext, "", "确定清除该项内容？", ClearDateConfirmClick(this)).show()
        // Both paths return true, so the long press is consumed.
        return true
    }
}
