/*
 * Drives a cloud speech recognizer (NativeNui) from the device microphone and forwards its events
 * to a ChainRecogListener. start() initializes the engine with generated JSON parameters, then
 * posts a push-to-talk dialog onto a background HandlerThread. The engine pulls PCM audio through
 * onNuiNeedAudioData and reports partial and final text through onNuiEventCallback. A static flag
 * lets only one instance set up the thread until release() clears it. setEventListener must be
 * called before results arrive, since the callbacks write to eventListener without checks. The
 * first partial result arms a 3-second timer that stops the dialog.
 */
package com.nordenia.voiceandroid.core.recog;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;
import com.baidu.speech.EventListener;
import com.nordenia.voiceandroid.alibaba.Auth;
import com.nordenia.voiceandroid.alibaba.Utils;
import com.nordenia.voiceandroid.core.recog.listener.ChainRecogListener;
import com.zalderex.speechsynthesis.recog.listener.IRecogListener;
import com.zalderex.speechsynthesis.recog.listener.RecogEventAdapter;
import com.nordenia.voiceandroid.core.util.MyLogger;

import java.util.Map;

public class MyRecognizer implements INativeNuiCallback {
    private static final String TAG = "MyRecognizer";
    /**
     * Frame size in bytes. The recorder buffer is four frames: 640 * 4 = 2560 bytes, which is 80
     * ms of 16 kHz mono 16-bit audio (32000 bytes per second).
     */
    static final int WAVE_FRAM_SIZE = 640;
    public static final int SAMPLE_RATE = 16000;
    /**
     * Static, so it is shared by all instances. The first constructor sets it and release() clears
     * it; start, stop and cancel return early while it is false.
     */
    private static volatile boolean isInited = false;
    private static boolean isOfflineEngineLoaded = false;
    private AudioRecord mAudioRecorder;
    private HandlerThread mHanderThread;
    private Handler mHandler;
    NativeNui nui_instance = new NativeNui();
    private String[] permissions = {"android.permission.RECORD_AUDIO"};
    private Context mContext;
    private boolean mInit = false;
    /**
     * Bound to the looper of the thread that runs the constructor. It carries only the judgetime
     * timer, whose pending callbacks start() and release() drop.
     */
    private Handler handler = new Handler();

    private ChainRecogListener eventListener;
    /**
     * True while the timer is armed, so further partial results queue no extra timers.
     */
    private boolean isJudgetimeCalled = false;

    /**
     * 初始化，启动识别所用的处理线程
     *
     * @param context
     * @param listener
     */
    public MyRecognizer(Context context, EventListener listener) {
        mContext = context;
        // Returning here leaves mHandler null, so start() on this second instance does nothing.
        if (isInited) {
            MyLogger.error(TAG, "还未调用release()，请勿新建一个新类");
            return;
        }
        isInited = true;
        mHanderThread = new HandlerThread("process_thread");
        mHanderThread.start();
        mHandler = new Handler(mHanderThread.getLooper());
    }

    public MyRecognizer(Context context, IRecogListener listener) {
        this(context, new RecogEventAdapter(listener));
    }


    /**
     * Runs on every start(), so each session gets a fresh AudioRecord. If copying the assets
     * fails, it releases the recorder and returns before initialize, leaving mInit unchanged.
     */
    private void doInit() {
        String workSpace = CommonUtils.getModelPath(mContext);
        Log.i(TAG, "use workspace " + workSpace);

        Utils.createDir(workSpace);
        mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, WAVE_FRAM_SIZE * 4);

        boolean ret = CommonUtils.copyAssetsData(mContext);
        if (ret) {
            Log.i(TAG, "copy assets data done");
        } else {
            Log.i(TAG, "copy assets failed");
            mAudioRecorder.release();
            return;
        }

        String debug_path = workSpace;
        // Passes this object as the engine callback. Only a result of 0 sets mInit, which gates
        // cancelButton.
        int result = nui_instance.initialize(this, genInitParams(workSpace, debug_path), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        Log.i(TAG, "result = " + result);
        if (result == 0) {
            mInit = true;
        } else {
            Utils.getMsgWithErrorCode(result, "init");
        }

        // Runs whether or not initialize succeeded.
        nui_instance.setParams(genParams());
    }

