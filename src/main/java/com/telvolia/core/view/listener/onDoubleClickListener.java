package com.telvolia.core.view.listener;

/**
 * 防止连续点击，同 {@link com.nordenia.wlbcore.tools.listener.onDoubleClickListener}
 */
public abstract class onDoubleClickListener extends com.nordenia.wlbcore.tools.listener.onDoubleClickListener {
}
