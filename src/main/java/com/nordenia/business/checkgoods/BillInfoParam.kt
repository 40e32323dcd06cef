/*
 * Bundles the query values for fetching a bill list; every field has a default, so an empty
 * constructor call gives a complete request and callers overwrite only the var filters.
 */
package com.nordenia.business.checkgoods

import com.telvolia.core.view.choosedate.ChooseDatePopupView
import java.io.Serializable

/**
 * Being Serializable lets the whole parameter set travel as one object.
 */
data class BillInfoParam(val discribe: String = "获取验货列表",
                         val returntype: String = "jsonarray",
                         var searchstr: String = "",
                         var begindate: String = ChooseDatePopupView.MONTH_BEGIN,
                         var enddate: String = ChooseDatePopupView.MONTH_END,
                         var status: String = "未完成",
                         var vchtype: String = "",
                         var vchcode: String = "",
                         var bctypeid: String = "", //商户编号
                         var etypeid: String = "", //员工编号
                         var ktypeid: String = "", //仓库编号
                         var arrivedate: String = "") : Serializable
