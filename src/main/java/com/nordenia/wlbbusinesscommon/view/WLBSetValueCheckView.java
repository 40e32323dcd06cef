/*
 * Shows one selectable row made of a text label, a check icon and a bottom divider, inflated from
 * a layout and added as this LinearLayout's only child. Every constructor leads to the
 * four-argument one, which inflates the views before attaching the click handler, because the
 * handler needs linear_container to exist. A click on the row does not change the check state. It
 * only reports the row to the listener, and the caller decides what to pass to setChecked. The
 * displayed text and the value behind it live on the same text view, with the value stored as its
 * tag.
 */
package com.nordenia.wlbbusinesscommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

public class WLBSetValueCheckView extends LinearLayout {
    private LinearLayout linear_container;
    private WLBTextViewParent txt_setvalue;
    private ImageView img_setcheck;
    private View divide_set_bottom;

    /**
     * Kept apart from the icon so getChecked can answer without reading the image. It starts
     * unchecked, but no icon is loaded until setChecked is called.
     */
    private boolean bChecked = false;
    private Context mContext;
    private WLBSetValueCheckViewListener mListener;

    public WLBSetValueCheckView(Context context) {
        this(context, null);
    }

    public WLBSetValueCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBSetValueCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WLBSetValueCheckView(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        //初始化控件
        initView();
        //添加事件
        initEvent();
    }

    /**
     * 初始化
     */
    private void initView() {
        // Inflated without a parent, then added below as the single child of this layout, full width.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbsetvaluecheck_view, null);
        linear_container = rootView.findViewById(R.id.linear_container);
        txt_setvalue = rootView.findViewById(R.id.txt_setvalue);
        img_setcheck = rootView.findViewById(R.id.img_setcheck);
        divide_set_bottom = rootView.findViewById(R.id.divide_set_bottom);

        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 添加事件
     */
    private void initEvent() {
        linear_container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a listener is set, clicks are ignored.
                if (mListener != null) {
                    mListener.onRowClick(WLBSetValueCheckView.this);
                }
            }
        });
    }

    /**
     * 设置选中
     *
     * @param isChecked
     */
    public void setChecked(boolean isChecked) {
        bChecked = isChecked;
        // The flag is stored before the icon load starts, so getChecked reports the new state at
        // once, even while the image is still loading.
        int checkImageId = isChecked ? R.drawable.ic_check : R.drawable.ic_check_nomal;
        Glide.with(mContext).load(checkImageId).into(img_setcheck);
    }

    /**
     * 设置 显示文本和选中值
     *
     * @param showValue
     * @param checkValue
     */
    public void setValue(String showValue, String checkValue) {
        txt_setvalue.setText(showValue);
        // The tag holds the value that getValue returns, so the shown text can differ from it, for
        // example text "Yes" with value "1".
        txt_setvalue.setTag(checkValue);
    }

    /**
     * 设置 显示文本和选中值
     *
     * @param value
     */
    public void setValue(String value) {
        txt_setvalue.setText(value);
        txt_setvalue.setTag(value);
    }

    /**
     * 获取 显示值
     *
     * @return
     */
    public String getShowValue() {
        return txt_setvalue.getText().toString();
    }

    /**
     * 获取 选中值
     *
     * @return
     */
    public String getValue() {
        // Call setValue first. Before that the tag is null, and toString throws.
        return txt_setvalue.getTag().toString();
    }

    /**
     * 设置是否可见
     *
     * @param isVisible
     */
    public void setVisible(boolean isVisible) {
        setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置底部分割条是否可见
     *
     * @param isVisible
     */
    public void setBottomDividerVisible(boolean isVisible) {
        // INVISIBLE keeps the divider's space, so the row height stays the same whether the
        // divider shows or not. setVisible uses GONE instead.
        divide_set_bottom.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 获取选中状态
     *
     * @return
     */
    public boolean getChecked() {
        return bChecked;
    }

    /**
     * 设置选择事件
     *
     * @param listener
     * @return
     */
    public WLBSetValueCheckView setWLBSetValueCheckViewListener(
            WLBSetValueCheckViewListener listener) {
        mListener = listener;
        // Returns this so the setter can be chained.
        return this;
    }

    /**
     * 选择事件监听
     */
    public interface WLBSetValueCheckViewListener {
        void onRowClick(WLBSetValueCheckView v);
    }
}
