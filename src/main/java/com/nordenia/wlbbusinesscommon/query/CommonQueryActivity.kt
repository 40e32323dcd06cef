/*
 * Shows a slide-in filter screen whose rows come from a static list of QueryData that the caller
 * fills through start, and tells the caller the outcome by broadcasting ACTION_QUERY with a
 * doQuery flag. The adapter edits the QueryData objects in place, so the shared list holds the
 * chosen values once the screen closes. Rows are either checkbox toggles or selector fields. A
 * selector with a clickCallback can open another screen; its result comes back through
 * onActivityResult to the item stored in curData.
 */
package com.nordenia.wlbbusinesscommon.query

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.nordenia.wlbbusinesscommon.BaseModelActivity
import com.nordenia.wlbbusinesscommon.R
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView
import com.nordenia.wlbbusinesscommon.databinding.ActivityCommonQueryBinding
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur
import com.jaeger.library.StatusBarUtil
import com.telvolia.core.constants.RecheckConstant
import com.telvolia.core.controls.RootSelectorView
import com.telvolia.core.kotlin.Dialog
import com.telvolia.core.kotlin.Notifier
import com.telvolia.core.kotlin.singleClick
import com.telvolia.core.utils.DimenUtil
import com.telvolia.core.view.dialog.ListDialog

class CommonQueryActivity : BaseModelActivity() {

    companion object {

        /**
         * Shared between start, this screen and the caller; it is replaced only when start gets a
         * non-null list, otherwise the previous list is shown again.
         */
        var data: ArrayList<QueryData>? = null
        const val ACTION_QUERY = "action_query"

        const val SELECTOR_TYPE = 1
        const val BOOL_TYPE = 2
        const val STATUS_TYPE = 3

        fun start(aty: Activity, data: ArrayList<QueryData>? = null) {

            if (data != null) {
                CommonQueryActivity.data = arrayListOf()
                for (qd in data) {
                    // defBgValue and defFgValue are assigned after copy() so each copy keeps the
                    // source's defaults, which the copy alone is not relied on to carry.
                    val q = qd.copy()
                    q.defBgValue = qd.defBgValue
                    q.defFgValue = qd.defFgValue
                    CommonQueryActivity.data?.add(q)
                }
            }

            val intent = Intent(aty, CommonQueryActivity::class.java)
            aty.startActivity(intent)
        }

        /**
         * Builds the bill types offered by the "checkbilltype" dialog. It returns an empty list
         * unless at least one of the 0719/0720 permissions is granted. Each type then needs its
         * own menu permission plus one of those two flags, and the list is rebuilt on every call.
         */
        fun getCheckBillTypeList(): MutableList<ListDialog.ItemBean> {
            val list = mutableListOf<ListDialog.ItemBean>()

            val checkedUnChecked = RecheckMenuJur.getERPJur("0719")
            val unCheckedUnChecked = RecheckMenuJur.getERPJur("0720")

            if (!checkedUnChecked && !unCheckedUnChecked) return list

            if (RecheckMenuJur.getERPJur(RecheckConstant.SaleBillMenuID)) if (unCheckedUnChecked) list.add(
                ListDialog.ItemBean("销售单", "11")
            )
            if (RecheckMenuJur.getERPJur(RecheckConstant.SaleBackBillMenuID)) if (checkedUnChecked) list.add(
                ListDialog.ItemBean("销售退货单", "45")
            )
            if (RecheckMenuJur.getERPJur(RecheckConstant.PurchaseBillMenuID)) if (checkedUnChecked) list.add(
                ListDialog.ItemBean("采购单", "34")
            )
            if (RecheckMenuJur.getERPJur(RecheckConstant.PurchaseBackMenuID)) if (unCheckedUnChecked) list.add(
                ListDialog.ItemBean("采购退货单", "6")
            )
            if (RecheckMenuJur.getERPJur("0507")) if (unCheckedUnChecked) list.add(ListDialog.ItemBean("其他出库单", "141"))
            if (RecheckMenuJur.getERPJur("0509")) if (checkedUnChecked) list.add(ListDialog.ItemBean("其他入库单", "140"))
            if (RecheckMenuJur.getERPJur("0717")) if (unCheckedUnChecked) list.add(ListDialog.ItemBean("报损单", "9"))
            if (RecheckMenuJur.getERPJur("0718")) if (checkedUnChecked) list.add(ListDialog.ItemBean("报溢单", "14"))
            return list
        }
    }

