/*
 * Process-wide text-to-speech player built on the NUI native engine. get creates a single
 * instance, whose constructor builds an audio player and initializes the engine with a JSON
 * ticket. say throttles calls, requests the record-audio permission, cancels any current speech
 * and starts a new synthesis task. The engine's data callback feeds PCM chunks to the player, and
 * its event callback starts, pauses or ends playback, which keeps the two in step. shutUp releases
 * both and clears the static singleton, so the next get builds a fresh one.
 */
package com.zalderex.speech;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.baidu.tts.client.SpeechError;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zalderex.alicompose.AudioPlayer;
import com.zalderex.alicompose.AudioPlayerCallback;
import com.zalderex.alicompose.Auth;
import com.zalderex.alicompose.Utils;

import java.util.List;

public class Speaker {
    private static Context mContext;
    private static NativeNui nui_tts_instance;
    /**
     * Set from the Initialize return code. say retries setup while this is false, and shutUp
     * resets it.
     */
    boolean initialized = false;
    private String debug_path;
    private final AudioPlayer mAudioTrack;
    /**
     * Synthesized bytes reach the audio player only while this is "pcm".
     */
    private String mEncodeType = "pcm";
    private String mFontName = "aiqi";
    private long mLastCallTime = 0;
    /**
     * Minimum gap in milliseconds between accepted say(String) calls.
     */
    private static final long MIN_INTERVAL = 500;
    /**
     * Double-checked creation: only the first call's context builds the engine. Every call
     * replaces the static mContext that say(String) uses for permission requests.
     */
    public static synchronized Speaker get(Context context) {
        if (SPEAKER == null) {
            synchronized (Speaker.class) {
                if (SPEAKER == null) {
                    SPEAKER = new Speaker(context);
                }
            }
        }
        mContext = context;
        return SPEAKER;
    }
    private static Speaker SPEAKER;
    private Speaker(Context context) {
        mAudioTrack = new AudioPlayer(new AudioPlayerCallback() {
            @Override
            public void playStart() {
            }
            @Override
            public void playSoundLevel(int level) {
            }
            @Override
            public void playOver() {
            }
        });
        init(context);
    }

    private boolean reOpenASR = true;

    /**
     * Lazily creates the shared engine in TTS mode. Initialize and say both fetch it here, so it
     * is rebuilt after shutUp has nulled it.
     */
    public static synchronized NativeNui getNuiTtsInstane() {
        if (nui_tts_instance == null) {
            synchronized (NativeNui.class) {
                if (nui_tts_instance == null) {
                    nui_tts_instance = new NativeNui(Constants.ModeType.MODE_TTS);
                }
            }
        }
        return nui_tts_instance;
    }

    /**
     * Each instance gets its own timestamped folder under the external cache as the engine
     * workspace. A return code of zero marks the engine ready.
     */
    private void init(Context context) {
        //初始化
        debug_path = context.getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
        Utils.createDir(debug_path);
        int ret = Initialize(debug_path);
        if (ret == 0) {
            initialized = true;
        } else {
            initialized = false;
        }
    }

