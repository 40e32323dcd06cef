/*
 * Shows a small loading dialog whose layout holds one text view. init() stores the context, and
 * show() adds the fragment through the FragmentActivity's support fragment manager. initView()
 * sizes the dialog and, when loading text was set beforehand, shows that text and widens the
 * dialog.
 */
package com.nordenia.wlbcore.view.wlbdialog;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

/**
 * 加载提示框
 *
 */

public class PaoPaoDialog extends BaseDialog {
    private static final int DIALOG_WIDTH = 160;
    private static final int DIALOG_HEIGHT = 100;
    private Context mContext;
    private WLBTextView tv_loading;
    private String loadingText = "";

    public static PaoPaoDialog init(Context mContext) {
        PaoPaoDialog dialog = new PaoPaoDialog();
        dialog.mContext = mContext;

        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_paopao;
    }

    @Override
    public void initView(View v) {
        // Both width and height start at 100; with text set, width becomes 160 + 140 = 300.
        width(DIALOG_HEIGHT);
        height(DIALOG_HEIGHT);
        tv_loading = (WLBTextView) v.findViewById(R.id.tv_loading);
        if (!StringUtils.isNullOrEmpty(loadingText)) {
            tv_loading.setText(loadingText);
            width(DIALOG_WIDTH + 140);
        }
    }

    public PaoPaoDialog setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        return this;
    }

    public PaoPaoDialog show() {
        show(((FragmentActivity) mContext).getSupportFragmentManager());
        return this;
    }
}
