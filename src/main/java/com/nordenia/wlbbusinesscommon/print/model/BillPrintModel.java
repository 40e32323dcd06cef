/*
 * Serializable data for a bill printout: a barcode, a title name and ordered row lines, all
 * starting as empty values, not null.
 */
package com.nordenia.wlbbusinesscommon.print.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 单据打印
 *
 */

public class BillPrintModel implements Serializable {

    private String barcode = "";

    /**
     * 单据标题名称
     */
    private String fullName = "";

    private ArrayList<String> rowInfo = new ArrayList<>();

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }


    /**
     * Returns the field itself, so adding rows to the returned list changes this model.
     */
    public ArrayList<String> getRowInfo() {
        return rowInfo;
    }

    public void setRowInfo(ArrayList<String> rowInfo) {
        this.rowInfo = rowInfo;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
