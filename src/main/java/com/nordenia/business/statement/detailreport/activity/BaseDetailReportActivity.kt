/*
 * Shows a paged list of sales or purchase detail rows, with header totals, a date range, a
 * bill-number search and several filter fields. The Intent's "from" flag picks the sales or
 * purchase variant, and the passed SalesSummaryPostModel seeds the dates and filters. Each reload
 * copies the current search text into the shared RequestParams, pushes its map into the one
 * LiteHttp request and asks the load-more adapter to fetch again. Each page of JSON is parsed into
 * DetailModel; its rows fill the list and its totals fill the header. Tapping a row opens the
 * matching remote bill, or shows a toast when that bill type can't be opened.
 */
package com.nordenia.business.statement.detailreport.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.nordenia.business.bills.BillFactory
import com.nordenia.business.kotlin.toMap
import com.nordenia.business.statement.detailreport.model.Detail
import com.nordenia.business.statement.detailreport.model.DetailModel
import com.nordenia.business.statement.detailreport.model.RequestParams
import com.nordenia.business.statement.model.SalesSummaryPostModel
import com.nordenia.business.statement.view.FlexibleLabelTextView
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur
import com.nordenia.wlbbusinesscommon.query.QueryData
import com.nordenia.wlbbusinesscommon.query.QueryHelper
import com.nordenia.wlbmiddleware.databinding.ActivityBaseDetailReportBinding
import com.telvolia.core.ActivitySupportParent
import com.telvolia.core.ComFunc
import com.telvolia.core.constants.ConstValue
import com.telvolia.core.kotlin.GsonUtil
import com.telvolia.core.kotlin.SP
import com.telvolia.core.kotlin.SPData
import com.telvolia.core.kotlin.color
import com.telvolia.core.kotlin.gone
import com.telvolia.core.kotlin.isEmpty
import com.telvolia.core.kotlin.singleClick
import com.telvolia.core.kotlin.span
import com.telvolia.core.network.LiteHttp
import com.telvolia.core.recyclercommonadapter.QuickLoadMoreAdapter
import com.telvolia.core.utils.ToastUtils
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.DateInterval
import java.io.Serializable

class BaseDetailReportActivity : ActivitySupportParent() {
    /**
     * Falls back to "本月" when the extra is absent; only used to build the initial DateInterval in
     * initView.
     */
    private val dateType by lazy { intent.getStringExtra("dateType") ?: "本月" }
    private val paramModel by lazy {
        // A missing "params" extra gives an empty model, so every filter starts at "全部" with an
        // empty id.
        intent.getSerializableExtra("params") as SalesSummaryPostModel? ?: SalesSummaryPostModel()
    }
    /**
     * Reading param for the first time also builds qh, because from(qh, from) needs it. The start
     * and end dates set here are replaced whenever the date view reports a new range.
     */
    private val param: RequestParams by lazy {
        RequestParams().apply {
            from(qh, from)
            begindate = paramModel.begindate
            enddate = paramModel.enddate
        }
    }

    /**
     * 0 selects the sales variant and any other value the purchase one. It drives the query
     * description, the first filter, the title, the name column and the permission code.
     */
    private val from by lazy { intent.getIntExtra("from", 0) }
    /**
     * Lazy, so the permission is looked up once per activity; when false, every price and amount
     * shows ConstValue.PASWORDDISP instead of a number.
     */
    private val hasPricePermission by lazy { RecheckMenuJur.getDetailJur(if (from == 0) "114003" else "114103") }

    private lateinit var vb: ActivityBaseDetailReportBinding
    /**
     * One shared request object. loadData overwrites its JSON params before each fetch, and the
     * adapter reuses it for every page.
     */
    private val liteHttp by lazy {
        LiteHttp.with(this)
            .method("publicquery")
            .erpServer()
            .jsonParam("discribe", if (from == 0) "销售明细表" else "采购明细表")
            .jsonParam("returntype", "jsonobjectandjsonarray")
    }

