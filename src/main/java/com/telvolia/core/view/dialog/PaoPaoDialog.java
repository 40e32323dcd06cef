/*
 * Shows a small dialog from the dialog_default layout. The context is stored at init, initView
 * sets the window size through the base class's width and height, and show() attaches it through
 * the activity's support fragment manager.
 */
package com.telvolia.core.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.telvolia.core.R;

/**
 * 泡泡dia
 */
public class PaoPaoDialog extends BaseDialog {


    //对话框的 宽
    private static final int DIALOG_WIDTH = 160;
    //对话框的 高
    private static final int DIALOG_HEIGHT = 90;

    private Context mContext;


    public static PaoPaoDialog init(Context context) {
        PaoPaoDialog dialog = new PaoPaoDialog();
        dialog.mContext = context;
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_default;
    }

    @Override
    public void initView(View v) {
        // Both dimensions receive DIALOG_HEIGHT, so the window is 90 by 90.
        width(DIALOG_HEIGHT);
        height(DIALOG_HEIGHT);
    }

    public PaoPaoDialog show() {
        // Requires a FragmentActivity context, and has no isShowing guard.
        show(((FragmentActivity) mContext).getSupportFragmentManager());
        return this;
    }
}
