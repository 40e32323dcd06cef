/*
 * Serializable holder of an integer code, a message and an optional payload.
 */
package com.nordenia.business.kotlin

import java.io.Serializable

data class BaseResult<T>(
    var code:Int = 0,
    var msg :String = "",
    var json :T? = null
): Serializable
