/*
 * Android service whose start and stop are driven through static helpers. actionStart stores the
 * caller's context and view in static fields and sends an intent with the start action.
 * onStartCommand then sets mStarted and calls startWakeUp. actionStop asks the system to stop the
 * service only while a static flag shows it exists, and onDestroy clears those flags. START_STICKY
 * lets the system recreate the service after it is killed.
 */
package com.zalderex.service;

import android.content.Context;
import android.content.Intent;

import com.nordenia.wlbcore.parentclass.BaseService;
import com.zalderex.robotview.RobotView;
import com.zalderex.speechsynthesis.wakeup.MyWakeup;

public class RobotWakeUpService extends BaseService {
    private static final String ACTION_ROBOTWAKEUP_START = "ACTION.ROBOTWAKEUP_START";
    private MyWakeup myWakeup;
    /**
     * Static so that actionStop and ismStarted can read them without an instance. onCreate and
     * onStartCommand set them, and onDestroy resets both to false.
     */
    private static boolean mStarted = false;
    private static boolean mCreated = false;
    public static boolean ismStarted() {
        return mStarted;
    }
    private static Context mContext;
    private static RobotView robotView;
    public static void actionStart(Context context, RobotView mRobotView) {
        mContext = context;
        robotView = mRobotView;
        Intent intent = new Intent(context, RobotWakeUpService.class);
        intent.setAction(ACTION_ROBOTWAKEUP_START);
        context.startService(intent);
    }
    /**
     * Does nothing unless the service has been created or onStartCommand has set mStarted.
     */
    public static void actionStop(Context context) {
        if (mStarted || mCreated) {
            context.stopService(new Intent(context, RobotWakeUpService.class));
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        mCreated = true;
        initWakeUp();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // a sticky restart delivers a null intent
        if (intent != null && ACTION_ROBOTWAKEUP_START.equals(intent.getAction())) {
            mStarted = true;
            startWakeUp();
        }
        return START_STICKY;
    }
    @Override
    public void onDestroy() {
        mStarted = false;
        mCreated = false;
        super.onDestroy();
    }
    private void initWakeUp() {
    }

    public void startWakeUp() {
    }
}
