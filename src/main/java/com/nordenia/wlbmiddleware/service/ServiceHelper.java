/*
 * Connects the application's start and stop service callbacks to the message switch, and starts or
 * stops the automatic sign-in service. initService must be called for the callbacks to be
 * registered. The start callback passes isStartMessage to startAutoMessage and the stop callback
 * passes false.
 */
package com.nordenia.wlbmiddleware.service;

import android.content.Context;

import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;

/**
 * Service帮助类
 */
public class ServiceHelper {
    WlbMiddlewareApplication industrytradeApplication = WlbMiddlewareApplication.getInstance();
    Context mContext;
    SharePreferenceUtil util;

    public ServiceHelper(Context context) {
        mContext = context;
        this.util = util;
    }

    public ServiceHelper(WlbMiddlewareApplication industrytradeApplication, Context context, SharePreferenceUtil util) {
        mContext = context;
        this.util = util;
    }

    /**
     * 注册启动/关闭服务的监听
     */
    public void initService() {
        // Re-fetches the application singleton so the listeners are registered on the current
        // instance.
        industrytradeApplication = WlbMiddlewareApplication.getInstance();
        industrytradeApplication.setOnExecuteStartServiceListenner(new WlbMiddlewareApplication.OnExecuteStartServiceListenner() {
            // Only isStartMessage is used; the sign and menu flags are not read here.
            @Override
            public void onExecuteChildStartService(boolean isStartSign, boolean isStartMessage, boolean isStartMenu) {
                //启动推送消息
                ServiceHelper.startAutoMessage(isStartMessage);
            }
        });
        //关闭服务
        industrytradeApplication.setOnExecuteStopServiceListenner(new WlbMiddlewareApplication.OnExecuteStopServiceListenner() {
            @Override
            public void onExecuteChildStopService() {
                //关闭推送消息
                startAutoMessage(false);
            }
        });
    }

    /**
     * 关闭/启动自动签收定时
     *
     * @param isStartSign 是否启动自动签收
     */
    public void startAutoSign(boolean isStartSign) {
        // Both branches start or stop SigninService through the application singleton rather than
        // mContext.
        if (isStartSign) {
            SigninService.actionStart(WlbMiddlewareApplication.getInstance());
        } else {
            SigninService.actionStop(WlbMiddlewareApplication.getInstance());
        }
    }

    /// <summary>
	/// 关闭/启动推送消息查询
	/// </summary>
	/// <param name="isStartMessage">是否启动推送消息查询</param>
    public static void startAutoMessage(boolean isStartMessage) {
    }
}
