package com.nordenia.business.newbill.base;

/**
 * 通用的 itemView 接口
 */
public interface BillItemViewInterface<T> {
    /**
     * Replaces the shown value and refreshes the view from it.
     */
    void updateData(T data);

    T getData();
}
