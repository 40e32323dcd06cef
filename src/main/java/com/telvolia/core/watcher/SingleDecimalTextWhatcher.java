/*
 * Restricts an EditText to a signed or unsigned decimal with a set number of fraction digits and a
 * ceiling on its absolute value. The constructor sets the input type and builds the pattern.
 * afterTextChanged then checks each edit, puts back the text saved by beforeTextChanged when the
 * edit fails the pattern or the ceiling, and reports the resulting text to the Callback. The
 * isChange flag, shared by both callbacks, makes the watcher ignore its own setText calls, which
 * fire it again, so they do not overwrite the saved text.
 */
package com.telvolia.core.watcher;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.telvolia.core.view.dialog.NormalDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SingleDecimalTextWhatcher implements TextWatcher {

    private EditText mEditText;
    private String beforeText = "";         //文本修改前的字符串
    private boolean isChange = false;       //是否已经触发text变化事件
    private int decimalCount = 0;           //最大支持的小数位数
    private boolean showWarning = true;     //超出范围是否弹出警告框
    private boolean hasDecimal = true;      //是否含有小数
    private boolean hasNegtive = true;      //是否含有负数
    private double min = -2147483647;       //最小有效数字
    private double max = 100000000;         //最大有效数字
    private String numberFormat = "";       //正则表达式
    private Callback callback = null;       //回调函数


    /**
     * Allows negatives and caps the absolute value at 100000000.
     */
    public SingleDecimalTextWhatcher(EditText text, int deceimal_count, Callback c) {
        this(text, deceimal_count, true, 100000000, c);
    }

    /**
     * The fields are set before init() because the pattern depends on decimalCount and hasNegtive;
     * the input type offers the minus key only when negatives are allowed.
     */
    public SingleDecimalTextWhatcher(EditText text, int deceimal_count, boolean is_has_nag, double max_num, Callback c) {
        mEditText = text;
        decimalCount = deceimal_count;
        hasNegtive = is_has_nag;
        max = max_num;
        callback = c;
        init();
        if (hasDecimal) {
            if (is_has_nag)
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            else
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    private void init() {

        if (hasDecimal) {
            if (hasNegtive)
                numberFormat = String.format("^\\.?[0-9]{0,%d}$|^-?[0-9]+[\\.]?[0-9]{0,%d}$|\\s", decimalCount, decimalCount);
            else
                numberFormat = String.format("^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s", decimalCount, decimalCount);
        } else {
            if (hasNegtive)
                numberFormat = String.format("-?[0-9]\\d{0,10}");
            else
                numberFormat = String.format("[0-9]\\d{0,10}");
        }
    }


    /**
     * Rebuilds the pattern from the current fields on each call. With decimalCount 2 and negatives
     * allowed, "-12.3", "12." and ".5" match, while "12.345" fails because only two digits may
     * follow the point; a lone whitespace character also matches through the last alternative.
     */
    private String getNumberFormat() {

        if (hasDecimal) {
            if (hasNegtive)

                numberFormat = String.format("^\\.?[0-9]{0,%d}$|^-?[0-9]+[\\.]?[0-9]{0,%d}$|\\s", decimalCount, decimalCount);
            else
                numberFormat = String.format("^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s", decimalCount, decimalCount);
        } else {
            if (hasNegtive)
                numberFormat = String.format("-?[0-9]\\d{0,10}");
            else
                numberFormat = String.format("[0-9]\\d{0,10}");
        }

        return numberFormat;
    }

    // 回调函数
    public interface Callback {

        public void onChangeFinished(EditText editText, String str);
    }

    public String getBeforeText() {
        return beforeText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (isChange) {
            return;
        }
        // Skipped while isChange is set, so the text saved here is the one from before the user's
        // edit, not from the watcher's own restore.
        beforeText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    /**
     * Returns 0 for "", ".", "-" and any text Double.parseDouble rejects; a null argument throws
     * inside the try and also yields 0.
     */
    public double StringToDouble(String str) {

        double f = 0;
        try {
            if (!str.equals(null) && !str.equals("") && !str.equals(".") && !str.equals("-"))
                f = Double.parseDouble(str);

        } catch (Exception ex) {

        }
        return f;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isChange) {
            return;
        }


        // Set before any setText below so the nested callbacks return at once.
        isChange = true;
        if (mEditText == null || decimalCount < 0) {
            return;
        }

        String s_str = s.toString();


        //输入为空、单独的'-'或'.'时直接保留原文本
        if ((hasNegtive && s_str.equals("-")) || s_str.equals("") || (hasDecimal && s_str.equals(".") && decimalCount > 0)) {
            // Partial entries that cannot match yet are kept so the user can go on typing, and the
            // callback still receives them.
            mEditText.setText(s_str);
            mEditText.setSelection(s_str.length());
            if (callback != null) {
                callback.onChangeFinished(mEditText, s_str);
            }

            isChange = false;

            return;
        }

        String s1 = getNumberFormat();

        Pattern p = Pattern.compile(s1);
        Matcher m = p.matcher(s_str);

        if (m.matches()) {

            // The ceiling applies to the absolute value: with max 100000000, "-200000000" passes
            // the pattern but exceeds it, so a dialog is shown and the previous text is restored.
            if (Math.abs(StringToDouble(s_str)) > max) {
                if (showWarning) {
                    NormalDialog.initContinueDialog(mEditText.getContext(),
                            "提示",
                            "运算结果超过允许值，系统将自动还原为修改前值",
                            new NormalDialog.DialogButtonOnClick() {
                                @Override
                                public void onButtonClick(NormalDialog normalDialog, View v) {
                                    normalDialog.dismiss();
                                }
                            }).show();
                }

                mEditText.setText(beforeText);
                mEditText.setSelection(mEditText.getText().toString().length());
            }
        } else {
            mEditText.setText(beforeText);
            mEditText.setSelection(mEditText.getText().toString().length());
        }

        if (callback != null) {
            // Reports the text as it stands after any restore, so the callback sees only accepted
            // values.
            callback.onChangeFinished(mEditText, mEditText.getText().toString());
        }

        isChange = false;
    }

}
