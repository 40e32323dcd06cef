package com.nordenia.voiceandroid.uidialog;

import com.nordenia.voiceandroid.core.recog.MyRecognizer;
import com.nordenia.voiceandroid.core.recog.listener.ChainRecogListener;

import java.util.Map;

/**
 * What the recognition dialog needs from the screen that opens it: the recognizer, the listener
 * chain its events go through and the parameters to start it with.
 */
public class DigitalDialogInput {
    private final MyRecognizer myRecognizer;
    private final ChainRecogListener listener;
    private final Map<String, Object> startParams;

    public DigitalDialogInput(MyRecognizer myRecognizer, ChainRecogListener listener, Map<String, Object> startParams) {
        this.myRecognizer = myRecognizer;
        this.listener = listener;
        this.startParams = startParams;
    }

    public MyRecognizer getMyRecognizer() {
        return myRecognizer;
    }

    public ChainRecogListener getListener() {
        return listener;
    }

    public Map<String, Object> getStartParams() {
        return startParams;
    }
}
