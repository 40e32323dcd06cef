/*
 * Base activity that, right after the platform's onCreate, calls four subclass hooks in a fixed
 * order: page parameters, views (given the saved-state bundle), data, then per-page extras. It
 * also offers a helper that rescales display density so the screen width equals 360 dp.
 */
package com.nordenia.wlbbusinesscommon;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.telvolia.core.ActivitySupportParent;

public abstract class BaseModelActivity extends ActivitySupportParent {

    /**
     *  页面参数获取
     */
    protected abstract void getPageParam();

    /**
     *  页面控件初始化
     */
    protected abstract void initView(Bundle bundle);

    /**
     *  页面数据初始化
     */
    protected abstract void initData();

    /**
     *  个性化方法
     */
    protected abstract void personalMethod();


    // 按360宽度调整应用和页面的屏幕密度
    public void setCustomDensity(Activity activity, final Application application) {

        // The shared DisplayMetrics objects are changed in place, so only dimensions resolved
        // after this call use the new density.
        final  DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();

        // Example: 1080 px wide gives 3.0 and densityDpi 480; 1000 px gives about 2.78, and the
        // dpi truncates to 444.
        final float targetDensity = displayMetrics.widthPixels / 360f;
        final int targetDensityDpi = (int) (160 * targetDensity);
        displayMetrics.density = targetDensity;
        displayMetrics.densityDpi = targetDensityDpi;
        // scaledDensity equals density, so sp text sizes no longer follow the user's font scale.
        displayMetrics.scaledDensity = targetDensity;

        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
        activityDisplayMetrics.scaledDensity = targetDensity;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The hooks run after super.onCreate, once per creation, so initData can use views that
        // initView set up.
        super.onCreate(savedInstanceState);

        /**
         * 页面参数获取
         */
        getPageParam();

        /**
         *  页面控件初始化
         */
        initView(savedInstanceState);

        /**
         *  页面数据初始化
         */
        initData();

        /**
         *  个性化方法
         */
        personalMethod();

    }
}
