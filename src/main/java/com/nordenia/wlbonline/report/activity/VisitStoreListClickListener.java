/*
 * Forwards a click to VisitStoreListActivity.showMoreBillReportOptions, passing the popup, option
 * list, store record and task entry captured at construction along with the clicked view.
 */
package com.nordenia.wlbonline.report.activity;

import android.view.View;
import android.widget.ListPopupWindow;

import com.nordenia.wlbonline.report.model.VisitStoreList_Item;

import java.util.List;

public final class VisitStoreListClickListener implements View.OnClickListener {
    public final VisitStoreListActivity activity;
    public final ListPopupWindow popupWindow;
    public final List list;
    public final VisitStoreList_Item.DetailBean bean;
    public final VisitStoreList_Item.DetailBean.TaskArray taskArray;

    public VisitStoreListClickListener(VisitStoreListActivity activity, ListPopupWindow popupWindow, List list,
            VisitStoreList_Item.DetailBean bean, VisitStoreList_Item.DetailBean.TaskArray taskArray) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.list = list;
        this.bean = bean;
        this.taskArray = taskArray;
    }

    @Override
    public final void onClick(View view) {
        // All captured fields are final, so every click hands the activity the same popup, list
        // and records. Only the view argument comes from the event.
        this.activity.showMoreBillReportOptions(this.popupWindow, this.list, this.bean, this.taskArray, view);
    }
}
