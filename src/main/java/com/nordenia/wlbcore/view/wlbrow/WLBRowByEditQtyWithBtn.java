/*
 * A form row that shows a title, a required-input marker, batch and SN buttons, a plus/minus
 * quantity editor, a unit label and a right-arrow selector, and reports taps and quantity edits to
 * one optional listener. The constructors all lead to the four-argument one, which inflates the
 * layout through the overridable initViewSelf hook, looks up the child views, applies the initial
 * font size and then wires the click handlers. Taps on the arrow area, and on the unit when
 * unitCanClick is set, are forwarded to the arrow image, so onSelectClick is the single select
 * callback. The unit label shows a display name and keeps a separate value in its tag. Most
 * setters return the row so calls can be chained.
 */
package com.nordenia.wlbcore.view.wlbrow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBPlusReduceEditText;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivideMargin;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditNumber;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

public class WLBRowByEditQtyWithBtn extends WLBRow {
    protected ImageView editqtywithbtn_mustinput_img;//必填表示
    protected WLBTextView editqtywithbtn_title;//row的标题
    protected WLBButtonParent editqtywithbtn_blockno;//批次按钮
    protected WLBButtonParent editqtywithbtn_sn;//SN按钮
    protected WLBPlusReduceEditText editqtywithbtn_qty;//数量
    protected View editqtywithbtn_vertical_divider;//垂直的分割线（属于单位区域）
    protected WLBTextViewDark editqtywithbtn_unit;//单位，这里是计量单位
    protected LinearLayout ll_editqtywithbtn_arrowright;//显示箭头的区域
    protected ImageView editqtywithbtn_arrowright_img;//箭头的图标
    protected WLBDivideMargin editqtywithbtn_divide;//底部的分割线

    /**
     * Null until setWLBRowByEditQtyWithBtnListener is called; every handler in initEvent checks
     * for null, so events before that are dropped.
     */
    protected WLBRowByEditQtyWithBtnListener mListener;

    /**
     * Root of the inflated layout; initViewSelf must assign it before initView looks up children,
     * or every findViewById call fails.
     */
    protected View view;
    protected Context mContext;
    /**
     * False by default, so a tap on the unit does nothing until setUnitCanClick(true) makes it act
     * like a tap on the arrow.
     */
    protected boolean unitCanClick=false;

    /**
     * Sets only the title; the must-input marker stays as the layout defines it.
     */
    public static WLBRowByEditQtyWithBtn init(Context context, String title) {
        WLBRowByEditQtyWithBtn wlbRowByEditQtyWithBtn = new WLBRowByEditQtyWithBtn(context);
        wlbRowByEditQtyWithBtn.setTitle(title);
        return wlbRowByEditQtyWithBtn;
    }

    public static WLBRowByEditQtyWithBtn addWLBRowByEditQtyWithBtn(Context context, String title, boolean isMustInput) {
        WLBRowByEditQtyWithBtn wlbRowByEditQtyWithBtn = WLBRowByEditQtyWithBtn.init(context, title);
        wlbRowByEditQtyWithBtn.setIsMustInput(isMustInput);
        return wlbRowByEditQtyWithBtn;
    }

    public WLBRowByEditQtyWithBtn(Context context) {
        this(context, null);
    }

    public WLBRowByEditQtyWithBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByEditQtyWithBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * mContext is assigned before initView because initViewSelf inflates with it, and initEvent
     * runs last because it attaches handlers to the views initView looks up.
     */
    public WLBRowByEditQtyWithBtn(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView(attrs);
        initEvent();
    }

    /**
     * Subclasses override this to inflate a different layout, which must contain the same view ids
     * used in initView.
     */
    protected void initViewSelf(){
        // Inflated with a null parent, so the layout root's own layout params are not applied; the
        // row sets its own params in initView.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbrowbyeditqtywithbtn, null);
    }

