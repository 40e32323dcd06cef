/*
 * Shows a filter panel of query conditions and reports back to the calling screen by broadcast
 * rather than by activity result. Callers set the companion fields and call start(), which stores
 * copies of the condition items in the shared data list before launching. initData hands that list
 * to QueryAdapter, which picks a row layout by itemType and writes user edits straight back into
 * each QueryData. Confirm, cancel, a tap on the container and back all end in returnData, which
 * broadcasts ACTION_QUERY with a doQuery flag and finishes. The date row reads and replaces the
 * shared curDateInterval. curData carries a row across a startActivityForResult round trip.
 */
package com.nordenia.wlbbusinesscommon.view.wlbquery

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nordenia.wlbbusinesscommon.R
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.ChooseDatePopupView
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.DateInterval
import com.nordenia.wlbcore.parentclass.BaseModelActivity
import com.nordenia.wlbcore.tools.DimenUtil
import com.nordenia.wlbcore.view.RightDrawableCenterTextView
import com.nordenia.wlbcore.view.WLBSelectListener
import com.nordenia.wlbcore.view.wlbdialog.ListDialog
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText
import com.jaeger.library.StatusBarUtil
import com.telvolia.core.kotlin.Dialog
import com.telvolia.core.kotlin.Notifier
import com.telvolia.core.kotlin.singleClick
import com.telvolia.core.kotlin.visible

/**
 * 通用查询界面
 *
 * - 支持布尔类型、选择器类型、编辑类型和日期类型
 */
