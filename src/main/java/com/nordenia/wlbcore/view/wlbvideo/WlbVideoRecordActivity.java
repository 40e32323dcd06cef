/*
 * Records up to a caller-set number of MP4 clips from the back camera and returns their paths and
 * names to the calling activity. The camera is opened only after the permission dispatcher
 * confirms camera and microphone access in onStart. It is released in onStop, onDestroy and
 * surfaceDestroyed, so each return to the foreground reopens it. A recording runs through
 * prepareMediaRecorder, startRecording and stopRecording, which share the camera, the recorder,
 * isRecording and currentVideoPath; the camera is unlocked for the recorder and locked again
 * afterwards. Finished clips accumulate in saveVideoPaths and saveVideoNames until Done sends them
 * back as the activity result.
 */
package com.nordenia.wlbcore.view.wlbvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.imagetool.ImageTools;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class WlbVideoRecordActivity extends ActivitySupportParent implements SurfaceHolder.Callback, View.OnClickListener {

    /**
     * Extra keys for the two limits passed in and the two results passed back;
     * INTENT_SAVE_VIDEO_NAMES carries one comma-joined string, not a list.
     */
    public static final String INTENT_MAX_VIDEO_NUM = "maxVideoNum";
    public static final String INTENT_MAX_DURATION = "maxDuration";
    public static final String INTENT_SAVE_VIDEO_PATHS = "saveVideoPaths";
    public static final String INTENT_SAVE_VIDEO_NAMES = "saveVideoNames";
    /**
     * Defaults used when the extras are absent: one clip of at most 60 seconds.
     */
    public static final int DEFAULT_MAX_VIDEO_NUM = 1;
    public static final int DEFAULT_MAX_DURATION = 60;

    private FrameLayout mCameraPreview;
    private SurfaceView mSurfaceView;
    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private SurfaceHolder mSurfaceHolder;
    private Button btnCancel, btnRecord, btnDone;
    private TextView tvStatus;
    private Chronometer chronometer;

    /**
     * True only between a successful MediaRecorder.start and the matching stopRecording; it guards
     * stopRecording and selects which state updateUI shows.
     */
    private boolean isRecording = false;
    private int maxVideoNum;
    private int maxDuration;
    /**
     * Output file of the clip being recorded; set to null when stopping fails, so the broken clip
     * is not added to the saved lists.
     */
    private String currentVideoPath;
    /**
     * Paths of finished clips in recording order; its size is compared with maxVideoNum to block
     * further recordings.
     */
    private ArrayList<String> saveVideoPaths = new ArrayList<>();
    /**
     * File names of finished clips, each followed by a comma, e.g. "a.mp4,b.mp4,"; the trailing
     * comma is cut off when Done builds the result.
     */
    private StringBuilder saveVideoNames = new StringBuilder();

    public static void startVideoRecord(Context context) {
        startVideoRecord(context, DEFAULT_MAX_VIDEO_NUM, DEFAULT_MAX_DURATION);
    }

    /**
     * The context must be an Activity because of the unchecked cast below; the result arrives in
     * that activity's onActivityResult under ConstResult.TO_DEFINE_VIDEO_RECORD.
     */
    public static void startVideoRecord(Context context, int maxVideoNum, int maxDuration) {
        Intent intent = new Intent(context, WlbVideoRecordActivity.class);
        intent.putExtra(INTENT_MAX_VIDEO_NUM, maxVideoNum);
        intent.putExtra(INTENT_MAX_DURATION, maxDuration);
        ((Activity) context).startActivityForResult(intent, ConstResult.TO_DEFINE_VIDEO_RECORD);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlb_video_record);
        getActionBar().hide();
        getIntentData();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on creation, because onStop releases the camera;
        // initCamera is reached only once camera and audio permissions are held.
        WlbVideoRecordActivityPermissionsDispatcher.initCameraWithPermissionCheck(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping before releasing saves the clip recorded so far and keeps the recorder from
        // running on a camera that has been released.
        stopRecordingIfNeeded();
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopRecordingIfNeeded();
        releaseCamera();
    }

    private void getIntentData() {
        maxVideoNum = getIntent().getIntExtra(INTENT_MAX_VIDEO_NUM, DEFAULT_MAX_VIDEO_NUM);
        maxDuration = getIntent().getIntExtra(INTENT_MAX_DURATION, DEFAULT_MAX_DURATION);
    }

    private void initView() {
        mCameraPreview = (FrameLayout) findViewById(R.id.video_camera_preview);
        btnCancel = (Button) findViewById(R.id.btn_video_cancel);
        btnRecord = (Button) findViewById(R.id.btn_video_record);
        btnDone = (Button) findViewById(R.id.btn_video_done);
        tvStatus = (TextView) findViewById(R.id.tv_video_status);
        chronometer = (Chronometer) findViewById(R.id.chronometer);

        mSurfaceView = new SurfaceView(this);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(this);
        mCameraPreview.addView(mSurfaceView);

        btnCancel.setOnClickListener(this);
        btnRecord.setOnClickListener(this);
        btnDone.setOnClickListener(this);

        updateUI();
    }

    public void initCamera() {
        openCamera();
    }

    /**
     * Returns early if a camera is already held, so repeated onStart calls never open it twice.
     * Any failure while opening or configuring shows a message and closes the activity.
     */
    private void openCamera() {
        if (mCamera != null) return;
        try {
            mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            mCamera.setParameters(parameters);
            // Rotates the preview 90 degrees for portrait display; setOrientationHint(90) does the
            // same for the recorded file.
            mCamera.setDisplayOrientation(90);
            if (mSurfaceHolder != null) {
                mCamera.setPreviewDisplay(mSurfaceHolder);
                mCamera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
            WLBToast.showToast(mContext, "打开摄像头失败");
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera is still null here while permission is pending; openCamera then attaches the
        // holder itself once it opens.
        if (mCamera != null) {
            try {
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Losing the surface ends any recording and frees the camera, since neither preview nor
        // recorder can continue without it.
        stopRecordingIfNeeded();
        releaseCamera();
    }

    /**
     * Returns true only when the recorder is prepared; on false the camera has been locked again
     * and is previewing. Sources and camera are set before setProfile, and the output file and
     * limits before prepare, as MediaRecorder requires.
     */
    private boolean prepareMediaRecorder() {
        if (mCamera == null) return false;

        // Unlocking hands the camera to the recorder; the failure and stop paths call lock again
        // before the activity uses it.
        mCamera.unlock();
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setCamera(mCamera);
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        mMediaRecorder.setOrientationHint(90);

        // 优先 720P，其次高质量，最后低质量
        CamcorderProfile profile;
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)) {
            profile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
        } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_HIGH)) {
            profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        } else {
            profile = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
        }

        // Caps the profile at 2 Mbps and 30 fps without raising lower values: a profile of
        // 12,000,000 bps at 30 fps records at 2,000,000 bps and 30 fps, while one at 15 fps stays
        // at 15.
        int bitRate = 2000000, frameRate = 30;
        bitRate = Math.min(profile.videoBitRate, bitRate);
        frameRate = Math.min(profile.videoFrameRate, frameRate);

        profile.videoBitRate = bitRate;
        profile.videoFrameRate = frameRate;
        mMediaRecorder.setProfile(profile);

        currentVideoPath = buildVideoFilePath();
        mMediaRecorder.setOutputFile(currentVideoPath);
        // The limit is in milliseconds: the default 60 seconds becomes 60000.
        mMediaRecorder.setMaxDuration(maxDuration * 1000);
        mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());

        mMediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                // Reaching the limit stops and saves the clip exactly as pressing stop does.
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopRecording();
                    WLBToast.showToast(mContext, "已达到最大录像时长");
                }
            }
        });

        try {
            mMediaRecorder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            releaseMediaRecorder();
            mCamera.lock();
            mCamera.startPreview();
            return false;
        }
        return true;
    }

    /**
     * Refuses to start once maxVideoNum clips are saved. If start throws, the recorder is
     * released, the camera is relocked and previewing, and isRecording stays false.
     */
    private void startRecording() {
        if (saveVideoPaths.size() >= maxVideoNum) {
            WLBToast.showToast(mContext, "最多只能录制" + maxVideoNum + "个视频");
            return;
        }
        if (!prepareMediaRecorder()) {
            WLBToast.showToast(mContext, "录像初始化失败");
            return;
        }
        try {
            mMediaRecorder.start();
            isRecording = true;
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            updateUI();
        } catch (Exception e) {
            e.printStackTrace();
            releaseMediaRecorder();
            if (mCamera != null) {
                mCamera.lock();
                mCamera.startPreview();
            }
            WLBToast.showToast(mContext, "录像启动失败");
        }
    }

    /**
     * If stop throws, the clip is treated as unusable: its file is deleted and the path cleared so
     * it is not listed. The finally block releases the recorder, relocks the camera and restarts
     * preview in both cases.
     */
    private void stopRecording() {
        if (!isRecording) return;
        try {
            mMediaRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
            // 停止失败，删除文件
            new File(currentVideoPath).delete();
            currentVideoPath = null;
        } finally {
            releaseMediaRecorder();
            isRecording = false;
            chronometer.stop();
            if (mCamera != null) {
                mCamera.lock();
                mCamera.startPreview();
            }
        }
        if (currentVideoPath != null) {
            saveVideoPaths.add(currentVideoPath);
            String fileName = new File(currentVideoPath).getName();
            saveVideoNames.append(fileName).append(",");
        }
        updateUI();
    }

    private void stopRecordingIfNeeded() {
        if (isRecording) {
            stopRecording();
        }
    }

    /**
     * Builds dir + yyyyMMdd + "-" + the first 14 uppercase hex characters of a random UUID +
     * ".mp4"; a UUID without dashes has 32 characters, so the cut always applies.
     */
    private String buildVideoFilePath() {
        String dir = ImageTools.getPhotoPathWithDicName(this, ConstValue.SAVE_PHOTO_DIC_NAME);
        String dateStr = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String uuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        if (uuid.length() > 14) uuid = uuid.substring(0, 14);
        return dir + dateStr + "-" + uuid + ".mp4";
    }

    /**
     * Nulling the field lets prepareMediaRecorder build a fresh recorder for the next clip.
     */
    private void releaseMediaRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * Nulling the field lets openCamera open the camera again on the next onStart.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * While idle the status shows saved/max, e.g. 1/3, and Done is enabled only if a clip is
     * saved; during recording Done is disabled so a half-written clip cannot be returned.
     */
    private void updateUI() {
        if (isRecording) {
            btnRecord.setText("停止录像");
            tvStatus.setText("录像中...");
            btnDone.setEnabled(false);
        } else {
            btnRecord.setText("开始录像");
            tvStatus.setText(saveVideoPaths.size() + "/" + maxVideoNum);
            btnDone.setEnabled(!saveVideoPaths.isEmpty());
            chronometer.setBase(SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WlbVideoRecordActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher when permission is refused; the screen cannot work without it, so
     * it closes.
     */
    void showDenied() {
        WLBToast.showToast(mContext, "需要摄像头和麦克风权限才能录像");
        finish();
    }

    /**
     * Called when the user refused and the system will no longer show the permission prompt.
     */
    void showNeverAsk() {
        WLBToast.showToast(mContext, "需要摄像头和麦克风权限才能录像");
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_video_cancel) {
            if (isRecording) {
                // Confirming stops the current clip, which appends it to saveVideoPaths, then
                // removes that last entry and deletes its file; the activity then closes without
                // setting a result.
                NormalDialog.initTwoBtnDiaog(this, "提示",
                        "录像进行中，确定放弃当前录像并退出？",
                        new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog dialog, View view) {
                                stopRecordingIfNeeded();
                                if (!saveVideoPaths.isEmpty()) {
                                    String lastPath = saveVideoPaths.remove(saveVideoPaths.size() - 1);
                                    new File(lastPath).delete();
                                }
                                finish();
                                dialog.dismiss();
                            }
                        },
                        new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog dialog, View view) {
                                dialog.dismiss();
                            }
                        }).show();
            } else {
                finish();
            }
        } else if (id == R.id.btn_video_record) {
            if (isRecording) {
                stopRecording();
            } else {
                startRecording();
            }
        } else if (id == R.id.btn_video_done) {
            if (saveVideoPaths.isEmpty()) return;
            Intent result = new Intent();
            result.putExtra(INTENT_SAVE_VIDEO_PATHS, saveVideoPaths);
            // A length above 1 means at least one name plus its comma; the substring drops the
            // trailing comma, turning "a.mp4,b.mp4," into "a.mp4,b.mp4".
            if (saveVideoNames.length() > 1) {
                result.putExtra(INTENT_SAVE_VIDEO_NAMES,
                        saveVideoNames.toString().substring(0, saveVideoNames.length() - 1));
            }
            setResult(RESULT_OK, result);
            finish();
        }
    }
}
