/*
 * Keeps the query filter list and date ranges for a query screen, and passes them to
 * CommonQueryActivity and back. start hides the keyboard, registers a one-shot receiver for
 * "action_query" and then launches the activity with datas and both intervals. When the broadcast
 * arrives, the receiver copies the activity's shared data and curDateInterval into this helper. It
 * then resets those shared fields and invokes callback. clear empties the lists, resets the shared
 * interval to initDateInterval and unregisters the receiver.
 */
package com.nordenia.wlbbusinesscommon.view.wlbquery

import android.app.Activity
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.DateInterval
import com.telvolia.core.ComFunc
import com.telvolia.core.kotlin.Notifier
import com.telvolia.core.kotlin.SimpleBroadcastReceiver

class QueryHelper(data: ArrayList<QueryData>? = null, var callback: ((QueryHelper) -> Unit)? = null) {

    private val TAG = "CommonQueryActivity"

    /**
     * A list passed to the constructor is used as is, so the caller and the helper both change the
     * same list.
     */
    var datas: ArrayList<QueryData> = data ?: ArrayList()
    var initDateInterval: DateInterval = DateInterval()
    var curDateInterval: DateInterval = DateInterval()

    constructor(callback: ((QueryHelper) -> Unit)?) : this(null, callback)

    /**
     * If an equal entry (by QueryData equality) is already present, it is replaced at the same
     * index, so the order stays the same; otherwise the entry is added at the end.
     */
    fun addData(d: QueryData) {
        if (datas.contains(d)) {
            val index = datas.indexOf(d)
            datas.removeAt(index)
            datas.add(index, d)
        } else {
            datas.add(d)
        }
    }

    /**
     * Returns null for any index outside 0 until size, such as -1 or size itself.
     */
    fun getAt(idx: Int): QueryData? {
        return if (idx >= 0 && idx < datas.size) {
            datas[idx]
        } else {
            null
        }
    }

    /**
     * Returns the first entry whose name matches, or null if none matches.
     */
    fun getBy(name: String): QueryData? {
        for (data in datas) {
            if (name == data.name) {
                return data
            }
        }
        return null
    }

    fun setInitRangeDate(dateInterval: DateInterval) {
        // Both fields point to the same DateInterval object, so changing a field on one also
        // changes the other.
        initDateInterval = dateInterval
        curDateInterval = dateInterval
    }

    /**
     * Lazy, so that start and unregist register and unregister the same receiver instance.
     */
    private val queryResultReceiver by lazy {
        SimpleBroadcastReceiver { context, intent ->
            unregist()
            intent?.run {
                when(action) {
                    "action_query" -> {
                        // The receiver was already unregistered above, so a broadcast without
                        // doQuery ends this query and does not invoke callback.
                        if (!getBooleanExtra("doQuery", false)) return@SimpleBroadcastReceiver
                        curDateInterval = CommonQueryActivity.curDateInterval
                        val temData = CommonQueryActivity.data ?: ArrayList()
                        // An empty result keeps the old datas and does not reset the shared
                        // fields, but curDateInterval has already been updated.
                        if (temData.isEmpty()) {
                            callback?.invoke(this@QueryHelper)
                            return@SimpleBroadcastReceiver
                        }
                        datas.clear()
                        temData.forEach {d ->
                            val data = d.copy()
                            // When isChange is set, the BILL_TYPE extra must be present, because
                            // casting a null extra to String throws.
                            if (getBooleanExtra("isChange", false) && d.name == "单据类型") {
                                data.bgValue = getStringExtra("BILL_TYPE") as String
                            }
                            data.defFgValue = d.defFgValue
                            data.defBgValue = d.defBgValue
                            // The copies do not keep the refresh callback of their source items.
                            data.refreshCallback = null
                            datas.add(data)
                        }
                        // Resetting the shared fields here stops a later start from reading
                        // results left over from this query.
                        CommonQueryActivity.data?.clear()
                        CommonQueryActivity.data = null
                        CommonQueryActivity.curDateInterval = DateInterval()
                        callback?.invoke(this@QueryHelper)
                    }
                }
            }
        }
    }

    fun start(aty: Activity) {
        ComFunc.hideKeyboard(aty)
        // Registered before the activity launches, so the result broadcast cannot arrive before
        // the receiver is listening.
        Notifier.regReceiver(queryResultReceiver) {
            this.addAction("action_query")
        }
        CommonQueryActivity.start(aty, datas, initDateInterval, curDateInterval)

    }

    fun clear() {
        datas.clear()
        try {
            CommonQueryActivity.data?.run {
                clear()
            }
            CommonQueryActivity.data = null
            // Resets to initDateInterval rather than to a default DateInterval, unlike the reset
            // in the receiver.
            CommonQueryActivity.curDateInterval = initDateInterval
            unregist()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun unregist() {
        Notifier.unRegReceiver(queryResultReceiver)
    }

}
