/*
 * Stand-in for Alibaba NUI's NativeNui: there is no speech engine here. A dialog opens and closes
 * the audio state and, having recognised nothing, ends with EVENT_ASR_ERROR; speech synthesis
 * reports start and end (or pause, resume, cancel) without producing audio. Every call returns 0.
 */
package com.alibaba.idst.nui;

public class NativeNui {

    private final Constants.ModeType mMode;
    private INativeNuiCallback mCallback;
    private INativeTtsCallback mTtsCallback;
    private boolean mInDialog;

    public NativeNui() {
        this(null);
    }

    public NativeNui(Constants.ModeType mode) {
        mMode = mode;
    }

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        mCallback = callback;
        return 0;
    }

    public int setParams(String params) {
        return 0;
    }

    /**
     * Unlike the NUI SDK, which pulls microphone audio through onNuiNeedAudioData during a dialog,
     * this never asks for audio and only reports STATE_OPEN, within this call.
     */
    public int startDialog(Constants.VadMode vadMode, String dialogParams) {
        mInDialog = true;
        if (mCallback != null) {
            mCallback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
        }
        return 0;
    }

    public long stopDialog() {
        if (mInDialog) {
            mInDialog = false;
            if (mCallback != null) {
                mCallback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
                mCallback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_ERROR, -1, 0, null, null);
            }
        }
        return 0;
    }

    public int release() {
        mInDialog = false;
        mCallback = null;
        return 0;
    }

    public int tts_initialize(INativeTtsCallback callback, String ticket, Constants.LogLevel level, boolean saveLog) {
        mTtsCallback = callback;
        return 0;
    }

    public int setparamTts(String param, String value) {
        return 0;
    }

    /**
     * The NUI SDK streams synthesised audio through onTtsDataCallback; here no data ever arrives,
     * and START then END are reported within this call.
     */
    public int startTts(String priority, String taskId, String text) {
        if (mTtsCallback != null) {
            mTtsCallback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, taskId, 0);
            mTtsCallback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_END, taskId, 0);
        }
        return 0;
    }

    public int pauseTts() {
        if (mTtsCallback != null) {
            mTtsCallback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE, "", 0);
        }
        return 0;
    }

    public int resumeTts() {
        if (mTtsCallback != null) {
            mTtsCallback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME, "", 0);
        }
        return 0;
    }

    public int cancelTts(String taskId) {
        if (mTtsCallback != null) {
            mTtsCallback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL, taskId, 0);
        }
        return 0;
    }

    public int tts_release() {
        mTtsCallback = null;
        return 0;
    }
}
