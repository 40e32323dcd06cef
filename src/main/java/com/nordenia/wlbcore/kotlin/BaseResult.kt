package com.nordenia.wlbcore.kotlin

import java.io.Serializable

/**

 * @Description: 基础的返回类型

 */
data class BaseResult<T>(
    var code:Int = 0,
    var msg: String="",
    var json :T ?=null): Serializable
