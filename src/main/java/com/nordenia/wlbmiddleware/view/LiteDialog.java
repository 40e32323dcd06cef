/*
 * The concrete dialog of this package; instance() builds a new dialog on every call, so no state
 * is shared between dialogs.
 */
package com.nordenia.wlbmiddleware.view;

/**
 * 轻量对话框：同 {@link com.telvolia.core.view.dialog.LiteDialog}，InitViewListener 回调本包的 BaseDialog。
 * LiteDialog.instance().layoutId(..).width(..).height(..).initViewListener(..).show(fragmentManager)
 */
public class LiteDialog extends BaseDialog {

    public static LiteDialog instance() {
        return new LiteDialog();
    }
}
