/*
 * Scan payload for a base record, adding id, name and code to the shared scan fields;
 * ScanResultTool reads its id for the customer and product actions.
 */
package com.nordenia.wlbbusinesscommon.scanbill;

import java.io.Serializable;

public class BaseInfoModel extends BaseScanModel implements Serializable {

    /**
     * Starts as an empty string, while fullname and usercode start null until set.
     */
    private String typeid = "";//id
    private String fullname;//名称
    private String usercode;//编号

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }
}
