package com.nordenia.wlbbusinesscommon.baseinfo.tool;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;

/**
 * 类描述：商品选择页面分组列表的item回调接口，到需要使用的于，复写此方法
 */
public interface OnGroupItemClickInterface {

    // 父类点击回调  选择列表内的item
    void groupItemInterface(BaseBillPtypeInfoModel model);

}
