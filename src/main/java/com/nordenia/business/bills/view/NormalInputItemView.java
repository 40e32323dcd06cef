/*
 * Inflates a label and an EditText and forwards each text change to ItemView through setResult.
 * ItemView's clicks focus the field, and its refresh calls clear it on delete, fill it with
 * content, or set the required hint.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nordenia.wlbmiddleware.R;

/**
 * Row of a name label and a free text input (remark, custom fields). Every change of the text is
 * the row's result.
 */
public class NormalInputItemView extends ItemView<String> {
    protected TextView mTxtName;
    protected EditText mEditContent;

    public NormalInputItemView(Context context) {
        this(context, null);
    }

    public NormalInputItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalInputItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_input, this, true);
        mTxtName = view.findViewById(R.id.txt_name);
        mEditContent = view.findViewById(R.id.edit_content);
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for every change, including the setText in refreshView and refreshContent,
                // so a refresh also reports its text as the result.
                setResult(s.toString());
            }
        });
    }

    public void setName(String name) {
        mTxtName.setText(name);
    }

    /**
     * True while nothing is typed in the row.
     */
    public boolean getEditText() {
        // Whitespace is trimmed first, so a row holding only spaces, e.g. "  ", counts as empty
        // and this returns true.
        return mEditContent.getText().toString().trim().length() == 0;
    }

    @Override
    protected void onClick() {
        // Only focus is requested here; no keyboard is asked for, unlike the amount row's
        // getFocus.
        mEditContent.requestFocus();
    }

    @Override
    protected void onLongClick() {
        mEditContent.requestFocus();
    }

    @Override
    public void refreshView(String result, boolean isDelete) {
        if (isDelete) {
            mEditContent.setText("");
        }
    }

    @Override
    public void refreshContent(String content) {
        mEditContent.setText(content);
    }

    @Override
    public void refreshMustInput(boolean mustInput) {
        // The required mark is the hint, so it shows only while the field is empty. An empty hint
        // removes it.
        mEditContent.setHint(mustInput ? "必填" : "");
    }
}
