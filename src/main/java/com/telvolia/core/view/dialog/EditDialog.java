/*
 * Shows a titled dialog with one text field. Continue hands the dialog and the typed text to a
 * caller-supplied callback, and cancel dismisses. instance stores the title, hint and context
 * before any view exists, and initView copies them onto the views. show attaches the dialog
 * through the stored context, which must be an ActivitySupportParent.
 */
package com.telvolia.core.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.R;

public class EditDialog  extends BaseDialog {

    private String mTitle;
    private String mHintText;
    private Context mContext;
    private EditText editContent;
    private TextView btnCancel;
    private TextView btnContinue;
    private TextView txtTitle;

    private OnEditDialogOkClick mEditDialogOkClick;

    /**
     * Factory used in place of a constructor; the fields set here are read only when initView runs
     * after show.
     */
    public static EditDialog instance(Context mContext, String title, String hintText) {
        EditDialog dialog = new EditDialog();
        dialog.mHintText = hintText;
        dialog.mTitle = title;
        dialog.mContext = mContext;

        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_edit;
    }

    @Override
    public void initView(View view) {
        btnCancel = view.findViewById(R.id.dialog_edit_cancel);
        btnContinue = view.findViewById(R.id.dialog_edit_continue);
        editContent = view.findViewById(R.id.dialog_edit_content);
        txtTitle = view.findViewById(R.id.dialog_edit_txt_title);

        editContent.setHint(mHintText);
        txtTitle.setText(mTitle);

        // Continue does not dismiss by itself. The callback receives the dialog so it can close
        // it, and with no callback set the tap does nothing.
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mEditDialogOkClick != null){
                    mEditDialogOkClick.onClick(EditDialog.this, editContent.getText().toString());
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditDialog.this.dismiss();
            }
        });
    }

    /**
     * Writes straight to txtTitle, which exists only after initView, so this must be called while
     * the dialog is showing; before that, pass the title to instance.
     */
    public EditDialog setTitle(String mTitle) {
        this.mTitle = mTitle;
        this.txtTitle.setText(mTitle);

        return this;
    }

    /**
     * Same rule as setTitle: editContent is assigned only in initView.
     */
    public EditDialog setHintText(String mHintText) {
        this.mHintText = mHintText;
        this.editContent.setHint(mHintText);
        return this;
    }

    public EditDialog setOnEditDialogOkClick(OnEditDialogOkClick editDialogOkClick) {
        mEditDialogOkClick = editDialogOkClick;
        return this;
    }

    /**
     * Casts the stored context to ActivitySupportParent to get its fragment manager; any other
     * context type throws ClassCastException.
     */
    public EditDialog show() {
        show(((ActivitySupportParent)mContext).getSupportFragmentManager());
        return this;
    }
    /**
     * Called with the dialog itself and the field's current text, which may be empty.
     */
    public interface OnEditDialogOkClick {
        public void onClick(EditDialog dialog, String text);
    }
}
