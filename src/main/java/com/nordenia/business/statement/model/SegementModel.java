package com.nordenia.business.statement.model;

import java.io.Serializable;

/**
 * One button of a SegementTab: its caption and whether it is the button selected at the start.
 */
public class SegementModel implements Serializable {
    private String name;
    private boolean defaultX;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(boolean defaultX) {
        this.defaultX = defaultX;
    }
}
