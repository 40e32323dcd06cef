/*
 * Callback for the visit info request: onSuccess receives the parsed model, and onFaild signals
 * failure.
 */
package com.nordenia.wlbonline.other.tool;

import com.nordenia.wlbonline.other.model.VisitCtypeInfoModel;

/**
 * Description 获取信息监听
 */
public interface GetVisitCtypeInfoListner
{
    void onSuccess(VisitCtypeInfoModel info);
    void onFaild();
}
