/*
 * Probes camera access by opening camera 0 and releasing it at once; canOpenCamera also shows a
 * toast on failure, while canOpenCameraBackground fails silently.
 */
package com.telvolia.core.utils;

import android.content.Context;
import android.hardware.Camera;

import com.telvolia.core.R;

/**
 * 检查Camera相关权限的工具类
 */
public class CameraUtil {

    /**
     * 判断是否有权限打开Camera
     * 基本原理：有权限的情况下，可以正常打开Camera，拿到Camera对象；
     * 没有权限的时候，open方法会抛出异常。
     * @return true：可以打开camera，false：不可以打开camera
     */
    public static boolean canOpenCamera(Context context){
        Camera mCamera;
        try{
            mCamera = Camera.open(0);
        }catch (Exception e){
            e.printStackTrace();
            //Camera服务可能被禁用
            ToastUtils.getInstance().show(context,
                    context.getResources().getString(R.string.camera_nocamera_cameraforbidden));
            return false;
        }
        // Releasing right away frees the camera for the code that actually uses it; a held Camera
        // makes later open calls fail.
        mCamera.stopPreview();
        mCamera.release();
        return true;
    }

    /**
     *  用于后台判断是否可以打开相机，不做系统提示
     * @param context
     * @return
     */
    public static boolean canOpenCameraBackground(Context context){
        Camera mCamera;
        try{
            mCamera = Camera.open(0);
        }catch (Exception e){
            e.printStackTrace();
            // Any exception, including a missing or busy camera, maps to false.
            return false;
        }
        mCamera.stopPreview();
        mCamera.release();
        return true;
    }
}
