/*
 * Kotlin extension helpers for strings, views, contexts, arrays and lists, exposed to Java as
 * FunctionsKt.
 */
@file:JvmName("FunctionsKt")

package com.telvolia.core.kotlin

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.nordenia.wlbcore.tools.DecimalUtils
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener

/**
 * Whitespace-only strings count as empty: "  " trims to "" and returns true.
 */
fun String.isEmpty(): Boolean = TextUtils.isEmpty(trim())

fun View.gone(gone: Boolean = true) {
    this.visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.invisible(invisible: Boolean = true) {
    this.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/**
 * visible(false) gives INVISIBLE, while gone(false) gives VISIBLE.
 */
fun View.visible(visible: Boolean = true) {
    this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Clicks pass through onDoubleClickListener, which calls onNoDoubleClick. With a null callback the
 * listener still replaces any earlier one but does nothing.
 */
fun View.singleClick(callback: ((view: View) -> Unit)? = null) {
    setOnClickListener(object : onDoubleClickListener() {
        override fun onNoDoubleClick(view: View) {
            callback?.invoke(view)
        }
    })
}

fun Context.color(resId: Int): Int = this.resources.getColor(resId)

fun <T, R> Array<T>.map2List(map: ((T) -> R)): MutableList<R> {
    val list = arrayListOf<R>()
    for (t in this) {
        list.add(map.invoke(t))
    }
    return list
}

/**
 * Keeps the matching items in order by rebuilding the same list in place, then returns it. For
 * example, [1,2,3] with an odd test becomes [1,3].
 */
fun <T> MutableList<T>.filterRemove(predicate: (T) -> Boolean): MutableList<T> {
    val filterList = arrayListOf<T>()
    for (t in this) {
        if (predicate.invoke(t)) {
            filterList.add(t)
        }
    }
    clear()
    addAll(filterList)
    return this
}

fun String.int_(): Int {
    return DecimalUtils.stringToInt(this)
}

fun String.double_(): Double {
    return DecimalUtils.stringToDouble(this)
}
