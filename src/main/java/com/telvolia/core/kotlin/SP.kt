/*
 * Creates Android text span objects for span() in SpannablestringKt, with one factory per styling
 * option. test and spanSize show how they combine: each call styles only the first occurrence of
 * the target string inside the source text.
 */
package com.telvolia.core.kotlin

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext

object SP {
    fun color(color: Int) = ForegroundColorSpan(color)
    fun bgColor(color: Int) = BackgroundColorSpan(color)
    fun strike() = StrikethroughSpan()
    fun underline() = UnderlineSpan()
    /**
     * Each call wraps the lambda in a new ClickableSpan that runs it on tap.
     */
    fun click(click: () ->  Unit ) = object: ClickableSpan(){
        override fun onClick(widget: View) {
            click()
        }
    }
    fun link(url: String) = URLSpan(url)

    /**
     * The true flag makes size count as dp, not pixels.
     */
    fun absSize(size: Int) = AbsoluteSizeSpan(size,true)
    fun relativeSize(size: Float) = RelativeSizeSpan(size)
    fun img(bitmap: Bitmap) =  (CenteredImageSpan(SampleApplicationContext.getContext(), bitmap))
    fun style(style: Int) = StyleSpan(style)



    /**
     * Decodes resource id, then underlines target, colors it red and attaches the image scaled to
     * 40x30 pixels. Each pass changes and returns the same SpannableString.
     */
    fun test(str: String,target: String,id: Int): SpannableString{
        val bitmap = BitmapFactory.decodeResource(SampleApplicationContext.getContext().resources,id)
        return span(
                span(
                        span(
                                str,
                                underline(),
                                target
                        ),
                        color(Color.RED),
                        target
                ),
                img(imageScale(bitmap,40,30)!!),
                target)
    }

    /**
     * Only color and absolute size are set here, so a color of 0 leaves the text uncolored.
     */
    fun spanSize(src: String,target: String,size: Int,color: Int): SpannableString{
        val data = SPData(target = target,color = color,absSize = size)
        return span(src,data)
    }
}
