package com.zalderex.speechsynthesis.params;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters for loading the offline command-word engine.
 */
public class OfflineRecogParams {

    public static Map<String, Object> fetchOfflineParams() {
        Map<String, Object> map = new HashMap<>();
        // 2: online and offline recognition together.
        map.put("decoder", 2);
        map.put("asr-base-file-path", "assets:///baidu_speech_grammar.bsg");
        return map;
    }
}
