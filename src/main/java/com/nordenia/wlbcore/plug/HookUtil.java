/*
 * Routes activity launches through a placeholder activity and restores the real target just before
 * the activity is created. hookAMS replaces the activity-manager binder held in a system Singleton
 * with a proxy. For startActivity calls whose intent has the boolean extra hasPlugin, the proxy
 * nests the real intent under target_intent inside an intent aimed at ProxyAMSActivity.
 * hookHandler installs a callback on the main thread's handler mH; when a launch message arrives,
 * the callback swaps the nested intent back into the launch record. Both hooks must be installed
 * in the process for the round trip to work, and each prints reflection failures instead of
 * throwing.
 */
package com.nordenia.wlbcore.plug;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nordenia.wlbcore.other.MenuModel;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Set;

public class HookUtil {
    /**
     * Extra key that carries the real intent. The proxy writes it and hookHandler reads it, so
     * both sides must use the same key.
     */
    private static final String TARGET_INTENT = "target_intent";
    /**
     * Above SDK R, the proxy fills this key and TARGET_CLASS from the raw intent's component, and
     * hookHandler copies them into the launch ActivityInfo.
     */
    public static final String TARGET_PAKAGE = "target_pakage";
    public static final String TARGET_CLASS = "target_class";

    /**
     * hook AMS  把系统单例中的mInstance替换为代理对象
     */
    public static void hookAMS() {
        try {
            Class mActivityManagerNativeClass;
            Field gDefaultField;
            // Each branch names the class and static Singleton field that hold the manager binder
            // for that SDK range. A wrong name throws inside the try, so the stack trace is
            // printed and no hook is installed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {  //Android8.0之前
                mActivityManagerNativeClass = Class.forName("android.app.ActivityManagerNative");
                gDefaultField = mActivityManagerNativeClass.getDeclaredField("gDefault");
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) { //Android8.0 - Android9.0
                mActivityManagerNativeClass = Class.forName("android.app.ActivityManager");
                gDefaultField = mActivityManagerNativeClass.getDeclaredField("IActivityManagerSingleton");
            } else {
                mActivityManagerNativeClass = Class.forName("android.app.ActivityTaskManager");
                gDefaultField = mActivityManagerNativeClass.getDeclaredField("IActivityTaskManagerSingleton");
            }
            //2.去除安全校验
            gDefaultField.setAccessible(true);
            //gDefault是一个静态变量，所以可以直接get出来，传null即可 单例模式
            Object gDefault = gDefaultField.get(null);
            //3.获取系统单例类Singleton
            Class mSingletonNativeClass = Class.forName("android.util.Singleton");

            //4.系统对象中的那个mInstance
            Field mInstance = mSingletonNativeClass.getDeclaredField("mInstance");
            //5.去除安全校验
            mInstance.setAccessible(true);
            //6.拿到mInstance
            final Object IActivityManager = mInstance.get(gDefault);
            //7.拿到AMS接口，hook分发
            Class mIActivityManagerClass;
            // The proxied interface must match the object stored in the singleton. Otherwise
            // system code casting the replacement to its expected type would fail.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                mIActivityManagerClass = Class.forName("android.app.IActivityManager");
            } else {
                mIActivityManagerClass = Class.forName("android.app.IActivityTaskManager");
            }
            //8.动态代理 创建一个代理对象和原来对象实现一模一样的接口
            //newProxyInstance() 创建一个代理实例 3参数 1，类加载器 2，要代理的接口(mIActivityManagerClass 接口) 3，调用处理程序
            Object proxy = Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(),
                    new Class<?>[]{mIActivityManagerClass}, new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            //判断如果是startActivity 需要手动处理 隐士 显示 不统一
                            if ("startActivity".equals(method.getName())) {
                                //需要修改 意图
                                int index = -1;
                                // The position of the Intent argument differs between platform
                                // versions, so the first Intent found is taken as the launch
                                // intent.
                                for (int i = 0; i < args.length; i++) {
                                    if (args[i] instanceof Intent) {
                                        index = i;
                                        break;
                                    }
                                }
                                Intent raw = (Intent) args[index]; //代理的意图
                                // Only intents with hasPlugin set to true are rewritten. All other
                                // startActivity calls, and every other method, reach the real
                                // manager with their arguments unchanged.
                                if (raw.getExtras() != null && raw.getExtras().getBoolean("hasPlugin", false)) {
                                    Intent newIntent = new Intent();
                                    // The replacement targets the placeholder activity in a fixed
                                    // package, so the system's launch checks run against that
                                    // activity rather than the raw target.
                                    newIntent.setClassName("com.nordenia.wlbmiddleware", "com.nordenia.wlbcore.plug.ProxyAMSActivity");

                                    // Here raw must carry an explicit component, because its
                                    // package and class are read from getComponent when the caller
                                    // has not supplied TARGET_PAKAGE.
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && TextUtils.isEmpty(raw.getExtras().getString(HookUtil.TARGET_PAKAGE))) {
                                        raw.putExtra(HookUtil.TARGET_PAKAGE, raw.getComponent().getPackageName());
                                        raw.putExtra(HookUtil.TARGET_CLASS, raw.getComponent().getClassName());
                                    }
                                    // The whole raw intent travels as a parcelable extra. Case 100
                                    // and case 159 in hookHandler read it back from the launch
                                    // intent.
                                    newIntent.putExtra(TARGET_INTENT, raw);

                                    // Above R, String, Boolean and Integer extras are also copied
                                    // to the outer intent under their own keys. Any MenuModel
                                    // extra is copied under the key menuModel, whatever its
                                    // original key; other types stay only in the nested intent.
                                    // Example: extras {hasPlugin=true, target_pakage="a.b", n=3}
                                    // produce an outer intent with hasPlugin, target_pakage, n and
                                    // target_intent.
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                                        Bundle extras = raw.getExtras();
                                        Set<String> keys = extras.keySet();
                                        for (String key : keys) {
                                            Object o = extras.get(key);
                                            boolean b = o instanceof String;
                                            if (b) {
                                                newIntent.putExtra(key, o.toString());
                                            }
                                            if (o instanceof Boolean) {
                                                newIntent.putExtra(key, (boolean) o);
                                            }
                                            if (o instanceof Integer) {
                                                newIntent.putExtra(key, (int) o);
                                            }
                                            if (o instanceof MenuModel) {
                                                newIntent.putExtra("menuModel", (MenuModel) o);
                                            }
                                        }
                                    }
                                    // Writing into args means the method.invoke call below
                                    // launches the placeholder instead of the raw target.
                                    args[index] = newIntent;
                                }

                            }
                            //现在把动态代理对象完成 执行真正的
                            return method.invoke(IActivityManager, args);
                        }
                    });
            //9.以后再用到AMS的地方，就会走到我们的代理返回对象了
            mInstance.set(gDefault, proxy);


        } catch (Exception ignored) {
            // The app keeps running without the hook, so later plugin launches go to the system
            // unmodified.
            ignored.printStackTrace();
        }
    }

    /**
     * 监听主线程当中的handler
     */
    public static void hookHandler() {
        try {
            // Reads the process's current ActivityThread from its static field, then reads that
            // thread's main Handler mH.
            Class mActivityThreadClass = Class.forName("android.app.ActivityThread");
            Field sCurrentActivityThreadField = mActivityThreadClass.getDeclaredField("sCurrentActivityThread");
            sCurrentActivityThreadField.setAccessible(true);
            Object sCurrentActivityThread = sCurrentActivityThreadField.get(null);
            Field mHField = mActivityThreadClass.getDeclaredField("mH");
            mHField.setAccessible(true);
            Handler mH = (Handler) mHField.get(sCurrentActivityThread);

            // A Handler consults mCallback before its own handleMessage. Setting the callback lets
            // these cases edit msg.obj before mH processes it.
            Field mCallbackField = Handler.class.getDeclaredField("mCallback");
            mCallbackField.setAccessible(true);
            mCallbackField.set(mH, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    int what = msg.what;
                    switch (what) {
                        case 100://获取the launch字段  调用activity
                            try {
                                // msg.obj is treated as a record with an intent field. The
                                // placeholder intent is replaced by the nested raw intent only
                                // when target_intent is present.
                                Object mActivityClientRecord = msg.obj;
                                Field intentField = mActivityClientRecord.getClass().getDeclaredField("intent");
                                intentField.setAccessible(true);
                                Intent mIntent = (Intent) intentField.get(mActivityClientRecord);
                                Intent raw = mIntent.getParcelableExtra(TARGET_INTENT);
                                if (raw != null) {
                                    intentField.set(mActivityClientRecord, raw);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        // Here msg.obj is treated as holding an mActivityCallbacks list. Each item
                        // whose class is LaunchActivityItem has its mIntent checked for a nested
                        // target_intent.
                        case 159:
                            try {
                                Object mActivityClientRecord = msg.obj;
                                Field activityCallbacksField = mActivityClientRecord.getClass().getDeclaredField("mActivityCallbacks");
                                activityCallbacksField.setAccessible(true);
                                List mActivityCallbacks = (List) activityCallbacksField.get(msg.obj);
                                for (int i = 0; i < mActivityCallbacks.size(); i++) {
                                    if (mActivityCallbacks.get(i).getClass().getName().equals("android.app.servertransaction.LaunchActivityItem")) {
                                        Object launchActivityItem = mActivityCallbacks.get(i);
                                        Field mIntentField = launchActivityItem.getClass().getDeclaredField("mIntent");
                                        mIntentField.setAccessible(true);
                                        Intent mIntent = (Intent) mIntentField.get(launchActivityItem);
                                        Intent raw = mIntent.getParcelableExtra(TARGET_INTENT);
                                        if (raw != null) {
                                            // 30 equals SDK R, the same bound the proxy uses to
                                            // fill TARGET_CLASS and TARGET_PAKAGE. These values
                                            // overwrite the ActivityInfo's targetActivity and
                                            // packageName so the launch info names the real
                                            // activity rather than the placeholder.
                                            if (Build.VERSION.SDK_INT > 30) {
                                                Field mInfoField = launchActivityItem.getClass().getDeclaredField("mInfo");
                                                mInfoField.setAccessible(true);
                                                ActivityInfo activityInfo = (ActivityInfo) mInfoField.get(launchActivityItem);
                                                Field targetActivityField = Class.forName("android.content.pm.ActivityInfo").getDeclaredField("targetActivity");
                                                targetActivityField.setAccessible(true);
                                                targetActivityField.set(activityInfo, raw.getExtras().get(HookUtil.TARGET_CLASS));
                                                Field packageNameField = Class.forName("android.content.pm.PackageItemInfo").getDeclaredField("packageName");
                                                packageNameField.setAccessible(true);
                                                packageNameField.set(activityInfo, raw.getExtras().get(HookUtil.TARGET_PAKAGE));
                                            }

                                            // Swapping mIntent makes the created activity receive
                                            // the original intent with its original extras.
                                            mIntentField.set(launchActivityItem, raw);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    // Returning false lets mH still handle every message, including the two edited
                    // ones.
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
