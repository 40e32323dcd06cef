package com.nordenia.wlbonline.stockdelivery.model;

/**
 * The checked state a serial row had before a scan checked it: index is the row in the list,
 * checked its earlier state, so the scan can be undone.
 */
public class CashCodeSNInitDataModel {
    private int index;
    private boolean checked;

    public CashCodeSNInitDataModel(int index, boolean checked) {
        this.index = index;
        this.checked = checked;
    }

    public int getIndex() {
        return index;
    }

    public boolean isChecked() {
        return checked;
    }
}
