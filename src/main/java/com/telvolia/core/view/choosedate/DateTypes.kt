package com.telvolia.core.view.choosedate

// 日期类型及选中状态
data class DateTypes(var type: String = "", var selected: Boolean = false)
