/*
 * Adds long-press deletion to a bill item. A long press on a finished item opens a confirm dialog,
 * and confirming calls deleteResult. Subclasses must turn an activity result into their value type
 * through onResult.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.telvolia.core.R;
import com.telvolia.core.view.dialog.BaseDialog;
import com.telvolia.core.view.dialog.DeleteDialog;

public abstract class ClickItemView<T> extends ItemView<T> {
    public ClickItemView(Context context) {
        this(context, null);
    }

    public ClickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLongClick() {
        // Unfinished items ignore the long press, so there is nothing to delete until a value is
        // set.
        if (isFinished()) {
            new DeleteDialog().initViewListener(new BaseDialog.InitViewListener() {
                @Override
                public void initView(View view, final BaseDialog dialog) {
                    TextView sureTxt = view.findViewById(R.id.sure);
                    TextView cancelTxt = view.findViewById(R.id.cancel);
                    sureTxt.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // deleteResult runs before the dismiss, so the listener and the view
                            // are cleared while the dialog is still shown.
                            deleteResult();
                            dialog.dismiss();
                        }
                    });
                    cancelTxt.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }).show(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * Called with the data from an activity result. Implementations return the parsed value, or
     * null when there is no data.
     */
    public abstract T onResult(int requestCode, int resultCode, Intent data);

    @Override
    public void setFinished(boolean isFinished) {
        // Sets the same flag as the base version, without any extra checks.
        this.mIsFinished = isFinished;
    }

    @Override
    public boolean isFinished() {
        return mIsFinished;
    }
}
