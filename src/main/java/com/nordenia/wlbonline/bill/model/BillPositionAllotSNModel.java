package com.nordenia.wlbonline.bill.model;

import java.io.Serializable;

/**
 * One serial number offered for picking or allotting. sn comes from the server; rowno is the
 * 1-based row the list shows it at and checked whether the user picked it.
 */
public class BillPositionAllotSNModel implements Serializable {

    private String sn;
    private int rowno;
    private boolean checked;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getRowno() {
        return rowno;
    }

    public void setRowno(int rowno) {
        this.rowno = rowno;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
