/*
 * Extends BaseInfoModel with a code URL, an ordering value, a settlement total and a settlement
 * method id and name. All fields are strings, and only the ordering getter substitutes a default.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbcore.tools.StringUtils;

public class BaseAtypeInfo extends BaseInfoModel {
    /**
     * 二维码
     */
    public String arcodeurl;
    /**
     * 调度顺序 手机使用
     */
    private String dlyorder;
    private String settletotal;
    /**
     * 结算方式标识
     */
    private String stypeid;
    /**
     * 结算方式
     */
    private String sfullname;

    public String getArcodeurl() {
        return arcodeurl;
    }

    public void setArcodeurl(String arcodeurl) {
        this.arcodeurl = arcodeurl;
    }

    public String getDlyorder() {
        // Falls back to "0" when the stored value is null or empty per StringUtils.isNullOrEmpty,
        // so a field set to "" reads back as "0" and callers always get a value.
        return StringUtils.isNullOrEmpty(dlyorder) ? "0" : dlyorder;
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }

    public String getStypeid() {
        return stypeid;
    }

    public void setStypeid(String stypeid) {
        this.stypeid = stypeid;
    }

    public String getSfullname() {
        return sfullname;
    }

    public void setSfullname(String sfullname) {
        this.sfullname = sfullname;
    }

    public String getSettletotal() {
        return settletotal;
    }

    public void setSettletotal(String settletotal) {
        this.settletotal = settletotal;
    }
}
