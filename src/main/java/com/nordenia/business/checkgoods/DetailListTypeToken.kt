/*
 * Gson type token for a JsonModel wrapping a mutable list of CheckGoodsDetailModel.
 */
package com.nordenia.business.checkgoods

class DetailListTypeToken : com.google.gson.reflect.TypeToken<JsonModel<MutableList<CheckGoodsDetailModel>>>()
