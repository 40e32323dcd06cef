package com.nordenia.wlbcore.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限检查
 *
 */
public class PermissionUtils {

    public interface IPermissionsResult {
        /**
         * 允许权限
         */
        void passPermissons();

    }

    /**
     * Created lazily and shared by all callers, so only one callback is held at a time.
     */
    private static PermissionUtils permissionsUtils;

    /**
     * 单例模式获取PermissionsUtils
     *
     * @return
     */
    public static PermissionUtils getInstance() {
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionUtils();
        }
        return permissionsUtils;
    }

    /**
     * Every check call that sends a request overwrites this, so a newer check replaces the
     * callback of one still waiting for a result.
     */
    private IPermissionsResult mPermissionsResult;

    /**
     * The Activity must forward its onRequestPermissionsResult to this class, or the callback
     * never runs after a request.
     */
    private final int mRequestCode = 100;//权限请求码

    /**
     * 权限检查
     *
     * @param activity
     * @param permissionsResult
     */
    public void checkCameraPermissions(Activity activity, IPermissionsResult permissionsResult) {
        checkPermisson(activity, Manifest.permission.CAMERA, permissionsResult);
    }

    public void checkStoragePermissions(Activity activity, IPermissionsResult permissionsResult) {
        checkPermisson(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsResult);
    }

    public void checkLocationPermissions(Activity activity, IPermissionsResult permissionsResult) {
        checkPermisson(activity, Manifest.permission.ACCESS_COARSE_LOCATION, permissionsResult);
    }

    public void checkContactPermissions(Activity activity, IPermissionsResult permissionsResult) {
        checkPermisson(activity, Manifest.permission.WRITE_CONTACTS, permissionsResult);
    }

    public void checkPhoneStatePermissions(Activity activity, IPermissionsResult permissionsResult) {
        checkPermisson(activity, Manifest.permission.READ_PHONE_STATE, permissionsResult);
    }

    public void checkAudioPermissions(Activity activity, IPermissionsResult permissionsResult) {
        checkPermisson(activity, Manifest.permission.RECORD_AUDIO, permissionsResult);
    }

    public void checkCalendarPermissions(Activity activity, IPermissionsResult permissionsResult) {
        checkPermisson(activity, Manifest.permission.WRITE_CALENDAR, permissionsResult);
    }

    /**
     * 检查权限
     *
     * @param activity
     * @param permisson
     * @param permissionsResult
     */
    public void checkPermisson(Activity activity, String permisson, IPermissionsResult permissionsResult) {
        checkPermissions(activity, new String[]{permisson}, permissionsResult);
    }

    /**
     * 检查一组权限数组
     *
     * @param activity
     * @param permissions
     * @param permissionsResult
     */
    public void checkPermissions(Activity activity, String[] permissions, IPermissionsResult permissionsResult) {
        //适配6.0以下的系统
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before API 23 permissions are granted at install, so the callback runs right away.
            permissionsResult.passPermissons();
            return;
        }

        //缺少的权限组
        List<String> lackPermissions = new ArrayList<>();

        //过滤已经通过的权限，添加到缺少的权限组
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                lackPermissions.add(permissions[i]);
            }
        }

        //如果缺少权限，请求整个权限组
        boolean flag = lackPermissions.size() > 0;
        // An empty permissions array lacks nothing, so the callback runs at once.
        if (flag) {
            // The whole array is requested, including permissions that are already granted.
            mPermissionsResult = permissionsResult;
            ActivityCompat.requestPermissions(activity, permissions, mRequestCode);
        } else {
            //已经拥有权限回调
            permissionsResult.passPermissons();
        }
    }

    /**
     * 请求权限的返回，你可以在onRequestPermissionsResult方法中如此调用
     *
     * @param activity
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Results with any other request code are ignored.
        if (mRequestCode == requestCode) {
            // A denial that may still be asked triggers the same request again, and passPermissons
            // never runs while one is denied. An empty grantResults counts as not granted and
            // keeps the callback: it is what a second request gets while one is still showing.
            boolean flag = grantResults.length == 0;
            boolean retry = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    flag = true;
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        retry = true;
                    }
                }
            }

            //没有失败的权限，全部通过
            if (!flag) {
                //全部通过
                IPermissionsResult result = mPermissionsResult;
                mPermissionsResult = null;
                result.passPermissons();
            } else if (retry) {
                //有被拒绝的权限，重新请求
                ActivityCompat.requestPermissions(activity, permissions, mRequestCode);
            } else if (grantResults.length > 0) {
                mPermissionsResult = null;
            }
        }
    }
}
