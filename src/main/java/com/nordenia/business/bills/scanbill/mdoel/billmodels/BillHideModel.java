package com.nordenia.business.bills.scanbill.mdoel.billmodels;

import java.io.Serializable;

/**
 * A hidden field of a scanned bill (key and value, the keys are in BillHide); it is sent back
 * unchanged when the bill is saved.
 */
public class BillHideModel implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
