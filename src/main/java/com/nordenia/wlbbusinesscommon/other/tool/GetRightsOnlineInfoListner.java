package com.nordenia.wlbbusinesscommon.other.tool;

import com.nordenia.wlbcore.model.ResultModel;

/**
 * 在线获取 模块菜单/模块明细 权限信息监听器
 */
public interface GetRightsOnlineInfoListner {

    //成功
    void onSuccess(ResultModel resultModel);

    //失败
    void onFaild();
}
