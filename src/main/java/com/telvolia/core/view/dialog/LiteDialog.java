/*
 * Builds a dialog from a caller-chosen layout through chained setters. Each override only forwards
 * to BaseDialog and returns this object as LiteDialog, so a chain started by instance() keeps its
 * type all the way to show. The layout id comes back through intLayoutId.
 */
package com.telvolia.core.view.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * 轻量对话框：由调用方给出布局，并在 InitViewListener 中初始化控件。
 * LiteDialog.instance().layoutId(..).width(..).height(..).initViewListener(..).show(fragmentManager)
 */
public class LiteDialog extends BaseDialog {

    /**
     * Stays 0 until layoutId is called, and intLayoutId returns it unchanged.
     */
    private int mLayoutId;

    public static LiteDialog instance() {
        return new LiteDialog();
    }

    public LiteDialog layoutId(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    @Override
    public LiteDialog initViewListener(InitViewListener initViewListener) {
        super.initViewListener(initViewListener);
        return this;
    }

    @Override
    public int intLayoutId() {
        return mLayoutId;
    }

    /**
     * Left empty, because setting up the controls belongs to the InitViewListener.
     */
    @Override
    public void initView(View v) {
    }

    @Override
    public LiteDialog width(int width) {
        super.width(width);
        return this;
    }

    @Override
    public LiteDialog height(int height) {
        super.height(height);
        return this;
    }

    @Override
    public LiteDialog outCancel(boolean outCancel) {
        super.outCancel(outCancel);
        return this;
    }

    @Override
    public LiteDialog onCancleListner(DialogInterface.OnCancelListener cancelListner) {
        super.onCancleListner(cancelListner);
        return this;
    }
}
