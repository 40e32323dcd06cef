/*
 * Failure handler for detail loading that does nothing, so load errors are dropped.
 */
package com.nordenia.business.checkgoods

import com.telvolia.core.network.LiteHttp

object DetailLoadFailureListener : LiteHttp.FailureListener {

    override fun onFailure(e: Exception) {
        // Load failures are ignored
    }
}
