/*
 * A quantity input made of a plus button, a minus button and a numeric EditText, kept between
 * minNumber and maxNumber. The buttons step the value by 1 and clamp at the bounds. A
 * DecimalTextWhatcher watches typed text, clamps out-of-range values and passes the result to the
 * AddPlusReduceEditTextListener. Child views are created only in onFinishInflate, so the widget
 * must come from a layout, and setters that touch the field work only after that.
 */
package com.telvolia.core.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.utils.InputFilterUtil;
import com.telvolia.core.watcher.DecimalTextWhatcher;

public class PlusReduceEditText extends LinearLayout {
    private Button btn_plus;
    private Button btn_reduce;
    private EditText editText_number;
    private AddPlusReduceEditTextListener addPlusReduceEditTextListener;
    private DecimalTextWhatcher textWatcher;
    /**
     * Upper bound, and the value written when the plus button or typed input reaches or passes it.
     */
    private long maxNumber = 1000000000;
    /**
     * Lower bound, held as a double so it compares directly with parsed text, though it is only
     * set through a long setter.
     */
    private double minNumber = 0;
    public PlusReduceEditText(Context context) {
        super(context);
    }

    public PlusReduceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlusReduceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the child layout into this LinearLayout; the views must exist before initView
        // looks them up and setListener wires them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_plus_reduce_editext, this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        btn_plus = (Button) findViewById(R.id.btn_plus);
        btn_reduce = (Button) findViewById(R.id.btn_reduce);
        editText_number = (EditText) findViewById(R.id.editText_number);
    }

    private void initData() {
        // Allows signed decimal input, so a leading "-" or a lone "." can appear and must be
        // handled by the listeners.
        editText_number.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    private void setListener() {
        //1.为加按钮添加点击事件
        btn_plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editText_number.getText().toString();
                // Empty, a single space, a lone "-" or a lone "." count as 0, so Double.valueOf does not
                // throw. For example, "-" plus 1 gives 1.0.
                if(s.equals("")||s.equals(" ")||s.equals("-")||s.equals(".")){
                    s="0";
                }
                Double nowPlus = Double.valueOf(s);
                // Steps past maxNumber clamp to it: "999999999.5" plus 1 exceeds 1000000000, so
                // the field shows 1000000000.
                if (nowPlus + 1 > maxNumber) {
                    editText_number.setText(String.valueOf(maxNumber));
                } else {
                    editText_number.setText(ComFunc.QtyToString(String.valueOf(nowPlus + 1)));
                }
            }
        });
        //2.为减按钮添加点击事件
        btn_reduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editText_number.getText().toString();
                if(s.equals("")||s.equals(" ")||s.equals("-")||s.equals(".")){
                    s="0";
                }
                Double nowReduce = Double.valueOf(s);
                // Clamps to minNumber: with the default 0 and text "0.5", 0.5 - 1 = -0.5 falls
                // below 0, so the field shows the minimum instead.
                if (nowReduce - 1 < minNumber) {
                    editText_number.setText(ComFunc.priceToZero(Double.valueOf(minNumber)));
                } else {
                    editText_number.setText(ComFunc.QtyToString(String.valueOf(nowReduce - 1)));
                }
            }
        });
        //3.为EditText添加变化监听事件
        textWatcher = new DecimalTextWhatcher();
        DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(
                true, 4, true, true);
        config.callback = new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String currentText) {
                String s = currentText;
                // Unlike the buttons, this handler does not map "." to 0: it fails to parse below,
                // and the callback returns without notifying.
                if(s.equals("")||s.equals(" ")||s.equals("-")){
                    s="0";
                }
                try{
                    Double.valueOf(s);
                }catch (Exception e){
                    return;
                }
                // Out-of-range text is replaced by the bound, and the listener receives the
                // field's new content, so it sees the clamped value.
                if (Double.valueOf(s) >= maxNumber) {
                    editText_number.setText(ComFunc.QtyToString(String.valueOf(maxNumber)));
                    if (addPlusReduceEditTextListener != null) {
                        addPlusReduceEditTextListener.setPlusTextListener(editText_number.getText());
                    }
                    return;
                } else if (Double.valueOf(s) < minNumber) {
                    editText_number.setText(ComFunc.QtyToString(String.valueOf(ComFunc.priceToZero(Double.valueOf(minNumber)))));
                    if (addPlusReduceEditTextListener != null) {
                        addPlusReduceEditTextListener.setPlusTextListener(editText_number.getText());
                    }
                    return;
                }
                if (s.equals("")) {
                    editText_number.setText(ComFunc.QtyToString(String.valueOf(0)));
                    return;
                }
                // In-range text reaches the listener as a fresh Editable built from s, so "" or
                // "-" arrive as "0" while the field keeps what was typed.
                if (addPlusReduceEditTextListener != null) {
                    Editable editable = new SpannableStringBuilder(s);
                    addPlusReduceEditTextListener.setPlusTextListener(editable);
                }
            }
        };
        textWatcher.addTarget(editText_number, config);
    }

    /**
     * Returns the watcher's record of the text before the last change; it works only after
     * setListener has created the watcher.
     */
    public String getBeforeText() {
        return textWatcher.getBeforeText();
    }

    public void setPlusTextListener(AddPlusReduceEditTextListener addPlusReduceEditTextListener) {
        this.addPlusReduceEditTextListener = addPlusReduceEditTextListener;
    }

    public void setMaxNumber(long maxNumber) {
        this.maxNumber = maxNumber;
    }

    /**
     * Takes a long, so a fractional minimum cannot be set through it.
     */
    public void setMinNumber(long minNumber) {
        this.minNumber = minNumber;
    }

    public void setPlusReduceEditText(String number) {
        editText_number.setText(number);
    }

    /**
     * Replaces every existing filter on the field with a single decimal filter built from point.
     */
    public void setDecimal(int point){
        editText_number.setFilters(new InputFilter[]{new InputFilterUtil.Decimal(point)});
    }

    public interface AddPlusReduceEditTextListener<T> {
        void setPlusTextListener(Editable editable);
    }
}
