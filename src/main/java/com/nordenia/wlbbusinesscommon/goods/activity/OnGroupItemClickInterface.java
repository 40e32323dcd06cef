/*
 * Callback that receives the model of the clicked group row.
 */
package com.nordenia.wlbbusinesscommon.goods.activity;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;

/**
 * @Description：父项条目点击
 */
public interface OnGroupItemClickInterface {

    void groupItemInterface(BaseBillPtypeInfoModel model);

}
