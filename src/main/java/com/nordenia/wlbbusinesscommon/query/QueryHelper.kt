/*
 * Keeps a list of QueryData, hands it to CommonQueryActivity through start, and waits for an
 * "action_query" broadcast to come back. When a broadcast arrives, the receiver unregisters
 * itself. If doQuery is true, it replaces datas with copies of the results left in the shared
 * CommonQueryActivity.data slot, empties that slot and invokes callback. The callback also fires,
 * with datas unchanged, when no results came back.
 */
package com.nordenia.wlbbusinesscommon.query

import android.app.Activity
import com.telvolia.core.ComFunc
import com.telvolia.core.kotlin.Notifier
import com.telvolia.core.kotlin.SimpleBroadcastReceiver

/**
 * 查询辅助类
 */
class QueryHelper(data: ArrayList<QueryData>? = null, var callback: ((QueryHelper) -> Unit)? = null) {

    /**
     * Starts with an empty list and only a callback.
     */
    constructor(callback: ((QueryHelper) -> Unit)?) : this(null, callback)

    /**
     * A passed list is used as-is by reference.
     */
    var datas = data ?: ArrayList()

    /**
     * 已存在相等的数据时在原位置替换，否则追加
     */
    fun addData(d: QueryData) {
        // Matching uses QueryData equality, and a replacement keeps its place: a match at index 2
        // is removed and the new item is put back at 2.
        if (datas.contains(d)) {
            val idx = datas.indexOf(d)
            datas.removeAt(idx)
            datas.add(idx, d)
        } else datas.add(d)
    }


    /**
     * An out-of-range index gives null instead of throwing, e.g. size 3 with idx 3.
     */
    fun getAt(idx: Int): QueryData? = if (idx < 0 || datas.size <= idx) null else datas[idx]

    /**
     * Linear scan that returns the first item with that name, or null.
     */
    fun getBy(name: String): QueryData? {
        datas.forEach {
            if (name == it.name) return it
        }
        return null
    }

    private val queryResultReceiver: SimpleBroadcastReceiver by lazy {
        SimpleBroadcastReceiver { _, intent ->
            unregist()
            if (intent == null || intent.action != "action_query") return@SimpleBroadcastReceiver
            val doQuery = intent.getBooleanExtra("doQuery", false)
            if (!doQuery) return@SimpleBroadcastReceiver
            val data = CommonQueryActivity.data ?: ArrayList()
            // A null or empty result keeps the current datas.
            if (data.isEmpty()) {
                callback?.invoke(this)
                return@SimpleBroadcastReceiver
            }
            datas.clear()
            // 不能把 原始数据 串回去
            data.forEach {
                // defBgValue and defFgValue are set by hand after copy, and refreshCallback is
                // dropped.
                it.copy().apply {
                    this.defBgValue = it.defBgValue
                    this.defFgValue = it.defFgValue
                    this.refreshCallback = null
                    datas.add(this)
                }
            }
            // 清空 临时数据
            CommonQueryActivity.data?.clear()
            CommonQueryActivity.data = null
            // 转发查询事件
            callback?.invoke(this)
        }
    }

    /**
     * The receiver is registered before the screen opens, so the result broadcast can reach it.
     */
    fun start(aty: Activity) {
        ComFunc.hideKeyboard(aty)
        Notifier.regReceiver(queryResultReceiver) {
            this.addAction("action_query")
        }
        CommonQueryActivity.start(aty, datas)
    }


    fun clear() {
        datas.clear()
        // Any exception here is printed and ignored, and datas is already empty by then.
        try {
            CommonQueryActivity.data?.clear()
            CommonQueryActivity.data = null
            unregist()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun unregist() {
        Notifier.unRegReceiver(queryResultReceiver)
    }

}
