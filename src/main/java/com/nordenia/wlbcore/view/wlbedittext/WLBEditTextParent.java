/*
 * A base EditText for the input widgets that can hold a hidden value. Calling setText with a true
 * flag stores the real text in value and shows ConstValue.PASWORDDISP instead, and
 * getValueWithLimit returns the real one. Subclass constructors call initOtherInfo or
 * initBdgingOtherInfo for alignment, font and padding, then initText or initNumber to attach an
 * InputTextWatcher or a NumberWhatcher. The numeric settings live both here and in the
 * NumberWhatcher, and the setters forward changes to it.
 */
package com.nordenia.wlbcore.view.wlbedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.tools.watcher.InputTextWatcher;
import com.nordenia.wlbcore.tools.watcher.NumberWhatcher;

/**
 *  WLB输入框父类
 * 转换标准是 正中靠右
 */
public class WLBEditTextParent extends AppCompatEditText {

    /**
     * Only the varargs setText writes this field, so user typing and other setText overloads leave
     * it unchanged.
     */
    private String value;
    private boolean mLimit;//是否需要显示为一串*
    protected Context mContext;
    /**
     * This stays 0 until initNumber reads the decimal attribute, which is why subclass
     * constructors pass 0 as initNumber's ignored argument.
     */
    protected int mDecimalCount;
    /**
     * Set only by initNumber or setNumberWhatcher, and null otherwise; the numeric setters check
     * for that null.
     */
    private NumberWhatcher numberWhatcher;
    private InputTextWatcher inputTextWatcher;
    /**
     * When true, initBase, initOtherInfo and initBdgingOtherInfo leave the padding, gravity and
     * text size as the XML sets them.
     */
    protected boolean userattribute = false;//是否自定义样式
    protected boolean selfpadding = true;//是否默认padding


    //是否有负数
    private boolean mHasNagtive = true;

    public WLBEditTextParent(Context context) {
        this(context, null);
    }

