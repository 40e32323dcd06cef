package com.nordenia.business.main.login.base;

/**
 * Function：界面的View层接口，定义了界面初始化的方法以及获取传递过来的参数的方法
 */
public interface BaseView {
    //获取页面传递过来的参数
    void getPageParam();

    //个性化方法
    void personalMethod();

    //初始化数据
    void initData();

    //初始化界面
    void initView();

}
