package com.nordenia.wlbbusinesscommon.baseinfo.tool;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;

/**
 * 类描述：商品选择页面二级列表（即无组列表）回调接口，到需要使用的于，复写此方法
 */
public interface OnChildItemClickInterface {

    // 子类点击回调
    void childItemClick(BaseBillPtypeInfoModel model);
}