class CommonQueryActivity : BaseModelActivity() {
    /**
     * All inputs live here as static state instead of Intent extras, so they outlive any one
     * instance. They must be set before start() is called, and whatever the last caller left stays
     * in place for the next caller.
     */
    companion object {
        const val TAG = "CommonQueryActivity"

        /**
         * Row kinds keyed by QueryData.itemType. SELECTOR_TYPE and STATUS_TYPE share one layout;
         * doSelectorType tells them apart by its action flag.
         */
        const val SELECTOR_TYPE = 1
        const val STATUS_TYPE = 3
        const val BOOL_TYPE = 2
        const val EDIT_TYPE = 4
        const val DATE_TYPE = 5

        /**
         * Action name of the broadcast sent by returnData; the doQuery, isChange and BILL_TYPE
         * extras ride on it.
         */
        const val ACTION_QUERY = "action_query"

        /**
         * A null argument leaves the matching companion field untouched. For example, start(aty)
         * with no list reopens the screen with the list from the previous call, and its earlier
         * edits are still there.
         */
        fun start(aty: Activity, data: ArrayList<QueryData>? = null, initDate: DateInterval? = null, rangeDate: DateInterval? = null) {
            data?.let {
                this.data = ArrayList()
                for (item in it) {
                    // Each item is copied, so edits on this screen land on the copies and not on
                    // the caller's own objects.
                    val copy = item.copy()
                    // The default values are assigned from the original explicitly after copy(),
                    // so the copy keeps the same defaults as its source.
                    copy.defBgValue = item.defBgValue
                    copy.defFgValue = item.defFgValue
                    this.data?.add(copy)
                }
            }
            initDate?.let {
                // The interval object is stored as given, not copied. reset() later assigns this
                // same object back to curDateInterval.
                this.initDateInterval = initDate
            }
            rangeDate?.let {
                this.curDateInterval = rangeDate
            }
            // No extras are put on the Intent; the screen reads everything from the companion
            // fields.
            aty.startActivity(Intent(aty, CommonQueryActivity::class.java))
        }

        //所有时间类型
        var allDateTypes: Array<String>? = null
        //初始化日间段
        var initDateInterval: DateInterval = DateInterval()
        //当前日间段
        var curDateInterval: DateInterval = DateInterval()
        //数据源 设置加载这个
        var data: ArrayList<QueryData>? = null
        //判断是否是从有 保存草稿功能的单据的查询界面点击的高级查询，是否显示全部的单据的查询条件，还是显示当前模块的查询条件 ，true为显示当前模块的查询条件，false显示全部的查询条件
        lateinit var show: Any
        //单据格式
        lateinit var bill_type: Any
        //单据名称
        lateinit var content: Any
        //是否显示全部的开单时的单据
        lateinit var showAllBill: Any

        /**
         * 开启的时候返回检查单据列表
         */
        fun getCheckBillTypeList(): List<ListDialog.ItemBean> {
            // The result is empty unless right 46 or right 47 passes. Each entry also needs its
            // own vchtype right (or limit 1171/1172 for codes 9 and 14), plus 47 for codes 11, 6,
            // 141 and 9, or 46 for codes 45, 34, 140 and 14. For example, with only 46 and vchtype
            // 34 granted, the list is just 采购单/"34".
            val itemBeans = ArrayList<ListDialog.ItemBean>()
            val limit46 = RightsCommon.checkVchtypeLimit("46")
            val limit47 = RightsCommon.checkVchtypeLimit("47")
            if (limit46 || limit47) {
                if (RightsCommon.checkVchtypeLimit("11")) {
                    //销售单
                    if (limit47) {
                        itemBeans.add(ListDialog.ItemBean("销售单", "11"))
                    }
                }
                //销售退货
                if (RightsCommon.checkVchtypeLimit("45")) {
                    if (limit46) {
                        itemBeans.add(ListDialog.ItemBean("销售退货单", "45"))
                    }
                }
                //采购单
                if (RightsCommon.checkVchtypeLimit("34")) {
                    if (limit46) {
                        itemBeans.add(ListDialog.ItemBean("采购单", "34"))
                    }
                }
                //采购退货
                if (RightsCommon.checkVchtypeLimit("6")) {
                    if (limit47) {
                        itemBeans.add(ListDialog.ItemBean("采购退货单", "6"))
                    }
                }
                //其它出库
                if (RightsCommon.checkVchtypeLimit("141")) {
                    if (limit47) {
                        itemBeans.add(ListDialog.ItemBean("其他出库单", "141"))
                    }
                }
                //其它入库
                if (RightsCommon.checkVchtypeLimit("140")) {
                    if (limit46) {
                        itemBeans.add(ListDialog.ItemBean("其他入库单", "140"))
                    }
                }
                if (RightsCommon.checkLimit("1171")) {
                    //报损单
                    if (limit47) {
                        itemBeans.add(ListDialog.ItemBean("报损单", "9"))
                    }
                }
                if (RightsCommon.checkLimit("1172")) {
                    //报溢单
                    if (limit46) {
                        itemBeans.add(ListDialog.ItemBean("报溢单", "14"))
                    }
                }
            }
            return itemBeans
        }

        /**
         * 开启的时候返回单据列表
         */
        fun getBillTypeList(): List<ListDialog.ItemBean> {
            // Returns the same fixed nine name/code pairs in a fixed order, with no rights check.
            val mDialogData = ArrayList<ListDialog.ItemBean>()
            //请购单
            mDialogData.add(ListDialog.ItemBean("请购单", "142"))
            //销售单
            mDialogData.add(ListDialog.ItemBean("销售单", "11"))
            //销售退货单
            mDialogData.add(ListDialog.ItemBean("销售退货单", "45"))
            //采购单
            mDialogData.add(ListDialog.ItemBean("采购单", "34"))
            //采购退货单
            mDialogData.add(ListDialog.ItemBean("采购退货单", "6"))
            //其他出库单
            mDialogData.add(ListDialog.ItemBean("其他出库单", "141"))
            //其他入库单
            mDialogData.add(ListDialog.ItemBean("其他入库单", "140"))
            //报损单
            mDialogData.add(ListDialog.ItemBean("报损单", "9"))
            //报溢单
            mDialogData.add(ListDialog.ItemBean("报溢单", "14"))
            return mDialogData
        }

        /**
         * 是否显示当前模块
         */
        fun isShow(): Boolean {
            // An unset show counts as false. Once it is set, it must hold a Boolean or the cast
            // throws.
            if (!::show.isInitialized) {
                return false
            }
            return show as Boolean
        }

    }

