/*
 * Base service that logs each lifecycle call and relays it to registered callbacks in registration
 * order. The return values stay with the service: onBind always returns null, and onStartCommand
 * and onUnbind return the superclass results.
 */
package com.telvolia.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BaseService extends Service {
    /**
     * A list, so each duplicate registration is notified separately.
     */
    private List<LifeCycleCallBack> mCallBacks = new ArrayList<>();

    public BaseService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(" 签到  BaseService", "onBind");
        for (LifeCycleCallBack callBack : mCallBacks
                ) {
            callBack.onBind( intent);
        }
        return null;
    }

    @Override
    public void onCreate() {
        // Callbacks run before super.onCreate here, while in onDestroy they run after
        // super.onDestroy.
        Log.d(" 签到  BaseService", "onCreate");
        for (LifeCycleCallBack callBack : mCallBacks
                ) {
            callBack.onCreate();
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(" 签到  BaseService", "onStartCommand");
        for (LifeCycleCallBack callBack : mCallBacks
                ) {
            callBack.onStartCommand( intent,  flags,  startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Log.d(" 签到  BaseService", "onDestroy");
        super.onDestroy();
        for (LifeCycleCallBack callBack : mCallBacks
                ) {
            callBack.onDestroy();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(" 签到  BaseService", "onUnbind");
        for (LifeCycleCallBack callBack : mCallBacks
                ) {
            callBack.onUnbind( intent);
        }
        return super.onUnbind(intent);
    }

    /**
     * Callbacks only observe; none of these methods can change what the service returns.
     */
    public abstract static class LifeCycleCallBack {
        public void onBind(Intent intent) {
        }

        protected void onCreate() {
        }

        protected void onStartCommand(Intent intent, int flags, int startId) {
        }

        protected void onDestroy() {
        }

        public void onUnbind(Intent intent) {
        }
    }

    /**
     * Null is rejected up front so the loops never hit a null entry.
     */
    public void addCallBacks(LifeCycleCallBack lifeCycleCallBack) {
        if (lifeCycleCallBack == null) {
            throw new RuntimeException("callback can not be null");
        }

        mCallBacks.add(lifeCycleCallBack);
    }
}
