/*
 * Builds a titled numeric input row from a layout, made of a required-input marker, a title, a
 * number edit field and a divider. The constructor reads the decimal count and the negative-number
 * flag from XML attributes, builds the views, then attaches a NumberWhatcher to the edit field.
 * Each setter that changes the decimal count, the negative flag or the maximum rebuilds that
 * watcher through setSelfTextWatcher, which removes the previous one first. The watcher's
 * callbacks pass new text to the two optional listener fields, which are read only when a callback
 * fires.
 */
package com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.telvolia.core.listener.MOnFoucsCusorMoveToEndListener;
import com.nordenia.wlbcore.tools.listener.WLBTextChangedListener;
import com.nordenia.wlbcore.tools.watcher.NumberWhatcher;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivideMargin;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditNumber;
import com.nordenia.wlbcore.view.wlbrow.WLBRow;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

public class WLBRowByEditDigitParent extends WLBRow {

    protected Context mContext;
    protected ImageView wlbrowbyeditdigit_mustinput_img;
    protected WLBTextView wlbrowbyeditdigit_title;
    protected WLBEditNumber wlbrowbyeditdigit_value;
    protected WLBDivideMargin wlbrowbyeditdigit_divide;
    protected View view;
    protected boolean isShowCipherText = false;//输入数据是否密文显示
    protected int mDecimalCount = 0;//小数位数
    protected boolean hasNagtive = true;//是否允许输入负数
    /**
     * Private, so subclasses change it only through setMaxNumber; the three-argument
     * setTextWatcher reads it on every rebuild.
     */
    private double mMaxInputNumber = 1E11;//最大值
    /**
     * Receives both the before and the after callbacks; mAfterTextChangedListener below receives
     * only the after one.
     */
    protected WLBTextChangedListener mTextChangedListener;
    protected WLBAfterTextChangedListener mAfterTextChangedListener;

    public WLBRowByEditDigitParent(Context context) {
        this(context, null);
    }

    public WLBRowByEditDigitParent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByEditDigitParent(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The three init steps must run in this order: attributes fill mDecimalCount and hasNagtive,
     * initView finds the edit field, and only then can initEvent attach a watcher that uses both.
     * A subclass override of a step runs here, inside this constructor, before that subclass's own
     * field initializers.
     */
    public WLBRowByEditDigitParent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;

        initTypedArrayData(attrs);

        initView(attrs);

        initEvent();

    }

