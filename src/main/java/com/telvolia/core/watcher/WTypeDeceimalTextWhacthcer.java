/*
 * Checks each edit to an EditText against a signed-decimal pattern in onTextChanged and writes
 * back either the new text or the text saved before the edit. It then forwards afterTextChanged to
 * a delegate. The isChange flag stops the watcher's own setText calls from being checked again.
 */
package com.telvolia.core.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WTypeDeceimalTextWhacthcer implements TextWatcher {
    private EditText edt;
    private String beforeText = "";
    private int decimalCount = 0;
    private boolean isChange = false;

    public WTypeDeceimalTextWhacthcer(EditText edt, int deceimal_count) {
        this.decimalCount = deceimal_count;
        this.edt = edt;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (isChange || edt == null || decimalCount < 0) {
            return;
        }

        isChange = true;
        String s_str = s.toString();

        //输入为空或单独的'-'时直接保留原文本
        if ((s_str.equals("-")) || s_str.equals("")) {
            edt.setText(s_str);
            edt.setSelection(s_str.length());
            isChange = false;
            return;
        }

        // With decimalCount 0 only whole numbers match. With 2, "3." and "-3.45" match, while
        // "3.456" and ".5" do not, since a digit must come first.
        String s1 = decimalCount == 0 ? "-?[0-9]+|\\s" : String.format("-?[0-9]+[\\.]?[0-9]{0,%d}|\\s", decimalCount);
        Pattern p = Pattern.compile(s1);
        Matcher m = p.matcher(s_str);

        if (m.matches()) {
            // Accepted text is set again too, which moves the cursor to the end.
            edt.setText(s_str);
            edt.setSelection(s_str.length());
        } else {
            edt.setText(beforeText);
            edt.setSelection(edt.getText().toString().length());
        }

        isChange = false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The delegate is called without a null check, so setTextChangeDelegate must be called
        // before the first edit.
        mDelegate.textChanged(s);
    }

    private setAfterTextChanged mDelegate;

    public void setTextChangeDelegate(setAfterTextChanged delegate) {
        this.mDelegate = delegate;
    }

    public interface setAfterTextChanged {
        void textChanged(Editable editable);
    }
}
