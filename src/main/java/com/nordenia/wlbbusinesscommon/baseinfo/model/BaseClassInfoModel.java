/*
 * Extends BaseInfoModel with a sonnum string and a constructor that fills the inherited name and
 * id.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import java.io.Serializable;

/**
 * 分类信息
 */
public class BaseClassInfoModel extends BaseInfoModel implements Serializable {

    private String sonnum;

    public BaseClassInfoModel() {
    }

    /**
     * Fills the inherited fields through their setters; sonnum stays null.
     */
    public BaseClassInfoModel(String fullname, String typeid) {
        setFullname(fullname);
        setTypeid(typeid);
    }

    public String getSonnum() {
        return sonnum;
    }

    public void setSonnum(String sonnum) {
        this.sonnum = sonnum;
    }

}
