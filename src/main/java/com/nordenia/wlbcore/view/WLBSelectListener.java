/*
 * Selector callbacks: a tap, a completed choice with id, name and typed item, and a long click.
 */
package com.nordenia.wlbcore.view;

import android.view.View;

/**
 * 选择器回调接口
 */
public interface WLBSelectListener<T> {
    void onSelectClick(View view);

    void onAfterSelectClick(View view, String idString, String nameString, T object);

    void onAfterLongClick(View view);
}
