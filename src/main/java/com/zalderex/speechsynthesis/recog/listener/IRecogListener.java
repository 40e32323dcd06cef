package com.zalderex.speechsynthesis.recog.listener;

import com.zalderex.speechsynthesis.recog.RecogResult;

/**
 * The recognizer's events, one method per event (see RecogEventAdapter).
 */
public interface IRecogListener {

    /** asr.ready: the engine is ready and the user may speak. */
    void onAsrReady();

    /** asr.begin: speech has started. */
    void onAsrBegin();

    /** asr.end: speech has ended. */
    void onAsrEnd();

    /** asr.partial with partial_result: the text recognized so far. */
    void onAsrPartialResult(String[] results, RecogResult recogResult);

    /** asr.partial with nlu_result: the semantic result JSON. */
    void onAsrOnlineNluResult(String nluResult);

    /** asr.partial with final_result: the final text. */
    void onAsrFinalResult(String[] results, RecogResult recogResult);

    /** asr.finish without error. */
    void onAsrFinish(RecogResult recogResult);

    /** asr.finish with an error. */
    void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult);

    /** asr.long-speech.finish: a long speech has ended. */
    void onAsrLongFinish();

    /** asr.volume: the volume in percent and raw. */
    void onAsrVolume(int volumePercent, int volume);

    /** asr.audio: a slice of the recorded audio. */
    void onAsrAudio(byte[] data, int offset, int length);

    /** asr.exit: the engine has stopped. */
    void onAsrExit();

    /** asr.loaded: the offline engine is loaded. */
    void onOfflineLoaded();

    /** asr.unloaded: the offline engine is unloaded. */
    void onOfflineUnLoaded();
}
