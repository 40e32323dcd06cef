/*
 * Pairs a label with a free-text input field inflated from label_editext. Every constructor ends
 * in the four-argument LinearLayout constructor, which needs API level 21 or later; it stores the
 * context and inflates the layout once. The label and value setters return this for chaining, and
 * getEditText exposes the inner field for settings the wrapper does not offer.
 */
package com.nordenia.wlbbusinesscommon.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditText;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

/**
 *Description:带标签和输入值的标准控件
 */

public class LabelEditText extends LinearLayout {

    private Context mContext = null;
    private WLBTextViewParent txt_title;
    private WLBEditText edt_value;

    public LabelEditText(Context context) {
        this(context,null);

    }

    public LabelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public LabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);

    }

    public LabelEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Stored before initView because initView inflates through this context.
        mContext=context;
        initView();
    }

    private void initView() {

        // With a null parent the top element's layout attributes are dropped, and addView gives it
        // this LinearLayout's default params.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.label_editext, null);

        txt_title = (WLBTextViewParent) rootView.findViewById(R.id.txt_title);
        edt_value = (WLBEditText) rootView.findViewById(R.id.edt_value);

        addView(rootView);

    }


    /**
     * 设置值
     * @param value	设置值
     * @return 当前LabelEditText
     */
    public LabelEditText setValue(String value)
    {
        edt_value.setText(value);
        return this;
    }

    /**
     * 获取值
     * @return 值
     */
    public String getValue()
    {
        // Text is read fresh from the field on each call, so it reflects user edits made after
        // setValue.
        return edt_value.getText().toString();
    }

    /**
     * 设置值字体颜色
     * @param color
     * @return
     */
    public LabelEditText setValueTextColor(int color)
    {
        edt_value.setTextColor(color);
        return this;
    }

    /**
     * 设置值字体颜色
     * @param color 格式为 #C088FC
     * @return
     */
    public LabelEditText setValueTextColor(String color)
    {
        // Skips the change for null or empty input. Otherwise the string must be a form
        // Color.parseColor accepts, or it throws IllegalArgumentException.
        if(StringUtils.isNullOrEmpty(color))
        {
            return this;
        }

        edt_value.setTextColor(Color.parseColor(color));
        return this;
    }
    /**
     * 设置标签
     * @param label	设置标签
     * @return	当前LabelEditText
     */
    public LabelEditText setLabel(String label)
    {
        txt_title.setText(label);
        return this;
    }

    /**
     * 返回EditText控件
     * @return
     */
    public WLBEditText getEditText()
    {
        return edt_value;
    }
}
