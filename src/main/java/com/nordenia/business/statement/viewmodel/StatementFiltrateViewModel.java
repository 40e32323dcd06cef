package com.nordenia.business.statement.viewmodel;

import android.view.View;

/**
 * 筛选行对象: the filter row of a statement, with the filter text on the left, the sort text on
 * the right (with the sort choices) and the listener of the two sides.
 */
public class StatementFiltrateViewModel {
    private String leftText;
    private String rightText;
    private String rightArray;
    private FiltrateListener listener;

    public StatementFiltrateViewModel(String leftText, String rightText, String rightArray, FiltrateListener listener) {
        this.leftText = leftText;
        this.rightText = rightText;
        this.rightArray = rightArray;
        this.listener = listener;
    }

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public String getRightArray() {
        return rightArray;
    }

    public FiltrateListener getListener() {
        return listener;
    }

    public interface FiltrateListener {
        void leftClick(View view);

        void rightClick(View view);
    }
}
