package com.nordenia.business.main.login.base;

import com.nordenia.wlbmiddleware.ActivitySupportParent;

/**
 * Base of the login screens: an ActivitySupportParent whose page is built through the BaseView
 * steps (page parameters, views, data, own behaviour).
 */
public abstract class BaseActivity extends ActivitySupportParent implements BaseView {
}
