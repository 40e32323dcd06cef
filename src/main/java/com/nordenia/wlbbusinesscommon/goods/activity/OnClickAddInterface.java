/*
 * Callback that receives the model whose plus button was clicked.
 */
package com.nordenia.wlbbusinesscommon.goods.activity;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;

/**
 * @Description 加号点击事件回调
 */
public interface OnClickAddInterface {

    void clickAdd(BaseBillPtypeInfoModel mdoel);

}
