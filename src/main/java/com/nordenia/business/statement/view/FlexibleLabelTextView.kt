/*
 * Builds a horizontal row by inflating a layout that holds a label view and a text view, and
 * colours each from styleable attributes at construction. setLabel and setText later change their
 * contents by looking the child views up again on each call.
 */
package com.nordenia.business.statement.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.nordenia.wlbmiddleware.R
import com.telvolia.core.kotlin.color

/**
 * 灵活的标签文本视图
 */
class FlexibleLabelTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.flexible_label_text_view, this, true)

        // Both colours fall back to the same color_333333 resource when the attribute is absent,
        // and the typed array is recycled only after both colours are applied.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlexibleLabelTextView)
        // styleable index 1: label color, index 0: text color
        val labelColor = typedArray.getColor(
            1,
            context.color(com.zalderex.R.color.color_333333)
        )
        val textColor = typedArray.getColor(
            0,
            context.color(com.zalderex.R.color.color_333333)
        )
        // The !! throws if the inflated layout lacks either ID.
        findViewById<TextView>(R.id.label)!!.setTextColor(labelColor)
        findViewById<TextView>(R.id.text)!!.setTextColor(textColor)
        typedArray.recycle()
    }

    fun setLabel(text: String) {
        findViewById<TextView>(R.id.label)!!.text = text
    }

    fun setText(str: String) {
        findViewById<TextView>(R.id.text)!!.text = str
    }
}
