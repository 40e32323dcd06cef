/*
 * Contract for an expense bill screen, generic over its header model N. It covers view and event
 * setup, default data, moving data between the view and the model before submit, totals,
 * validation, and submission. It also supplies the server method names used to initialise and to
 * submit the bill.
 */
package com.nordenia.business.billsnew.billinterface;

import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;

public interface IBillExpense<N extends NdxModel_Bill> {
    void initView();
    void initEvent();
    //设置保存按钮是否可点击
    void setSaveEnable();
    //设置界面数据（包括默认数据和新建时选中数据源）
    void setDefaultData();
    //初始化单据接口名，不要加debug
    String getInitBillMethod();
    //根据单据类型弹出客商选项卡
    void toBillOption(String funcid);
    //获取单据类型
    String getBillType();
    //刷新界面金额合计
    void refreshSumTotal();
    //界面数据填充到model中(保存)
    void beforeRefreshModelDataOnSubmit();
    //list中数据填入界面
    void displayViewData(N billndx);
    //model中数据填充到界面上
    void displayNdxDataByView();
    //检查提交的单据是否合法
    boolean checkValidity();
    //获取提交单据接口名
    String getSubmitBillMethod();
    //提交
    void submitBill();
}
