/*
 * Base service that passes its lifecycle events on to registered LifeCycleCallBack objects, in the
 * order they were added. Callbacks run before super in onCreate and after super in onDestroy.
 * onBind always returns null, so no callback can supply a binder. onStartCommand and onUnbind
 * return whatever super returns.
 */
package com.nordenia.wlbmiddleware;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义封装Service;
 * 控制Service的生命周期
 */

public class BaseService extends Service {

    /**
     * Private and in order of registration; duplicates are kept and fire once for each time they
     * were added.
     */
    private List<LifeCycleCallBack> mCallBacks = new ArrayList<>();

    public abstract static class LifeCycleCallBack{
        protected void onCreate(){}
        protected void onStartCommand(Intent intent, int flags, int startId){}
        public void onBind(Intent intent){}
        public void onUnbind(Intent intent){}
        protected void onDestroy(){}
    }

    public void addCallBacks(LifeCycleCallBack callBack){
        // Rejecting null keeps every dispatch loop free of null entries.
        if (callBack == null){
            throw new RuntimeException("callback can not be null");
        }
        mCallBacks.add(callBack);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        for (LifeCycleCallBack callBack:mCallBacks){
            callBack.onBind(intent);
        }
        // The callbacks' onBind returns void, so the result here is null whatever they do.
        return null;
    }

    @Override
    public void onCreate() {
        for (LifeCycleCallBack callBack:mCallBacks){
            callBack.onCreate();
        }
        // Callbacks run before super.onCreate, which is the reverse of onDestroy.
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        for (LifeCycleCallBack callBack:mCallBacks){
            callBack.onStartCommand(intent,flags,startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (LifeCycleCallBack callBack:mCallBacks){
            callBack.onDestroy();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        for (LifeCycleCallBack callBack:mCallBacks){
            callBack.onUnbind(intent);
        }
        return super.onUnbind(intent);
    }

}
