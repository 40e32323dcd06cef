/*
 * Combines a minus button, a numeric edit box and a plus button. Each button steps the parsed
 * value by one and writes the result back to the box. The constructor order matters: styled
 * attributes are read first so hasBorder is known when initView picks backgrounds, and the watcher
 * is built before initEvent attaches it. The edit box's own watcher is swapped for this
 * NumberWhatcher, whose callback stores the pre-change text in preText and forwards before and
 * after changes to the two optional listeners. Subclasses can override initViewSelf and
 * initBorderSelf to supply another layout or border.
 */
package com.nordenia.wlbcore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.listener.WLBTextChangedListener;
import com.nordenia.wlbcore.tools.watcher.NumberWhatcher;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditNumber;

/**
 * 加减号控件
 */
public class WLBPlusReduceEditText extends LinearLayout {
    protected WLBButtonParent wlb_btn_reduce;
    protected WLBEditNumber wlb_edittext_number;
    protected WLBButtonParent wlb_btn_plus;
    /**
     * Taken from the XML hasborder attribute; true when the attribute is absent or there are no
     * attrs.
     */
    private Boolean hasBorder = true;//默认
    private WLBTextChangedListener mTextChangedListener; //text文本改变回调事件
    private WLBAfterTextChangedListener mAfterTextChangedListener; //after文本改变回调事件
    private NumberWhatcher numberWatcher;
    /**
     * When false, the buttons clamp results below zero to 0, and the watcher is given the same
     * setting.
     */
    private boolean hasNegivite = true;//默认可以录负数
    private int mDecimal;  //小数点位数
    /**
     * Filled by the watcher's beforeTextChanged; null until the first change.
     */
    private String preText;//输入框修改前的值

    protected View view;
    protected Context mContext;

    public WLBPlusReduceEditText(Context context) {
        this(context, null);
    }

    public WLBPlusReduceEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBPlusReduceEditText(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public WLBPlusReduceEditText(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        mContext = context;
        initTypedArrayData(attrs);
        initView();
        initNumberWatcher();
        initEvent();
    }

    //获取式样数据
    private void initTypedArrayData(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray obtainStyledAttributes = mContext.obtainStyledAttributes(attrs, R.styleable.WLBPlusReduceEditText);
            hasBorder = obtainStyledAttributes.getBoolean(R.styleable.WLBPlusReduceEditText_hasborder, true);

            // Recycling returns the TypedArray once the one attribute has been read.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * 初始化界面本身
     */
    protected void initViewSelf() {
        // An override must assign view to a layout that contains the three ids looked up in
        // initView.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbplusreduceedittext, null);
    }

    private void initView() {
        initViewSelf();
        wlb_btn_reduce = (WLBButtonParent) view.findViewById(R.id.wlb_btn_reduce);
        wlb_edittext_number = (WLBEditNumber) view.findViewById(R.id.wlb_edittext_number);
        wlb_btn_plus = (WLBButtonParent) view.findViewById(R.id.wlb_btn_plus);


        // Evaluated during construction, after initTypedArrayData has read the attribute.
        if (hasBorder) {
            //设置按纽及中间文本的边框背景图
            initBorderSelf();
        }
        addView(view);
    }

    /**
     * 初始化边框本身
     */
    protected void initBorderSelf() {
        wlb_btn_reduce.setBackground(getResources().getDrawable(R.drawable.wlb_reduce_button));
        wlb_edittext_number.setBackground(getResources().getDrawable(R.mipmap.icon_plusreduce_edittext));
        wlb_btn_plus.setBackground(getResources().getDrawable(R.drawable.wlb_plus_button));
    }

    /**
     * 根据传入的长度，重新设置edit + 左右两个按纽的长度
     *
     * @param middleWidth 中心宽度长度（edittext的长度）
     * @param totalWidth  总长度
     */
    public void setEditWidth(int middleWidth, int totalWidth) {
        // getLayoutParams is null until this view has layout params, for example from being added
        // to a parent, so this method needs them to exist first.
        ViewGroup.LayoutParams viewLayoutParams = getLayoutParams();
        viewLayoutParams.width = totalWidth;
        setLayoutParams(viewLayoutParams);
        ViewGroup.LayoutParams editLayoutParams = wlb_edittext_number.getLayoutParams();
        editLayoutParams.width = middleWidth;
        wlb_edittext_number.setLayoutParams(editLayoutParams);

    }

    private void initEvent() {
        wlb_btn_reduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                afterOnClick(v, false);
            }
        });