    private val qh: QueryHelper by lazy {
        // When the helper reports its chosen filters, this callback copies them into param again
        // with the same from flag.
        QueryHelper {
            param.from(it, from)
        }.apply {
            // Only the first filter differs between variants: a customer field for sales, a
            // supplier field otherwise. Each field shows the passed name, or "全部" if the name is
            // empty, and keeps the passed id as its background value.
            if (from == 0) {
                val cu = QueryData("ctype", "客户", "全部").apply {
                    fgValue =
                        if (paramModel.ctypeName.isEmpty()) "全部" else paramModel.ctypeName
                    bgValue = paramModel.ctypeid
                }
                addData(cu)
            } else {
                val cu = QueryData("btype", "供应商", "全部").apply {
                    fgValue =
                        if (paramModel.btytpeName.isEmpty()) "全部" else paramModel.btytpeName
                    bgValue = paramModel.btypeid
                }
                addData(cu)
            }

            QueryData("ptype", "商品", "全部").apply {
                fgValue = if (paramModel.ptypeName.isEmpty()) "全部" else paramModel.ptypeName
                bgValue = paramModel.ptypeid
                addData(this)
            }
            QueryData("brand", "品牌", "全部").apply {
                fgValue = if (paramModel.brandparName.isEmpty()) "全部" else paramModel.brandparName
                bgValue = paramModel.brandparid
                addData(this)
            }
            QueryData("ktype", "仓库", "全部").apply {
                fgValue = if (paramModel.ktypeName.isEmpty()) "全部" else paramModel.ktypeName
                bgValue = paramModel.ktypeid
                addData(this)
            }
            QueryData("etype", "经办人", "全部").apply {
                fgValue = if (paramModel.etypeName.isEmpty()) "全部" else paramModel.etypeName
                bgValue = paramModel.etypeid
                addData(this)
            }
            QueryData("dtype", "部门", "全部").apply {
                fgValue = if (paramModel.dtypeName.isEmpty()) "全部" else paramModel.dtypeName
                bgValue = paramModel.dtypeid
                addData(this)
            }
        }
    }

