package com.nordenia.wlbbusinesscommon.baseinfo.parent;

import android.view.ViewGroup;

/**
 * 基础信息添加界面的控件扩展，由子类去实现
 */
public interface IBaseInfoAddView {

    /**
     * 添加头部控件
     */
    void addHeadView(ViewGroup headContainer);

    /**
     * 添加底部控件
     */
    void addBottomView(ViewGroup bottomContainer);

    /**
     * 添加底部的提交控件
     */
    void addSubmitView(ViewGroup submitContainer);
}
