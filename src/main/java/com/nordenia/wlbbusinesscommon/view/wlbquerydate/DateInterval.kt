/*
 * A serializable date range with a type label, defaulting to "本月" and ChooseDatePopupView's month
 * bounds.
 */
package com.nordenia.wlbbusinesscommon.view.wlbquerydate

import java.io.Serializable

data class DateInterval(
    var type: String = "本月",
    var start: String = ChooseDatePopupView.MONTH_BEGIN,
    var end: String = ChooseDatePopupView.MONTH_END
) :
    Serializable
