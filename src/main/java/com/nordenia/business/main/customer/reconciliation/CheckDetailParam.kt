package com.nordenia.business.main.customer.reconciliation

import java.io.Serializable

//获取客商对账单参数
data class CheckDetailParam(
    val discribe: String = "获取供应商对账单",
    val returntype: String = "jsonobjectandjsonarray",
    var bctypeid: String = "",//客商内码
    var begindate: String = "",//开始时间
    var enddate: String = "",//结束时间
    var detail:Boolean = false//是否请求明细
):Serializable
