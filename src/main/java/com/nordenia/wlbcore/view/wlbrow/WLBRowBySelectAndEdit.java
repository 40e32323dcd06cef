/*
 * A form row that puts a title beside an editable value and a clickable arrow on the right, built
 * by inflating a layout and keeping references to its child views. Every public constructor
 * funnels into the four-argument one, which inflates the views (initView) and then wires events
 * (initEvent); the views must exist before any listener is attached. Text changes, focus changes
 * and arrow clicks all go to one optional WLBRowBySelectAndEditListener, which is null-checked
 * each time. Most setters return this so calls can be chained.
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
import com.nordenia.wlbcore.view.wlbdivide.WLBDivideMargin;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditText;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

/**
 * <br> 选择单元
 * <br> 可编辑内容
 * <br> 右侧有选择按钮
 * <br> 布局为左侧标题，右侧输入框
 * 内部已经处理好editText显示加密
 */
public class WLBRowBySelectAndEdit extends WLBRow {

    private View view;
    private ImageView selectandedit_mustinput_img;
    private WLBTextView selectandedit_title;
    /**
     * The editable value field; its text watcher, hint, enabled state and focus listener are all
     * replaced by methods below.
     */
    private WLBEditText selectandedit_value;
    private LinearLayout ll_selectandedit_arrowright;
    private ImageView selectandedit_arrowright_img;
    private WLBDivideMargin selectandedit_divide;
    /**
     * Read only by setValue, so it must be set before setValue to affect how that value is shown.
     */
    private boolean isShowCipherText;
    protected Context mContext;

    /**
     * May stay null; every callback site checks it before calling.
     */
    protected WLBRowBySelectAndEditListener mListener;

    /**
     * Builds a row in code with the title set and cipher display switched off.
     */
    public static WLBRowBySelectAndEdit init(Context context, String title) {
        WLBRowBySelectAndEdit row = new WLBRowBySelectAndEdit(context);
        row.setTitle(title);
        row.setShowCipherText(false);
        return row;
    }

    /**
     * Same as init, then shows or hides the required marker; a false value uses INVISIBLE, so the
     * marker keeps its space.
     */
    public static WLBRowBySelectAndEdit addWLBRowBySelectAndEdit(Context context, String title, boolean isMustInput) {
        WLBRowBySelectAndEdit row = WLBRowBySelectAndEdit.init(context, title);
        row.setIsMustInput(isMustInput);
        return row;
    }

    public WLBRowBySelectAndEdit(Context context) {
        this(context, null);
    }

    public WLBRowBySelectAndEdit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowBySelectAndEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WLBRowBySelectAndEdit(Context context, AttributeSet attrs, int defStyleAttr, int defRes) {
        // The cipher flag and context are stored before initView, because initView and initEvent
        // read mContext.
        super(context, attrs, defStyleAttr, defRes);
        isShowCipherText = false;
        mContext = context;
        initView(attrs);
        initEvent();
    }

    //初始化界面
    private void initView(AttributeSet attrs) {
        // Inflated with no parent, so the root's own layout params are not applied; the row sets
        // its own params and adds the view as a child below.
        view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_wlbrowbyselectandedit, null);
        selectandedit_mustinput_img = view.findViewById(R.id.selectandedit_mustinput_img);
        selectandedit_title = view.findViewById(R.id.selectandedit_title);
        selectandedit_value = view.findViewById(R.id.selectandedit_value);
        ll_selectandedit_arrowright = view.findViewById(R.id.ll_selectandedit_arrowright);
        selectandedit_arrowright_img = view.findViewById(R.id.selectandedit_arrowright_img);
        selectandedit_divide = view.findViewById(R.id.selectandedit_divide);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(view);

