/*
 * Subclass of the decimal input watcher whose config exposes the after-change callback as a Kotlin
 * function type, so a lambda can be assigned to it.
 */
package com.nordenia.wlbcore.tools.watcher;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 动态修改EditText的输入框为浮点框，与 com.telvolia.core.watcher.DecimalTextWhatcher 相同；
 * 这里的 WatcherConfig 的 callback 是函数类型，Kotlin 调用方可以直接赋 lambda
 */
public class DecimalTextWhatcher extends com.telvolia.core.watcher.DecimalTextWhatcher {

    public DecimalTextWhatcher() {
    }

    public static class WatcherConfig extends com.telvolia.core.watcher.DecimalTextWhatcher.WatcherConfig {
        /**
         * 文本改变完成后回调（EditText, 文本值）
         */
        public Function2<? super EditText, ? super String, Unit> callback;

        public WatcherConfig(boolean hasDecimal, int decimalCount, boolean hasNegtive, boolean showWarning) {
            super(hasDecimal, decimalCount, hasNegtive, showWarning);
            // The bridge reads this class's callback field each time it fires, so a lambda
            // assigned after construction is still used. While the field is null, every change
            // passes without a call.
            super.callback = (et, text) -> {
                if (callback != null)
                    callback.invoke(et, text);
            };
        }
    }
}
