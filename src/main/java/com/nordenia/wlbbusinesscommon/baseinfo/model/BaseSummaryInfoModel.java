/*
 * Pairs an id with a summary text, both unvalidated strings. Because equals is not overridden, two
 * instances with the same id still compare as different objects.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;

/**
 * 摘要
 */
public class BaseSummaryInfoModel implements Serializable {

    private String id;
    private String summary;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

}
