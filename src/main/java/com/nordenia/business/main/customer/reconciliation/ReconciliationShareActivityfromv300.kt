/*
 * Shows a reconciliation statement for one counterparty as a header card above a list of bill
 * detail rows, and can share the whole list as one picture. Callers launch it through start, which
 * packs the name, flags, date, rows and totals into the Intent, and the lazy properties read them
 * back. initView wires the list to the adapter. initData fills the header, asks the server for the
 * company name, then adds the header before loading the rows. The row binder compares each row
 * with its neighbours, so that consecutive rows of one bill show that bill's summary only once.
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
import com.google.gson.reflect.TypeToken
import com.nordenia.business.kotlin.toMap
import com.nordenia.wlbbusinesscommon.BaseModelActivity
import com.nordenia.wlbmiddleware.R
import com.nordenia.wlbmiddleware.databinding.ActivityReconciliationShareActivityBinding
import com.nordenia.wlbmiddleware.databinding.LayoutReconciliationShareTitleBinding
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
import com.telvolia.core.recyclercommonadapter.QuickAdapter
import com.telvolia.core.utils.DecimalUtils
import com.telvolia.core.utils.DimenUtil
import com.nordenia.wlbcore.tools.ShareUtil
import com.telvolia.core.utils.ToastUtils
import com.telvolia.core.utils.ViewToImgUtil

class ReconciliationShareActivityfromv300 : BaseModelActivity() {

    private lateinit var vb: ActivityReconciliationShareActivityBinding
    private lateinit var titleVB: LayoutReconciliationShareTitleBinding

    private val bcfullName by lazy { intent.getStringExtra("bcfullname") ?: "" }
    internal val type by lazy { intent.getIntExtra("type", 0) }
    internal val showDetail by lazy { intent.getBooleanExtra("showDetail", false) }
    private val date by lazy { intent.getStringExtra("date") ?: "" }
    /**
     * A missing extra gives an empty list, so the adapter and the 50-row check in shareImage see
     * zero rows.
     */
    private val data by lazy { (intent.getSerializableExtra("data") as ArrayList<CheckDetailModel>?) ?: ArrayList() }
    private val totalData by lazy { (intent.getSerializableExtra("totalData") as CheckModel?) ?: CheckModel() }

    private val param by lazy { GetCompanyNameParam() }
    /**
     * Built once; initData sets its JSON parameters and listeners on it before calling post.
     */
    private val liteHttp by lazy { LiteHttp.with(this).method("publicquery").erpServer() }


    private val defaultAdapter by lazy {
        // Binds one detail row. Neighbour checks index adapter.data, so they need the row's index
        // in the data list and not its position in the adapter.
        QuickAdapter<CheckDetailModel>(R.layout.reconciliation_default_item) convert@{ adapter, helper, item ->
            val darkColor = mContext.color(com.telvolia.core.R.color.color_111111)
            item.let { data ->
                helper.getView<TextView>(R.id.tvBillNumber).text = data.billnumber
                helper.getView<TextView>(R.id.tvBillName).text = data.vchname
                helper.getView<TextView>(R.id.tvBillDate).text = data.date

                val tBillTotal = ComFunc.FinanceTotalFormatZeroNoDouble(data.billtotal)
                val debtTotal = ComFunc.FinanceTotalFormatZeroNoDouble(data.debttotal)
                helper.getView<TextView>(R.id.tvBillTotal).text =
                    span("金额：¥$tBillTotal", SP.color(darkColor), "¥$tBillTotal")
                helper.getView<TextView>(R.id.tvDebtTotal).text =
                    span("${if (type == 0) "本单欠" else "应付"}：¥$debtTotal", SP.color(darkColor), "¥$debtTotal")

                // adapterPosition counts the header, so it is shifted by headerLayoutCount; with
                // one header, adapter position 3 is data index 2. Before the row is attached,
                // adapterPosition is negative and indexOf is used instead; indexOf returns the
                // first equal item.
                val position = if (helper.adapterPosition < 0) {
                    adapter.data.indexOf(item)
                } else {
                    helper.adapterPosition - adapter.headerLayoutCount
                }
                // A negative index would make the previous-row lookup read data[position - 1] out
                // of range, so such rows are left unbound.
                if (position < 0) return@convert

                // 判断上一行是否是和当前行是同一单据
                val lastData = if (position != 0) adapter.data[position - 1] else null
                // Rows belong to the same bill when bill number, vchcode and vchtype all match.
                // For a bill spread over three rows, only the first row shows the bill info,
                // totals and name.
                val isEqual = lastData != null && lastData.let { lastData2 ->
                    lastData2.billnumber == data.billnumber &&
                            lastData2.vchcode == data.vchcode &&
                            lastData2.vchtype == data.vchtype
                }
                helper.getView<View>(R.id.billInfoLayout).gone(isEqual)
                helper.getView<View>(R.id.billTotalLayout).gone(isEqual)
                helper.getView<View>(R.id.tvBillName).gone(isEqual)
                helper.getView<View>(R.id.div1).gone(isEqual)
                // div2 is also hidden whenever the caller asked not to show details.
                helper.getView<View>(R.id.div2).gone(isEqual || !showDetail)
                helper.getView<View>(R.id.billInfoLayout).gone(isEqual)

                //判断下一行是否是和当前行是同一单据
                val nextData = if ((adapter.data.size - 1) > position) adapter.data[position + 1] else null
                // Looks one row ahead to decide where a bill's block ends.
                val isNextEqual = nextData != null && nextData.let { nextData2 ->
                    nextData2.billnumber == data.billnumber &&
                            nextData2.vchcode == data.vchcode &&
                            nextData2.vchtype == data.vchtype
                }
                // detailDiv appears only between rows of the same bill. div appears only after a
                // bill's last row, and never after the final row of the list.
                helper.getView<View>(R.id.detailDiv).gone(isNextEqual.not())
                helper.getView<View>(com.nordenia.wlbgmpad.R.id.div).gone(isNextEqual || (position == adapter.data.size - 1))

                // 单据明细表第一种规则
                val isDefaultRule = "没有" != data.detailtype
                // 单据明细表第二种规则
                val isSkuRule = "商品类" == data.detailtype
                // The detail block shows for every detailtype except "没有". Every "商品类" row also
                // passes this rule.
                helper.getView<LinearLayout>(R.id.detail_layout).gone(isDefaultRule.not())

                if (isDefaultRule) {
                    // The margin is 0 when the next row continues the same bill, so that bill's
                    // detail blocks sit flush. Otherwise it is 15dp, which separates this bill
                    // from the next one.
                    val layoutParams = helper.getView<LinearLayout>(R.id.detail_layout).layoutParams as LinearLayout.LayoutParams
                    layoutParams.bottomMargin = if (isNextEqual) {
                        DimenUtil.dp2px(this@ReconciliationShareActivityfromv300, 0f)
                    } else {
                        DimenUtil.dp2px(this@ReconciliationShareActivityfromv300, 15f)
                    }
                }

                helper.getView<TextView>(R.id.tvWtypeTotal).let {
                    // The rounding-off line shows only on the first row of a product-type bill,
                    // and only when the normalized amount is not "0".
                    val wtypeTotal = DecimalUtils.totalToZeroWithStr(data.wtypetotal)
                    it.gone(!isSkuRule || isEqual || wtypeTotal == "0")
                    val sWtypeTotal = ComFunc.FinanceTotalFormatZeroNoDouble(wtypeTotal)
                    it.text = span("销售抹零: ¥$sWtypeTotal", SP.color(darkColor), "¥$sWtypeTotal")
                }

                helper.getView<TextView>(R.id.tvPfullname).let {
                    it.gone(!isSkuRule)
                    it.text = data.fullname
                }

                helper.getView<TextView>(R.id.tvStandard).let {
                    it.gone(!isSkuRule || data.displayname.isEmpty())
                    it.text = data.displayname
                }

                // Rows whose detailtype is "没有" stop here and never set the quantity or amount
                // fields.
                if (!isDefaultRule) return@convert

                helper.getView<LinearLayout>(R.id.total_layout).gone(isDefaultRule.not())

                helper.getView<TextView>(R.id.tvQtyPrice).let {
                    val total = ComFunc.FinanceTotalFormatZeroNoDouble(data.total)
                    // Product rows show quantity*price and the amount. Other detail types leave
                    // tvQtyPrice blank and label the amount with the row's fullname.
                    if (isSkuRule) {
                        it.text = "${data.qty}*${data.price}"
                        helper.getView<TextView>(R.id.tvTotal).text = span("金额: ¥$total", SP.color(darkColor), "¥$total")
                    } else {
                        it.text = ""
                        helper.getView<TextView>(R.id.tvTotal).apply {
                            //不直接显示value值 而是显示data.fullname+": "+金额
                            text = span(data.fullname + ": ¥$total", SP.color(darkColor), "¥$total")
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title card is inflated separately here; initData later adds it to the adapter as its
        // header instead of placing it in the activity layout.
        vb = ActivityReconciliationShareActivityBinding.inflate(layoutInflater)
        titleVB = LayoutReconciliationShareTitleBinding.inflate(layoutInflater)

        setContentView(vb.root)

        actionBar?.title = "对账单"
        vb.defaultListView.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = defaultAdapter
        }
        vb.btnShare.singleClick {
            shareImage()
        }
    }

    override fun initData() {
        // The request is asynchronous, so the company name may arrive after the header is already
        // on screen. A failed request shows a fixed placeholder instead.
        liteHttp.jsonParams(param.toMap())
        liteHttp.successListener { _, _, model, _ ->
                val companyMode = GsonUtil.fromJson<CompanyModel>(model, object : TypeToken<CompanyModel>() {}.type)
                titleVB.textCompanyName.text = companyMode.companyfullname
            }
            .failureListener {
                titleVB.textCompanyName.text = "未获取到公司名称"
            }
            .post()

        titleVB.tvDate.text = date
        titleVB.tvFullname.text = "尊敬的${bcfullName}: "
        // Only the record count inside the text is colored.
        titleVB.tvCheckCount.text = span(
            "对账: ${totalData.recordcount}笔",
            SP.color(mContext.color(com.zalderex.R.color.color_4F60CB)),
            totalData.recordcount
        )
        titleVB.tvCheckTotal.text = "往来余额: ¥${ComFunc.FinanceTotalFormatZeroNoDouble(totalData.endbalance)}"
        val dark666666Color = mContext.color(com.zalderex.R.color.color_666666)
        // The balance sits on the first line. The label on the second line is styled through
        // SPData with the grey color and the value 11.
        titleVB.preTotal.text = span(
            "¥${ComFunc.FinanceTotalFormatZeroNoDouble(totalData.beginbalance)}\n上期结余",
            SPData("上期结余", dark666666Color, 0, null, false, false, 11)
        )
        titleVB.curTotal.text = span(
            "¥${ComFunc.FinanceTotalFormatZeroNoDouble(totalData.currentgeneration)}\n本期增加",
            SPData("本期增加", dark666666Color, 0, null, false, false, 11)
        )
        // type 0 selects receivable wording, and any other value selects payable. Row debt labels
        // and the statistics page names switch on type the same way.
        val endalStr = if (type == 0) "期末应收" else "期末应付"
        titleVB.endTotal.text = span(
            "¥${ComFunc.FinanceTotalFormatZeroNoDouble(totalData.endbalance)}\n${endalStr}",
            SPData(endalStr, dark666666Color, 0, null, false, false, 11)
        )

        // The header goes in before the rows, which is why the row binder subtracts
        // headerLayoutCount.
        defaultAdapter.addHeaderView(titleVB.root)
        defaultAdapter.setList(data)
    }

    private fun shareImage() {
        // Up to 50 rows can be shared; at 51 or more, a toast is shown and nothing is shared.
        if (data.size > 50) {
            ToastUtils.getInstance().show(mContext, "单据明细数据大于50行，暂不支持分享")
            return
        }
        // The whole RecyclerView, header included, is drawn into a single bitmap and handed to
        // ShareUtil.wxSharePic.
        val bitmap = ViewToImgUtil.recyclerViewToBitmap(vb.defaultListView, false)
        ShareUtil.wxSharePic(bitmap)
    }

    companion object {
        /**
         * Every value goes into the Intent under the same key that the lazy properties read back.
         * data and totalData travel as Serializable extras.
         */
        fun start(
            aty: Activity,
            bcfullName: String,
            showDetail: Boolean,
            type: Int,
            date: String,
            data: ArrayList<CheckDetailModel>,
            totalData: CheckModel
        ) {
            val intent = Intent(aty, ReconciliationShareActivityfromv300::class.java)
            intent.putExtra("bcfullname", bcfullName)
            intent.putExtra("showDetail", showDetail)
            intent.putExtra("date", date)
            intent.putExtra("type", type)
            intent.putExtra("data", data)
            intent.putExtra("totalData", totalData)
            aty.startActivity(intent)
        }
    }

    override fun getPageParam() {
    }

    override fun personalMethod() {
    }

    override fun onResume() {
        super.onResume()
        // Opens a statistics page whose name carries the receivable or payable label. onPause
        // closes it under the identical name.
        StatService.onPageStart(this, "ReconciliationActivityfromv300p ${if (type == 0) "应收对账单" else "应付对账单"}")
    }

    override fun onPause() {
        super.onPause()
        // Must build the same string as onResume so that the start and end of the page are paired.
        StatService.onPageEnd(this, "ReconciliationActivityfromv300p ${if (type == 0) "应收对账单" else "应付对账单"}")
    }
}