    private void initView(AttributeSet attrs) {
        initViewSelf();

        editqtywithbtn_mustinput_img = view.findViewById(R.id.editqtywithbtn_mustinput_img);
        editqtywithbtn_title = view.findViewById(R.id.editqtywithbtn_title);
        editqtywithbtn_blockno = view.findViewById(R.id.editqtywithbtn_blockno);
        editqtywithbtn_sn = view.findViewById(R.id.editqtywithbtn_sn);
        editqtywithbtn_qty = view.findViewById(R.id.editqtywithbtn_qty);
        editqtywithbtn_vertical_divider = view.findViewById(R.id.editqtywithbtn_vertical_divider);
        editqtywithbtn_unit = view.findViewById(R.id.editqtywithbtn_unit);
        ll_editqtywithbtn_arrowright = view.findViewById(R.id.ll_editqtywithbtn_arrowright);
        editqtywithbtn_arrowright_img = view.findViewById(R.id.editqtywithbtn_arrowright_img);
        editqtywithbtn_divide = view.findViewById(R.id.editqtywithbtn_divide);

        // Full width with wrap-content height; setRowHeightDP can later replace this with a fixed
        // height.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(view);
        setInitRowFontSize(attrs);
    }
    /**
     * Takes a dimension resource id, reads its pixel size and converts it to sp, because
     * TextView.setTextSize(float) reads its argument as sp; the quantity editor is not resized.
     */
    public void setRowFontSize(int resRowFont){
        float rowFontSize= DimenUtil.px2sp(mContext,getResources().getDimensionPixelSize(resRowFont));
        editqtywithbtn_title.setTextSize(rowFontSize);
        editqtywithbtn_blockno.setTextSize(rowFontSize);
        editqtywithbtn_sn.setTextSize(rowFontSize);
        editqtywithbtn_unit.setTextSize(rowFontSize);
    }

    @Override
    public void setRowHeightDP(int dpHeight){
        // Zero or negative heights are ignored and the current layout params stay; otherwise the
        // dp value is converted to pixels and kept in rowHeightPX.
        if(dpHeight>0) {
            rowHeightPX = DimenUtil.dp2px(getContext(), dpHeight);
            setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeightPX));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // 初始化字体大小
    protected void setInitRowFontSize(AttributeSet attrs) {
        // Applied to the same four views as setRowFontSize, with the value passed to setTextSize
        // as sp.
        float initFontSize = getRowFontSize(attrs);
        editqtywithbtn_title.setTextSize(initFontSize);
        editqtywithbtn_blockno.setTextSize(initFontSize);
        editqtywithbtn_sn.setTextSize(initFontSize);
        editqtywithbtn_unit.setTextSize(initFontSize);
    }