        setInitRowFontSize(attrs);
    }

    /**
     * 主动设置字体
     *
     * @param fontSize 字体尺寸资源id
     */
    public void setRowFontSize(int fontSize) {
        // fontSize is a dimen resource id, not a size: its pixel value is converted to sp by
        // DimenUtil before being applied to both title and value.
        int fontSp = DimenUtil.px2sp(mContext, this.getResources().getDimensionPixelSize(fontSize));
        selectandedit_title.setTextSize(fontSp);
        selectandedit_value.setTextSize(fontSp);
    }

    /**
     * 初始化字体
     *
     * @param attrs
     */
    private void setInitRowFontSize(AttributeSet attrs) {
        // The size comes from the base class reading attrs, which is null for rows built in code.
        int initFontSize = getRowFontSize(attrs);
        selectandedit_title.setTextSize(initFontSize);
        selectandedit_value.setTextSize(initFontSize);
    }

    //初始化事件
    private void initEvent() {
        // Installs a cursor-to-end focus listener and a watcher with a maximum length of 256; the
        // focus listener set further down replaces this one, since a view holds one focus
        // listener.
        setCursorToEndOnFoucusd(true);
        setTextWatcher(256);
        //设置点击
        selectandedit_arrowright_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The external listener is told first, then the subclass hook selectOnClick runs.
                if (mListener != null) mListener.onSelectClick(WLBRowBySelectAndEdit.this);
                selectOnClick();
            }
        });

        ll_selectandedit_arrowright.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the surrounding container are forwarded to the image, so both areas
                // share one click path.
                selectandedit_arrowright_img.performClick();
            }
        });

        //设置焦点
        final MOnFoucsCusorMoveToEndListener cursorToEndListener = new MOnFoucsCusorMoveToEndListener();
        selectandedit_value.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Keeps the cursor-to-end behaviour inside the combined listener, then reports the
                // row itself, not the edit text, to mListener.
                cursorToEndListener.onFocusChange(v, hasFocus);
                if (mListener != null)
                    mListener.onFocusChange(WLBRowBySelectAndEdit.this, hasFocus);
            }
        });
    }

    /**
     * 重新设置输入监听
     *
     * @param type 最大长度
     */
    private void setTextWatcher(int type) {
        // The old watcher is detached before a new one is stored; once setInputTextWatcher
        // replaces it, the old reference is lost and could no longer be removed, so two watchers
        // would run.
        selectandedit_value.removeTextChangedListener(selectandedit_value.getTextWatcher());
        // type is the maximum length handed to InputTextWatcher; its finished text is passed to
        // mListener.afterTextChanged.
        selectandedit_value.setInputTextWatcher(new InputTextWatcher(selectandedit_value, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String data) {
                if (mListener != null)
                    mListener.afterTextChanged(data);
            }
        }, type));
        selectandedit_value.addTextChangedListener(selectandedit_value.getTextWatcher());
    }

    /**
     * 当点击时.并且图标允许被点击时回调select事件
     */
    protected void selectOnClick() {
    }

    /**
     * 设置输入框和选择框是否能点击.注意这里加了特效
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling the row also cascades to the edit text and arrow via setEnableClick.
        setEnableClick(enabled);
    }

    /**
     * 设置输入框和选择框是否能点击.注意这里加了特效
     *
     * @param enabled
     * @return
     */
    public WLBRowBySelectAndEdit setEnableClick(boolean enabled) {
        //设置输入框enable
        selectandedit_value.setEnabled(enabled);
        ll_selectandedit_arrowright.setEnabled(enabled);
        selectandedit_arrowright_img.setEnabled(enabled);
        //设置图标是否显示
        selectandedit_arrowright_img.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        // Enabling restores the default input hint, overwriting any hint given through setHint;
        // disabling clears it.
        if (enabled)
            selectandedit_value.setHint(getResources().getString(R.string.common_input));
        else selectandedit_value.setHint("");
        return this;
    }

    /**
     * 设置右侧图标显示或隐藏
     */
    public WLBRowBySelectAndEdit setArrowRightImageVisible(boolean isVisible) {
        // GONE here removes the arrow's space, unlike the INVISIBLE used by setEnableClick.
        selectandedit_arrowright_img.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置标题
     */
    public WLBRowBySelectAndEdit setTitle(String title) {
        selectandedit_title.setText(title);
        return this;
    }

    /**
     * 设置值
     */
    public WLBRowBySelectAndEdit setValue(String value) {
        // Uses the cipher flag as it is at this moment; changing the flag later does not redraw an
        // existing value.
        selectandedit_value.setText(value, isShowCipherText);
        return this;
    }

    /**
     * 设置显示框是否显示加密文本
     */
    public WLBRowBySelectAndEdit setShowCipherText(boolean isShowCipherText) {
        this.isShowCipherText = isShowCipherText;
        return this;
    }

    /**
     * 设置值颜色
     */
    public WLBRowBySelectAndEdit setValueTextColor(int color) {
        selectandedit_value.setTextColor(color);
        return this;
    }

    /**
     * 设置必填项是否显示
     */
    public WLBRowBySelectAndEdit setIsMustInput(boolean isMustInput) {
        if (isMustInput) {
            selectandedit_mustinput_img.setVisibility(View.VISIBLE);
        } else {
            selectandedit_mustinput_img.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    /**
     * 设置必填项是否显示
     *
     * @param isMustInput
     * @return
     */
    public WLBRowBySelectAndEdit setIsMustInputWithGone(boolean isMustInput) {
        // Same as setIsMustInput except the hidden marker collapses, shifting the title left.
        if (isMustInput) {
            selectandedit_mustinput_img.setVisibility(View.VISIBLE);
        } else {
            selectandedit_mustinput_img.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置最大长度
     */
    public WLBRowBySelectAndEdit setMaxLength(int maxLength) {
        // Swaps in a new watcher with this limit, detaching the previous one.
        setTextWatcher(maxLength);
        return this;
    }

    /**
     * 设置分割线是否显示
     */
    public WLBRowBySelectAndEdit setDivideVisible(boolean isVisible) {
        selectandedit_divide.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    // 获取编辑框内容
    public String getValue() {
        return selectandedit_value.getText().toString();
    }

    /**
     * @param isCursorToEndOnFoucused 设置焦点光标移到最后
     * @return
     */
    public WLBRowBySelectAndEdit setCursorToEndOnFoucusd(boolean isCursorToEndOnFoucused) {
        // Passing false does nothing, leaving the current listener. Passing true after
        // construction replaces the combined listener from initEvent, so mListener stops receiving
        // focus changes.
        if (isCursorToEndOnFoucused) {
            selectandedit_value.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        }
        return this;
    }

    /**
     * 设置Click点击回调
     *
     * @param listener
     * @return
     */
    public WLBRowBySelectAndEdit setWLBRowBySelectAndEditListener(WLBRowBySelectAndEditListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 设置可编辑
     */
    public void setCanInput(boolean ifCanInput) {
        // Affects only the edit text; the arrow stays clickable and the hint is unchanged, unlike
        // setEnableClick.
        selectandedit_value.setEnabled(ifCanInput);
    }

    public void setHint(String hint)
    {
        selectandedit_value.setHint(hint);
    }

    /**
     * onSelectClick and onFocusChange receive this row as the view argument.
     */
    public interface WLBRowBySelectAndEditListener {
        void afterTextChanged(String data);

        void onFocusChange(View v, boolean hasFocus);

        void onSelectClick(View v);
    }
}
