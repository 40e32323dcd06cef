package com.nordenia.voiceandroid.baiduapp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;

import com.nordenia.voiceandroid.R;
import com.nordenia.voiceandroid.core.recog.IStatus;
import com.nordenia.voiceandroid.core.recog.MyRecognizer;
import com.nordenia.voiceandroid.core.recog.listener.MessageStatusRecogListener;
import com.zalderex.speechsynthesis.params.CommonRecogParams;
import com.zalderex.speechsynthesis.params.OfflineRecogParams;
import com.zalderex.speechsynthesis.params.OnlineRecogParams;

import java.util.Map;

/**
 * Base of the voice screens: shows activity_voice_main, owns the recognizer and follows its status
 * through handler. The microphone button (btn) starts recognition when idle, stops it while the
 * user speaks and cancels it while the engine is getting ready.
 */
public abstract class ActivityAbstractRecog extends Activity implements IStatus {

    protected MyRecognizer myRecognizer;
    /**
     * Receives the status messages of MessageStatusRecogListener on the main thread.
     */
    protected Handler handler;
    /**
     * True while another screen (the recognition dialog) uses the recognizer.
     */
    protected boolean running = false;
    protected int status = STATUS_NONE;
    /**
     * Raw text resource describing this screen's recognition.
     */
    protected final int textId;
    protected final boolean enableOffline;
    protected final CommonRecogParams apiParams = new OnlineRecogParams();

    public ActivityAbstractRecog(int textId, boolean enableOffline) {
        this.textId = textId;
        this.enableOffline = enableOffline;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_main);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handleMsg(msg);
            }
        };
        apiParams.initSamplePath(this);
        myRecognizer = new MyRecognizer(this, new MessageStatusRecogListener(handler));
        if (enableOffline) {
            myRecognizer.loadOfflineEngine(OfflineRecogParams.fetchOfflineParams());
        }
        View btn = findViewById(R.id.btn);
        if (btn != null) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (status) {
                        case STATUS_NONE:
                        case STATUS_FINISHED:
                        case STATUS_LONG_SPEECH_FINISHED:
                        case STATUS_STOPPED:
                            start();
                            status = STATUS_WAITING_READY;
                            break;
                        case STATUS_WAITING_READY:
                            cancel();
                            status = STATUS_STOPPED;
                            break;
                        default:
                            stop();
                            status = STATUS_STOPPED;
                            break;
                    }
                }
            });
        }
    }

    /**
     * Keeps the status the message carries.
     */
    protected void handleMsg(Message msg) {
        status = msg.what;
    }

    protected Map<String, Object> fetchParams() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        return apiParams.fetch(sp);
    }

    protected void start() {
        myRecognizer.start(fetchParams());
    }

    protected void stop() {
        myRecognizer.stop();
    }

    protected void cancel() {
        myRecognizer.cancel();
    }
}
