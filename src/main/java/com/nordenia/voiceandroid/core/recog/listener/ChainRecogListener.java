/*
 * Fans each recognizer event out to several IRecogListener objects, so one recognizer can feed
 * more than one receiver. Listeners can be added and removed between events. Each callback walks a
 * snapshot taken by copy() and calls every listener in the order it was added, with the same
 * arguments.
 */
package com.nordenia.voiceandroid.core.recog.listener;

import com.zalderex.speechsynthesis.recog.RecogResult;
import com.zalderex.speechsynthesis.recog.listener.IRecogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands every recognizer event to each added listener, in the order they were added.
 */
public class ChainRecogListener implements IRecogListener {

    /**
     * Duplicates are allowed: a listener added twice is called twice per event, and each
     * removeListener call takes off one copy.
     */
    private final List<IRecogListener> listeners = new ArrayList<>();

    public void addListener(IRecogListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IRecogListener listener) {
        // Removing a listener that was never added changes nothing.
        listeners.remove(listener);
    }

    /**
     * A copy is walked, so a listener may remove itself while being called.
     */
    private List<IRecogListener> copy() {
        // A listener removed during a dispatch still gets the current event if it comes later in
        // the snapshot; one added during a dispatch gets only later events.
        return new ArrayList<>(listeners);
    }

    @Override
    public void onAsrReady() {
        // An exception thrown by a listener leaves this loop, so the listeners after it miss that
        // event.
        for (IRecogListener listener : copy()) {
            listener.onAsrReady();
        }
    }

    @Override
    public void onAsrBegin() {
        for (IRecogListener listener : copy()) {
            listener.onAsrBegin();
        }
    }

    @Override
    public void onAsrEnd() {
        for (IRecogListener listener : copy()) {
            listener.onAsrEnd();
        }
    }

    @Override
    public void onAsrPartialResult(String[] results, RecogResult recogResult) {
        // The arrays and result object are handed on as received, so every listener sees the same
        // instances.
        for (IRecogListener listener : copy()) {
            listener.onAsrPartialResult(results, recogResult);
        }
    }

    @Override
    public void onAsrOnlineNluResult(String nluResult) {
        for (IRecogListener listener : copy()) {
            listener.onAsrOnlineNluResult(nluResult);
        }
    }

    @Override
    public void onAsrFinalResult(String[] results, RecogResult recogResult) {
        for (IRecogListener listener : copy()) {
            listener.onAsrFinalResult(results, recogResult);
        }
    }

    @Override
    public void onAsrFinish(RecogResult recogResult) {
        for (IRecogListener listener : copy()) {
            listener.onAsrFinish(recogResult);
        }
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
        for (IRecogListener listener : copy()) {
            listener.onAsrFinishError(errorCode, subErrorCode, descMessage, recogResult);
        }
    }

    @Override
    public void onAsrLongFinish() {
        for (IRecogListener listener : copy()) {
            listener.onAsrLongFinish();
        }
    }

    @Override
    public void onAsrVolume(int volumePercent, int volume) {
        for (IRecogListener listener : copy()) {
            listener.onAsrVolume(volumePercent, volume);
        }
    }

    @Override
    public void onAsrAudio(byte[] data, int offset, int length) {
        // The same byte array goes to every listener, so a change made by one is seen by the next.
        for (IRecogListener listener : copy()) {
            listener.onAsrAudio(data, offset, length);
        }
    }

    @Override
    public void onAsrExit() {
        for (IRecogListener listener : copy()) {
            listener.onAsrExit();
        }
    }

    @Override
    public void onOfflineLoaded() {
        for (IRecogListener listener : copy()) {
            listener.onOfflineLoaded();
        }
    }

    @Override
    public void onOfflineUnLoaded() {
        for (IRecogListener listener : copy()) {
            listener.onOfflineUnLoaded();
        }
    }
}
