/*
 * Same plus/minus numeric field as PlusReduceEditText with its own layout, but with a double
 * ceiling of 100000000, button parsing through DecimalUtils.stringToDouble, and an
 * EditForPlusReduceInterface notified after every button click once the new text is set.
 * onFinishInflate must run before the buttons, EditText or watcher are used, since it inflates the
 * layout and then calls initView, initData and setListener in that order. Typed input is clamped
 * by a DecimalTextWhatcher callback that reports to the AddPlusReduceEditTextListener.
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
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.InputFilterUtil;
import com.telvolia.core.watcher.DecimalTextWhatcher;

/**
 * Description: 有添加减少按钮的EditText
 */
public class PlusReduceEditTextFrom300 extends LinearLayout {
    private AddPlusReduceEditTextListener addPlusReduceEditTextListener;
    private Button btn_plus;
    private Button btn_reduce;
    private EditText editText_number;
    private DecimalTextWhatcher textWatcher;
    /**
     * Optional; when null, clicks only update the text.
     */
    private EditForPlusReduceInterface editForPlusReduceInterface;
    /**
     * Ceiling shared by the plus button and the watcher callback; setMaxNumber only accepts whole
     * numbers.
     */
    private double maxNumber = 100000000;
    private double minNumber = 0;
    private String beforeText = "";

    public PlusReduceEditTextFrom300(Context context) {
        super(context);
    }

    public PlusReduceEditTextFrom300(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlusReduceEditTextFrom300(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEditForPlusReduceInterface(EditForPlusReduceInterface editForPlusReduceInterface) {
        this.editForPlusReduceInterface = editForPlusReduceInterface;
    }

    //初始化方法执行
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater.from(getContext()).inflate(R.layout.view_plus_reduce_edittext_from300, this);

        // setListener uses the views found by initView, so this order is required.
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
                // Only blank, a single space and a lone "-" are mapped to 0 here; a lone "." is
                // passed to DecimalUtils.stringToDouble as it stands.
                Double d = DecimalUtils.stringToDouble(s.equals("") || s.equals(" ") || s.equals("-") ? "0" : s);
                d = d + 1;
                // The step is added before the check, so text "99999999.5" becomes 100000000.5,
                // exceeds the default ceiling and is replaced by maxNumber.
                if (d > maxNumber) {
                    editText_number.setText(ComFunc.QtyToString(String.valueOf(maxNumber)));
                } else {
                    editText_number.setText(ComFunc.QtyToString(String.valueOf(d)));
                }
                // Fires for both the clamped and the normal case, always after setText.
                if (editForPlusReduceInterface != null) {
                    editForPlusReduceInterface.clickInterface();
                }
            }
        });
        btn_reduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editText_number.getText().toString();
                Double d = DecimalUtils.stringToDouble(s.equals("") || s.equals(" ") || s.equals("-") ? "0" : s);
                d = d - 1;
                // Example with floor 0: "0.3" becomes -0.7 < 0, so the field falls back to
                // ComFunc.priceToZero(0.0) instead of going negative.
                if (d < minNumber) {
                    editText_number.setText(ComFunc.priceToZero(minNumber));
                } else {
                    editText_number.setText(ComFunc.QtyToString(String.valueOf(d)));
                }
                if (editForPlusReduceInterface != null) {
                    editForPlusReduceInterface.clickInterface();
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
                // Here a lone "." is treated as 0 too, so it passes the parse check instead of
                // making the callback return early.
                if (content.equals("") || content.equals(" ") || content.equals("-") || content.equals("."))
                    content = "0";
                // Any other text that Double.valueOf rejects ends the callback with no change and
                // no notification.
                try {
                    Double.valueOf(content);
                } catch (Exception e) {
                    return;
                }
                // A value equal to the ceiling is rewritten too; the listener then gets the
                // field's Editable after clamping.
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
                        // Within range the typed text stays and the listener gets a copy of the
                        // normalized content, for example "0" while the field shows "-".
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
        // Throws NullPointerException before onFinishInflate, because textWatcher is only created
        // in setListener.
        return textWatcher.getBeforeText();
    }

    public void setPlusTextListener(AddPlusReduceEditTextListener addPlusReduceEditTextListener) {
        this.addPlusReduceEditTextListener = addPlusReduceEditTextListener;

    }

    /**
     * Changing a bound does not reclamp text already shown.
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
        // Replaces every existing input filter with one decimal filter of the given precision.
        editText_number.setFilters(new InputFilter[]{new InputFilterUtil.Decimal(intDecimal)});
    }

    /**
     * Non-generic counterpart of PlusReduceEditText's listener, called with the value after each
     * change the watcher reports.
     */
    public interface AddPlusReduceEditTextListener {
        void setPlusTextListener(Editable data);
    }

}