    private int Initialize(String debug_path) {
        nui_tts_instance = getNuiTtsInstane();
        // Event callback: START and RESUME play, PAUSE pauses, and END, CANCEL and ERROR tell the
        // player that no more data will be sent. Exceptions are swallowed so they never escape
        // into the engine.
        int ret = nui_tts_instance.tts_initialize(new INativeTtsCallback() {
            @Override
            public void onTtsEventCallback(INativeTtsCallback.TtsEvent event, String task_id, int ret_code) {
                try {
                    if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_START) {
                        mAudioTrack.play();
                    } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_END || event == INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL || event == INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR) {
                        mAudioTrack.isFinishSend(true);
                    } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE) {
                        mAudioTrack.pause();
                    } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME) {
                        mAudioTrack.play();
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onTtsDataCallback(String info, int info_len, byte[] data) {
                try {
                    if (info.length() > 0) {
                    }
                    // Chunks arrive while synthesis is in progress and are handed to the player as
                    // they come.
                    if (data.length > 0 && mEncodeType.equals("pcm")) {
                        mAudioTrack.setAudioData(data);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onTtsVolCallback(int vol) {

            }
        }, genTicket(debug_path), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        // The engine and the player are both set to 16000 Hz so that playback speed matches the
        // synthesized audio.
        nui_tts_instance.setparamTts("font_name", mFontName);
        nui_tts_instance.setparamTts("sample_rate", "16000");
        int sample_rate = 16000;
        mAudioTrack.setSampleRate(sample_rate);
        nui_tts_instance.setparamTts("enable_subtitle", "1");
        return ret;
    }

    /**
     * Builds the init ticket from the auth helper's JSON, adding the device, service address,
     * workspace and mode fields. On a JSON failure it returns an empty string.
     */
    private String genTicket(String debug_path) {
        String token = "";
        try {
            JSONObject object = Auth.getTicket(Auth.GetTicketMethod.GET_ACCESS_FROM_SERVER_FOR_MIXED_FEATURES);
            object.containsKey("token");
            String device_id = "empty_device_id";
            object.put("device_id", device_id);
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            object.put("workspace", debug_path);
            object.put("mode_type", "2");
            token = object.toString();
        } catch (JSONException ignored) {
        }
        return token;
    }

    public Speaker setReOpenASR(boolean reOpenASR) {
        this.reOpenASR = reOpenASR;
        return this;
    }


    /**
     * Accepts at most one call per 500 ms. With the last accepted call at 1000 and now at 1300,
     * the gap of 300 is dropped. At 1600 the gap of 600 passes and 1600 becomes the new reference.
     * Returns silently once shutUp has cleared the context.
     */
    public void say(final String msg) {
        if (mContext == null) {
            return;
        }
        long now = System.currentTimeMillis();
        long newInterval = now - mLastCallTime;
        // A negative gap means the clock moved backwards. The reference is reset to now, and this
        // call is still dropped because the gap is below 500.
        if (newInterval < 0) {
            mLastCallTime = now;
        }
        if (newInterval < MIN_INTERVAL) {
            return;
        }
        mLastCallTime = now;

        // Speech starts only in the grant callback; a denial drops the message.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        say(msg, true);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }

    /**
     * With interrupt true, the current task and playback stop before the empty-text check, so an
     * empty message only silences the speaker. Any exception is swallowed.
     */
    public void say(String msg, boolean interrupt) {
        try {
            if (interrupt) {
                stop();
            }
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            if (!initialized) {
                // Setup is retried lazily whenever the flag is false.
                initialized = Initialize(debug_path) == 0;
            }
            nui_tts_instance = getNuiTtsInstane();
            nui_tts_instance.setparamTts("tts_version", ""+"0");
            int ret = nui_tts_instance.startTts("1", "", msg);
        } catch (Exception e) {
        }
    }

    /**
     * Pauses both the engine and the player; resume restarts both in the same order.
     */
    public void pause() {
        if (nui_tts_instance != null) {
            nui_tts_instance.pauseTts();
        }
        if (mAudioTrack != null) {
            mAudioTrack.pause();
        }
    }

    public void resume() {
        if (nui_tts_instance != null) {
            nui_tts_instance.resumeTts();
        }
        if (mAudioTrack != null) {
            mAudioTrack.play();
        }
    }

    /**
     * say calls this before each new utterance. It cancels the engine task and stops playback,
     * ignoring any exception.
     */
    public void stop() {
        try {
            if (nui_tts_instance != null) {
                nui_tts_instance.cancelTts("");
            }
            if (mAudioTrack != null) {
                mAudioTrack.stop();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The engine, context and singleton are cleared only when an engine exists. Afterwards
     * say(String) returns early until get builds a new instance.
     */
    public void shutUp() {
        try {
            if (mAudioTrack != null) {
                mAudioTrack.stop();
                mAudioTrack.releaseAudioTrack();
            }
            if (nui_tts_instance != null) {
                nui_tts_instance.tts_release();
                initialized = false;
                nui_tts_instance = null;
                mContext = null;
                SPEAKER = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Speaker adapter(SpeakAdapter adapter) {
        return this;
    }

    public interface OnSpeakListener {
        void onSpeechStart(String utteranceId);
        void onSpeechProgressChanged(String utteranceId, int progress);
        void onSpeechFinish(String utteranceId, boolean isAutoOpenASR);
        void onError(String utteranceId, SpeechError error);
    }
}
