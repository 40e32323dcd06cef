/*
 * Generic FrameLayout base for bill item views. updateData stores the item and then calls the
 * subclass's bindDataToView. getData returns the last stored item, or null before the first
 * update.
 */
package com.nordenia.business.newbill.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 继承自FrameLayout，通用的视图控制基类，和 @BillItemViewInterface 配合使用
 */
public abstract class BillItemViewAbs<T> extends FrameLayout implements BillItemViewInterface<T> {

    protected T data;

    public BillItemViewAbs(Context context) {
        this(context, null);
    }

    public BillItemViewAbs(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillItemViewAbs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateData(T data) {
        // The item is stored before binding, so bindDataToView and getData already see the new
        // item while the bind runs.
        this.data = data;
        bindDataToView(data);
    }

    @Override
    public T getData() {
        return data;
    }

    /**
     * 将更新的数据设置到控件，免去 setter 一个个设置的麻烦
     *
     * @param data
     */
    protected abstract void bindDataToView(T data);
}
