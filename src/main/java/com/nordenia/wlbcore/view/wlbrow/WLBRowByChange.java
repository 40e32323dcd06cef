/*
 * A form row with a must-input marker, a title, a WLBChange toggle and a divider, inflated from a
 * layout and added into this row. Construction runs in a fixed order: read the title attribute,
 * inflate and bind the children, apply the title and font size, then hook the toggle's checkbox.
 * Checkbox changes go through one relay installed at construction, which reads mListener at event
 * time, so the listener can be set, swapped or cleared later. Most setters return this for
 * chaining.
 */
package com.nordenia.wlbcore.view.wlbrow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.view.WLBChange;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivideMargin;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

public class WLBRowByChange extends WLBRow {
    private Context mContext;
    private View view;
    private String text;

    private ImageView wlbrowbychange_mustinput_img;
    private WLBTextView wlbrowbychange_title;
    private WLBChange wlbrowbychange_change;
    private WLBDivideMargin wlbrowbycheckbox_divide;

    /**
     * 统一封装改变监听
     */
    private CompoundButton.OnCheckedChangeListener mListener;

    /**
     * Every constructor chains down to the four-argument one, which does all the setup.
     */
    public WLBRowByChange(Context context) {
        this(context, null);
    }

    public WLBRowByChange(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByChange(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WLBRowByChange(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        // Must run before initView, which copies text onto the title; reversed, the title would be
        // set from an unread field.
        initTypedArrayData(attrs);
        initView(attrs);
        // Runs last because it dereferences the toggle bound in initView.
        initEvent();
    }

    private void initView(AttributeSet attrs) {
        // Inflated with a null parent, so the layout root's layout_* attributes are not turned
        // into params; addView then gives it this LinearLayout's defaults.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbrowbychange, null);
        wlbrowbychange_mustinput_img = (ImageView) view.findViewById(R.id.wlbrowbychange_mustinput_img);
        wlbrowbychange_title = (WLBTextView) view.findViewById(R.id.wlbrowbychange_title);
        wlbrowbychange_change = (WLBChange) view.findViewById(R.id.wlbrowbychange);
        wlbrowbycheckbox_divide = (WLBDivideMargin) view.findViewById(R.id.wlbrowbychange_divide);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view);
        // text is null when the row is built in code without attributes.
        wlbrowbychange_title.setText(text);
        setInitRowFontSize(attrs);
    }

    /**
     * 设置Row当前字体大小
     *
     * @param resId 资源Id，以sp为单位
     */
    public void setRowFontSize(int resId) {
        // The dimension is read in px and converted to sp because setTextSize(float) expects sp.
        int spTextSize = DimenUtil.px2sp(mContext, getResources().getDimensionPixelSize(resId));
        wlbrowbychange_title.setTextSize(spTextSize);
    }

    /**
     * 设置最开始的fontsize
     */
    private void setInitRowFontSize(AttributeSet attrs) {
        // getRowFontSize already returns sp, so no further conversion is needed.
        int spTextSize = getRowFontSize(attrs);
        wlbrowbychange_title.setTextSize(spTextSize);
    }

    private void initEvent() {
        // Hooks the checkBox field inside WLBChange directly rather than the WLBChange view.
        wlbrowbychange_change.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A listener is optional; without one, changes are simply dropped.
                if (mListener != null) {
                    mListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }

    private void initTypedArrayData(AttributeSet attrs) {
        if (attrs != null) {
            // Only the title is read here; the font size attribute is read separately by
            // getRowFontSize.
            TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.WLBRowByChange);
            text = ta.getString(R.styleable.WLBRowByChange_title);
            ta.recycle();
        }
    }

    /**
     * 获取选择
     *
     * @return 是否选中
     */
    public boolean isChecked() {
        // Reads the inner checkbox's state directly.
        return wlbrowbychange_change.checkBox.isChecked();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // super.setEnabled affects only this row, so the toggle must be enabled or disabled
        // explicitly.
        wlbrowbychange_change.setEnabled(enabled);
    }

    /**
     * 设置分割线可见
     *
     * @param show 是否可见
     * @return 当前
     */
    public WLBRowByChange setDivideVisible(boolean show) {
        // INVISIBLE, not GONE, keeps the divider's space so hiding it does not shift the layout.
        wlbrowbycheckbox_divide.setVisibility(show ? VISIBLE : INVISIBLE);
        return this;
    }

    /**
     * 设置Title
     *
     * @param title 标题名
     */
    public WLBRowByChange setTitle(String title) {
        wlbrowbychange_title.setText(title);
        return this;
    }

    /**
     * 设置文本颜色
     *
     * @param color 颜色
     */
    public WLBRowByChange setTextColor(int color) {
        wlbrowbychange_title.setTextColor(color);
        return this;
    }

    /**
     * 设置当前是否必填
     *
     * @param isMust 是否必填字段
     * @return 当前
     */
    public WLBRowByChange setIsMustInput(boolean isMust) {
        if (isMust) {
            wlbrowbychange_mustinput_img.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space, so titles stay aligned with rows that show it.
            wlbrowbychange_mustinput_img.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    /**
     * 设置初始选择
     *
     * @param initCheckedStatus 初始化时选择
     * @return 当前
     */
    public WLBRowByChange setChecked(boolean initCheckedStatus) {
        wlbrowbychange_change.setChecked(initCheckedStatus);
        return this;
    }

    /**
     * 设置选择变化
     *
     * @param onCheckedChangeListener 监听选择变化
     * @return 当前
     */
    public WLBRowByChange setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        mListener = onCheckedChangeListener;
        return this;
    }
}
