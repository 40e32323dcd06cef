/*
 * Enforces input rules on an EditText after each edit. It can strip a fixed set of characters,
 * hides the soft keyboard when a newline is typed where newlines are not allowed, and cuts the
 * text to a maximum length. It then hands the final text to an optional callback. Every
 * constructor ends in the four-argument one, with defaults of filtering on, 256 characters and no
 * newlines, and the callback is assigned afterwards. All the work happens in afterTextChanged,
 * whose own setText calls re-enter it; the isChange flag makes those nested calls return at once.
 */
package com.nordenia.wlbcore.tools.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class InputTextWatcher implements TextWatcher {
    private Callback callback;
    private EditText mEditText;
    /**
     * Set while afterTextChanged rewrites the field, so the afterTextChanged call triggered by its
     * own setText returns without doing anything.
     */
    private boolean isChange;
    /**
     * When false, the filter also removes newlines and typing one hides the keyboard; when true,
     * newlines are kept.
     */
    private boolean canInputEnterKey;
    /**
     * A value of zero makes afterTextChanged return before filtering, truncation and the callback.
     */
    private int maxNumber;//最多允许输入的字符数
    private boolean filter;//是否过滤不合法字符

    public InputTextWatcher(EditText editText) {
        this(true,editText,256,false);
    }

    public InputTextWatcher(EditText editText,Callback callback) {
        this(true,editText,callback);
    }
    /**
     * Filtering stays on and newlines stay disallowed; only the length limit and the callback are
     * chosen.
     */
    public InputTextWatcher(EditText editText,Callback callback,int number) {
        this(true,editText,number,false);
        this.callback = callback;
    }
    public InputTextWatcher(boolean filter, EditText editText, Callback callback) {
        this(filter,editText,256,false);
        this.callback = callback;
    }

    public InputTextWatcher(EditText editText, boolean canInputEnterKey) {
        this(true,editText,256,canInputEnterKey);
    }
    public InputTextWatcher(EditText editText, boolean canInputEnterKey, Callback callback) {
        this(true,editText,canInputEnterKey,callback);
    }

    public InputTextWatcher(EditText editText, int maxNumber) {
        this(true,editText,maxNumber,false);
    }

    public InputTextWatcher(EditText editText, int maxNumber, boolean canInputEnterKey) {
        this(true,editText,maxNumber,canInputEnterKey);
    }

    public InputTextWatcher(EditText editText,Callback callback, int maxNumber, boolean canInputEnterKey) {
        this(true,editText,maxNumber,canInputEnterKey);
        this.callback = callback;
    }

    public InputTextWatcher(boolean filter, EditText editText, boolean canInputEnterKey, Callback callback) {
        this(filter,editText,256,canInputEnterKey);
        this.callback = callback;
    }
    /**
     * @param filter
     * @param editText
     * @param maxNumber        允许输入的最大字符做少
     * @param canInputEnterKey 是否允许输入换行
     */
    public InputTextWatcher(boolean filter, EditText editText, int maxNumber, boolean canInputEnterKey) {
        // The callback stays null here; the constructors that take one assign it after delegating.
        mEditText = editText;
        this.filter = filter;
        this.maxNumber = maxNumber;
        this.canInputEnterKey = canInputEnterKey;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All checks run in afterTextChanged, when the edit is complete.
        return;
    }


    /**
     * 过滤输入
     *
     * @param str
     * @return
     * @throws PatternSyntaxException
     */
    public String stringBaseInfoFilter(String str) throws PatternSyntaxException {
        String regEx = null;
        // The newline is in the character class only when newlines are disallowed; for example
        // "a&b\nc" becomes "abc" when they are disallowed and "ab\nc" when they are allowed.
        if (!canInputEnterKey) {
            regEx = "[&';\"\n\t]"; //基础字符串过滤
        } else {
            regEx = "[&';\"\t]"; //基础字符串过滤
        }
        // The pattern is compiled on every call and every match is replaced with nothing.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    /**
     * 输入是否包含换行符
     *
     * @param text
     * @return
     */
    public boolean validateInputEnterKey(String text) {
        // True when the text holds at least one newline character.
        if (text.contains("\n")) {
            return true;
        }
        return false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nested calls from the setText calls below stop here.
        if (isChange) return;
        isChange = true;
        // A zero limit turns off filtering, truncation and the callback.
        if (maxNumber == 0) return;
        if (filter) {
            // Reads the field's current text rather than the Editable argument; both are then
            // handled as a String.
            String newStr = mEditText.getText().toString();
            // Only the keyboard is hidden here; the newline itself is removed by the filter just
            // below.
            if (validateInputEnterKey(newStr) && !canInputEnterKey) {//是否能输入换行符

                //隐藏输入法
                InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(
                        mEditText.getContext().INPUT_METHOD_SERVICE);
                // Hides the keyboard for the field's window with no flags.
                imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            }
            String changedText = stringBaseInfoFilter(newStr);
            // The field is rewritten only when the filter removed something, and the cursor then
            // goes to the end of the filtered text.
            if (!newStr.equals(changedText)) {
                mEditText.setText(changedText);
                mEditText.setSelection(changedText.length());
            }
        }
        // Read again because filtering may have replaced the text.
        String newStr = mEditText.getText().toString();
        int number = newStr.length();
        // Example with maxNumber 5: "abcdefg" has length 7, so the text becomes "abcde" with the
        // cursor at 5.
        if (number > maxNumber) {
            try {
                mEditText.setText(newStr.substring(0, maxNumber));
                mEditText.setSelection(maxNumber);
            } catch (Exception e) {
                // If the first attempt throws, the truncated text is set again without placing the
                // cursor.
                mEditText.setText(newStr.substring(0, maxNumber));
            }
        }
        // The callback receives the text after filtering and truncation.
        if (callback!=null)
            callback.onChangeFinished(mEditText.getText().toString());
        isChange = false;

    }

    /**
     * Reports the field's final text once afterTextChanged has applied its rules.
     */
    public interface Callback {
        public abstract void onChangeFinished(String value);
    }
}
