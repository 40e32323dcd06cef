/*
 * Shows a paged sales or purchase detail report: the "from" extra picks sales when it is 0 and
 * purchase otherwise. The caller's SalesSummaryPostModel and date type set the starting filters in
 * the QueryHelper, the date view and the RequestParams. Each call to loadData copies the search
 * text and params into the one shared LiteHttp request, then asks the adapter to fetch. Reloads
 * come from onResume, date changes, searches and barcode scans from the PDA or the Bluetooth
 * scanner. Scans count only while canUseBluetoothScan is true, which runs from onResume to
 * onPause.
 */
package com.nordenia.wlbonline.report.activity

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.akexorcist.bluetotohspp.library.BluetoothSPP
import com.google.gson.reflect.TypeToken
import com.nordenia.wlbbusinesscommon.bill.BillCommon
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryHelper
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.DateInterval
import com.nordenia.wlbcore.constants.ConstValue
import com.nordenia.wlbcore.kotlin.toMap
import com.telvolia.core.network.LiteHttp
import com.nordenia.wlbcore.parentclass.ActivitySupportParent
import com.nordenia.wlbcore.pda.PDAManager
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike
import com.nordenia.wlbcore.tools.DecimalUtils
import com.nordenia.wlbcore.tools.SharePreferenceUtil
import com.nordenia.wlbcore.tools.StringUtils
import com.nordenia.wlbcore.tools.WLBToast
import com.nordenia.wlbcore.view.wlbtextview.FlexibleLabelTextView
import com.nordenia.wlbmiddleware.R
import com.nordenia.wlbmiddleware.databinding.ActivityBaseDetailReportBinding
import com.nordenia.wlbonline.report.model.Detail
import com.nordenia.wlbonline.report.model.DetailModel
import com.nordenia.wlbonline.report.model.RequestParams
import com.nordenia.wlbonline.report.model.SalesSummaryPostModel
import com.telvolia.core.kotlin.GsonUtil
import com.telvolia.core.kotlin.SP
import com.telvolia.core.kotlin.SPData
import com.telvolia.core.kotlin.color
import com.telvolia.core.kotlin.gone
import com.telvolia.core.kotlin.isEmpty
import com.telvolia.core.kotlin.singleClick
import com.telvolia.core.kotlin.span
import com.telvolia.core.recyclercommonadapter.QuickLoadMoreAdapter
import java.io.Serializable

class BaseDetailReportActivity : ActivitySupportParent() {

    companion object {
        /**
         * The params object is cast to Serializable for the intent extra. Pass from = 0 for the
         * sales layout and the customer filter; any other value gives the purchase layout and the
         * supplier filter.
         */
        fun start(aty: Activity, from: Int = 0, params: SalesSummaryPostModel, dateType: String) {
            val intent = Intent(aty, BaseDetailReportActivity::class.java)
            intent.putExtra("params", params as Serializable)
            intent.putExtra("from", from)
            intent.putExtra("dateType", dateType)
            aty.startActivity(intent)
        }
    }

    /**
     * This is the fallback date type when the caller gave none. It goes to the DateInterval shown
     * in dateView.
     */
    private val dateType by lazy { intent.getStringExtra("dateType") ?: "本月" }

    private val paramModel by lazy {
        // A missing extra gives an empty model, so the name and id reads in qh and param use its
        // defaults.
        intent.getSerializableExtra("params") as SalesSummaryPostModel? ?: SalesSummaryPostModel()
    }

    /**
     * This is the request body sent on every load. from(qh, from) copies the current filter
     * selections into it, and the dates start from the caller's model. The dateView callback and
     * loadData change this object in place later.
     */
    internal val param: RequestParams by lazy {
        RequestParams().apply {
            from(qh, from)
            begindate = paramModel.begindate
            enddate = paramModel.enddate
        }
    }

    internal val from: Int by lazy {
        intent.getIntExtra("from", 0)
    }

    /**
     * This is worked out once, with a rights code that depends on from. When it is false, every
     * price and total in the rows and the header shows ConstValue.PASWORDDISP in place of a
     * number.
     */
    internal val hasPricePermission: Boolean by lazy {
        RightsCommon.checkDetailLimit(
                if (from == 0) "2211" else "2209",
                145
        )
    }

    /**
     * This is set in initView. loadData and the totals header read it, so neither may run before
     * onCreate has finished initView.
     */
    internal lateinit var vb: ActivityBaseDetailReportBinding

