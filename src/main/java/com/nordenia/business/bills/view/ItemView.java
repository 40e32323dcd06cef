/*
 * Generic base for the rows of a bill form. Each row holds a typed result, a type code, a
 * must-input flag and a finished flag. Clicks and long clicks go to abstract handlers. Results set
 * or deleted here are passed to an optional listener, drawn through refreshView, and then the bill
 * activity is asked to re-check its next button through isNextViewEnable. Subclasses provide the
 * drawing through refreshView, refreshContent and refreshMustInput.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.nordenia.business.bills.billactivity.BillBaseActivity;

public abstract class ItemView<T> extends FrameLayout {

    /**
     * Last value set through setResult. deleteResult does not reset it.
     */
    protected T mResult;
    /**
     * Type code that subclasses set. Several rows use it as their activity request code.
     */
    protected int mType;
    protected boolean mMustInput = false;
    protected boolean mIsFinished = false;
    private BillBaseActivity mBillBaseActivity;
    private OnResultGetListener mOnResultGetListener;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is cast to BillBaseActivity, so building a row in any other context throws
        // ClassCastException.
        mBillBaseActivity = (BillBaseActivity) context;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemView.this.onClick();
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ItemView.this.onLongClick();
                // Returning true consumes the long press, so a click is not also fired after it.
                return true;
            }
        });
    }

    protected BillBaseActivity getActivity() {
        return mBillBaseActivity;
    }

    protected abstract void onClick();

    protected abstract void onLongClick();

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public boolean isMustInput() {
        return mMustInput;
    }

    /**
     * The marker is redrawn before the flag is stored, so refreshMustInput gets the new value as a
     * parameter and does not read the field.
     */
    public void setMustInput(boolean isMustInput) {
        refreshMustInput(isMustInput);
        this.mMustInput = isMustInput;
    }

    public boolean isFinished() {
        return mIsFinished;
    }

    public void setFinished(boolean isFinished) {
        this.mIsFinished = isFinished;
    }

    public T getResult() {
        return mResult;
    }

    public void setResult(T result) {
        this.mResult = result;
        // The empty-string check only matters when T is String. For a non-null result the row
        // becomes finished, but a null result leaves the finished flag unchanged.
        if (result != null && !"".equals(result)) {
            mIsFinished = true;
            if (isMustInput()) {
                getActivity().isNextViewEnable();
            }
        }
        if (mOnResultGetListener != null) {
            // The listener always gets false for isDelete here, even when the result is null.
            mOnResultGetListener.onResult(result, false);
        }
        refreshView(result, false);
        // Runs on every call. A must-input row with a value triggers the check twice.
        getActivity().isNextViewEnable();
    }

    /**
     * Clears the finished flag, tells the listener with (null, true), redraws as deleted, and asks
     * the activity to re-check.
     */
    public void deleteResult() {
        mIsFinished = false;
        if (mOnResultGetListener != null) {
            mOnResultGetListener.onResult(null, true);
        }
        refreshView(null, true);
        getActivity().isNextViewEnable();
    }

    public abstract void refreshView(T result, boolean isDelete);

    public abstract void refreshContent(String content);

    public void setContent(String content) {
        // Null or empty content marks the row unfinished, and anything else marks it finished. For
        // example, "" gives false and "A" gives true. The content is then drawn either way.
        if (content == null || "".equals(content)) {
            setFinished(false);
        } else {
            setFinished(true);
        }
        refreshContent(content);
    }

    public abstract void refreshMustInput(boolean mustInput);

    public void setOnResultGetListner(OnResultGetListener ls) {
        this.mOnResultGetListener = ls;
    }

    public OnResultGetListener getOnResultGetListner() {
        return mOnResultGetListener;
    }

    public interface OnResultGetListener<T> {
        void onResult(T result, boolean isDelete);
    }
}