        // Replaces the edit box's built-in watcher with numberWatcher, so a single watcher filters
        // the text and the callbacks here fire.
        wlb_edittext_number.removeTextChangedListener(wlb_edittext_number.getNumberWatcher());
        wlb_edittext_number.addTextChangedListener(numberWatcher);
        wlb_btn_plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                afterOnClick(v, true);
            }
        });

    }

    /**
     * 初始化watcher,以便多次修改
     */
    private void initNumberWatcher() {
        // The decimal count is read from the edit box once, here; setmDecimal changes it on the
        // watcher afterwards.
        numberWatcher = new NumberWhatcher(wlb_edittext_number, wlb_edittext_number.getDecimalCount(), new NumberWhatcher.Callback() {
            @Override
            public void beforeTextChanged(String result) {
                //输入修改保存的值
                preText = result;
                if (mTextChangedListener != null) {
                    mTextChangedListener.beforeTextChanged(result);
                }
            }

            @Override
            public void onChangeFinished(String result) {
                if (mTextChangedListener != null) {
                    mTextChangedListener.afterTextChanged(result);
                }
                if (mAfterTextChangedListener != null) {
                    mAfterTextChangedListener.afterTextChanged(result);
                }
            }
        });
    }

    /**
     * 设置是否能录入负数
     *
     * @param hasNegivite
     */
    public void setCanInputNegivite(boolean hasNegivite) {
        this.hasNegivite = hasNegivite;
        // The field is used by the buttons and the watcher handles typed input, so both must be
        // updated.
        numberWatcher.setmHasNagtive(hasNegivite);
    }

    /**
     * 设置小数点位数
     *
     * @param decimal
     */
    public void setmDecimal(int decimal) {
        this.mDecimal = decimal;
        numberWatcher.setmDecimal(decimal);
    }

    /**
     * 设置最大值
     *
     * @param maxNumber
     */
    public void setMaxNumber(double maxNumber) {
        numberWatcher.setmMaxNumber(maxNumber);
    }

    public String getPreText() {
        return preText;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Also passes the state to both buttons and the edit box, and switches the hint.
        super.setEnabled(enabled);
        setEnableClick(enabled);
    }

    private WLBPlusReduceEditText setEnableClick(boolean enabled) {
        wlb_btn_reduce.setEnabled(enabled);
        wlb_edittext_number.setEnabled(enabled);
        wlb_btn_plus.setEnabled(enabled);
        if (enabled) {
            wlb_edittext_number.setHint(getResources().getString(R.string.common_input));
        } else {
            wlb_edittext_number.setHint("");
        }
        return this;
    }

    /**
     * 点击加减号后执行事件
     *
     * @param v
     * @param isPlus
     */
    private void afterOnClick(View v, boolean isPlus) {
        double num = 0;
        // Text that is empty or not a number counts as 0, so plus on an empty box gives 1 and
        // minus gives -1, or 0 when negatives are off.
        if (DecimalUtils.isNumber(wlb_edittext_number.getText().toString())) {
            num = DecimalUtils.stringToDouble(wlb_edittext_number.getText().toString());
        }

        if (isPlus) {
            // Always a whole step whatever the decimal setting: 2.5 becomes 3.5.
            ++num;
        } else {
            --num;
        }
        // With negatives off, minus on 0.4 gives -0.6, which is clamped to 0.
        if (!hasNegivite && num < 0) {
            num = 0;//不允许录负数
        }
        // Written as text, so the result passes through numberWatcher like typed input.
        wlb_edittext_number.setText(DecimalUtils.qtyToZeroWithDouble(num));
        // Moves the cursor to the end of the new text.
        wlb_edittext_number.setSelection(wlb_edittext_number.getText().length());
    }

    /**
     * 添加文本改变监听器
     */
    public WLBPlusReduceEditText setTextChangedListener(WLBTextChangedListener listener) {
        this.mTextChangedListener = listener;
        return this;
    }

    public WLBPlusReduceEditText setAfterTextChangedListener(WLBAfterTextChangedListener listener) {
        this.mAfterTextChangedListener = listener;
        return this;
    }

    private void setHasBorder(Boolean hasBoarder) {
        this.hasBorder = hasBoarder;
    }

    /**
     * 设置界面内容值
     */
    public WLBPlusReduceEditText setValue(String value) {
        wlb_edittext_number.setText(value);
        return this;
    }

    /**
     * 获取界面内容值
     */
    public String getValue() {
        return wlb_edittext_number.getText().toString();
    }

    /**
     * 设置内容颜色
     */
    public WLBPlusReduceEditText setValueColor(int textColorResId) {
        wlb_edittext_number.setTextColor(textColorResId);
        return this;
    }


    public void setHeight(int height) {
    }

    /**
     * Builds with the one-argument constructor, so hasBorder is still true while the children are
     * styled.
     */
    public static WLBPlusReduceEditText addWLBPlusReduceEditText(Context context, boolean hasboarder) {
        WLBPlusReduceEditText wlbPlusReduceEditText = new WLBPlusReduceEditText(context);
        wlbPlusReduceEditText.setHasBorder(hasboarder);
        return wlbPlusReduceEditText;
    }


    /**
     * 设置页面是否显示
     */
    public void setVisible(boolean isVisible) {
        setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取输入框
     */
    public WLBEditNumber getValueEdit() {
        return wlb_edittext_number;
    }

    /**
     * 获取+ 号按钮
     */
    public WLBButtonParent GetBtnPlus() {
        return wlb_btn_plus;
    }

    /**
     * 获取- 号按钮
     */
    public WLBButtonParent GetBtnReduce() {
        return wlb_btn_reduce;
    }



}