    /**
     * The adapter keeps this single builder for every page request. The describe text is fixed by
     * from. loadData resets its JSON params before each request, so a new filter or date takes
     * effect on the next fetch.
     */
    private val liteHttp by lazy {
        LiteHttp.with(this)
                .method("publicquery")
                .erpServer()
                .jsonParam("discribe", if (from == 0) "销售明细表" else "采购明细表")
                .jsonParam("returntype", "jsonobjectandjsonarray")
    }

    /**
     * Each QueryData pairs a shown name (fgValue) with an id (bgValue). An empty name from the
     * caller shows the "all" text. The callback only writes the chosen values back into param; it
     * does not reload by itself.
     */
    private val qh: QueryHelper by lazy {
        QueryHelper { param.from(it, from) }.apply {
            if (from == 0) {
                addData(QueryData("ctype", "客户", "全部").apply {
                    fgValue = if (paramModel.ctypeName.isEmpty()) "全部" else paramModel.ctypeName
                    bgValue = paramModel.ctypeid
                })
            } else {
                addData(QueryData("btype", "供应商", "全部").apply {
                    fgValue = if (paramModel.bctytpeName.isEmpty()) "全部" else paramModel.bctytpeName
                    bgValue = paramModel.bctypeid
                })
            }

            addData(QueryData("ptype", "商品", "全部").apply {
                fgValue = if (paramModel.ptypeName.isEmpty()) "全部" else paramModel.ptypeName
                bgValue = paramModel.ptypeid
            })

            addData(QueryData("brandtype", "品牌", "全部").apply {
                fgValue = if (paramModel.brandparName.isEmpty()) "全部" else paramModel.brandparName
                bgValue = paramModel.brandparid
            })

            addData(QueryData("ktype", "仓库", "全部").apply {
                fgValue = if (paramModel.ktypeName.isEmpty()) "全部" else paramModel.ktypeName
                bgValue = paramModel.ktypeid
            })

            addData(QueryData("etype", "经办人", "全部").apply {
                fgValue = if (paramModel.etypeName.isEmpty()) "全部" else paramModel.etypeName
                bgValue = paramModel.etypeid
            })

            addData(QueryData("dtype", "部门", "全部").apply {
                fgValue = if (paramModel.dtypeName.isEmpty()) "全部" else paramModel.dtypeName
                bgValue = paramModel.dtypeid
            })
        }
    }

