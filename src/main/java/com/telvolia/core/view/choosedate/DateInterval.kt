package com.telvolia.core.view.choosedate

import java.io.Serializable

//时间区间
data class DateInterval(
    var type: String = "本月",
    var start: String = ChooseDatePopupView.MONTH_BEGIN,
    var end: String = ChooseDatePopupView.MONTH_END
) : Serializable
