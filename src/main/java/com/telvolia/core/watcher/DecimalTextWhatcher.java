/*
 * Validates numeric text typed into one or more EditTexts, reverting any edit that breaks the
 * configured number pattern or whose absolute value exceeds the configured maximum. Each EditText
 * is registered with its own WatcherConfig, and one watcher instance serves them all.
 * beforeTextChanged snapshots the text. afterTextChanged finds which field owns the changed
 * Editable, checks it, restores the snapshot if needed and reports the final text through that
 * config's callback. The isChange flag suppresses the nested callbacks that the watcher's own
 * setText calls trigger.
 */
package com.telvolia.core.watcher;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import com.telvolia.core.utils.ToastUtils;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 动态修改EditText的输入框为浮点框
 * 当输入不符合格式或超过最大值时将撤回修改内容
 */
public class DecimalTextWhatcher implements TextWatcher {
    /**
     * Text before the latest edit. It is shared across all targets, so it holds the snapshot of
     * whichever field changed last.
     */
    private String beforeText = "";
    private boolean isChange = false;

    /**
     * Per-field rules keyed by the EditText instance. A field is checked only after it is
     * registered through addTarget.
     */
    private HashMap<EditText, WatcherConfig> targets = new HashMap<EditText, WatcherConfig>(0);


    public interface Callback {
        /**
         * 监听文本框文本改变完成后回调
         *
         * @param et   EditText
         * @param text 文本值
         */
        void onChangeFinished(EditText et, String text);
    }

    /**
     * Rules for one field. The public fields may be changed after construction, because
     * getNumberFormat rebuilds the pattern from them on every check.
     */
    public static class WatcherConfig {
        public int decimalCount = 0;
        public boolean showWarning = true;
        public boolean hasDecimal = true;
        public boolean hasNegtive = true;
        public Callback callback = null;
        public double min = -2147483647;
        /**
         * The maximum is compared with the absolute value, so it bounds negatives too: with the
         * default 100000000, both 100000001 and -100000001 are reverted.
         */
        public double max = 100000000;
        // 浮点正则式
        // 无浮点[0-9]\d{0,10}
        // 1-2位浮点 [0-9]+[\.]?[0-9]{0,2}
        public String numberFormat = "";

        public int getDecimalCount() {
            return decimalCount;
        }

        public boolean isShowWarning() {
            return showWarning;
        }

        public boolean isHasDecimal() {
            return hasDecimal;
        }

        public boolean isHasNegtive() {
            return hasNegtive;
        }

        /**
         * Uses zero decimal places, warnings on and no callback. With hasDecimal true, the pattern
         * then accepts integers, a trailing point such as "12.", or a lone point.
         */
        public WatcherConfig(boolean hasDecimal, boolean hasNegtive) {
            this(hasDecimal, 0, hasNegtive, true, null);
        }

        public WatcherConfig(boolean hasDecimal, int decimalCount, boolean hasNegtive, boolean showWarning) {
            this.hasDecimal = hasDecimal;
            this.decimalCount = decimalCount;
            this.showWarning = showWarning;
            this.hasNegtive = hasNegtive;
            init();
        }

        /**
         * With decimals, the pattern accepts either an optional leading point followed by up to
         * decimalCount digits, or an optional minus, one or more digits, an optional point and up
         * to decimalCount digits; a third alternative is a single whitespace character. For
         * decimalCount 2, "-12.34" and ".5" pass and "12.345" fails. Without decimals it accepts
         * an optional minus and 1 to 11 digits.
         */
        private void init() {
            if (hasDecimal) {
                if (hasNegtive)
                    numberFormat = String.format("^\\.?[0-9]{0,%d}$|^-?[0-9]+[\\.]?[0-9]{0,%d}$|\\s", decimalCount, decimalCount);
                else
                    numberFormat = String.format("^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s", decimalCount, decimalCount);
            } else {
                if (hasNegtive)
                    numberFormat = String.format("-?[0-9]\\d{0,10}");
                else
                    numberFormat = String.format("[0-9]\\d{0,10}");
            }
        }