    // 初始化事件
    private void initEvent() {
        // Each click callback passes the row itself, not the tapped child, so one listener can
        // tell several rows apart.
        editqtywithbtn_blockno.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBlockNoBtnClick(WLBRowByEditQtyWithBtn.this);
                }
            }
        });

        editqtywithbtn_sn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSNBtnClick(WLBRowByEditQtyWithBtn.this);
                }
            }
        });

        // Passes on the string the quantity editor reports after each change.
        editqtywithbtn_qty.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String value) {
                if (mListener != null) {
                    mListener.afterTextChanged(value);
                }
            }
        });

        editqtywithbtn_arrowright_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSelectClick(WLBRowByEditQtyWithBtn.this);
                }
            }
        });
        // The Big subclass replaces this handler whenever the unit text is set through
        // setUnitNameAndValue.
        editqtywithbtn_unit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(unitCanClick)
                    editqtywithbtn_arrowright_img.performClick();
            }
        });
        // The whole arrow area forwards to the image, so both lead to onSelectClick.
        ll_editqtywithbtn_arrowright.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editqtywithbtn_arrowright_img.performClick();
            }
        });
    }



    //WLBRow可用或者不可用
    @Override
    public void setEnabled(boolean enabled) {
        // Disabling this view does not disable its children, so each interactive child is switched
        // explicitly.
        super.setEnabled(enabled);
        setEnableClick(enabled);
    }

    /**
     * Like setEnabled, but the SN button follows its own flag; for example (false, true) disables
     * the row yet leaves the SN button enabled.
     */
    public void setEnabledWithOutSn(boolean enabled,boolean sn) {
        super.setEnabled(enabled);
        setEnableWithOutSn(enabled,sn);
    }

    private WLBRowByEditQtyWithBtn setEnableClick(boolean enable) {
        editqtywithbtn_blockno.setEnabled(enable);
        editqtywithbtn_sn.setEnabled(enable);
        editqtywithbtn_qty.setEnabled(enable);
        editqtywithbtn_unit.setEnabled(enable);
        ll_editqtywithbtn_arrowright.setEnabled(enable);
        editqtywithbtn_arrowright_img.setEnabled(enable);
        return this;
    }
    private WLBRowByEditQtyWithBtn setEnableWithOutSn(boolean enable,boolean sn) {
        editqtywithbtn_blockno.setEnabled(enable);
        editqtywithbtn_sn.setEnabled(sn);
        editqtywithbtn_qty.setEnabled(enable);
        editqtywithbtn_unit.setEnabled(enable);
        ll_editqtywithbtn_arrowright.setEnabled(enable);
        editqtywithbtn_arrowright_img.setEnabled(enable);
        return this;
    }

    public void setCanInputNegivite(boolean value){
        editqtywithbtn_qty.setCanInputNegivite(value);
    }

    /**
     * Read only at click time by the unit's click handler, so it may be changed at any point.
     */
    public void setUnitCanClick(boolean value){
        unitCanClick=value;
    }
    // set the title of the WLBRowByEditQtyWithBtn
    public WLBRowByEditQtyWithBtn setTitle(String str_title) {
        editqtywithbtn_title.setText(str_title);
        return this;
    }

    // get the title of the WLBRowByEditQtyWithBtn
    public String getTitle() {
        return editqtywithbtn_title.getText().toString();
    }

    // show or hide the title of the WLBRowByEditQtyWithBtn
    public WLBRowByEditQtyWithBtn showTitle(boolean showTitle) {
        // GONE removes the title's space from the layout, unlike INVISIBLE.
        editqtywithbtn_title.setVisibility(showTitle ? VISIBLE : GONE);
        return this;
    }

    // set the right_content of the WLBRowByEditQtyWithBtn,numbers
    public WLBRowByEditQtyWithBtn setValue(String value) {
        editqtywithbtn_qty.setValue(value);
        return this;
    }

    // show or hide the blockno of the WLBRowByEditQtyWithBtn
    public WLBRowByEditQtyWithBtn setShowBlockNo(boolean show) {
        editqtywithbtn_blockno.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    //show or hide the sn of the WLBRowByEditQtyWithBtn
    public WLBRowByEditQtyWithBtn setShowSN(boolean show) {
        editqtywithbtn_sn.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    //show or hide the select img of the WLBRowByEditQtyWithBtn
    public WLBRowByEditQtyWithBtn setShowSelect(boolean show) {
        // Hides only the arrow icon; the surrounding area stays visible and still forwards taps to
        // the icon.
        editqtywithbtn_arrowright_img.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    //show or hide the select view of the WLBRowByEditQtyWithBtn
    public WLBRowByEditQtyWithBtn setShowSelectView(boolean show) {
        editqtywithbtn_arrowright_img.setVisibility(show ? VISIBLE : GONE);
        ll_editqtywithbtn_arrowright.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    //show or hide the unit of the WLBRowByEditQtyWithBtn
    public WLBRowByEditQtyWithBtn setShowUnit(boolean show) {
        // The divider belongs to the unit area, so both are shown or hidden together.
        editqtywithbtn_vertical_divider.setVisibility(show ? VISIBLE : GONE);
        editqtywithbtn_unit.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public WLBRowByEditQtyWithBtn setUnitEnable(boolean enable) {
        editqtywithbtn_unit.setEnabled(enable);
        return this;
    }


    //设置数量颜色
    public WLBRowByEditQtyWithBtn setValueTextColor(int color) {
        editqtywithbtn_qty.setValueColor(color);
        return this;
    }

    // set the unit value and name of the WLBRowByEditQtyWithBtn
    public WLBRowByEditQtyWithBtn setUnitNameAndValue(String unitName, String unitValue) {
        // The name is displayed while the value is stored in the tag and read back by getUnit; the
        // unit is forced visible, but the divider's visibility is left unchanged.
        editqtywithbtn_unit.setText(unitName);
        editqtywithbtn_unit.setTag(unitValue);
        editqtywithbtn_unit.setVisibility(VISIBLE);
        // No-op here; subclasses use this hook to adjust the unit text after it is set.
        setTextEllipsize();
        return this;
    }

    public WLBRowByEditQtyWithBtn setUnitInVisible(boolean increaseWidth) {
        // Acts only when true; false leaves the unit's current visibility unchanged, and INVISIBLE
        // keeps its width in the layout.
        if(increaseWidth) {
            editqtywithbtn_unit.setVisibility(View.INVISIBLE);
        }

        return this;
    }
    public WLBRowByEditQtyWithBtn setArrowImgInVisible(boolean isShowInvisible){
        // As with setUnitInVisible, false changes nothing; true hides both the icon and its area
        // while keeping their space.
        if(isShowInvisible) {
            editqtywithbtn_arrowright_img.setVisibility(View.INVISIBLE);
            ll_editqtywithbtn_arrowright.setVisibility(View.INVISIBLE);
        }

        return this;
    }
    /**
     * Toggles the must-input marker. INVISIBLE keeps its space.
     */
    public WLBRowByEditQtyWithBtn setIsMustInput(boolean isMustInput) {
        if (isMustInput) {
            editqtywithbtn_mustinput_img.setVisibility(View.VISIBLE);
        } else {
            editqtywithbtn_mustinput_img.setVisibility(View.INVISIBLE);
        }
        return this;
    }
    public WLBRowByEditQtyWithBtn setIsMustInputWithGone(boolean isMustInput) {
        // Same as setIsMustInput, except GONE collapses the marker's space when not required.
        if (isMustInput) {
            editqtywithbtn_mustinput_img.setVisibility(View.VISIBLE);
        } else {
            editqtywithbtn_mustinput_img.setVisibility(GONE);
        }
        return this;
    }

    public WLBRowByEditQtyWithBtn setDivideVisible(boolean show){
        // Hiding uses INVISIBLE, so the row's height does not change.
        editqtywithbtn_divide.setVisibility(show?VISIBLE:INVISIBLE);
        return this;
    }
    // get the right_content of the WLBRowByEditQtyWithBtn
    public String getValue() {

        return editqtywithbtn_qty.getValue();
    }

    public String getUnitName() {
        return editqtywithbtn_unit.getText().toString();
    }

    public String getUnit() {
        // Returns an empty string when no unit value has been stored in the tag.
        if (editqtywithbtn_unit.getTag() == null) {
            return "";
        } else {
            return editqtywithbtn_unit.getTag().toString();
        }
    }

    public WLBRowByEditQtyWithBtn setWLBRowByEditQtyWithBtnListener(WLBRowByEditQtyWithBtnListener listener) {
        mListener = listener;
        return this;
    }



    /**
     * Each click callback receives the row as its view argument.
     */
    public interface WLBRowByEditQtyWithBtnListener {

        void onBlockNoBtnClick(View view);

        void onSNBtnClick(View view);

        void onSelectClick(View view);

        void afterTextChanged(String values);
    }

    //设置文本长度自适应，由子类实现
    protected void setTextEllipsize(){}

    public WLBEditNumber getValueEdit() {
        // Gives direct access to the number field inside the plus/minus editor.
        return editqtywithbtn_qty.getValueEdit();
    }
    public WLBPlusReduceEditText GetWLBPlusAndReduceView(){
        return editqtywithbtn_qty;
    }

    //设置小数点位数
    public void setDecimalCount(int decimalCount){
        // Forwarded to the quantity editor, which handles the decimal limit.
        editqtywithbtn_qty.setmDecimal(decimalCount);
    }
}
