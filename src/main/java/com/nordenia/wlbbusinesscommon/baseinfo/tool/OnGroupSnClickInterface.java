/*
 * Callback interface that receives a single BaseBillPtypeInfoModel group when its sn is clicked.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.tool;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;

public interface OnGroupSnClickInterface {
    void snClick(BaseBillPtypeInfoModel group);
}
