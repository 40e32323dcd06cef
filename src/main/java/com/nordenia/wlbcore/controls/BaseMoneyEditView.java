/*
 * Builds a labelled money-entry row by inflating one layout into this LinearLayout and holding
 * references to its label, editable field, read-only value text, currency tag, arrow, required
 * marker and divider. Every constructor funnels into the three-argument one, so the child
 * references exist before any setter runs. Setters return this so a row can be configured in one
 * chain, and the static factories create a row and apply common settings.
 */
package com.nordenia.wlbcore.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbcore.R;
import com.telvolia.core.listener.MOnFoucsCusorMoveToEndListener;

public class BaseMoneyEditView extends LinearLayout {
    public EditText editValue;
    public TextView txtLabel;

    private TextView txtValue;
    private ImageView imgArrow;
    private ImageView imgMustInput;
    private View      divideView;
    private Context mContext;

    private TextView txtMoneyTag;

    public BaseMoneyEditView(Context context) {
        this(context,null);
    }

    /**
     * Unlike the labelled factory, this one never calls setIsShowCipherText, so the field and
     * value text keep the visibility the layout gives them.
     */
    public static BaseMoneyEditView init(Context context) {
        BaseMoneyEditView b = new BaseMoneyEditView(context);
        b.mContext = context;
        return b;
    }

    /**
     * Forces edit mode before setting the label, so a row made here always shows editValue and
     * hides txtValue.
     */
    public static BaseMoneyEditView init(Context context,String label) {
        BaseMoneyEditView b = new BaseMoneyEditView(context);
        b.setIsShowCipherText(false);
        b.txtLabel.setText(label);
        b.mContext=context;
        return b;
    }

    public BaseMoneyEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMoneyEditView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    public BaseMoneyEditView setLabel(String labelText) {
        txtLabel.setText(labelText);
        return this;
    }

    public BaseMoneyEditView setIsSelected(boolean isSelected) {
        imgArrow.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Disabling also clears the hint so an uneditable empty field shows no prompt; enabling
     * restores the common_input string.
     */
    public BaseMoneyEditView setEnableClick(boolean enableClick) {
        imgArrow.setEnabled(enableClick);
        editValue.setEnabled(enableClick);
        if(enableClick){
            editValue.setHint(getResources().getString(R.string.common_input));
        } else {
            editValue.setHint("");
        }
        return this;
    }

    /**
     * Only true changes anything; false leaves a select-all setting made earlier in place.
     */
    public BaseMoneyEditView setSelectAllOnFocus(boolean selectAllOnFocus){
        if(selectAllOnFocus)
            editValue.setSelectAllOnFocus(true);
        return this;
    }

    /**
     * False does not remove a listener set earlier; true replaces any focus listener the field
     * already had, since a view holds one OnFocusChangeListener.
     */
    public BaseMoneyEditView setCursorToEndOnFoucusd(boolean cursorToEndOnFoucusd){
        if(cursorToEndOnFoucusd)
            editValue.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        return this;
    }


    /**
     * 是否显示密文
     */
    public BaseMoneyEditView setIsShowCipherText(boolean isShow){
        // Exactly one value view is shown; in cipher mode the field becomes INVISIBLE and keeps
        // its space, while in edit mode the value text is GONE.
        if(isShow){
            txtValue.setVisibility(View.VISIBLE);
            editValue.setVisibility(View.INVISIBLE);
        } else {
            txtValue.setVisibility(View.GONE);
            editValue.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public BaseMoneyEditView setIsMustInput(boolean isMust) {
        if (isMust)
            imgMustInput.setVisibility(View.VISIBLE);
        else
            imgMustInput.setVisibility(View.INVISIBLE);
        return this;
    }

    public BaseMoneyEditView setValueTextColor(int color){
        txtValue.setTextColor(color);
        editValue.setTextColor(color);
        return this;
    }

    // 金额符号控制
    public BaseMoneyEditView setMoneyTagVisible(boolean visible){
        txtMoneyTag.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseMoneyEditView setValue(String value) {
        editValue.setText(value);
        return this;
    }

    public BaseMoneyEditView setDivideVisible(boolean defaultVisible) {
        divideView.setVisibility(defaultVisible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * Reads the editable field even while cipher mode shows txtValue instead.
     */
    public String getValue() {
        return editValue.getText().toString();
    }

    private void initView() {
        // With a null root, layout attributes on the inflated root element are not applied; the
        // tree is added with this LinearLayout's default child parameters.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_edit_view, null);
        txtLabel = (TextView) view.findViewById(R.id.base_edit_label);
        editValue=(EditText)view.findViewById(R.id.base_edit_value);
        imgArrow = (ImageView) view.findViewById(R.id.base_edit_img_arrow);
        txtValue = (TextView) view.findViewById(R.id.base_edit_txt_value);
        txtMoneyTag = (TextView)view.findViewById(R.id.base_edit_tag);
        imgMustInput = (ImageView) view.findViewById(R.id.base_money_text_img_must_input);
        divideView = view.findViewById(R.id.divide);

        this.addView(view);
    }


    /**
     * 创建一个金额输入栏
     */
    public static BaseMoneyEditView addMoneyEditView(Context context, String label, boolean isMustInput ) {
        // Goes through the labelled init, so the row starts in edit mode; a false flag makes the
        // marker INVISIBLE rather than GONE.
        BaseMoneyEditView tv = BaseMoneyEditView.init(context, label);
        tv.setIsMustInput(isMustInput);

        return tv;
    }


    public void setVisible(boolean isVisible) {
        setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
