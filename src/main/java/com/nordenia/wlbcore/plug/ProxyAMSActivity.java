/*
 * Placeholder activity that hookAMS launches in place of plugin activities; it only runs the
 * superclass onCreate.
 */
package com.nordenia.wlbcore.plug;

import android.app.Activity;
import android.os.Bundle;

/**
 * 中间跳转Activity,目的是插件四大组件的启动,
 * 启动的时候先启动此Activity，然后再替换成真实需要启动的Activity,
 * 需要清单文件中进行占位，避免未安装的Activity
 */
public class ProxyAMSActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
