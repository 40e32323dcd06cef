/*
 * Serializable holder for three strings describing a photo's type and operator. Setters store
 * values as given, while every getter maps null or empty to "", so readers never see null.
 */
package com.nordenia.wlbmiddleware.photochooser;

import android.text.TextUtils;

import java.io.Serializable;

public class PhotoManageWatermaskModel implements Serializable {

    private String ctype;
    private String phototype;
    private String operator;

    public String getCtype() {
        return TextUtils.isEmpty(ctype) ? "" : ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getPhototype() {
        return TextUtils.isEmpty(phototype) ? "" : phototype;
    }

    public void setPhototype(String phototype) {
        this.phototype = phototype;
    }

    public String getOperator() {
        return TextUtils.isEmpty(operator) ? "" : operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
