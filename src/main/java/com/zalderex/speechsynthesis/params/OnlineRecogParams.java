package com.zalderex.speechsynthesis.params;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * Parameters for online recognition: the common settings, with the volume callback on unless the
 * settings turn it off.
 */
public class OnlineRecogParams extends CommonRecogParams {

    public OnlineRecogParams() {
        super();
        stringParams.add("nlu");
    }

    @Override
    public Map<String, Object> fetch(SharedPreferences sp) {
        Map<String, Object> map = super.fetch(sp);
        if (!map.containsKey("accept-audio-volume")) {
            map.put("accept-audio-volume", true);
        }
        return map;
    }
}
