/*
 * Inflates a label, an amount EditText and a must-input mark. Every edit of the amount is pushed
 * to ItemView through setResult, and ItemView's refresh calls write back into the field. Built
 * with an Activity context, it routes the field to CustomKeyboard, which is prepared once the view
 * is attached. In any other context, getFocus falls back to the system soft input.
 */
package com.nordenia.business.bills.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.view.CustomKeyboard;

/**
 * Row of a name label and an amount input (payment, receipt, discount). Every change of the
 * amount is the row's result. In an activity the amount is typed on the numeric CustomKeyboard.
 */
public class MoneyCountClickItemView extends ItemView<String> {
    protected TextView mTxtName;
    protected EditText mEditCount;
    protected ImageView mImgMustInput;
    //金额数字键盘（在 Activity 中使用时）
    protected CustomKeyboard customKeyboard;

    public MoneyCountClickItemView(Context context) {
        this(context, null);
    }

    public MoneyCountClickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyCountClickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_money_count, this, true);
        mTxtName = view.findViewById(R.id.txt_name);
        mEditCount = view.findViewById(R.id.edit_count);
        mImgMustInput = view.findViewById(R.id.img_must_input);
        // Number class with the decimal flag accepts digits and a decimal point but no sign, so
        // the system keyboard cannot type a negative amount.
        mEditCount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mEditCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change, including the setText calls in refreshView and
                // refreshContent, so those refreshes also report a result.
                setResult(s.toString());
            }
        });
        // CustomKeyboard is built only from an Activity. In any other context customKeyboard stays
        // null, and every use of it checks for that.
        if (context instanceof Activity) {
            customKeyboard = new CustomKeyboard((Activity) context);
            customKeyboard.addEditText(mEditCount);
        }
    }

    //加入界面后建立数字键盘
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (customKeyboard != null) {
            customKeyboard.prepare();
        }
    }

    public CustomKeyboard getCustomKeyboard() {
        return customKeyboard;
    }

    public void setName(String name) {
        mTxtName.setText(name);
    }

    /**
     * Moves the input focus to the amount and opens the keyboard.
     */
    public void getFocus() {
        mEditCount.requestFocus();
        // Places the cursor after the last character, so typing continues the existing amount.
        mEditCount.setSelection(mEditCount.getText().length());
        if (customKeyboard != null) {
            customKeyboard.show();
            // When the custom keyboard is shown, the system soft input is not requested.
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // getSystemService can return null; in that case no keyboard opens.
        if (imm != null) {
            imm.showSoftInput(mEditCount, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void onClick() {
        getFocus();
    }

    @Override
    protected void onLongClick() {
        getFocus();
    }

    @Override
    public void refreshView(String result, boolean isDelete) {
        // Only a delete clears the field; any other refresh leaves the typed amount as it is.
        if (isDelete) {
            mEditCount.setText("");
        }
    }

    @Override
    public void refreshContent(String content) {
        mEditCount.setText(content);
    }

    @Override
    public void refreshMustInput(boolean mustInput) {
        // INVISIBLE rather than GONE keeps the mark's space in the row.
        mImgMustInput.setVisibility(mustInput ? VISIBLE : INVISIBLE);
    }
}
