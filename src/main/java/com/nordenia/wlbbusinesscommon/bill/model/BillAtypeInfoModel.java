/*
 * Holds one payment account used when entering a bill amount: its id, name and amount, a
 * default-account marker, and a QR-code URL that is also a public field.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbcore.tools.StringUtils;

/**
 * 开单金额信息实体
 */

public class BillAtypeInfoModel extends BaseInfoModel {
    private String stypeid;         //账号ID
    private String sfullname;       //账号名称
    private String settletotal;     //结算账号额度
    private String dlyorder;        //默认账号 0：不是默认账号 !=0:默认账号
    public String arcodeurl;         //二维码Url(多账号二维码用)

    public String getArcodeurl() {
        return arcodeurl;
    }

    public void setArcodeurl(String arcodeurl) {
        this.arcodeurl = arcodeurl;
    }

    /**
     * A value that StringUtils.isNullOrEmpty reports as missing reads as "0", which the field
     * comment treats as not the default account; by that comment, any other value such as "1"
     * marks the default.
     */
    public String getDlyorder() {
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
