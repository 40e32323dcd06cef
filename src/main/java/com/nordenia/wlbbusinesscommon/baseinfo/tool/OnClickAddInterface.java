/*
 * Callback invoked when the plus control is tapped, passing the product model.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.tool;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;

/**
 * 类描述：商品选择页面点击加号回调接口，到需要使用的于，复写此方法
 */
public interface OnClickAddInterface {
    void clickAdd(BaseBillPtypeInfoModel ptypeObj);
}
