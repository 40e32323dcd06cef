/*
 * Shows a date interval in a label and lets the user pick a new one. A click hides the soft
 * keyboard when the context is an Activity, then opens the popup with a copy of the current
 * interval. When the popup reports a choice, the view stores it in curDateInterval, refreshes the
 * label and calls callback if set. The popup is created lazily on first use.
 */
package com.telvolia.core.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.telvolia.core.ComFunc
import com.telvolia.core.R
import com.telvolia.core.kotlin.singleClick
import com.telvolia.core.view.choosedate.ChooseDatePopupView
import com.telvolia.core.view.choosedate.DateInterval

/**
 * 日期区间选择：显示当前区间，点击弹出 ChooseDatePopupView 选择，选好后回调 callback
 */
class ChooseDateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    var curDateInterval: DateInterval = DateInterval()

    /**
     * Initializers run in declaration order, so initView must not touch dateView or callback,
     * which are declared below and not yet set up. curDateInterval is declared above and is ready.
     */
    init {
        initView()
    }

    private val dateView by lazy {
        ChooseDatePopupView(context).apply {
            callback = {
                curDateInterval = DateInterval(type, start, end)
                setTextDate()
                this@ChooseDateView.callback?.invoke(this)
            }
        }
    }

    private fun initView() {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_choose_date_view, this, true)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        singleClick {
            (context as? Activity)?.run {
                ComFunc.hideKeyboard(this)
            }
            doClickItem()
        }
        setTextDate()
    }

    var callback: ((DateInterval) -> Unit)? = null

    /** 自定义区间显示 "开始 ~ 结束"，其余显示区间名称 */
    fun setTextDate() {
        // The `!!` throws if the inflated layout has no tvDate.
        findViewById<TextView>(R.id.tvDate)!!.text =
            if (curDateInterval.type == ChooseDatePopupView.CUSTOM_TYPE) {
                "${curDateInterval.start} ~ ${curDateInterval.end}"
            } else {
                curDateInterval.type
            }
    }

    private fun doClickItem() {
        dateView.run {
            // A new DateInterval is passed, so the popup never edits curDateInterval directly. It
            // changes only through the popup's callback.
            curDate = DateInterval(curDateInterval.type, curDateInterval.start, curDateInterval.end)
            show(this@ChooseDateView)
        }
    }

    fun dismiss() {
        // Touching dateView here creates the popup if it was never shown.
        dateView.dismiss()
    }
}
