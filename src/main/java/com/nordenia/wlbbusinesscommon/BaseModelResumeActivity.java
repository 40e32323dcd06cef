/*
 * Same base as the onCreate variant, except that the four hooks run from onStart. They therefore
 * repeat each time the activity becomes visible again, for example after returning from another
 * activity or from the background.
 */
package com.nordenia.wlbbusinesscommon;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.telvolia.core.ActivitySupportParent;

public abstract class BaseModelResumeActivity extends ActivitySupportParent {

    /**
     *  页面参数获取
     */
    protected abstract void getPageParam();

    /**
     *  页面控件初始化
     */
    protected abstract void initView();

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
        final  DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        // Same arithmetic as the other base activity: 720 px wide gives density 2.0 and 320 dpi.
        final float targetDensity = displayMetrics.widthPixels / 360f;
        final int targetDensityDpi = (int) (160 * targetDensity);
        displayMetrics.density = targetDensity;
        displayMetrics.densityDpi = targetDensityDpi;
        displayMetrics.scaledDensity = targetDensity;
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
        activityDisplayMetrics.scaledDensity = targetDensity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No hooks run here; they wait for onStart.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {

        // initView takes no bundle and runs on every start, so it must cope with views that an
        // earlier start already set up.
        super.onStart();

        /**
         *  页面参数获取
         */
        getPageParam();

        /**
         *  页面控件初始化
         */
        initView();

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