        /**
         * @param hasDecimal   是否允许输入浮点
         * @param decimalCount 浮点位数
         * @param hasNegtive   是否允许输入负数
         * @param showWarning  运算结果超过最大值是否显示提示警告
         * @param max          最大值
         */
        public WatcherConfig(boolean hasDecimal, int decimalCount, boolean hasNegtive, boolean showWarning, double max) {
            this.hasDecimal = hasDecimal;
            this.decimalCount = decimalCount;
            this.showWarning = showWarning;
            this.hasNegtive = hasNegtive;
            this.max = max;
            init();
        }


        /**
         * @param hasDecimal   是否允许输入浮点
         * @param decimalCount 浮点位数
         * @param hasNegtive   是否允许输入负数
         * @param showWarning  运算结果超过最大值是否显示提示警告
         * @param callback     成功获取输入框回调
         */
        public WatcherConfig(boolean hasDecimal, int decimalCount, boolean hasNegtive, boolean showWarning, Callback callback) {
            this.hasDecimal = hasDecimal;
            this.decimalCount = decimalCount;
            this.showWarning = showWarning;
            this.hasNegtive = hasNegtive;
            this.callback = callback;
            init();
        }

        /**
         * @param decimalCount 浮点位数
         * @param callback     成功获取输入框回调
         */
        public WatcherConfig(int decimalCount, Callback callback) {
            this(true, decimalCount, true, true, callback);
            this.callback = callback;
        }

        /**
         * @param decimalCount 浮点位数
         * @param max          最大值
         * @param callback     成功获取输入框回调
         */
        public WatcherConfig(int decimalCount, double max, Callback callback) {
            // Allows decimals and negatives with warnings on; the given maximum then replaces the
            // 100000000 default.
            this(true, decimalCount, true, true, callback);
            this.max = max;
        }

        /**
         * Rebuilds the pattern from the current fields on each call, so later changes to
         * hasDecimal, hasNegtive or decimalCount take effect on the next check.
         */
        public String getNumberFormat() {
            if (hasDecimal) {
                if (hasNegtive)
                    numberFormat = String.format("^\\.?[0-9]{0,%d}$|^-?[0-9]+[\\.]?[0-9]{0,%d}$|\\s", decimalCount, decimalCount);
                else
                    numberFormat = String.format("^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s", decimalCount, decimalCount);
            } else {
                if (hasNegtive)
                    numberFormat = String.format("-?[0-9]\\d{0,10}");
                else
                    numberFormat = String.format("[0-9]\\d{0,10}");
            }
            return numberFormat;
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }
    }

    public DecimalTextWhatcher(EditText et, WatcherConfig config) {
        initPramas(config);
        addTarget(et, config);
    }

    public DecimalTextWhatcher(EditText et, int decimalCount, double max, Callback callback) {
        this(et, new WatcherConfig(true, decimalCount, true, true, callback));
        // max and callback are written into the registered config after addTarget has stored it.
        this.targets.get(et).max = max;
        this.targets.get(et).callback = callback;
    }

    public DecimalTextWhatcher(EditText et, int decimalCount, Callback callback) {
        this(et, new WatcherConfig(true, decimalCount, true, true, callback));
        this.targets.get(et).callback = callback;
    }

    public DecimalTextWhatcher() {
    }

    public DecimalTextWhatcher(EditText et, int decimalCount) {
        this(et, true, decimalCount, true, true);
    }

    /**
     *
     * 系统最大输入浮点支持4位
     */
    public DecimalTextWhatcher(EditText et, boolean _hasDecimal) {
        // Four decimal places, negatives allowed, no warning toast.
        this(et, _hasDecimal, 4, true, false);
    }

    /**
     * 系统最大输入浮点支持4位
     */
    public DecimalTextWhatcher(EditText et, boolean _hasDecimal, boolean _hasNegtive) {
        this(et, _hasDecimal, 4, _hasNegtive, false);
    }

