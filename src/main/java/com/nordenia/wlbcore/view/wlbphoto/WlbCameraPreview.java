/*
 * SurfaceView that shows an android.hardware.Camera preview on its own surface. setCamera swaps
 * cameras and starts the preview at once only if the surface is already valid. Otherwise the
 * SurfaceHolder callbacks take over: they start the preview when the surface is created, restart
 * it when the surface changes and stop it when the surface is destroyed.
 */
package com.nordenia.wlbcore.view.wlbphoto;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * 相机预览：setCamera 之后在界面可见时显示相机画面（竖屏，连续对焦）
 */
public class WlbCameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private final SurfaceHolder mHolder;
    /**
     * Camera currently previewed, or null; starting and stopping do nothing while it is null.
     */
    private Camera mCamera;

    public WlbCameraPreview(Context context) {
        super(context);
        mHolder = getHolder();
        mHolder.addCallback(this);
    }

    /**
     * 设置（或以 null 解除）要预览的相机；界面已可见时立即开始预览
     */
    public void setCamera(Camera camera) {
        // Passing the camera already set is a no-op, so a running preview is not restarted.
        if (mCamera == camera) {
            return;
        }
        // The previous camera's preview is stopped before the reference is replaced.
        stopCameraPreview();
        mCamera = camera;
        // If the surface is not ready yet, surfaceCreated starts the preview later.
        if (mCamera != null && mHolder.getSurface() != null && mHolder.getSurface().isValid()) {
            startCameraPreview();
        }
    }

    private void startCameraPreview() {
        if (mCamera == null) {
            return;
        }
        try {
            // Rotates the preview output 90 degrees clockwise, matching a portrait screen.
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-picture focus is applied only when the camera lists it; other cameras
            // keep their current focus mode.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** 停止预览（相机仍由调用方释放） */
    public void stopCameraPreview() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.stopPreview();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startCameraPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A size or format change stops and restarts the preview on the same holder.
        if (holder.getSurface() == null) {
            return;
        }
        stopCameraPreview();
        startCameraPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopCameraPreview();
    }
}
