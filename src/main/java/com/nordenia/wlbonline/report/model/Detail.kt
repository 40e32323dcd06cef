package com.nordenia.wlbonline.report.model

import java.io.Serializable

/**
 * Every field defaults to an empty string, so Kotlin also generates a no-argument constructor.
 * Quantities and amounts are held as text and need parsing before arithmetic.
 */
data class Detail(
    var date: String = "",//日期
    var vchcode: String = "",//单号
    var vchtype: String = "",//单据类型
    var vchname: String = "",//单据类型名称
    var billnumber: String = "",//编号
    var pfullname: String = "",//商品
    var cfullname: String = "",//客户
    var bfullname: String = "",//仓库
    var efullname: String = "",//内部员工
    var brandfullname: String = "",//商品品牌
    var kfullname: String = "",//供应商
    var dfullname: String = "",//部门
    var plable: String = "",//商品标识
    var clable: String = "",//客户标识
    var elable: String = "",//员工标识
    var brandlable: String = "",//品牌标识
    var klable: String = "",//供应商标识
    var dlable: String = "",//部门标识
    var qty: String = "",//数量
    var discountprice: String = "",//金额
    var discounttotal: String = "",//折后金额
    var taxprice: String = "",//未税价格
    var tax_total: String = ""//含税金额
) : Serializable
