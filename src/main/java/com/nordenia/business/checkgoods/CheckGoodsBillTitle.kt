package com.nordenia.business.checkgoods

import java.io.Serializable

/**
 * Desc: 单据头部数据
 */
data class CheckGoodsBillTitle(var vchcode: String = "",
                               var vchtype: String = "",
                               var _type: String = "normal",
                               var guid: String = "",
                               var timestamp: String = "",
                               var again: String = "false") : Serializable
