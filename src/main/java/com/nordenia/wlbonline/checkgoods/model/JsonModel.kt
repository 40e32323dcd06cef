package com.nordenia.wlbonline.checkgoods.model

import java.io.Serializable

/**
 * 类描述: 以 detail 字段包装任意数据的JSON参数
 *
 */
data class JsonModel<T>(val detail: T? = null) : Serializable
