/*
 * Serializable holder for one bill attachment's url, name, type and source values, with plain
 * getters and setters; BillOptionActivity carries a list of these in an intent extra and passes it
 * to the upload screen.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import java.io.Serializable;

/**
 * 单据附件
 */
public class BillAttachModel implements Serializable {

    private String url;
    private String name;
    private String type;
    private String attachfrom;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAttachfrom() {
        return attachfrom;
    }

    public void setAttachfrom(String attachfrom) {
        this.attachfrom = attachfrom;
    }

}
