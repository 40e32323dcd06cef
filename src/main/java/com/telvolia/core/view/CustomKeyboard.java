/*
 * Draws a numeric keypad inside the activity's content view. prepare builds the keypad only once
 * and docks it hidden at the bottom, then installs listeners on the registered fields. Fields
 * added after prepare get no listeners until prepare runs again. Key presses edit
 * mCurrentEditText, the numeric field last focused or clicked. The done key hides the keypad and
 * clears that field's focus.
 */
package com.telvolia.core.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字键盘：addEditText 的输入框获得焦点时在界面底部弹出，代替系统键盘输入数字；
 * addExtraEditText 的输入框（如备注）仍用系统键盘，获得焦点时收起数字键盘。
 * 加完输入框后调用 prepare。
 */
public class CustomKeyboard {

    /**
     * Twelve keys at three per row give four rows: 1-2-3, 4-5-6, 7-8-9 and '.', '0', delete.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "删除"};
    private static final String KEY_DELETE = "删除";
    private static final String KEY_DONE = "完成";

    private final Activity mActivity;
    private final List<EditText> mEditTexts = new ArrayList<>();
    private final List<EditText> mExtraEditTexts = new ArrayList<>();
    private GridLayout mKeyboardView;
    /**
     * Stays null until a numeric field is focused or clicked; until then, every key except done is
     * ignored.
     */
    private EditText mCurrentEditText;

    public CustomKeyboard(Activity activity) {
        mActivity = activity;
    }

    /** 用数字键盘输入的输入框 */
    public CustomKeyboard addEditText(EditText editText) {
        if (editText != null) {
            mEditTexts.add(editText);
        }
        return this;
    }

    /** 用系统键盘输入的输入框 */
    public void addExtraEditText(EditText editText) {
        if (editText != null) {
            mExtraEditTexts.add(editText);
        }
    }

    /** 建立键盘并接管各输入框的焦点 */
    public void prepare() {
        if (mKeyboardView == null) {
            // android.R.id.content is a FrameLayout, so BOTTOM gravity docks the keypad to its
            // lower edge. Added last, it draws above the content.
            mKeyboardView = buildKeyboard(mActivity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            ((ViewGroup) mActivity.findViewById(android.R.id.content)).addView(mKeyboardView, params);
            mKeyboardView.setVisibility(View.GONE);
        }
        for (final EditText editText : mEditTexts) {
            // Stops the system keyboard from opening on focus. These listeners replace any focus
            // or click listener the field already had.
            editText.setShowSoftInputOnFocus(false);
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mCurrentEditText = editText;
                        hideSystemKeyboard(v);
                        show();
                    }
                }
            });
            // Clicking a field that already has focus fires no focus change, so the click listener
            // is what reopens the keypad after done.
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentEditText = editText;
                    hideSystemKeyboard(v);
                    show();
                }
            });
        }
        for (EditText editText : mExtraEditTexts) {
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Clearing focus is skipped, so the extra field keeps it and the system
                        // keyboard can open.
                        hide(false);
                    }
                }
            });
        }
    }

    private GridLayout buildKeyboard(Context context) {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        grid.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // Key height is 50dp in pixels: at density 3 a key is 150px, and the done key spanning
        // four rows is 600px.
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        int column = 0;
        int row = 0;
        for (String key : KEYS) {
            grid.addView(createKey(context, key), keyParams(row, column, 1, height));
            column++;
            if (column == 3) {
                column = 0;
                row++;
            }
        }
        // 右侧一列是“完成”，占满四行
        grid.addView(createKey(context, KEY_DONE), keyParams(0, 3, 4, height));
        return grid;
    }

    private GridLayout.LayoutParams keyParams(int row, int column, int rowSpan, int height) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(row, rowSpan, GridLayout.FILL), GridLayout.spec(column, 1, GridLayout.FILL, 1f));
        // Zero width with column weight 1 makes the four columns share the width equally.
        params.width = 0;
        params.height = height * rowSpan;
        return params;
    }

    private Button createKey(Context context, final String key) {
        Button button = new Button(context);
        button.setText(key);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(key);
            }
        });
        return button;
    }

    private void onKey(String key) {
        if (KEY_DONE.equals(key)) {
            hide(true);
            return;
        }
        if (mCurrentEditText == null) {
            return;
        }
        Editable editable = mCurrentEditText.getText();
        int start = mCurrentEditText.getSelectionStart();
        int end = mCurrentEditText.getSelectionEnd();
        // A negative start means the field has no cursor, so input goes to the end of the text.
        if (start < 0) {
            start = editable.length();
            end = start;
        }
        if (KEY_DELETE.equals(key)) {
            // Delete removes a selected range, otherwise the character before the cursor, and does
            // nothing at position 0. Other keys replace the selection: '5' typed with the cursor
            // after "12" gives "125".
            if (start != end) {
                editable.delete(start, end);
            } else if (start > 0) {
                editable.delete(start - 1, start);
            }
        } else {
            editable.replace(start, end, key);
        }
    }

    private void hideSystemKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void show() {
        if (mKeyboardView != null) {
            mKeyboardView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isShowing() {
        return mKeyboardView != null && mKeyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * 收起键盘；clearFocus 为 true 时当前输入框同时失去焦点
     */
    public void hide(boolean clearFocus) {
        if (mKeyboardView != null) {
            mKeyboardView.setVisibility(View.GONE);
        }
        if (clearFocus && mCurrentEditText != null) {
            mCurrentEditText.clearFocus();
        }
    }
}
