/*
 * Flattens a JSON object's text into a mutable string-to-string map; toMap reaches the same map
 * from any value by first serializing it with Gson.
 */
package com.nordenia.wlbcore.kotlin

import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * json字符串转为成map<String,String>对象
 */
fun String.json2map(): MutableMap<String,String> {
    return try {
        val jsonObject = JSONObject(this)
        val keys = jsonObject.keys()
        val kk = HashMap<String,String>()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = jsonObject[key]
            if (value is String) {
                kk[key] = value
            } else {
                kk[key] = value.toString()
            }
        }
        kk

    } catch (e: JSONException) {
        e.printStackTrace()
        // Malformed text, or JSON that is not an object, returns an empty map instead of throwing.
        HashMap()
    }

}

/**
 * 把任意类型数据转为map<String,String>对象
 */
fun  Any.toMap() :MutableMap<String,String>{
    val json = Gson().toJson(this)
    return json.json2map()
}
