/*
 * Keeps an EditText holding a plain number. onTextChanged limits decimal places to a set count,
 * drops the decimal point when no decimals are allowed, strips a leading zero and, if negatives
 * are disallowed, a leading minus. afterTextChanged restores the snapshot taken in
 * beforeTextChanged when the absolute value exceeds the maximum, with an optional toast.
 * onTextChanged detaches the listener around each of its setText calls so its own edits don't run
 * the watcher again. afterTextChanged uses the isChange flag instead. An optional callback sees
 * the text before each edit and the final text after it.
 */
package com.nordenia.wlbcore.tools.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.WLBToast;

public class NumberWhatcher implements TextWatcher {
    /**
     * True while afterTextChanged may call setText; beforeTextChanged and afterTextChanged skip
     * while it is set, so restoring the old text does not overwrite the snapshot.
     */
    private boolean isChange;
    private int mDecimal;//小数位个数
    /**
     * Text as it was before the current edit; afterTextChanged puts it back when the new value is
     * over the maximum.
     */
    private String beforeText;
    private boolean mHasNagtive = true;//是否允许输入负数
    /**
     * Controls only the out-of-range toast; the rollback happens either way.
     */
    private boolean bShowToast = true;
    private EditText mEditText;
    private Callback callback;
    /**
     * Values of zero or less make afterTextChanged fall back to the same fixed limit.
     */
    private double mMaxNumber = 100000000000d; // 最大允许输入金额：1000亿

    public NumberWhatcher(EditText editText, int decimal) {
        mEditText = editText;
        mDecimal = decimal;
    }


    public NumberWhatcher(EditText editText, int decimal, Callback callback) {
        this(editText, decimal);
        this.callback = callback;
    }

    /**
     * Only the first vararg is read; passing none keeps negatives allowed.
     */
    public NumberWhatcher(EditText editText, int decimal, boolean... hasNagtive) {
        this(editText, decimal);
        if (hasNagtive.length > 0) {
            mHasNagtive = hasNagtive[0];
        }
    }

    public NumberWhatcher(EditText editText, int decimal, double maxNumber, boolean... hasNagtive) {
        this(editText, decimal);
        this.mMaxNumber = maxNumber;
        if (hasNagtive.length > 0) {
            mHasNagtive = hasNagtive[0];
        }
    }

    public NumberWhatcher(EditText editText, int decimal, Callback callback, boolean isShowToast, boolean... hasNagtive) {
        this(editText, decimal, callback);
        bShowToast = isShowToast;
        if (hasNagtive.length > 0) {
            mHasNagtive = hasNagtive[0];
        }
    }

    public NumberWhatcher(EditText editText, int decimal, Callback callback, boolean isShowToast, double maxNumber, boolean... hasNagtive) {
        this(editText, decimal, callback);
        bShowToast = isShowToast;
        if (hasNagtive.length > 0) {
            mHasNagtive = hasNagtive[0];
        }
        this.mMaxNumber = maxNumber;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // Skipped during the watcher's own rollback so the saved text stays the value from before
        // the user's edit.
        if (isChange) return;
        beforeText = s.toString();
        if (callback != null)
            callback.beforeTextChanged(beforeText);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Example with mDecimal 2 and "12.345": the point is at index 2 and 6 - 1 - 2 = 3 digits
        // follow it, which is more than 2, so the text is cut to index 2 + 2 + 1 = 5, giving
        // "12.34".
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > mDecimal) {
                s = s.toString()
                        .subSequence(0,
                                s.toString().indexOf(".") + mDecimal + 1);
                mEditText.removeTextChangedListener(this);
                mEditText.setText(s);
                mEditText.setSelection(s.length());
                mEditText.addTextChangedListener(this);
            } else if (!s.toString().startsWith(".") && mDecimal == 0) {
                s = s.toString().subSequence(0, s.toString().indexOf("."));
                mEditText.removeTextChangedListener(this);
                mEditText.setText(s);
                mEditText.setSelection(s.length());
                mEditText.addTextChangedListener(this);
            }
        }
        // With no decimals allowed, a lone point becomes "0", fully selected so the next digit
        // replaces it.
        if (s.toString().trim().substring(0).equals(".") && mDecimal == 0) {
            mEditText.removeTextChangedListener(this);
            mEditText.setText("0");
            mEditText.selectAll();
            mEditText.addTextChangedListener(this);
            s = "0";
        }
        // With no decimals allowed, a trimmed two-character text ending in a point, such as "5.",
        // is cut to its first character.
        if (s.toString().trim().length() == 2 && mDecimal == 0 && s.toString().trim().substring(1).equals(".")) {
            s = s.toString().trim().substring(0, 1);
            mEditText.removeTextChangedListener(this);
            mEditText.setText(s);
            mEditText.setSelection(s.length());
            mEditText.addTextChangedListener(this);
        }
        // A leading zero followed by anything but a point is dropped, so "05" becomes "5" and
        // "0.5" is kept; the early return skips the minus check for this edit.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                mEditText.removeTextChangedListener(this);
                mEditText.setText(s.subSequence(1, s.length()) + "");
                mEditText.setSelection(1);
                mEditText.addTextChangedListener(this);
                return;
            }
        }
        // With negatives disallowed, "-5" becomes "5" and the cursor moves to the start.
        if (!mHasNagtive) {
            if (s.toString().startsWith("-")) {
                mEditText.removeTextChangedListener(this);
                mEditText.setText(s.subSequence(1, s.length()) + "");
                mEditText.setSelection(0);
                mEditText.addTextChangedListener(this);
            }
        }
    }

    /**
     * The new setting applies from the next edit; text already in the field is not rechecked.
     */
    public void setmHasNagtive(boolean mHasNagtive) {
        this.mHasNagtive = mHasNagtive;
    }

    public void setmDecimal(int mDecimal) {
        this.mDecimal = mDecimal;
    }

    /**
     * 获取最大允许输入的金额
     *
     * @return
     */
    public double getmMaxNumber() {
        return mMaxNumber;
    }

    /**
     * 设置最大允许输入的金额
     *
     * @param mMaxNumber
     */
    public void setmMaxNumber(double mMaxNumber) {
        this.mMaxNumber = mMaxNumber;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isChange) return;
        isChange = true;
        // Example with a maximum of 100 and text going from "100" to "1000": 1000 > 100, so the
        // toast shows if enabled and the field goes back to "100" with the cursor at the end.
        if (mMaxNumber > 0) {//指定最大值
            // The absolute value is compared, so "-150" also exceeds a maximum of 100.
            if (Math.abs(DecimalUtils.stringToDouble(s.toString())) > mMaxNumber) {
                if (bShowToast)
                    WLBToast.showToast(mEditText.getContext(), R.string.common_outallowable);
                mEditText.setText(beforeText);
                mEditText.setSelection(mEditText.getText().toString().length());
            }
        } else {//未指定最大值，默认最大1000亿
            if (Math.abs(DecimalUtils.stringToDouble(s.toString())) > 100000000000d) {
                if (bShowToast)
                    WLBToast.showToast(mEditText.getContext(), R.string.common_outallowable);
                mEditText.setText(beforeText);
                mEditText.setSelection(mEditText.getText().toString().length());
            }
        }
        // The callback receives the text after any rollback.
        if (callback != null) {
            callback.onChangeFinished(this.mEditText.getText().toString());
        }
        isChange = false;
    }

    /**
     * beforeTextChanged is called with the text before a user edit and onChangeFinished with the
     * text once checks are done.
     */
    public interface Callback {
        public abstract void onChangeFinished(String str);

        public abstract void beforeTextChanged(String str);
    }

}
