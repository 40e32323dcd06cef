/*
 * Base service that forwards create, start, bind, unbind and destroy events to registered
 * LifeCycleCallBack objects, in registration order. onBind returns null, so the service offers no
 * binder to clients.
 */
package com.nordenia.wlbcore.parentclass;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class BaseService extends Service {
    private List<LifeCycleCallBack> mCallBacks = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        for (LifeCycleCallBack back : mCallBacks) {
            back.onBind(intent);
        }
        return null;
    }

    public abstract static class LifeCycleCallBack {
        protected void onCreate() {

        }

        public void onBind(Intent intent) {

        }

        public void onUnbind(Intent intent) {

        }

        protected void onStartCommand(Intent intent, int flags, int startId) {

        }

        protected void onDestroy() {

        }
    }


    @Override
    public void onCreate() {
        // Callbacks see onCreate before super does, while onDestroy reaches them only after super.
        for (LifeCycleCallBack callBack : mCallBacks) {
            callBack.onCreate();
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        for (LifeCycleCallBack callBack : mCallBacks) {
            callBack.onStartCommand(intent, flags, startId);
        }
        // The result comes from super, so callbacks cannot choose the restart mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (LifeCycleCallBack callBack : mCallBacks) {
            callBack.onDestroy();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // All clients have unbound with unbindService()
        for (LifeCycleCallBack callBack : mCallBacks) {
            callBack.onUnbind(intent);
        }

        return super.onUnbind(intent);
    }

    public void addCallBacks(LifeCycleCallBack callBack) {
        // Null is rejected so the forwarding loops never meet a null entry.
        if (callBack == null) {
            throw new RuntimeException("callback can not be null");
        }
        mCallBacks.add(callBack);
    }
}
