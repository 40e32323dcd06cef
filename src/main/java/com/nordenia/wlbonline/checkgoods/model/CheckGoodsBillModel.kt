package com.nordenia.wlbonline.checkgoods.model

import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel
import java.io.Serializable

/**
 * 单据信息
 * 盘点单据信息
 */
data class CheckGoodsBillModel(
        var billtitle: CheckGoodsBillTitle = CheckGoodsBillTitle(),
        var billdetail: MutableList<CheckGoodsDetailModel> = arrayListOf(),
        //SN码信息
        var billsn: MutableList<BillSNModel> = arrayListOf()
) : Serializable
