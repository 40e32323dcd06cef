/*
 * A quantity input with minus and plus buttons around an edit field, plus a label, a unit text
 * with a selector arrow, dividers and two extra buttons whose visibility the show methods toggle.
 * Both button listeners go through afterOnClick, which parses the current text, steps it by one,
 * writes the result back and then notifies the OnAfterClickListener with the new text. The chosen
 * unit's ID is stored as the unit view's tag, starting as "" and read back through getUnitTag.
 * setEnabled passes the enabled state to the inner controls and switches the hint and the unit
 * color.
 */
package com.telvolia.core.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.utils.StringUtils;

public class NumberEditView extends FrameLayout {
    public View div;
    public View bottomdiv;
    public TextView txtLabel;
    public Button btnReduce;
    public EditText editQty;
    public Button btnPlus;
    public Button btnBlockNo;
    public Button btnSN;
    public EllipsizeTextView tvUnit;
    public ImageView imgArrowRight;

    public static NumberEditView init(Context context) {
        return new NumberEditView(context);
    }

    private Context mContext;
    public NumberEditView(Context context) {
        this(context, null);
    }
    public NumberEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public NumberEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.number_edit_view, null);
        txtLabel = (TextView) view.findViewById(R.id.scanbill_text_label);
        btnReduce = (Button) view.findViewById(R.id.number_edit_btn_reduce);
        editQty = (EditText) view.findViewById(R.id.number_edit_edit_qty);
        btnPlus = (Button) view.findViewById(R.id.number_edit_btn_plus);
        btnSN = (Button) view.findViewById(R.id.number_edit_btn_sn);
        btnBlockNo = (Button) view.findViewById(R.id.number_edit_btn_blockno);
        // reduceOnClick and plusOnClick are instance field initializers, which Java runs right
        // after super() returns, so both already exist when the constructor calls initView.
        btnReduce.setOnClickListener(reduceOnClick);
        btnPlus.setOnClickListener(plusOnClick);
        tvUnit = (EllipsizeTextView) view.findViewById(R.id.number_edit_txt_unitname);
        // An empty tag means no unit ID; getUnitTag turns it into "1".
        tvUnit.setTag("");
        div = view.findViewById(R.id.number_edit_v_divider);
        bottomdiv = view.findViewById(R.id.divide);
        imgArrowRight = (ImageView) view.findViewById(R.id.number_edit_btn_select_unit);

        addView(view);
    }
    /**
     * Optional; afterOnClick calls it only when it is non-null.
     */
    private OnAfterClickListener mOnAfterClickListener;
    public NumberEditView setOnAfterClickListener(OnAfterClickListener onAfterClickListener) {
        mOnAfterClickListener = onAfterClickListener;
        return this;
    }
    private OnClickListener reduceOnClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            afterOnClick(v,false);
        }
    };
    private OnClickListener plusOnClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            afterOnClick(v,true);
        }
    };

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        btnPlus.setEnabled(enabled);
        btnReduce.setEnabled(enabled);
        editQty.setEnabled(enabled);
        imgArrowRight.setEnabled(enabled);
        // The unit text uses color_333333 when enabled and color_666666 when disabled. The fill
        // hint appears only while enabled, so a disabled field with no text shows nothing.
        tvUnit.setTextColor(getResources().getColor(enabled?R.color.color_333333:R.color.color_666666));
        if(enabled==true){
            editQty.setHint(this.getResources().getString(R.string.fill_hint));
        }else{
            editQty.setHint("");
        }
    }

    public NumberEditView showBlockNo(boolean show) {
        this.btnBlockNo.setVisibility(show?VISIBLE:GONE);
        return this;
    }
    public NumberEditView showBottomDiv(boolean show) {
        this.bottomdiv.setVisibility(show?VISIBLE:GONE);
        return this;
    }
    public NumberEditView showSN(boolean show) {
        this.btnSN.setVisibility(show?VISIBLE:GONE);
        return this;
    }
    public NumberEditView showLable(boolean show) {
        this.txtLabel.setVisibility(show?VISIBLE:GONE);
        return this;
    }
    public NumberEditView showDiv(boolean show) {
        this.div.setVisibility(show?VISIBLE:GONE);
        return this;
    }
    public NumberEditView showUnit(boolean show) {
        this.tvUnit.setVisibility(show?VISIBLE:GONE);
        // The arrow and the divider copy the unit's visibility, so all three show or hide
        // together. Call hideUnitSelect afterwards to keep the unit but drop the arrow.
        this.imgArrowRight.setVisibility(this.tvUnit.getVisibility());
        this.div.setVisibility(this.tvUnit.getVisibility());
        return this;
    }
    public NumberEditView hideUnitSelect() {
        this.imgArrowRight.setVisibility(GONE);
        return this;
    }

    public String getValue(){
        return editQty.getText().toString();
    }

    public NumberEditView setLabel(String label){
        this.txtLabel.setText(label);
        return this;
    }

    /**
     * A null or empty name clears both text and tag and hides the unit, arrow and divider through
     * showUnit(false). A non-empty name stores unitID in the tag, but it does not call
     * showUnit(true), so a unit hidden earlier stays hidden.
     */
    public NumberEditView setUnit(String unitName, String unitID){
        if(StringUtils.isNullOrEmpty(unitName)){
            this.tvUnit.setText("");
            this.tvUnit.setTag("");
            this.showUnit(false);
        }else{
            this.tvUnit.setText(unitName);
            this.tvUnit.setTag(unitID);
        }
        return this;
    }

    public String getUnitName(){
        return tvUnit.getText().toString();
    }
    public String getUnitTag(){
        // Concatenating with "" turns the tag into text. The initial tag, or one cleared by
        // setUnit, gives "", which is returned as "1"; any other tag is returned as its string
        // form.
        String ret = ""+ this.tvUnit.getTag();
        if(ret.equals("")){
            ret="1";
        }
        return ret;
    }

    public NumberEditView setReduceEnable(boolean enable){
        btnReduce.setEnabled(enable);
        return this;
    }
    public NumberEditView setPlusEnable(boolean enable){
        btnPlus.setEnabled(enable);
        return this;
    }


    /**
     * Text that ComFunc.isNumericDecimal rejects leaves the field as it is. Accepted text is shown
     * with the cursor moved to its end, and the listener is not notified.
     */
    public NumberEditView setValue(String value){
        if( !ComFunc.isNumericDecimal(value) ) {
            return this;
        }
        editQty.setText(value);
        editQty.setSelection( editQty.getText().toString().length() );
        return this;
    }

    /**
     * Text that fails the numeric check counts as 0, so minus on an empty field passes -1 to
     * ComFunc.qtyToZero. Pressing plus on "3" passes 4.0. The string that comes back becomes the
     * field's text, with the cursor placed at its end.
     */
    private void afterOnClick(View v, boolean isPlus){
        double num = 0;
        if( ComFunc.isNumericDecimal( editQty.getText().toString() ) ) {
            num = ComFunc.StringToDouble(editQty.getText().toString());
        }

        if(isPlus) {
            num = num +1;
        }else {
            num = num -1;
        }
        editQty.setText(ComFunc.qtyToZero(num));
        editQty.setSelection( editQty.getText().length() );

        // Runs after the field has been updated, so the listener receives the stepped text, not
        // the text from before the press.
        if(mOnAfterClickListener!=null){
            mOnAfterClickListener.onAfterClick(v,editQty.getText().toString());
        }
    }

    /**
     * Listener - 点击事件
     */
    public interface OnAfterClickListener {
        /**
         * Called once per plus or minus press, with the pressed button and the field's new text;
         * typing and setValue do not trigger it.
         */
        public void onAfterClick(View view,String content);
    }
}
