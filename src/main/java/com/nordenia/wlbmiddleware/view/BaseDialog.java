package com.nordenia.wlbmiddleware.view;

import android.view.View;

/**
 * 对话框基类，同 {@link com.telvolia.core.view.dialog.BaseDialog}；
 * InitViewListener 回调本包的 BaseDialog。
 */
public abstract class BaseDialog extends com.telvolia.core.view.dialog.BaseDialog {

    /**
     * 对话框初始化控件的回调
     */
    public interface InitViewListener {
        void initView(View v, BaseDialog dialog);
    }
}
