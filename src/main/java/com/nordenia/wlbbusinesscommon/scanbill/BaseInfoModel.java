package com.nordenia.wlbbusinesscommon.scanbill;

import java.io.Serializable;

public class BaseInfoModel extends BaseScanModel implements Serializable {

    /**
     * Starts empty, so a scanned code without typeid reads "" rather than null.
     */
    private String typeid = "";//id

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }
}
