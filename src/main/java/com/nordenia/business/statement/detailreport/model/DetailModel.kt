/*
 * Pairs two string fields with a mutable, initially empty list of serializable Detail rows.
 */
package com.nordenia.business.statement.detailreport.model

import java.io.Serializable

data class DetailModel(var qtyall: String, var totalall: String,
                       val detail: MutableList<Detail> = mutableListOf<Detail>()): Serializable;
