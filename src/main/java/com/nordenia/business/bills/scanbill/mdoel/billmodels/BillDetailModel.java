/*
 * Holds one detail entry: hidden key/value pairs, its visible rows, a closed flag and the view
 * built for it. RowViewFactory.notifyAllAttachView sets the view, and notifyAllAttachSn reads the
 * hidden list.
 */
package com.nordenia.business.bills.scanbill.mdoel.billmodels;

import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.ArrayList;

public class BillDetailModel implements Serializable {

    private ArrayList<BillHideModel> hide;
    private ArrayList<BillRowModel> row;
    /**
     * Transient, so serialization skips it and a deserialized entry has no view until one is set
     * again.
     */
    private transient ViewGroup view; // 单个View
    private boolean isClosed = true;

    public boolean isClosed() {
        return isClosed;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }

    public ArrayList<BillHideModel> getHide() {
        return hide;
    }

    public void setHide(ArrayList<BillHideModel> hide) {
        this.hide = hide;
    }

    public ArrayList<BillRowModel> getRow() {
        return row;
    }

    public void setRow(ArrayList<BillRowModel> row) {
        this.row = row;
    }

    public void setView(ViewGroup view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
