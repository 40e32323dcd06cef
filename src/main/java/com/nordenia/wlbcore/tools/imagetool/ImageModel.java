/*
 * Serializable bean holding one server image path in imgurl, set and read through plain accessors.
 */
package com.nordenia.wlbcore.tools.imagetool;

import java.io.Serializable;

/**
 * 服务器返回的一张图片（商品图片列表中的一项）
 */
public class ImageModel implements Serializable {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
