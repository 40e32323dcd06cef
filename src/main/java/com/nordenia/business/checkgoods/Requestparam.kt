/*
 * Fills a BillInfoParam from query conditions, and each missing condition falls back to a default.
 */
package com.nordenia.business.checkgoods

import com.nordenia.wlbbusinesscommon.query.QueryHelper

fun BillInfoParam.from(qh : QueryHelper, billType : String) {
    status           = qh.getBy("状态")?.fgValue ?: "未完成"
    vchtype          = qh.getBy("单据类型")?.bgValue ?: billType
    // Bill type 150 reads 供应商, 151 reads 客户, and any other type reads 往来单位.
    bctypeid         = when (billType) {
                            "150" -> qh.getBy("供应商")?.bgValue ?: ""
                            "151" -> qh.getBy("客户")?.bgValue ?: ""
                            else   -> qh.getBy("往来单位")?.bgValue ?: ""
                        }
    etypeid          = qh.getBy("经办人")?.bgValue ?: ""
    ktypeid          = qh.getBy("仓库")?.bgValue ?: ""
    arrivedate       = qh.getBy("交货日期")?.fgValue ?: ""
}
