/*
 * Drives a goods-inspection screen for one bill. It loads the bill's detail rows and serial
 * numbers from the ERP server, then matches each code from the search box, a PDA scanner or a
 * Bluetooth scanner against serials first and product barcodes or names second. Each match adds
 * one to that row's checked quantity and shows the row in an editing card. The detail list, the
 * confirmed-serial cache and the current row are shared by the matching, editing and submit paths.
 * On submit, rows are merged by product name and compared with the bill, and the result is sent as
 * a normal bill or a draft through SubmitBillTool.
 */
package com.nordenia.wlbonline.checkgoods.activity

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
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.akexorcist.bluetotohspp.library.BluetoothSPP
import com.baidu.mobstat.StatService
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.google.gson.reflect.TypeToken
import com.nordenia.wlbbusinesscommon.bill.BillUtils
import com.nordenia.wlbbusinesscommon.bill.SubmitBillTool
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon
import com.nordenia.wlbbusinesscommon.scan.tool.WlbScanTool
import com.telvolia.core.network.LiteHttp
import com.telvolia.core.ComFunc
import com.nordenia.wlbcore.constants.ConstResult
import com.nordenia.wlbcore.other.ConfigComm
import com.nordenia.wlbcore.parentclass.ActivitySupportParent
import com.nordenia.wlbcore.parentclass.BaseModelActivity
import com.nordenia.wlbcore.pda.PDAManager
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike
import com.nordenia.wlbcore.tools.DateTimeUtils
import com.nordenia.wlbcore.tools.DecimalUtils
import com.nordenia.wlbcore.tools.ShakeAndBeeTool
import com.nordenia.wlbcore.tools.SharePreferenceUtil
import com.nordenia.wlbcore.tools.StringUtils
import com.nordenia.wlbcore.tools.WLBToast
import com.nordenia.wlbcore.tools.watcher.DecimalTextWhatcher
import com.nordenia.wlbcore.tools.watcher.InputTextWatcher
import com.nordenia.wlbcore.view.wlbdialog.ListDialog
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog
import com.nordenia.wlbmiddleware.R
import com.nordenia.wlbmiddleware.databinding.ActivityCheckGoodsDetailActivityBinding
import com.nordenia.wlbonline.checkgoods.model.CheckGoodsBillInfoModel
import com.nordenia.wlbonline.checkgoods.model.CheckGoodsBillModel
import com.nordenia.wlbonline.checkgoods.model.CheckGoodsBillTitle
import com.nordenia.wlbonline.checkgoods.model.CheckGoodsDetailModel
import com.nordenia.wlbonline.checkgoods.model.JsonModel
import com.telvolia.core.kotlin.Dialog
import com.telvolia.core.kotlin.GsonUtil
import com.telvolia.core.kotlin.SP
import com.telvolia.core.kotlin.color
import com.telvolia.core.kotlin.double_
import com.telvolia.core.kotlin.filterRemove
import com.telvolia.core.kotlin.gone
import com.telvolia.core.kotlin.invisible
import com.telvolia.core.kotlin.isEmpty
import com.telvolia.core.kotlin.singleClick
import com.telvolia.core.kotlin.span
import com.telvolia.core.kotlin.visible
import com.telvolia.core.recyclercommonadapter.QuickAdapter
import com.zalderex.speech.Speaker
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.json.JSONArray
import org.json.JSONObject

