/*
 * Shows a reconciliation statement for one counterparty, either the customer side (type 0) or the
 * supplier side (any other type). start() packs the name, id and type into the Intent, and the
 * lazy fields read them back. initData() writes the shared param into the shared liteHttp as JSON
 * and asks the adapter to request. The adapter's load callback parses the reply into checkModel,
 * fills the three summary totals and yields the detail rows. The row binder compares each row with
 * its neighbours to draw consecutive rows of one bill as a single group. Date and detail-toggle
 * changes mutate param and reload, and sharing works only after a reply has set checkModel.
 */
package com.nordenia.business.main.customer.reconciliation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mobstat.StatService
import com.nordenia.business.bills.BillFactory
import com.nordenia.business.kotlin.toMap
import com.nordenia.wlbmiddleware.R
import com.nordenia.wlbmiddleware.databinding.ActivityReconciliationActivityBinding
import com.telvolia.core.ActivitySupportParent
import com.telvolia.core.ComFunc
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
import com.telvolia.core.utils.DecimalUtils
import com.telvolia.core.utils.DimenUtil
import com.telvolia.core.utils.ToastUtils
import com.telvolia.core.view.choosedate.DateInterval

/**
 * 往来单位账目--新详情
 */
class ReconciliationActivityfromv300 : ActivitySupportParent() {
    private lateinit var vb: ActivityReconciliationActivityBinding

    companion object {
        /**
         * Only these three extras are read back, so a caller that omits one gets an empty string
         * or type 0.
         */
        fun start(aty: Activity, bcfullName: String, bctypeid: String, type: Int) {
            val intent = Intent(aty, ReconciliationActivityfromv300::class.java)
            intent.putExtra("bcfullname", bcfullName)
            intent.putExtra("bctypeid", bctypeid)
            intent.putExtra("type", type)
            aty.startActivity(intent)
        }
    }

    private val bcfullName: String by lazy { intent.getStringExtra("bcfullname") ?: "" }
    /**
     * Every check in this class is type == 0, so any other value, not only 1, takes the supplier
     * query and the payable labels.
     */
    internal val type by lazy { intent.getIntExtra("type", 0) }//0：我要收款  1：我要付款
    private val bctypeid: String by lazy { intent.getStringExtra("bctypeid") ?: "" }
    /**
     * This is assigned only inside onLoadMoreData, so it is unset until the first reply arrives.
     */
    private lateinit var checkModel: CheckModel
    /**
     * The query is built once and then changed in place by the date and detail callbacks. Each
     * initData call reserialises it, so the changes reach the next request.
     */
    private val param: CheckDetailParam by lazy {
        CheckDetailParam(
            if (type == 0) "获取客户对账单" else "获取供应商对账单",
            bctypeid = bctypeid
        ).apply {
            // Until the date view fires its callback, the query uses a freshly built
            // DateInterval's start and end.
            val dateInterval = DateInterval()
            begindate = dateInterval.start
            enddate = dateInterval.end
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
        initData()
    }

    /**
     * The binding must be assigned before the adapter can bind rows, because the binder reads
     * vb.detailCheck.
     */
    fun initView(savedInstanceState: Bundle?) {
        vb = ActivityReconciliationActivityBinding.inflate(layoutInflater)
        setContentView(vb.root)
        actionBar?.title = bcfullName
        vb.defaultListView.layoutManager = LinearLayoutManager(mContext)
        vb.defaultListView.adapter = defaultAdapter
        // Picking a new period overwrites both dates and refetches at once.
        vb.dateView.callback = {
            param.begindate = it.start
            param.enddate = it.end
            initData()
        }
        // Toggling detail mode changes the query and triggers a reload. Existing rows also read
        // this checkbox when div2 is bound.
        vb.detailCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            param.detail = isChecked
            initData()
        }
        vb.btnShare.singleClick {
            toggleShare()
        }
    }

