/*
 * Holds one category name with the list of Atypemodel entries under it. Getters and setters pass
 * values through unchanged, so both fields stay null until set.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbcore.view.accountcourseview.Atypemodel;

import java.util.ArrayList;

public class AcoountCousrseResonseModel {
    private String atypecategoryname;
    private ArrayList<Atypemodel> atypelist;

    public String getAtypecategoryname() {
        return atypecategoryname;
    }

    public void setAtypecategoryname(String atypecategoryname) {
        this.atypecategoryname = atypecategoryname;
    }
    public ArrayList<Atypemodel> getAtypelist() {
        return atypelist;
    }

    public void setAtypelist(ArrayList<Atypemodel> atypelist) {
        this.atypelist = atypelist;
    }
}
