/*
 * A form row with a must-input marker, a title, a WLBCheckBox and a divider, inflated from a
 * layout into this row. No title attribute is read, so the title comes from setTitle or from the
 * static factories init and addWLBRowByCheckBox. Construction inflates and binds the children,
 * sizes the title font from attributes, then installs one checkbox relay that forwards changes to
 * whatever listener mListener holds at event time. setEnabled also enables or disables the
 * checkbox; most setters return this for chaining.
 */
package com.nordenia.wlbcore.view.wlbrow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivideMargin;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

public class WLBRowByCheckBox extends WLBRow {

    private Context mContext;
    private ImageView wlbrowbycheckbox_mustinput_img;
    private View view;
    private WLBTextView wlbrowbycheckbox_title;
    private WLBCheckBox wlbrowbycheckbox_checkbox;
    private WLBDivideMargin wlbrowbycheckbox_divide;
    /**
     * 统一封装改变监听
     */
    private CompoundButton.OnCheckedChangeListener mListener;

    /**
     * The one constructor that does the setup; the shorter ones chain here with null attrs and
     * zero style values.
     */
    public WLBRowByCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView(attrs);
        initEvent();
    }

    public WLBRowByCheckBox(Context context) {
        this(context, null);
    }

    public WLBRowByCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Builds the row with no AttributeSet, so the font size falls back to the default from WLBRow.
     */
    public static WLBRowByCheckBox init(Context context, String title) {
        WLBRowByCheckBox wlbRowByCheckBox = new WLBRowByCheckBox(context);
        wlbRowByCheckBox.setTitle(title);
        return wlbRowByCheckBox;
    }

    /**
     * Same as init, then sets whether the must-input marker is shown.
     */
    public static WLBRowByCheckBox addWLBRowByCheckBox(Context context, String title, boolean isMust) {
        WLBRowByCheckBox wlbRowByCheckBox = init(context, title);
        wlbRowByCheckBox.setIsMustInput(isMust);
        return wlbRowByCheckBox;
    }

    private void initView(AttributeSet attrs) {
        // Inflated with a null parent; addView below gives the inflated root this layout's default
        // params.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbrowbycheckbox, null);
        wlbrowbycheckbox_mustinput_img = (ImageView) view.findViewById(R.id.wlbrowbycheckbox_mustinput_img);
        wlbrowbycheckbox_title = (WLBTextView) view.findViewById(R.id.wlbrowbycheckbox_title);
        wlbrowbycheckbox_checkbox = (WLBCheckBox) view.findViewById(R.id.wlbrowbycheckbox_checkbox);
        wlbrowbycheckbox_divide = (WLBDivideMargin) view.findViewById(R.id.wlbrowbycheckbox_divide);
        //设置当前控件属性
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view);
        // Must follow the binding above because it writes to the title view.
        setInitRowFontSize(attrs);
    }

    /**
     * 设置Row当前字体大小
     *
     * @param resId 资源Id，以sp为单位
     */
    public void setRowFontSize(int resId) {
        int spTextSize = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(resId));
        wlbrowbycheckbox_title.setTextSize(spTextSize);
    }

    /**
     * 设置最开始的fontsize
     */
    private void setInitRowFontSize(AttributeSet attrs) {
        int spTextSize = getRowFontSize(attrs);
        wlbrowbycheckbox_title.setTextSize(spTextSize);
    }

    private void initEvent() {
        // The relay reads mListener on each change, so setOnCheckedChangeListener can be called at
        // any time after construction.
        wlbrowbycheckbox_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (mListener != null) {
                    mListener.onCheckedChanged(compoundButton, isChecked);
                }
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The row's own enabled flag does not reach its children, so the checkbox is updated
        // explicitly.
        setEnableClick(enabled);
    }

    /**
     * The returned this is ignored by setEnabled; it only keeps the setter style.
     */
    private WLBRowByCheckBox setEnableClick(boolean enableClick) {
        wlbrowbycheckbox_checkbox.setEnabled(enableClick);
        return this;
    }

    /**
     * 设置字段名称
     *
     * @param title 字段名称
     * @return 当前Row
     */
    public WLBRowByCheckBox setTitle(String title) {
        wlbrowbycheckbox_title.setText(title);
        return this;
    }

    /**
     * 设置当前是否必填
     *
     * @param isMust 是否必填字段
     * @return 当前
     */
    public WLBRowByCheckBox setIsMustInput(boolean isMust) {
        if (isMust) {
            wlbrowbycheckbox_mustinput_img.setVisibility(View.VISIBLE);
        } else {
            wlbrowbycheckbox_mustinput_img.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    /**
     * 是否隐藏必填项标识
     */
    public WLBRowByCheckBox setIsMustInputWithGone(boolean isMust) {
        // Unlike setIsMustInput, GONE frees the marker's space, so the title moves into it.
        if (isMust) {
            wlbrowbycheckbox_mustinput_img.setVisibility(View.VISIBLE);
        } else {
            wlbrowbycheckbox_mustinput_img.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置分割线可见
     *
     * @param show 是否可见
     * @return 当前
     */
    public WLBRowByCheckBox setDivideVisible(boolean show) {
        // INVISIBLE keeps the divider's height, so the row does not shrink when it is hidden.
        wlbrowbycheckbox_divide.setVisibility(show ? VISIBLE : INVISIBLE);
        return this;
    }

    /**
     * 获取选择状态
     *
     * @return 选择状态
     */
    public boolean getCheckedState() {
        // Delegates to WLBCheckBox's own getter rather than CompoundButton.isChecked.
        return wlbrowbycheckbox_checkbox.getCheckedState();
    }

    /**
     * 设置选择状态
     *
     * @param checked 选择状态
     */
    public void setChecked(boolean checked) {
        // Returns void, unlike the other setters, so it cannot be chained.
        wlbrowbycheckbox_checkbox.setChecked(checked);
    }

    /**
     * 设置选择变化监听
     *
     * @param onCheckedChangeListener 改变监听
     * @return 当前
     */
    public WLBRowByCheckBox setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        mListener = onCheckedChangeListener;
        return this;
    }
}
