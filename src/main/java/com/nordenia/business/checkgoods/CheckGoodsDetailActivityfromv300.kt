/*
 * Runs a goods-inspection screen for one bill. It loads the bill's detail lines and serial numbers
 * from the server, then lets the user tick goods off by typing in the search box, by PDA or
 * Bluetooth scanner input, or from a barcode or serial list returned by another screen. Every code
 * goes through check, which rejects repeated serials and looks the code up first among the loaded
 * serials, then among the listed lines; checkItem then adds one to that line's checked quantity
 * and rebinds the current-item panel. On submit, checkComplete compares kinds and quantities with
 * the original bill and hands off to SubmitBillToolfromv300, whose callbacks fill billModel and
 * serialize it. Scanner input is taken only between onResume and onPause.
 */
package com.nordenia.business.checkgoods

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.akexorcist.bluetotohspp.library.BluetoothSPP
import com.baidu.mobstat.StatService
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.nordenia.business.bills.BillFactory
import com.nordenia.wlbbusinesscommon.BaseModelActivity
import com.nordenia.wlbbusinesscommon.bills.SubmitBillToolfromv300
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur
import com.nordenia.wlbbusinesscommon.scanner.WlbScanSNActivity
import com.telvolia.core.WlbCoreApplication
import com.nordenia.wlbmiddleware.databinding.ActivityCheckGoodsDetailActivityBinding
import com.telvolia.core.ComFunc
import com.telvolia.core.constants.ConstResult
import com.telvolia.core.kotlin.Dialog
import com.telvolia.core.kotlin.GsonUtil
import com.telvolia.core.kotlin.SP
import com.telvolia.core.kotlin.color
import com.telvolia.core.kotlin.double_
import com.telvolia.core.kotlin.filterRemove
import com.telvolia.core.kotlin.gone
import com.telvolia.core.kotlin.int_
import com.telvolia.core.kotlin.invisible
import com.telvolia.core.kotlin.isEmpty
import com.telvolia.core.kotlin.singleClick
import com.telvolia.core.kotlin.span
import com.telvolia.core.kotlin.visible
import com.telvolia.core.network.LiteHttp
import com.telvolia.core.recyclercommonadapter.QuickAdapter
import com.telvolia.core.tools.PDAManager
import com.telvolia.core.utils.DateTimeUtils
import com.telvolia.core.utils.DecimalUtils
import com.telvolia.core.utils.ShakeAndBeeTool
import com.telvolia.core.utils.SharePreferenceUtil
import com.telvolia.core.utils.StringUtils
import com.telvolia.core.utils.ToastUtils
import com.telvolia.core.view.dialog.NormalDialog
import com.telvolia.core.watcher.DecimalTextWhatcher
import com.telvolia.core.watcher.InputTextWatcher
import com.zalderex.speech.Speaker
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.json.JSONArray
import org.json.JSONObject

/**
 *  验货详情
 */
