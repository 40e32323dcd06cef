/*
 * Callback fired when an item with serial numbers is clicked, passing its model.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.tool;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;

/**
 * 类描述：商品选择页面带序列号的商品二级列表（即无组列表）item点击回调接口，到需要使用的于，复写此方法
 */

public interface OnChildSNClickInterface {
    void snClick(BaseBillPtypeInfoModel model);
}
