/*
 * Stand-in for BGAQRCode's QRCodeView: the camera scanning view. There is no camera here; what the
 * camera sees is the picture given to setCameraFrame. While spotting, the view reads that picture
 * (processFrame) and reports the text found to the delegate on the main thread; spotting then
 * stops until startSpot is called again. The flashlight is a flag.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static Bitmap sCameraFrame;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ScanBoxView mScanBoxView;
    protected BarcodeType mBarcodeType = BarcodeType.ALL;
    protected Map<DecodeHintType, Object> mHintMap;
    private Delegate mDelegate;
    private boolean mCameraOn;
    private boolean mSpotting;
    private boolean mFlashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(View.GONE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The picture the (absent) camera shows to every scanning view; null for nothing.
     */
    public static void setCameraFrame(Bitmap frame) {
        sCameraFrame = frame;
    }

    /**
     * Reads the text of a code in the picture, or returns null when there is none.
     */
    protected abstract String processFrame(Bitmap frame);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hintMap) {
        mBarcodeType = barcodeType;
        mHintMap = hintMap;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        mCameraOn = true;
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        mCameraOn = false;
        mFlashlightOn = false;
    }

    public void startSpot() {
        if (!mCameraOn) {
            startCamera();
        }
        mSpotting = true;
        final Bitmap frame = sCameraFrame;
        if (frame == null) {
            return;
        }
        mHandler.post(() -> {
            if (!mSpotting) {
                return;
            }
            String result = processFrame(frame);
            if (result != null) {
                mSpotting = false;
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(result);
                }
            }
        });
    }

    public void stopSpot() {
        mSpotting = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        mScanBoxView.setVisibility(View.GONE);
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(View.VISIBLE);
    }

    public void openFlashlight() {
        mFlashlightOn = mCameraOn;
    }

    public void closeFlashlight() {
        mFlashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
