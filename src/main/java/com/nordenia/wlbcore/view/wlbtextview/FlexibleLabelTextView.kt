/*
 * Horizontal compound view that inflates a layout with a label TextView and a text TextView,
 * colors each from XML attributes once at construction, and offers setters for their strings. The
 * setters look up their child view on every call.
 */
package com.nordenia.wlbcore.view.wlbtextview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.nordenia.wlbcore.R
import com.telvolia.core.kotlin.color

/**
 * @describe "标签-文字"
 */
class FlexibleLabelTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,defStyleAttr : Int = 0
) : LinearLayoutCompat(context, attrs,defStyleAttr) {

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.flexible_label_text_view, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlexibleLabelTextView)

        // Both colors fall back to color_333333 when the attribute is absent; labelTextColor
        // colors the label and android:textColor colors the text.
        val labelColor = typedArray.getColor(
            R.styleable.FlexibleLabelTextView_labelTextColor,
            context.color(R.color.color_333333)
        )

        val textColor = typedArray.getColor(
            R.styleable.FlexibleLabelTextView_android_textColor,
            context.color(R.color.color_333333)
        )
        findViewById<TextView>(R.id.label)!!.setTextColor(labelColor)
        findViewById<TextView>(R.id.text)!!.setTextColor(textColor)
        // Recycled only after both colors are read, since a recycled array must not be read again.
        typedArray.recycle()
    }


    fun setLabel(text: String) = findViewById<TextView>(R.id.label)!!.setText(text)


    fun setText(str: String) = findViewById<TextView>(R.id.text)!!.setText(str)
}
