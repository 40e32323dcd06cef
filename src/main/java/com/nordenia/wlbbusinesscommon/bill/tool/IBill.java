/*
 * Contract for a bill screen: bottom view, option navigation, validation and submission.
 */
package com.nordenia.wlbbusinesscommon.bill.tool;

import android.view.ViewGroup;

public interface IBill {
    void addBottomView(ViewGroup viewGroup);

    void toBillOption(String itemId);

    void submitBill(boolean isModify);

    boolean checkValidity(boolean isShowToast);
}
