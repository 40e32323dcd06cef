/*
 * A smaller quantity stepper with only minus, plus and the edit field, inflated from its own
 * layout. Each button press follows the same parse, step, write and notify flow as NumberEditView.
 * The callback type it accepts is NumberEditView.OnAfterClickListener; the nested interface of the
 * same shape declared here is a separate type, so an implementation of one cannot be passed where
 * the other is expected.
 */
package com.telvolia.core.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.telvolia.core.ComFunc;
import com.telvolia.core.R;

public class NumberEditViewfromv300 extends FrameLayout {
    public Button btnReduce;
    public EditText editQty;
    public Button btnPlus;

    public static NumberEditViewfromv300 init(Context context) {
        return new NumberEditViewfromv300(context);
    }

    private Context mContext;
    public NumberEditViewfromv300(Context context) {
        this(context, null);
    }
    public NumberEditViewfromv300(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public NumberEditViewfromv300(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.number_edit_viewfromv300, null);
        btnReduce = (Button) view.findViewById(R.id.number_edit_btn_reduce);
        editQty = (EditText) view.findViewById(R.id.number_edit_edit_qty);
        btnPlus = (Button) view.findViewById(R.id.number_edit_btn_plus);
        // The two click listeners are field initializers that have already run by this point,
        // because Java runs those right after super().
        btnReduce.setOnClickListener(reduceOnClick);
        btnPlus.setOnClickListener(plusOnClick);

        addView(view);
    }
    private NumberEditView.OnAfterClickListener mOnAfterClickListener;
    public NumberEditViewfromv300 setOnAfterClickListener(NumberEditView.OnAfterClickListener onAfterClickListener) {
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

        // The hint is cleared on every call, whether enabling or disabling, so the layout's hint
        // does not come back after any setEnabled call.
        editQty.setHint("");
    }

    public String getValue(){
        return editQty.getText().toString();
    }

    public NumberEditViewfromv300 setReduceEnable(boolean enable){
        btnReduce.setEnabled(enable);
        return this;
    }
    public NumberEditViewfromv300 setPlusEnable(boolean enable){
        btnPlus.setEnabled(enable);
        return this;
    }


    public NumberEditViewfromv300 setValue(String value){
        // Text that ComFunc.isNumericDecimal rejects leaves the field unchanged. Otherwise the
        // cursor is moved to the end of the new text, and no listener is called.
        if( !ComFunc.isNumericDecimal(value) ) {
            return this;
        }
        editQty.setText(value);
        editQty.setSelection( editQty.getText().toString().length() );
        return this;
    }

    /**
     * Text that fails the numeric check counts as 0. For example, pressing minus on "2.5" passes
     * 1.5 to ComFunc.qtyToZero, whose result becomes the new text, with the cursor at its end.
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

        // Notified only when one was set, and only after the field already holds the stepped
        // value.
        if(mOnAfterClickListener!=null){
            mOnAfterClickListener.onAfterClick(v,editQty.getText().toString());
        }
    }

    /**
     * Listener - 点击事件
     */
    public interface OnAfterClickListener {
        /**
         * Same signature as NumberEditView.OnAfterClickListener, but setOnAfterClickListener
         * accepts only that interface.
         */
        public void onAfterClick(View view,String content);
    }
}
