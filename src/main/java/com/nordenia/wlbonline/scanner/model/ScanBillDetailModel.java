/*
 * Holds one bill detail entry: its visible rows, its hidden key-value entries, an open or closed
 * state and the item view built for it.
 */
package com.nordenia.wlbonline.scanner.model;

import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.ArrayList;

public class ScanBillDetailModel implements Serializable {

    /**
     * Entries start closed unless a caller sets otherwise.
     */
    private boolean isClosed = true; // 是否关闭

    public boolean isClosed() {
        return isClosed;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }

    private ArrayList<ScanBillHideModel> hide; // 行数据隐藏

    public ArrayList<ScanBillHideModel> getHide() {
        return hide;
    }

    public void setHide(ArrayList<ScanBillHideModel> hide) {
        this.hide = hide;
    }

    private ArrayList<ScanBillRowModel> row; // 行数据

    public ArrayList<ScanBillRowModel> getRow() {
        return row;
    }

    public void setRow(ArrayList<ScanBillRowModel> row) {
        this.row = row;
    }

    /**
     * Transient, so the inflated view is not serialized and is null after the model is
     * deserialized until notifyAllAttachView sets it again.
     */
    private transient ViewGroup view;


    public void setView(ViewGroup view) {
        this.view = view;
    }

    public View getView() {
        return this.view;
    }


}
