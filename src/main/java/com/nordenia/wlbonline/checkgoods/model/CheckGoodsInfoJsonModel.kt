package com.nordenia.wlbonline.checkgoods.model

import java.io.Serializable
import java.util.ArrayList

/**
 * 类描述: 盘点单据明细列表的JSON参数
 *
 */
data class CheckGoodsInfoJsonModel(var detail: List<CheckGoodsBillInfoModel> = ArrayList()) : Serializable {
}
