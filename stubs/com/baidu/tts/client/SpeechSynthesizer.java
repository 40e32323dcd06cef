/*
 * Stand-in for Baidu TTS's SpeechSynthesizer: there is no synthesis service here. speak()
 * reports, on the main thread, synthesis and speech start and finish without
 * producing audio; the other calls keep their settings. Calls return 0.
 */
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "speaker";
    public static final String PARAM_AUDIO_ENCODE = "audio_encode";
    public static final String PARAM_AUDIO_RATE = "audio_rate";
    public static final String AUDIO_ENCODE_PCM = "pcm";
    public static final String AUDIO_BITRATE_PCM = "pcm_bitrate";

    private static SpeechSynthesizer sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<>();
    private Context mContext;
    private SpeechSynthesizerListener mListener;
    private String mAppId;
    private String mApiKey;
    private String mSecretKey;
    private TtsMode mMode;
    private int mUtterance;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (sInstance == null) {
            sInstance = new SpeechSynthesizer();
        }
        return sInstance;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public int setApiKey(String apiKey, String secretKey) {
        mApiKey = apiKey;
        mSecretKey = secretKey;
        return 0;
    }

    public int setAppId(String appId) {
        mAppId = appId;
        return 0;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        mListener = listener;
    }

    public void auth(TtsMode mode) {
        mMode = mode;
    }

    public int setParam(String key, String value) {
        mParams.put(key, value);
        return 0;
    }

    public int initTts(TtsMode mode) {
        mMode = mode;
        return 0;
    }

    public int speak(String text) {
        final String utteranceId = String.valueOf(mUtterance++);
        final SpeechSynthesizerListener listener = mListener;
        if (listener != null) {
            mHandler.post(() -> {
                listener.onSynthesizeStart(utteranceId);
                listener.onSynthesizeFinish(utteranceId);
                listener.onSpeechStart(utteranceId);
                listener.onSpeechProgressChanged(utteranceId, text == null ? 0 : text.length());
                listener.onSpeechFinish(utteranceId);
            });
        }
        return 0;
    }

    public int pause() {
        return 0;
    }

    public int resume() {
        return 0;
    }

    public int stop() {
        return 0;
    }

    public int release() {
        mListener = null;
        sInstance = null;
        return 0;
    }
}
