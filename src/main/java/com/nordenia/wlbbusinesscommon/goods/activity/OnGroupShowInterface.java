/*
 * Callback that passes a group model together with its int position.
 */
package com.nordenia.wlbbusinesscommon.goods.activity;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;

public interface OnGroupShowInterface {

    void groupShow(BaseBillPtypeInfoModel model, int position);

}
