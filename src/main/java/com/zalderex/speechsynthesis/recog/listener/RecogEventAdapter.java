/*
 * Turns the speech SDK's single onEvent callback into typed calls on an IRecogListener, chosen by
 * the event name. Events whose params carry recognition JSON are parsed into a RecogResult first,
 * and volume events are parsed by a local helper into a small value holder. Events with any other
 * name are logged and otherwise ignored.
 */
package com.zalderex.speechsynthesis.recog.listener;

import android.util.Log;

import com.baidu.speech.EventListener;
import com.zalderex.speechsynthesis.recog.RecogResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将原始的回调,转换成具体的方法回调
 */
public class RecogEventAdapter implements EventListener {
    private static final String TAG = "RecogEventAdapter";
    private IRecogListener listener;

    /**
     * @param listener 参数1 对返回数据结构化包装的回调类
     */
    public RecogEventAdapter(IRecogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        // Every event's name and params are logged before dispatch.
        Log.i(TAG, "name:" + name + "; params:" + params);
        if (name.equals("asr.loaded")) {
            // 离线引擎加载完成
            listener.onOfflineLoaded();
        } else if (name.equals("asr.unloaded")) {
            listener.onOfflineUnLoaded();
        } else if (name.equals("asr.ready")) {
            listener.onAsrReady();
        } else if (name.equals("asr.begin")) {
            listener.onAsrBegin();
        } else if (name.equals("asr.end")) {
            listener.onAsrEnd();
        } else if (name.equals("asr.partial")) {
            RecogResult result = RecogResult.parseJson(params);
            String[] results = result.getResultsRecognition();
            // The result type is checked in the order final, partial, then NLU, and a result
            // matching none of them produces no callback; NLU JSON is read from the data bytes
            // inside the offset and length window, not from params.
            if (result.isFinalResult()) { // 最终识别结果
                listener.onAsrFinalResult(results, result);
            } else if (result.isPartialResult()) {
                // 临时识别结果
                listener.onAsrPartialResult(results, result);
            } else if (result.isNluResult()) {
                // 文法,语义理解的结果返回， 语义结果json。
                listener.onAsrOnlineNluResult(new String(data, offset, length));
            }
        } else if (name.equals("asr.finish")) {
            // 识别结束
            RecogResult result = RecogResult.parseJson(params);
            // A finish event reports either an error, with its main and sub codes and description,
            // or the parsed result.
            if (result.hasError()) { // 识别错误
                int error = result.getError();
                int subErr = result.getSubError();
                listener.onAsrFinishError(error, subErr, result.getDesc(), result);
            } else { // 识别正确
                listener.onAsrFinish(result);
            }
        } else if (name.equals("asr.long-speech.finish")) { // 长语音
            listener.onAsrLongFinish();
        } else if (name.equals("asr.exit")) {
            listener.onAsrExit();
        } else if (name.equals("asr.volume")) {
            // 音量反馈
            Volume vol = parseVolumeJson(params);
            listener.onAsrVolume(vol.volumePercent, vol.volume);
        } else if (name.equals("asr.audio")) {
            // 识别过程中，音频的二进制数据
            int length2 = data.length;
            // The callback gets the offset and length passed with the event, which may cover only
            // part of the data array.
            listener.onAsrAudio(data, offset, length);
        }
    }

    /**
     * Keeps the raw JSON and reads both volume figures; if parsing fails, the trace is printed and
     * any figure not yet read stays at -1, which the listener then receives as is.
     */
    private Volume parseVolumeJson(String jsonStr) {
        Volume vol = new Volume();
        vol.origalJson = jsonStr;
        try {
            JSONObject json = new JSONObject(jsonStr);
            vol.volumePercent = json.getInt("volume-percent");
            vol.volume = json.getInt("volume");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vol;
    }

    private class Volume {
        private String origalJson;

        private int volumePercent = -1;
        private int volume = -1;
    }
}
