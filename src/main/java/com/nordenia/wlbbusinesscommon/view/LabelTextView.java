/*
 * Lays out a row with a label, a value, left and right icons and a bottom divider, all inflated
 * from label_text_view. The constructors chain to the three-argument one, which stores the context
 * and runs initView once; the static init factories then fill the label and value. Most setters
 * return this for chaining, while the row-level ones for visibility, height, divider and padding
 * return nothing. txtLabel and txtValue are public, so callers and the factories can also write to
 * them directly.
 */
package com.nordenia.wlbbusinesscommon.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivideMargin;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

public class LabelTextView extends LinearLayout {

    /**
     * Used by initView for the inflater and later by setRowHeightDP for the dp-to-pixel
     * conversion.
     */
    private Context mContext = null;
    private RelativeLayout rlItem;
    public WLBTextView txtLabel;
    public WLBTextView txtValue;
    private ImageView imgLeft;
    private ImageView imgRight;
    private WLBDivideMargin wlbrowbyedittext_divide;

    public static LabelTextView init(Context mContext){
        return init(mContext, "");
    }

    /**
     * 实例化一个LabelTextView
     *
     * @param label:显示标签
     */
    public static LabelTextView init(Context mContext, String label){
        LabelTextView labelTextView = new LabelTextView(mContext);
        // Writes the public field directly, with the same result as setLabel; the value keeps the
        // alignment from the layout.
        labelTextView.txtLabel.setText(label);
        return labelTextView;
    }

    /**
     * 实例化一个LabelTextView
     *
     * @param mContext
     * @param label
     * @param value
     */
    public static LabelTextView init(Context mContext, String label, String value){
        LabelTextView labelTextView = new LabelTextView(mContext);
        labelTextView.setLabel(label);
        labelTextView.setValue(value);
        // Only the three-argument factory right-aligns the value explicitly; the other factories
        // and the constructors leave the layout's alignment.
        labelTextView.setLeft(false);

        return labelTextView;
    }

    public LabelTextView(Context context) {
        this(context,null);

    }

    public LabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }


    private void initView() {

        // Inflated without a parent, so the row's root layout attributes are dropped and addView
        // applies this LinearLayout's defaults.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.label_text_view, null);
        rlItem = (RelativeLayout) rootView.findViewById(R.id.rlitem);
        txtLabel = (WLBTextView) rootView.findViewById(R.id.label_text_txt_label);
        txtValue = (WLBTextView) rootView.findViewById(R.id.label_text_txt_value);
        imgLeft = (ImageView) rootView.findViewById(R.id.label_text_img_left);
        imgRight = (ImageView) rootView.findViewById(R.id.label_text_img_right);
        wlbrowbyedittext_divide = (WLBDivideMargin) rootView.findViewById(R.id.wlbrowbyedittext_divide);

        addView(rootView);

    }

    /**
     * 设置值
     * @param value	设置值
     * @return 当前LabelTextView
     */
    public LabelTextView setValue(String value)
    {
        txtValue.setText(value);
        return this;
    }

    /**
     * 获取值
     * @return 值
     */
    public String getValue()
    {
        return txtValue.getText().toString();
    }

    public LabelTextView setValueTextColor(int color)
    {
        txtValue.setTextColor(color);
        return this;
    }
    public LabelTextView setValueTextColor(String color)
    {
        if(StringUtils.isNullOrEmpty(color))
        {
            return this;
        }

        txtValue.setTextColor(Color.parseColor(color));
        return this;
    }
    /**
     * @param label	设置标签
     * @return	当前LabelTextView
     */
    public LabelTextView setLabel(String label)
    {
        txtLabel.setText(label);
        return this;
    }

    /**
     * 值左对齐
     * @param isLeft:是否左对齐,否则右对齐
     * @return 当前LabelTextView
     */
    public LabelTextView setLeft(boolean isLeft)
    {
        // Only LEFT or RIGHT is passed, with no vertical component, and it replaces whatever
        // gravity the value view had.
        txtValue.setGravity(isLeft? Gravity.LEFT:Gravity.RIGHT);
        return this;
    }

    /**
     * 设置左边图标的显示状态
     * @param left_isvisible true:显示左边图标，false:不显示左边图标
     */
    public LabelTextView setLeftImgVisible(boolean left_isvisible){
        // GONE rather than INVISIBLE, so a hidden icon frees its space in the row.
        imgLeft.setVisibility(left_isvisible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置右边图标的显示状态
     * @param right_isvisible true:显示右边图标，false:不显示右边图标
     */
    public LabelTextView setRightImgVisible(boolean right_isvisible){
        imgRight.setVisibility(right_isvisible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置左边的图标
     * @param ivLeft 左边图标的资源ID
     */
    public LabelTextView setLeftImg(int ivLeft){
        imgLeft.setImageResource(ivLeft);
        return this;
    }

    /**
     * 设置右边的图标
     * @param ivRight 右边图标的资源ID
     */
    public LabelTextView setRightImg(int ivRight){
        imgRight.setImageResource(ivRight);
        return this;
    }

    /**
     * 设置隐藏、显示
     * @param isVisible true显示 false隐藏
     */
    public void setVisible(boolean isVisible){
        // Hides or shows the whole row, not just the value; GONE also removes it from layout.
        this.setVisibility(isVisible ? LinearLayout.VISIBLE : LinearLayout.GONE);
    }

    /**
     * 设置行高
     * @param rowHeightDP 大于0才有效
     */
    public void setRowHeightDP(int rowHeightDP){
        // Zero or negative heights are ignored, and the current layout params stay.
        if (rowHeightDP > 0) {
            int rowHeightPX = DimenUtil.dp2px(mContext, rowHeightDP);
            // New LinearLayout params replace the old ones entirely, so any margins or weight set
            // earlier are lost, and the width becomes MATCH_PARENT.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, rowHeightPX);
            this.setLayoutParams(layoutParams);

        }
    }

    //设置底部分隔线
    public void setBottomDividerVisible(boolean visible)
    {
        wlbrowbyedittext_divide.setVisible(visible);
    }

    public void setRlItemPaddingLeft(int paddingLeft)
    {
        // Resets the top, right and bottom padding to 0; the left value is in pixels, as
        // setPadding expects.
        rlItem.setPadding(paddingLeft, 0, 0, 0);
    }
}
