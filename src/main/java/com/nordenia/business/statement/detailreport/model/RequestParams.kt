/*
 * Carries serializable report filter fields, each defaulting to an empty string. from() copies the
 * selected hidden values of a QueryHelper into the ID fields and leaves the search string and
 * dates untouched.
 */
package com.nordenia.business.statement.detailreport.model

import com.nordenia.wlbbusinesscommon.query.QueryHelper
import java.io.Serializable

open class RequestParams(
    //模糊查询串
    var searchstr: String = "",
    //开始日期
    var begindate: String = "",
    //结束日期
    var enddate: String = "",
    //商品id
    var ptypeid: String = "",
    //客户id
    var ctypeid: String = "",
    //仓库id
    var ktypeid: String = "",
    //经办人
    var etypeid: String = "",
    //部门id
    var dtypeid: String = "",
    //品牌id
    var brandparid: String = "",
    /**供应商*/
    var btypeid: String = ""
) : Serializable {

    fun from(qh: QueryHelper, type: Int) {
        ptypeid = qh.getBy("商品")?.bgValue ?: ""
        // Type 0 fills the customer ID and any other type fills the supplier ID, leaving the other
        // field as it was; an absent entry becomes an empty string.
        if (type == 0)
            ctypeid = qh.getBy("客户")?.bgValue ?: ""
        else
            btypeid = qh.getBy("供应商")?.bgValue ?: ""
        ktypeid = qh.getBy("仓库")?.bgValue ?: ""
        etypeid = qh.getBy("经办人")?.bgValue ?: ""
        dtypeid = qh.getBy("部门")?.bgValue ?: ""
        brandparid = qh.getBy("品牌")?.bgValue ?: ""
    }
}
