/*
 * Wraps one order value as a Serializable object. getDlyorder reads null as "0", and the
 * one-argument constructor stores the given value unchanged.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import java.io.Serializable;

public class ReCheckDetailSaveModel implements Serializable {
    private String dlyorder;

    public String getDlyorder() {
        return dlyorder == null ? "0" : dlyorder;
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }

    public ReCheckDetailSaveModel() {

    }

    public ReCheckDetailSaveModel(String dlyorder) {
        this.dlyorder = dlyorder;
    }
}
