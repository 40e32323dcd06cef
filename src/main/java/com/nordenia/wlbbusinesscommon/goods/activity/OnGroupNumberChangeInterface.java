/*
 * Callback for a group quantity change, passing the model and a boolean flag.
 */
package com.nordenia.wlbbusinesscommon.goods.activity;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;

/**
 * @Description：父项数量加减
 */
public interface OnGroupNumberChangeInterface {

    void numberChange(BaseBillPtypeInfoModel model, boolean number);

}
