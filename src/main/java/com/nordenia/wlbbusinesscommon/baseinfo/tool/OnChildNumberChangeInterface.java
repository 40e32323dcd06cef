/*
 * Callback reporting a quantity change on an item, with its position in the list.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.tool;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;

/**
 * 类描述：商品选择页面二级列表（即无组列表）数量监听回调接口，到需要使用的于，复写此方法
 */
public interface OnChildNumberChangeInterface {

    void numberChange(int position, BaseBillPtypeInfoModel model);

}
