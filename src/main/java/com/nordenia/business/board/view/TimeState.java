package com.nordenia.business.board.view;

/**
 * Inserting constants before existing ones shifts their ordinal() values.
 */
public enum TimeState {
    Seven, // 7天
    Month, // 本月
    Year, // 本年
}
