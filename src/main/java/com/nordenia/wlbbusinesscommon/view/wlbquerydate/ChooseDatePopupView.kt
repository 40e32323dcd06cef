/*
 * Shows a date-range chooser as an overlay on the activity's decor view, placed just below an
 * anchor view. A grid lists the preset range labels: tapping a preset marks it selected, reports
 * its computed interval through callback and closes the overlay. Tapping the custom label instead
 * shows start and end fields plus a confirm button, and each field opens a wheel date picker. Each
 * time the overlay opens, curDate decides which label is selected and what the fields show. The
 * callback only receives an interval once a preset is tapped or confirm is pressed.
 */
package com.nordenia.wlbbusinesscommon.view.wlbquerydate

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.nordenia.wlbbusinesscommon.R
import com.nordenia.wlbcore.tools.DataBoardTimeUtil
import com.telvolia.core.kotlin.gone
import com.telvolia.core.kotlin.map2List
import com.telvolia.core.recyclercommonadapter.QuickAdapter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The view tree is built once in init, so any later open and close of the overlay just attaches or
 * detaches the same mRootView.
 */
class ChooseDatePopupView(val context: Context) : View.OnClickListener {

    private lateinit var mRootView: FrameLayout
    private lateinit var btnStartDate: TextView
    private lateinit var btnEndDate: TextView
    private lateinit var dateLayout: LinearLayout
    private lateinit var datesListView: RecyclerView
    private lateinit var adapter: QuickAdapter<DateTypes>

    /**
     * The context must be an Activity; the cast is only evaluated the first time the overlay is
     * added or removed.
     */
    private val mParentView: ViewGroup by lazy {
        (context as Activity).window.decorView as ViewGroup
    }

    private lateinit var btnConfirm: TextView
    //条目类型
    private val dateTypes: List<DateTypes> by lazy {
        // This lazy value is first read by initView during construction, so it uses whatever dates
        // holds at that moment, and the list is then fixed for the life of the object.
        dates?.map2List { DateTypes(it) }
        ?: context.resources.getStringArray(R.array.default_date_type)
                .map2List { DateTypes(it) }
    }
    /**
     * Invoked with the chosen interval just before the overlay is removed.
     */
    var callback: ((DateInterval) -> Unit)? = null
    //默认选中月
    var curDate: DateInterval = DateInterval()
    //条目内容,需要按顺序，跟R.array.default_date_type个数一样
    var dates: Array<String>? = null

    init {
        initView()
    }

    /**
     * Acts as a toggle: a second call while open closes the overlay instead of reopening it.
     */
    fun show(anchor: View?) {
        if (!isShowing()) {
            showAt(anchor)
        } else {
            dismiss()
        }
    }

    /**
     * Showing is defined purely as mRootView being attached to a parent.
     */
    fun isShowing() = mRootView.parent != null

    fun dismiss() {
        if (mRootView.parent != null) {
            mParentView.removeView(mRootView)
        }
    }

    /**
     * The top padding equals the anchor's bottom edge in screen pixels. For example, an anchor at
     * y=200 with height 48 gives padding 248, so the content starts under the anchor while the
     * padded strip above it still takes touches.
     */
    private fun showAt(anchor: View?) {
        if (anchor == null)
            return
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val bottom = location[1] + anchor.measuredHeight
        mRootView.setPadding(0, bottom, 0, 0)
        mParentView.addView(mRootView)
        // Re-syncs the selection and field texts from curDate, since curDate may have changed
        // since construction.
        performSelection()
        // The root needs focus for the back-key listener below to receive events.
        setFocus()
    }

