/*
 * Callback interface that receives a BaseBillPtypeInfoModel group together with its int index.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.tool;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;

public interface OnGroupShowInterface {
    void groupShow(BaseBillPtypeInfoModel group, int index);
}
