/*
 * Collects a prefix, suffix, start value and digit length for serial numbers, keeps them in range
 * as the user types or taps the step buttons, and fills a list of BillSNModel entries with the
 * generated numbers. Tapping Create copies the field texts into the public fields. A worker thread
 * then writes prefix + zero-padded number + suffix into the first count models and posts an empty
 * message to RuleHandler. RuleHandler is static, so it reaches the listener and list only through
 * the static fields; show() copies this instance's listener and list into them and dismiss()
 * clears them. setSnModels and onCreateSN must be called before Create, and the list must hold at
 * least count entries.
 */
package com.nordenia.wlbbusinesscommon.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.telvolia.core.R;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.view.dialog.BaseDialog;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;

/**
 * 序列号规则弹窗
 */
public class SerialNoRuleDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    public String prefix = ""; //前缀
    public String subfix = ""; //后缀
    public String start = ""; //起始值
    public String length = ""; //长度
    private int count; //生成序列号的个数

    private EditText edtPrefix, edtSubfix, edtStart, edtLength;
    private Button btnStartReduce, btnStartIncrease, btnLenReduce, btnLenIncrease;
    private TextView btnCreate;

    private RuleHandler handler;

    /**
     * Builds the dialog without showing it. A start or length whose parsed value is below 1 is
     * replaced by "1", while prefix, suffix and count are stored as given.
     */
    public static SerialNoRuleDialog create(Context context, String prefix, String subfix, String start, String length, int count) {
        SerialNoRuleDialog dialog = new SerialNoRuleDialog();
        dialog.context = context;
        dialog.prefix = prefix;
        dialog.subfix = subfix;
        dialog.start = DecimalUtils.stringToInt(start) < 1 ? "1" : start;
        dialog.length = DecimalUtils.stringToInt(length) < 1 ? "1" : length;
        dialog.count = count;

        return dialog;
    }

    /**
     * Sets how many models the worker thread fills; the loop reads this field while it runs.
     */
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int intLayoutId() {
        return R.layout.layout_serialno_rule_dialog;
    }

    @Override
    public void initView(View view) {

        // The no-argument Handler binds to the Looper of the thread running initView, so
        // generation results are handled there. dismiss() uses this field, so initView must have
        // run before dismiss.
        handler = new RuleHandler();

        edtPrefix = view.findViewById(R.id.serialno_rule_edtPrefix);
        edtSubfix = view.findViewById(R.id.serialno_rule_edtSubfix);
        edtStart = view.findViewById(R.id.serialno_rule_edtStart);
        edtLength = view.findViewById(R.id.serialno_rule_edtLength);
        btnStartReduce = view.findViewById(R.id.serialno_rule_btnStartReduce);
        btnStartIncrease = view.findViewById(R.id.serialno_rule_btnStartIncrease);
        btnLenReduce = view.findViewById(R.id.serialno_rule_btnLenReduce);
        btnLenIncrease = view.findViewById(R.id.serialno_rule_btnLenIncrease);
        btnCreate = view.findViewById(R.id.serialno_rule_btnCreate);

        edtPrefix.addTextChangedListener(new InputTextWatcher(edtPrefix, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String text) {
                prefix = text;
            }
        }));

        edtSubfix.addTextChangedListener(new InputTextWatcher(edtSubfix, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String text) {
                subfix = text;
            }
        }));

        // Start accepts any value. Clearing the field writes "0" back to both the view and the
        // start field, so start is never left empty.
        DecimalTextWhatcher.WatcherConfig configStart = new DecimalTextWhatcher.WatcherConfig(false, false);
        configStart.callback = new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String value) {
                if (value.equals("")) {
                    edtStart.setText("0");
                    start = "0";
                } else {
                    start = value;
                }
            }
        };
        new DecimalTextWhatcher(edtStart, configStart);

        // Keeps length between 1 and 9: an empty field or "0" becomes "1", and anything parsing
        // above 9 becomes "9". For example, typing "12" leaves "9" in both the view and the length
        // field.
        DecimalTextWhatcher.WatcherConfig configLength = new DecimalTextWhatcher.WatcherConfig(false, false);
        configLength.callback = new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText editText, String value) {
                if (value.equals("0") || value.equals("")) {
                    edtLength.setText("1");
                    length = "1";
                } else if (DecimalUtils.stringToInt(value) > 9) {
                    edtLength.setText("9");
                    length = "9";
                } else {
                    length = value;
                }
            }
        };
        new DecimalTextWhatcher(edtLength, configLength);

        btnStartReduce.setOnClickListener(this);
        btnStartIncrease.setOnClickListener(this);
        btnLenReduce.setOnClickListener(this);
        btnLenIncrease.setOnClickListener(this);
        btnCreate.setOnClickListener(this);

        edtPrefix.setText(prefix);
        edtSubfix.setText(subfix);
        edtStart.setText(start);
        edtLength.setText(length);
    }

    @Override
    public void onClick(View v) {

        int vId = v.getId();

        // Both values are re-read from the views on every click, so the step buttons work from
        // what is shown. These locals shadow the start and length fields.
        int start = DecimalUtils.stringToInt(edtStart.getText().toString());
        int length = DecimalUtils.stringToInt(edtLength.getText().toString());

        if (vId == R.id.serialno_rule_btnStartReduce) {
            // Start steps down no further than 0. The length steps below stay within 1 to 9, the
            // same range the length watcher enforces.
            if (start <= 0) {
                return;
            }
            start -= 1;
            edtStart.setText(start + "");
        } else if (vId == R.id.serialno_rule_btnStartIncrease) {
            start += 1;
            edtStart.setText(start + "");
        } else if (vId == R.id.serialno_rule_btnLenReduce) {
            if (length <= 1) {
                return;
            }
            length -= 1;
            edtLength.setText(length + "");
        } else if (vId == R.id.serialno_rule_btnLenIncrease) {
            if (length >= 9) {
                return;
            }
            length += 1;
            edtLength.setText(length + "");
        } else if (vId == R.id.serialno_rule_btnCreate) {

            // prepare() runs on the UI thread before any field is copied and before the background
            // generation starts.
            if (onCreateSNListener != null) {
                onCreateSNListener.prepare();
            }

            // Here length is the parsed view text, and a 0 is put back as "1" before the text is
            // copied below.
            if (length == 0) {
                edtLength.setText("1");
            }

            // The trimmed view texts overwrite the fields, so generation uses exactly what is
            // displayed when Create is tapped.
            prefix = edtPrefix.getText().toString().trim();
            subfix = edtSubfix.getText().toString().trim();
            this.start = edtStart.getText().toString().trim();
            this.length = edtLength.getText().toString().trim();

            getSerialNo();
        }
    }

    /**
     * Static because the static RuleHandler can only reach static state, which means one slot is
     * shared by every instance of this dialog.
     */
    private static ArrayList<BillSNModel> snModels;

    /**
     * This instance's own reference to the list, which show() puts back into snModels.
     */
    private ArrayList<BillSNModel> ownSnModels;

    public void setSnModels(ArrayList<BillSNModel> models) {
        snModels = models;
        ownSnModels = models;
    }

    /**
     * Static for the same reason as snModels; ownListener keeps this instance's listener so show()
     * can restore it after another dialog has replaced the shared one.
     */
    private static OnCreateSNListener onCreateSNListener;

    private OnCreateSNListener ownListener;

    /**
     * Returns this so the call can be chained with show().
     */
    public SerialNoRuleDialog onCreateSN(OnCreateSNListener listener) {
        SerialNoRuleDialog.onCreateSNListener = listener;
        ownListener = listener;
        return this;
    }

    /**
     * context must be a FragmentActivity, because the cast supplies the fragment manager passed to
     * BaseDialog.show.
     */
    public SerialNoRuleDialog show() {
        onCreateSNListener = ownListener;
        snModels = ownSnModels;
        super.show(((FragmentActivity) context).getSupportFragmentManager());
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pending messages are removed so that a finished generation not yet handled is not
        // delivered after the dialog closes.
        handler.removeCallbacksAndMessages(null);
        // Clears the shared listener and list so a message sent later finds no listener.
        onCreateSNListener = null;
        snModels = null;
    }

    /**
     * prepare() is called when Create is tapped, before generation, and serialNo() receives the
     * list on the handler's thread afterwards.
     */
    public interface OnCreateSNListener {
        void prepare();

        void serialNo(ArrayList<BillSNModel> models);
    }

    /**
     * 在子线程中按规则生成序列号，完成后通知主线程
     */
    private void getSerialNo() {

        // The list is captured on the calling thread, so the worker keeps writing into it even if
        // dismiss() clears snModels meanwhile. It needs at least count entries, or get(i) throws
        // IndexOutOfBoundsException.
        final ArrayList<BillSNModel> models = snModels;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e(" --- ", "create sn start");
                for (int i=0; i<count; i++) {
                    // Entry i gets the number start + i; prefix and suffix are read from the
                    // fields on each pass.
                    String sNo = buildNumber(i);
                    String prefix = SerialNoRuleDialog.this.prefix;
                    String subfix = SerialNoRuleDialog.this.subfix;
                    BillSNModel model = models.get(i);
                    model.sn = prefix + sNo + subfix;
                    model.comment = "";
                }
                Log.e(" --- ", "send message");
                // The worker never calls the listener itself; this message hands control back to
                // the handler's thread.
                handler.sendEmptyMessage(0);
            }
        }).start();
    }

    /**
     * 拼接序列号
     */
    private String buildNumber(int index) {
        // For example, start "5", length "3" and index 7 give 12, padded to "012". Numbers wider
        // than length are kept whole: start "998", index 5 and length "3" give "1003".
        int start = DecimalUtils.stringToInt(this.start) + index;
        String startString = String.valueOf(start);
        int numberLength = startString.length();
        int needFill = DecimalUtils.stringToInt(length) - numberLength;
        StringBuilder builder = new StringBuilder();
        if (needFill > 0) {
            for(int i=0; i<needFill; i++) {
                builder.append("0");
            }
            builder.append(startString);
        } else {
            builder.append(startString);
        }
        return builder.toString();
    }

    /**
     * Passes the static snModels rather than the list the worker filled, so the listener gets
     * whatever list is shared when the message is handled. Nothing is called if dismiss() has
     * already cleared the listener.
     */
    private static class RuleHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (onCreateSNListener != null) {
                Log.e(" --- ", "trigger callback");
                onCreateSNListener.serialNo(snModels);
            }
        }
    }

}