    private fun initView() {
        val inflate = LayoutInflater.from(context)
        mRootView = inflate.inflate(R.layout.layout_choose_date_popup_view, null, false) as FrameLayout
        // Consumes only the back key's ACTION_DOWN while showing, so the overlay closes without
        // the activity also handling back.
        mRootView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && isShowing()) {
                dismiss()
                true
            } else {
                false
            }
        }
        // Taps that reach the root, including the padded strip above the content, close the
        // overlay.
        mRootView.setOnClickListener {
            dismiss()
        }
        //开始日期
        btnStartDate = mRootView.findViewById<TextView>(R.id.btnStartDate)!!
        //结束日期
        btnEndDate = mRootView.findViewById<TextView>(R.id.btnEndDate)!!
        //自定义时间选择框
        dateLayout = mRootView.findViewById<LinearLayout>(R.id.dateLayout)!!
        datesListView = mRootView.findViewById<RecyclerView>(R.id.datesListView)!!
        btnConfirm = mRootView.findViewById<TextView>(R.id.btnConfirm)!!

        // 初始化
        btnStartDate.text = curDate.start
        btnEndDate.text = curDate.end

        // The adapter gets its own list, but it holds the same DateTypes objects, so setting
        // selected on dateTypes changes what the adapter binds.
        adapter = QuickAdapter(R.layout.choose_date_list_item, dateTypes.toMutableList()) { _, helper, item ->
            val dateType = helper.getView<TextView>(R.id.dateType)
            dateType.text = item.type
            dateType.isSelected = item.selected
        }

        // Exactly one item ends up selected. Custom only resets the fields to curDate and waits
        // for confirm, while other labels report their range at once.
        adapter.setOnItemClickListener { adapter, _, position ->
            dateTypes.forEachIndexed { index, dateTy ->
                dateTy.selected = index == position
            }
            val dateType = dateTypes[position]
            val isCustomType = dateType.type == CUSTOM_TYPE
            if (isCustomType) {
                btnStartDate.text = curDate.start
                btnEndDate.text = curDate.end
            }
            dateLayout.gone(!isCustomType)
            btnConfirm.gone(!isCustomType)
            adapter.notifyDataSetChanged()
            if (!isCustomType) {
                doCallback(dateType.type)
            }
        }

        // Labels are laid out three per row.
        datesListView.layoutManager = GridLayoutManager(datesListView.context, 3)
        datesListView.adapter = adapter

        btnStartDate.setOnClickListener(this)
        btnEndDate.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
    }

    /**
     * chooseDate uses 0 for the start field and 1 for the end field.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnStartDate -> {
                chooseDate(0)
            }
            R.id.btnEndDate -> {
                chooseDate(1)
            }
            R.id.btnConfirm -> {
                // The item click handler leaves at most one item selected, so confirm triggers at
                // most one callback.
                dateTypes.forEach { dateType ->
                    if (dateType.selected) {
                        doCallback(dateType.type)
                    }
                }
            }
        }
    }

    /**
     * Computes the interval, hands it to callback, then closes the overlay.
     */
    private fun doCallback(type: String) {
        val result = getDateInner(type)
        callback?.invoke(result)
        dismiss()
    }

    /**
     * 根据当前的[DateInterval.type]刷新条目的选中状态，如果不是自定义类型
     * 那么就把自定义的框隐藏
     */
    private fun performSelection() {
        // Custom inputs are visible only when curDate's type is the custom label.
        dateLayout.gone(curDate.type != CUSTOM_TYPE)
        btnConfirm.gone(curDate.type != CUSTOM_TYPE)
        btnStartDate.text = curDate.start
        btnEndDate.text = curDate.end
        dateTypes.forEach {
            it.selected = it.type == curDate.type
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Opens a wheel picker for one field. The range runs from DATE_MIN to 2220-12-31; if either
     * string fails to parse, that bound stays at the current time.
     */
    private fun chooseDate(type: Int) {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startDate: Calendar = Calendar.getInstance()
        val endDate: Calendar = Calendar.getInstance()
        //控制时间范围
        try {
            startDate.time = sdf.parse(DATE_MIN)
            endDate.time = sdf.parse("2220-12-31")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val editDateText = if (type == 0) btnStartDate else btnEndDate
        val time = editDateText.text
        // The picked date is written back as yyyy-MM-dd into whichever field was tapped.
        val pick = TimePickerBuilder(context) { date, v ->
            val chooseDate = SimpleDateFormat("yyyy-MM-dd").format(date)
            if (type == 0) {
                btnStartDate.text = chooseDate
            } else {
                btnEndDate.text = chooseDate
            }
        }
                .setDividerColor(context.resources.getColor(R.color.greywhite))
                .setSubmitColor(context.resources.getColor(R.color.greyblack))
                .setCancelColor(context.resources.getColor(R.color.greyblack))
                .setRangDate(startDate, endDate)
                .build()

        //如果有日期选择
        if (!TextUtils.isEmpty(time)) {
            val chooseDate = Calendar.getInstance()
            chooseDate.time = DataBoardTimeUtil.stringToDate(time.toString())
            pick.setDate(chooseDate)
        } else {
            pick.setDate(Calendar.getInstance())
        }
        // Focus is requested again after the picker closes so the back key keeps reaching the
        // overlay.
        pick.setOnDismissListener {
            setFocus()
        }
        pick.show()
    }

    /**
     * The custom range is taken as the raw field texts, while every other label is computed by
     * getDate.
     */
    private fun getDateInner(type: String): DateInterval {
        if (type == CUSTOM_TYPE) {
            val start = btnStartDate.text.toString()
            val end = btnEndDate.text.toString()
            return DateInterval(type, start, end)
        } else {
            return getDate(type)
        }
    }

    private fun setFocus() {
        mRootView.isFocusableInTouchMode = true
        mRootView.requestFocus()
    }

    companion object {
        const val CUSTOM_TYPE = "自定义"
        const val DEFAULT_TYPE = "本月"
        const val DATE_MAX = "2099-12-30"
        const val DATE_MIN = "1989-12-30"
        /**
         * These are computed on each read, so they follow the date even if the app stays open
         * past midnight.
         */
        val TODAY get() = DataBoardTimeUtil.getNowDateString()
        val YESTERDAY get() = DataBoardTimeUtil.getDateBefore(1) //昨天
        val MONTH_BEGIN get() = DataBoardTimeUtil.getTimeMonthBegin() //本月开始
        val MONTH_END get() = DataBoardTimeUtil.getTimeMonthEnd() //本月结束

        /**
         * Maps a label to a concrete interval. For example, "近30天" starts 29 days back and ends
         * now, so today is included as the 30th day. "全部时间" spans DATE_MIN to DATE_MAX. "本月" and
         * any unmatched label rely on DateInterval's own defaults for start and end.
         */
        fun getDate(type: String) = when (type) {
            "今日" -> {
                val start = DataBoardTimeUtil.getNowDateString()
                val end = start
                DateInterval(type, start, end)
            }
            "昨日" -> {
                val start = DataBoardTimeUtil.getDateBefore(1)
                val end = start
                DateInterval(type, start, end)
            }
            "本周" -> {
                val start = DataBoardTimeUtil.getTimeWeekBegin()
                val end = DataBoardTimeUtil.getTimeWeekEnd()
                DateInterval(type, start, end)
            }
            "近30天" -> {
                val start = DataBoardTimeUtil.getHowManyDayBefore(29)
                val end = DataBoardTimeUtil.getTimeNow()
                DateInterval(type, start, end)
            }
            "本月" -> {
                DateInterval(type)
            }
            "本季" -> {
                val start = DataBoardTimeUtil.getTimeSeasonBegin()
                val end = DataBoardTimeUtil.getTimeSeasonEnd()
                DateInterval(type, start, end)
            }
            "本年" -> {
                val start = DataBoardTimeUtil.getTimeYearBegin()
                val end = DataBoardTimeUtil.getTimeYearEnd()
                DateInterval(type, start, end)
            }
            "全部时间" -> {
                val start = DATE_MIN
                val end = DATE_MAX
                DateInterval(type, start, end)
            }
            else -> DateInterval(type)
        }
    }
}
