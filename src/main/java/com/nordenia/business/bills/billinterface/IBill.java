/*
 * Contract for bill screens to add their detail and bottom views into the containers they are
 * given, plus a deprecated toNext step.
 */
package com.nordenia.business.bills.billinterface;

import android.view.ViewGroup;

/**
 * 基本单据行为
 */
public interface IBill {

    /**
     * 添加详情按钮
     */
    void addDetailView(ViewGroup recyclerView);

    /**
     * 添加底部View
     */
    void addBottomView(ViewGroup recyclerView);

    @Deprecated
    void toNext();
}
