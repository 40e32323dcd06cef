/*
 * Builds and shows prepared dialogs: a list picker backed by a RecyclerView and QuickAdapter, a
 * plain string list built on that picker, and a summary prompt for checking goods. Each builder
 * inflates its layout, fills and wires the views, then shows the dialog. No dialog is returned, so
 * only the dialog's own buttons or item clicks close it. Button clicks go through singleClick from
 * the same package.
 */
package com.telvolia.core.kotlin

import android.app.AlertDialog
import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nordenia.wlbcore.R
import com.nordenia.wlbcore.tools.DimenUtil
import com.telvolia.core.recyclercommonadapter.QuickAdapter

object Dialog {
    /**
     * 列表dialog
     */
    fun <T> listDialog(
        context: Context,
        @LayoutRes itemLayoutId: Int,
        data: MutableList<T>,
        convert: ((helper: BaseQuickAdapter<T, BaseViewHolder>, holder: BaseViewHolder, item: T) -> Unit)? = null,
        clickItem: ((item: T, position: Int) -> Unit)? = null
    ) {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.discard_dialog_list_view, null, false)
        // The !! makes a layout without tvCancel or recyclerView fail with an exception instead of
        // giving a null view.
        val tvCancel: TextView = v.findViewById(R.id.tvCancel)!!
        val dialog = AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT).setView(v).create()
        val recyclerView: RecyclerView = v.findViewById(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        val adapter = QuickAdapter(itemLayoutId, data, convert)
        // The callback gets the item at the clicked position in the caller's own list, and then
        // the dialog closes. A null clickItem only closes the dialog.
        adapter.setOnItemClickListener { _, _, position: Int ->
            clickItem?.invoke(data[position], position)
            dialog.dismiss()
        }
        recyclerView.adapter = adapter
        dialog.show()
        // Styling runs after show(). The safe call skips it when the dialog has no window.
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val par = attributes
            // The width is the screen width minus a 40dp margin on each side. For example, a
            // 1080px screen at 3x density gives 1080 - 120*2 = 840px.
            par.width = DimenUtil.getScreenWidth(context) - DimenUtil.dp2px(
                context,
                40f
            ) * 2
            attributes = par
            decorView.setBackgroundResource(android.R.color.transparent)
        }
        tvCancel.singleClick {
            dialog.dismiss()
        }
    }

    fun stringListDialog(
        context: Context,
        data: MutableList<String>,
        clickItem: ((item: String, position: Int) -> Unit)? = null
    ) {
        // Each string is written into the item's dialog_list_item_name TextView, and the adapter
        // argument is ignored.
        listDialog(context, R.layout.dialog_list_item, data,
            { _: BaseQuickAdapter<String, BaseViewHolder>, holder: BaseViewHolder, item: String ->
                holder.getView<TextView>(R.id.dialog_list_item_name).text = item
            }, clickItem)
    }

    fun checkGoodsHintDialog(
        context: Context,
        notCheckCount: SpannableString,
        allCount: SpannableString,
        checkQty: SpannableString,
        allQty: SpannableString,
        action0: (() -> Unit)? = null
    ) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.discard_dialog_check_goods_hint, null, false)
        val tvContinue: TextView = view.findViewById(R.id.tvContinue)!!
        val tvSubmit: TextView = view.findViewById(R.id.tvSubmit)!!
        val tvNotCheck: TextView = view.findViewById(R.id.tvNotCheck)!!
        val tvAllCheck: TextView = view.findViewById(R.id.tvAllCheck)!!
        val tvCheckQty: TextView = view.findViewById(R.id.tvCheckQty)!!
        val tvAllQty: TextView = view.findViewById(R.id.tvAllQty)!!
        tvNotCheck.text = notCheckCount
        tvAllCheck.text = allCount
        tvCheckQty.text = checkQty
        tvAllQty.text = allQty
        // The dialog is shown before the buttons get their handlers.
        val dialog = CustomDialog(context, view)
        dialog.show()
        // Submit closes the dialog first and then runs action0. Continue only closes the dialog.
        tvSubmit.singleClick {
            dialog.dismiss()
            action0?.invoke()
        }
        tvContinue.singleClick {
            dialog.dismiss()
        }
    }
}
