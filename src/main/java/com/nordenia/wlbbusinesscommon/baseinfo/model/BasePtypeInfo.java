/*
 * Extends BaseInfoModel with standard, type and imgurl strings, so an instance fits
 * BaseListPTypeResonseModel's detail list. All three fields start null and are stored exactly as
 * set.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import java.io.Serializable;

/**
 * 商品信息
 */
public class BasePtypeInfo extends BaseInfoModel implements Serializable {

    private String standard;
    private String type;
    /**
     * Nothing here checks the format of the value or resolves it into an image.
     */
    private String imgurl;

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

}
