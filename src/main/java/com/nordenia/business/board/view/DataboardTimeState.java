package com.nordenia.business.board.view;

/**
 * Time ranges a data board can show: last seven days, this month, this year.
 */
public enum DataboardTimeState {
    Seven,//近7天
    Month,//本月
    Year//本年
}
