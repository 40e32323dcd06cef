/*
 * Parses one recognizer event's params JSON once, in parseJson, into fields that the getters and
 * the is-checks expose. The kind of result is compared against final_result, partial_result and
 * nlu_result. Texts are filled only when the event carries no error.
 */
package com.zalderex.speechsynthesis.recog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The params JSON of one recognition event ("asr.partial", "asr.finish"), parsed: its kind of
 * result, the recognized texts and, on failure, the error codes and description.
 */
public class RecogResult {
    private static final int ERROR_NONE = 0;

    private String origalJson;
    private String[] resultsRecognition;
    private String origalResult;
    private String sn;
    private String desc;
    private String resultType;
    /**
     * The error codes start at -1, so text that fails to parse still reports hasError; parsed JSON
     * without these keys gets 0 instead.
     */
    private int error = -1;
    private int subError = -1;

    /**
     * A malformed JSON leaves the fields not yet read at their defaults: no texts and error -1.
     */
    public static RecogResult parseJson(String jsonStr) {
        RecogResult result = new RecogResult();
        result.origalJson = jsonStr;
        try {
            JSONObject json = new JSONObject(jsonStr);
            result.error = json.optInt("error", ERROR_NONE);
            result.subError = json.optInt("sub_error", ERROR_NONE);
            // optString yields an empty string for a missing key, so these fields are null only
            // when the text was not valid JSON.
            result.desc = json.optString("desc");
            result.resultType = json.optString("result_type");
            result.sn = json.optString("sn");
            if (result.error == ERROR_NONE) {
                result.origalResult = json.optString("origin_result");
                // Example: {result_type: final_result, results_recognition: [hello]} has no error
                // key, so error is 0, isFinalResult is true and the texts are [hello].
                JSONArray arr = json.optJSONArray("results_recognition");
                if (arr != null) {
                    int size = arr.length();
                    result.resultsRecognition = new String[size];
                    for (int i = 0; i < size; i++) {
                        result.resultsRecognition[i] = arr.getString(i);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Never null, even for bad input; callers check hasError first.
        return result;
    }

    public boolean hasError() {
        return error != ERROR_NONE;
    }

    public boolean isFinalResult() {
        return "final_result".equals(resultType);
    }

    public boolean isPartialResult() {
        return "partial_result".equals(resultType);
    }

    public boolean isNluResult() {
        return "nlu_result".equals(resultType);
    }

    public String getOrigalJson() {
        return origalJson;
    }

    public String[] getResultsRecognition() {
        return resultsRecognition;
    }

    public String getOrigalResult() {
        return origalResult;
    }

    public String getSn() {
        return sn;
    }

    public String getDesc() {
        return desc;
    }

    public int getError() {
        return error;
    }

    public int getSubError() {
        return subError;
    }
}
