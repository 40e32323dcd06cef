/*
 * Adds a department id, a department name and a phone number to BaseInfoModel. The fields are
 * public and also have accessors. The department getters return an empty string for null, and the
 * phone getter does not.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;

/**
 * 职员信息
 */
public class BaseETypeInfo extends BaseInfoModel {
    public String dtypeid;
    public String dfullname;
    public String tel;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getDtypeid() {
        return dtypeid == null ? "" : dtypeid;
    }

    public void setDtypeid(String dtypeid) {
        this.dtypeid = dtypeid;
    }

    public String getDfullname() {
        return dfullname == null ? "" : dfullname;
    }

    public void setDfullname(String dfullname) {
        this.dfullname = dfullname;
    }
}