    /**
     * One LiteHttp instance is shared. initData sets its JSON params, and the adapter, which
     * receives it in its constructor, performs the request with them.
     */
    internal val liteHttp by lazy { LiteHttp.with(this).method("publicquery").erpServer() }
    private val defaultAdapter by lazy {
        QuickLoadMoreAdapter<CheckDetailModel>(liteHttp, R.layout.reconciliation_default_item) { adapter, holder, item ->
            val commonColor = mContext.color(com.telvolia.core.R.color.color_111111)
            holder.getView<TextView>(R.id.tvBillNumber).text = item.billnumber
            holder.getView<TextView>(R.id.tvBillName).text = item.vchname
            holder.getView<TextView>(R.id.tvBillDate).text = item.date
            val billTotal = ComFunc.FinanceTotalFormatZeroNoDouble(item.billtotal)
            val debtTotal = ComFunc.FinanceTotalFormatZeroNoDouble(item.debttotal)
            holder.getView<TextView>(R.id.tvBillTotal).text =
                span("金额：¥$billTotal", SP.color(commonColor), "¥$billTotal")
            holder.getView<TextView>(R.id.tvDebtTotal).text =
                span("${if (type == 0) "本单欠" else "应付"}：¥$debtTotal", SP.color(commonColor), "¥$debtTotal")
            // Rows are grouped by billnumber, vchcode and vchtype together. For rows A, A, B, the
            // bill header is shown on row 0 and B, and hidden on the second A.
            val isSame = if (holder.adapterPosition == 0) {
                false
            } else {
                val preBill = adapter.data[holder.adapterPosition - 1]
                preBill.billnumber == item.billnumber && preBill.vchcode == item.vchcode && preBill.vchtype == item.vchtype
            }
            holder.getView<View>(R.id.billInfoLayout).gone(isSame)
            holder.getView<View>(R.id.billTotalLayout).gone(isSame)
            holder.getView<View>(R.id.tvBillName).gone(isSame)
            holder.getView<View>(R.id.div1).gone(isSame)
            holder.getView<View>(R.id.div2).gone(isSame || !vb.detailCheck.isChecked)
            holder.getView<View>(R.id.billInfoLayout).gone(isSame)
            //下一条是否属于同一单据
            val isNextSame = if (adapter.data.size - 1 > holder.adapterPosition) {
                val nextBill = adapter.data[holder.adapterPosition + 1]
                nextBill.billnumber == item.billnumber && nextBill.vchcode == item.vchcode && nextBill.vchtype == item.vchtype
            } else {
                false
            }
            // Continuing the A, A, B example: the first A shows detailDiv and hides div. The
            // second A hides detailDiv and shows div. B, being last, hides both.
            holder.getView<View>(R.id.detailDiv).gone(!isNextSame)
            holder.getView<View>(com.nordenia.wlbgmpad.R.id.div)
                .gone(isNextSame || holder.adapterPosition == adapter.data.size - 1)
            //是否是多明细 false-单明细 true-多明细
            val canDetail = "没有" != item.detailtype
            //是否是多明细中的商品
            val isGoods = "商品类" == item.detailtype
            val liItem = holder.getView<LinearLayout>(R.id.detail_layout)
            liItem.gone(!canDetail)
            if (canDetail) {
                // The cast requires the row's parent to be a LinearLayout, otherwise it throws
                // ClassCastException. The margin is 0 inside a group and 15dp after its last line,
                // so grouped lines sit tight.
                liItem.layoutParams.run {
                    this as LinearLayout.LayoutParams
                }.bottomMargin = DimenUtil.dp2px(this@ReconciliationActivityfromv300, if (isNextSame) 0f else 15f)
            }
            val tvWtypeTotal = holder.getView<TextView>(R.id.tvWtypeTotal)
            val wtypetotal = DecimalUtils.totalToZeroWithStr(item.wtypetotal)
            // The write-off amount appears once per bill, only on its first goods line, and only
            // when the string returned is not exactly "0".
            tvWtypeTotal.gone(!isGoods || isSame || wtypetotal == "0")
            val wtypeTotal = ComFunc.FinanceTotalFormatZeroNoDouble(wtypetotal)
            tvWtypeTotal.text = span("销售抹零: ¥$wtypeTotal", SP.color(commonColor), "¥$wtypeTotal")
            val tvPfullname = holder.getView<TextView>(R.id.tvPfullname)
            val tvStandard = holder.getView<TextView>(R.id.tvStandard)
            tvPfullname.gone(!isGoods)
            tvStandard.gone(!isGoods || item.displayname.isEmpty())
            tvPfullname.text = item.fullname
            tvStandard.text = item.displayname
            if (canDetail) {
                holder.getView<LinearLayout>(R.id.total_layout).gone(!canDetail)
                val tvQtyPrice = holder.getView<TextView>(R.id.tvQtyPrice)
                val tvTotal = holder.getView<TextView>(R.id.tvTotal)
                val total = ComFunc.FinanceTotalFormatZeroNoDouble(item.total)
                // Goods lines show quantity*price with the amount. Other detail lines put their
                // fullname in front of the amount instead.
                if (isGoods) {
                    tvQtyPrice.text = "${item.qty}*${item.price}"
                    tvTotal.text = span("金额: ¥$total", SP.color(commonColor), "¥$total")
                } else {
                    tvQtyPrice.text = ""
                    tvTotal.text = span("${item.fullname}: ¥$total", SP.color(commonColor), "¥$total")
                }
            }
        }.apply {
            // The summary header is refreshed on every reply. The lambda's last expression,
            // checkModel.detail, is the value handed back to the adapter.
            onLoadMoreData = { code, msg, json ->
                checkModel = GsonUtil.fromJson(json, CheckModel::class.java)
                //期初余额
                val beginbalance = "¥${ComFunc.FinanceTotalFormatZeroNoDouble(checkModel.beginbalance)}\n上期结余"
                vb.preTotal.text = span(beginbalance,
                    SPData("上期结余", mContext.color(com.zalderex.R.color.color_666666), absSize = 11)
                )
                //本期增加
                val currentgeneration =
                    "¥${ComFunc.FinanceTotalFormatZeroNoDouble(checkModel.currentgeneration)}\n本期增加"
                vb.curTotal.text = span(currentgeneration,
                    SPData("本期增加", mContext.color(com.zalderex.R.color.color_666666), absSize = 11)
                )
                //期末余额 1：应付  0：应收
                val tipText = if (type == 0) "期末应收" else "期末应付"
                val endbalance =
                    "¥${ComFunc.FinanceTotalFormatZeroNoDouble(checkModel.endbalance)}\n$tipText"
                vb.endTotal.text =
                    span(endbalance, SPData(tipText, mContext.color(com.zalderex.R.color.color_666666), absSize = 11))
                checkModel.detail
            }
            setOnItemClickListener { adapter, view, position ->
                val bill = adapter.data[position] as CheckDetailModel
                // The voucher name is mapped to a bill-type key for BillFactory. Unlisted names
                // and the three named exceptions show a toast and yield an empty key. Two
                // purchase-return names share buybackbill, and two purchase names share buybill.
                val dataType = when (bill.vchname) {
                    "销售单" -> "salebill"
                    "销售订单" -> "saleorderbill"
                    //此单据暂请先到电脑端查看
                    "往来核销单" -> "".also { ToastUtils.getInstance().show(mContext, "不能调阅") }
                    "收款单" -> "receiptbill"
                    //此单据暂请先到电脑端查看
                    "委托结算单" -> "".also { ToastUtils.getInstance().show(mContext, "不能调阅") }
                    "销售换货单" -> "barterbill"
                    "销售退货单" -> "salebackbill"
                    "付款单" -> "paymentbill"
                    "费用单" -> "expensebill"
                    "估价入库单" -> "".also { ToastUtils.getInstance().show(mContext, "不能调阅") }
                    "进货退货单" -> "buybackbill"
                    "采购退货单" -> "buybackbill"
                    "进货入库" -> "buybill"
                    "采购单" -> "buybill"
                    else -> "".also { ToastUtils.getInstance().show(mContext, "不能调阅") }
                }
                // An empty key stops here, so nothing is opened after the toast.
                if (dataType.isEmpty()) return@setOnItemClickListener
                BillFactory.viewRemoteBill(mContext, dataType, bill.vchcode)
            }
        }
    }

