/*
 * Extends BaseInfoModel with operator id and name strings. Both fields are public, so code can
 * write them directly and bypass the setters. Any logic later added to a setter would therefore
 * not cover those writes.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import java.io.Serializable;

/**
 * 操作员
 */
public class BaseOperatorModel extends BaseInfoModel implements Serializable {

    public String operatorid;
    public String operatorname;

    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getOperatorname() {
        return operatorname;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

}
