/*
 * Reports whether a call comes within 500 ms of the previous one, and every call, double or not,
 * restarts that window.
 */
package com.nordenia.voiceandroid.util

class NoDoubleClick {

    private val SPACE_TIME = 500
    private var lastClickTime = 0L

    @Synchronized
    fun isDoubleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        var flag = false
        if (currentTime - lastClickTime <= SPACE_TIME) {
            flag = true
        }
        lastClickTime = currentTime
        return flag
    }

}
