/*
 * Contract for an expense bill form. It covers setting up views and events, showing model data,
 * refreshing totals, validating, and updating model data before it is submitted.
 */
package com.nordenia.wlbbusinesscommon.bill.tool;

import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;

public interface IBillExpense {
    //显示界面数据
    void displayViewData(BillNdxModel declareModel);

    //显示显示其他数据
    void displayNdxDataByView();

    //校验数据
    boolean checkValidity(boolean isSubmint);

    void initView();

    void initEvent();

    void toBillOption(String itemId);
    /**
     * 提交数据
     * @param isModify
     */
    void submitBill(boolean isModify);
    /**
     * 提交前刷新模型数据
     */
    void beforeRefreshModelDataOnSubmit();

    /**
     * 设置非编辑时候的数据
     */
    void setDefaultData();

    void refreshSumTotal();
}
