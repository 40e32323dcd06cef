/*
 * Returns T's full generic Type through an anonymous Gson TypeToken subclass.
 */
@file:JvmName("GsonKt")

package com.telvolia.core.kotlin

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

inline fun <reified T> type(): Type = object : TypeToken<T>() {}.type
