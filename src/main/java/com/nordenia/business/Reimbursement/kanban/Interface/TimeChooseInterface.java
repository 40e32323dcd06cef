package com.nordenia.business.Reimbursement.kanban.Interface;

/**
 * Reports a chosen date range as strings, plus the display name of that choice.
 */
public interface TimeChooseInterface {

    /**
     * @param beginTime 开始时间
     * @param endTime 结束时间
     * @param name 选择日期的名称
     */
    void clickTimeListener(String beginTime, String endTime,String name);
}
