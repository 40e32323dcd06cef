/*
 * Process-wide speaker backed by the Baidu online synthesizer. get builds a single instance, whose
 * constructor configures credentials from string resources, the voice, PCM encoding and online
 * mode. say requests the record-audio permission, stops current speech and passes the text to the
 * synthesizer, which plays it itself. Playback events come back through a listener that forwards
 * them to the adapter set with adapter, and passes the reOpenASR flag on finish. shutUp releases
 * the synthesizer and clears the singleton.
 */
package com.zalderex.speech;

import android.Manifest;
import android.content.Context;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zalderex.R;

import java.util.List;

public class SpeakerBaidu {
    private static SpeakerBaidu SPEAKER;
    private SpeakAdapter mSpeakAdapter;
    private SpeechSynthesizer mSynthesizer;
    private static Context mContext;
    /**
     * Synthesis-stage callbacks are ignored, and only playback callbacks reach the adapter. Each
     * one is skipped while no adapter is set.
     */
    private SpeechSynthesizerListener mSynthesizerListener = new SpeechSynthesizerListener() {
        @Override
        public void onSynthesizeStart(String utteranceId) {
        }

        @Override
        public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress, int engineType) {
        }

        @Override
        public void onSynthesizeFinish(String utteranceId) {
        }

        @Override
        public void onSpeechStart(String utteranceId) {
            if (mSpeakAdapter != null) {
                mSpeakAdapter.onSpeechStart(utteranceId);
            }
        }

        @Override
        public void onSpeechProgressChanged(String utteranceId, int progress) {
            if (mSpeakAdapter != null) {
                mSpeakAdapter.onSpeechProgressChanged(utteranceId, progress);
            }
        }

        @Override
        public void onSpeechFinish(String utteranceId) {
            if (mSpeakAdapter != null) {
                // The flag is read when speech finishes, so a setReOpenASR call made during speech
                // still applies.
                mSpeakAdapter.onSpeechFinish(utteranceId, reOpenASR);
            }
        }

        @Override
        public void onError(String utteranceId, SpeechError error) {
            if (mSpeakAdapter != null) {
                mSpeakAdapter.onError(utteranceId, error);
            }
        }

    };

    private boolean reOpenASR = true;
    /**
     * Double-checked singleton. Each call replaces the static context used by say(String).
     */
    public static synchronized SpeakerBaidu get(Context context) {
        if (SPEAKER == null) {
            synchronized (SpeakerBaidu.class) {
                if (SPEAKER == null) {
                    SPEAKER = new SpeakerBaidu(context);
                }
            }
        }
        mContext = context;
        return SPEAKER;
    }

    private SpeakerBaidu(Context context) {
        init(context);
    }

    /**
     * The app id and key pair come from string resources. initTts runs last, after the listener,
     * auth and voice, encoding and rate parameters are set.
     */
    private void init(Context context) {
        mSynthesizer = SpeechSynthesizer.getInstance();
        mSynthesizer.setContext(context);
        mSynthesizer.setApiKey(context.getResources().getString(R.string.baidu_apikey), context.getResources().getString(R.string.baidu_secretkey));
        mSynthesizer.setSpeechSynthesizerListener(mSynthesizerListener);
        mSynthesizer.setAppId(context.getResources().getString(R.string.baidu_appid));
        mSynthesizer.auth(TtsMode.ONLINE);
        mSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");//普通女声：
        mSynthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_ENCODE, SpeechSynthesizer.AUDIO_ENCODE_PCM);
        mSynthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_RATE, SpeechSynthesizer.AUDIO_BITRATE_PCM);
        mSynthesizer.initTts(TtsMode.ONLINE);
    }

    public SpeakerBaidu setReOpenASR(boolean reOpenASR) {
        this.reOpenASR = reOpenASR;
        return this;
    }

    public SpeakerBaidu adapter(SpeakAdapter adapter) {
        this.mSpeakAdapter = adapter;
        return this;
    }

    /**
     * Unlike Speaker, there is no rate limit here. It returns once shutUp has cleared the context,
     * and otherwise speaks only after the permission is granted.
     */
    public void say(final String msg) {
        if (mContext == null) {
            return;
        }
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
     * With interrupt true, the current utterance stops before the new text is handed to the
     * synthesizer.
     */
    public void say(String msg, boolean interrupt) {
        if (interrupt) {
            stop();
        }
        mSynthesizer.speak(msg);
    }

    public void pause() {
        if (mSynthesizer != null) {
            mSynthesizer.pause();
        }
    }

    public void resume() {
        if (mSynthesizer != null) {
            mSynthesizer.resume();
        }
    }

    public void stop() {
        if (mSynthesizer != null) {
            mSynthesizer.stop();
        }
    }

    /**
     * Does nothing if already shut down. Otherwise it stops and releases the synthesizer, then
     * drops it along with the context and singleton, so the next get builds a new instance.
     */
    public void shutUp() {
        if (mSynthesizer != null) {
            stop();
            mSynthesizer.release();
            mSynthesizer = null;
            mContext = null;
            SPEAKER = null;
        }
    }

    /**
     * Same callbacks as Speaker.OnSpeakListener. SpeakAdapter implements that interface, not this
     * one.
     */
    public interface OnSpeakListener {

        void onSpeechStart(String utteranceId);
        void onSpeechProgressChanged(String utteranceId, int progress);
        void onSpeechFinish(String utteranceId, boolean isAutoOpenASR);
        void onError(String utteranceId, SpeechError error);
    }
}
