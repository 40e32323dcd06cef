/*
 * Serializable report summary: overall quantity and total as strings, plus a mutable list of
 * detail rows.
 */
package com.nordenia.wlbonline.report.model

import java.io.Serializable

data class DetailModel(
    var qtyall: String,
    var totalall: String,
    val detail: MutableList<Detail> = mutableListOf()) : Serializable
