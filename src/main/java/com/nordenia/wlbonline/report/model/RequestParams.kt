/*
 * Holds report filter values as serializable strings that default to empty. from() fills the id
 * fields from the QueryHelper's selected values and leaves searchstr and the dates unchanged.
 */
package com.nordenia.wlbonline.report.model

import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryHelper
import java.io.Serializable

/**
 * 请求参数
 */
class RequestParams(
    var searchstr: String = "",
    var begindate: String = "",
    var enddate: String = "",
    var ptypeid: String = "",
    var ctypeid: String = "",
    var ktypeid: String = "",
    var etypeid: String = "",
    var dtypeid: String = "",
    var brandparid: String = "",
    var btypeid: String = ""
):Serializable{

    fun from(qh: QueryHelper, type: Int) {
        ptypeid = qh.getBy("商品")?.bgValue ?: ""
        // Type 0 sets the customer id. Any other type sets the supplier id, so the field that is
        // not chosen keeps its earlier value.
        if (type == 0) {
            ctypeid = qh.getBy("客户")?.bgValue ?: ""
        } else {
            btypeid = qh.getBy("供应商")?.bgValue ?: ""
        }
        ktypeid = qh.getBy("仓库")?.bgValue ?: ""
        etypeid = qh.getBy("经办人")?.bgValue ?: ""
        dtypeid = qh.getBy("部门")?.bgValue ?: ""
        brandparid = qh.getBy("品牌")?.bgValue ?: ""
    }
}
