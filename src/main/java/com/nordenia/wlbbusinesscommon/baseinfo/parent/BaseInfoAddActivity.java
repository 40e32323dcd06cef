/*
 * Base screen for adding basic information: it runs the parent's setup on creation and then shows
 * the activity_base_info_add layout.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.parent;

import android.os.Bundle;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.ActivitySupportParent;

/**
 * 基础信息添加界面的父类。
 */
public class BaseInfoAddActivity extends ActivitySupportParent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_info_add);

    }
}