    public DecimalTextWhatcher(EditText et, boolean _hasDecimal, int decimalCount, boolean _hasNegtive,
                               boolean isShow) {
        this();
        WatcherConfig config = new WatcherConfig(_hasDecimal, decimalCount, _hasNegtive, isShow);
        initPramas(config);
        addTarget(et, config);
    }


    private void initPramas(WatcherConfig config) {
    }

    /**
     * Removing before adding attaches the watcher only once even if a field is registered twice,
     * and re-registering replaces its config. The input type is changed only when decimals are
     * allowed; integer configs keep the field's existing input type.
     */
    public void addTarget(EditText et, WatcherConfig config) {
        et.removeTextChangedListener(this);
        et.addTextChangedListener(this);

        if (config.isHasDecimal() && config.isHasNegtive())
            et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        else if (config.isHasDecimal() && !config.isHasNegtive()) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        targets.put(et, config);
    }

    public WatcherConfig getConfig(EditText et) {
        return targets.get(et);
    }

    public void setCallback(EditText et, Callback callback) {
        // The field must have been added first; otherwise targets.get returns null and this call
        // throws.
        targets.get(et).callback = callback;
    }

    public String getBeforeText() {
        return beforeText;
    }

    public void remove(EditText et) {
        targets.remove(et);
    }

    public void clear() {
        targets.clear();
    }


    public DecimalTextWhatcher(EditText et, int decimalCount, boolean isShow) {
        this(et, true, decimalCount, true, isShow);
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // Skipped while the watcher is rewriting text itself, so the snapshot keeps the last user
        // edit rather than the text being restored.
        if (isChange)
            return;
        beforeText = s.toString();
    }

    /**
     * Returns 0 for an empty string, a lone point or minus, or text that does not parse, so those
     * values never exceed max.
     */
    public double StringToDouble(String value) {
        try {
            if (!value.equals(null) && !value.equals("") && !value.equals(".") && !value.equals("-")) {
                return Double.parseDouble(value);
            }
        } catch (Exception e) {
        }
        return 0L;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-entry from this method's own setText calls, and calls with no registered fields, are
        // ignored.
        if (isChange || targets.size() == 0)
            return;

        isChange = true;
        EditText currentEt = null;
        WatcherConfig config = null;
        for (EditText et : targets.keySet()) {
            // The owning field is found by comparing its current Editable with the one passed in
            // by identity.
            if (et.getText() == s) {
                config = targets.get(et);
                currentEt = et;
            }
        }
        // An unregistered field or a negative decimalCount leaves the text untouched and skips the
        // callback.
        if (currentEt == null || config.decimalCount < 0) {
            isChange = false;
            return;
        }


        String amount = s.toString();
        //以-开头、全为空
        if (config.hasNegtive && amount.equals("-")
                || amount.equals("")
                || (config.hasDecimal && amount.equals(".") && config.decimalCount > 0)) {
            currentEt.setText(amount);
            currentEt.setSelection(amount.length());
            if (config.callback != null)
                config.callback.onChangeFinished(currentEt, amount);
            isChange = false;
            return;
        }
        if (Pattern.compile(config.getNumberFormat()).matcher(amount).matches()) {
            // Example with max 1000: "1000.5" matches the pattern, but |1000.5| > 1000, so the
            // field is restored to beforeText, such as "1000.". The toast appears only if
            // showWarning is true.
            if (Math.abs(StringToDouble(amount)) > config.max) {
                if (config.showWarning)
                    ToastUtils.getInstance().show(currentEt.getContext(), "运算结果超过允许值，系统将自动还原为修改前值");
                currentEt.setText(beforeText);
                currentEt.setSelection(currentEt.getText().toString().length());
            }
        } else {
            // Text that fails the pattern is reverted without any toast, whatever showWarning
            // says.
            currentEt.setText(beforeText);
            currentEt.setSelection(currentEt.getText().toString().length());
        }
        // The callback receives the final text, after any revert.
        if (config.callback != null)
            config.callback.onChangeFinished(currentEt, currentEt.getText().toString());
        isChange = false;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
