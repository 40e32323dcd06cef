/*
 * Serializable holder for three watermark text fields, passable in an intent extra. Each getter
 * turns null or empty into "", so readers never receive null.
 */
package com.telvolia.core.view.photochooser;

import android.text.TextUtils;

import java.io.Serializable;

public class PhotoManageWatermaskModel implements Serializable {
    private String ctype;
    private String operator;
    private String phototype;

    public String getCtype() {
        return TextUtils.isEmpty(ctype) ?"":ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getPhototype() {
        return TextUtils.isEmpty(phototype) ?"":phototype;
    }

    public void setPhototype(String phototype) {
        this.phototype = phototype;
    }

    public String getOperator() {
        return TextUtils.isEmpty(operator) ?"":operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
