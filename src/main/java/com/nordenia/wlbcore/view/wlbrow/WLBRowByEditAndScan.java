/*
 * A form row with a must-input marker, a title, an editable value field, a scan button and a
 * divider. Construction inflates the layout, applies one font size to both title and value, then
 * moves the cursor to the end on focus, installs an InputTextWatcher capped at 256 characters, and
 * routes scan clicks to WLBRowByEditAndScanListener. Finished text changes reach
 * WLBAfterTextChangedListener through the watcher's onChangeFinished callback. The watcher is
 * stored on the WLBEditText, so setMaxLength removes the old one and adds a new one with the new
 * cap.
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

public class WLBRowByEditAndScan extends WLBRow {

    private Context mContext;
    private View view;
    private ImageView rowbyeditandscan_mustinput_img;
    private WLBTextView rowbyeditandscan_title;
    private WLBEditText rowbyeditandscan_value;
    private ImageView rowbyeditandscan_imgscan;
    private WLBDivideMargin rowbyeditandscan_divide;
    /**
     * Only read by setValue; changing it does not redraw text already shown.
     */
    private boolean isShowCipherText = false;

    /**
     * Both listeners are read when their events fire, so they may be set after construction.
     */
    private WLBAfterTextChangedListener mAfterTextChangedListener;
    private WLBRowByEditAndScanListener mListener;

    public WLBRowByEditAndScan(Context context) {
        this(context, null);
    }

    public WLBRowByEditAndScan(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByEditAndScan(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WLBRowByEditAndScan(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView(attrs);
        initEvent();
    }

    private void initView(AttributeSet attrs) {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbrowbyeditandscan, null);
        rowbyeditandscan_mustinput_img = (ImageView) view.findViewById(R.id.rowbyeditandscan_mustinput_img);
        rowbyeditandscan_title = (WLBTextView) view.findViewById(R.id.rowbyeditandscan_title);
        rowbyeditandscan_value = (WLBEditText) view.findViewById(R.id.rowbyeditandscan_value);
        rowbyeditandscan_imgscan = (ImageView) view.findViewById(R.id.rowbyeditandscan_imgscan);
        rowbyeditandscan_divide = (WLBDivideMargin) view.findViewById(R.id.rowbyeditandscan_divide);
        //设置当前控件属性
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view);
        setInitRowFontSize(attrs);
    }

    /**
     * 设置Row当前字体大小
     *
     * @param resId 资源Id，以sp为单位
     */
    public void setRowFontSize(int resId) {
        int spTextSize = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(resId));
        rowbyeditandscan_title.setTextSize(spTextSize);
        rowbyeditandscan_value.setTextSize(spTextSize);
    }

    /**
     * 设置最开始的fontsize
     */
    private void setInitRowFontSize(AttributeSet attrs) {
        // Title and value get the same sp size so the two texts match.
        int spTextSize = getRowFontSize(attrs);
        rowbyeditandscan_title.setTextSize(spTextSize);
        rowbyeditandscan_value.setTextSize(spTextSize);
    }

    private void initEvent() {
        setCursorToEndOnFoucusd(true);
        // Default cap of 256 characters; setMaxLength replaces this watcher later.
        setTextWatcher(256);
        rowbyeditandscan_imgscan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Passes the row itself rather than the image, so the handler can call
                    // getValue or setValue on it.
                    mListener.onScanClick(WLBRowByEditAndScan.this);
                }
            }
        });
    }


    /**
     * 设置文本变化
     *
     * @param maxLength 文本长度
     */
    protected void setTextWatcher(int maxLength) {
        //设置数据改变监听
        rowbyeditandscan_value.removeTextChangedListener(rowbyeditandscan_value.getTextWatcher());
        // The old watcher is removed first so two watchers never run together; the new one is
        // stored on the edit text, then fetched back and added.
        rowbyeditandscan_value.setInputTextWatcher(new InputTextWatcher(rowbyeditandscan_value, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String changedValue) {
                // Without a listener, finished changes are dropped.
                if (mAfterTextChangedListener != null) {
                    mAfterTextChangedListener.afterTextChanged(changedValue);
                }
            }
        }, maxLength));
        rowbyeditandscan_value.addTextChangedListener(rowbyeditandscan_value.getTextWatcher());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only the value field follows the enabled flag; the scan button keeps its own state from
        // setCanScan.
        setEnableClick(enabled);
    }

    /**
     * 设置当前可否编辑
     *
     * @param enableInput 是否可编辑
     * @return 当前
     */
    private WLBRowByEditAndScan setEnableClick(boolean enableInput) {
        rowbyeditandscan_value.setEnabled(enableInput);
        if (enableInput) {
            // A hint appears only while the field is editable; a disabled field shows an empty
            // hint.
            rowbyeditandscan_value.setHint(getResources().getString(R.string.common_input));
        } else {
            rowbyeditandscan_value.setHint("");
        }
        return this;
    }

    /**
     * 设置扫描按钮是否可用
     *
     * @param enable 扫描按钮是否可用
     * @return 当前
     */
    public WLBRowByEditAndScan setCanScan(boolean enable) {
        // Enables only the scan image; clicks on a disabled image do not reach the relay.
        rowbyeditandscan_imgscan.setEnabled(enable);
        return this;
    }

    /**
     * 设置字段名称
     *
     * @param title 字段名称
     * @return 当前Row
     */
    public WLBRowByEditAndScan setTitle(String title) {
        rowbyeditandscan_title.setText(title);
        return this;
    }

    /**
     * 设置标题
     *
     * @param title 完整的文本
     * @param end   要显示的长度
     * @return 当前
     */
    public WLBRowByEditAndScan setTitle(String title, int end) {
        // Shows only the first end characters, e.g. "Barcode" with end 3 shows "Bar"; end beyond
        // the title length or below zero throws StringIndexOutOfBoundsException.
        rowbyeditandscan_title.setText(title.substring(0, end));
        return this;
    }

    /**
     * 设置字段内容
     *
     * @param value 字段值
     * @return 当前Row
     */
    public WLBRowByEditAndScan setValue(String value) {
        //获取当前模式下是否密码显示
        rowbyeditandscan_value.setText(value, isShowCipherText);
        // Places the cursor after the last character so further typing appends.
        rowbyeditandscan_value.setSelection(rowbyeditandscan_value.getText().length());
        return this;
    }

    /**
     * 设置当前值是否是密码格式，展示成密码格式
     *
     * @param isShowCipherText true: 显示密码  false:显示明文
     * @return 当前控件
     */
    public WLBRowByEditAndScan setShowCipherText(boolean isShowCipherText) {
        // Takes effect at the next setValue, so call this before setValue.
        this.isShowCipherText = isShowCipherText;
        return this;
    }

    /**
     * 设置值颜色
     *
     * @param color 颜色色值
     * @return 当前
     */
    public WLBRowByEditAndScan setValueTextColor(int color) {
        rowbyeditandscan_value.setTextColor(color);
        return this;
    }

    /**
     * 设置当前是否必填
     *
     * @param isMust 是否必填字段
     * @return 当前
     */
    public WLBRowByEditAndScan setIsMustInput(boolean isMust) {
        if (isMust) {
            rowbyeditandscan_mustinput_img.setVisibility(View.VISIBLE);
        } else {
            rowbyeditandscan_mustinput_img.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    /**
     * 是否隐藏必填项标识
     */
    public WLBRowByEditAndScan setIsMustInputWithGone(boolean isMust) {
        if (isMust) {
            rowbyeditandscan_mustinput_img.setVisibility(View.VISIBLE);
        } else {
            rowbyeditandscan_mustinput_img.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置分割线可见
     *
     * @param show 是否可见
     * @return 当前
     */
    public WLBRowByEditAndScan setDivideVisible(boolean show) {
        rowbyeditandscan_divide.setVisibility(show ? VISIBLE : INVISIBLE);
        return this;
    }

    /**
     * 设置允许的输入最大长度
     *
     * @param maxLength 允许最大长度
     * @return 当前
     */
    public WLBRowByEditAndScan setMaxLength(int maxLength) {
        // Builds and installs a fresh watcher rather than adjusting the existing one.
        setTextWatcher(maxLength);
        return this;
    }

    /**
     * 返回Value值
     *
     * @return 返回Value值
     */
    public String getValue() {
        return rowbyeditandscan_value.getText().toString();
    }

    /**
     * 设置获取焦点后光标移动到最后
     */
    public WLBRowByEditAndScan setCursorToEndOnFoucusd(boolean isCursorToEnd) {
        if (isCursorToEnd) {
            // Passing false does nothing, so it never removes a listener set earlier; the new
            // focus listener replaces any other OnFocusChangeListener on the field.
            rowbyeditandscan_value.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        }
        return this;
    }

    /**
     * 设置输入变化监听
     *
     * @param afterTextChangedListener 监听
     * @return 当前
     */
    public WLBRowByEditAndScan setAfterTextChangedListener(WLBAfterTextChangedListener afterTextChangedListener) {
        mAfterTextChangedListener = afterTextChangedListener;
        return this;
    }

    /**
     * 设置当前扫码事件
     *
     * @param wlbRowByEditAndScanListener 扫码监听
     * @return 当前
     */
    public WLBRowByEditAndScan setWLBRowByEditAndScanListener(WLBRowByEditAndScanListener wlbRowByEditAndScanListener) {
        mListener = wlbRowByEditAndScanListener;
        return this;
    }

    /**
     * 获取其Edit值
     *
     * @return value 输入框
     */
    public WLBEditText getValueEdit(){
        // Gives direct access to the field, so watchers or focus listeners set on it bypass this
        // row's setters.
        return rowbyeditandscan_value;
    }

    /**
     * Callback for the scan button; its argument is the row, not the clicked image.
     */
    public interface WLBRowByEditAndScanListener {
        void onScanClick(View view);
    }
}
