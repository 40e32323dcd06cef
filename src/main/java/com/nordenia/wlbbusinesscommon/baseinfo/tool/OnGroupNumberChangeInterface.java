package com.nordenia.wlbbusinesscommon.baseinfo.tool;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;

/**
 * 类描述：商品选择页面分组列表中，商品添加数量后回调接口，到需要使用的于，复写此方法
 */
public interface OnGroupNumberChangeInterface {

    // 数量改变回调（点击+-）
    void numberChange(BaseBillPtypeInfoModel model, boolean isPlusNumber);
}