    /**
     * Nests nls_config, which asks for intermediate results, inside the dialog parameters with
     * service_type 0. On a JSONException it returns an empty string.
     */
    private String genParams() {
        String params = "";
        try {
            JSONObject nls_config = new JSONObject();
            nls_config.put("enable_intermediate_result", true);

            JSONObject dialog_param = new JSONObject();
            dialog_param.put("nls_config", nls_config);
            dialog_param.put("service_type", 0);

            params = dialog_param.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Starts from the ticket object returned by Auth.getAliYunTicket and adds the workspace,
     * device id, gateway, debug path, sample rate and format. If a put throws, it returns an empty
     * string.
     */
    private String genInitParams(String workpath, String debugpath) {
        String str = "";
        try {
            JSONObject object = Auth.getAliYunTicket();

            object.put("workspace", workpath);

            object.put("device_id", Utils.getDeviceId());

            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");

            object.put("debug_path", debugpath);
            // Written as a string, but it must match SAMPLE_RATE used by the AudioRecord.
            object.put("sample_rate","16000");

            object.put("format", "opus");

            object.put("service_mode", "4");
            str = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "InsideUserContext:" + str);

        return str;
    }

    /**
     * Posted to the worker thread so that the engine call runs off the caller's thread. In
     * TYPE_P2T mode the dialog lasts until stopDialog is called.
     */
    private void startDialog() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Constants.VadMode vad_mode = Constants.VadMode.TYPE_P2T;
                int result = nui_instance.startDialog(vad_mode, genDialogParams());

                Log.i(TAG, "start done with " + result);
                if (result != 0) {
                    Utils.getMsgWithErrorCode(result, "start");
                }
            }
        });
    }

    /**
     * Always produces an empty JSON object.
     */
    private String genDialogParams() {
        String params = "";
        try {
            JSONObject dialog_param = new JSONObject();

            params = dialog_param.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "dialog params: " + params);

        return params;
    }

    /**
     * Returns mInit: true only after initialize returned 0.
     */
    private boolean checkNotInitToast() {
        if (!mInit) {
            return false;
        }
        return true;
    }

    /**
     * 离线命令词功能需要做一些初始化操作，此处加载命令词功能。
     */
    public void loadOfflineEngine(Map<String, Object> params) {
        MyLogger.info("MyRecognizer.Debug", "离线命令词初始化参数（反馈请带上此行日志）:" + new org.json.JSONObject(params).toString());
        isOfflineEngineLoaded = true;
    }

    public void start(Map<String, Object> params) {
        if (!isInited || mHandler == null) {
            return;
        }
        // Clears a timer left from an earlier session so that it cannot stop the new dialog.
        handler.removeCallbacksAndMessages(null);
        isJudgetimeCalled = false;
        MyLogger.info("MyRecognizer.Debug", "识别参数（反馈请带上此行日志）" + new org.json.JSONObject(params).toString());
        doInit();
        startDialog();
    }

    /**
     * The posted release runs after any stopDialog that cancelButton posted, because both go
     * through the same looper. When there is no worker thread, it releases at once on the calling
     * thread.
     */
    public void stop() {
        MyLogger.info(TAG, "停止录音");
        if (!isInited) {
            return;
        }
        cancelButton();
        if (mHandler == null) {
            nui_instance.release();
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                nui_instance.release();
            }
        });
    }

    /**
     * Does nothing unless initialize succeeded.
     */
    private void cancelButton() {
        if (!checkNotInitToast()) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                long result = nui_instance.stopDialog();
                Log.i(TAG, "cancel dialog " + result + " end");

            }
        });
    }


    public void cancel() {
        MyLogger.info(TAG, "取消识别");
        if (!isInited) {
            return;
        }
        cancelButton();
    }

    /**
     * Clears the static isInited so that a new instance can build its thread. quitSafely still
     * runs messages that are already due before the thread ends.
     */
    public void release() {
        cancel();
        if (isOfflineEngineLoaded) {
            // 如果之前调用过loadOfflineEngine，release中会重置状态。
            isOfflineEngineLoaded = false;
        }
        isInited = false;
        nui_instance.release();
        handler.removeCallbacksAndMessages(null);
        if (mHanderThread != null) {
            mHanderThread.quitSafely();
        }
    }

    /**
     * The cast means any listener that is not a ChainRecogListener throws ClassCastException.
     */
    public void setEventListener(IRecogListener listener) {
        if (!isInited) {
            throw new RuntimeException("release() was called");
        }
        this.eventListener = (ChainRecogListener) listener;
    }

    @Override
    public void onNuiEventCallback(Constants.NuiEvent event, final int resultCode, final int arg2, KwsResult kwsResult, AsrResult asrResult) {
        Log.e("kz---aaaa", "event=" + event);

        if (event == Constants.NuiEvent.EVENT_ASR_RESULT) {
            String result;
            Log.e("kz---aaaa_ASR_RESULT", "event=" + asrResult.asrResult);
            try {
                org.json.JSONObject object = new org.json.JSONObject(asrResult.asrResult);
                org.json.JSONObject payload = object.getJSONObject("payload");
                result = payload.getString("result");
            } catch (org.json.JSONException e) {
                e.printStackTrace();
                result = "";
            }
            String[] resultArray = {result};
            eventListener.onAsrFinalResult(resultArray, null);
            eventListener.onAsrEnd();
            eventListener.onAsrFinish(null);
            eventListener.onAsrExit();
        } else if (event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
            String result;
            Log.e("kz---aaaa_PARTIAL", "event=" + asrResult.asrResult);
            // Armed before parsing, so even an unparsable partial result starts the timer.
            judgetime();
            try {
                org.json.JSONObject object = new org.json.JSONObject(asrResult.asrResult);
                org.json.JSONObject payload = object.getJSONObject("payload");
                result = payload.getString("result");
            } catch (org.json.JSONException e) {
                e.printStackTrace();
                result = "";
            }
            String[] resultArray = {result};
            eventListener.onAsrPartialResult(resultArray, null);


        } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
            // The engine's resultCode is not forwarded, and both error codes are fixed at -1.
            int errType = -1;
            int errSubType = -1;
            eventListener.onAsrFinishError(errType, errSubType, "有错误", null);
        }


    }


    @Override
    public void onNuiVprEventCallback(Constants.NuiVprEvent event) {

    }

    /**
     * The engine pulls audio here. It returns -1 once the recorder is no longer initialized, for
     * example after STATE_CLOSE released it, and otherwise the value from AudioRecord.read.
     */
    @Override
    public int onNuiNeedAudioData(byte[] buffer, int len) {
        if (mAudioRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "audio recorder not init");
            return -1;
        }
        return mAudioRecorder.read(buffer, 0, len);
    }

    @Override
    public void onNuiAudioStateChanged(Constants.AudioState state) {
        Log.i(TAG, "onNuiAudioStateChanged");
        // Recording starts only when the engine opens audio, and only then are onAsrReady and
        // onAsrBegin sent.
        if (state == Constants.AudioState.STATE_OPEN) {
            Log.i(TAG, "audio recorder start");
            mAudioRecorder.startRecording();
            eventListener.onAsrReady();
            eventListener.onAsrBegin();
            Log.i(TAG, "audio recorder start done");
        } else if (state == Constants.AudioState.STATE_CLOSE) {
            Log.i(TAG, "audio recorder close");
            // After this the recorder is unusable; the next start() builds a new one in doInit.
            mAudioRecorder.release();
        } else if (state == Constants.AudioState.STATE_PAUSE) {
            Log.i(TAG, "audio recorder pause");
            mAudioRecorder.stop();
        }
    }

    @Override
    public void onNuiAudioRMSChanged(float val) {
        Log.e("kz----", "kz vol onNuiAudioRMSChanged" + val);
        // The cast binds before the division, so val 37.8 gives (int) 37.8 = 37, then 37 / 2 = 18
        // as an integer. Both arguments receive the same value.
        eventListener.onAsrVolume((int) val / 2, (int) val / 2);
    }

    /**
     * Later partial results do not push the timer back. If partial results arrive at 0 s, 1 s and
     * 2.5 s, the dialog still stops at 3 s.
     */
    public void judgetime() {
        if (!isJudgetimeCalled) {
            isJudgetimeCalled = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isJudgetimeCalled) {
                        asrfinish();
                    }
                    isJudgetimeCalled = false;
                }
            }, 3000);//单位毫秒
        }
    }

    /**
     * Runs on the constructing thread through handler, not on the worker thread.
     */
    private void asrfinish() {
        Log.e("kzend", "");
        nui_instance.stopDialog();
    }
}
