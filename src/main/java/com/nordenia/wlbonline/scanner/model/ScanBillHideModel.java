package com.nordenia.wlbonline.scanner.model;

import java.io.Serializable;

/**
 * A hidden field of a scanned bill's title or row (key and value; the keys are in ScanBillHide). It is sent back unchanged when the bill is saved.
 */
public class ScanBillHideModel implements Serializable {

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
