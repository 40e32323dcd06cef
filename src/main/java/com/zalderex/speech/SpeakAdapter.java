/*
 * Gives an empty body for every OnSpeakListener callback, so a subclass overrides only the events
 * it needs. It is abstract, so it must be subclassed.
 */
package com.zalderex.speech;

import com.baidu.tts.client.SpeechError;

public abstract class SpeakAdapter implements Speaker.OnSpeakListener {
    @Override
    public void onSpeechStart(String utteranceId) {
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    @Override
    public void onSpeechFinish(String utteranceId, boolean isAutoOpenASR) {
    }

    @Override
    public void onError(String utteranceId, SpeechError error) {
    }
}
