package com.nordenia.wlbcore.tools.listener;

/**
 * 获得焦点时光标移到末尾，与 com.telvolia.core.listener.MOnFoucsCusorMoveToEndListener 相同
 */
public class MOnFoucsCusorMoveToEndListener extends com.telvolia.core.listener.MOnFoucsCusorMoveToEndListener {
}
