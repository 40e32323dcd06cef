/*
 * Shows a paged list of goods-check bills for one bill type passed in through start, and opens a
 * bill's check detail from its row. The date range, filter panel, search box and QR scan each
 * write into the shared param and call initData. initData serializes param into liteHttp's JSON
 * params and asks mAdapter to reload. mAdapter pages through the same liteHttp and turns each
 * response's detail list into rows. A scanned code that matches the current bill type reloads by
 * bill code; otherwise a dialog asks for the bill number, which then becomes the search text.
 */
package com.nordenia.business.checkgoods

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.baidu.mobstat.StatService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nordenia.business.kotlin.toMap
import com.nordenia.wlbbusinesscommon.BaseModelActivity
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView
import com.nordenia.wlbbusinesscommon.query.QueryData
import com.nordenia.wlbbusinesscommon.query.QueryHelper
import com.nordenia.wlbbusinesscommon.scanbill.BillModel
import com.nordenia.wlbbusinesscommon.scanner.CommonScanActivity
import com.nordenia.wlbbusinesscommon.scanner.OnScanResultListener
import com.nordenia.wlbmiddleware.ActivityManager
import com.nordenia.wlbmiddleware.R
import com.nordenia.wlbmiddleware.databinding.ActivityCheckGoodsListBinding
import com.telvolia.core.ActivitySupportParent
import com.telvolia.core.ComFunc
import com.telvolia.core.kotlin.CustomDialog
import com.telvolia.core.kotlin.GsonUtil
import com.telvolia.core.kotlin.SP
import com.telvolia.core.kotlin.color
import com.telvolia.core.kotlin.gone
import com.telvolia.core.kotlin.isEmpty
import com.telvolia.core.kotlin.singleClick
import com.telvolia.core.kotlin.span
import com.telvolia.core.network.LiteHttp
import com.telvolia.core.recyclercommonadapter.QuickLoadMoreAdapter
import com.telvolia.core.utils.ToastUtils
import com.zalderex.speech.Speaker

/**
 * 验货单单据列表_v300
 */
class CheckGoodsListActivityfromv300  : BaseModelActivity(){
    /**
     * Read lazily from the extras that start puts in; a missing extra becomes an empty string,
     * which takes the non-150/151 branches below.
     */
    internal val vchtype by lazy { intent.getStringExtra("vchtype") ?: "" }
    internal val vchname by lazy{intent.getStringExtra("vchname") ?: ""}
    /**
     * Picks the description handed to BillInfoParam: 150 and 151 get the order-type variant, and
     * every other value, including empty, gets the plain one.
     */
    private val discribe by lazy { if (vchtype!= "150"&& vchtype != "151")"获取验货列表"else"获取验货列表-订单类" }
    internal val param by lazy { BillInfoParam(discribe) }
    /**
     * Built on first use, so the filter rows depend on the vchtype already read; the block runs
     * each time the user applies filters.
     */
    internal val queryHelper by lazy{
        QueryHelper {
            // Copies the chosen filter values into param for this vchtype before reloading, so the
            // request reflects them.
            param.from(it, vchtype)
            initData()
        }.apply {
            addData(QueryData("checktype", "状态", "未完成"))
            // 150 gets a supplier filter and 151 a customer filter; any other type gets a
            // bill-type filter preset to vchname/vchtype plus a counterparty filter.
            when (vchtype) {
                "150" -> addData(QueryData("btype", "供应商", "全部"))
                "151" -> addData(QueryData("ctype", "客户", "全部"))
                else -> {
                    addData(QueryData("checkbilltype", "单据类型", vchname, vchtype))
                    addData(QueryData("bctype", "往来单位", "全部"))
                }
            }
            addData(QueryData("etype", "经办人", "全部"))
            addData(QueryData("ktype", "仓库", "全部"))
            // Only the 150 and 151 types get a delivery-date filter, and it starts empty.
            if (vchtype == "151" || vchtype == "150") {
                addData(QueryData("expiredate", "交货日期", ""))
            }
        }
    }
    /**
     * One request object is shared: initData sets its JSON params, and mAdapter sends it for the
     * first page and for each later page.
     */
    internal val liteHttp by lazy { LiteHttp.with(this).method("publicquery").erpServer() }
    private lateinit var vb: ActivityCheckGoodsListBinding
    /**
     * Keeps param.vchtype equal to the launch extra, because the scan handler compares a scanned
     * bill's type against this value.
     */
    override fun getPageParam() {
        param.apply {
            vchtype = this@CheckGoodsListActivityfromv300.vchtype
        }
    }

