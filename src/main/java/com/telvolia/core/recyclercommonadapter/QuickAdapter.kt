/*
 * A generic list adapter that binds each row by calling a lambda supplied by the caller, so a
 * screen can use it without a subclass.
 */
package com.telvolia.core.recyclercommonadapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @function 基类adapter
 */

open class QuickAdapter<T>(
    val layoutId: Int,
    val datas: MutableList<T>? = null,
    var listener: ((BaseQuickAdapter<T, BaseViewHolder>, BaseViewHolder, T) -> Unit)? = null
) : BaseQuickAdapter<T, BaseViewHolder>(layoutId, datas) {

    override fun convert(helper: BaseViewHolder, item: T) {
        // If no listener is set, rows are still inflated but nothing binds data into them.
        listener?.invoke(this, helper, item)
    }

}
