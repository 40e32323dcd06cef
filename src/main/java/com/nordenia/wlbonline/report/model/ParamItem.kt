/*
 * Serializable data class that wraps one mutable string parameter.
 */
package com.nordenia.wlbonline.report.model

import java.io.Serializable

data class ParamItem(var param: String = "") : Serializable
