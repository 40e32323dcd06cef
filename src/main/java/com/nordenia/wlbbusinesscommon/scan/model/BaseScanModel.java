/*
 * Serializable bean holding the two common values parsed from a scanned QR code, method and
 * dbname, with plain getters and setters.
 */
package com.nordenia.wlbbusinesscommon.scan.model;

import java.io.Serializable;

/**
 * 扫描二维码解析出的公共部分：方法(单据/商品/客户等)和账套库名
 */
public class BaseScanModel implements Serializable {

    private String method;
    private String dbname;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getDbname() {
        return dbname;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

}
