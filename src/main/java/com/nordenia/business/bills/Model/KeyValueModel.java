package com.nordenia.business.bills.Model;

import java.io.Serializable;

/**
 * One entry of a selection list: the text shown (name) and its value shown beside it.
 */
public class KeyValueModel implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
