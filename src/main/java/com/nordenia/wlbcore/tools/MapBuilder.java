/*
 * Fluent builder that gathers String key-value pairs into a HashMap, with each method returning
 * the same builder for chaining. The result is read either as the map or as a JSON object string.
 * build hands out the internal map itself, so later calls on the builder still change a map
 * already returned.
 */
package com.nordenia.wlbcore.tools;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

public class MapBuilder {

    private Map<String, String> mMap;

    public MapBuilder() {
        mMap = new HashMap<>();
    }

    public MapBuilder put(String key, String value) {
        mMap.put(key, value);
        return this;
    }

    public MapBuilder put(Map m) {
        mMap.putAll(m);
        return this;
    }


    /**
     * Keys and values of m are turned into strings with toString, so a null value in m throws. A
     * key already present is overwritten with the new value.
     */
    public MapBuilder replace(Map m) {
        Iterator iterator = m.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            if (mMap.containsKey(key)) {
                mMap.remove(key);
                mMap.put(key.toString(), m.get(key).toString());
            } else {
                mMap.put(key.toString(), m.get(key).toString());
            }
        }
        return this;
    }

    public MapBuilder put(String[] keys, String[] values) {
        if (keys.length != values.length) {
            throw new RuntimeException("input error");
        }
        // values must have exactly keys.length entries, or the check above throws.
        for (int i = 0; i < keys.length; i++) {
            mMap.put(keys[i], values[i]);
        }
        return this;
    }

    public Map build() {
        return mMap;
    }

    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        // Iteration follows HashMap order, so the JSON key order is not fixed. An entry that
        // JSONObject rejects is printed and skipped, while the remaining entries are still
        // written.
        for (Entry<String, String> entry : mMap.entrySet()) {
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }
}
