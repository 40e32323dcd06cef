package com.nordenia.wlbbusinesscommon.login.base;

import com.telvolia.core.ActivitySupportParent;

/**
 * 登录界面的基类：子类实现 BaseView 的参数、布局、数据和个性化方法，并在 onCreate 中依次调用
 */
public abstract class BaseLoginActivity extends ActivitySupportParent implements BaseView {
}
