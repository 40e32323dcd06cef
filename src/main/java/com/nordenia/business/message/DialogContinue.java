/*
 * Shows a two-button confirmation dialog whose message is set through instance(). After instance()
 * stores the context and text, initView sizes the dialog, fills in the message and wires up the
 * buttons. Cancel dismisses the dialog itself. Continue only forwards the click to the callback
 * registered with setDialogContinueOnClick and leaves closing the dialog to that callback.
 */
package com.nordenia.business.message;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.view.BaseDialog;

public class DialogContinue extends BaseDialog {

    public interface DialogContinueOnClick {
        public void onClick(View v);
    }

    /**
     * 静态获取Instance
     */
    public static DialogContinue instance(Context context, String content) {
        // The context must be an Activity, since initView casts it to read the window metrics.
        DialogContinue dialogContinue = new DialogContinue();
        dialogContinue.mContent = content;
        dialogContinue.mContext = context;
        return dialogContinue;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_continue;
    }

    private Context mContext;
    private TextView btnCancel;
    private TextView btnContinue;
    private TextView txtContent;
    private String mContent;
    private DialogContinueOnClick mDialogContinueOnClick;

    /**
     * Returns this so the callback can be chained before show(); with no callback set, Continue
     * does nothing.
     */
    public DialogContinue setDialogContinueOnClick(DialogContinueOnClick dialogContinueOnClick) {
        this.mDialogContinueOnClick = dialogContinueOnClick;
        return this;
    }

    @Override
    public void initView(View view) {
        // 宽度
        WindowManager wm = ((Activity) mContext)
                .getWindowManager();

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The integer math runs first, then the division by density: 1080 px at density 3.0 gives
        // 1080*4/5 = 864, then 288.
        int width = (int) (outMetrics.widthPixels * 4 / 5 / outMetrics.density);
        width(width);
        //Button
        btnCancel = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        btnContinue = (TextView) view.findViewById(R.id.dialog_btn_continnue);
        //TextView
        txtContent = (TextView) view.findViewById(R.id.dialog_continue_content);
        txtContent.setText(mContent);
        //OnBtnClick
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogContinueOnClick != null) {
                    // The dialog stays open here; the callback must dismiss it if that is wanted.
                    mDialogContinueOnClick.onClick(v);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogContinue.this.dismiss();
            }
        });

    }
}
