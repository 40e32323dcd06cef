/*
 * A LinearLayout compound control for money entry, built from a label, an editable value, a
 * read-only value text, an arrow image, a unit tag such as "元", a required-input marker and a
 * divider. Every constructor funnels into the three-argument one, which stores the context and
 * calls initView, so all child fields are bound before any setter or static factory runs. The
 * setters change visibility, enabled state, hint, colour and text, and each returns this so calls
 * can be chained. Values go in and come out only through editValue; txtValue is only ever shown,
 * hidden or coloured.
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
 * <h1>开单模块的金额输入控件，有共同布局，共同的方法，共同的规范，故定制此类</h1> <br>
 * <b>1.共有标签值如"单价"或其它</b> <br/>
 * <b>2.输入框</b> <br/>
 * <b>3.输入框后面的居中显示的文字，如"元"或其它文字</b> <br/>
 */
public class BaseMoneyEditView extends LinearLayout {

    public TextView txtLabel;
    public EditText editValue;
    /**
     * Assigned in the constructor before initView, because initView inflates the layout through
     * it; the static factories assign the same context a second time.
     */
    private Context mContext;
    private ImageView imgArrow;
    private TextView txtValue;
    private TextView txtMoneyTag;
    private ImageView imgMustInput;
    private View divideView;

    /**
     * Unlike the labelled overload, this leaves editValue and txtValue with whatever visibility
     * the layout declares.
     */
    public static BaseMoneyEditView init(Context context) {
        BaseMoneyEditView ev = new BaseMoneyEditView(context);
        ev.mContext = context;
        return ev;
    }

    /**
     * 加载显示输入框（不显示密文）的模块
     *
     * @param context
     * @param label   模块左侧标签标题
     */
    public static BaseMoneyEditView init(Context context, String label) {
        BaseMoneyEditView ev = new BaseMoneyEditView(context);
        // Passing false makes txtValue GONE and editValue VISIBLE, so a view from this factory is
        // always in editable mode whatever the layout's default.
        ev.setIsShowCipherText(false);
        ev.txtLabel.setText(label);
        ev.mContext = context;
        return ev;
    }

    public BaseMoneyEditView(Context context) {
        this(context, null);
    }

    public BaseMoneyEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Running initView here, right after super, is what makes txtLabel, editValue and the private
     * views non-null; views inflated from XML reach this constructor through the two-argument one.
     */
    public BaseMoneyEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }

    public BaseMoneyEditView setLabel(String label) {
        this.txtLabel.setText(label);
        return this;
    }

    /**
     * 是否需要选择器
     *
     * @param isSelected true or false
     */
    public BaseMoneyEditView setIsSelected(boolean isSelected) {

        this.imgArrow.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        return this;
    }
    public BaseMoneyEditView setEnableClick(boolean enable){
        // The hint follows the enabled state: enabling loads the fill_hint string resource, and
        // disabling sets an empty hint so a locked field shows no prompt.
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
    public BaseMoneyEditView setSelectAllOnFocus(boolean isAllSelected) {
        // Only true has an effect; false leaves any select-all setting turned on earlier still
        // active.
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
    public BaseMoneyEditView setCursorToEndOnFoucusd(boolean isCursorToEnd) {
        // setOnFocusChangeListener keeps a single listener, so this replaces any focus listener
        // placed on editValue before; false changes nothing.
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
    public BaseMoneyEditView setIsShowCipherText(boolean isShow) {
        // The two branches hide the unused view differently: editValue becomes INVISIBLE and still
        // takes up layout space, while txtValue becomes GONE and gives its space up.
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
    public BaseMoneyEditView setIsMustInput(boolean isShow) {
        if (isShow) {
            this.imgMustInput.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space reserved, so the row's layout does not shift when
            // the required state changes.
            this.imgMustInput.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    /**
     * value文字颜色
     */
    public BaseMoneyEditView setValueTextColor(int color) {
        // Both value views are coloured, so the colour holds whichever of the two is currently
        // visible.
        this.txtValue.setTextColor(color);
        this.editValue.setTextColor(color);
        return this;
    }

    /**
     * 是否显示控件内的"元"或其它值
     */
    public BaseMoneyEditView setMoneyTagVisible(boolean isVisible) {
        this.txtMoneyTag.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * 设置value
     */
    public BaseMoneyEditView setValue(String text) {
        this.editValue.setText(text);
        return this;
    }

    public BaseMoneyEditView setDivideVisible(boolean isVisible) {
        this.divideView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public String getValue() {

        // Reads editValue even when setIsShowCipherText(true) has hidden it; an empty field
        // returns an empty string.
        return this.editValue.getText().toString();
    }

    private void initView() {
        // Inflated with a null root, so the XML root's layout_ attributes are not applied; the
        // inflated tree is then added as this view's only child.
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_edit_view, null);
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
    public static BaseMoneyEditView addMoneyEditView(Context mContext, String mText,
                                                     boolean isMustInput) {
        // init(context, label) has already switched to editable mode and set the label, so this
        // step only adds the required marker.
        BaseMoneyEditView mTxtEditView = BaseMoneyEditView.init(mContext, mText);
        mTxtEditView.setIsMustInput(isMustInput);
        return mTxtEditView;
    }

}
