/*
 * Serializable parameter object whose two read-only fields default to a description text and
 * "jsonobject".
 */
package com.nordenia.business.main.customer.reconciliation

import java.io.Serializable

data class GetCompanyNameParam(val discribe:String="获得公司名称",
                               val returntype:String="jsonobject"):Serializable{

}
