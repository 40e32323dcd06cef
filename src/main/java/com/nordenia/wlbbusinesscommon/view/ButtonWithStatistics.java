/*
 * Builds a pill-style button that shows a name, keeps a hidden string value, and carries a small
 * statistics badge. Each constructor ends in the three-argument one, which inflates the
 * button_with_statistics layout and keeps references to its container, name text and badge; the
 * static init factories and the chainable setters then fill those children. The value is never
 * drawn but stored as the tag of the name TextView, so setValue, setNameAndValue and getValue all
 * share that one tag. setSelected and setEnable restyle the same children, and whichever of them
 * runs last decides how the name looks.
 */
package com.nordenia.wlbbusinesscommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

/**
 * 作用：按钮+统计数量
 *
 * 网格 + label 的自定义view 的使用例子：
 * ButtonWithStatistics button1 = ButtonWithStatistics.init(getContext(),  "数据表格", "1", "21");
 * 或者
 * ButtonWithStatistics button1 = ButtonWithStatistics.init(getContext(),  "数据表格");
 * button1.setName("摄影图片");
 * button1.setValue("1");
 * button1.setStatistics("2");
 * 或者
 * ButtonWithStatistics button1 = new ButtonWithStatistics(getContext());
 * button1.setName("摄影图片");
 * button1.setValue("1");
 * button1.setStatistics("2");
 */
public class ButtonWithStatistics extends LinearLayout
{
    /**
     * Context the constructor received; initView reads it to get the LayoutInflater, so it has to
     * be stored before initView runs.
     */
    private Context mContext = null;
    private LinearLayout ll_btnwithstatistics ;
    private TextView text_btn_name;
    private WLBTextViewParent text_statistics;

    /**
     * 创建实例方法
     * @param mContext
     * @return
     */
    public static ButtonWithStatistics init(Context mContext)
    {
        // Delegates with an empty name, so the button starts with blank text and no tag value.
        return ButtonWithStatistics.init(mContext,"");
    }

    /**
     * Sets only the name. Unlike the four-argument init it does not call setSelected(false), so
     * the children keep the look of the inflated layout until a style method runs.
     */
    public static ButtonWithStatistics init(Context mContext, String name)
    {
        ButtonWithStatistics btnWithStatistics = new ButtonWithStatistics(mContext);
        btnWithStatistics.text_btn_name.setText(name);
        return btnWithStatistics;

    }

    /**
     * 创建实例方法
     * @param mContext
     * @param name  按钮的名称
     * @param value 按钮的值
     * @param statistics  统计数量
     * @return
     */
    public static ButtonWithStatistics init(Context mContext, String name,String value,String statistics)
    {
        ButtonWithStatistics btnWithStatistics = new ButtonWithStatistics(mContext);
        btnWithStatistics.setNameAndValue(name,value);
        btnWithStatistics.setStatistics(statistics);
        // Applies the unselected styling explicitly so a freshly built button has a defined look.
        btnWithStatistics.setSelected(false);
        return btnWithStatistics;
    }

    public ButtonWithStatistics(Context context) {
        this(context,null);
    }

    public ButtonWithStatistics(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonWithStatistics(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        // All shorter constructors chain here, so initView runs once per instance, after mContext
        // is set.
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        // Inflating with a null parent drops the root attributes of the layout file's top element;
        // addView then gives the inflated view this LinearLayout's default layout params.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.button_with_statistics, null);
        ll_btnwithstatistics = rootView.findViewById(R.id.ll_btnwithstatistics);
        text_btn_name = (TextView) rootView.findViewById(R.id.text_btn_name);
        text_statistics = (WLBTextViewParent) rootView.findViewById(R.id.text_statistics);
        addView(rootView);

    }

    /**
     * 设置值
     * @param value
     * @return
     */
    public ButtonWithStatistics setValue(String value)
    {
        text_btn_name.setTag(value);
        return this;
    }

    /**
     * 获取值
     * @return
     */
    public String getValue()
    {
        // Reads back the tag stored by setValue, setNameAndValue or the four-argument init. A
        // non-null value must have been stored first, because the tag is turned into a String with
        // toString.
        return text_btn_name.getTag().toString();
    }

    /**
     * 设置按钮名称
     * @param name
     * @return
     */
    public ButtonWithStatistics setName(String name)
    {
        text_btn_name.setText(name);
        return this;
    }

    /**
     * 获取按钮名称
     * @return
     */
    public String getName()
    {
        return text_btn_name.getText().toString();
    }

    /**
     * 设置按钮名称和值
     * @param name
     * @param value
     * @return
     */
    public ButtonWithStatistics setNameAndValue(String name,String value)
    {
        text_btn_name.setText(name);
        text_btn_name.setTag(value);
        return this;
    }

    /**
     * 设置统计数量
     * @param statistics
     * @return
     */
    public ButtonWithStatistics setStatistics(String statistics)
    {
        text_statistics.setText(statistics);
        // When StringUtils.isNullOrEmpty reports the text as null or empty, the badge is set to
        // GONE so it takes no space. For example, setStatistics("3") shows the badge with 3, and
        // setStatistics("") collapses it.
        text_statistics.setVisibility(StringUtils.isNullOrEmpty(statistics) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 获取统计数量
     * @return
     */
    public String getStatistics()
    {
        return text_statistics.getText().toString();
    }

    /**
     * 设置Button按钮的选中状态
     * @param selected
     */
    @Override
    public void setSelected(boolean selected)
    {
        // Updates the view's selected state and restyles the child views. The statistics badge is
        // orange in both states.
        super.setSelected(selected);
        if(selected)
        {
            text_btn_name.setBackground(getResources().getDrawable(R.drawable.oval_ptypeselector_withattr_blue));
            text_btn_name.setTextColor(getResources().getColor(R.color.white));
            text_statistics.setBackground(getResources().getDrawable(R.drawable.oval_ptypeselector_withattr_orange));
        }
        else
        {
            text_btn_name.setBackground(getResources().getDrawable(R.drawable.oval_ptypeselector_withattr_white));
            text_btn_name.setTextColor(getResources().getColor(R.color.black));
            text_statistics.setBackground(getResources().getDrawable(R.drawable.oval_ptypeselector_withattr_orange));
        }
    }

    /**
     * 设置按钮是否可用
     * @param enable
     */
    public void setEnable(boolean enable)
    {
        // Only restyles the children and the container background; it does not call setEnabled, so
        // clicks and the selected state are untouched. The enabled branch gives the name the same
        // look as setSelected(false), so setEnable(true) on a selected button shows it unselected
        // while isSelected stays true.
        if(enable)
        {
            ll_btnwithstatistics.setBackgroundColor(getResources().getColor(R.color.white));
            text_btn_name.setBackground(getResources().getDrawable(R.drawable.oval_ptypeselector_withattr_white));
            text_btn_name.setTextColor(getResources().getColor(R.color.black));
            text_statistics.setBackground(getResources().getDrawable(R.drawable.oval_ptypeselector_withattr_orange));
        }
        else
        {
            ll_btnwithstatistics.setBackgroundColor(getResources().getColor(R.color.backgroundcolor));
            text_btn_name.setBackground(getResources().getDrawable(R.drawable.oval_ptypeselector_withattr_gray));
            text_btn_name.setTextColor(getResources().getColor(R.color.color_999999));
            text_statistics.setBackground(getResources().getDrawable(R.drawable.oval_ptypeselector_withattr_orange));
        }

    }
}
