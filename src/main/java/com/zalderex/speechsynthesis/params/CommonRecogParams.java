package com.zalderex.speechsynthesis.params;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the recognizer settings kept in shared preferences into the parameter map passed to
 * MyRecognizer.start. Each key is read with the type it is registered under; settings lists store
 * numbers as text, so int keys accept either form.
 */
public abstract class CommonRecogParams {

    protected List<String> stringParams = new ArrayList<>();
    protected List<String> intParams = new ArrayList<>();
    protected List<String> boolParams = new ArrayList<>();

    protected String samplePath;

    public CommonRecogParams() {
        stringParams.add("vad");
        intParams.add("pid");
        intParams.add("vad.endpoint-timeout");
        boolParams.add("accept-audio-volume");
        boolParams.add("accept-audio-data");
    }

    /**
     * Keeps the folder where recorded samples are written, creating it if missing.
     */
    public void initSamplePath(Context context) {
        File dir = context.getExternalFilesDir("baiduASR");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "baiduASR");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        samplePath = dir.getAbsolutePath();
    }

    public Map<String, Object> fetch(SharedPreferences sp) {
        Map<String, Object> map = new HashMap<>();
        Map<String, ?> all = sp.getAll();
        for (String key : stringParams) {
            Object value = all.get(key);
            if (value != null) {
                map.put(key, value.toString());
            }
        }
        for (String key : intParams) {
            Object value = all.get(key);
            if (value instanceof Integer) {
                map.put(key, value);
            } else if (value != null) {
                try {
                    map.put(key, Integer.parseInt(value.toString().trim()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        for (String key : boolParams) {
            Object value = all.get(key);
            if (value instanceof Boolean) {
                map.put(key, value);
            } else if (value != null) {
                map.put(key, Boolean.parseBoolean(value.toString().trim()));
            }
        }
        if (samplePath != null && Boolean.TRUE.equals(map.get("accept-audio-data"))) {
            map.put("outfile", samplePath + "/outfile.pcm");
        }
        return map;
    }
}
