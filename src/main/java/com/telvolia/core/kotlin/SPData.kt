/*
 * Holds the styling options that span(SpannableString, SPData) applies to one target. A value of
 * 0, -1, false or null marks an option as unset.
 */
package com.telvolia.core.kotlin

import android.graphics.Bitmap

data class SPData(
        var target: String? = null,
        var color: Int = 0,
        var bgcolor: Int = 0,
        var click: (() ->  Unit )? = null,
        var strike: Boolean = false,
        var underline: Boolean = false,

        var absSize: Int = -1,
        var relativeSize: Float = -1f,

        var link: String? = null,

        var img: Bitmap? = null,
        val style: Int = -1
)
