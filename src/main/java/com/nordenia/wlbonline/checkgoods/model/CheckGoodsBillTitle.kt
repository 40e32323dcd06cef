package com.nordenia.wlbonline.checkgoods.model

import java.io.Serializable

/**
 * 单据头信息
 * 盘点单
 */
data class CheckGoodsBillTitle(
        //单据code
        var vchcode: String = "",
        //单据类型
        var vchtype: String = "",
        //默认值为normal
        var _type: String = "normal",
        //单据id
        var guid: String = "",
        var timestamp: String = "",
        //"false"=》第一次计算盘点
        var again: String = "false"
) : Serializable
