/*
 * Tests whether camera 0 can be opened by opening it and releasing it at once, so the device is
 * free again for the caller. Any exception from Camera.open counts as unavailable. The foreground
 * variant also shows the no-camera toast string; the background variant fails silently.
 */
package com.nordenia.wlbcore.tools;

import android.content.Context;
import android.hardware.Camera;

import com.nordenia.wlbcore.R;

/**
 * 描述：相机相关工具
 */
public class CameraUtil {
    //活动中使用
    public static boolean canOpenCamera(Context context) {
        Camera camera;
        try {
            // Catches every Exception, not only a camera-specific one, so any failure to open is
            // reported as false.
            camera = Camera.open(0);
        } catch (Exception e) {
            e.printStackTrace();
            WLBToast.showToast(context, R.string.common_nocamara);
            return false;
        }
        // The camera is released right away because it is opened only as a probe; holding it would
        // block the caller's own open.
        camera.stopPreview();
        camera.release();
        return true;
    }

    //后台服务中使用
    public static boolean canOpenCameraBackground(Context context) {
        Camera camera;
        try {
            camera = Camera.open(0);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        camera.stopPreview();
        camera.release();
        return true;
    }
}
