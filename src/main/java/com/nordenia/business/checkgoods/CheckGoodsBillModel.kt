package com.nordenia.business.checkgoods

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel

import java.io.Serializable

/**
 * Desc: 单据数据结构
 */
data class CheckGoodsBillModel(var billtitle: CheckGoodsBillTitle = CheckGoodsBillTitle(),
                               var billdetail: MutableList<CheckGoodsDetailModel> = mutableListOf(),
                               var billsn: MutableList<BillSNModel> = mutableListOf()) : Serializable