    /**
     * Created with the activity and bound to the RecyclerView in initView.
     */
    private val mAdapter = QueryAdapter()

    private var tvDate: RightDrawableCenterTextView? = null

    /**
     * These lazy lookups may only be touched after ContentView has set the layout. The !! fails
     * fast if an id is missing from activity_common_query.
     */
    private val dataListView by lazy { findViewById<RecyclerView>(R.id.dataListView)!! }
    private val btnCancel by lazy { findViewById<Button>(R.id.btnCancel)!! }
    private val btnConfirm by lazy { findViewById<Button>(R.id.btnConfirm)!! }
    private val queryContainer by lazy { findViewById<LinearLayout>(R.id.queryContainer)!! }
    private val queryContent by lazy { findViewById<LinearLayout>(R.id.queryContent)!! }

    override fun initView(savedInstanceState: Bundle?) {
        dataListView.layoutManager = LinearLayoutManager(mContext)
        dataListView.adapter = mAdapter
        // Cancel does not close the screen. It restores the enabled rows and the date to their
        // defaults.
        btnCancel.singleClick {
            reset()
        }
        // Confirm is the only path that broadcasts doQuery=true.
        btnConfirm.singleClick {
            returnData(true)
        }
        setWith()
    }

    /**
     * 设置宽度
     */
    private fun setWith() {
        // A tap on the outer container closes the screen like cancelling: it broadcasts
        // doQuery=false.
        queryContainer.singleClick {
            returnData(false)
        }
        // The panel is set to 80% of the screen width, truncated to whole pixels. For example,
        // 1080 px gives 864.0, which becomes 864.
        val width = DimenUtil.getScreenWidth(this) * 0.8
        val layoutParams = queryContent.layoutParams
        layoutParams.width = width.toInt()
        queryContent.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature has to be requested before content is set, which happens from
        // super.onCreate onward, so this line has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initData() {
        // With no data the method returns early and the list stays empty. Otherwise the rows bind
        // to the same QueryData objects held in the companion list, so their edits are what
        // listeners of the broadcast can read there.
        mAdapter.setList(data ?: return)
    }

    override fun ContentView() {
        setContentView(R.layout.activity_common_query)
    }

    override fun getPageParam() {
    }

    override fun onBackPressed() {
        // super finishes the activity, and returnData still broadcasts doQuery=false afterwards,
        // so the caller is told in this case too.
        super.onBackPressed()
        returnData(false)
    }

    /**
     * 返回查询参数，通知其它页面本地加载数据
     * [exec] true 则开始查询
     */
    private fun returnData(exec: Boolean) {
        // isChange and BILL_TYPE are added only when isShow() is true, so isChange is always true
        // when present. In that case bill_type must already be set to a String, or the cast throws
        // before the broadcast goes out.
        Notifier.broadcast(ACTION_QUERY) {
            this.putExtra("doQuery", exec)
            if (isShow()) {
                this.putExtra("isChange", show as Boolean)
                this.putExtra("BILL_TYPE", bill_type as String)
            }
        }
        // Goes through the override below, so every exit plays the slide-out animation.
        finish()
    }


    /**
     * 重置
     */
    private fun reset() {
        // The date goes back to the initial interval object itself. Rows with enabled false keep
        // their current values.
        curDateInterval = initDateInterval
        data?.forEach {
            if (it.enabled) {
                it.reset()
            }
        }
        // Rebinds every row, including the date row, whose text is refreshed by setTextDate.
        mAdapter.notifyDataSetChanged()
    }


