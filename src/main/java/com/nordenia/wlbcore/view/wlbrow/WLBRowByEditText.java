/*
 * Builds a form row with a required-input marker, a title and one free-text field, from an
 * inflated layout added as the row's only child. Construction calls initView and then initEvent.
 * initEvent makes the cursor jump to the end on focus and installs an InputTextWatcher capped at
 * 256 characters; setMaxLength later rebuilds that watcher with a new cap. Finished edits go to
 * one WLBAfterTextChangedListener, and the setters return the row so calls can chain.
 */
package com.nordenia.wlbcore.view.wlbrow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.telvolia.core.listener.MOnFoucsCusorMoveToEndListener;
import com.nordenia.wlbcore.tools.watcher.InputTextWatcher;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivideMargin;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditText;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

public class WLBRowByEditText extends WLBRow {

    private View view;
    private Context mContext;
    private ImageView wlbrowbyedittext_mustinput_img;
    private WLBTextView wlbrowbyedittext_title;
    private WLBEditText wlbrowbyedittext_value;
    private WLBDivideMargin wlbrowbyedittext_divide;
    /**
     * Read inside the watcher callback on each change, so it may be set or replaced after
     * construction.
     */
    private WLBAfterTextChangedListener mAfterTextChangedListener;

    private boolean isShowCipherText = false;

