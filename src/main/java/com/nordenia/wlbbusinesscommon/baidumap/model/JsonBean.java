package com.nordenia.wlbbusinesscommon.baidumap.model;

/**
 * 省市区三级数据，同 {@link com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.model.JsonBean}
 */
public class JsonBean extends com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.model.JsonBean {
}
