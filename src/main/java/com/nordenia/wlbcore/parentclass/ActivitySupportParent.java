/*
 * Base activity that replays each lifecycle event to registered LifeCycleCallBack objects, so
 * helpers can hook into an activity without subclassing it. onCreate logs the activity's class
 * name, stores the context in mContext, configures the platform action bar and paints a white
 * status bar. Starting another activity or finishing this one uses R.anim.anim_none as the
 * transition. The home button and the back key also hide the soft keyboard, and BaseModelActivity
 * builds a fixed setup order on top of this class.
 */
package com.nordenia.wlbcore.parentclass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.wlbcore.R;
import com.telvolia.core.ComFunc;
import com.jaeger.library.StatusBarUtil;

import java.util.HashSet;

public class ActivitySupportParent extends FragmentActivity {
    public Context mContext = null;
    /**
     * A HashSet: a callback equal to one already added is stored once, and the call order among
     * callbacks is unspecified.
     */
    protected HashSet<LifeCycleCallBack> mLifeCycleCallBacks = new HashSet<>(0);

    /**
     * Every hook is an empty default, so a helper overrides only the events it needs. A callback
     * added after onCreate has run misses that event.
     */
    public abstract static class LifeCycleCallBack {
        /**
         * 覆写Activity的OnCreate方法
         *
         * @param savedInstanceState
         */
        protected void onCreate(Bundle savedInstanceState) {

        }

        protected void onStart() {

        }

        protected void onResume() {

        }

        protected void onPause() {

        }

        protected void onStop() {

        }

        protected void onSaveInstanceState(Bundle outState) {

        }

        protected void onRestoreInstanceState(Bundle savedInstanceState) {

        }

        protected void onDestroy() {

        }
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // Ignores nonRoot and always passes true, so the task moves to the back even when this
        // activity is not its root.
        return super.moveTaskToBack(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the activity and hides the keyboard, then still falls through to
        // the superclass handler and returns its result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            ComFunc.hideKeyboard(this);
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setStatusBar() {
        // The light-status-bar flag, which turns the status icons dark on the white bar, exists
        // only from API 23. Older versions get the white bar with an alpha of 50 instead of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 50);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Looks up this activity's manifest entry only to log its class name; a missing entry
            // is printed and startup continues.
            ActivityInfo ai = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            Log.d("当前路径", ai.name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        // Set after super.onCreate. getRString and the statistics calls in BaseModelActivity read
        // mContext, so they need onCreate to have run first.
        mContext = this;

        // Callbacks see onCreate after the framework does, but before the action bar and status
        // bar are configured.
        for (LifeCycleCallBack callBack : mLifeCycleCallBacks) {
            callBack.onCreate(savedInstanceState);
        }
        // getActionBar is the platform action bar, which is null when the theme has none.
        // Elevation 0 is applied only on API 21 and later.
        if (getActionBar() != null) {
            if (Build.VERSION.SDK_INT >= 21) {
                getActionBar().setElevation(0);
            }
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setStatusBar();
    }

    /**
     * Hides the keyboard for whichever view has focus; with no focused view it does nothing.
     */
    protected void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        if (imm != null && getCurrentFocus() != null) {
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Uses the given view's window token, so view must be non-null. Flags of 0 hide the keyboard
     * however it was shown.
     */
    protected void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public String getRString(int id) {
        return mContext.getResources().getString(id);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (LifeCycleCallBack callBack : mLifeCycleCallBacks) {
            callBack.onStart();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        for (LifeCycleCallBack callBack : mLifeCycleCallBacks) {
            callBack.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (LifeCycleCallBack callBack : mLifeCycleCallBacks) {
            callBack.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (LifeCycleCallBack callBack : mLifeCycleCallBacks) {
            callBack.onStop();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (LifeCycleCallBack callBack : mLifeCycleCallBacks) {
            callBack.onSaveInstanceState(outState);
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        for (LifeCycleCallBack callBack : mLifeCycleCallBacks) {
            callBack.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        // Callbacks get onDestroy before the superclass tears down, while every other event
        // reaches them after super.
        for (LifeCycleCallBack callBack : mLifeCycleCallBacks) {
            callBack.onDestroy();
        }
        super.onDestroy();
    }

    public void addLifeCycleCallBack(LifeCycleCallBack lifeCycleCallBack) {
        // A null callback fails here, at registration, rather than later inside a lifecycle loop.
        if (lifeCycleCallBack == null) {
            throw new RuntimeException("lifeCycleCallBack can not be null");
        }
        mLifeCycleCallBacks.add(lifeCycleCallBack);
    }

    @Override
    public void onBackPressed() {
        // Skipped while finishing, so a repeated back press during the closing transition does
        // nothing.
        if (!this.isFinishing()) {
            ComFunc.hideKeyboard(this);
            super.onBackPressed();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Called right after the start so the no-op animation replaces the default transition;
        // startActivityForResult and finish do the same.
        overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
    }

    @Override
    public void startActivityForResult(@SuppressLint("UnknownNullness") Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
    }
}
