/*
 * Sends and receives in-process broadcasts through one LocalBroadcastManager, created lazily from
 * SampleApplicationContext on first use. Callers register a receiver with a filter built by a
 * lambda, and broadcast an action with extras set by a lambda. They unregister the same receiver
 * instance when done.
 */
package com.telvolia.core.kotlin

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext

object Notifier {
    private val localBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(SampleApplicationContext.getContext())
    }

    /**
     * With no lambda the filter has no actions, so the receiver gets nothing.
     */
    fun regReceiver(receiver: BroadcastReceiver, withFilter: ((IntentFilter).() -> Unit )? = null) {
        val filter = IntentFilter()
        withFilter?.let {
            filter.it()
        }
        localBroadcastManager.registerReceiver(receiver,filter)
    }

    fun unRegReceiver(receiver: BroadcastReceiver) {
        localBroadcastManager.unregisterReceiver(receiver)
    }

    fun broadcast(action: String, withParam: ((Intent).() -> Unit)? = null) {
        val intent = Intent(action)
        withParam?.let {
            intent.it()
        }
        localBroadcastManager.sendBroadcast(intent)
    }
}
