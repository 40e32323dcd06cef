/*
 * Serializable wrapper that carries a list of bill info models, empty by default.
 */
package com.nordenia.business.checkgoods

import java.io.Serializable
import java.util.ArrayList

data class CheckGoodsInfoJsonModel(
    var detail : List<CheckGoodsBillInfoModel>     = ArrayList()
) : Serializable
