/*
 * A LinearLayout compound control for entering an amount, inflated from the
 * base_edit_view_fromv300 layout: a label, an editable value, a read-only value text, an arrow
 * image, a unit tag, a required-input marker and a divider. Every constructor path ends in the
 * three-argument constructor, which saves the context and calls initView; only after that are the
 * child fields safe to use. The chainable setters return this and adjust visibility, enabled
 * state, hint, text colour and text. Static factories wrap construction, and the labelled one also
 * forces editable mode. Text is written and read only through editValue.
 */
package com.telvolia.core.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.core.R;
import com.telvolia.core.listener.MOnFoucsCusorMoveToEndListener;

/**
 *
 * <h1>开单模块的金额输入控件，有共同布局，共同的方法，共同的规范，故定制此类</h1> <br>
 * <b>1.共有标签值如"单价"或其它</b> <br/>
 * <b>2.输入框</b> <br/>
 * <b>3.输入框后面的居中显示的文字，如"元"或其它文字</b> <br/>
 */
public class BaseMoneyEditViewfromv300 extends LinearLayout {

    public TextView txtLabel;
    public EditText editValue;
    /**
     * initView depends on this being set first, since it inflates through it; init overwrites it
     * afterwards with the same context.
     */
    private Context mContext;
    private ImageView imgArrow;
    private TextView txtValue;
    private TextView txtMoneyTag;
    private ImageView imgMustInput;
    private View divideView;

    /**
     * Returns the view with the layout's own visibility for editValue and txtValue, since
     * setIsShowCipherText is not called here.
     */
    public static BaseMoneyEditViewfromv300 init(Context context) {
        BaseMoneyEditViewfromv300 ev = new BaseMoneyEditViewfromv300(context);
        ev.mContext = context;
        return ev;
    }

    /**
     * 加载显示输入框（不显示密文）的模块
     *
     * @param context
     * @param label   模块左侧标签标题
     */
    public static BaseMoneyEditViewfromv300 init(Context context, String label) {
        BaseMoneyEditViewfromv300 ev = new BaseMoneyEditViewfromv300(context);
        // With false, txtValue is GONE and editValue is VISIBLE, so the returned view always
        // accepts typing.
        ev.setIsShowCipherText(false);
        ev.txtLabel.setText(label);
        ev.mContext = context;
        return ev;
    }

    public BaseMoneyEditViewfromv300(Context context) {
        this(context, null);
    }

    public BaseMoneyEditViewfromv300(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run here, after super, because every setter and both factories dereference the
     * fields it binds; XML inflation also arrives here through the two-argument constructor.
     */
    public BaseMoneyEditViewfromv300(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }

    public BaseMoneyEditViewfromv300 setLabel(String label) {
        this.txtLabel.setText(label);
        return this;
    }

    /**
     * 是否需要选择器
     *
     * @param isSelected true or false
     */
    public BaseMoneyEditViewfromv300 setIsSelected(boolean isSelected) {

        this.imgArrow.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        return this;
    }
    public BaseMoneyEditViewfromv300 setEnableClick(boolean enable){
        // The arrow and the input are enabled or disabled together. The hint tracks the same flag:
        // it is the fill_hint resource when enabled and an empty string when disabled.
        this.imgArrow.setEnabled(enable);
        this.editValue.setEnabled(enable);
        if (enable){
            this.editValue.setHint(getResources().getString(R.string.fill_hint));
        }else{
            this.editValue.setHint("");
        }
        return this;
    }
    /**
     * EditText点击自动全选(单据开单EditView点击自动全选)
     *
     * @param isAllSelected
     * @return
     */
    public BaseMoneyEditViewfromv300 setSelectAllOnFocus(boolean isAllSelected) {
        // A false argument is ignored rather than applied, so select-all cannot be turned back off
        // through this method.
        if (isAllSelected) {
            this.editValue.setSelectAllOnFocus(true);
        }
        return this;
    }

    /**
     * 默认TextView获取焦点时，光标不自动定位至末尾，将其修改为在获取焦点时自动定位至末尾
     *
     * @param isCursorToEnd
     * @return
     */
    public BaseMoneyEditViewfromv300 setCursorToEndOnFoucusd(boolean isCursorToEnd) {
        // Installs a new focus listener that replaces any one set on editValue before; passing
        // false leaves the current listener in place.
        if (isCursorToEnd) {
            // 更改获取焦点时光标默认移到开始的位置为定位到最后
            editValue.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        }
        return this;
    }

    /**
     * 是否需要显示密文
     *
     * @param isShow
     */
    public BaseMoneyEditViewfromv300 setIsShowCipherText(boolean isShow) {
        // In masked mode editValue turns INVISIBLE and keeps its layout space; in edit mode
        // txtValue turns GONE and frees its space.
        if (isShow) {
            txtValue.setVisibility(View.VISIBLE);
            editValue.setVisibility(View.INVISIBLE);
        } else {
            txtValue.setVisibility(View.GONE);
            editValue.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 是否为必需输入项
     */
    public BaseMoneyEditViewfromv300 setIsMustInput(boolean isShow) {
        if (isShow) {
            this.imgMustInput.setVisibility(View.VISIBLE);
        } else {
            // Uses INVISIBLE rather than GONE, so the marker's space stays reserved when the field
            // is not required.
            this.imgMustInput.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    /**
     * value文字颜色
     */
    public BaseMoneyEditViewfromv300 setValueTextColor(int color) {
        // Applied to both txtValue and editValue so the colour is consistent whichever one is
        // showing.
        this.txtValue.setTextColor(color);
        this.editValue.setTextColor(color);
        return this;
    }

    /**
     * 是否显示控件内的"元"或其它值
     */
    public BaseMoneyEditViewfromv300 setMoneyTagVisible(boolean isVisible) {
        // Hiding uses INVISIBLE, so the tag still occupies its width; the divider setter below
        // behaves the same way.
        this.txtMoneyTag.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * 设置value
     */
    public BaseMoneyEditViewfromv300 setValue(String text) {
        this.editValue.setText(text);
        return this;
    }

    public BaseMoneyEditViewfromv300 setDivideVisible(boolean isVisible) {
        this.divideView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public String getValue() {

        // Always returns editValue's text, even in masked mode; an empty input yields "".
        return this.editValue.getText().toString();
    }

    private void initView() {
        // The null root means the XML root's layout_ attributes are dropped; addView then attaches
        // the inflated tree as the single child.
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_edit_view_fromv300, null);
        this.txtLabel = (TextView) view.findViewById(R.id.base_edit_label);
        this.editValue = (EditText) view.findViewById(R.id.base_edit_value);
        this.imgArrow = (ImageView) view.findViewById(R.id.base_edit_img_arrow);
        this.txtValue = (TextView) view.findViewById(R.id.base_edit_txt_value);
        this.txtMoneyTag = (TextView) view.findViewById(R.id.base_edit_tag);
        this.imgMustInput = (ImageView) view.findViewById(R.id.base_money_text_img_must_input);
        this.divideView = view.findViewById(R.id.divide);
        addView(view);
    }

    /**
     * 简单加入金额输入控件
     */
    public static BaseMoneyEditViewfromv300 addMoneyEditView(Context mContext, String mText,
                                                             boolean isMustInput) {
        // The labelled init already set the label and editable mode; only the required-marker
        // visibility is applied here.
        BaseMoneyEditViewfromv300 mTxtEditView = BaseMoneyEditViewfromv300.init(mContext, mText);
        mTxtEditView.setIsMustInput(isMustInput);
        return mTxtEditView;
    }

}
