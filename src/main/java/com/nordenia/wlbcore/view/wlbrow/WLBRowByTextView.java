/*
 * A read-only form row that pairs a title with a text value and adds a required-field mark and a
 * divider. Construction inflates the layout and applies the row font size. It then attaches a
 * cursor-to-end focus listener to the value and calls the setTextWatcher hook with a limit of 256.
 * The static factories build a row with a title and a false hidden-text flag, and can also set the
 * required mark. setEnabled toggles the value view and switches its hint between common_input and
 * empty.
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
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivideMargin;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditText;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

/**
 * 文本行：标题 + 文本值
 */

public class WLBRowByTextView extends WLBRow {
    private Context mContext;

    private WLBTextView wlbrowbyedittext_title;
    private WLBTextViewParent wlbrowbyedittext_value;
    private WLBDivideMargin wlbrowbyedittext_divide;
    private ImageView wlbrowbyedittext_mustinput_img;
    private boolean isShowCipherText = false;   //是否显示密文
    private WLBAfterTextChangedListener mAfterTextChangedListener;

    private View view;      //main layout

    //添加WLBRow并完成必要初始化
    public static WLBRowByTextView init(Context context, String rowTitle) {
        // Uses the one-argument constructor, so no XML attributes reach getRowFontSize and the row
        // gets whatever size it returns for null attributes.
        WLBRowByTextView row = new WLBRowByTextView(context);
        row.setTitle(rowTitle);
        row.setShowCipherText(false);
        return row;
    }

    public static WLBRowByTextView addWLBRowByEditText(Context context, String rowTitle,
                                                       boolean isMustInput) {
        // Builds on init, so the row already has its title and the false flag before the mark is
        // set.
        WLBRowByTextView row = WLBRowByTextView.init(context, rowTitle);
        row.setIsMustInput(isMustInput);
        return row;
    }

    public WLBRowByTextView(Context context) {
        this(context, null);
    }

    public WLBRowByTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor ends here. initView must precede initEvent, whose focus listener attaches
     * to the value view that initView looks up.
     */
    public WLBRowByTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;

        initView(attrs);

        initEvent();
    }

    private void initView(AttributeSet attrs) {
        //inflater
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent and then added as a child; the MATCH_PARENT by WRAP_CONTENT
        // params set below apply to this row.
        view = inflater.inflate(R.layout.layout_wlbrowbytextview, null);

        wlbrowbyedittext_mustinput_img = (ImageView) view.findViewById(R.id.wlbrowbyedittext_mustinput_img);
        wlbrowbyedittext_title = (WLBTextView) view.findViewById(R.id.wlbrowbyedittext_title);
        wlbrowbyedittext_value = (WLBTextViewParent) view.findViewById(R.id.wlbrowbyedittext_value);
        wlbrowbyedittext_divide = (WLBDivideMargin) view.findViewById(R.id.wlbrowbyedittext_divide);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        addView(view);
        setInitRowFontSize(attrs);
    }

    private void initEvent() {
        // Every row starts with the cursor-to-end focus listener, and setTextWatcher receives 256
        // as its starting limit.
        setCursorToEndOnFoucusd(true);
        setTextWatcher(256);
    }

    public void setRowFontSize(int dimenResId) {
        int rowFontSize = getResources().getDimensionPixelSize(dimenResId);
        int sp = DimenUtil.px2sp(mContext, rowFontSize);

        wlbrowbyedittext_title.setTextSize(sp);
        wlbrowbyedittext_value.setTextSize(sp);
    }

    private void setInitRowFontSize(AttributeSet attrs) {
        int rowFontSize = getRowFontSize(attrs);
        wlbrowbyedittext_title.setTextSize(rowFontSize);
        wlbrowbyedittext_value.setTextSize(rowFontSize);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setEnableClick(enabled);
    }

    private WLBRowByTextView setEnableClick(boolean enabled) {
        // Private and reached only through setEnabled; disabling also blanks the hint, so an empty
        // value then shows nothing.
        wlbrowbyedittext_value.setEnabled(enabled);

        if (enabled) {
            wlbrowbyedittext_value.setHint(getResources().getString(R.string.common_input));
        } else {
            wlbrowbyedittext_value.setHint("");
        }

        return this;
    }

    public WLBRowByTextView setTitle(String text) {
        wlbrowbyedittext_title.setText(text);

        return this;
    }

    public String getTitle() {
        return wlbrowbyedittext_title.getText().toString();
    }

    public WLBRowByTextView setTitle(String text, int length) {
        // length must lie between 0 and the text's length, or substring throws
        // StringIndexOutOfBoundsException; for example ("Warehouse", 4) shows "Ware". A null text
        // throws NullPointerException.
        wlbrowbyedittext_title.setText(text.substring(0, length));
        return this;
    }

    public WLBRowByTextView setValue(String value) {
        wlbrowbyedittext_value.setText(value);

        return this;
    }

    public WLBRowByTextView setShowCipherText(boolean isShowCipherText) {
        this.isShowCipherText = isShowCipherText;

        return this;
    }

    public WLBRowByTextView setValueTextColor(int color) {
        wlbrowbyedittext_value.setTextColor(color);
        return this;
    }

    public WLBRowByTextView setIsMustInput(boolean isMustInput) {
        if (isMustInput) {
            wlbrowbyedittext_mustinput_img.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the mark's space in the layout, while setIsMustInputWithGone below
            // uses GONE and releases it.
            wlbrowbyedittext_mustinput_img.setVisibility(View.INVISIBLE);
        }

        return this;
    }

    public WLBRowByTextView setIsMustInputWithGone(boolean isMustInput) {
        if (isMustInput) {
            wlbrowbyedittext_mustinput_img.setVisibility(View.VISIBLE);
        } else {
            wlbrowbyedittext_mustinput_img.setVisibility(View.GONE);
        }

        return this;
    }

    public WLBRowByTextView setDivideVisible(boolean isVisible) {
        wlbrowbyedittext_divide.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * Only forwards the limit to setTextWatcher, which does nothing in this class.
     */
    public WLBRowByTextView setMaxLength(int maxLength) {
        setTextWatcher(maxLength);
        return this;
    }

    /**
     * Empty here; it is called with 256 during construction and again by setMaxLength with the
     * caller's limit.
     */
    protected void setTextWatcher(int maxLength) {

    }

    public WLBEditText getValueEdit() {
        // Returns null in this class, so callers must check the result before using it.
        return null;
    }

    public String getValue() {
        return wlbrowbyedittext_value.getText().toString();
    }

    public WLBRowByTextView setCursorToEndOnFoucusd(boolean isCursorToEnd) {
        // Passing false attaches nothing and does not remove a listener attached earlier,
        // including the one installed by initEvent.
        if (isCursorToEnd) {
            wlbrowbyedittext_value.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        }

        return this;
    }

    public WLBRowByTextView setAfterTextChangedListener(WLBAfterTextChangedListener afterTextChangedListener) {
        this.mAfterTextChangedListener = afterTextChangedListener;
        return this;
    }

    public WLBRowByTextView setRequestFocus() {
        // Makes the value focusable, including in touch mode, before asking for focus, because
        // requestFocus has no effect on a view that cannot take focus.
        wlbrowbyedittext_value.setFocusable(true);
        wlbrowbyedittext_value.setFocusableInTouchMode(true);
        wlbrowbyedittext_value.requestFocus();
        return this;
    }

}
