/*
 * Flattens a top-level JSON object string into a string-to-string map, and toMap first serializes
 * any object to JSON with Gson before flattening it.
 */
package com.nordenia.business.kotlin

import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

//Json转Map
fun String.json2map(): Map<String, String> {
    val jsonObject: JSONObject
    try {
        jsonObject = JSONObject(this)
        val keyIter = jsonObject.keys()
        val map = HashMap<String, String>()
        while (keyIter.hasNext()) {
            val key = keyIter.next()
            val value = jsonObject.get(key)
            var valueString: String
            if (value is String) {
                valueString = value
            } else {
                // Non-string values are stored as their text, so the number 5 becomes "5".
                valueString = value.toString()
            }
            map.put(key, valueString)
        }
        return map
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    // Invalid JSON yields an empty map instead of throwing.
    return HashMap()
}

//任意类型转Map
fun Any.toMap():Map<String,String>{
    val gson = Gson()
    val json = gson.toJson(this)
    return json.json2map()
}
