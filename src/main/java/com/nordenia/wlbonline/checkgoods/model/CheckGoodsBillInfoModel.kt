package com.nordenia.wlbonline.checkgoods.model

import java.io.Serializable

/**
 * 单据信息，包含列表中单据信息
 * 记录盘点单
 */
data class CheckGoodsBillInfoModel(var bcfullname: String = "",
                                   var efullname: String = "",
                                   var kfullname: String = "",
                                   var billnumber: String = "",
                                   var date: String = "",
                                   var status: String = "",
                                   var vchtype: String = "",
                                   var vchcode: String = "",
                                   var timestamp: String = "",
                                   var showsn: String = "true",//默认显示SN码模块
                                   var useshelflifemanage: String = "false"):Serializable//启用保质期管理,默认不启用保质期管理
