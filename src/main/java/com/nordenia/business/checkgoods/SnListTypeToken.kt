/*
 * Gson type token for a JsonModel wrapping a mutable list of BillSNModel.
 */
package com.nordenia.business.checkgoods

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel

class SnListTypeToken : com.google.gson.reflect.TypeToken<JsonModel<MutableList<BillSNModel>>>()