    private lateinit var vb: ActivityCommonQueryBinding

    private val mAdapter = QueryAdapter()


    override fun initView(savedInstanceState: Bundle?) {
        vb = ActivityCommonQueryBinding.inflate(layoutInflater)
        setContentView(vb.root)

        vb.dataListView.layoutManager = LinearLayoutManager(mContext)
        vb.dataListView.adapter = mAdapter

        vb.btnCancel.singleClick {
            reset()
        }

        // Confirm broadcasts doQuery=true, so the listener runs the query with the values edited
        // into the shared list.
        vb.btnConfirm.singleClick {
            returnData(true)
        }
        setWith()
    }

    /**
     * 点击空白区域关闭，并将内容宽度设为屏幕宽度的80%
     */
    private fun setWith() {
        // Tapping the area around the content closes the screen without querying.
        vb.queryContainer.singleClick{
            returnData(false)
        }
        // The panel is 80% of the screen width, e.g. 1080 px gives 864 px.
        val dis = DimenUtil.getScreenWidth(this) * 0.8
        vb.queryContent.layoutParams = vb.queryContent.layoutParams.apply {
            width = dis.toInt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        //状态栏设为白色
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initData() {
        // Nothing is shown when start was never given a list.
        data?.let {
            mAdapter.setList(it)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back closes without querying.
        returnData(false)
    }

    private fun returnData(doQuery: Boolean) {
        // Every close path broadcasts first, so the listener always learns whether to query before
        // the screen finishes.
        Notifier.broadcast(ACTION_QUERY) {
            this.putExtra("doQuery", doQuery)
        }
        finish()
    }

    private fun reset() {
        // Cancel returns every row to its reset state in place, then redraws all rows because any
        // of them may have changed; it does nothing when there is no list.
        data?.let { dList ->
            dList.forEach {
                it.reset()
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Item whose clickCallback last opened another screen; onActivityResult hands it the result
     * and then clears it, so a later result is not sent to an old item.
     */
    var curData: QueryData? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        curData?.clickResult?.invoke(requestCode, resultCode, data, curData!!)
        curData = null
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Options for the "checktype" dialog; choosing one sets only fgValue, not bgValue.
     */
    private val checkStatusTypeList = mutableListOf("全部", "未完成", "已完成")

    override fun personalMethod() {
    }

    override fun finish() {
        super.finish()
        // Each finish, including the one reached from back, plays the slide-right animation.
        overridePendingTransition(com.telvolia.core.R.anim.slide_right_in, com.telvolia.core.R.anim.slide_right_out)
    }

    override fun getPageParam() {
    }

    /**
     * Selector and status rows share one layout and differ only in how clicks are handled; boolean
     * rows use their own checkbox layout.
     */
    inner class QueryAdapter :
        BaseMultiItemQuickAdapter<QueryData, BaseViewHolder>() {

        init {
            addItemType(SELECTOR_TYPE, com.nordenia.wlbbusinesscommon.R.layout.base_info_type)
            addItemType(STATUS_TYPE, com.nordenia.wlbbusinesscommon.R.layout.base_info_type)
            addItemType(BOOL_TYPE, com.nordenia.wlbbusinesscommon.R.layout.bool_type)
        }

        override fun convert(holder: BaseViewHolder, item: QueryData) {
            // Only items with a clickCallback get a refreshCallback, letting the code run by that
            // callback ask for just this row to be redrawn.
            if (item.clickCallback != null) {
                item.refreshCallback = {
                    refreshItem(it)
                }
            }
            if (item.itemType == BOOL_TYPE) {
                doBoolType(holder, item)
            } else if (item.itemType == STATUS_TYPE) {
                doSelectorType(holder, item, true)
            } else if (item.itemType == SELECTOR_TYPE) {
                // Items whose itemType matches none of the three constants are left unbound.
                doSelectorType(holder, item, false)
            }
        }

        private fun doBoolType(holder: BaseViewHolder, item: QueryData) {
            val boolTypeView = holder.getView<View>(R.id.boolTypeView)
            val boolCheck = holder.getView<CheckBox>(R.id.boolCheck)
            val boolText = holder.getView<TextView>(R.id.boolText)
            boolText.text = item.name
            // Only the string "true" counts as checked; null or any other value shows unchecked.
            var checked = "true" == item.bgValue
            boolCheck.isChecked = checked
            // The listener is cleared because the view holder may be reused from an enabled row.
            if (!item.enabled) {
                boolTypeView.setOnClickListener(null)
                return
            }

            boolTypeView.singleClick {
                checked = !checked
                // The state is stored back as the string "true" or "false" so it matches the check
                // above.
                item.bgValue = checked.toString()
                boolCheck.isChecked = checked
            }
        }

        private fun doSelectorType(holder: BaseViewHolder, item: QueryData, isStatusType: Boolean) {
            val biv = holder.getView<BaseInfoSelectorView>(R.id.baseInfoType)
            biv.setIsLongPressCancel(false)
            biv.setDivideVisible(false)
            biv.setIsMustInput(false)
            biv.setEnableClick(item.enabled)
            biv.setArrowVisible(item.enabled)
            // Status rows skip setSelectType, so the view is not given the item's type and the
            // dialog below supplies the value.
            if (!isStatusType) biv.setSelectType(item.type)
            biv.setLabel(item.name)
            biv.setName(item.fgValue)
            biv.setValue(item.bgValue)
            biv.setOnSelectClickListener(object : RootSelectorView.OnSelectClickListener<Any> {
                override fun onSelectClick(v: View?) {
                    // A clickCallback takes precedence over both the status dialog and the view's
                    // own selection.
                    if (item.clickCallback != null) {
                        curData = item
                        item.clickCallback?.invoke(mContext, item)
                        return
                    }
                    if (!isStatusType) return

                    showSelectorDialog(biv, item)
                }

                override fun onAfterSelectClick(
                    v: View?,
                    name: String,
                    value: String,
                    data: Any?
                ) {
                    // Write-back happens only for plain selector rows; status rows and callback
                    // rows set their values elsewhere.
                    if (isStatusType || item.clickCallback != null) return
                    item.data = data
                    item.fgValue = name
                    item.bgValue = value
                }

                override fun onAfterLongClick(v: View?) {
                    // A long press clears the item's stored values.
                    item.clear()
                }

            })
        }

        fun showSelectorDialog(biv: BaseInfoSelectorView, item: QueryData) {
            // Any other type opens no dialog.
            when (item.type) {
                "checktype" -> {
                    Dialog.stringListDialog(context, checkStatusTypeList) { value, position ->
                        item.fgValue = value
                        biv.setName(value)
                    }
                }
                "checkbilltype" -> {
                    // The bill types are read again each time the dialog opens, so the permission
                    // check stays current.
                    Dialog.listDialog(
                        context,
                        R.layout.dialog_list_item,
                        getCheckBillTypeList(),
                        { _, holder: BaseViewHolder, data: ListDialog.ItemBean ->
                            holder.getView<TextView>(R.id.dialog_list_item_name).text = data.name
                        },
                        { data, _ ->
                            item.fgValue = data.name
                            item.bgValue = data.value
                            biv.setName(data.name)
                            biv.setValue(data.value)
                        })
                }
            }
        }


        /**
         * Redraws only the row for qd; an item that is not found in data is ignored.
         */
        fun refreshItem(qd: QueryData) {
            val index = data.indexOf(qd)
            if (index == -1) return
            notifyItemChanged(index)
        }
    }

}
