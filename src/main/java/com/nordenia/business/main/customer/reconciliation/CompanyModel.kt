/*
 * Serializable holder of one company full-name string, empty unless set.
 */
package com.nordenia.business.main.customer.reconciliation

import java.io.Serializable

data class CompanyModel(var companyfullname:String="") : Serializable{

}
