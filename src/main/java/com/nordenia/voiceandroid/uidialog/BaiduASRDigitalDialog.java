/*
 * Runs one recognition for a caller through a static DigitalDialogInput. onCreate adds the private
 * listener to the input's listener chain and starts the input's recognizer; the listener then
 * updates the tips text and collects the final texts. Recognizer events and taps both end in
 * finishWithResult, which runs on the main thread and lets only its first call set the result.
 * onDestroy takes the listener off the chain, so events after closing no longer reach this screen.
 */
package com.nordenia.voiceandroid.uidialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordenia.voiceandroid.R;
import com.zalderex.speechsynthesis.recog.RecogResult;
import com.zalderex.speechsynthesis.recog.listener.IRecogListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The listening dialog: starts the recognizer handed over by setInput, shows the text heard so far
 * and returns the final texts as the "results" string list with RESULT_OK. An error, or a tap on
 * the dialog before anything was heard, returns RESULT_CANCELED.
 */
public class BaiduASRDigitalDialog extends Activity {

    /**
     * Static, so it outlives the screen and is shared by every instance; each start uses whatever
     * setInput stored last.
     */
    private static DigitalDialogInput input;

    private TextView tipsView;
    /**
     * Holds only the latest final result: each new final result replaces the texts before it.
     */
    private final ArrayList<String> results = new ArrayList<>();
    /**
     * Touched only on the main thread inside finishWithResult; it makes the first result stick, so
     * with onAsrFinish followed by onAsrExit only the first counts.
     */
    private boolean finished = false;
    /**
     * Set from recognizer callbacks and read by the tap handler, hence volatile; it becomes true
     * on the first non-empty partial result.
     */
    private volatile boolean heard = false;

    private final IRecogListener listener = new IRecogListener() {
        @Override
        public void onAsrReady() {
            showTips("请说话");
        }

        @Override
        public void onAsrBegin() {
            showTips("正在聆听…");
        }

        @Override
        public void onAsrEnd() {
            showTips("正在识别…");
        }

        @Override
        public void onAsrPartialResult(String[] texts, RecogResult recogResult) {
            if (texts != null && texts.length > 0) {
                heard = true;
                showTips(texts[0]);
            }
        }

        @Override
        public void onAsrOnlineNluResult(String nluResult) {
        }

        @Override
        public void onAsrFinalResult(String[] texts, RecogResult recogResult) {
            results.clear();
            if (texts != null) {
                results.addAll(Arrays.asList(texts));
            }
        }

        @Override
        public void onAsrFinish(RecogResult recogResult) {
            // Finish and long-speech finish return OK even when results is empty; only exit checks
            // whether anything was recognized.
            finishWithResult(RESULT_OK);
        }

        @Override
        public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
            finishWithResult(RESULT_CANCELED);
        }

        @Override
        public void onAsrLongFinish() {
            finishWithResult(RESULT_OK);
        }

        @Override
        public void onAsrVolume(int volumePercent, int volume) {
        }

        @Override
        public void onAsrAudio(byte[] data, int offset, int length) {
        }

        @Override
        public void onAsrExit() {
            // An exit with no final texts counts as a cancel.
            finishWithResult(results.isEmpty() ? RESULT_CANCELED : RESULT_OK);
        }

        @Override
        public void onOfflineLoaded() {
        }

        @Override
        public void onOfflineUnLoaded() {
        }
    };

    /**
     * Must be called before the dialog is started.
     */
    public static void setInput(DigitalDialogInput digitalDialogInput) {
        input = digitalDialogInput;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bdspeech_digital_layout);
        FrameLayout tipsContainer = findViewById(R.id.tips_container);
        tipsView = new TextView(this);
        tipsContainer.addView(tipsView);
        findViewById(R.id.dialog_linear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap ends listening: what was heard is recognized, or nothing is returned.
                if (!heard && results.isEmpty()) {
                    input.getMyRecognizer().cancel();
                    finishWithResult(RESULT_CANCELED);
                } else {
                    // stop lets the engine finish recognizing what it heard; the result then comes
                    // through the listener, not from this tap.
                    input.getMyRecognizer().stop();
                }
            }
        });
        // Without input the screen closes with RESULT_CANCELED before any listener is added.
        if (input == null) {
            finishWithResult(RESULT_CANCELED);
            return;
        }
        // The listener joins the chain before start so that the first events reach it.
        input.getListener().addListener(listener);
        input.getMyRecognizer().start(input.getStartParams());
    }

    /**
     * Recognizer events may come on the engine's thread, so the text is set on the main thread.
     */
    private void showTips(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tipsView.setText(text);
            }
        });
    }

    private void finishWithResult(final int resultCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (finished) {
                    return;
                }
                finished = true;
                Intent intent = new Intent();
                if (resultCode == RESULT_OK) {
                    // The caller gets a copy, so later events can't change the returned list.
                    intent.putStringArrayListExtra("results", new ArrayList<>(results));
                }
                setResult(resultCode, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (input != null) {
            // Without this removal, the shared static input would keep calling a closed screen.
            input.getListener().removeListener(listener);
        }
        super.onDestroy();
    }
}