    public WLBEditTextParent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public WLBEditTextParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // isEnabled already reflects the XML here. A disabled field loses its key listener so it
        // cannot be typed into, and only enabled fields get focus and the common hint.
        if (this.isEnabled()) {
            setFocusable(true);
            setFocusableInTouchMode(true);
            setHint(getResources().getString(R.string.common_input));
        } else {
            //设置键盘不可用
            this.setKeyListener(null);
        }
        // The autofill API exists only from API 26 on, and opting out stops the system from
        // offering autofill for these fields.
        if (Build.VERSION.SDK_INT >= 26) {
            setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }
        // These flags are read before the subclass constructor body runs, so they are in place
        // when the init methods check them.
        TypedArray extArray = context.obtainStyledAttributes(attrs, R.styleable.WLBEditTextParent);
        userattribute = extArray.getBoolean(R.styleable.WLBEditTextParent_userattribute, false);//默认不是
        selfpadding = extArray.getBoolean(R.styleable.WLBEditTextParent_selfpadding, true);//默认需要padding
        extArray.recycle();
    }


    /**
     * 设置文本并记录value，限制查看时只显示掩码
     * child如需修改可以重写此方法
     *
     * @param text    要赋的值
     * @param islimit 这个值是否不允许看到，比如密码之类的
     */
    public void setText(String text, boolean... islimit) {

        // islimit needs at least one element, since a bare setText(text) throws
        // ArrayIndexOutOfBoundsException here. For example, setText("1234", true) shows the mask,
        // while getValueWithLimit returns "1234".
        if (islimit[0]) {
            mLimit = islimit[0];
            value = text;
            super.setText(ConstValue.PASWORDDISP);
        } else {
            // Clearing mLimit makes getValueWithLimit return the visible text again.
            value = text;
            mLimit = false;
            super.setText(text);
        }
    }


    @Override
    public Editable getText() {
        return super.getText();
    }

    /**
     * When masked, the screen shows only the mask, so the stored value is returned; otherwise the
     * live text is returned, including the user's edits.
     */
    public String getValueWithLimit() {
        if (mLimit) {
            return value;
        } else {
            return super.getText().toString();
        }
    }


    public String getValue() {
        return this.value;
    }


    /**
     * 初始化一些基础属性
     */
    protected void initBase() {
        this.setMaxLines(1);
        this.setSingleLine();
        // The padding is the page's left and right margins with zero vertical padding, and it is
        // skipped for custom styles or when selfpadding is false.
        if (!userattribute && selfpadding) this.setPadding(getResources().getDimensionPixelSize(R.dimen.margin_page_left), 0, getResources().getDimensionPixelSize(R.dimen.margin_page_right), 0);
    }

    /**
     * 设置整数带小数点
     *
     * @param context  上下文
     * @param attrs    attr参数
     * @param decimant 未使用，小数位数取自attr
     */
    protected void initNumber(Context context, AttributeSet attrs, int decimant) {
        // The decimal count defaults to 0 and negatives default to allowed; the decimant parameter
        // is not read.
        TypedArray extArray = context.obtainStyledAttributes(attrs, R.styleable.WLBEditNumber);
        mDecimalCount = extArray.getInt(R.styleable.WLBEditNumber_decimal, 0);
        mHasNagtive = extArray.getBoolean(R.styleable.WLBEditNumber_hasnagtive, true);
        extArray.recycle();

        // The signed decimal input type lets the keyboard offer '-' and '.', while the watcher
        // gets the decimal count and sign flag that were just read.
        this.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // The watcher keeps its own copy of the flag; setHasNagtive passes a later change on.
        this.addTextChangedListener(numberWhatcher = new NumberWhatcher(this, mDecimalCount, new boolean[]{mHasNagtive}));
    }


    public void setHasNagtive(boolean hasnagtive) {
        this.mHasNagtive = hasnagtive;
        if (null != numberWhatcher) {
            numberWhatcher.setmHasNagtive(hasnagtive);
        }
    }

    public int getDecimalCount() {
        return mDecimalCount;
    }

    /**
     * When there is no NumberWhatcher, nothing changes, including mDecimalCount, so
     * getDecimalCount keeps returning the old value.
     */
    public void setDecimalCount(int deciamlCount) {
        if (null != numberWhatcher) {
            this.mDecimalCount = deciamlCount;
            numberWhatcher.setmDecimal(this.mDecimalCount);
        }

    }

    /**
     * This is null unless initText or setInputTextWatcher has run.
     */
    public TextWatcher getTextWatcher() {
        return inputTextWatcher;
    }

    /**
     * This only stores the reference; it neither registers the watcher with the field nor removes
     * the previous one.
     */
    public void setInputTextWatcher(InputTextWatcher textWatcher) {
        this.inputTextWatcher = textWatcher;
    }


    public TextWatcher getNumberWatcher() {
        return numberWhatcher;
    }

    /**
     * This replaces the reference that setHasNagtive and setDecimalCount forward to, without
     * adding or removing any listener.
     */
    public void setNumberWhatcher(NumberWhatcher numberWhatcher) {
        this.numberWhatcher = numberWhatcher;
    }

    /**
     * 添加文本输入监听
     */
    protected void initText() {
        this.addTextChangedListener(inputTextWatcher = new InputTextWatcher(this));
    }

    /**
     * 内容靠右居中
     */

    protected void initOtherInfo() {
        // initBase runs first for the single-line limit and padding, and the gravity and text size
        // here apply only without userattribute.
        initBase();
        if (!userattribute) {
            this.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_nomal));
        }

    }

    protected void initBdgingOtherInfo() {
        initBase();
        if (!userattribute) {
            this.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_less));
        }
        // Unlike gravity and text size, the border background is set even when userattribute is
        // true.
        setBackground(getResources().getDrawable(R.drawable.wlb_edittextedging_background));
    }

    /**
     * 带边框文本框高
     */
    protected int setEdgingHeightMeasureSpec() {
        return MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.edittext_edging_height), MeasureSpec.EXACTLY);
    }


    /**
     * 文本框高
     */
    protected int setHeightMeasureSpec() {
        return MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.edittext_height), MeasureSpec.EXACTLY);
    }


    public void setVisible(boolean visible) {
        this.setVisibility(visible ? VISIBLE : GONE);
    }

}
