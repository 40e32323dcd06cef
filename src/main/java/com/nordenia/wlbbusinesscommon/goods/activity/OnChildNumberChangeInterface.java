/*
 * Callback for a child quantity change, passing an int operate code and the affected model.
 */
package com.nordenia.wlbbusinesscommon.goods.activity;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;

/**
 * @Description：子项数量加减
 */
public interface OnChildNumberChangeInterface {

    void numberChange(int operate, BaseBillPtypeInfoModel model);

}