    /**
     * Binds one Detail per row. Prices and totals are masked unless hasPricePermission is true.
     * The counterparty name comes from cfullname for sales and bfullname for purchase.
     */
    internal val mAdapter: QuickLoadMoreAdapter<Detail> by lazy {
        QuickLoadMoreAdapter<Detail>(liteHttp, R.layout.item_detail_report_row, { _, holder, item ->
            holder.getView<TextView>(R.id.tvBillNumber).text = item.billnumber
            holder.getView<TextView>(R.id.tvBillName).text = item.vchname
            holder.getView<TextView>(R.id.tvDate).text = item.date
            holder.getView<TextView>(R.id.detailFullname).text = if (from == 0) item.cfullname else item.bfullname
            holder.getView<FlexibleLabelTextView>(R.id.etypeView).apply {
                setLabel("经办人: ")
                setText(item.efullname)
            }
            holder.getView<FlexibleLabelTextView>(R.id.dtypeView).apply {
                setLabel("部门: ")
                setText(item.dfullname)
            }

            val info = "${item.pfullname}\n" +
                    "${item.brandlable} ${item.brandfullname}\n${item.klable} ${item.kfullname}\n" +
                    "数量: ${item.qty}"
            // The same dark colour highlights the product name in the info block and the amounts
            // in both price blocks.
            val textColor = mContext.color(com.zalderex.R.color.color_111111)
            holder.getView<TextView>(R.id.tvPtypeInfo).text = span(info, SPData(item.pfullname, textColor))

            val invalidNumber = ConstValue.PASWORDDISP
            val discountprice = if (hasPricePermission) DecimalUtils.FinancePriceFormatZeroNoDouble(item.discountprice) else invalidNumber
            val taxprice = if (hasPricePermission) DecimalUtils.FinancePriceFormatZeroNoDouble(item.taxprice) else invalidNumber
            val leftTotalStr = "折后单价: ¥$discountprice\n含税单价: ¥$taxprice"
            val leftTotalSpan = SP.color(textColor)

            // The nested spans colour two substrings: the inner call colours discountprice and the
            // outer one colours taxprice.
            holder.getView<TextView>(R.id.tvLeftTotal).text = span(span(leftTotalStr, leftTotalSpan, discountprice), SP.color(textColor), taxprice)

            val total = if (hasPricePermission) DecimalUtils.FinanceTotalFormatZeroNoDouble(item.discounttotal) else invalidNumber
            val tax_total = if (hasPricePermission) DecimalUtils.FinanceTotalFormatZeroNoDouble(item.tax_total) else invalidNumber
            val rightTotalStr = "折后金额: ¥$total\n价税合计: ¥$tax_total"
            holder.getView<TextView>(R.id.tvRightTotal).text = span(span(rightTotalStr, leftTotalSpan, total), SP.color(textColor), tax_total)

            // The divider is hidden only on the last loaded row. The check uses the row count at
            // bind time.
            holder.getView<View>(R.id.div).gone(holder.adapterPosition == mAdapter.data.size - 1)
        }).apply {
            // Parses each page into a DetailModel and returns its rows for the adapter to show.
            // The header totals change only when the page is the first or has rows, so an empty
            // later page leaves the last totals in place.
            onLoadMoreData = { _, _, json ->
                val type = object : TypeToken<DetailModel>() {}.type
                val model = GsonUtil.fromJson<DetailModel>(json, type)
                // Totals header is refreshed for the first page or any page that returned rows
                if (model.detail.isNotEmpty() || pageIndex == 0) {

                    // For example, a qtyall of 12 gives "12\n数量", and only "12" is drawn at size
                    // 18. The amount follows the same pattern with a ¥ prefix.
                    val qty = DecimalUtils.FinanceNumberFormatZeroNoDouble(model.qtyall)
                    val qtyall = qty + "\n数量"
                    val totalall = if (hasPricePermission) DecimalUtils.FinanceTotalFormatZeroNoDouble(model.totalall) else ConstValue.PASWORDDISP
                    val totalStr = "¥$totalall" + "\n金额"

                    val qtyData = SPData(qty, mContext.color(com.zalderex.R.color.color_111111), absSize = 18)
                    val totalData = SPData("¥$totalall", mContext.color(com.zalderex.R.color.color_111111), absSize = 18)
                    vb.tvQty.text = span(qtyall, qtyData)
                    vb.tvTotal.text = span(totalStr, totalData)
                }
                model.detail
            }
            // Maps the row's vchname to a bill code. An empty code shows a toast and stops. Any
            // other code opens the bill from the row's vchtype and vchcode; the code itself is
            // used only for this check.
            setOnItemClickListener { adapter, _, position ->
                val detail = adapter.data[position] as Detail
                val code = when (detail.vchname) {
                    "销售订单" -> "saleorderbill"
                    "销售发票" -> "saleoutinvoicebill"
                    "销售换货单" -> "salebarter"
                    "销售单" -> "salebill"
                    "销售退货单" -> "salebackbill"
                    "采购单" -> "buybill"
                    "采购退货单" -> "buybackbill"
                    "进货入库" -> "buybill"
                    "进货退货单" -> "buybackbill"
                    "委托结算单" -> "commissionjsbill"
                    "往来核销单" -> {
                        WLBToast.showToast(mContext, "当前版本不支持该类型的单据调阅")
                        ""
                    }
                    "收款单" -> "receiptbill"
                    "付款单" -> "paymentbill"
                    "费用单" -> "expensebill"
                    "估价入库单" -> "instockvaluebill"
                    else -> {
                        WLBToast.showToast(mContext, "当前版本不支持该类型的单据调阅")
                        ""
                    }
                }
                if (code.isEmpty())
                    return@setOnItemClickListener
                BillCommon.viewBill(mContext, detail.vchtype, detail.vchcode, false, null)
            }
        }
    }

