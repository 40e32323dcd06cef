/*
 * Holds the fields of one asset scan result as strings with getters and setters. Every getter but
 * getServerid replaces null, with "" for dbname and functype and "0" for fixid.
 */
package com.nordenia.wlbonline.other.model;

import java.io.Serializable;

public class AssetScanModel implements Serializable{
    private String serverid;
    private String dbname;
    private String functype;
    private String fixid;

    /**
     * This is the only getter in the class that has no fallback, so it can return null.
     */
    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getDbname() {
        return dbname == null ? "" : dbname;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    public String getFunctype() {
        return functype == null ? "" : functype;
    }

    public void setFunctype(String functype) {
        this.functype = functype;
    }

    public String getFixid() {
        return fixid == null ? "0" : fixid;
    }

    public void setFixid(String fixid) {
        this.fixid = fixid;
    }
}