    protected void initTypedArrayData(AttributeSet attrs) {
        // A row created in code passes null and keeps the field defaults of 0 decimals with
        // negatives allowed; an XML row falls back to the same values when an attribute is
        // missing.
        if (attrs != null) {
            TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.WLBRowByEditDigit);
            mDecimalCount = array.getInt(R.styleable.WLBRowByEditDigit_decimalcount, 0);
            hasNagtive = array.getBoolean(R.styleable.WLBRowByEditDigit_hasNagtive, true);
            array.recycle();
        }
    }

    protected void initView(AttributeSet set) {
        // The lookups below must succeed before setInitRowFontSize applies the inherited row font
        // size to the title and the value.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbrowbyeditdigit, null);
        wlbrowbyeditdigit_mustinput_img = (ImageView) view.findViewById(R.id.wlbrowbyeditdigit_mustinput_img);
        wlbrowbyeditdigit_title = (WLBTextView) view.findViewById(R.id.wlbrowbyeditdigit_title);
        wlbrowbyeditdigit_value = (WLBEditNumber) view.findViewById(R.id.wlbrowbyeditdigit_value);
        wlbrowbyeditdigit_divide = (WLBDivideMargin) view.findViewById(R.id.wlbrowbyeditdigit_divide);

        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view);
        setInitRowFontSize(set);
    }

    public void setRowFontSize(int sizeId) {
        // sizeId is a dimension resource id; its pixel size goes through DimenUtil.px2sp, and the
        // int result sizes both the title and the value.
        int size = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(sizeId));
        wlbrowbyeditdigit_title.setTextSize(size);
        wlbrowbyeditdigit_value.setTextSize(size);
    }

    private void setInitRowFontSize(AttributeSet set) {
        int rowFontSize = getRowFontSize(set);
        wlbrowbyeditdigit_title.setTextSize(rowFontSize);
        wlbrowbyeditdigit_value.setTextSize(rowFontSize);
    }

    protected void initEvent() {
        // Builds the first watcher from the values initTypedArrayData stored, with toasts enabled.
        setTextWatcher(mDecimalCount, hasNagtive, true);
    }

    public WLBRowByEditDigitParent setDecimalCount(int decimalCount) {
        // Stores the count, then rebuilds the watcher with the stored negative flag and maximum.
        mDecimalCount = decimalCount;
        setTextWatcher(decimalCount, hasNagtive, true);
        return this;
    }

    /**
     * private 防止子WLBRowByEditDigitParent修改此方法
     */
    private void setSelfTextWatcher(int decimalCount,
                                    boolean hasNagtive,
                                    boolean showToast,
                                    double maxInputNumber) {
        // Detaching the current watcher first keeps only one NumberWhatcher on the field; without
        // this, every rebuild would add another one that also reacts to each edit.
        wlbrowbyeditdigit_value.removeTextChangedListener(wlbrowbyeditdigit_value.getNumberWatcher());
        // The new watcher is stored on the field and then read back with getNumberWatcher to be
        // added, so the next rebuild can find it and remove it.
        wlbrowbyeditdigit_value.setNumberWhatcher(new NumberWhatcher(wlbrowbyeditdigit_value, decimalCount, new NumberWhatcher.Callback() {
            @Override
            public void beforeTextChanged(String newValue) {
                // The listener field is read when the callback fires, so a listener set after this
                // watcher was built is still called.
                if (mTextChangedListener != null) {
                    mTextChangedListener.beforeTextChanged(newValue);
                }
            }

            @Override
            public void onChangeFinished(String newValue) {
                // When a change finishes, the general listener is notified before
                // mAfterTextChangedListener; either one may be null.
                if (mTextChangedListener != null) {
                    mTextChangedListener.afterTextChanged(newValue);
                }
                if (mAfterTextChangedListener != null) {
                    mAfterTextChangedListener.afterTextChanged(newValue);
                }
            }
        }, showToast, maxInputNumber, hasNagtive));
        wlbrowbyeditdigit_value.addTextChangedListener(wlbrowbyeditdigit_value.getNumberWatcher());
    }

    /**
     * 使用默认最大值
     */
    protected void setTextWatcher(int decimalCount,
                                  boolean hasNagtive,
                                  boolean showToast) {
        // Uses the stored maximum: 1E11, that is 100,000,000,000, until setMaxNumber sets another.
        setSelfTextWatcher(decimalCount, hasNagtive, showToast, mMaxInputNumber);
    }

    /**指定最大值*/
    protected void setTextWatcher(int decimalCount,
                                  boolean hasNagtive,
                                  boolean showToast,
                                  double maxInputNumber) {
        // Uses the given maximum for this watcher only and does not store it in mMaxInputNumber,
        // so a later rebuild through the three-argument form goes back to the stored maximum.
        setSelfTextWatcher(decimalCount, hasNagtive, showToast, maxInputNumber);
    }


    @Override
    public void setEnabled(boolean enabled) {
        // Besides the row itself, the edit field is enabled or disabled and its hint is swapped
        // through setEnableClick.
        super.setEnabled(enabled);
        setEnableClick(enabled);
    }

    /*
    * 输入项是否包括负数
    * */
    public WLBRowByEditDigitParent setHasNegtive(boolean hasNagtive, boolean showToast) {
        // The flag is stored in hasNagtive. The watcher is rebuilt with the stored maximum.
        this.hasNagtive = hasNagtive;
        setTextWatcher(mDecimalCount, hasNagtive, showToast);
        return this;
    }

    /*
    * 最大值
    * */
    public WLBRowByEditDigitParent setMaxNumber(double maxInputNumber) {
        // The maximum is stored first so that later rebuilds from setDecimalCount or setHasNegtive
        // keep it; this rebuild always enables toasts.
        mMaxInputNumber = maxInputNumber;
        setTextWatcher(mDecimalCount, hasNagtive, true, maxInputNumber);
        return this;
    }

    private WLBRowByEditDigitParent setEnableClick(boolean enable) {//是否能输入值
        wlbrowbyeditdigit_value.setEnabled(enable);
        // Enabling restores the common input hint string and replaces any hint set through
        // setHint; disabling clears the hint.
        if (enable) {
            wlbrowbyeditdigit_value.setHint(getResources().getString(R.string.common_input));
        } else {
            wlbrowbyeditdigit_value.setHint("");
        }
        return this;
    }

    public WLBRowByEditDigitParent setHint(String value) {
        wlbrowbyeditdigit_value.setHint(value);
        return this;
    }

    public WLBRowByEditDigitParent setTitle(String value) {
        wlbrowbyeditdigit_title.setText(value);
        return this;
    }

    public WLBRowByEditDigitParent setTitleColor(int color) {
        // Takes a colour resource id and resolves it here, unlike setValueTextColor, which takes a
        // colour value.
        wlbrowbyeditdigit_title.setTextColor(getResources().getColor(color));
        return this;
    }

    public String getTitle() {
        return wlbrowbyeditdigit_title.getText().toString();
    }

    public WLBRowByEditDigitParent setValue(String value) {
        // The cipher flag is read at this call, so setShowCipherText must come before setValue to
        // affect how the value is shown.
        wlbrowbyeditdigit_value.setText(value, isShowCipherText);
        return this;
    }

    public WLBRowByEditDigitParent setShowCipherText(boolean showCipherText) {
        // Changes only the flag; text already set keeps its display until setValue is called
        // again.
        isShowCipherText = showCipherText;
        return this;
    }

    public WLBRowByEditDigitParent setValueTextColor(int color) {
        wlbrowbyeditdigit_value.setTextColor(color);
        return this;
    }

    public WLBRowByEditDigitParent setIsMustInput(boolean isMustInput) {
        // INVISIBLE keeps the marker's space in the layout; the GONE variant below removes it.
        if (isMustInput) {
            wlbrowbyeditdigit_mustinput_img.setVisibility(View.VISIBLE);
        } else {
            wlbrowbyeditdigit_mustinput_img.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public WLBRowByEditDigitParent setIsMustInputWithGone(boolean isMustInput) {
        if (isMustInput) {
            wlbrowbyeditdigit_mustinput_img.setVisibility(View.VISIBLE);
        } else {
            wlbrowbyeditdigit_mustinput_img.setVisibility(View.GONE);
        }
        return this;
    }

    public WLBRowByEditDigitParent setDivideVisible(boolean isVisible) {
        // A hidden divider keeps its space, since INVISIBLE is used rather than GONE.
        wlbrowbyeditdigit_divide.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        return this;
    }

    public String getValue() {
        // Returns the string form of the edit field's getValueWithLimit() rather than its raw
        // text.
        return wlbrowbyeditdigit_value.getValueWithLimit().toString();
    }

    public WLBRowByEditDigitParent setCursorToEndOnFoucusd(boolean MoveCursorToEnd) {
        // false changes nothing, and an earlier focus listener stays. true replaces any focus
        // listener on the edit field, because a view holds only one.
        if (MoveCursorToEnd) {
            wlbrowbyeditdigit_value.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        }
        return this;
    }

    public WLBRowByEditDigitParent setAfterTextChangedListener(WLBAfterTextChangedListener afterTextChangedListener) {
        this.mAfterTextChangedListener = afterTextChangedListener;
        return this;
    }

    public WLBRowByEditDigitParent setTextChangedListener(WLBTextChangedListener textChangedListener) {
        this.mTextChangedListener = textChangedListener;
        return this;
    }

    /**
     * Gives direct access to the edit field; a text watcher added to it directly stays in place
     * when setSelfTextWatcher rebuilds, since only the number watcher is removed.
     */
    public WLBEditNumber getValueEdit() {
        return wlbrowbyeditdigit_value;
    }
}