    /**
     * Both Bluetooth actions give the same toast. Nothing else in the activity reacts to them.
     */
    val stateChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更")
            } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED == action) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更")
            }
        }
    }

    private var mPDAManager: PDAManager? = null

    private lateinit var mSharePreferenceUtil: SharePreferenceUtil

    /**
     * Gates scanSearchData for PDA and Bluetooth scans alike. onResume sets it true, and onPause
     * and onDestroy set it false.
     */
    private var canUseBluetoothScan = true

    /**
     * Preferences come first because the Bluetooth disconnect listener writes to them. The
     * scanners and the receiver are set up before the view is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mSharePreferenceUtil = SharePreferenceUtil(mContext)

        initPDA()

        initBluetoothScanner()

        initView()
    }

    private fun initView() {

        vb = ActivityBaseDetailReportBinding.inflate(layoutInflater).apply {
            setContentView(root)
            actionBar?.title = if (from == 0) "销售明细" else "采购明细"

            reportListView.adapter = mAdapter
            reportListView.layoutManager = LinearLayoutManager(mContext)

            dateView.curDateInterval = DateInterval(dateType, paramModel.begindate, paramModel.enddate)
            dateView.setTextDate()
            dateView.callback = {
                param.begindate = it.start
                param.enddate = it.end
                loadData()
            }

            searchView.setShowScanBarcode(false)
            searchView.setHintText("单号")
            searchView.setOnSearchListener { _ -> loadData() }

            queryView.singleClick {
                qh.start(this@BaseDetailReportActivity)
            }
        }
    }

    /**
     * Every resume restarts the PDA and reloads from the current param and search text, so changes
     * made elsewhere show up on return.
     */
    override fun onResume() {
        super.onResume()
        canUseBluetoothScan = true
        mPDAManager?.startPDA()
        loadData()
    }

    override fun onPause() {
        super.onPause()
        canUseBluetoothScan = false
        mPDAManager?.stopPDA()
    }

    /**
     * The BluetoothSPP is held app-wide, so its listeners are cleared here to stop it calling back
     * into this finished activity. A single unregisterReceiver call drops both filter
     * registrations.
     */
    override fun onDestroy() {
        try {
            canUseBluetoothScan = false
            if (stateChangeReceiver != null) {
                unregisterReceiver(stateChangeReceiver)
            }
            mPDAManager?.destroyPDA()
            bt?.setOnDataReceivedListener(null)
            bt?.setBluetoothConnectionListener(null)
            bt = null
            super.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The order matters: the search text goes into param first, then param is turned into a map on
     * the shared request, and only then is the adapter asked to fetch.
     */
    private fun loadData() {
        param.searchstr = vb.searchView.getSearchText()
        liteHttp.jsonParams(param.toMap())
        mAdapter.request()
    }

    /**
     * Drops scans while the activity is paused. A blank code gives a toast. Otherwise a scan such
     * as "XS-001" goes into the search box and reloads the list, just like a manual search.
     */
    private fun scanSearchData(code: String) {
        if (!canUseBluetoothScan) return
        if (StringUtils.isNullOrEmpty(code)) {
            WLBToast.showToast(this, "未识别到单号")
            return
        }
        if (null != vb.searchView) vb.searchView.setSearchText(code)
        loadData()
    }

    /**
     * The PDA starts here and again in each onResume. Every decoded code goes to scanSearchData.
     */
    fun initPDA() {
        mPDAManager = PDAManager.init(this) {
            scanSearchData(it)
        }.apply {
            startPDA()
        }
    }

    private var bt: BluetoothSPP? = null
    fun initBluetoothScanner() {
        registerBoradcastReceiver()
        initBluetoothScannerGun()
    }

    fun initBluetoothScannerGun() {
        // The scanner comes from the app-wide SampleApplicationLike.sBluetoothSPP. When it is
        // null, no scanner is connected and no listeners are attached.
        bt = SampleApplicationLike.sBluetoothSPP
        if (bt != null) {
            bt!!.setOnDataReceivedListener { _, message ->
                scanSearchData(message)
            }
            bt!!.setBluetoothConnectionListener(object : BluetoothSPP.BluetoothConnectionListener {
                override fun onDeviceConnected(name: String, address: String) {

                }

                // A disconnect clears the shared scanner and its saved name, so later screens see
                // no connected device.
                override fun onDeviceDisconnected() {
                    SampleApplicationLike.sBluetoothSPP = null
                    mSharePreferenceUtil.saveBluetoothName("")
                }

                override fun onDeviceConnectionFailed() {

                }
            })
        }
    }

    /**
     * The same receiver is registered twice, once for adapter state changes and once for
     * connection changes.
     */
    fun registerBoradcastReceiver() {
        val stateChangeFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        val connectionStateFilter = IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        registerReceiver(stateChangeReceiver, stateChangeFilter)
        registerReceiver(stateChangeReceiver, connectionStateFilter)
    }
}