class CheckGoodsDetailActivityfromv300 : BaseModelActivity(), CoroutineScope by MainScope(),
    SubmitBillToolfromv300.OnSubmitListener {
    /**
     * Bill header passed in by start; an empty model is used when the extra is missing, so vchcode
     * and vchtype may then be blank.
     */
    private val billInfoModel: CheckGoodsBillInfoModel by lazy {
        intent.getSerializableExtra("billInfoModel") as CheckGoodsBillInfoModel?
            ?: CheckGoodsBillInfoModel()
    }

    /**
     * Display name shown in the action-bar title; empty when the extra is absent.
     */
    private val vchname: String by lazy {
        intent.getStringExtra("vchname") ?: ""
    }

    /**
     * Bill type code used both for the save-permission lookup and for the success message; empty
     * when absent, which maps to no permission id and no bill name.
     */
    private val vchtype: String by lazy {
        intent.getStringExtra("vchtype") ?: ""
    }
    private lateinit var submitTool: SubmitBillToolfromv300
    /**
     * All detail lines of the bill as loaded. The same model objects are shown by the adapter, so
     * quantities edited on screen are what checkComplete and onPresubmit read.
     */
    val data: MutableList<CheckGoodsDetailModel> = mutableListOf()
    /**
     * Line most recently hit by a scan or search. The panel, the serial-collection result and
     * getPtypeSn all act on it.
     */
    private var curItem: CheckGoodsDetailModel? = null
    /**
     * Request body for submission. It starts with only vchcode and vchtype; onPresubmit fills the
     * rest before each submit.
     */
    private val billModel by lazy { CheckGoodsBillModel(CheckGoodsBillTitle(billInfoModel.vchcode, billInfoModel.vchtype)) }
    lateinit var vb: ActivityCheckGoodsDetailActivityBinding
    /**
     * Records which detail line each scanned code resolved to, keyed by the raw scanned text.
     */
    private val cacheMap: MutableMap<String, CheckGoodsDetailModel> = mutableMapOf()
    /**
     * Every serial number of the bill, filled once by the second request in initData and used only
     * for lookup.
     */
    private val snData: MutableList<BillSNModel> = mutableListOf()
    /**
     * Serials taken in this session, either by scanning or from the serial-collection screen. It
     * drives duplicate detection and becomes billsn on submit.
     */
    private val cacheSn: MutableList<BillSNModel> = mutableListOf()
    private lateinit var speaker: Speaker
    /**
     * Gate for scanner callbacks. onPause clears it so a paused screen ignores PDA and Bluetooth
     * input, and onResume sets it again.
     */
    private var shouldReceivePDAResult = true
    /**
     * Single watcher shared by the quantity field. checkItem detaches it and re-attaches it with a
     * callback bound to the newly selected line.
     */
    private val textWatcher = DecimalTextWhatcher()
    private val watcherConfig by lazy { WatcherConfigFactory() }
    /**
     * Either "nomal" or "draft". The value decides the flag passed to submitTool.submit and the
     * wording of the success message.
     */
    private var submitType = "nomal"
    private var mSharePreferenceUtil: SharePreferenceUtil? = null

    //保存按钮权限
    private val savePermission by lazy { RecheckMenuJur.getDetailJur(getBillPermissionId(vchtype)) }

    /**
     * Creates the speech helper and configures the submit tool before the view exists. The JSON
     * listener ignores its other arguments and serializes billModel whole, setting only the again
     * flag on its title, so the payload reflects whatever onPresubmit last wrote.
     */
    override fun getPageParam() {
        speaker = Speaker.get(this)
        submitTool = SubmitBillToolfromv300(this, "", "submitcheckgoods", this)
        submitTool.setModifyBill(false)
        submitTool.setDraft(false)
        submitTool.setAutoToast(false)
        submitTool.setSavePermission(savePermission)
        submitTool.setOnPackageJSONStringListener(object : SubmitBillToolfromv300.OnPackageJSONStringListener {
            override fun onPackageJSONString(isModifyBill: Boolean, again: String, hintCode: String): String {
                val billtitle = billModel.billtitle
                billtitle.again = again
                return GsonUtil.toJson(billModel)
            }
        })
    }

    /**
     * Builds the layout, wires the search box, list, submit button and filter checkbox, and sets
     * the submit mode. The current-item panel stays hidden until the first successful scan.
     */
    override fun initView(savedInstanceState: Bundle?) {
        vb = ActivityCheckGoodsDetailActivityBinding.inflate(layoutInflater)
        setContentView(vb.root)
        actionBar?.title = "${vchname}验货"
        vb.searchView.setHintText("商品名称|条码|序列号")
        vb.searchView.edittext_search.requestFocus()
        vb.curItemView.contentView.gone()
        vb.searchView.setOnSearchListener(object : WLBSearchView.OnSearchListener {

            // Blank input is ignored. Otherwise the device shakes and beeps, the code is checked,
            // and focus returns to the search box so the next scan lands there.
            override fun onSeachResult(cString: String) {
                if (cString.isEmpty()) {
                    return
                }
                ShakeAndBeeTool.shakeAndBee(this@CheckGoodsDetailActivityfromv300)
                check(cString)
                focuseSearchView()
            }
        })

        vb.detailListView.layoutManager = LinearLayoutManager(mContext)
        vb.detailListView.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        vb.detailListView.adapter = mAdapter

        vb.btnSubmit.singleClick {
            checkComplete()
        }
        vb.checkBox.setOnCheckedChangeListener { _, b ->
            exchangeData(b)
        }
        vb.tvBillInfo.text = billInfoModel.billnumber
        vb.tvFullname.text = billInfoModel.bcfullname
        // Batch-number edits go straight into the current line's blockno. Lines that are not
        // current keep their own value.
        vb.curItemView.edtBlockno.addTextChangedListener(InputTextWatcher(vb.curItemView.edtBlockno, object : InputTextWatcher.Callback {
            override fun onChangeFinished(content: String) {
                curItem?.blockno = content
            }
        }, 200))
        // Without save permission the button is forced to draft mode and the mode toggle is
        // hidden, so only drafts can be submitted.
        if (!savePermission) {
            vb.btnSubmit.text = "草稿"
            vb.btnExchange.invisible()
            submitType = "draft"
        }
        // Flips between save and draft by reading the button's current label, so the label and
        // submitType must stay in step.
        vb.btnExchange.singleClick {
            if (vb.btnSubmit.text == "保存") {
                submitType = "draft"
                vb.btnSubmit.text = "草稿"
            } else {
                submitType = "nomal"
                vb.btnSubmit.text = "保存"
            }
        }
    }

    /**
     * Fires two independent requests for this bill's vchcode and vchtype. Both failure listeners
     * are empty, so a failed load leaves the list or the serial data empty without notice.
     */
    override fun initData() {
        //获取验货单明细信息

        LiteHttp.with(this).method("publicquery").erpServer()
            .jsonParam("discribe", "获取验货单据详情")
            .jsonParam("returntype", "jsonobjectandjsonarray")
            .jsonParam("vchcode", billInfoModel.vchcode)
            .jsonParam("vchtype", billInfoModel.vchtype)
            .successListener(object : LiteHttp.SuccessListener {
                override fun onSuccess(code: Int, msg: String?, json: String, jsonObject: JSONObject) {
                    // The detail array is both appended to data and given to the adapter. The two
                    // lists are separate but hold the same line objects.
                    val model = GsonUtil.fromJson<JsonModel<MutableList<CheckGoodsDetailModel>>>(json, DetailListTypeToken().type)
                    //将数据分配到适配器
                    model.detail?.also {
                        data.addAll(it)
                        mAdapter.setNewInstance(it)
                    }
                }
            })
            .failureListener(LiteHttp.FailureListener { })
            .post()

        //获取验货单序列号

        LiteHttp.with(this).method("publicquery").erpServer()
            .jsonParam("discribe", "获取验货单据序列号")
            .jsonParam("returntype", "jsonarray")
            .jsonParam("vchcode", billInfoModel.vchcode)
            .jsonParam("vchtype", billInfoModel.vchtype)
            .successListener(object : LiteHttp.SuccessListener {
                override fun onSuccess(code: Int, msg: String?, json: String, jsonObject: JSONObject) {
                    // Serials arrive asynchronously. A serial scanned before they load cannot
                    // match searchFromSn and falls through to the product search.
                    val model = GsonUtil.fromJson<JsonModel<MutableList<BillSNModel>>>(json, SnListTypeToken().type)
                    model.detail?.also {
                        snData.addAll(it)
                    }
                }
            })
            .failureListener(LiteHttp.FailureListener { })
            .post()
    }

    /**
     * Starts both scanner sources after the view is set up, because their callbacks write into the
     * search view.
     */
    override fun personalMethod() {
        initPDA()
        initBluetoothScanner()
    }

    /**
     * The toolbar home button asks for confirmation instead of leaving straight away.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                showBackNotice()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The hardware back key also routes to the leave-confirmation dialog. Other keys keep their
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                showBackNotice()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Confirming closes the screen without submitting or saving anything. Cancel only dismisses
     * the dialog.
     */
    fun showBackNotice() {
        NormalDialog.initBackAndCancelDialog(
            this@CheckGoodsDetailActivityfromv300, "提示", "单据未提交，确定离开？",
            object : NormalDialog.DialogButtonOnClick {
                override fun onButtonClick(dialog: NormalDialog, view: View) {
                    finish()
                }

            },
            NormalDialog.DialogButtonOnClick { dialog, _ -> dialog.dismiss() }
        ).show()
    }

    /**
     * Adapter for the detail list, created on first use by calling the provider object.
     */
    private val mAdapter: QuickAdapter<CheckGoodsDetailModel> by lazy {
        CheckGoodsAdapterProvider(this)()
    }

    /**
     * With the filter checked, the list shows only lines whose checked quantity, compared as
     * integers, is below the quantity awaiting inspection. For example, a line with checkqty 2 and
     * allcheckqty 3 stays in view, while 3 of 3 drops out. Unchecking shows data again.
     */
    private fun exchangeData(b: Boolean) {
        val list: MutableList<CheckGoodsDetailModel> = ArrayList(data)
        val newDataList: MutableList<CheckGoodsDetailModel>
        if (b) {
            newDataList = list.filter {
                it.checkqty.int_() < it.allcheckqty.int_()
            }.toMutableList()
        } else {
            newDataList = data
        }
        mAdapter.setNewInstance(newDataList)
    }

    /**
     * Order of lookup: duplicate serial, then the bill's serials, then product name, barcode or
     * serial on the visible lines. Each outcome except a match is announced by voice only.
     */
    private fun check(sn: String) {
        //是否重复扫描
        val fromCache = BillSNModel().apply { this.sn = sn }
        // Duplicate detection compares against an entry built from the scanned text alone, so the
        // result depends on how BillSNModel defines equality.
        if (cacheSn.contains(fromCache)) {
            speaker.say("序列号重复，不能提交，请重新扫描")
            return
        }
        //先从序列号查找
        if (searchFromSn(sn)) {
            return
        }
        //再从清单上直接查找
        if (searchFromPtype(sn)) {
            return
        }
        speaker.say("当前展示清单无此商品")
    }

    /**
     * Adds to cacheSn every loaded serial that matches both the serial text and the line's
     * dlyorder.
     */
    private fun checkAddSn(sn: String, dlyorder: String) {
        snData.forEach {
            if (it.sn == sn && it.dlyorder == dlyorder) {
                saveSn(it)
            }
        }
    }

    /**
     * Searches only the lines currently shown by the adapter, so a line hidden by the filter
     * cannot be found. The first match wins and is passed with its position in the visible list.
     */
    private fun searchFromPtype(ptypeorbarcode: String): Boolean {
        mAdapter.data.forEachIndexed { index, checkGoodsDetailModel ->
            if (checkGoodsDetailModel.has(ptypeorbarcode)) {
                // A barcode or product hit adds no serial to cacheSn, so scanning the same barcode
                // again keeps adding one to the quantity.
                cacheMap[ptypeorbarcode] = checkGoodsDetailModel
                checkItem(checkGoodsDetailModel, index)
                return true
            }
        }
        return false
    }

    /**
     * For the first bill serial that matches, it looks for the visible line with the same
     * dlyorder. If that line is filtered out, the loop moves on to later serials. The return
     * inside the inline forEach exits the whole method.
     */
    private fun searchFromSn(sn: String): Boolean {
        snData.forEach {
            if (it.has(sn)) {
                mAdapter.data.forEachIndexed { index, checkGoodsDetailModel ->
                    if (checkGoodsDetailModel.dlyorder == it.dlyorder) {
                        cacheMap[sn] = checkGoodsDetailModel
                        saveSn(it)
                        checkItem(checkGoodsDetailModel, index)
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Makes item the current line, adds one to its checked quantity, announces when it reaches or
     * exceeds the quantity to inspect, and rebinds every control of the panel to this item and its
     * position.
     */
    private fun checkItem(item: CheckGoodsDetailModel, nextIdx: Int) {
        var idx = nextIdx
        // A position of -1 means the line is not in the visible list, so nothing changes.
        if (idx == -1) {
            return
        }
        //判断选择状态
        val isSelected = vb.checkBox.isChecked
        // In filter mode, a previous current line that is now fully checked is removed from the
        // visible list when the user moves to a different line. It is not removed earlier, so it
        // stays on screen while it is still being edited.
        if (isSelected) {
            curItem?.also {
                if (it.allcheckqty.double_() <= it.checkqty.double_()) {
                    //待验完成，需从列表中移除
                    if (item != curItem) {
                        val list = mAdapter.data
                        val index = list.indexOf(it)
                        if (index >= 0) {
                            mAdapter.data.removeAt(index)
                            mAdapter.notifyItemRemoved(index)
                        }
                        //当前指向的item index位置发生变化
                        if (idx > it.index) {
                            idx -= 1
                        }
                    }
                }
            }
        }

        //当前指向类型发生变化
        curItem = item

        //显隐藏的控制
        vb.layoutHint.run {
            // The hint layout is shown only before the first hit. It is swapped for the item panel
            // once.
            if (visibility == View.VISIBLE) {
                vb.layoutHint.gone()
                vb.curItemView.contentView.visible()
            }
        }
        val checkQty = item.checkqty.double_()
        val newQty = checkQty + 1
        val allCheckQty = item.allcheckqty.double_()
        // Example: checkqty "2" and allcheckqty "3" give newQty 3.0, which equals the target and
        // triggers the done announcement. A fourth scan gives 4.0 and triggers the over-count
        // warning.
        if (newQty == allCheckQty) {
            speaker.say("该商品已验完")
        } else if (newQty > allCheckQty) {
            speaker.say("验货数量大于原单数量，请重新验货")
        }
        vb.curItemView.tvIdx.text = "${idx + 1}"
        // The quantity is stored as Double.toString, for example "3.0". Display code formats it
        // through DecimalUtils.
        item.checkqty = newQty.toString()
        vb.curItemView.tvPfullname.text = item.pfullname
        // The tag image switches to the done variant once the checked quantity reaches the
        // quantity to inspect.
        val isShowColor = if (item.allcheckqty.double_() <= item.checkqty.double_()) {
            com.nordenia.wlbmiddleware.R.mipmap.tag_yhq_yyw
        } else com.nordenia.wlbmiddleware.R.mipmap.tag_yhq_wyw
        vb.curItemView.imgState.setImageResource(isShowColor)

        val isShowSn = "true" == item.hasserialno
        val isShowBatch = "true" == item.hasblockno

        vb.curItemView.blocknoLayout.gone(!isShowBatch)
        vb.curItemView.tvBlockno.gone(!isShowBatch)
        vb.curItemView.edtBlockno.gone(!isShowBatch)
        vb.curItemView.tvDate.gone(!isShowBatch)
        vb.curItemView.tvArriveDate.gone(!isShowBatch)
        vb.curItemView.imgArrow.gone(!isShowBatch)
        // The serial button needs both a serial-tracked product and the bill's showsn flag. The
        // serial label depends only on the product.
        vb.curItemView.btnSN.gone(!(isShowSn && billInfoModel.showsn == "true"))
        vb.curItemView.tvSn.gone(!isShowSn)
        vb.curItemView.tvblockno.gone(!isShowBatch)


        // Batch controls are bound only for batch-tracked lines. The click handlers capture this
        // item and idx, so a later checkItem call must rebind them.
        if (isShowBatch) {
            vb.curItemView.edtBlockno.setText(item.blockno)
            vb.curItemView.tvArriveDate.text = item.prodate
            vb.curItemView.tvArriveDate.singleClick {
                chooseProdate(item, idx)
            }
            vb.curItemView.imgArrow.singleClick {
                chooseProdate(item, idx)
            }
            // A long press clears the production date on both the model and the label.
            vb.curItemView.tvArriveDate.setOnLongClickListener {
                item.prodate = ""
                vb.curItemView.tvArriveDate.text = ""
                true
            }
        }

        if (isShowSn) {
            vb.curItemView.btnSN.singleClick {
                // A line without dlyorder gets one from the current time in milliseconds, so
                // collected serials can be linked to it and to getPtypeSn.
                if (item.dlyorder.isEmpty()) {
                    item.dlyorder = System.currentTimeMillis().toString()
                }
                val ptypeSn = getPtypeSn(cacheSn)
                // Opens serial collection with this line's already-taken serials. Request code 20
                // must match the branch in onActivityResult.
                WlbScanSNActivity.startScanSnWithResultFrom300(
                    this@CheckGoodsDetailActivityfromv300,
                    "",
                    "",
                    item.ktypeid,
                    item.dlyorder,
                    ArrayList(ptypeSn),
                    20
                )
            }
        }
        // The watcher is detached before its callback is replaced and re-attached, so the quantity
        // field only ever reports to the current item and idx.
        textWatcher.remove(vb.curItemView.edtCheckQty)
        watcherConfig.callback = object : DecimalTextWhatcher.Callback {
            override fun onChangeFinished(editText: EditText, content: String) {
                val checkQty = content.double_()
                changeCheckQty(checkQty, item, idx)
            }
        }
        textWatcher.addTarget(vb.curItemView.edtCheckQty, watcherConfig)

        vb.curItemView.tvDisplayname.text = item.displayname
        val strQty = "数量：${item.qty}${item.unitname}"
        // Highlights the quantity number in blue within the label text.
        vb.curItemView.tvQty.text = span(strQty, SP.color(mContext.color(com.zalderex.R.color.color_4F60CB)), item.qty)

        val strAllCheckQty = "待验数：${item.allcheckqty}${item.unitname}"
        vb.curItemView.tvAllCheckQty.text = span(strAllCheckQty, SP.color(mContext.color(com.telvolia.core.R.color.color_FF2323)), item.allcheckqty)

        // Writes the new count into the field and moves the cursor to its end so further typing
        // appends.
        val checkQtyStr = DecimalUtils.qtyToZeroWithStr(item.checkqty)
        vb.curItemView.edtCheckQty.setText(checkQtyStr)
        vb.curItemView.edtCheckQty.setSelection(checkQtyStr.length)

        val tvUnit = vb.curItemView.tvUnit
        tvUnit.gone(item.unitname.isEmpty())
        tvUnit.text = item.unitname

        // Redraws the row at idx so the list shows the updated quantity.
        refreshVisibleList(idx)
    }

    /**
     * Applies a quantity typed in the field or set from the number of collected serials. It
     * updates the model, tag image and list row, then announces completion or over-count in the
     * same way as checkItem.
     */
    private fun changeCheckQty(checkQty: Double, item: CheckGoodsDetailModel, index: Int) {
        val allcheckqty = item.allcheckqty.double_()
        item.checkqty = checkQty.toString()
        val isShowColor = if (item.allcheckqty.double_() <= item.checkqty.double_()) {
            com.nordenia.wlbmiddleware.R.mipmap.tag_yhq_yyw
        } else com.nordenia.wlbmiddleware.R.mipmap.tag_yhq_wyw
        vb.curItemView.imgState.setImageResource(isShowColor)
        refreshVisibleList(index)
        if (checkQty == allcheckqty) {
            speaker.say("该商品已验完")
        } else if (checkQty > allcheckqty) {
            speaker.say("验货数量大于原单数量，请重新验货")
        }
    }


    /**
     * A negative index, for example from indexOf on a line not in the visible list, is passed
     * straight to notifyItemChanged.
     */
    private fun refreshVisibleList(index: Int) {
        mAdapter.notifyItemChanged(index)
    }

    /**
     * Adds a serial to the session list unless an equal entry is already present.
     */
    private fun saveSn(snModel: BillSNModel) {
        if (!cacheSn.contains(snModel)) {
            cacheSn.add(snModel)
        }
    }

    /**
     * Validates before submitting. The first pass rejects a bill with no checked quantity and
     * merges lines by pfullname into copies, summing allcheckqty and checkqty. The second pass
     * counts kinds and totals and decides whether to warn.
     */
    private fun checkComplete() {
        var noCheckGoods = true
        var namelessSnCount = 0
        val groupData = mutableListOf<CheckGoodsDetailModel>()
        data.forEach {
            val allCheckQty = it.allcheckqty.double_().let {
                // A negative quantity to inspect counts as zero for the checks in this pass.
                if (it < 0) 0.0 else it
            }
            val checkQty = it.checkqty.double_()
            if (checkQty > 0) {
                noCheckGoods = false
            }
            // Any line still awaiting inspection with nothing checked marks the bill as
            // inconsistent.
            if (allCheckQty > 0 && checkQty <= 0) {
                namelessSnCount = 1
            }
            var existIndex = -1
            groupData.forEachIndexed { index, checkGoodsDetailModel ->
                if (checkGoodsDetailModel.pfullname == it.pfullname) {
                    existIndex = index
                }
            }
            if (existIndex == -1) {
                // copy() keeps the summing from changing the real detail lines shared with the
                // adapter.
                groupData.add(it.copy())
            } else {
                val item = groupData[existIndex]
                item.allcheckqty = (item.allcheckqty.double_() + it.allcheckqty.double_()).toString()
                item.checkqty = (item.checkqty.double_() + it.checkqty.double_()).toString()
            }
        }
        if (noCheckGoods) {
            ToastUtils.getInstance().show(this, "请至少录入1行验货数据")
            return
        }

        var orderSnCount = 0
        var orderQtyCount = 0.0
        var checkQtyCount = 0.0
        var qtyCheckAboveOrderLimit = false
        // 上一个品种是否已验
        var lastKindChecked = false
        var lastPProductName = ""
        var sameOrderCheckCount = 0

        // orderSnCount counts product kinds, and sameOrderCheckCount counts kinds that await
        // inspection but have none checked. Example: three kinds where one is untouched gives 3
        // and 1, so the dialog shows "已验: 2种" against "原单: 3种".
        groupData.forEach {
            val allCheckQty = it.allcheckqty.double_().let {
                if (it < 0) 0.0 else it
            }
            val checkQty = it.checkqty.double_()
            if (!qtyCheckAboveOrderLimit) {
                // Stays true once any single kind is checked above its expected total.
                qtyCheckAboveOrderLimit = checkQty > allCheckQty
            }
            if (lastPProductName != it.pfullname) {
                lastPProductName = it.pfullname
                orderSnCount++
                orderQtyCount += allCheckQty
                checkQtyCount += checkQty
                if (allCheckQty > 0 && checkQty <= 0) {
                    sameOrderCheckCount++
                    lastKindChecked = false
                } else {
                    lastKindChecked = true
                }
            } else if (allCheckQty > checkQty && lastKindChecked) {
                sameOrderCheckCount++
                lastKindChecked = false
            }
        }
        // Any mismatch in kinds, total quantity or over-count leads to a spoken warning and a
        // dialog. Submission then happens only if the user confirms there.
        if (namelessSnCount != 0 ||
            sameOrderCheckCount != 0 ||
            orderQtyCount != checkQtyCount ||
            qtyCheckAboveOrderLimit
        ) {
            speaker.say("验货品种或数量与原单不一致，请确认是否提交")
            val msgSpanRed = SP.color(mContext.color(com.telvolia.core.R.color.color_FF2323))
            val msgSpanBlue = SP.color(mContext.color(com.zalderex.R.color.color_4F60CB))
            val notCheckNum = orderSnCount - sameOrderCheckCount
            val strShouldCheck = span("已验: " + notCheckNum + "种", msgSpanRed, notCheckNum.toString())
            val strNotCheck = span("原单: " + orderSnCount + "种", msgSpanBlue, orderSnCount.toString())

            val strOrderQty = DecimalUtils.qtyToZeroWithDouble(orderQtyCount)
            val strCheckQty = DecimalUtils.qtyToZeroWithDouble(checkQtyCount)
            val strQtyNotCheck = span("原单数: " + strOrderQty, msgSpanBlue, strOrderQty)
            val strQtyShouldCheck = span("已验数: " + strCheckQty, msgSpanRed, strCheckQty)
            Dialog.checkGoodsHintDialog(this, strShouldCheck, strNotCheck, strQtyShouldCheck, strQtyNotCheck) {
                // Passes true for a formal bill and false for a draft.
                submitTool.submit(submitType != "draft")
            }
        } else {
            speaker.say("本单验货已完成，验货品种和数量与原单一致")
            submitTool.submit(submitType != "draft")
        }

    }

    /**
     * Shows a date picker preset to the date already on the label, or to today, and writes the
     * chosen day as yyyy-MM-dd to both the label and item.prodate.
     */
    private fun chooseProdate(item: CheckGoodsDetailModel, idx: Int) {
        ComFunc.hideKeyboard(this)
        val oldDate = vb.curItemView.tvArriveDate.text
        val timePickerView = TimePickerBuilder(this@CheckGoodsDetailActivityfromv300, OnTimeSelectListener { date, _ ->
            val dateTimeStr = SimpleDateFormat("yyyy-MM-dd").format(date)
            vb.curItemView.tvArriveDate.text = dateTimeStr
            item.prodate = dateTimeStr
            refreshVisibleList(idx)
        })
            .setDividerColor(resources.getColor(com.zalderex.R.color.color_DDDDDD))
            .setSubmitColor(resources.getColor(com.zalderex.R.color.color_333333))
            .setCancelColor(resources.getColor(com.zalderex.R.color.color_333333))
            .build()
        if (!TextUtils.isEmpty(oldDate)) {
            val calendar = Calendar.getInstance()
            calendar.time = DateTimeUtils.stringToDate(oldDate.toString())
            timePickerView.setDate(calendar)
        } else {
            timePickerView.setDate(Calendar.getInstance())
        }
        timePickerView.show()
    }

    /**
     * Echoes scanner input into the search box and then runs the same check as a typed search.
     */
    private fun doScanResult(result: String) {
        vb.searchView.setSearchText(result)
        check(result)
    }

    private fun focuseSearchView() {
        vb.searchView.setCheckGoodsNotSelect()
        vb.searchView.edittext_search.requestFocus()
    }

    /**
     * 获得同一商品的序列号集合
     */
    private fun getPtypeSn(allSn: MutableList<BillSNModel>): List<BillSNModel> {
        val snList = mutableListOf<BillSNModel>()
        val curItem = curItem ?: return snList
        allSn.filterTo(snList) {
            it.dlyorder == curItem.dlyorder
        }
        return snList
    }

    /**
     * Handles two results: a barcode from a scan screen, and the serial list from serial
     * collection for the current line.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {

                // 扫码结果
                ConstResult.TO_GET_BARCODE_OR_PTYPE -> {
                    val barcodeStr = data.getStringExtra("barcode") ?: ""
                    if (barcodeStr.isEmpty()) {
                        ToastUtils.getInstance().show(mContext, "未识别条码")
                        return
                    }
                    doScanResult(barcodeStr)
                    focuseSearchView()
                }
                // 序列号采集结果
                20 -> {
                    // Returned serials are stamped with the current line's dlyorder so getPtypeSn
                    // and submission link them to that line.
                    val sns = data.getSerializableExtra("sns") as ArrayList<BillSNModel>?
                        ?: arrayListOf()
                    val item = curItem ?: return
                    sns.forEach {
                        it.dlyorder = item.dlyorder
                    }
                    item.flag = true
                    //1、移除此商品对应清单序列号
                    cacheSn.filterRemove {
                        it.dlyorder != item.dlyorder
                    }
                    cacheSn.addAll(sns)
                    // The checked quantity becomes the number of collected serials. For example, 4
                    // serials set it to 4, whatever earlier scans had counted.
                    vb.curItemView.edtCheckQty.setText(DecimalUtils.qtyToZeroWithStr(sns.size.toString()))
                    changeCheckQty(sns.size.toDouble(), item, mAdapter.data.indexOf(item))
                }
                else -> {
                }
            }
        }
    }

    /**
     * One receiver is registered for both the adapter state and the connection state actions.
     * onDestroy unregisters it once.
     */
    private fun registerBoradcastReceiver() {
        val filterstate = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        val filterConnect = IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        registerReceiver(stateChangeReceiver, filterstate)
        registerReceiver(stateChangeReceiver, filterConnect)
    }

    /**
     * 初始化蓝牙扫描枪设备
     */
    private var bt: BluetoothSPP? = null
    /**
     * Both actions show the same toast. The intent extras are not read.
     */
    private val stateChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                showToast("蓝牙设备连接状态已变更")
            } else if (action == BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED) {
                showToast("蓝牙设备连接状态已变更")
            }
        }
    }

    private fun initBluetoothScanner() {
        registerBoradcastReceiver()
        initBluetoothScannerGun()
    }

    /**
     * Reuses the application-wide Bluetooth serial connection, if one exists. Received text is
     * treated as a scan only while the screen is resumed.
     */
    private fun initBluetoothScannerGun() {
        mSharePreferenceUtil = SharePreferenceUtil(mContext)
        bt = WlbCoreApplication.sBluetoothSPP
        if (bt != null) {
            bt?.setOnDataReceivedListener { _, cMessage ->
                if (shouldReceivePDAResult) {
                    doScanResult(cMessage)
                    focuseSearchView()
                }
            }
            bt?.setBluetoothConnectionListener(object : BluetoothSPP.BluetoothConnectionListener {
                override fun onDeviceDisconnected() {
                    // On disconnect the shared connection and the saved device name are cleared,
                    // so other screens no longer see a connected scanner.
                    WlbCoreApplication.sBluetoothSPP = null
                    mSharePreferenceUtil!!.saveBluetoothName("")
                }

                override fun onDeviceConnectionFailed() {}
                override fun onDeviceConnected(name: String, address: String) {}
            })
        }
    }

    /**
     * 初始化PDA
     */
    private var mPDAManager: PDAManager? = null
    /**
     * Starts the built-in PDA scanner. Empty results are reported as an unrecognised barcode
     * instead of being checked.
     */
    private fun initPDA() {
        mPDAManager = PDAManager.init(this, object : PDAManager.OnScanListener {
            override fun onResult(result: String?) {
                if (!shouldReceivePDAResult) {
                    return
                }
                if (StringUtils.isNullOrEmpty(result)) {
                    ToastUtils.getInstance().show(mContext, "未识别条码")
                    return
                }
                doScanResult(result!!)
                focuseSearchView()
            }
        })
        mPDAManager!!.startPDA()
    }

    /**
     * Re-enables scan handling and restarts the PDA scanner when the screen returns to the
     * foreground, and starts page statistics.
     */
    override fun onResume() {
        super.onResume()
        shouldReceivePDAResult = true
        mPDAManager?.startPDA()
        StatService.onPageStart(this, "CheckGoodsDetailActivityfromv300p 验货单据详情")
    }

    /**
     * Stops scan handling while paused so background scans do not change quantities, and ends page
     * statistics.
     */
    override fun onPause() {
        super.onPause()
        shouldReceivePDAResult = false
        mPDAManager?.stopPDA()
        StatService.onPageEnd(this, "CheckGoodsDetailActivityfromv300p 验货单据详情")
    }

    /**
     * Detaches the scanner listeners from the shared Bluetooth object so it no longer calls back
     * into a destroyed screen.
     */
    override fun onDestroy() {
        unregisterReceiver(stateChangeReceiver)
        bt?.setOnDataReceivedListener(null)
        bt?.setBluetoothConnectionListener(null)
        mPDAManager?.destroyPDA()
        super.onDestroy()
    }

    /**
     * Maps groups of bill-type codes to the bill name used in the success message. Unknown types
     * give an empty name.
     */
    private fun getCreateBillName(vchtype: String): String {
        return when (vchtype) {
            "140", "14", "34", "45" -> "仓库入库单"
            "141", "6", "9", "11" -> "仓库出库单"
            "151" -> "销售单"
            "150" -> "采购单"
            else -> ""
        }
    }

    //保存权限
    private fun getBillPermissionId(vchtype: String): String {
        // Maps the same code groups to permission ids for the save check. Unknown types give an
        // empty id.
        return when (vchtype) {
            "140", "14", "34", "45" -> "190315"
            "141", "6", "9", "11" -> "190305"
            "151" -> "010305"
            "150" -> "040605"
            else -> ""
        }
    }

    /**
     * Reports which bill was created and whether it is a draft, both by toast and by voice. It
     * then returns RESULT_OK to the caller of start and closes the screen.
     */
    override fun onSubmitSuccsess(billNumber: String, vchcode: String) {
        val billName = getCreateBillName(vchtype)
        val msg = "成功生成$billName${if (submitType == "draft") "草稿" else "正式单据"}"
        ToastUtils.getInstance().show(this, msg)
        speaker.say(msg)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Overwrites submitType with the tool's bill type, gives the title a fresh GUID and the bill's
     * timestamp, and rebuilds the detail and serial lists. Only lines with a positive checked
     * quantity and all session serials are sent.
     */
    override fun onPresubmit(billtype: String) {
        submitType = billtype
        val billtitle = billModel.billtitle
        billtitle.guid = BillFactory.getGuid(this)
        billModel.billtitle._type = billtype
        billModel.billtitle.timestamp = billInfoModel.timestamp
        billModel.billdetail.clear()
        billModel.billdetail.addAll(data.filter {
            it.checkqty.double_() > 0
        })
        billModel.billsn.clear()
        billModel.billsn.addAll(cacheSn)
    }

    /**
     * This class supplies the request body through the JSON-string listener set in getPageParam.
     * These three methods return empty containers.
     */
    override fun packageBillTitle(isModifyBill: Boolean, again: String, hintCode: String): JSONObject {
        return JSONObject()
    }

    override fun packageBillDetail(): JSONArray {
        return JSONArray()
    }

    override fun packageBillSN(): JSONArray {
        return JSONArray()
    }

    companion object {
        /**
         * Starts the screen with request code 110. The caller receives RESULT_OK only after a
         * successful submit.
         */
        fun start(
            aty: Activity, billInfoModel: CheckGoodsBillInfoModel,
            vchname: String, vchtype: String,
        ) {
            val intent = Intent(aty, CheckGoodsDetailActivityfromv300::class.java)
            intent.putExtra("billInfoModel", billInfoModel)
            intent.putExtra("vchname", vchname)
            intent.putExtra("vchtype", vchtype)
            aty.startActivityForResult(intent, 110)
        }
    }


}
