/*
 * Compound numeric field with plus and minus buttons around an EditText, keeping the value between
 * a floor and a ceiling. Its child views exist only after onFinishInflate, which inflates the
 * layout, looks up the children, sets a signed decimal input type and then wires the listeners.
 * Every public method except the listener and bound setters therefore needs inflation first.
 * Button clicks step the value by one, while typed text goes through a DecimalTextWhatcher whose
 * callback clamps it and reports the result to the registered AddPlusReduceEditTextListener.
 */
package com.telvolia.core.view.plusreduceedittext;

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

/**
 * Description: 有添加减少按钮的EditText
 */
public class PlusReduceEditText extends LinearLayout {
    private AddPlusReduceEditTextListener addPlusReduceEditTextListener;
    private Button btn_plus;
    private Button btn_reduce;
    private EditText editText_number;
    private DecimalTextWhatcher textWatcher;
    /**
     * Upper bound for both the plus button and typed input; as a long, String.valueOf gives plain
     * digits such as "1000000000".
     */
    private long maxNumber = 1000000000L;
    /**
     * Lower bound; setMinNumber only accepts whole numbers although the field is a double.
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

    //初始化方法执行
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater.from(getContext()).inflate(R.layout.view_plus_reduce_editext, this);

        // Order matters: setListener dereferences the buttons and EditText that initView looks up,
        // so calling it earlier would throw NullPointerException.
        initView();
        initData();
        setListener();
    }

    //实例化View
    private void initView() {
        btn_plus = findViewById(R.id.btn_plus);
        btn_reduce = findViewById(R.id.btn_reduce);
        editText_number = findViewById(R.id.editText_number);
    }

    //初始化数据
    private void initData() {
        editText_number.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

    }

    //设置监听
    private void setListener() {
        btn_plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editText_number.getText().toString();
                // Blank, single space, lone minus or lone decimal point count as 0; any other text
                // must parse as a number here.
                Double d = Double.valueOf(s.equals("") || s.equals(" ") || s.equals("-") || s.equals(".") ? "0" : s);
                // Example with the default ceiling: text "999999999.5" gives 1000000000.5, which
                // exceeds it, so the field shows "1000000000" instead.
                if (d + 1 > maxNumber) {
                    editText_number.setText(String.valueOf(maxNumber));
                } else {
                    editText_number.setText(ComFunc.QtyToString(String.valueOf(d + 1)));
                }

            }
        });
        btn_reduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editText_number.getText().toString();
                Double d = Double.valueOf(s.equals("") || s.equals(" ") || s.equals("-") || s.equals(".") ? "0" : s);
                // Example with the default floor 0: text "0.5" gives -0.5 < 0, so the field is
                // reset to ComFunc.priceToZero(0.0) rather than going negative.
                if (d - 1 < minNumber) {
                    editText_number.setText(ComFunc.priceToZero(minNumber));
                } else {
                    editText_number.setText(ComFunc.QtyToString(String.valueOf(d - 1)));
                }
            }
        });
        //小数位数4
        textWatcher = new DecimalTextWhatcher();
        DecimalTextWhatcher.WatcherConfig watcherConfig = new DecimalTextWhatcher.WatcherConfig(true, 4,
                true, true);
        watcherConfig.callback = new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String content) {
                // Unlike the buttons, a lone "." is not mapped to 0 here, so it fails the parse
                // below and the callback returns without touching the field or notifying the
                // listener.
                if (content.equals("") || content.equals(" ") || content.equals("-"))
                    content = "0";
                try {
                    Double.valueOf(content);
                } catch (Exception e) {
                    return;
                }
                // Reaching the ceiling exactly also rewrites the text, and the listener then gets
                // the field's own Editable rather than the typed content.
                if (Double.valueOf(content) >= maxNumber) {
                    editText_number.setText(ComFunc.QtyToString(String.valueOf(maxNumber)));
                    if (addPlusReduceEditTextListener != null) {
                        addPlusReduceEditTextListener.setPlusTextListener(editText_number.getText());
                    }
                } else if (Double.valueOf(content) < minNumber) {
                    editText_number.setText(ComFunc.QtyToString(String.valueOf(ComFunc.priceToZero(minNumber))));
                    if (addPlusReduceEditTextListener != null) {
                        addPlusReduceEditTextListener.setPlusTextListener(editText_number.getText());
                    }
                } else {
                    if (content.equals("")) {
                        editText_number.setText(ComFunc.QtyToString(String.valueOf(0)));
                    } else {
                        // In range the field is left as typed and the listener receives a copy of
                        // the normalized content, so typing "-" reports "0" while the field still
                        // shows "-".
                        if (addPlusReduceEditTextListener != null) {
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                            addPlusReduceEditTextListener.setPlusTextListener(spannableStringBuilder);
                        }
                    }
                }

            }
        };
        textWatcher.addTarget(editText_number, watcherConfig);
    }

    public String getBeforeText() {
        // Needs onFinishInflate to have run, since textWatcher is only created in setListener.
        return textWatcher.getBeforeText();
    }

    public void setPlusTextListener(AddPlusReduceEditTextListener addPlusReduceEditTextListener) {
        this.addPlusReduceEditTextListener = addPlusReduceEditTextListener;

    }

    /**
     * Only updates the bound; text already in the field is not reclamped until the next click or
     * edit.
     */
    public void setMaxNumber(long maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setMinNumber(long minNumber) {
        this.minNumber = minNumber;
    }

    public void setPlusReduceEditText(String number) {
        editText_number.setText(number);
    }

    /**
     * 设置数值显示精度
     *
     * @param intDecimal 精度值
     */
    public void setDecimal(int intDecimal) {
        // setFilters replaces any existing filters with this single decimal filter, separate from
        // the 4-place limit configured on the watcher.
        editText_number.setFilters(new InputFilter[]{new InputFilterUtil.Decimal(intDecimal)});
    }

    /**
     * Receives the value after each change the watcher reports: the clamped field text when a
     * bound was hit, otherwise a copy of the typed content.
     */
    public interface AddPlusReduceEditTextListener<T> {
        void setPlusTextListener(Editable data);
    }
}
