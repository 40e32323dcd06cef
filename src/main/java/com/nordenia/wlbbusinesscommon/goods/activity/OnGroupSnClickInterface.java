/*
 * Callback that receives the group model whose serial-number entry was clicked.
 */
package com.nordenia.wlbbusinesscommon.goods.activity;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;

/**
 * @Description：父项序列号点击
 */
public interface OnGroupSnClickInterface {

    void snClick(BaseBillPtypeInfoModel model);

}