    private val mAdapter: QuickLoadMoreAdapter<Detail> by lazy {
        // Binds one Detail to a row; for example, the name column shows cfullname when from is 0
        // and bfullname otherwise.
        QuickLoadMoreAdapter<Detail>(liteHttp, com.nordenia.wlbmiddleware.R.layout.statement_item_detail_report_row) { _, helper, item ->
            helper.getView<TextView>(com.nordenia.wlbmiddleware.R.id.tvBillNumber).text = item.billnumber
            helper.getView<TextView>(com.nordenia.wlbmiddleware.R.id.tvBillName).text = item.vchname
            helper.getView<TextView>(com.zalderex.R.id.tvDate).text = item.date
            helper.getView<TextView>(com.nordenia.wlbmiddleware.R.id.detailFullname).text =
                if (from == 0) item.cfullname
                else item.bfullname

            helper.getView<FlexibleLabelTextView>(com.nordenia.wlbgmpad.R.id.etypeView).apply {
                setLabel("经办人: ")
                setText(item.efullname)
            }
            helper.getView<FlexibleLabelTextView>(com.nordenia.wlbmiddleware.R.id.dtypeView).apply {
                setLabel("部门: ")
                setText(item.dfullname)
            }
            // Four lines: product name, brand, warehouse and quantity; only the product name is
            // coloured afterwards by the span call.
            val sb = StringBuilder()
                .append(item.pfullname)
                .append("\n")
                .append(item.brandlable)
                .append(" ")
                .append(item.brandfullname)
                .append("\n")
                .append(item.klable)
                .append(" ")
                .append(item.kfullname)
                .append("\n")
                .append("数量: ")
                .append(item.qty)
                .toString()
            val pfColor = mContext.color(com.telvolia.core.R.color.color_111111)
            helper.getView<TextView>(com.nordenia.wlbmiddleware.R.id.tvPtypeInfo).text =
                span(sb, SPData(item.pfullname, pfColor))

            // Starts every amount masked and swaps in formatted numbers only with price
            // permission.
            var zhd = ConstValue.PASWORDDISP
            var zhdTotal = ConstValue.PASWORDDISP
            var taxTotal = ConstValue.PASWORDDISP
            var taxPrice = ConstValue.PASWORDDISP
            if (hasPricePermission) {
                zhd = ComFunc.FinancePriceFormatZeroNoDouble(item.discountprice)
                zhdTotal = ComFunc.FinanceTotalFormatZeroNoDouble(item.discounttotal)
                taxTotal = ComFunc.FinanceTotalFormatZeroNoDouble(item.tax_total)
                taxPrice = ComFunc.FinancePriceFormatZeroNoDouble(item.taxprice)
            }
            // the same span object highlights the first value on both lines
            val pfSpan = SP.color(pfColor)
            // Each side has two lines, and a separate colour span marks each value, e.g. zhd on
            // the first line and taxPrice on the second.
            helper.getView<TextView>(com.nordenia.wlbmiddleware.R.id.tvLeftTotal).text =
                span(span("折后单价: ¥$zhd\n含税单价: ¥$taxPrice", pfSpan, zhd),
                    SP.color(pfColor), taxPrice)
            helper.getView<TextView>(com.nordenia.wlbmiddleware.R.id.tvRightTotal).text =
                span(span("折后金额: ¥$zhdTotal\n价税合计: ¥$taxTotal", pfSpan, zhdTotal),
                    SP.color(pfColor), taxTotal)
            // Hides the divider on the last row of the data loaded so far.
            helper.getView<View>(com.nordenia.wlbgmpad.R.id.div).gone(helper.adapterPosition == mAdapter.data.size - 1)
        }.apply {
            // Parses one page. The header totals are rewritten when the page has rows or is the
            // first page, so an empty later page keeps the earlier totals. The returned list is
            // what the adapter shows.
            onLoadMoreData = { _, _, json ->
                val m = GsonUtil.fromJson<DetailModel>(
                    json,
                    object : TypeToken<DetailModel>() {}.type
                )
                if (m.detail.isNotEmpty() || pageIndex == 0) {
                    val qty = ComFunc.FinanceNumberFormatZeroNoDouble(m.qtyall)
                    // The total amount follows the same permission mask as the row prices, while
                    // the quantity is always shown.
                    val totalall = if (hasPricePermission)
                        ComFunc.FinanceTotalFormatZeroNoDouble(m.totalall) else ConstValue.PASWORDDISP
                    vb.tvQty.text = span("$qty\n数量",
                        SPData(qty, mContext.color(com.telvolia.core.R.color.color_111111), absSize = 18)
                    )
                    vb.tvTotal.text = span("¥$totalall\n金额",
                        SPData("¥$totalall", mContext.color(com.telvolia.core.R.color.color_111111), absSize = 18)
                    )
                }
                m.detail
            }
        }.apply {
            /** 行点击事件 */
            setOnItemClickListener { adapter, _, position ->
                var url = ""
                // Maps the row's voucher name to a bill page key. Types that can't be opened, and
                // any name not listed, show a toast and stop before navigating.
                val detail = adapter.data[position] as Detail
                when (detail.vchname) {
                    "进货退货单" -> url = "buybackbill"
                    "进货入库" -> url = "buybill"
                    "销售换货单" -> url = "barterbill"
                    "销售订单" -> url = "saleorderbill"
                    "销售单" -> url = "salebill"
                    "销售退货单" -> url = "salebackbill"
                    "收款单" -> url = "receiptbill"
                    "付款单" -> url = "paymentbill"
                    "费用单" -> url = "expensebill"
                    "委托结算单" -> {
                        ToastUtils.getInstance().show(mContext, "不能调阅")
                        return@setOnItemClickListener
                    }
                    "往来核销单" -> {
                        ToastUtils.getInstance().show(mContext, "不能调阅")
                        return@setOnItemClickListener
                    }
                    "采购退货单" -> url = "buybackbill"
                    "采购单" -> url = "buybill"
                    "估价入库单" -> {
                        ToastUtils.getInstance().show(mContext, "不能调阅")
                        return@setOnItemClickListener
                    }
                    else -> {
                        ToastUtils.getInstance().show(mContext, "不能调阅")
                        return@setOnItemClickListener
                    }
                }
                if (url.isEmpty())
                    return@setOnItemClickListener
                // Opens the remote bill by the row's vchcode using the page key chosen above.
                BillFactory.viewRemoteBill(mContext, url, detail.vchcode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
    }

    private fun initView(savedInstanceState: Bundle?) {
        // vb must be assigned here before onResume runs loadData, because loadData reads
        // vb.searchView.
        vb = ActivityBaseDetailReportBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // The title follows the same from flag as the request description.
        actionBar?.let { it.title = if (from == 0) "销售明细" else "采购明细" }
        vb.reportListView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        vb.dateView.apply {
            // Shows the range passed in; a new range from the date view updates param's dates and
            // reloads.
            curDateInterval = DateInterval(dateType, paramModel.begindate, paramModel.enddate)
            setTextDate()
        }.callback = {
            param.begindate = it.start
            param.enddate = it.end
            loadData()
        }
        vb.searchView.run {
            setShowScanBarcode(false)
            setHintText("单号")
            // A search submit reloads with the current text, which loadData reads from the view.
            setOnSearchListener { loadData() }
        }

        // Opens the filter screen; picked values come back through qh's callback into param.
        vb.queryView.singleClick { qh.start(this) }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the first, so returning from a bill or the filter
        // screen refreshes the list.
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun loadData() {
        // The search text is read fresh on every load, so all reload paths use whatever is typed
        // at that moment.
        param.searchstr = vb.searchView.searchText
        // Replaces the request's JSON params with param's current fields before the adapter
        // fetches.
        liteHttp.jsonParams(param.toMap())
        mAdapter.request()
    }

    companion object {
        /**
         * Opens this screen. from defaults to 0 (sales). params is stored as Serializable and read
         * back lazily by paramModel, and dateType sets the initial date label.
         */
        fun start(aty: Activity, from: Int = 0, params: SalesSummaryPostModel, dateType: String) {
            val i = Intent(aty, BaseDetailReportActivity::class.java)
            i.putExtra("params", params as Serializable)
            i.putExtra("from", from)
            i.putExtra("dateType", dateType)
            aty.startActivity(i)
        }
    }
}
