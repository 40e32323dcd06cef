/*
 * Cleans free text in one EditText after each edit. It strips a fixed set of punctuation, tabs
 * and, optionally, line breaks; hides the soft keyboard when a line break is typed where none is
 * allowed; cuts the text to a maximum length; and reports the result through an optional callback.
 * Every constructor funnels into the four-argument one, with filtering on, a length of 256 and
 * line breaks disallowed unless passed. The isChange flag keeps the watcher's own setText calls
 * from re-entering afterTextChanged.
 */
package com.telvolia.core.watcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class InputTextWatcher implements TextWatcher {

    private EditText mEditText;
    //是否允许输入回车键
    private boolean canInputEnterKey;
    //是否开启滤字功能
    private boolean filter;
    /**
     * Maximum length in chars. A value of zero makes afterTextChanged return before any filtering
     * or truncation.
     */
    private int maxNumber = 0;
    private boolean isChange;
    private Callback callback;

    public InputTextWatcher(EditText et) {
        this(et, 256, false);
    }

    public InputTextWatcher(EditText et, int maxNum) {
        this(true, et, maxNum, false);
    }

    public InputTextWatcher(EditText et, int maxNum, boolean _canInputEnterKey) {
        this(true, et, maxNum, _canInputEnterKey);
    }

    public InputTextWatcher(EditText et, boolean _canInputEnterKey) {
        this(true, et, 256, _canInputEnterKey);
    }

    public InputTextWatcher(EditText et, boolean _canInputEnterKey, Callback cb) {
        this(true, et, _canInputEnterKey, cb);
    }

    public InputTextWatcher(EditText et, Callback cb) {
        this(true, et, cb);
    }

    public InputTextWatcher(EditText et, Callback cb, int maxNumber) {
        this(true, et, maxNumber, false);
        this.callback = cb;
    }
    public InputTextWatcher(EditText et, Callback cb, int maxNumber, boolean canInputEnterKey) {
        this(true, et, maxNumber, canInputEnterKey);
        this.callback = cb;
    }
    public InputTextWatcher(boolean filter, EditText et, Callback cb) {
        this(filter, et, 256, false);
        this.callback = cb;
    }
    public InputTextWatcher(boolean filter, EditText et, boolean canInputEnterKey, Callback cb) {
        this(filter, et, 256, canInputEnterKey);
        this.callback = cb;
    }
    public InputTextWatcher(boolean filter, EditText mEditText, int maxNum, boolean canInputEnterKey) {
        this.mEditText = mEditText;
        this.filter = filter;
        this.maxNumber = maxNum;
        this.canInputEnterKey = canInputEnterKey;
    }

    public interface Callback {
        /**
         * @param text 当前文本编辑框
         */
        void onChangeFinished(String text);
    }


    /**
     * Removes every ampersand, single quote, enumeration comma, semicolon, double quote and tab,
     * plus newlines when canInputEnterKey is false. For example, "a&b;c" becomes "abc".
     */
    public String stringBaseInfoFilter(String str) throws PatternSyntaxException {
        String regEx = "";
        if (!canInputEnterKey) {
            //过滤【&、单引号、顿号、分号、双引号、回车键、制表符】
            regEx = "[&'、;、\"\n\t]";
        } else {
            //过滤【&、单引号、顿号、分号、双引号、制表符】
            regEx = "[&'、;、\"\t]";
        }
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll(""); // 这里把特殊符号替换为空
    }

    public boolean validateInputEnterKey(String str) {
        //判断是否有换行符
        return str.contains("\n");
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(isChange)
            return;
        isChange = true;
        if(maxNumber ==0)
            return;
        //过滤特殊字符
        if (this.filter) {
            String str = this.mEditText.getText().toString();
            // When a newline appears and Enter is not allowed, the soft keyboard is hidden, and
            // the filter below then removes the newline.
            if (validateInputEnterKey(str) && !this.canInputEnterKey) {
                //收起键盘
                InputMethodManager imm = (InputMethodManager) this.mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.mEditText.getWindowToken(), 0);
            }
            String newStr = stringBaseInfoFilter(str);
            // The text is replaced only when filtering changed it, and the cursor is then moved to
            // the end.
            if (!str.equals(newStr)) {
                //将过滤后的字符赋值
                this.mEditText.setText(newStr);
                //光标到最后
                this.mEditText.setSelection(newStr.length());
            }
        }
        // Re-read because the filter may have replaced the text, so removed characters do not
        // count toward the limit.
        String s1 = this.mEditText.getText().toString();
        //限制输入长度
        if (s1.length() > this.maxNumber) {
            this.mEditText.setText(s1.substring(0, this.maxNumber));
            this.mEditText.setSelection(this.maxNumber);
        }
        // The callback receives the text after filtering and truncation.
        if (this.callback != null)
            callback.onChangeFinished(this.mEditText.getText().toString());
        isChange = false;
    }
}
