package com.nordenia.business.main.customer.reconciliation

import java.io.Serializable

//客商对账单信息
data class CheckDetailModel(
    var vchname: String = "",//单据名称
    var billnumber: String = "",//单据编号
    var date: String = "",//单据日期
    var billtotal: String = "",//单据金额
    var debttotal: String = "",//欠款金额
    var vchcode: String = "",//单据内码
    var vchtype: String = "",//单据类型
    var wtypetotal: String = "",//外系统金额
    var fullname: String = "",//货品全称
    var displayname: String = "",//货品简称
    var qty: String = "",//数量
    var unit: String = "",//单位
    var price: String = "",//成交价
    var total: String = "",//金额
    var detailtype: String = ""//详情类型
):Serializable
