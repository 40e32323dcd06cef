/*
 * Adapts recognizer callbacks into Android messages for one Handler, keeping the last status so
 * events that carry only text can reuse it. sendStatusMessage records the status first, then posts
 * a message with the status in both what and arg1 and the text in obj. ActivityAbstractRecog's
 * handler takes its status from what.
 */
package com.nordenia.voiceandroid.core.recog.listener;

import android.os.Handler;
import android.os.Message;

import com.nordenia.voiceandroid.core.recog.IStatus;
import com.zalderex.speechsynthesis.recog.RecogResult;
import com.zalderex.speechsynthesis.recog.listener.IRecogListener;

/**
 * Turns recognizer events into status messages on a handler: what is the new IStatus status, obj
 * a text describing the event (the recognized text for a final result).
 */
public class MessageStatusRecogListener implements IRecogListener, IStatus {

    private final Handler handler;
    /**
     * The last status sent; partial results, NLU results and offline load events send it again
     * unchanged.
     */
    private int status = STATUS_NONE;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }

    public int getStatus() {
        return status;
    }

    private void sendStatusMessage(int newStatus, String text) {
        status = newStatus;
        // With no handler the status is still tracked, so getStatus keeps working without a
        // receiver.
        if (handler != null) {
            // Message.obtain takes a pooled message aimed at handler, with what set to newStatus
            // and obj to text.
            Message msg = Message.obtain(handler, newStatus, text);
            msg.arg1 = newStatus;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onAsrReady() {
        sendStatusMessage(STATUS_READY, "引擎就绪，可以开始说话。");
    }

    @Override
    public void onAsrBegin() {
        sendStatusMessage(STATUS_SPEAKING, "检测到用户说话");
    }

    @Override
    public void onAsrEnd() {
        sendStatusMessage(STATUS_RECOGNITION, "检测到用户说话结束");
    }

    @Override
    public void onAsrPartialResult(String[] results, RecogResult recogResult) {
        // The status stays as it is; only the text so far is reported.
        sendStatusMessage(status, results != null && results.length > 0 ? results[0] : "");
    }

    @Override
    public void onAsrOnlineNluResult(String nluResult) {
        sendStatusMessage(status, nluResult);
    }

    @Override
    public void onAsrFinalResult(String[] results, RecogResult recogResult) {
        // A final result, a finish and an error all report STATUS_FINISHED, so a receiver may get
        // that status more than once; only the text tells the events apart.
        sendStatusMessage(STATUS_FINISHED, results != null && results.length > 0 ? results[0] : "");
    }

    @Override
    public void onAsrFinish(RecogResult recogResult) {
        sendStatusMessage(STATUS_FINISHED, "识别结束");
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
        sendStatusMessage(STATUS_FINISHED, "识别错误，错误码：" + errorCode + " ," + subErrorCode + " ; " + descMessage);
    }

    @Override
    public void onAsrLongFinish() {
        sendStatusMessage(STATUS_LONG_SPEECH_FINISHED, "长语音识别结束");
    }

    /**
     * Volume and audio events post nothing and leave the status unchanged.
     */
    @Override
    public void onAsrVolume(int volumePercent, int volume) {
    }

    @Override
    public void onAsrAudio(byte[] data, int offset, int length) {
    }

    @Override
    public void onAsrExit() {
        // Exit goes back to STATUS_NONE, which ActivityAbstractRecog's button treats as idle, so
        // the next tap starts recognition again.
        sendStatusMessage(STATUS_NONE, "识别引擎结束并空闲中");
    }

    @Override
    public void onOfflineLoaded() {
        sendStatusMessage(status, "离线资源加载成功");
    }

    @Override
    public void onOfflineUnLoaded() {
        sendStatusMessage(status, "离线资源卸载成功");
    }
}
