/*
 * Base activity that passes its lifecycle events on to registered callback objects, and adds
 * shared helpers for toasts, hiding the soft keyboard, status-bar coloring, camera and
 * fine-location permission requests, and Baidu location updates. Work that needs a permission goes
 * through ActivitySupportParentPermissionsDispatcher. Its check either runs the action at once or
 * asks for the permission, and onRequestPermissionsResult sends the answer back to that same
 * dispatcher. Location results arrive through the OnLocateDoneListner methods and are passed on,
 * in reduced form, to hook methods that subclasses override. Each activity start and finish
 * replaces the default window transition with the anim_none resources.
 */
package com.telvolia.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.jaeger.library.StatusBarUtil;
import com.telvolia.core.wlblocation.OnLocateDoneListner;
import com.telvolia.core.wlblocation.WlbLocationUtil;

import java.util.HashSet;

/**
 * 父Activity，里面有封装了一些基础的功能，地理位置申请，照相机权限申请，等。
 */
public class ActivitySupportParent extends FragmentActivity implements OnLocateDoneListner {
    /**
     * Callbacks get each event in HashSet iteration order, which is unspecified. Adding the same
     * instance twice keeps one entry, so it is notified once. A callback added after onCreate has
     * run never sees onCreate.
     */
    protected HashSet<LifeCycleCallBack> mLifeCycleCallBacks = new HashSet<>(0);
    /**
     * Assigned to this in onCreate. getRString and the resource-id showToast overloads read it, so
     * they need onCreate to have run first.
     */
    public Context mContext = null;
    /**
     * Single Toast, created on the first showToast call and reused after that.
     */
    private android.widget.Toast mToast;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up button closes the activity and hides the keyboard; the return value
        // still comes from the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            ComFunc.hideKeyboard(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Paints the status bar white. From API 23 the light-status-bar flag exists, so alpha 0 is
     * used and the system icons are drawn dark. On older versions only the color is set, with an
     * alpha of 50.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
            // setSystemUiVisibility replaces any visibility flags set earlier on the decor view
            // with just this one.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 50);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the callbacks run, so they and the helper methods can use mContext.
        mContext = this;
        for (LifeCycleCallBack lifeCycleCallBack : mLifeCycleCallBacks) {
            lifeCycleCallBack.onCreate(savedInstanceState);
        }
        // Only the framework action bar is touched; when the theme has none, this block is
        // skipped. Elevation is zeroed on API 21+, where setElevation exists, and the Up arrow is
        // shown so onOptionsItemSelected can handle home.
        if (getActionBar() != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActionBar().setElevation(0);
            }

            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setStatusBar();

    }

    protected void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to target, so the call is skipped.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Unlike closeKeyboard, this targets the given view's window rather than the focused one, and
     * takes its input manager from the passed context.
     */
    protected void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public String getRString(int id) {
        return mContext.getResources().getString(id);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (LifeCycleCallBack lifeCycleCallBack : mLifeCycleCallBacks) {
            lifeCycleCallBack.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (LifeCycleCallBack lifeCycleCallBack : mLifeCycleCallBacks) {
            lifeCycleCallBack.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (LifeCycleCallBack lifeCycleCallBack : mLifeCycleCallBacks) {
            lifeCycleCallBack.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (LifeCycleCallBack lifeCycleCallBack : mLifeCycleCallBacks) {
            lifeCycleCallBack.onStop();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (LifeCycleCallBack lifeCycleCallBack : mLifeCycleCallBacks) {
            lifeCycleCallBack.onSaveInstanceState(outState);
        }
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        for (LifeCycleCallBack lifeCycleCallBack : mLifeCycleCallBacks) {
            lifeCycleCallBack.onRestoreInstanceState(savedInstanceState);
        }
    }


    @Override
    protected void onDestroy() {
        // Callbacks run before super.onDestroy, while the activity is still intact. Every other
        // event notifies callbacks after the superclass.
        for (LifeCycleCallBack lifeCycleCallBack : mLifeCycleCallBacks) {
            lifeCycleCallBack.onDestroy();
        }
        super.onDestroy();
    }


    /**
     * No-op defaults, so a subclass overrides only the events it needs; register instances with
     * addLifeCycleCallBack.
     */
    public abstract static class LifeCycleCallBack {
        protected void onStart() {
        }

        protected void onResume() {
        }

        protected void onPause() {
        }

        protected void onStop() {
        }

        protected void onCreate(Bundle savedInstanceState) {
        }

        protected void onSaveInstanceState(Bundle outState) {
        }

        protected void onRestoreInstanceState(Bundle savedInstanceState) {
        }


        protected void onDestroy() {
        }
    }

    public void addLifeCycleCallBack(LifeCycleCallBack lifeCycleCallBack) {
        // Null is rejected here so the dispatch loops never meet a null entry.
        if (lifeCycleCallBack == null) {
            throw new RuntimeException("lifeCycleCallBack can not be null");
        }
        mLifeCycleCallBacks.add(lifeCycleCallBack);
    }

    /**
     * Reuses one Toast built on the application context. A second call while a toast is visible
     * updates its text and duration and shows it again, instead of creating another toast.
     */
    public void showToast(String msg, int duration) {
        if (this.mToast == null) {
            this.mToast = android.widget.Toast.makeText(getApplicationContext(), msg, duration);
        } else {
            this.mToast.setText(msg);
            this.mToast.setDuration(duration);
        }
        this.mToast.show();
    }

    /**
     * Looks up the text through mContext. The boxed Integer parameter keeps this overload apart
     * from the String one, and an int argument resolves here.
     */
    public void showToast(Integer resId, int duration) {
        showToast(this.mContext.getString(resId), duration);
    }


    public void showToast(String msg) {
        showToast(msg, android.widget.Toast.LENGTH_SHORT);
    }

    public void showToast(Integer resId) {
        showToast(resId, android.widget.Toast.LENGTH_SHORT);
    }

    /*
        申请相机权限
     */

    protected void requestCameraPermission() {
        // If camera permission is already held, getCameraPermission runs at once. Otherwise the
        // system dialog is shown and the answer comes back through onRequestPermissionsResult.
        ActivitySupportParentPermissionsDispatcher.getCameraPermissionWithPermissionCheck(this);

    }

    /**
     * Hook run once camera permission is confirmed; subclasses override it with the real work.
     */
    protected void getCameraPermission() {
        System.out.println("get camera permission");
    }

    void showLimitDenied() {
        showToast("未授权");
    }

    void showNeverAsk() {
        showToast("未授权，请在服务器开启权限");
    }

    /*
        开始获取地理位置
     */
    protected void acessLocation() {
        // Registers this activity as the listener on the shared locator before starting it, so
        // results reach onLocationRecived and onLocationFaild. No permission check happens here.
        WlbLocationUtil.getInstance(this).setOnLocateDoneListner(this).startLocate();
    }

    /**
     * Subclass hook for a successful fix; it receives only the raw location and the detail text.
     */
    protected void onLocationRecivedBase(BDLocation bdLocation, String locDetail) {
        System.out.println(locDetail);
    }

    protected void onLocationFaildBase() {
        System.out.println("失败了");
    }

    protected void initLocationAndStart() {
        // Entry to location that checks the permission first. It runs acessLocation directly when
        // fine location is held, or after the user grants it.
        ActivitySupportParentPermissionsDispatcher.acessLocationWithPermissionCheck(this);
    }

    /**
     * Starts locating without going through the permission check.
     */
    protected void requestLocClick() {
        acessLocation();
    }

    @Override
    public void onLocationRecived(BDLocation bdLocation, Address address, String locDetail, double latitude, double longitude) {
        // Address, latitude and longitude are not forwarded to the hook.
        onLocationRecivedBase(bdLocation, locDetail);
    }

    @Override
    public void onLocationFaild() {
        onLocationFaildBase();
    }

    @Override
    public void onBackPressed() {
        // Once finishing has begun, further back presses are ignored.
        if (!isFinishing()) {
            ComFunc.hideKeyboard(this);
            super.onBackPressed();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Called right after the start, so the anim_none resources replace the default transition.
        overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
    }


    @Override
    public void finish() {
        super.finish();
        // finish also runs from the Up button, so that path gets the same transition override.
        overridePendingTransition(R.anim.anim_none, R.anim.anim_none);
    }

    /*
        权限申请的结果处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to the dispatcher, which continues the camera or location action when the
        // request was granted.
        ActivitySupportParentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
