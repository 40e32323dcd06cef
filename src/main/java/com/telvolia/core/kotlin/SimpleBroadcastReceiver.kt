/*
 * Forwards each received broadcast to the lambda given at construction; with no lambda, broadcasts
 * are ignored.
 */
package com.telvolia.core.kotlin

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 减少广播模板代码
 */
class SimpleBroadcastReceiver(
        private val receive: ((context: Context,intent: Intent) -> Unit)? = null
): BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        receive?.invoke(context,intent)
    }
}
