package com.nordenia.business.statement.detailreport.model

import java.io.Serializable

/**
 * Every field is a String defaulting to "", including quantity, price, amount and tax, so numbers
 * stay as text and may be empty. Parse before doing arithmetic. Equality and copy() cover all
 * fields, and Serializable lets a whole row be serialized as one object.
 */
data class Detail(
        /*日期*/ var date: String = "",
        /*单据标识*/ var vchcode: String = "",                //标识
        /*营销单据种类*/ var vchtype: String = "",         //营销单据种类
        /*营销单据名称*/ var vchname: String = "",
        /*单据号码*/ var billnumber: String = "",          //标识
        /*商品全称*/ var pfullname: String = "",           // 商品全名
        /*客户全称*/ var cfullname: String = "",           // 客户全名
        /*业务员全称*/ var bfullname: String = "",         // 业务员全名
        /*员工全称*/ var efullname: String = "",           // 员工全名
        /*品牌全称*/ var brandfullname: String = "",       // 品牌全名
        /*仓库全称*/ var kfullname: String = "",           // 仓库全名
        /*部门全称*/ var dfullname: String = "",           // 部门全名
        /*商品标签*/ var plable: String = "",              // 商品标签
        /*客户标签*/ var clable: String = "",              // 客户标签
        /*员工标签*/ var elable: String = "",              // 员工标签
        /*品牌标签*/ var brandlable: String = "",          // 品牌标签
        /*仓库标签*/ var klable: String = "",              // 仓库标签
        /*部门标签*/ var dlable: String = "",              // 部门标签
        /*营销数量*/ var qty: String = "",                 // 营销数量
        /*营销单价*/ var discountprice: String = "",       // 营销单价
        /*营销金额*/ var discounttotal: String = "",       // 营销金额
        /*营销含税单价*/ var taxprice: String = "",
        /*营销税金*/ var tax_total: String = "" ): Serializable;
