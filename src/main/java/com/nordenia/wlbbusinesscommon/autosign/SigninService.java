package com.nordenia.wlbbusinesscommon.autosign;

import android.content.Context;
import android.content.Intent;

import com.telvolia.core.network.AppConfig;

/**
 * 自动签收：签到库与操作员取自 AppConfig；被系统结束后由 RestartSignServiceBroadcast 重新开启
 */
public class SigninService extends com.nordenia.wlbmiddleware.service.SigninService {

    //由 actionStop 结束时不再重新开启
    private static boolean mStopRequested = false;

    /**
     * reschedule 为 true 时（登录后开启）总是按签到时间重新定时；为 false 时（被系统结束后由
     * RestartSignServiceBroadcast 重新开启）只在服务未运行时开启。
     */
    public static void actionStart(Context ctx, boolean reschedule) {
        if (!reschedule && mStarted) {
            return;
        }
        mStopRequested = false;
        Intent i = new Intent(ctx, SigninService.class);
        i.setAction(ACTION_SIGNIN_START);
        ctx.startService(i);
    }

    public static boolean ismStarted() {
        return mStarted;
    }

    public static void actionStop(Context ctx) {
        mStopRequested = true;
        ctx.stopService(new Intent(ctx, SigninService.class));
    }

    @Override
    protected String dbName() {
        return AppConfig.getAppParams().getValue(AppConfig.DBNAME);
    }

    @Override
    protected String operatorName() {
        return AppConfig.getAppParams().getValue("OPEARTORNAME");
    }

    public void onDestroy() {
        // 仍在签到状态时被结束（不是 actionStop），通知 RestartSignServiceBroadcast 重新开启
        boolean restart = mStarted && !mStopRequested;
        super.onDestroy();
        if (restart) {
            Intent intent = new Intent(RestartSignServiceBroadcast.RESTART_BROADCAST_ACTION);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
    }
}
