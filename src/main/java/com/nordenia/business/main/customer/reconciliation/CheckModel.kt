/*
 * Serializable holder of count, balance and generation strings and a mutable CheckDetailModel
 * list, all defaulting to empty.
 */
package com.nordenia.business.main.customer.reconciliation

import java.io.Serializable

data class CheckModel(var recordcount:String="",
                      var beginbalance:String="",
                      var endbalance:String="",
                      var currentgeneration:String="",
                      var detail:MutableList<CheckDetailModel> = ArrayList()):Serializable{

}