    /**
     * Starts with no list; initData supplies it. Each QueryData's itemType selects one of the
     * layouts registered below.
     */
    inner class QueryAdapter : BaseMultiItemQuickAdapter<QueryData, BaseViewHolder>(null) {
        init {
            // Selector and status rows use the same layout; doSelectorType's action flag decides
            // how a click is handled.
            addItemType(SELECTOR_TYPE, R.layout.base_info_type_wlb)
            addItemType(STATUS_TYPE, R.layout.base_info_type_wlb)
            addItemType(BOOL_TYPE, R.layout.bool_type)
            addItemType(EDIT_TYPE, R.layout.edit_type)
            addItemType(DATE_TYPE, R.layout.layout_choose_rangedate_view)
        }

        override fun convert(holder: BaseViewHolder, data: QueryData) {
            // Only rows that have a clickCallback get a refreshCallback. External code that
            // handles the click can then call it to rebind this row.
            if (data.clickCallback != null) {
                data.refreshCallback = {
                    refreshItem(it)
                }
            }
            // An itemType other than these five gets no binding here.
            if (data.itemType == BOOL_TYPE) {
                doBoolType(holder, data)
            } else if (data.itemType == STATUS_TYPE) {
                doSelectorType(holder, data, true)
            } else if (data.itemType == SELECTOR_TYPE) {
                doSelectorType(holder, data, false)
            } else if (data.itemType == EDIT_TYPE) {
                doEditType(holder, data)
            } else if (data.itemType == DATE_TYPE) {
                doDateType(holder, data)
            }
        }

        private fun doEditType(holder: BaseViewHolder, data: QueryData) {
            // Every text change is written into bgValue at once, so the value is current whenever
            // returnData broadcasts.
            val wrbeb = holder.getView<WLBRowByEditText>(R.id.editText)
            wrbeb.title = data.name
            wrbeb.value = data.bgValue
            wrbeb.setAfterTextChangedListener {
                data.bgValue = it
            }
        }


        /**
         * 处理布尔类型
         */
        private fun doBoolType(holder: BaseViewHolder, data: QueryData) {
            val boolTypeView = holder.getView<View>(R.id.boolTypeView)
            val boolCheck = holder.getView<CheckBox>(R.id.boolCheck)
            holder.getView<TextView>(R.id.boolText).text = data.name
            // Only the exact string "true" counts as checked. Null, "false" or any other value
            // shows unchecked.
            var boolState = "true" == data.bgValue
            boolCheck.isChecked = boolState
            if (!data.enabled) {
                // Clears a listener that may be left on a recycled view from an earlier bind, so a
                // disabled row cannot be toggled.
                boolTypeView.setOnClickListener(null)
                return
            }
            boolTypeView.singleClick {
                // Flips the local copy and stores it as the string "true" or "false", the same
                // form the check above reads.
                boolState = !boolState
                data.bgValue = boolState.toString()
                boolCheck.isChecked = boolState
            }
        }

        /**
         * 处理选择器类型 true 表示 状态 类型
         */
        private fun doSelectorType(holder: BaseViewHolder, data: QueryData, action: Boolean) {
            // action is true for STATUS_TYPE rows, which open showSelectorDialog on click.
            // Selector rows instead pass data.type to the widget through setSelectorType and let
            // it handle the selection.
            val biv = holder.getView<WLBRowBySelect>(R.id.baseInfoType)
            biv.visible(data.visible)
            biv.setSelectorTitle("${data.name}选择")
            biv.setIsLongPressCancel(false)
            biv.setDivideVisible(false)
            biv.setIsMustInput(false)
            biv.setEnableClick(data.enabled)
            biv.setArrowImgVisible(data.enabled)
            if (!action) {
                biv.setSelectorType(data.type)
            }
            biv.setTitle(data.name)
            // When isShow() is true, the 单据类型 row is locked to the companion content string: it
            // cannot be clicked and has no arrow.
            val b = "单据类型" == data.name && isShow()
            if (b) {
                biv.setName(content as String)
                biv.setEnableClick(false)
                biv.setArrowImgVisible(false)
                biv.setValue(content as String)
            } else if (!b) {
                biv.setName(data.fgValue)
                biv.setValue(data.bgValue)
            }
            // This runs in both branches, so the shown value always ends as data.bgValue, even
            // after the locked row set content above.
            biv.setValue(data.bgValue)
            biv.setWLBSelectListener(object : WLBSelectListener<Any> {
                override fun onSelectClick(view: View?) {
                    // A row with a clickCallback handles the click itself. curData is remembered
                    // so that onActivityResult can send the result back to this row, and both the
                    // dialog and the widget's own selection are skipped.
                    data.clickCallback?.let {
                        curData = data
                        it.invoke(mContext, data)
                        return
                    }
                    // Selector rows return here; their choice comes back through
                    // onAfterSelectClick.
                    if (!action) {
                        return
                    }
                    showSelectorDialog(biv, data)
                }

                override fun onAfterSelectClick(view: View?, name: String, value: String, obj: Any?) {
                    // Rows with a clickCallback and status rows ignore the widget's selection
                    // result; their values are set by the callback or by the dialog.
                    data.clickCallback?.let {
                        return
                    }
                    if (action) {
                        return
                    }
                    data.data = obj
                    data.fgValue = name
                    data.bgValue = value
                }

                override fun onAfterLongClick(view: View?) {
                    // A long click clears the item's values through QueryData.clear.
                    data.clear()
                }
            })
        }

        private fun setTextDate() {
            // The 自定义 type shows the explicit range as "start ~ end". Any other type shows its own
            // name as the label.
            this@CommonQueryActivity.tvDate?.text = if ("自定义" == curDateInterval.type) {
                "${curDateInterval.start} ~ ${curDateInterval.end}"
            } else {
                curDateInterval.type
            }
        }

        /**
         * 处理日间段控件
         */
        private fun doDateType(holder: BaseViewHolder, data: QueryData) {
            // Only the most recently bound date row is tracked. setTextDate and the popup callback
            // write to this view.
            this@CommonQueryActivity.tvDate = holder.getView<RightDrawableCenterTextView>(R.id.tvDate)
            this@CommonQueryActivity.tvDate!!.singleClick {
                val type = curDateInterval.type
                val start = curDateInterval.start
                val end = curDateInterval.end
                // The popup gets a fresh DateInterval built from the current values, so
                // curDateInterval changes only when the callback fires.
                val interval = DateInterval(type, start, end)
                ChooseDatePopupView(mContext).apply {
                    this.curDate = interval
                    this.dates = allDateTypes
                    this.show(this@CommonQueryActivity.tvDate)
                    // The callback replaces curDateInterval with a new object instead of changing
                    // the old one, so initDateInterval, which reset() reuses, stays as it was. The
                    // label is then formatted the same way as in setTextDate.
                    this.callback = {
                        CommonQueryActivity.curDateInterval = DateInterval(it.type, it.start, it.end)
                        this@CommonQueryActivity.tvDate?.text = if ("自定义" == CommonQueryActivity.curDateInterval.type) {
                            "${CommonQueryActivity.curDateInterval.start} ~ ${CommonQueryActivity.curDateInterval.end}"
                        } else {
                            CommonQueryActivity.curDateInterval.type
                        }
                    }
                }
            }
            // Runs on every bind so the label matches curDateInterval, for example after reset().
            setTextDate()
        }

        fun showSelectorDialog(biv: WLBRowBySelect, data: QueryData) {
            // The dialog is chosen by data.type, and an unlisted type does nothing. The first four
            // types load their list through QueryDataByServer before the dialog shows. In those
            // four, when isShow() is true, picking any entry writes the companion content and
            // bill_type instead of the picked entry.
            when (data.type) {
                "inventorybilltype" -> {
                    // Both the name and the value are pushed to the row widget, so the row shows
                    // the choice at once without a rebind.
                    QueryDataByServer(mContext).getInventoryBillName {
                        Dialog.listDialog(context, R.layout.dialog_list_item, it,
                                { _, holder, d -> holder.getView<TextView>(R.id.dialog_list_item_name).text = d.vchname },
                                { d, _ ->
                                    when (isShow()) {
                                        false -> {
                                            data.fgValue = d.vchname
                                            data.bgValue = d.vchtype
                                            biv.setName(d.vchname)
                                            biv.setValue(d.vchtype)
                                        }
                                        true -> {
                                            data.fgValue = CommonQueryActivity.content as String
                                            data.bgValue = CommonQueryActivity.bill_type as String
                                            biv.setName(CommonQueryActivity.content as String)
                                            biv.setValue(CommonQueryActivity.bill_type as String)
                                        }
                                    }
                                })
                    }
                }

                "deliveryoutrecheckbilltype" -> {
                    QueryDataByServer(mContext).getDeliveryOutRecheckBillName {
                        Dialog.listDialog(context, R.layout.dialog_list_item, it,
                                { _, holder, d -> holder.getView<TextView>(R.id.dialog_list_item_name).text = d.vchname },
                                { d, _ ->
                                    when (isShow()) {
                                        false -> {
                                            data.fgValue = d.vchname
                                            data.bgValue = d.vchtype
                                            biv.setName(d.vchname)
                                            biv.setValue(d.vchtype)
                                        }
                                        true -> {
                                            data.fgValue = CommonQueryActivity.content as String
                                            data.bgValue = CommonQueryActivity.bill_type as String
                                            biv.setName(CommonQueryActivity.content as String)
                                            biv.setValue(CommonQueryActivity.bill_type as String)
                                        }
                                    }
                                })
                    }
                }
                "deliveryoutbilltype" -> {
                    QueryDataByServer(mContext).getDeliveryOutBillName {
                        Dialog.listDialog(context, R.layout.dialog_list_item, it,
                                { _, holder, d -> holder.getView<TextView>(R.id.dialog_list_item_name).text = d.vchname },
                                { d, _ ->
                                    when (isShow()) {
                                        false -> {
                                            data.fgValue = d.vchname
                                            data.bgValue = d.vchtype
                                            biv.setName(d.vchname)
                                            biv.setValue(d.vchtype)
                                        }
                                        true -> {
                                            data.fgValue = CommonQueryActivity.content as String
                                            data.bgValue = CommonQueryActivity.bill_type as String
                                            biv.setName(CommonQueryActivity.content as String)
                                            biv.setValue(CommonQueryActivity.bill_type as String)
                                        }
                                    }
                                })
                    }
                }

                "billtype" -> {
                    // showAllBill must already hold a Boolean before this type can be clicked, or
                    // the cast throws.
                    QueryDataByServer(mContext).getBillName(showAllBill as Boolean) {
                        Dialog.listDialog(context, R.layout.dialog_list_item, it,
                                { _, holder, d -> holder.getView<TextView>(R.id.dialog_list_item_name).text = d.vchname },
                                { d, _ ->
                                    when (isShow()) {
                                        false -> {
                                            data.fgValue = d.vchname
                                            data.bgValue = d.vchtype
                                            biv.setName(d.vchname)
                                            biv.setValue(d.vchtype)
                                        }
                                        true -> {
                                            data.fgValue = CommonQueryActivity.content as String
                                            data.bgValue = CommonQueryActivity.bill_type as String
                                            biv.setName(CommonQueryActivity.content as String)
                                            biv.setValue(CommonQueryActivity.bill_type as String)
                                        }
                                    }
                                })
                    }
                }
                "checkbilltype" -> {
                    // Entries come from the rights-filtered getCheckBillTypeList. There is no
                    // isShow() branch here: the picked name and code are always stored.
                    Dialog.listDialog(context, R.layout.dialog_list_item, getCheckBillTypeList().toMutableList(),
                            { _, holder, d -> holder.getView<TextView>(R.id.dialog_list_item_name).text = d.name },
                            { d, _ ->
                                data.fgValue = d.name
                                data.bgValue = d.value
                                biv.setName(d.name)
                                biv.setValue(d.value)
                            })
                }
                "voucheraccounttype" -> {
                    // Each label maps to a code string, and any label not listed falls back to
                    // "0". For example, 未记账 stores "2". In these string-list types only the row's
                    // name is updated; the code lives in bgValue alone.
                    Dialog.stringListDialog(context, accountStatusTypeList) { str, _ ->
                        data.fgValue = str
                        when (str) {
                            "全部" -> data.bgValue = "0"
                            "已记账" -> data.bgValue = "1"
                            "未记账" -> data.bgValue = "2"
                            else -> data.bgValue = "0"
                        }
                        biv.setName(str)
                    }
                }
                "voucheraudittype" -> {
                    // Same codes as the voucher account type: 全部 is "0", 已审核 is "1" and 未审核 is
                    // "2".
                    Dialog.stringListDialog(context, accountAuditTypeList) { str, _ ->
                        data.fgValue = str
                        when (str) {
                            "全部" -> data.bgValue = "0"
                            "已审核" -> data.bgValue = "1"
                            "未审核" -> data.bgValue = "2"
                            else -> data.bgValue = "0"
                        }
                        biv.setName(str)
                    }
                }
                "checktype" -> {
                    // 已完成 stores "1" and 未完成 stores "2", the reverse of visitstorestatus below,
                    // which uses the same list.
                    Dialog.stringListDialog(context, checkStatusTypeList) { str, _ ->
                        data.fgValue = str
                        when (str) {
                            "全部" -> data.bgValue = "0"
                            "已完成" -> data.bgValue = "1"
                            "未完成" -> data.bgValue = "2"
                            else -> data.bgValue = "0"
                        }
                        biv.setName(str)
                    }
                }
                "billstatus" -> {
                    // Codes are not sequential: 草稿 is "1", 已审核 is "2" and 未审核 is "4". No label
                    // maps to "3".
                    Dialog.stringListDialog(context, billlistAuditTypeList) { str, _ ->
                        data.fgValue = str
                        when (str) {
                            "全部" -> data.bgValue = "0"
                            "草稿" -> data.bgValue = "1"
                            "已审核" -> data.bgValue = "2"
                            "未审核" -> data.bgValue = "4"
                            else -> data.bgValue = "0"
                        }
                        biv.setName(str)
                    }
                }
                "billaudittype" -> {
                    // Uses the same "2" and "4" codes as billstatus for the two audit labels, not
                    // the "1" and "2" used by voucheraudittype.
                    Dialog.stringListDialog(context, auditStatusTypeList) { str, _ ->
                        data.fgValue = str
                        when (str) {
                            "全部" -> data.bgValue = "0"
                            "已审核" -> data.bgValue = "2"
                            "未审核" -> data.bgValue = "4"
                            else -> data.bgValue = "0"
                        }
                        biv.setName(str)
                    }
                }
                "phototype" -> {
                    // Codes do not follow list order. For example, 货架陈列 is the second entry in the
                    // list but stores "1", and 海报 stores "5".
                    Dialog.stringListDialog(context, phototypeList) { str, _ ->
                        data.fgValue = str
                        when (str) {
                            "全部" -> data.bgValue = "0"
                            "海报" -> data.bgValue = "5"
                            "竞品" -> data.bgValue = "4"
                            "门头" -> data.bgValue = "6"
                            "促销品" -> data.bgValue = "3"
                            "堆头陈列" -> data.bgValue = "2"
                            "货架陈列" -> data.bgValue = "1"
                            else -> data.bgValue = "0"
                        }
                        biv.setName(str)
                    }
                }
                "visitstatus" -> {
                    // 临时拜访 stores "1" and 计划拜访 stores "2"; anything else stores "0".
                    Dialog.stringListDialog(context, visittypearray) { str, _ ->
                        data.fgValue = str
                        when (str) {
                            "全部" -> data.bgValue = "0"
                            "临时拜访" -> data.bgValue = "1"
                            "计划拜访" -> data.bgValue = "2"
                            else -> data.bgValue = "0"
                        }
                        biv.setName(str)
                    }
                }
                "finishstatus" -> {
                    // 已完工 stores "1" and 未完工 stores "2"; anything else stores "0".
                    Dialog.stringListDialog(context, finishStatusList) { str, _ ->
                        data.fgValue = str
                        when (str) {
                            "全部" -> data.bgValue = "0"
                            "已完工" -> data.bgValue = "1"
                            "未完工" -> data.bgValue = "2"
                            else -> data.bgValue = "0"
                        }
                        biv.setName(str)
                    }
                }
                "visitstorestatus" -> {
                    // Reuses checkStatusTypeList, but 已完成 stores "2" and 未完成 stores "1".
                    Dialog.stringListDialog(context, checkStatusTypeList) { str, _ ->
                        data.fgValue = str
                        when (str) {
                            "全部" -> data.bgValue = "0"
                            "已完成" -> data.bgValue = "2"
                            "未完成" -> data.bgValue = "1"
                            else -> data.bgValue = "0"
                        }
                        biv.setName(str)
                    }
                }
                "validitystatus" -> {
                    // 效期内商品 stores "1" and 过期商品 stores "2"; anything else stores "0".
                    Dialog.stringListDialog(context, validitystatus) { str, _ ->
                        data.fgValue = str
                        when (str) {
                            "全部" -> data.bgValue = "0"
                            "效期内商品" -> data.bgValue = "1"
                            "过期商品" -> data.bgValue = "2"
                            else -> data.bgValue = "0"
                        }
                        biv.setName(str)
                    }
                }
            }

        }

        /**
         * 刷新条目
         */
        fun refreshItem(qd: QueryData) {
            // data here is the adapter's own list, matched with equals. An item not in the list is
            // ignored, so nothing is refreshed.
            val indexOf = data.indexOf(qd)
            if (indexOf == -1) {
                return
            }
            notifyItemChanged(indexOf)
        }

        //审核类型
        private val auditStatusTypeList = mutableListOf("全部", "已审核", "未审核")

        //单据状态
        private val billlistAuditTypeList = mutableListOf("全部", "草稿", "已审核", "未审核")

        //凭证审核状态
        private val accountAuditTypeList = mutableListOf("全部", "已审核", "未审核")

        //完成状态
        private val checkStatusTypeList = mutableListOf("全部", "已完成", "未完成")

        //记账状态
        private val accountStatusTypeList = mutableListOf("全部", "已记账", "未记账")

        //照片类型
        private var phototypeList = mutableListOf("全部", "货架陈列", "堆头陈列", "促销品", "竞品", "海报", "门头")

        //拜访类型
        private val visittypearray = mutableListOf("全部", "临时拜访", "计划拜访")

        //完工状态
        private val finishStatusList = mutableListOf("全部", "已完工", "未完工")

        //效期状态
        private val validitystatus = mutableListOf("全部", "效期内商品", "过期商品")
    }

    /**
     * Set only when a row with a clickCallback is clicked. It holds that row until the next
     * activity result arrives.
     */
    private var curData: QueryData? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Routes any activity result to the last clicked callback row through its clickResult,
        // then forgets it so a later unrelated result is not passed on. With no pending row,
        // nothing is called.
        curData?.clickResult?.invoke(requestCode, resultCode, data, curData!!)
        curData = null
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun finish() {
        super.finish()
        // Must follow super.finish() so the slide transition applies to this exit.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out)
    }

    override fun personalMethod() {
    }
}
