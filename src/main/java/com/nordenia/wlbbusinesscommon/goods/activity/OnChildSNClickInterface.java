/*
 * Callback that receives the child model whose serial-number entry was clicked.
 */
package com.nordenia.wlbbusinesscommon.goods.activity;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;

/**
 * @Description：子项SN序列号点击
 */
public interface OnChildSNClickInterface {

    void snClick(final BaseBillPtypeInfoModel model);

}
