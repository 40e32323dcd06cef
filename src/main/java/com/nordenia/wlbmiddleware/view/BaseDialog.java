/*
 * Adapts the core dialog classes to this package: dialogs here inherit the core LiteDialog, and
 * InitViewListener lets callers write a callback typed to this package's BaseDialog.
 */
package com.nordenia.wlbmiddleware.view;

import android.view.View;

/**
 * 对话框基类，同 {@link com.telvolia.core.view.dialog.LiteDialog}（布局也可由 layoutId 给出）；
 * InitViewListener 回调本包的 BaseDialog。
 */
public abstract class BaseDialog extends com.telvolia.core.view.dialog.LiteDialog {

    /**
     * 对话框初始化控件的回调
     */
    public interface InitViewListener extends com.telvolia.core.view.dialog.BaseDialog.InitViewListener {
        void initView(View v, BaseDialog dialog);

        @Override
        default void initView(View v, com.telvolia.core.view.dialog.BaseDialog dialog) {
            // The cast throws ClassCastException if the core passes a dialog that is not this
            // package's BaseDialog.
            initView(v, (BaseDialog) dialog);
        }
    }
}
