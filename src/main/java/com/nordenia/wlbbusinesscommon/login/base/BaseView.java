/*
 * Declares the setup steps a screen implements: building its views, loading its data and reading
 * its page parameters.
 */
package com.nordenia.wlbbusinesscommon.login.base;

public interface BaseView   {

    //初始化view
    void initView();


    //初始化数据
    void initData();

    /**
     * 获取页面参数
     */
    void getPageParam();

    /**
     * 具备的一些个人方法
     */
    void personalMethod();
}
