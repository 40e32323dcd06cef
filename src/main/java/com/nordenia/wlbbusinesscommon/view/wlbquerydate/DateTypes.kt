/*
 * Pairs a date type label with a flag that marks whether it is selected.
 */
package com.nordenia.wlbbusinesscommon.view.wlbquerydate

data class DateTypes (var type: String = "", var selected: Boolean = false)
