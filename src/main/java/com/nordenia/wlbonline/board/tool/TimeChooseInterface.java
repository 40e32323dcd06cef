/*
 * Callback fired when a period tab is picked. It receives the period type and that period's begin
 * and end dates.
 */
package com.nordenia.wlbonline.board.tool;

public interface TimeChooseInterface {
    /**
     * 点击时间进行刷新数据的接口
     */
    public void clickTimeListener(String stringTiem, String beginDate, String endDate);
}
