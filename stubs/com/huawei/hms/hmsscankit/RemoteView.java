/*
 * Stand-in for HMS Scan Kit's RemoteView: the camera scanning view. There is no camera here; what
 * the camera sees is the picture given to setCameraFrame. When the view starts it reads that
 * picture (ScanUtil.decodeWithBitmap) and reports the codes found to the result callback on the
 * main thread. The torch is a flag switched by switchLight; with no light sensor, the torch
 * button is never asked for.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class RemoteView extends FrameLayout {

    private static Bitmap sCameraFrame;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Rect mBoundingBox;
    private final int[] mFormats;
    private OnResultCallback mResultCallback;
    private OnLightVisibleCallBack mLightVisibleCallBack;
    private boolean mLightOn;
    private boolean mStarted;

    private RemoteView(Activity activity, Rect boundingBox, int[] formats) {
        super(activity);
        mBoundingBox = boundingBox;
        mFormats = formats;
    }

    /**
     * The picture the (absent) camera shows to every scanning view; null for nothing.
     */
    public static void setCameraFrame(Bitmap frame) {
        sCameraFrame = frame;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
        mStarted = true;
        final Bitmap frame = sCameraFrame;
        if (frame == null) {
            return;
        }
        mHandler.post(() -> {
            if (!mStarted || mResultCallback == null) {
                return;
            }
            HmsScan[] result = ScanUtil.decodeWithBitmap(getContext(), frame,
                    new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(mFormats).create());
            if (result.length > 0) {
                mResultCallback.onResult(result);
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        mStarted = false;
    }

    public void onDestroy() {
        mStarted = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        mResultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        mLightVisibleCallBack = callback;
    }

    public boolean getLightStatus() {
        return mLightOn;
    }

    public void switchLight() {
        mLightOn = !mLightOn;
    }

    public static class Builder {

        private Activity mActivity;
        private Rect mBoundingBox;
        private int[] mFormats = {HmsScan.ALL_SCAN_TYPE};

        public Builder setContext(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            mBoundingBox = boundingBox;
            return this;
        }

        public Builder setFormat(int... formats) {
            mFormats = formats;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(mActivity, mBoundingBox, mFormats);
        }
    }
}
