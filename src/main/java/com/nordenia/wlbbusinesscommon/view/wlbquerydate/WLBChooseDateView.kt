/*
 * A centered horizontal row that shows curDateInterval in tvDate and opens a date popup when
 * clicked. A click hides the keyboard and opens the popup, which is created on first use. The
 * popup gets a copy of the current interval and the type list. When the popup reports a choice,
 * the view stores it as a new DateInterval, refreshes the text and forwards the choice to
 * callback.
 */
package com.nordenia.wlbbusinesscommon.view.wlbquerydate

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.nordenia.wlbbusinesscommon.R
import com.telvolia.core.ComFunc
import com.nordenia.wlbcore.view.RightDrawableCenterTextView
import com.telvolia.core.kotlin.singleClick

class WLBChooseDateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var allDateTypes: Array<String>? = null
    /**
     * Assigning this directly does not update the label; call setTextDate() afterwards.
     */
    var curDateInterval: DateInterval = DateInterval()

    init {
        initView()
    }

    private val dateView by lazy {
        ChooseDatePopupView(context).apply {
            callback = {
                curDateInterval = DateInterval(it.type, it.start, it.end)
                setTextDate()
                this@WLBChooseDateView.callback?.invoke(it)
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

    /**
     * For type "自定义" the label reads "start ~ end"; for any other type it shows the type label
     * itself.
     */
    fun setTextDate() {
        findViewById<RightDrawableCenterTextView>(R.id.tvDate)!!.text =
            if (curDateInterval.type == "自定义") {
                "${curDateInterval.start} ~ ${curDateInterval.end}"
            } else {
                curDateInterval.type
            }
    }

    /**
     * Sets the label without changing curDateInterval, so the next setTextDate() call replaces
     * this text.
     */
    fun setTextDate(text: String) {
        findViewById<RightDrawableCenterTextView>(R.id.tvDate)!!.text = text
    }

    private fun doClickItem() {
        dateView.run {
            // Passes a copy, so that changes in the popup leave curDateInterval alone until the
            // popup callback assigns a new one.
            curDate = DateInterval(curDateInterval.type, curDateInterval.start, curDateInterval.end)
            // Stays null unless one of the setAllDateTypes overloads was called first.
            dates = allDateTypes
            show(this@WLBChooseDateView)
        }
    }

    fun setAllDateTypes(arrId: Int) {
        allDateTypes = context.resources.getStringArray(arrId)
    }

    fun setAllDateTypes(arr: Array<String>) {
        allDateTypes = arr
    }

    /**
     * If the popup has not been created yet, this creates it first and then dismisses it.
     */
    fun dismiss() {
        dateView.dismiss()
    }
}