class CheckGoodsDetailActivityfromv300 : BaseModelActivity(), CoroutineScope by MainScope(),
  SubmitBillTool.OnSubmitListener {

  /**
   * Falls back to an empty model when the extra is missing or has another type, so later field
   * reads do not fail on null.
   */
  private val billInfoModel by lazy {
    intent.getSerializableExtra("billInfoModel") as? CheckGoodsBillInfoModel ?: CheckGoodsBillInfoModel()
  }
  private val vchname by lazy { intent.getStringExtra("vchname") ?: "" }
  private val vchtype by lazy { intent.getStringExtra("vchtype") ?: "" }
  /**
   * Full list of detail rows from the server. The adapter gets a copy or a filtered list of it, so
   * adding or removing adapter items does not change this list; the row objects themselves are
   * shared.
   */
  private val data = mutableListOf<CheckGoodsDetailModel>()
  /**
   * Built on first use from the bill's vchcode and vchtype. It is refilled in onPresubmit and
   * serialized by the JSON listener set in getPageParam.
   */
  private val billModel: CheckGoodsBillModel by lazy {
    CheckGoodsBillModel(
      CheckGoodsBillTitle(
        billInfoModel.vchcode,
        billInfoModel.vchtype
      )
    )
  }
  /**
   * Records the row that the last scan of each code or serial matched. A later match for the same
   * key replaces the earlier row.
   */
  private val cacheMap = LinkedHashMap<String, CheckGoodsDetailModel>()
  /**
   * Every serial number recorded on the bill, as returned by the second query in initData.
   */
  private val snData = arrayListOf<BillSNModel>()
  /**
   * Serials confirmed during inspection. onPresubmit submits them as the bill's serial list, and a
   * serial already in this list is rejected as a duplicate scan.
   */
  internal val cacheSn = arrayListOf<BillSNModel>()

  /**
   * Row shown in the editing card. It is set by checkItem, and the batch-number watcher, the
   * serial screen result and getPtypeSn all act on it.
   */
  private var curItem: CheckGoodsDetailModel? = null
  private var mSharePreferenceUtil: SharePreferenceUtil? = null
  private var bt: BluetoothSPP? = null

  /**
   * 防止放在后台之后 或者在新页面时 自动触发其他页面的result
   */
  private var shouldReceivePDAResult: Boolean = true
  private var mPDAManager: PDAManager? = null

  private lateinit var vb: ActivityCheckGoodsDetailActivityBinding
  private val textWatcher = DecimalTextWhatcher()
  private val watcherConfig by lazy { WatcherConfigProvider() }

  /**
   * Holds either "nomal" or "draft". Only the value "draft" is tested, and it decides the argument
   * passed to submit and the wording of the success toast.
   */
  private var submitType = "nomal"
  private lateinit var submitTool: SubmitBillTool

  /**
   * The bill's vchtype is first mapped to the permission vchtype by getBillPermissionVchtype.
   * Without this permission the screen can only save drafts.
   */
  private val savePermission by lazy {
    RightsCommon.checkBillDetailLimit(getBillPermissionVchtype(vchtype), 11)
  }

  private val mAdapter by lazy {
    QuickAdapter(R.layout.check_goods_bill_detail_item, data, CheckGoodsItemConvert(this))
  }

  /**
   * Both Bluetooth actions show the same toast, so an adapter on/off change and a device
   * connection change are reported alike.
   */
  private val stateChangeReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
      val action = intent.action
      if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
        WLBToast.showToast(mContext, "蓝牙设备连接状态已变更")
      } else if (action == BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED) {
        WLBToast.showToast(mContext, "蓝牙设备连接状态已变更")
      }
    }
  }

  companion object {
    fun start(aty: Activity, billInfoModel: CheckGoodsBillInfoModel, vchname: String, vchtype: String) {
      val intent = Intent(aty, CheckGoodsDetailActivityfromv300::class.java)
      intent.putExtra("billInfoModel", billInfoModel)
      intent.putExtra("vchname", vchname)
      intent.putExtra("vchtype", vchtype)
      // Request code 110 goes back to the caller. onSubmitSuccsess sets RESULT_OK before it
      // finishes the screen.
      aty.startActivityForResult(intent, 110)
    }
  }

  override fun ContentView() {
  }

  override fun getPageParam() {

    // All of these options are set before the first submit. The save permission is passed on so
    // the tool can restrict normal saves.
    submitTool = SubmitBillTool(this, "", "submitcheckgoods", this).apply {
      setModifyBill(false)
      setDraft(false)
      setAutoToast(false)
      setSavePermission(savePermission)
    }

    // Writes the again flag into the title and serializes the whole billModel. Whatever
    // onPresubmit last put into the model is what gets sent.
    submitTool.setOnPackageJSONStringListener { _, again, _ ->
      billModel.billtitle.again = again

      GsonUtil.toJson(billModel)
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    vb = ActivityCheckGoodsDetailActivityBinding.inflate(layoutInflater)
    setContentView(vb.root)
    actionBar?.title = "${vchname}验货"

    val searchHint: String
    val barcodeHint: String

    // Types 150 and 151 are told to scan barcodes only, and every other type is told it may also
    // scan serial numbers. This changes the hint text only; the matching in check is the same for
    // every type.
    if (vchtype == "151" || vchtype == "150") {
      searchHint = "商品名称|条码"
      barcodeHint = "扫描商品条码进行验货"
    } else {
      searchHint = "商品名称|条码|序列号"
      barcodeHint = "扫描商品序列号|条码进行验货"
    }

    vb.searchView.setHintText(searchHint)
    vb.searchView.edittext_search.requestFocus()
    vb.txtbarcodeHint.text = barcodeHint

    // The editing card stays hidden until checkItem shows its first row.
    vb.curItemView.contentView.gone()
    // Blank input is ignored. Otherwise the device vibrates and beeps, the code is matched, and
    // focus goes back to the search field for the next scan.
    vb.searchView.setOnSearchListener { barcode ->
      if (!barcode.isEmpty()) {
        ShakeAndBeeTool.shakeAndBee(this)
        check(barcode)
        focuseSearchView()
      }
    }

    vb.detailListView.run {
      layoutManager = LinearLayoutManager(mContext)
      addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
      adapter = mAdapter
    }

    vb.btnSubmit.singleClick { checkComplete() }

    // Switches the list between all rows and only the rows that still need inspection.
    vb.checkBox.setOnCheckedChangeListener { _, isChecked ->
      exchangeData(isChecked)
    }

    vb.tvBillInfo.text = billInfoModel.billnumber
    vb.tvFullname.text = billInfoModel.bcfullname

    // Writes the batch number into whichever row is current when input settles after the 200
    // delay, not into the row that was current when typing began.
    vb.curItemView.edtBlockno.addTextChangedListener(
      InputTextWatcher(vb.curItemView.edtBlockno, object : InputTextWatcher.Callback {
        override fun onChangeFinished(msg: String) {
          curItem?.blockno = msg
        }
      }, 200)
    )

    // Without save permission the button is fixed to draft and the toggle is hidden, so the user
    // cannot switch to a normal save.
    if (!savePermission) {
      vb.btnSubmit.text = "草稿"
      vb.btnExchange.invisible()
      submitType = "draft"
    }

    // The mode is chosen from the button's current label. "保存" turns into draft mode and any other
    // label turns into normal mode.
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
   * The hardware back key is consumed and asks for confirmation, so an unsubmitted inspection is
   * not dropped silently.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

    if (event.keyCode == KeyEvent.KEYCODE_BACK) {
      showBackNotice()
      return true
    }
    return super.onKeyDown(keyCode, event)
  }

  /**
   * Sends two independent queries, one for the detail rows and one for the bill's serials. A
   * failed query leaves its list empty, so scans then fall through to product matching or to the
   * not-found voice message.
   */
  override fun initData() {
    LiteHttp.with(this as ActivitySupportParent)
      .method("publicquery")
      .erpServer()
      .jsonParam("discribe", "获取验货单据详情")
      .jsonParam("returntype", "jsonobjectandjsonarray")
      .jsonParam("vchcode", billInfoModel.vchcode)
      .jsonParam("vchtype", billInfoModel.vchtype)
      .successListener { _, _, body, _ ->
        val type: Type = object : TypeToken<JsonModel<List<CheckGoodsDetailModel>>>() {}.type
        val model = GsonUtil.fromJson<JsonModel<List<CheckGoodsDetailModel>>>(body, type)
        model.detail?.let {
          // The rows are appended to data, and the adapter gets its own mutable copy of the list
          // that holds the same row objects.
          data += it
          mAdapter.setNewInstance(it.toMutableList())
        }
      }
      .failureListener { }
      .post()

    LiteHttp.with(this as ActivitySupportParent)
      .method("publicquery")
      .erpServer()
      .jsonParam("discribe", "获取验货单据序列号")
      .jsonParam("returntype", "jsonarray")
      .jsonParam("vchcode", billInfoModel.vchcode)
      .jsonParam("vchtype", billInfoModel.vchtype)
      .successListener { _, _, body, _ ->
        val type: Type = object : TypeToken<JsonModel<List<BillSNModel>>>() {}.type
        val model = GsonUtil.fromJson<JsonModel<List<BillSNModel>>>(body, type)
        model.detail?.let { snData += it }
      }
      .failureListener { }
      .post()
  }

  /**
   * Returns an empty string. The bill JSON comes from the listener registered in getPageParam.
   */
  override fun getBillPackageJson(isModifyBill: Boolean, again: String, hintcode: String): String {
    return ""
  }

  override fun personalMethod() {
    initPDA()
    initBluetoothScanner()
  }

  /**
   * Confirming finishes the screen without setting a result. Cancelling only closes the dialog.
   */
  fun showBackNotice() {
    NormalDialog.initBackAndCancelDialog(this@CheckGoodsDetailActivityfromv300, "提示", "单据未提交，确定离开？",
      { _, _ -> finish() },
      { dialog, _ -> dialog.dismiss() }).show()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      // 处理返回箭头键点击事件
      showBackNotice()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * When isChecked is true, the adapter gets a new list of the rows whose checked quantity is
   * below the planned quantity. For example, a row at 5 of 5 is hidden and a row at 4 of 5 stays.
   * When it is false, the adapter gets data itself.
   */
  private fun exchangeData(isChecked: Boolean) {
    val unCheckList = ArrayList<CheckGoodsDetailModel>()
    unCheckList.addAll(data)
    val dataUnChecked: MutableList<CheckGoodsDetailModel>

    if (isChecked) {
      //只显示未验列表
      dataUnChecked = mutableListOf()
      unCheckList.forEach { item ->
        if (item.checkqty.double_() < item.allcheckqty.double_()) {
          dataUnChecked.add(item)
        }
      }
    } else {
      dataUnChecked = data
    }
    mAdapter.setNewInstance(dataUnChecked)
  }

  /**
   * Tries the codes in this order: box code with several serials, single serial, then product
   * barcode or name. The first path that returns true ends the search, and if none does, a voice
   * message says the item is not in the list.
   */
  private fun check(scanBarcode: String) {

    val scan = WlbScanTool.getScanQrCodePtypeModel(scanBarcode)
    // Prefers the barcode parsed out of the scan. It uses the scanned product id only when no
    // barcode was found, and the search box is cleared or filled to match.
    val scanPtypeId = if (StringUtils.isNullOrEmpty(scan.getsBarcode())) scan.scanPtypeId else scan.getsBarcode()
    if (vb.searchView != null) {
      if (StringUtils.isNullOrEmpty(scan.getsBarcode())) {
        vb.searchView.clearSearchText()
      } else {
        vb.searchView.setSearchText(scan.getsBarcode())
      }
    }
    if (ComFunc.containsBoxCodeSeparator(scanPtypeId)) {
      // If the box code splits into no parts this returns false, and the whole string is then
      // tried as a product code.
      if (searchFromMultipleSn(scanPtypeId!!)) return
    } else {
      //匹配单据序列号
      if (searchFromOneSn(scanPtypeId!!)) return
    }

    //匹配商品条码,名称
    if (searchFromPtype(scanPtypeId)) return

    Speaker.get(mContext).say("当前展示清单无此商品")
  }

  /**
   * A serial already in cacheSn is announced as a duplicate and returns false. check then goes on
   * to product matching with the same string.
   */
  private fun searchFromOneSn(sn: String): Boolean {
    val tempSn = BillSNModel()
    tempSn.sn = sn
    if (cacheSn.contains(tempSn)) {
      Speaker.get(mContext).say("序列号重复，不能提交，请重新扫描")
      return false
    }
    return searchFromSn(sn)
  }

  /**
   * Serials already in cacheSn are skipped and announced once after the loop. The result is true
   * if at least one remaining serial matched a row; a box code that yields a single serial uses
   * the single-serial path instead.
   */
  private fun searchFromMultipleSn(snStr: String): Boolean {
    var folter = false
    var resultNum = false
    val snList = ComFunc.boxCodeSplitByMultiSeparator(snStr)
    if (snList.isEmpty()) return false
    if (snList.size == 1) return searchFromOneSn(snList[0])
    for (sn in snList) {
      val tempSn = BillSNModel()
      tempSn.sn = sn
      if (cacheSn.contains(tempSn)) {
        folter = true
        continue
      }
      if (searchFromSn(sn)) resultNum = true
    }
    if (folter) Speaker.get(mContext).say("已过滤掉重复序列号")
    return resultNum
  }

  /**
   * Confirms every bill serial whose number and dlyorder both match the arguments.
   */
  private fun checkAddSn(sn: String, dlyorder: String) {
    snData.forEach {
      if (it.sn == sn && it.dlyorder == dlyorder) {
        saveSn(it)
      }
    }
  }

  /**
   * 根据条码匹配商品
   */
  private fun searchFromPtype(ptypeStr: String): Boolean {
    // A first match that is not yet complete is inspected at once and ends the search. Complete
    // matches are remembered and skipped. If every match is complete, the last one found is
    // inspected anyway. For example, with two rows for one barcode at 5/5 and 2/5, the second row
    // goes to 3/5; if both were 5/5, the second row would go to 6/5 and trigger the over-quantity
    // voice message.
    var temp: CheckGoodsDetailModel? = null
    var tempPosition = -1
    mAdapter.data.forEachIndexed { i, it ->
      if (it.has(ptypeStr) || it.ptypeid == ptypeStr) {
        cacheMap[ptypeStr] = it
        //是PTYPE
        temp = it
        tempPosition = i
        if (it.checkqty.double_() >= it.allcheckqty.double_()) {
          // Works as continue: only this element's lambda returns, and the scan moves on to the
          // next row.
          return@forEachIndexed
        }
        checkItem(it, i)
        return true
      }
    }
    return if (temp != null) {
      checkItem(temp!!, tempPosition)
      true
    } else false
  }

  /**
   * 根据单据序列号匹配单据明细
   */
  private fun searchFromSn(sn: String): Boolean {
    // For each bill serial that matches the scanned code, the first adapter row that fits is
    // inspected and the search ends with true. The serial is cached only when checkItem accepts
    // the increment.
    snData.forEach {
      if (it.has(sn)) {
        // 系统参数201启用时按商品ID匹配明细
        if (ConfigComm.checkSysCon(201)) {
          mAdapter.data.forEachIndexed { i, model ->
            if (model.ptypeid == it._typeid) {
              cacheMap[sn] = model
              if (checkItem(model, i)) {
                saveSnKtype(it, model.dlyorder)
              }
              return true
            }
          }
          return@forEach
        }
        mAdapter.data.forEachIndexed { i, model ->
          if (model.dlyorder == it.dlyorder) {
            cacheMap[sn] = model
            if (checkItem(model, i)) {
              saveSn(it)
            }
            return true
          }
        }
      }
    }
    return false
  }

  /**
   * Adds one to the item's checked quantity, fills the editing card from the row, and rebinds the
   * card's listeners so they write to this row. It returns false and changes nothing for index -1
   * or when the limit checks fail.
   */
  private fun checkItem(item: CheckGoodsDetailModel, nextIdx: Int): Boolean {
    var temp = nextIdx
    if (temp == -1) return false

    //确保完成的单据可以正确删除
    if (vb.checkBox.isChecked && curItem != null) {
      if (curItem!!.allcheckqty.double_() <= curItem!!.checkqty.double_() && item != curItem) {
        val p = mAdapter.data.indexOf(curItem!!)
        if (p >= 0) {
          mAdapter.data.removeAt(p)
          mAdapter.notifyItemRemoved(p)
        }
        //editedIndex索引下的item被删除直接，后面索引要-1
        if (p >= 0 && temp > p) temp -= 1
      }
    }

    curItem = item
    if (vb.layoutHint.visibility == View.VISIBLE) {
      vb.layoutHint.gone()
      vb.curItemView.contentView.visible()
    }

    val nextValue = item.checkqty.double_() + 1
    val allqtyValue = item.allcheckqty.double_()

    // The new quantity is rejected if its magnitude is above 1e11, and the row keeps its old
    // quantity.
    if (Math.abs(nextValue) > 1e11) {
      WLBToast.showToast(mContext, "验货数量超过系统允许值，系统将自动还原为修改前值")
      return false
    }

    // For types 150 and 151 only, going over the planned quantity is also rejected when the tax
    // price times the new quantity is above 1e11 in magnitude.
    if (nextValue > allqtyValue) {
      if (Math.abs(item.taxprice * nextValue) > 1e11) {
        if (",150,151,".contains(vchtype)) {
          WLBToast.showToast(mContext, "运算结果超过系统允许值，系统将自动还原为修改前值")
          return false
        }
      }
    }
    // The exact planned value is tested first, so the range branch only catches values strictly
    // greater. For example, with 3 planned, going from 2 to 3 announces completion and going from
    // 3 to 4 announces the excess.
    when (nextValue) {
      allqtyValue -> Speaker.get(mContext).say("该商品已验完")
      in allqtyValue..Double.MAX_VALUE -> Speaker.get(mContext).say("验货数量大于原单数量，请重新验货")
    }

    vb.curItemView.tvIdx.text = (temp + 1).toString()
    item.checkqty = nextValue.toString()
    vb.curItemView.tvPfullname.text = item.pfullname

    val res = if (item.allcheckqty.double_() <= item.checkqty.double_()) {
      R.mipmap.tag_yhq_yyw
    } else R.mipmap.tag_yhq_wyw

    vb.curItemView.imgState.setImageResource(res)

    // Serial and batch flags are compared with the string "true", so any other value, including
    // null, hides those parts of the card.
    val hasSN = "true" == item.hasserialno
    val hasBlock = "true" == item.hasblockno
    // The product-date row needs shelf-life management on the bill and the row's bcustom4 set to
    // "true".
    val hasProductDate =
      billInfoModel.useshelflifemanage == "true" &&
          item.bcustom4 == "true"

    vb.curItemView.blocknoLayout.gone(!hasBlock)
    vb.curItemView.prodateLayout.gone(!hasBlock)
    vb.curItemView.tvBlockno.gone(!hasBlock)
    vb.curItemView.edtBlockno.gone(!hasBlock)
    vb.curItemView.tvDate.gone(!hasBlock)
    vb.curItemView.tvArriveDate.gone(!hasBlock)
    vb.curItemView.imgArrow.gone(!hasBlock)
    vb.curItemView.productDateLayout.gone(!hasProductDate)

    // The serial button also needs the bill's showsn to be "true", while the serial text follows
    // hasSN alone.
    vb.curItemView.btnSN.gone(!hasSN || billInfoModel.showsn != "true")
    vb.curItemView.tvSn.gone(!hasSN)

    vb.curItemView.tvblockno.gone(!hasBlock)
    if (hasBlock) {
      vb.curItemView.edtBlockno.setText(item.blockno)
      vb.curItemView.tvArriveDate.text = item.prodate
      // The click handlers are replaced each time a row is shown, so they capture this row and its
      // adjusted index.
      vb.curItemView.tvArriveDate.singleClick { chooseProdate(item, temp) }
      vb.curItemView.imgArrow.singleClick { chooseProdate(item, temp) }
      // A long press on a filled date asks for confirmation and then clears both the label and
      // prodate. An empty label just consumes the press.
      vb.curItemView.tvArriveDate.setOnLongClickListener {
        it as TextView
        if (it.text.isEmpty()) return@setOnLongClickListener true
        NormalDialog.initContinueDialog(mContext, "", "确定清除该项内容？") { dialog, _ ->
          vb.curItemView.tvArriveDate.text = ""
          item.prodate = ""
          dialog.dismiss()
        }.show()
        return@setOnLongClickListener true
      }
    }

    //启用保质期管理并且商品已勾选启用保质期信息
    if (hasProductDate) {
      vb.curItemView.tvProductDate.text = item.custom4
      vb.curItemView.tvProductDate.singleClick { chooseProductDate(item, temp) }
      vb.curItemView.imgProductDateArrow.singleClick { chooseProductDate(item, temp) }
      // The same clear-on-long-press behaviour applies to the production date stored in custom4.
      vb.curItemView.tvProductDate.setOnLongClickListener {
        it as TextView
        if (it.text.isEmpty()) return@setOnLongClickListener true
        NormalDialog.initContinueDialog(mContext, "", "确定清除该项内容？") { dialog, _ ->
          vb.curItemView.tvProductDate.text = ""
          item.custom4 = ""
          dialog.dismiss()
        }.show()
        return@setOnLongClickListener true
      }
    }

    if (hasSN) {
      vb.curItemView.btnSN.singleClick(CheckItemAction(item, this))
    }

    // The watcher is detached before the callback is replaced. watcherConfig is shared between
    // rows, so this keeps the previous row's callback from receiving edits meant for this row.
    textWatcher.remove(vb.curItemView.edtCheckQty)
    watcherConfig.decimalCount = ConfigComm.getQtyDigit()
    // A typed quantity is checked against the unit-based maximum from BillUtils, and for types 150
    // and 151 also against the 1e11 amount limit when it exceeds the plan. A rejected value
    // restores the text as it was before the edit, with the cursor at the end. An accepted value
    // goes to changeCheckQty.
    watcherConfig.callback = { _, textAfterInput ->
      var allowInput = true
      var emitMsg = ""
      val oldTx = textWatcher.beforeText
      var checkPassed = true

      val sysMaxValueMsg = BillUtils.qtyMaxValueVerification(
        item.unitrate1, item.unitrate2, item.unit,
        DecimalUtils.stringToDouble(textAfterInput)
      )
      if (!StringUtils.isNullOrEmpty(sysMaxValueMsg)) {
        allowInput = false
        emitMsg = sysMaxValueMsg
        checkPassed = false
      }

      if (checkPassed) {
        val input = textAfterInput.double_()

        if (input > item.allcheckqty.double_()) {
          when (input) {
            else -> {
              if (Math.abs(item.taxprice * input) > 1e11) {
                if (",150,151,".contains(vchtype)) {
                  allowInput = false
                  emitMsg = "运算结果超过系统允许值，系统将自动还原为修改前值"
                }
              }
            }
          }
        }
      }

      if (!allowInput) {
        WLBToast.showToast(mContext, emitMsg)

        vb.curItemView.edtCheckQty.setText(oldTx)
        if (oldTx.isNotEmpty()) vb.curItemView.edtCheckQty.setSelection(oldTx.length)
      } else changeCheckQty(textAfterInput.double_(), item, temp)
    }
    textWatcher.addTarget(vb.curItemView.edtCheckQty, watcherConfig)
    vb.curItemView.tvDisplayname.text = item.displayname
    vb.curItemView.tvQty.text = span(
      "数量：" + item.qty + item.unitname,
      SP.color(mContext.color(com.zalderex.R.color.color_4F60CB)), item.qty
    )
    vb.curItemView.tvAllCheckQty.text = span(
      "待验数：" + item.allcheckqty + item.unitname,
      SP.color(mContext.color(com.zalderex.R.color.color_FF2323)), item.allcheckqty
    )
    // The field shows the checked quantity as formatted by qtyToZeroWithStr.
    vb.curItemView.edtCheckQty.setText(DecimalUtils.qtyToZeroWithStr(item.checkqty))

    vb.curItemView.tvUnit.run {
      gone(item.unitname.isEmpty())
      text = item.unitname
    }

    //展示最新一个实时刷新变更的Item
    refreshVisibleList(temp)
    return true
  }

  /**
   * Applies a quantity typed in or derived from serials directly, with no increment. It updates
   * the status icon, refreshes the list row and speaks the same completion or excess messages as
   * checkItem.
   */
  private fun changeCheckQty(input: Double, item: CheckGoodsDetailModel, index: Int) {

    val allqtyValue = item.allcheckqty.double_()
    item.checkqty = input.toString()
    val res = if (item.allcheckqty.double_() <= item.checkqty.double_()) {
      R.mipmap.tag_yhq_yyw
    } else R.mipmap.tag_yhq_wyw

    vb.curItemView.imgState.setImageResource(res)
    //实时刷新
    refreshVisibleList(index)
    when (input) {
      allqtyValue -> Speaker.get(mContext).say("该商品已验完")
      in allqtyValue..Double.MAX_VALUE -> Speaker.get(mContext).say("验货数量大于原单数量，请重新验货")
    }
  }

  private fun refreshVisibleList(index: Int) {
    mAdapter.notifyItemChanged(index)
  }

  /**
   * 缓存验货ok的序列号
   */
  private fun saveSn(snModel: BillSNModel) {
    // Adds the serial only if cacheSn does not already contain it by BillSNModel equality, so
    // scanning the same serial twice does not add it twice.
    if (cacheSn.contains(snModel).not()) { cacheSn.add(snModel) }
  }


  /**
   * Mutates the shared record from snData, so the new dlyorder stays on it for later lookups.
   */
  private fun saveSnKtype(snModel: BillSNModel, dlyorder: String) {
    snModel.dlyorder = dlyorder
    if (cacheSn.contains(snModel).not()) cacheSn.add(snModel)
  }

  /**
   * Validates and summarises the inspection, then either submits at once or asks for confirmation
   * when the result differs from the bill.
   */
  private fun checkComplete() {
    val checkedData = mutableListOf<CheckGoodsDetailModel>()
    val checkedDataMsg = mutableListOf<String>()
    var allF = true
    var unFinish = false

    //保证商品在原单出现多次时验货不出错
    data.forEach {
      // Negative planned quantities count as zero here. unFinish is decided per original row,
      // before rows are merged.
      val allcheckqtyTemp = it.allcheckqty.double_().let { qty -> if (qty < 0) 0.0 else qty }
      val checkqtyTemp = it.checkqty.double_()
      if (checkqtyTemp > 0) allF = false
      if (allcheckqtyTemp > 0 && checkqtyTemp <= 0) {
        unFinish = true
      }
      var opera = -1
      // Rows with the same product name are merged into one copy that holds summed planned and
      // checked quantities. The merged sums use the raw planned values, negatives included.
      checkedData.forEachIndexed { index, item ->
        if (item.pfullname == it.pfullname) opera = index
      }
      if (opera == -1) checkedData.add(it.copy())
      else with(checkedData.toMutableList()[opera]) {
        allcheckqty = (allcheckqty.double_() + it.allcheckqty.double_()).toString()
        checkqty = (checkqty.double_() + it.checkqty.double_()).toString()
      }

      // For types 150 and 151, each over-plan row whose amount exceeds 1e11 adds a message naming
      // its row and product. Any such message blocks submission and is shown in a list dialog.
      if (checkqtyTemp > 0 && checkqtyTemp > allcheckqtyTemp) {
        if (Math.abs(checkqtyTemp * it.taxprice) > 1e11) {
          if (",150,151,".contains(vchtype)) {
            val emitMsg =
              "已验货明细第${it.index + 1}行存货【${it.pfullname}】运算结果超过系统允许值，请重新验货"
            checkedDataMsg.add(emitMsg)
          }
        }
      }
    }

    // allF is still true only if no row has a positive checked quantity.
    if (allF) {
      WLBToast.showToast(this, "请至少录入1行验货数据")
      return
    }

    if (checkedDataMsg.size > 0) {
      ListDialog.initStringListDialog(mContext, "提示", checkedDataMsg)
        .setCancelText("确定")
        .show()
      return
    }

    var lastPName = ""
    var predAllQty = 0.0
    var predCheckQty = 0.0
    var checkQtyLargeFlag = false
    var diffChoiceNum = 0
    var unCheckedNum = 0
    var skuIncFlag = false

    // Counts products and clamped planned and checked totals over the merged list. A product
    // counts as unchecked when it has a plan above zero and nothing checked, and any product
    // checked beyond its plan sets checkQtyLargeFlag.
    checkedData.forEach { it ->
      var allQty = it.allcheckqty.double_()
      if (allQty < 0) allQty = 0.0
      var curCheckQty = it.checkqty.double_()
      if (!checkQtyLargeFlag) {
        if (curCheckQty > allQty) checkQtyLargeFlag = true
      }
      if (lastPName != it.pfullname) {
        lastPName = it.pfullname
        diffChoiceNum += 1
        predAllQty += allQty
        predCheckQty += curCheckQty
        if (allQty > 0 && curCheckQty <= 0) {
          unCheckedNum += 1
          skuIncFlag = false
        } else skuIncFlag = true
      } else if (allQty > curCheckQty && skuIncFlag) {
        skuIncFlag = false
        unCheckedNum += 1
      }
    }

    val tsAudioMsg: String
    // Submits without asking only when every condition holds. For example, with product A at 4 of
    // 4 and B at 1 of 2, the totals 6 and 5 differ, so the dialog shows 2 kinds checked, 2 in the
    // bill, 6 planned and 5 checked.
    if (!unFinish && unCheckedNum == 0 && predAllQty == predCheckQty && !checkQtyLargeFlag) {
      tsAudioMsg = "本单验货已完成，验货品种和数量与原单一致"
      Speaker.get(mContext).say(tsAudioMsg)
      submitTool.submit(submitType != "draft")
      return
    }

    tsAudioMsg = "验货品种或数量与原单不一致，请确认是否提交"
    Speaker.get(mContext).say(tsAudioMsg)

    val redColorInt = SP.color(mContext.color(com.zalderex.R.color.color_FF2323))
    val blueColorInt = SP.color(mContext.color(com.zalderex.R.color.color_4F60CB))
    // Products with nothing checked are left out of the checked kinds, so they lower the "已验"
    // count.
    val checkedVariety = diffChoiceNum - unCheckedNum
    val dataVariety = diffChoiceNum
    val tv1 = span("已验: $checkedVariety" + "种", redColorInt, checkedVariety.toString())
    val tv2 = span("原单: $dataVariety" + "种", blueColorInt, dataVariety.toString())
    val p1: String = DecimalUtils.qtyToZeroWithDouble(predAllQty)
    val p2: String = DecimalUtils.qtyToZeroWithDouble(predCheckQty)
    val tv3 = span("原单数: $p1", blueColorInt, p1)
    val tv4 = span("已验数: $p2", redColorInt, p2)

    Dialog.checkGoodsHintDialog(this@CheckGoodsDetailActivityfromv300,
      tv1, tv2, tv4, tv3,
      {
        // Passes true in normal mode and false in draft mode.
        submitTool.submit(submitType != "draft")
      }
    )
  }


  /**
   * Opens a date picker limited to 1989-12-30 through 2099-12-31 for the row's prodate, starting
   * from the shown date or from today when the label is empty.
   */
  private fun chooseProdate(item: CheckGoodsDetailModel, index: Int) {
    ComFunc.hideKeyboard(this)
    val s = vb.curItemView.tvArriveDate.text
    //时间选择器
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val startDate = Calendar.getInstance()
    startDate.time = sdf.parse("1989-12-30")
    val endDate = Calendar.getInstance()
    endDate.time = sdf.parse("2099-12-31")
    val pvTime = TimePickerBuilder(this) { date, _ ->
      val dateStr = sdf.format(date)
      //根据规则：生产日期 = 到期日期 - 保质期
      if (",150,45,".contains(vchtype) &&
        billInfoModel.useshelflifemanage == "true" &&
        item.bcustom4 == "true"
      ) {
        val produceDate = BillUtils.calcProduceDateByProDate(dateStr, item.shelflife)
        if (!StringUtils.isNullOrEmpty(produceDate)) {
          if (DateTimeUtils.dateBeginBeforeDateEnd(
              DateTimeUtils.stringToDate(produceDate),
              DateTimeUtils.stringToDate("1989-12-30")
            )
          ) {
            WLBToast.showToast(mContext, "生产日期超过允许的值，到期日期自动还原为修改前的值。")
            return@TimePickerBuilder
          } else {
            item.custom4 = produceDate
            vb.curItemView.tvProductDate.text = produceDate
          }
        }
      }
      vb.curItemView.tvArriveDate.text = dateStr
      item.prodate = dateStr
      refreshVisibleList(index)
    }.setDividerColor(resources.getColor(com.zalderex.R.color.color_DDDDDD))
      .setSubmitColor(resources.getColor(com.zalderex.R.color.color_333333))
      .setCancelColor(resources.getColor(com.zalderex.R.color.color_333333))
      .setRangDate(startDate, endDate).build()
    if (!TextUtils.isEmpty(s)) {
      val calendar = Calendar.getInstance()
      val sTemp = s.toString()
      calendar.time = DateTimeUtils.stringToDate(sTemp)
      pvTime.setDate(calendar)
    } else {
      val calendar = Calendar.getInstance()
      pvTime.setDate(calendar)
    }
    pvTime.show()
    //时间选择器结束
  }


  /**
   * The inverse picker: choosing the production date stored in custom4 can also set prodate.
   */
  private fun chooseProductDate(item: CheckGoodsDetailModel, index: Int) {
    ComFunc.hideKeyboard(this)
    val s = vb.curItemView.tvProductDate.text
    //时间选择器
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val startDate = Calendar.getInstance()
    startDate.time = sdf.parse("1989-12-30")
    val endDate = Calendar.getInstance()
    endDate.time = sdf.parse("2099-12-31")
    val pvTime = TimePickerBuilder(this) { date, _ ->
      val dateStr = sdf.format(date)
      //根据规则：生产日期 = 到期日期 - 保质期
      if (",150,45,".contains(vchtype) &&
        billInfoModel.useshelflifemanage == "true" &&
        item.bcustom4 == "true"
      ) {
        val proDate = BillUtils.calcProDateByProduceDate(dateStr, item.shelflife)
        if (!StringUtils.isNullOrEmpty(proDate)) {
          // The derived prodate is refused when it falls after 2099-12-31, and the chosen
          // production date is then dropped as well.
          if (DateTimeUtils.dateBeginAfterDateEnd(
              DateTimeUtils.stringToDate(proDate),
              DateTimeUtils.stringToDate("2099-12-31")
            )
          ) {
            WLBToast.showToast(mContext, "到期日期超过允许的值，生产日期自动还原为修改前的值。")
            return@TimePickerBuilder
          } else {
            item.prodate = proDate
            vb.curItemView.tvArriveDate.text = proDate
          }
        }
      }
      vb.curItemView.tvProductDate.text = dateStr
      item.custom4 = dateStr
      refreshVisibleList(index)
    }.setDividerColor(resources.getColor(com.zalderex.R.color.color_DDDDDD))
      .setSubmitColor(resources.getColor(com.zalderex.R.color.color_333333))
      .setCancelColor(resources.getColor(com.zalderex.R.color.color_333333))
      .setRangDate(startDate, endDate).build()
    if (!TextUtils.isEmpty(s)) {
      val calendar = Calendar.getInstance()
      val sTemp = s.toString()
      calendar.time = DateTimeUtils.stringToDate(sTemp)
      pvTime.setDate(calendar)
    } else {
      val calendar = Calendar.getInstance()
      pvTime.setDate(calendar)
    }
    pvTime.show()
    //时间选择器结束
  }

  /**
   * The search text is cleared and then set to the scanned code before matching. check may replace
   * it again with the parsed barcode.
   */
  private fun doScanResult(barcode: String) {

    vb.searchView.clearSearchText()
    vb.searchView.setSearchText(barcode)
    check(barcode)
  }

  private fun focuseSearchView() {
    vb.searchView.run {
      setCheckGoodsNotSelect()
      edittext_search.requestFocus()
    }
  }

  /**
   * Returns the given serials that belong to the current row's dlyorder, or an empty list when no
   * row has been inspected yet.
   */
  fun getPtypeSn(sns: List<BillSNModel>): List<BillSNModel> {
    if (curItem == null) return emptyList()
    return sns.filter { it.dlyorder == curItem!!.dlyorder }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK
      && data != null
    ) {
      when (requestCode) {
        ConstResult.TO_GET_BARCODE_OR_PTYPE -> {
          val barcode = data.getStringExtra("barcode") ?: ""
          if (barcode.isEmpty()) {
            WLBToast.showToast(mContext, "未识别条码")
            return
          }
          doScanResult(barcode)
          focuseSearchView()
        }

        // Handles serials chosen for the current row. They are stamped with its dlyorder, cacheSn
        // is pruned through filterRemove with a predicate on that dlyorder, and then they are
        // appended. The checked quantity becomes their count, so three serials set it to 3.
        20 -> {
          val sns = (data.getSerializableExtra("sns") as? ArrayList<BillSNModel>)
            ?: arrayListOf()
          // The result is ignored if no row has been inspected.
          if (curItem == null) return
          sns.forEach {
            it.dlyorder = curItem!!.dlyorder
          }
          curItem!!.flag = true
          //仅剔除属于当前dlyorder编号的索引
          cacheSn.filterRemove { it.dlyorder != curItem!!.dlyorder }
          cacheSn += sns

          val str = DecimalUtils.qtyToZeroWithStr(sns.size.toString())

          vb.curItemView.edtCheckQty.setText(str)
          changeCheckQty(sns.size.toDouble(), curItem!!, mAdapter.data.indexOf(curItem!!))
        }
      }
    }
  }

  /**
   * 初始化蓝牙
   */
  private fun initBluetoothScanner() {
    registerBoradcastReceiver()
    initBluetoothScannerGun()
  }

  /**
   * 初始化蓝牙扫码枪
   */
  private fun initBluetoothScannerGun() {
    mSharePreferenceUtil = SharePreferenceUtil(mContext)

    // Uses the Bluetooth connection stored on the application object, so nothing is set up here if
    // no scanner was connected beforehand.
    bt = SampleApplicationLike.sBluetoothSPP
    bt?.let {
      it.setOnDataReceivedListener { data, message ->

        if (!shouldReceivePDAResult) return@setOnDataReceivedListener
        doScanResult(message)
        focuseSearchView()
      }
      it.setBluetoothConnectionListener(object : BluetoothSPP.BluetoothConnectionListener {
        override fun onDeviceDisconnected() {
          // A disconnect clears both the shared connection and the saved device name, so another
          // screen does not reuse the old scanner.
          SampleApplicationLike.sBluetoothSPP = null
          mSharePreferenceUtil!!.saveBluetoothName("")
        }

        override fun onDeviceConnected(name: String, address: String) {

        }

        override fun onDeviceConnectionFailed() {

        }
      })
    }
  }

  private fun registerBoradcastReceiver() {
    val stateChangeFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
    val connectChangeFilter = IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
    // One receiver instance is registered for both actions and unregistered once in onDestroy.
    registerReceiver(stateChangeReceiver, stateChangeFilter)
    registerReceiver(stateChangeReceiver, connectChangeFilter)
  }

  private fun initPDA() {
    // The PDA callback is ignored while paused and reports empty codes. Any exception thrown while
    // matching is caught and printed, so one bad scan does not crash the screen.
    mPDAManager = PDAManager.init(this) { barcode: String? ->
      if (!shouldReceivePDAResult) return@init
      if (StringUtils.isNullOrEmpty(barcode)) {
        WLBToast.showToast(mContext, "未识别条码")
        return@init
      }

      try {
        check(barcode!!)
        focuseSearchView()
      } catch (ex: Exception) {
        ex.printStackTrace()
      }
    }
    mPDAManager!!.startPDA()
  }

  override fun onResume() {
    super.onResume()
    // Turns scanner input back on after onPause turned it off, so scans are only handled while
    // this screen is in the foreground.
    shouldReceivePDAResult = true
    mPDAManager?.startPDA()
    StatService.onPageStart(this, "CheckGoodsDetailActivityfromv300p 验货单据详情")
  }

  override fun onPause() {
    super.onPause()
    shouldReceivePDAResult = false
    mPDAManager?.stopPDA()
    StatService.onPageEnd(this, "CheckGoodsDetailActivityfromv300p 验货单据详情")
  }

  override fun onDestroy() {
    // Removes both scanner listeners from the shared Bluetooth object, because it outlives this
    // screen, and stops any ongoing speech.
    unregisterReceiver(stateChangeReceiver)
    bt?.setOnDataReceivedListener(null)
    bt?.setBluetoothConnectionListener(null)
    mPDAManager?.destroyPDA()
    Speaker.get(mContext).shutUp()
    super.onDestroy()
  }


  /**
   * Names the bill created by the inspection for the success message: outbound or inbound
   * warehouse bills for the listed groups, a sales bill for 151, a purchase bill for 150, and an
   * empty name otherwise.
   */
  private fun getCreateBillName(vchtype: String): String {
    return when (vchtype) {
      "6", "9", "11", "141" -> "仓库出库单"
      "34", "45", "140", "14" -> "仓库入库单"
      "151" -> "销售单"
      "150" -> "采购单"
      else -> {
        ""
      }
    }
  }


  // 验货单单据保存权限的vchType特殊，与单据vchtype不一致
  private fun getBillPermissionVchtype(vchType: String): String {
    // Unknown types map to an empty string, which is then passed to the permission check.
    return when (vchType) {
      "6", "9", "11", "141" -> "47"
      "34", "45", "140", "14" -> "46"
      "150" -> "34"
      "151" -> "11"
      else -> {
        ""
      }
    }
  }


  /**
   * Fills billModel just before packaging. It sets a new guid, the bill type, the timestamp from
   * the loaded bill, only the detail rows with a positive checked quantity, and every confirmed
   * serial. The lists are cleared first, so repeated submits do not pile up old rows.
   */
  override fun onPresubmit(billtype: String) {
    submitType = billtype
    //提交前把数据准备好
    billModel.billtitle.guid = BillUtils.getGuid(this)
    billModel.billtitle._type = billtype
    billModel.billtitle.timestamp = billInfoModel.timestamp
    billModel.billdetail.clear()
    billModel.billdetail.addAll(data.filter { it.checkqty.double_() > 0.0 })
    billModel.billsn.clear()
    billModel.billsn.addAll(cacheSn)
  }

  /**
   * Returns an empty object. The bill JSON comes from the listener set in getPageParam.
   */
  override fun packageBillTitle(isModifyBill: Boolean, again: String, hintCode: String): JSONObject {
    return JSONObject()
  }

  override fun packageBillDetail(billdetailList: ArrayList<BillDetailModel>, ktypeId: String): JSONArray {
    return JSONArray()
  }

  override fun packageBillSN(billsnList: ArrayList<BillSNModel>): JSONArray {
    return JSONArray()
  }

  override fun onSubmitSuccsess(billnumber: String, vchcode: String?) {
    // For example, vchtype 150 in draft mode gives "成功生成采购单草稿"; an unmapped type leaves the bill
    // name empty.
    var toastTxt = "成功生成${getCreateBillName(vchtype)}${if (submitType == "draft") "草稿" else "正式单据"}"
    WLBToast.showToast(this, toastTxt)
    Speaker.get(mContext).say(toastTxt)
    setResult(Activity.RESULT_OK)
    finish()
  }

}
