/*
 * Holds one bill row's display and lookup fields as mutable strings with empty defaults, so a
 * parser or adapter can fill in only the values it receives.
 */
package com.nordenia.business.checkgoods

import java.io.Serializable

/**
 * showsn is a string that defaults to "true", not a Boolean.
 */
data class CheckGoodsBillInfoModel(var bcfullname: String = "", // 商户名称
                                   var efullname: String = "", // 员工名称
                                   var kfullname: String = "", // 仓库名称
                                   var billnumber: String = "", // 订单号
                                   var date: String = "", // 日期
                                   var status: String = "", // 状态
                                   var vchtype: String = "", // 类型
                                   var vchcode: String = "", // 验货单编号
                                   var timestamp: String = "", // 时间戳
                                   var showsn: String = "true") : Serializable