    fun initData() {
        // Params must be set before request(), because the adapter issues the call through the
        // same liteHttp.
        liteHttp.jsonParams(this.param.toMap())
        defaultAdapter.request()
    }

    private fun toggleShare() {
        // Taps made before the first reply do nothing, since there is no totals model to share
        // yet.
        if (!::checkModel.isInitialized) return
        // The period is taken from the date view's current interval rather than from param,
        // formatted as start~end.
        val period = "${vb.dateView.curDateInterval.start}~${vb.dateView.curDateInterval.end}"
        // The rows currently loaded in the adapter and the last model are passed on, together with
        // the detail flag and type.
        ReconciliationShareActivityfromv300.start(
            this,
            bcfullName,
            vb.detailCheck.isChecked,
            type,
            period,
            defaultAdapter.data as ArrayList<CheckDetailModel>,
            checkModel
        )
    }

    /**
     * The page name is built the same way here and in onPause, so each start event is paired with
     * an end event under one name.
     */
    override fun onResume() {
        super.onResume()
        StatService.onPageStart(this, "ReconciliationActivityfromv300p ${if (type == 0) "应收对账单" else "应付对账单"}")
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, "ReconciliationActivityfromv300p ${if (type == 0) "应收对账单" else "应付对账单"}")
    }
}
