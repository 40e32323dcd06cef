/*
 * Callback that receives the BaseBillPtypeInfoModel of the child row the user clicked.
 */
package com.nordenia.wlbbusinesscommon.goods.activity;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;

/**
 * @Description：子项item点击
 */
public interface OnChildItemClickInterface {

    void childItemClick(BaseBillPtypeInfoModel childModel);

}
