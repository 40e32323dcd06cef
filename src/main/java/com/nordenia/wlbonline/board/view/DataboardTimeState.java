/*
 * Lists the three time-range states a data board can take: Seven, Month and Year.
 */
package com.nordenia.wlbonline.board.view;

public enum DataboardTimeState {
    Seven, Month, Year
}
