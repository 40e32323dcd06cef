/*
 * Parses JSON into a caller-given Type with Gson and turns objects back into JSON, building a new
 * Gson on every call. Both parse paths register a deserializer for primitive long that returns 0L
 * for any value it cannot read as a long, such as an object or a non-numeric string, so parsing
 * does not fail on it. The second parse path also drops fields that lack @Expose.
 */
package com.telvolia.core.kotlin

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import java.lang.reflect.Type

object GsonUtil {
    fun <T> fromJson(json: String?, classOfT: Type?): T {
        val gson = GsonBuilder()
                .registerTypeAdapter(Long::class.javaPrimitiveType, JsonDeserializer { json, typeOfT, context ->
                    try {
                       json.asJsonPrimitive.asLong;
                    }
                    catch (e: Exception) {
                        // The trace is printed, and parsing goes on with 0 for that field.
                        e.printStackTrace()
                        0L
                    }

                })
                .create()
        return  gson.fromJson(json, classOfT)
    }

    fun <T> fromJsonWithExpose(json: String?, classOfT: Type?): T {
        //放在bean上的{@exposed} 有用
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(Long::class.javaPrimitiveType, JsonDeserializer { json, typeOfT, context ->
                    try {
                        json.asJsonPrimitive.asLong
                    }
                    catch (e: Exception) {
                        0L
                    }
                }).create()
        return gson.fromJson(json, classOfT)
    }

    fun toJson(obj: Any?): String {
        val gson = GsonBuilder().create()
        return gson.toJson(obj)
    }

}