    override fun personalMethod() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        vb = ActivityCheckGoodsListBinding.inflate(layoutInflater)
        setContentView(vb.root)
        vb.billListView.apply {
            layoutManager = LinearLayoutManager(mContext)
            // 添加 RecyclerView item分隔线
            val myItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL).apply {
                setDrawable(mContext.resources.getDrawable(R.drawable.recyclerview_divider_10)) // 增加item分隔线
            }
            addItemDecoration(myItemDecoration)
            // First access here creates mAdapter and, through it, liteHttp.
            adapter = mAdapter
        }
        // A picked range overwrites both dates in param and reloads from the first page.
        vb.dateView.callback = {
            param.begindate = it.start
            param.enddate = it.end
            initData()
        }
        vb.queryView.singleClick {
            queryHelper.start(this)
        }
        vb.searchView.apply {
            edittext_search.clearFocus()
            // Barcode scanning from the search box is turned off; scanning goes through the menu
            // item instead.
            setShowScanBarcode(false)
            setHintText("单号")
            setOnSearchListener(object : WLBSearchView.OnSearchListener {
                override fun onSeachResult(query: String?) {
                    initData()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBar?.title = "验货列表"
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_check_goods_scan_bill, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The menu item is matched by its title text, so changing that title in the menu resource
        // stops this branch from running.
        if ("识别单据二维码" == item?.title) {
            CommonScanActivity.startNormalScanWithResult(this, object : OnScanResultListener {
                override fun onScanResult(aty: ActivitySupportParent, result: String) {
                    val info = getBillFromQRCode(result)
                    // A code that fails to parse, or that belongs to another bill type, falls
                    // through to the manual-entry path.
                    if (info != null && info.vchtype == param.vchtype) {
                        aty.finish()
                        // The bill code is set only for this one reload and cleared right after,
                        // so later refreshes from dates, filters or search are not narrowed to
                        // that bill.
                        param.vchcode = info.vchcode
                        initData()
                        param.vchcode = ""
                    } else {
                        (aty as CommonScanActivity).reScan()
                        showInputDialog(aty as Context) {
                            aty.finish()
                        }
                    }
                }

                override fun onScanResultSOC(aty: ActivitySupportParent?, result: String?, gxtypeid: String?, gxFullname: String?) {
                }

                // A failed scan goes straight to manual entry and closes the scanner on confirm.
                override fun onScanFailed(aty: ActivitySupportParent?) {
                    showInputDialog(aty as Context) {
                        aty.finish()
                    }
                }
            })
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initData(query: String = "") {
        // An empty query falls back to what the search box holds, so the no-argument override
        // reloads with the current search text.
        param.searchstr = if (query.isEmpty()) vb.searchView.searchText else query
        // The params must be set before request, since the adapter sends whatever liteHttp holds
        // at that moment.
        liteHttp.jsonParams(param.toMap())
        mAdapter.request()
    }

    override fun initData() {
        initData("")
    }

    /**
     * 解析单据二维码：取第一个 '{' 之后的内容，并把 '=' 换成 ':' 后按 JSON 解析
     */
    fun getBillFromQRCode(json: String): BillModel? {
        // Text without a brace cannot hold the object, so null is returned at once.
        if (!json.contains("{")) {
            return null
        }
        var start = 0
        for (c in json.toCharArray()) {
            if (c == '{') {
                // indexOf gives the position of the first brace, the same one the loop stopped at;
                // the contains check above guarantees there is one.
                start = json.indexOf(c)
                break
            }
        }
        // For "A{vchtype=11,vchcode=7}" this yields "{vchtype:11,vchcode:7}", which Gson then maps
        // onto BillModel; any parse exception makes the result null.
        val jsonStr = json.substring(start).replace(Regex("="), ":")
        return try {
            Gson().fromJson(jsonStr, BillModel::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private val mAdapter by lazy {
        QuickLoadMoreAdapter<CheckGoodsBillInfoModel>(liteHttp, R.layout.check_goods_bill_info_item) { _, holder, item ->
            holder.setText(R.id.tvBillNumber, item.billnumber)
            holder.setText(R.id.tvBillDate, item.date)
            // An empty handler or warehouse name still adds a line holding a blank, so the text
            // always has three lines.
            val etypeStr = if (item.efullname.isEmpty()) "\n " else "\n经办人: ${item.efullname}"
            val kfullnameStr = if (item.kfullname.isEmpty()) "\n " else "\n仓库: ${item.kfullname}"
            val fullnameStr = "${item.bcfullname}$etypeStr$kfullnameStr"
            holder.getView<TextView>(R.id.tvFullname).text =
                span(fullnameStr, SP.color(mContext.color(com.telvolia.core.R.color.color_111111)), item.bcfullname)
            // A row counts as done only when status equals the finished label exactly; done rows
            // hide the check action and its divider and show the done icon.
            val isGone = "已完成" == item.status
            holder.getView<View>(R.id.checkDiv).gone(isGone)
            holder.getView<View>(com.nordenia.wlbgmpad.R.id.tvCheck).gone(isGone)
            // 已验货
            val stateRes = if (isGone) {
                R.mipmap.icon_yyw
            } else {
                // 未验货
                R.mipmap.icon_wyw
            }
            holder.getView<ImageView>(R.id.imgState).setImageResource(stateRes)
        }.apply {
            // Further pages load automatically on scroll; each response is parsed as
            // CheckGoodsInfoJsonModel, and its detail list becomes the rows that are appended.
            loadMoreModule.isAutoLoadMore = true
            onLoadMoreData = { _, _, json ->
                val data: CheckGoodsInfoJsonModel =
                    GsonUtil.fromJson(json, object : TypeToken<CheckGoodsInfoJsonModel>() {}.type)
                data.detail.toMutableList()
            }
            addChildClickViewIds(com.nordenia.wlbgmpad.R.id.tvCheck)
            // Only tvCheck is registered as a child click view, so only that button opens the
            // detail screen.
            setOnItemChildClickListener { _, _, position ->
                val item = data[position] as CheckGoodsBillInfoModel
                val vchType = param.vchtype
                val findBy = queryHelper.getBy("单据类型")
                // The bill-type name comes from the bill-type filter's current value, and falls
                // back to vchname when the lookup yields null.
                val fullname = findBy?.fgValue ?: vchname  //单据类型名称
                CheckGoodsDetailActivityfromv300.start(mContext as Activity, item, fullname, vchType)
            }
        }
    }

    /**
     * Stops entry dialogs from stacking when scan callbacks fire again; each close path (cancel
     * button, back/cancel, confirm) resets it.
     */
    private var isInputDialogShowing = false
    private fun showInputDialog(context: Context, finish: (() -> Unit)? = null) {
        if (isInputDialogShowing) {
            return
        }
        isInputDialogShowing = true
        val layout = LayoutInflater.from(context).inflate(R.layout.check_goods_scan_input_billnumber_dialog, null, false)
        val btnCancel: TextView = layout.findViewById(com.zalderex.R.id.btnCancel)!!
        val btnConfirm: TextView = layout.findViewById(com.zalderex.R.id.btnConfirm)!!
        val edt: EditText = layout.findViewById(R.id.edt)!!

        // The dialog is attached to the current foreground activity, which may be the scanner
        // rather than this list.
        val dialog = CustomDialog(ActivityManager.getCurrentActivity(), layout).apply {
            setOnCancelListener {
                isInputDialogShowing = false
            }
            show()
        }
        edt.requestFocus()
        btnCancel.singleClick {
            isInputDialogShowing = false
            dialog.dismiss()
        }
        btnConfirm.singleClick {
            val bn = edt.text.toString().trim()
            // Blank input shows a toast and keeps the dialog open, with the flag still set.
            if (bn.isEmpty()) {
                ToastUtils.getInstance().show(this@CheckGoodsListActivityfromv300, "请录入单据编号")
                return@singleClick
            }
            // Writing the number into the search box keeps it as the search text for later reloads
            // too.
            vb.searchView.searchText = bn
            isInputDialogShowing = false
            ComFunc.hideKeyboard(this@CheckGoodsListActivityfromv300)
            dialog.dismiss()
            // Closes the scanner, when a callback was passed, before reloading with the typed
            // number.
            finish?.invoke()
            initData(bn)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any speech output tied to this activity's context.
        Speaker.get(this).shutUp()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reloads the list when an activity launched with request code 110 returns OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            initData()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Uses the same label as onPause so that the statistics page start and end pair up.
        StatService.onPageStart(this, "CheckGoodsListActivityfromv300p 验货列表")
    }

    override fun onPause() {
        super.onPause()
        StatService.onPageEnd(this, "CheckGoodsListActivityfromv300p 验货列表")
    }
    companion object {
        /**
         * vchtype and vchname travel as extras, which are read lazily at the top of the class.
         */
        fun start(aty: Activity, vchtype: String, vchname:String) {
            Intent(aty, CheckGoodsListActivityfromv300::class.java).apply {
                putExtra("vchtype", vchtype)
                putExtra("vchname",vchname)
                aty.startActivity(this)
            }
        }
    }
}