    /**
     * Sets mContext before initView inflates with it; initEvent then relies on the field that
     * initView found.
     */
    public WLBRowByEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView(attrs);
        initEvent();
    }

    public static WLBRowByEditText init(Context context, String title) {
        WLBRowByEditText wlbRowByEditText =
                new WLBRowByEditText(context);
        wlbRowByEditText.setTitle(title);
        wlbRowByEditText.setShowCipherText(false);
        return wlbRowByEditText;
    }

    public static WLBRowByEditText addWLBRowByEditText(Context mContext, String item_title, boolean isMustInput) {
        WLBRowByEditText wlbRowByEditText = init(mContext, item_title);
        wlbRowByEditText.setIsMustInput(isMustInput);
        return wlbRowByEditText;
    }

    public WLBRowByEditText(Context context) {
        this(context, null);
    }

    public WLBRowByEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * 初始化视图
     */
    private void initView(AttributeSet attrs) {
        //1.关联子布局：
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbrowbyedittext, null);

        wlbrowbyedittext_mustinput_img = view.findViewById(R.id.wlbrowbyedittext_mustinput_img);
        wlbrowbyedittext_title = view.findViewById(R.id.wlbrowbyedittext_title);
        wlbrowbyedittext_value = view.findViewById(R.id.wlbrowbyedittext_value);
        wlbrowbyedittext_divide = view.findViewById(R.id.wlbrowbyedittext_divide);


        //2.设置自身属性
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.addView(view);

        //3.初始标题的大小
        setInitRowFontSize(attrs);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // The cursor-to-end behaviour is always installed for this row type; later calls with
        // false do not undo it.
        setCursorToEndOnFoucusd(true);
        //默认最大输入长度
        setTextWatcher(256);
    }

    /**
     * 设置TextWatcher
     */
    protected void setTextWatcher(int maxLength) {
        // Whatever the field reports through getTextWatcher is removed before a new watcher is
        // built. This keeps repeated calls, such as from setMaxLength, from leaving a watcher with
        // the old cap attached.
        wlbrowbyedittext_value.removeTextChangedListener(wlbrowbyedittext_value.getTextWatcher());
        // The callback reads mAfterTextChangedListener when it fires, so rebuilding the watcher
        // keeps delivering to the current listener.
        InputTextWatcher inputTextWatcher = new InputTextWatcher(wlbrowbyedittext_value, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String after) {
                if (mAfterTextChangedListener != null) {
                    mAfterTextChangedListener.afterTextChanged(after);
                }
            }
        }, maxLength);
        wlbrowbyedittext_value.setInputTextWatcher(inputTextWatcher);
        wlbrowbyedittext_value.addTextChangedListener(wlbrowbyedittext_value.getTextWatcher());
    }

    /**
     * 改变标题的大小
     *
     * @param rowFontSize
     */
    public void setRowFontSize(int rowFontSize) {
        // Takes a dimension resource id, converts its pixel size to sp and applies it to the title
        // and the value only, since this row has no unit label.
        rowFontSize = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(rowFontSize));
        wlbrowbyedittext_title.setTextSize(rowFontSize);
        wlbrowbyedittext_value.setTextSize(rowFontSize);
    }

    /**
     * 设置标题大小
     *
     * @param attrs attrs
     */
    private void setInitRowFontSize(AttributeSet attrs) {
        int titleTextSize = getRowFontSize(attrs);
        wlbrowbyedittext_title.setTextSize(titleTextSize);
        wlbrowbyedittext_value.setTextSize(titleTextSize);
    }


    /**
     * 控制可用性
     *
     * @param enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setEnableClick(enabled);
    }

    /**
     * 通过enableClick 判断，进行相关点击事件处理
     *
     * @param enableClick
     * @return
     */
    private WLBRowByEditText setEnableClick(boolean enableClick) {

        // Only the text field is switched; the title and the marker keep their look.
        wlbrowbyedittext_value.setEnabled(enableClick);

        //重新设置hint值
        if (enableClick) {
            wlbrowbyedittext_value.setHint(getResources().getString(R.string.common_input));
        } else {
            wlbrowbyedittext_value.setHint("");
        }
        return this;
    }

    /**
     * 设置标题
     *
     * @param title
     * @return
     */
    public WLBRowByEditText setTitle(String title) {
        wlbrowbyedittext_title.setText(title);
        return this;
    }

    /**
     * 获取标题
     */
    public String getTitle() {
        return wlbrowbyedittext_title.getText().toString();
    }

    /**
     * 设置标题并裁切指定值
     */
    public WLBRowByEditText setTitle(String title, int length) {
        // Cuts the title to its first length characters; for example "Inventory" with length 4
        // shows "Inve". A null title throws from length(), and a negative length with a longer
        // title throws from substring.
        wlbrowbyedittext_title.setText(title.length() > length ? title.substring(0, length) : title);
        return this;
    }

    /**
     * 设置值
     *
     * @param value
     * @return
     */
    public WLBRowByEditText setValue(String value) {
        wlbrowbyedittext_value.setText(value, isShowCipherText);
        // Puts the cursor after the last character of the text just set, so typing appends rather
        // than inserts at the start.
        wlbrowbyedittext_value.setSelection(wlbrowbyedittext_value.getText().length());
        return this;
    }

    /**
     * 密码文本是否显示
     *
     * @param showCipherText
     * @return
     */
    public WLBRowByEditText setShowCipherText(boolean showCipherText) {
        isShowCipherText = showCipherText;
        return this;
    }

    /**
     * 文字颜色
     *
     * @param color
     */
    public WLBRowByEditText setValueTextColor(int color) {
        wlbrowbyedittext_value.setTextColor(color);
        return this;
    }

    /**
     * 设置是否显示必填符号
     *
     * @param isMustInput
     * @return
     */
    public WLBRowByEditText setIsMustInput(boolean isMustInput) {
        if (isMustInput) {
            wlbrowbyedittext_mustinput_img.setVisibility(VISIBLE);
        } else {
            wlbrowbyedittext_mustinput_img.setVisibility(INVISIBLE);
        }
        return this;
    }

    /**
     * 设置是否显示必填符号，不显示时不占位
     *
     * @param isMustInput
     * @return
     */
    public WLBRowByEditText setIsMustInputWithGone(boolean isMustInput) {
        if (isMustInput) {
            wlbrowbyedittext_mustinput_img.setVisibility(VISIBLE);
        } else {
            wlbrowbyedittext_mustinput_img.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 是否显示分割线
     *
     * @param isGone
     * @return
     */
    public WLBRowByEditText setDivideVisible(boolean isGone) {
        // Despite the parameter name, true shows the divider and false makes it INVISIBLE, keeping
        // its height.
        wlbrowbyedittext_divide.setVisibility(isGone ? VISIBLE : INVISIBLE);
        return this;
    }

    /**
     * 设置输入框最大长度
     */
    public WLBRowByEditText setMaxLength(int length) {
        // Rebuilds the whole watcher rather than changing a limit in place, so the new cap applies
        // to input from now on.
        setTextWatcher(length);
        return this;
    }

    /**
     * 取值
     *
     * @return
     */
    public String getValue() {
        return wlbrowbyedittext_value.getText().toString();
    }

    /**
     * 设置焦点之后移动光标的位置到结尾
     */
    public WLBRowByEditText setCursorToEndOnFoucusd(boolean cursorToEndOnFoucusd) {
        if (cursorToEndOnFoucusd) {
            wlbrowbyedittext_value.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        }
        return this;
    }

    /**
     * 设置Listener
     *
     * @param listener
     * @return
     */
    public WLBRowByEditText setAfterTextChangedListener(WLBAfterTextChangedListener listener) {
        mAfterTextChangedListener = listener;
        return this;
    }

    public WLBRowByEditText setRequestFocus() {
        // The field is made focusable in both touch and non-touch modes first, because
        // requestFocus does nothing on a view that cannot take focus.
        wlbrowbyedittext_value.setFocusable(true);
        wlbrowbyedittext_value.setFocusableInTouchMode(true);
        wlbrowbyedittext_value.requestFocus();
        return this;

    }

    public WLBEditText getValueEdit() {
        return wlbrowbyedittext_value;
    }

}
