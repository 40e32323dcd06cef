package com.nordenia.wlbbusinesscommon.billview.model;

import java.io.Serializable;

/**
 * 单据附件
 */
public class BillAnnexModel implements Serializable {

    private String url; //附件url地址
    private String name; //附件名称
    private String type; //附件格式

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
}
