/*
 * A date-range chooser overlay: the view is inflated once at construction, attached to the
 * activity's decor view below an anchor, and removed on back, on an outside click or after a
 * choice. Tapping a preset in the three-column grid resolves it through getDate, passes the result
 * to callback and dismisses. Tapping the custom type shows start and end buttons that open a wheel
 * picker, and confirm reads their text. Callers assign curDate and dates, and performSelection
 * aligns the grid and the custom panel with curDate whenever dates is set and on each show. The
 * context must be an Activity, since the parent is taken from its window.
 */
package com.telvolia.core.view.choosedate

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
import com.bigkoo.pickerview.listener.OnDismissListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.telvolia.core.R
import com.telvolia.core.kotlin.gone
import com.telvolia.core.kotlin.map2List
import com.telvolia.core.recyclercommonadapter.QuickAdapter
import com.nordenia.wlbcore.tools.DataBoardTimeUtil
import com.telvolia.core.utils.DateTimeUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * @Description 日期选择 弹窗
 */

class ChooseDatePopupView(val context: Context) :
    View.OnClickListener {
    companion object {
        const val DEFAULT_TYPE = "本月"
        const val CUSTOM_TYPE = "自定义"

        /**
         * These are computed on each read, so they follow the date while the process lives.
         */
        val TODAY get() = DateTimeUtils.getNowDateString()
        val YESTERDAY get() = DataBoardTimeUtil.getDateBefore(1)
        val MONTH_BEGIN get() = DataBoardTimeUtil.getTimeMonthBegin()
        val MONTH_END get() = DataBoardTimeUtil.getTimeMonthEnd()
        const val DATE_MIN = "1989-12-30"
        const val DATE_MAX = "2099-12-30"

        /**
         * Maps a type label to an interval through the DataBoardTimeUtil and DateTimeUtils range
         * helpers. DEFAULT_TYPE and any unknown label both build DateInterval from the type alone,
         * leaving start and end to its defaults.
         */
        fun getDate(type: String): DateInterval {
            return when (type) {
                "今日" -> {
                    DateInterval(type, DateTimeUtils.getNowDateString(), DateTimeUtils.getNowDateString())
                }
                "昨日" -> {
                    DateInterval(type, DataBoardTimeUtil.getDateBefore(1), DataBoardTimeUtil.getDateBefore(1))
                }
                DEFAULT_TYPE -> {
                    DateInterval(type)
                }
                "本周" -> {
                    DateInterval(
                        type,
                        DataBoardTimeUtil.getTimeWeekBegin(),
                        DataBoardTimeUtil.getTimeWeekEnd()
                    )
                }
                "本季" -> {
                    DateInterval(
                        type,
                        DataBoardTimeUtil.getTimeSeasonBegin(),
                        DataBoardTimeUtil.getTimeSeasonEnd()
                    )
                }
                "本年" -> {
                    DateInterval(
                        type,
                        DataBoardTimeUtil.getTimeYearBegin(),
                        DataBoardTimeUtil.getTimeYearEnd()
                    )
                }
                "全部时间" -> {
                    // Uses literals equal to DATE_MIN and DATE_MAX.
                    DateInterval(
                        type,
                        "1989-12-30",
                        "2099-12-30"
                    )
                }
                else -> {
                    DateInterval(type)
                }
            }
        }
    }

    /**
     * Read by performSelection and when the custom entry is tapped to prefill the buttons. Nothing
     * in this class assigns it after a selection.
     */
    var curDate: DateInterval = DateInterval()
    /**
     * dateTypes is a val, so the setter clears and refills it. A null value falls back to the
     * resource array, and the grid is then resynced with curDate.
     */
    var dates: Array<String>? = null
        set(value) {
            field = value
            dateTypes.clear()
            dateTypes.addAll(value?.map2List { DateTypes(it) }
                ?: context.resources.getStringArray(R.array.default_date_type).map2List { DateTypes(it) })
            performSelection()
        }
    /**
     * Property initializers run in declaration order, so dates is still null here and the resource
     * array is always used. This line also runs before the init block, so the list is ready for
     * initView.
     */
    private val dateTypes: MutableList<DateTypes> = dates?.map2List { DateTypes(it) }
        ?: context.resources.getStringArray(R.array.default_date_type).map2List { DateTypes(it) }

    /**
     * Invoked with the resolved interval as receiver, before the overlay is removed.
     */
    var callback: (DateInterval.() -> Unit)? = null
    private lateinit var btnStartDate: TextView
    private lateinit var btnEndDate: TextView
    private lateinit var btnConfirm: TextView
    private lateinit var dateLayout: LinearLayout
    private lateinit var datesListView: RecyclerView
    private lateinit var mRootView: FrameLayout

    private lateinit var adapter: QuickAdapter<DateTypes>


    init {
        initView()
    }

    private fun initView() {
        mRootView = LayoutInflater.from(context).inflate(
            R.layout.layout_choose_date_popup_view,
            null, false
        ) as FrameLayout
        // Acts only on the back key's ACTION_DOWN while attached. The root receives keys only
        // while it holds focus, which setFocus provides.
        mRootView.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View, i: Int, keyEvent: KeyEvent): Boolean {
                if (i == KeyEvent.KEYCODE_BACK) {
                    if (keyEvent.action == KeyEvent.ACTION_DOWN && isShowing()) {
                        dismiss()
                        return true
                    }
                }
                return false
            }
        })
        // A click on the root that no child consumes closes the overlay.
        mRootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })
        // The non-null assertions fail at construction if the layout lacks any of these ids.
        btnStartDate = mRootView.findViewById(R.id.btnStartDate)!!
        btnEndDate = mRootView.findViewById(R.id.btnEndDate)!!
        dateLayout = mRootView.findViewById(R.id.dateLayout)!!
        datesListView = mRootView.findViewById(R.id.datesListView)!!
        btnConfirm = mRootView.findViewById(R.id.btnConfirm)!!

        btnStartDate.text = curDate.start
        btnEndDate.text = curDate.end

        adapter = QuickAdapter(
            R.layout.choose_date_list_item,
            dateTypes,
            { _, holder, item ->
                val textView = holder.getView<TextView>(R.id.dateType)
                textView.text = item.type
                textView.isSelected = item.selected
            }
        )
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                // Keeps a single selection by marking only the tapped index.
                dateTypes.forEachIndexed { index, dateTypes ->
                    dateTypes.selected = index == i
                }

                // This local shadows the curDate property, so the property is reached through the
                // qualified this below.
                val curDate = dateTypes[i]
                val isCustom = curDate.type == CUSTOM_TYPE
                // On custom, the buttons are prefilled from the caller's curDate rather than from
                // earlier picker choices.
                if (isCustom) {
                    btnStartDate.text = this@ChooseDatePopupView.curDate.start
                    btnEndDate.text = this@ChooseDatePopupView.curDate.end
                }
                dateLayout.gone(!isCustom)
                btnConfirm.gone(!isCustom)
                adapter.notifyDataSetChanged()

                // Presets fire at once. Custom waits for btnConfirm.
                if (!isCustom) {
                    doCallback(curDate.type)
                }
            }
        })

        datesListView.layoutManager = GridLayoutManager(
            datesListView.context,
            3
        )
        datesListView.adapter = adapter


        btnStartDate.setOnClickListener(this)
        btnEndDate.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
    }

    /**
     * Lazy, so the Activity cast happens on the first show rather than at construction. dismiss
     * reaches it only when already attached.
     */
    private val mParentView: ViewGroup by lazy {
        (context as Activity).window.decorView as ViewGroup
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnStartDate -> {
                chooseDate(0)
            }
            R.id.btnEndDate -> {
                chooseDate(1)
            }
            // Fires for whichever entry is selected. If none is selected, nothing happens and the
            // overlay stays open.
            R.id.btnConfirm -> {
                dateTypes.forEach {
                    if (it.selected) {
                        doCallback(it.type)
                    }
                }
            }
        }
    }

    private fun doCallback(type: String) {
        callback?.invoke(getDateInner(type))
        dismiss()
    }

    /**
     * Brings the grid, the custom panel and its dates in line with curDate. Callers assign
     * curDate; this class does not update it after a selection.
     */
    private fun performSelection() {
        dateLayout.gone(curDate.type != CUSTOM_TYPE)
        btnConfirm.gone(curDate.type != CUSTOM_TYPE)
        btnStartDate.text = curDate.start
        btnEndDate.text = curDate.end

        // If no label equals curDate.type, nothing is selected, and confirm then does nothing.
        dateTypes.forEach {
            it.selected = (it.type == curDate.type)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * type 0 edits the start button and any other value edits the end button. The picker range
     * runs from DATE_MIN to a fixed end later than DATE_MAX.
     */
    private fun chooseDate(type: Int) {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        try {
            startDate.time = sdf.parse(DATE_MIN)
            endDate.time = sdf.parse("2220-12-31")
        } catch (e: ParseException) {
            // On a parse failure the stack trace is printed and both calendars keep the current
            // time.
            e.printStackTrace()
        }


        val dateView = if (type == 0) btnStartDate else btnEndDate
        val currentText = dateView.text
        // The chosen date is written back in yyyy-MM-dd, the same text getDateInner later reads
        // for the custom interval.
        val build = TimePickerBuilder(
            context, OnTimeSelectListener { date, v ->
                val strDate = SimpleDateFormat("yyyy-MM-dd").format(date)
                if (type == 0) {
                    btnStartDate.text = strDate
                } else {
                    btnEndDate.text = strDate
                }
            }
        )
            .setDividerColor(context.resources.getColor(R.color.color_DDDDDD))
            .setSubmitColor(context.resources.getColor(R.color.color_333333))
            .setCancelColor(context.resources.getColor(R.color.color_333333))
            .setRangDate(startDate, endDate)     // 起始终止年月日设定
            .build()


        // Opens the picker on the button's current date, or on today when the button is empty.
        if (!TextUtils.isEmpty(currentText)) {
            val currentDate = Calendar.getInstance()
            currentDate.time = DateTimeUtils.stringToDate(currentText.toString())
            build.setDate(currentDate)
        } else {
            build.setDate(Calendar.getInstance())
        }

        // When the picker closes, focus returns to the root so the back key still reaches its key
        // listener.
        build.setOnDismissListener(object : OnDismissListener {
            override fun onDismiss(o: Any?) {
               setFocus()
            }
        })

        build.show()
    }

    /**
     * For custom, the interval comes from the button text at confirm time. Every other type is
     * recomputed by getDate on each call, so presets follow the current date.
     */
    private fun getDateInner(type: String): DateInterval {
        return when (type) {
            CUSTOM_TYPE -> {
                val start = btnStartDate.text.toString()
                val end = btnEndDate.text.toString()
                DateInterval(
                    type, start, end
                )
            }
            else -> getDate(type)
        }
    }

    /**
     * Does nothing when the overlay is not attached.
     */
    fun dismiss() {
        if (mRootView.parent != null) {
            mParentView.removeView(mRootView)
        }
    }

    /**
     * A null anchor leaves the overlay hidden.
     */
    private fun showAt(anchor: View?) {
        if (anchor == null) return

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // Top padding pushes content below the anchor in screen coordinates. For example, an
        // anchor at y=200 with height 48 gives 248.
        val paddingTop = location[1] + anchor.measuredHeight
        mRootView.setPadding(0, paddingTop, 0, 0)
        mParentView.addView(mRootView)

        // Resyncs after attaching, then takes focus so the back key is delivered.
        performSelection()
        setFocus()
    }

    private fun setFocus() {
        mRootView.isFocusableInTouchMode = true
        mRootView.requestFocus()
    }

    fun isShowing(): Boolean {
        return mRootView.parent != null
    }

    /**
     * Toggles: a second call while showing closes the overlay.
     */
    fun show(anchor: View?) {
        if (!isShowing())
            showAt(anchor)
        else
            dismiss()
    }
}
