/*
 * Edits a note (备注) in a dialog, showing a live "typed/max" character count and pushing the edited
 * text to a caller's callback. instance stores the context, title and initial text; initDialog
 * additionally stores the confirm callback. initView then fills the views, attaches an
 * InputTextWatcher that recounts characters, and after a 200 ms delay focuses the field and raises
 * the keyboard. The stored context is cast to Activity for the UI-thread hop and to
 * FragmentActivity in show, so it must be a FragmentActivity.
 */
package com.nordenia.wlbonline.other.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.MOnFoucsCusorMoveToEndListener;
import com.nordenia.wlbcore.tools.watcher.InputTextWatcher;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.BaseDialog;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 维护客户拜访的关联类型备注
 */
@BaiduStatistics("客户拜访填写备注对话框")
public class VisitCtypeEditSummaryDialog extends BaseDialog {

    private EditText edt_summary;
    private WLBTextViewParent txt_charactercount;
    private WLBTextViewParent txt_title;
    private WLBButtonParent btn_cancel, btn_confirm;

    private String mTitle = "";
    private String mSummary = ""; // 备注内容
    /**
     * Passed to InputTextWatcher and used as the displayed limit; a value of 0 is shown as 256.
     */
    private int maxLength = 256;
    /**
     * Null when built through instance, in which case the confirm button does nothing.
     */
    private DialogButtonOnClick confirmClick;
    private Context mContext;
    private LinearLayout ll_visitctype_edtsummary;
    private InputTextWatcher inputTextWatcher;

    public interface DialogButtonOnClick {
        void onButtonClick(VisitCtypeEditSummaryDialog dialog, View view, String summary);
    }

    /**
     * 创建对话框对象
     */
    public static VisitCtypeEditSummaryDialog initDialog(Context context,
                                                         String title,
                                                         String summary,
                                                         final DialogButtonOnClick confirmClick) {
        // Fields are set before the dialog is shown, so initView can read mTitle and mSummary when
        // the view is created.
        VisitCtypeEditSummaryDialog dialog = instance(context, title, summary);
        dialog.confirmClick = confirmClick;
        return dialog;
    }

    public static VisitCtypeEditSummaryDialog instance(Context context,
                                                       String title,
                                                       String summary) {
        VisitCtypeEditSummaryDialog dialog = new VisitCtypeEditSummaryDialog();
        dialog.mContext = context;
        dialog.mTitle = title;
        dialog.mSummary = summary;
        return dialog;
    }

    @Override
    public void initView(View view) {
        txt_title = (WLBTextViewParent) view.findViewById(R.id.txt_title);
        if (StringUtils.isNullOrEmpty(mTitle)) {
            txt_title.setText("备注");
        } else {
            txt_title.setText(mTitle);
        }

        // 从mSummary获取备注，然后给edt_summary赋值，然后通过setSelection方法将光标移动到文本的尾部
        this.edt_summary = (EditText) view.findViewById(R.id.edt_summary);
        edt_summary.setText(mSummary);
        // Placing the cursor after the existing text lets the user keep typing where the note
        // ends.
        edt_summary.setSelection(edt_summary.getText().length());

        txt_charactercount = (WLBTextViewParent) view.findViewById(R.id.txt_charactercount);
        btn_cancel = (WLBButtonParent) view.findViewById(com.zalderex.R.id.btn_cancel);
        btn_cancel.setOnClickListener(clickListener);
        btn_confirm = (WLBButtonParent) view.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(clickListener);

        // 刷新备注长度
        refreshCharacterCount();

        // 当用户编辑备注框的时候刷新备注长度
        // 参数：编辑框，监听器，最大长度
        inputTextWatcher = new InputTextWatcher(
                edt_summary,
                new InputTextWatcher.Callback() {
                    @Override
                    public void onChangeFinished(String text) {
                        refreshCharacterCount();
                    }
                },
                maxLength,
                true
        );
        // 获取焦点时将光标移动到文本结尾
        edt_summary.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        edt_summary.addTextChangedListener(inputTextWatcher);

        // 延迟200毫秒后在UI线程上让备注框获取焦点并弹出键盘
        final Timer timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling inside the one-shot task ends the Timer's thread once the
                        // task has fired.
                        timer.cancel();
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 让备注框获取焦点，并让光标出现
                                edt_summary.setFocusable(true);
                                edt_summary.setFocusableInTouchMode(true);
                                edt_summary.requestFocus();
                                InputMethodManager imm = (InputMethodManager) edt_summary.getContext().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                                // 开始输入，让键盘弹出
                                imm.showSoftInput(edt_summary, 0);
                            }
                        });
                    }
                }, 200);
    }

    /**
     * 刷新备注长度
     */
    private void refreshCharacterCount() {
        int inputLength = edt_summary.getText().length();

        // With the default maxLength, typing 300 characters shows "300/256" and raises the
        // over-limit toast. A count of exactly 256 shows no toast.
        int max = 0 == maxLength ? 256 : maxLength;
        txt_charactercount.setText(String.format("%d/%d", inputLength, max));

        if (inputLength > max) {
            WLBToast.showToast(mContext, String.format("超出系统允许最大值%d个字符", max));
        }
    }

    /**
     * 对话框右下方的按钮监听器
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cancel closes the dialog itself, but confirm does not. The callback receives the
            // dialog so the caller can dismiss it after handling the text.
            if (v == btn_cancel) {
                dismiss();
            } else if (v == btn_confirm) {
                if (confirmClick != null) {
                    confirmClick.onButtonClick(VisitCtypeEditSummaryDialog.this, v, edt_summary.getText().toString());
                }
            }
        }
    };

    /**
     * 显示对话框
     */
    public VisitCtypeEditSummaryDialog show() {
        // This guard keeps repeated calls from showing the dialog twice through the fragment
        // manager. The method returns this so it can be chained after initDialog.
        if (!isShowing()) {
            show(((FragmentActivity) mContext).getSupportFragmentManager());
        }
        return this;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_visitctype_edtsummary;
    }
}
