/*
 * Applies spans to the first occurrence of a target string in text, either one span at a time or
 * all options of an SPData together, and scales bitmaps for image spans. The SPData version calls
 * the single-span version once per set option, and every call changes the same SpannableString.
 */
@file:JvmName("SpannablestringKt")

package com.telvolia.core.kotlin

import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan

fun imageScale(bitmap: Bitmap, dst_w: Int, dst_h: Int): Bitmap? {
    val src_w = bitmap.width
    val src_h = bitmap.height
    val matrix = Matrix()
    // The scale factors map source size to target size, e.g. 80x60 to 40x30 gives 0.5 by 0.5.
    matrix.postScale(dst_w.toFloat() / src_w,
            dst_h.toFloat() / src_h)
    return Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true)
}

fun span(text: String,span: Any,target: String)
        = span(SpannableString(text),span,target)

fun span(text: SpannableString,span: Any,target: String): SpannableString{
    // A blank target leaves text unchanged; the indexOf below uses the untrimmed target.
    if(TextUtils.isEmpty(target.trim())){
        return text
    }

    if(text.contains(target)){
        //图片span放在最后一个字符上
        val isImage = span is ImageSpan
        // E.g. "Hello world" with target "world" spans 6 to 11; an ImageSpan instead covers only
        // the last character, 10 to 11, wherever target sits.
        val start = if (isImage) text.length-1 else text.indexOf(target)
        val end = if(isImage) text.length else start + target.length
        text.setSpan(span,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}

fun span(text: String,data: SPData): SpannableString{
    if (TextUtils.isEmpty(text.trim())){
        return SpannableString("")
    }
    return span(SpannableString(text),data)
}

fun span(text: SpannableString,data: SPData): SpannableString{
    if (TextUtils.isEmpty(data.target)){
        return text
    }
    val target = data.target!!
    if (data.color != 0 ){
        span(text, SP.color(data.color),target)
    }
    if (data.bgcolor != 0 ){
        span(text,SP.bgColor(data.bgcolor),target)
    }
    if(data.click != null){
        span(text,SP.click(data.click!!),target)
    }
    if (data.strike){
        span(text,SP.strike(),target)
    }
    if (data.underline){
        span(text,SP.underline(),target)
    }
    if(data.absSize > 0){
        span(text,SP.absSize(data.absSize),target)
    }
    if(data.relativeSize > 0f ){
        span(text,SP.relativeSize(data.relativeSize),target)
    }
    if (!TextUtils.isEmpty(data.link)){
        span(text,SP.link(data.link!!),target)
    }
    if (data.img != null){
        span(text,SP.img(data.img!!),target)
    }
    // Style 0, Typeface.NORMAL, still applies, since only -1 means unset.
    if (data.style != -1){
        span(text,SP.style(data.style),target)
    }
    return text
}
