/*
 * Base activity for bill entry screens. It keeps the header model billNdxModel and the detail rows
 * in billDetailList, plus a parallel serial-number list billSNList, and shows the rows in a list
 * with a quantity total at the bottom. onCreate reads intent extras, loads config and AppSetting
 * defaults, and builds views through hooks. It then posts a bill-settings request, and only that
 * request's success handler calls displayBillData, which loads passed-in header and rows or resets
 * to defaults. Rows arrive from picker and editor activities through onActivityResult, and from
 * barcode scans (a Bluetooth SPP gun or a PDA) through scanFromServer, the quantity editor and the
 * merge rules in isMerge. Subclasses fill in views, checks, sums and the next-page intent by
 * overriding empty hooks.
 */
package com.nordenia.business.bills.billactivity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.nordenia.business.bills.BillListParentActivity;
import com.nordenia.business.bills.adapter.BillItemRowAdapter;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCtypeModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseETypeInfo;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BluetoothScannerModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AskPurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_GetGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_ReceiptBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AskPurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_BackGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_GetGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_ReceiptBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillItemAdapter;
import com.nordenia.wlbbusinesscommon.scanner.tool.ScanPtypeChooseTool;
import com.nordenia.wlbbusinesscommon.scanner.tool.WlbScanListener;
import com.nordenia.wlbbusinesscommon.scanner.tool.WlbScanTool;
import com.nordenia.wlbbusinesscommon.scanner.view.QtyEditDialogActivity;
import com.nordenia.wlbbusinesscommon.view.GoodsPropertyDialog;
import com.telvolia.core.WlbCoreApplication;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.tools.PDAManager;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.nordenia.wlbcore.view.wlbsuspendingscrollview.SuspendingScrollView;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.watcher.WTypeDeceimalTextWhacthcer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/************************************************************

 功	能:	单据父类

 ************************************************************/
public class BillParent extends BaseBillParent implements WTypeDeceimalTextWhacthcer.setAfterTextChanged, SuspendingScrollView.Scrollable {
    /**
     * btnNext is wired in initBottomView; the two add buttons are wired in initPtypeDetailView, so
     * each stays null until its init method runs.
     */
    protected Button btn_AddPType, btn_Scan_AddPType, btnNext;
    /**
     * label_BillQty receives the quantity total each time refreshSumValue runs.
     */
    protected TextView label_BillQty, label_BillTotal;

    protected NdxModel_SaleBill ndxModel_SaleBill = new NdxModel_SaleBill();       //销售发货单的表头Model
    protected NdxModel_ReceiptBill ndxModel_ReceiptBill = new NdxModel_ReceiptBill();       //客户退货单的表头Model
    protected NdxModel_SaleOrderBill ndxModel_SaleOrderBill = new NdxModel_SaleOrderBill();   //销售订单表头Model
    protected NdxModel_SaleBackBill ndxModel_SaleBackBill = new NdxModel_SaleBackBill();    //销售退货单表头model

    protected NdxModel_GetGoodsApply ndxModel_GetGoodsApply = new NdxModel_GetGoodsApply(); //领货申请单的表头Model
    protected NdxModel_BackGoodsApply ndxModel_BackGoodsApply = new NdxModel_BackGoodsApply(); //退货申请单的表头Model

    protected NdxModel_AllotBill ndxModel_AllotBill = new NdxModel_AllotBill();        //配货单的表头Model

    protected NdxModel_PurchaseBill ndxModel_PurchaseBill = new NdxModel_PurchaseBill();        //采购验货单采购表头Model
    protected NdxModel_AskPurchaseBill ndxModel_AskPurchaseBill = new NdxModel_AskPurchaseBill();    //请购单表头Model
    protected NdxModel_PurchaseOrderBill ndxModel_PurchaseOrderBill = new NdxModel_PurchaseOrderBill();
    protected NdxModel_PurchaseBackBill ndxModel_PurchaseBackBill = new NdxModel_PurchaseBackBill(); //采购退货单的表头Model

    protected DetailModel_SaleBill detailModel_SaleBill = new DetailModel_SaleBill();           //销售发货单的表体Model
    protected DetailModel_SaleBackBill detailModel_SaleBackBill = new DetailModel_SaleBackBill();  //销售退货单的表体Model
    protected DetailModel_GetGoodsApply detailModel_GetGoodsApply = new DetailModel_GetGoodsApply(); //领货申请单的表体Model
    protected DetailModel_AllotBill detailModel_AllotBill = new DetailModel_AllotBill();        //配货单的表体Model
    protected DetailModel_ReceiptBill detailModel_receiptBill = new DetailModel_ReceiptBill();    //客户退货单的表体Model
    protected DetailModel_PurchaseBill detailModel_PurchaseBill = new DetailModel_PurchaseBill();  //采购验货单的表体Model
    protected DetailModel_PurchaseOrderBill detailModel_PurchaseOrderBill = new DetailModel_PurchaseOrderBill(); //采购订单表体Model
    protected DetailModel_PurchaseBackBill detailModel_PurchaseBackBill = new DetailModel_PurchaseBackBill(); //采购退货单的表体Model
    protected DetailModel_AskPurchaseBill detailModel_AskPurchaseBill = new DetailModel_AskPurchaseBill();   //请购单的表体Model
    /**
     * Supplies billtype, typeid, ktypeid and deadline to scanFromServer. Its billtype also
     * decides, through WlbScanTool.hasBluetoothScanFunction, whether gun and PDA scans are handled
     * at all.
     */
    protected BluetoothScannerModel mBluetoothScannerModel = new BluetoothScannerModel(); //蓝牙扫码器的model


    /**
     * Set in displayBillData from the isChooseBill() hook. It decides which rows
     * removeDetailFromChooseBill drops, and it is passed to the next page in doNextCtrl.
     */
    protected boolean isChooseBill = false;          //当前单据是否是根据其他单据生成的
    /**
     * Declared as Object, but every loop and cast in this class treats each element as
     * DetailModel_Bill, so only such rows may be added. The adapter is built on this same list
     * instance, so after any change refreshSumValue (or notifyDataSetChanged) must run for the
     * screen to match.
     */
    protected ArrayList<Object> billDetailList = new ArrayList<Object>();  //数据集合
    /**
     * Filled by handleDetailSN, pruned by the context-menu delete, and replaced as a whole by edit
     * results and by displayDataFromModel. getSN and hasSameSN search it by snrelationdlyorder,
     * externalvchcode and sn.
     */
    protected ArrayList<BillSNModel> billSNList = new ArrayList<BillSNModel>();//序列号数据
    protected BillItemAdapter listAdapter;                      //商品详细列表适配器
    protected ListView mListView;
    protected String sTaxTotalSum = "";               //含税总金额
    /**
     * sTotalSum and sQtySum are both written by refreshSumValue after ComFunc.RemoveZero
     * formatting.
     */
    protected String sTotalSum;                       //汇总金额
    protected String sQtySum;
    /**
     * Built in onCreate, connected in onStart and disconnected in onStop, so it exists before the
     * first onStart.
     */
    private GoogleApiClient client;

    /**
     * Receives the price returned under TO_SELECT_PTYPEPRICE and is dismissed in onDestroy.
     */
    private GoodsPropertyDialog mdialog = null;
    /**
     * viewPrice is passed to the adapter, the next page and the row editor; modifyPrice goes only
     * to the row editor.
     */
    protected boolean viewPrice = true;
    protected boolean modifyPrice = true;
    /**
     * Static, so one value is shared by every BillParent instance. onResume sets it to true and
     * onPause copies toBluetoothGunScan into it; the PDA and Bluetooth listeners drop scans while
     * it is false.
     */
    public static boolean canUseBluetoothScan = true;
    //跳转到数量编辑界面时为true，暂停时保持扫码可用
    private static boolean toBluetoothGunScan;
    protected PDAManager mPDAManager;
    /**
     * Taken from WlbCoreApplication.sBluetoothSPP in initBluetoothScannerGun; it stays null when
     * no gun is connected.
     */
    protected BluetoothSPP bt;
    private SharePreferenceUtil mSharePreferenceUtil;
    /**
     * Saved under the "scanFrom" preference key when the action-bar scan button is pressed.
     */
    public static final String ScanFromActionbar = "scanfromactionbar";

    /**
     * Hands every long press to the onTCLongClick hook and returns true, which tells Android the
     * event is consumed.
     */
    protected View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            onTCLongClick(v);
            return true;
        }
    };


    /************************************************************
     *@功	能: 获取列表适配器
     *@参	数:
     *@返	回:
     *************************************************************/
    protected void setAdapter() {
        // The adapter wraps billDetailList itself. Showing prices is always switched on, and
        // viewPrice then decides whether they are visible.
        listAdapter = new BillItemRowAdapter(this, billDetailList, billConfigModel);
        listAdapter.setShowPrice(true);
        listAdapter.setViewPrice(viewPrice);
        mListView.setAdapter(listAdapter);
    }

    /************************************************************
     *@功	能: 显示数据，子类继承后方法实现
     *@参	数:
     *@返	回:
     *************************************************************/
    protected void displayDetailData(ArrayList<Object> billDetailList) {

    }

    /************************************************************
     *@功	能: 删除选单时带过来的数据
     *@参	数: boolean clearDetail：是否清除单据明细
     *@返	回:
     *************************************************************/
    protected void removeDetailFromChooseBill(boolean clearDetail) {
        // Only choose-bill and edit bills carry rows that can be removed. operation is never null
        // here because getPageParams stores "" when the extra is missing.
        if ((!isChooseBill) && (!billNdxModel.operation.equals("edit")))
            return;

        // With clearDetail false the method returns without touching the rows.
        if (clearDetail) {
            // Removal goes through the iterator so rows can be dropped during the walk without a
            // ConcurrentModificationException.
            Iterator<Object> iterator = billDetailList.iterator();
            while (iterator.hasNext()) {
                DetailModel_Bill item = (DetailModel_Bill) iterator.next();
                // A chosen bill drops rows that carry an externalvchcode (rows copied from the
                // source bill). An edited bill drops rows whose wlbcustom01 is neither "" nor "0";
                // for example "5" is removed and "0" is kept.
                if (isChooseBill) {
                    if (!StringUtils.isNullOrEmpty(item.getExternalvchcode()))
                        iterator.remove();
                } else {
                    // getWlbcustom01 must not return null, since equals is called on it.
                    if (billNdxModel.operation.equals("edit") && !item.getWlbcustom01().equals("") && !item.getWlbcustom01().equals("0"))
                        iterator.remove();
                }
            }

            // Totals and the adapter are refreshed only when rows may have been removed.
            listAdapter.notifyDataSetChanged();
            refreshSumValue();
        }
    }


//region 子类需要实现的方法.................

    /************************************************************
     *@功	能: 返回表头Model。子类必须实现这个函数。
     *@参	数:
     *@返	回:
     *************************************************************/
    protected NdxModel_Bill getNdxModelBill() {
        // The default has no header model; subclasses return their own.
        return null;
    }

    /************************************************************
     *@功	能: 显示表头数据，子类必须实现这个函数。
     *@参	数:
     *@返	回:
     *************************************************************/
    protected void displayNdxDataByView() {
    }

    /************************************************************
     *@功	能: 显示表头数据，子类必须实现这个函数。
     *@参	数:
     *@返	回:
     *************************************************************/
    protected void displayNdxDataFromModel(Object model) {

    }


    /************************************************************
     *@功	能: 返回明细Model。子类必须实现这个函数。
     *@参	数:
     *@返	回:
     *************************************************************/
    protected Object getDetailModel() {
        // The default returns null; subclasses return a new detail model for their bill type.
        return null;
    }

    /************************************************************
     *@功	能: 初始化表头界面，子类必须实现这个函数。
     *@参	数:
     *@返	回:
     *************************************************************/
    protected void initNdxView() {

    }

    /************************************************************
     *@功	能: 初始化明细界面，子类必须实现这个函数。
     *@参	数:
     *@返	回:
     *************************************************************/
    protected void initDetailView() {
    }

    /************************************************************
     *@功	能: 子类必须实现此方法，确定保存时，表头的必填字段是否有值。例如：未选择业务伙伴则返回false,提示用户选择。
     *@参	数:
     *@返	回:
     *************************************************************/
    @Override
    protected boolean saveCheck() {

        // The default lets doNext go on to beforeSaveBill and doNextCtrl.
        return true;
    }

    /************************************************************
     *@功	能: 保存单据前执行的方法，比如有些数据原有数据模型中取不到，需重新从界面读取。这些取数的方法就写在beforeSaveBill中。
     *@参	数:
     *@返	回:
     *************************************************************/
    @Override
    protected void beforeSaveBill() {

    }


    /************************************************************
     *@功	能: 返回是否是选单状态。子类必须实现这个函数。
     *@参	数:
     *@返	回:
     *************************************************************/
    protected boolean isChooseBill() {
        // The default of false sends displayBillData to the edit or new-bill branch.
        return false;
    }

    /************************************************************
     *@功	能: 计算金额合计，子类实现。
     *@参	数:
     *@返	回:
     *************************************************************/
    protected double calculateSum(double sum) {
        // The default ignores its argument and returns 0, so the total stays zero unless a
        // subclass adds up the rows.
        return 0;
    }

//endregion

//region 其他可以有缺省实现的的空方法.................

    //接口实现，监视文本框
    @Override
    public void textChanged(Editable s) {

    }


//endregion


    /************************************************************
     *@功	能: 返回可以上下或者左右滑动的控件
     *@参	数:
     *@返	回:
     *************************************************************/
    @Override
    public View getScrollableView() {
        // Returns null until addBaseViews has assigned mListView.
        return mListView;
    }


//region 子类可根据需要重写的缺省实现。

    /************************************************************
     *@功	能: 表头信息实始化。
     *@参	数:
     *@返	回:
     *************************************************************/
    @Override
    protected void initUserdefineValue() {
        // Each label is null-checked because a subclass layout need not contain all five. The
        // method runs again after getServerLimit has loaded the names.
        if (tv_userdefinename01 != null) tv_userdefinename01.setText(billConfigModel.userdefinedname01);
        if (tv_userdefinename02 != null) tv_userdefinename02.setText(billConfigModel.userdefinedname02);
        if (tv_userdefinename03 != null) tv_userdefinename03.setText(billConfigModel.userdefinedname03);
        if (tv_userdefinename04 != null) tv_userdefinename04.setText(billConfigModel.userdefinedname04);
        if (tv_userdefinename05 != null) tv_userdefinename05.setText(billConfigModel.userdefinedname05);
    }

    /************************************************************
     *@功	能: 那些只存在于子类中的控件可以在这个函数中初始化。
     *@参	数:
     *@返	回:
     *************************************************************/
    protected void initView() {
        // Header, then detail, then bottom views. initBottomView looks up btnNext and the total
        // labels, which refreshSumValue later writes to.
        initNdxView();
        initDetailView();
        initBottomView();
    }

    protected void getSelfPageParams() {
        // getStringExtra returns null when an extra is absent, so both fields may be null for a
        // bill that was not created from another one.
        billNdxModel.externalvchtype = getIntent().getStringExtra("externalvchtype");
        billNdxModel.externalvchcode = getIntent().getStringExtra("externalvchcode");
    }


    /************************************************************
     *@功	能: 页面通过Intent传递过来的参数
     *@参	数:
     *@返	回:
     *************************************************************/
    private void getPageParams() {
        // A missing operation becomes "", so the many operation.equals("edit") checks never see
        // null; vchcode may still be null.
        billNdxModel.operation = getIntent().getStringExtra("operation") == null ? "" : getIntent().getStringExtra("operation");
        getSelfPageParams();
        billNdxModel.vchcode = getIntent().getStringExtra("vchcode");
    }


    //当点击下一步时，检查下单据是否有小于0的Qty的商品
    protected boolean hasNegtiveQty() {
        // With no rows the check passes and doNextCtrl goes on.
        if (billDetailList.size() <= 0) {
            return false;
        }
        StringBuilder promptMsg = new StringBuilder("");
        //遍历明细中的数据是否有负数数量
        for (int i = 0; i < billDetailList.size(); i++) {
            DetailModel_Bill rowModel = (DetailModel_Bill) billDetailList.get(i);
            if (ComFunc.StringToDouble(rowModel.getQty()) < 0) {
                String descMsg = "第" + (i + 1) + "行商品数量不能为负数\n";
                promptMsg.append(descMsg);
            }
        }

        final String msgPrompt = promptMsg.toString();
        // The dialog appears only when at least one row was negative, and true is returned in that
        // case so doNextCtrl stops.
        if (!msgPrompt.equals("")) {
            //提示，如果是空那代表不用提示，有值代表要提示
            NormalDialog dialog = NormalDialog.initContinueDialog(BillParent.this, "提示", msgPrompt, new NormalDialog.DialogButtonOnClick() {
                @Override
                public void onButtonClick(NormalDialog dialog, View view) {

                }
            });
            dialog.show();
        }
        return !msgPrompt.equals("");
    }

    //region 数量、金额合计及显示

    /************************************************************
     *@功	能: 刷新数量、金额合计。
     *@参	数:
     *@返	回:
     *************************************************************/
    protected void refreshSumValue() {
        // The list is refreshed before summing. The raw cast means every element must be a
        // DetailModel_Bill, or the loop throws ClassCastException.
        listAdapter.notifyDataSetChanged();

        //明细数量汇总
        double detailQtySum = 0;
        for (DetailModel_Bill item : (ArrayList<DetailModel_Bill>) (ArrayList) billDetailList) {
            // Quantities are summed as doubles; rows with qty "2" and "1.5" give 3.5.
            detailQtySum += ComFunc.StringToDouble(item.getQty());
        }

        //计算金额总合计
        double totalSum = calculateSum(0);

        // Both totals are kept as formatted strings; only the quantity is written to the screen
        // here, as "共" followed by sQtySum.
        sQtySum = ComFunc.RemoveZero(detailQtySum);
        sTotalSum = ComFunc.RemoveZero(totalSum);
        //底部合计值设置
        label_BillQty.setText(String.format("共%s", sQtySum));


    }

//endregion


    /*************************************************************
     * 初始化底部的显示视图
     *************************************************************/
    protected void initBottomView() {
        // The ids come from the middleware R class. The layout must contain btnNext, otherwise
        // setOnClickListener throws NullPointerException.
        label_BillQty = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.label_BillQty);
        label_BillTotal = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.label_BillTotal);
        btnNext = (Button) findViewById(com.nordenia.wlbmiddleware.R.id.btnNext);
        btnNext.setOnClickListener(new doNextDeal());
    }

    /**
     * Empty hook for subclasses that enable or disable the next button.
     */
    protected void setNextEnabled() {

    }

//region　跳转到下一页面

    /*************************************************************
     * 调到下一个界面
     ************************************************************/
    protected void doNext() {

        // The order matters: saveCheck can stop the flow, beforeSaveBill pulls values from the
        // views into the model, and only then is the next page built.
        if (saveCheck()) {
            beforeSaveBill();
            doNextCtrl();
        }
    }

    /*************************************************************
     * 调到下一个界面的控制，目标界面由子类在doNextDifferent中提供
     ************************************************************/
    protected void doNextCtrl() {
        //检查单据明细项是否有负数
        if (hasNegtiveQty()) {
            // Negative quantities stop the flow after the dialog shown by hasNegtiveQty.
            return;
        }

        // The subclass must return a non-null Intent with its target page. The default hands back
        // the null it received, and the putExtra calls below need an object.
        Intent intent = doNextDifferent(null);

        intent.putExtra("billconfigmodel", billConfigModel);
        // Rows travel through the BillViewDataHolder singleton, not through the intent; the serial
        // list and flags travel as extras.
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        intent.putExtra("billsnlist", billSNList);
        intent.putExtra("ischoosebill", isChooseBill);
        intent.putExtra("viewprice", viewPrice);
        intent.putExtra("ismodifybill", billNdxModel.operation.equals("edit") ? true : false);
        // onActivityResult has no branch for request code 100, so the result of the next page
        // falls through every check there.
        startActivityForResult(intent, 100);

    }

    /*************************************************************
     * 跳到下一页面前，显示页面处理的一个钩子，子类覆盖后实现
     ************************************************************/
    protected Intent doNextDifferent(Intent intent) {
        // Default returns its argument unchanged; subclasses create and return the real Intent.
        return intent;
    }


    /*************************************************************
     * 下一页
     ************************************************************/
    class doNextDeal implements android.view.View.OnClickListener {
        public void onClick(View v) {
            // Runs the full saveCheck, beforeSaveBill and doNextCtrl sequence.
            doNext();
        }
    }

//endregion

    /*************************************************************
     *
     * 商品维护
     *
     ************************************************************/

    class modifyPTypeOnClick implements android.view.View.OnClickListener {
        public void onClick(View v) {
            // Delegates to the toBaseBillPtype hook, which is empty by default.
            toBaseBillPtype();
        }
    }

    protected void toBaseBillPtype() {

    }

    class barCodeSacn implements android.view.View.OnClickListener {
        public void onClick(View v) {
            // The scan origin is saved and "buttontype" removed before the read-only check, so the
            // preferences change even when the scan is refused.
            mSharePreferenceUtil.save("scanFrom", ScanFromActionbar);
            mSharePreferenceUtil.remove("buttontype");
            // Read-only bills show a toast and never reach toBarCodeScan.
            if (!canCarray()) return;
            toBarCodeScan();
        }
    }

    /**
     * Empty hook; subclasses start their scanner screen here.
     */
    protected void toBarCodeScan() {

    }

    protected class modifyETypeOnClick implements android.view.View.OnClickListener {
        /**
         * An empty title chooses the one-argument selector call; a title from the second
         * constructor is passed on to the selector.
         */
        private String title = "";

        public modifyETypeOnClick() {
        }

        public modifyETypeOnClick(String title) {
            this.title = title;
        }

        public void onClick(View v) {

            if (title.equals("")) {
                // mContext is cast to Activity, so it must be one.
                BaseInfoCommon.baseEtypeInfo((Activity) mContext);
            } else {
                BaseInfoCommon.baseEtypeInfo((Activity) mContext, title);
            }
        }
    }


    class modifyDTypeOnClick implements android.view.View.OnClickListener {
        public void onClick(View v) {
            BaseInfoCommon.baseDtypeInfo((Activity) mContext);
        }
    }


    public class modifyATypeOnClick implements android.view.View.OnClickListener {
        /**
         * Opens the Atype selector with fixed arguments, the label "本次应收" and an empty starting
         * list.
         */
        public void onClick(View v) {
            //应收
            BaseInfoCommon.baseAtypeInfo2((Activity) mContext, mContext.getResources().getString(R.string.billAFullNameSelect), "本次应收", "1000", new ArrayList<>(), false, true);
        }
    }

    /*************************************************************
     * 弹出仓库信息
     *
     *************************************************************/
    public class modifyKTypeOnClick implements android.view.View.OnClickListener {
        /**
         * The results of these selectors come back through onActivityResult, which passes the
         * "result" extra to the matching on...Result hook.
         */
        public void onClick(View v) {
            BaseInfoCommon.baseKtypeInfo((Activity) mContext);
        }
    }

    /*************************************************************
     * 弹出车辆仓库信息
     *
     *************************************************************/
    public class modifyCarKTypeOnClick implements android.view.View.OnClickListener {
        public void onClick(View v) {
            BaseInfoCommon.baseCarKtypeInfo((Activity) mContext);
        }
    }

    /*************************************************************
     * 弹出银行信息
     *
     *************************************************************/
    public class modifyBCTypeOnClick implements android.view.View.OnClickListener {
        public void onClick(View v) {
            BaseInfoCommon.baseBCTypeInfo((Activity) mContext);
        }
    }

    /*************************************************************
     * 弹出供应商信息
     *
     *************************************************************/
    public class modifyBTypeOnClick implements android.view.View.OnClickListener {
        public void onClick(View v) {
            BaseInfoCommon.baseBtypeInfo((Activity) mContext);
        }
    }

    /*************************************************************
     * 弹出客户信息
     *
     *************************************************************/
    public class modifyCTypeOnClick implements android.view.View.OnClickListener {
        public void onClick(View v) {
            BaseInfoCommon.baseCtypeInfo((Activity) mContext);
        }
    }


    /**
     * Result hooks like this one do nothing by default. onActivityResult calls them only for
     * RESULT_OK, with the deserialized "result" extra.
     */
    protected void onEtypeResult(BaseETypeInfo result) {

    }

    protected void onDtypeResult(BaseInfoModel result) {

    }

    protected void onBCtypeResult(BaseBCtypeModel.DetailBean result) {

    }

    protected void onBtypeResult(BTypeInfoListModel.DetailModel result) {

    }

    protected void onAtypeResult(BaseInfoModel result) {

    }

    protected void onKtypeResult(BaseInfoModel result) {

    }

    protected void onCarKtypeResult(BaseInfoModel result) {

    }

    protected void onCtypeResult(BaseBCInfoModel result) {

    }

    /**
     * Called from onLongClickListener for any view that has it installed.
     */
    protected void onTCLongClick(View v) {

    }

    /**
     * Reached for TO_SELECT_RECEIPTSTOCK results.
     */
    protected void onReceiptKtypeResult(BaseInfoModel result) {

    }

    public Action getIndexApiAction() {
        // A fresh Action is built on every call, so the start and end calls each get their own
        // equal object.
        Thing object = new Thing.Builder()
                .setName("BillParent Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        Action action = new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
        return action;

    }

    @Override
    public void onStart() {
        super.onStart();

        // connect comes before the indexing start; onStop ends the indexing before disconnecting.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // getPageParams must run first because getServerLimit's callback reads operation.
        // billConfigModel must be loaded before getDefaultData writes into it and before initView
        // hands it to the adapter.
        super.onCreate(savedInstanceState);
        getPageParams();
        billConfigModel = BillUtils.getBillConfigData(mContext);
        getDefaultData();
        initView();
        // The request is asynchronous: the bill data shows only when it succeeds, and a failure
        // leaves the screen showing defaults with a toast.
        getServerLimit();
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        registerBoradcastReceiver();
        // The Bluetooth listeners are attached after mSharePreferenceUtil exists, since the
        // disconnect listener uses it.
        initBluetoothScannerGun();

        // PDA scans are ignored while the static canUseBluetoothScan flag is false.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String result) {
                if (canUseBluetoothScan) {
                    afterPDAScan(result);
                }
            }
        });
    }

    protected void showNumberEdit(String barcode, String billtype, DetailModel_Bill model, boolean isFromScan) {
        // Setting this keeps scanning alive through the onPause caused by starting the quantity
        // editor.
        toBluetoothGunScan = true;
        Intent intent = new Intent(BillParent.this, QtyEditDialogActivity.class);
        intent.putExtra("barcode", barcode);
        intent.putExtra("billtype", billtype);
        intent.putExtra("model", model);
        // The editor's result returns under REQUEST_QTYEDIT and is merged into the rows by
        // addBillDetailNeedMerge.
        startActivityForResult(intent, ConstResult.REQUEST_QTYEDIT);
    }


    //扫码获取商品信息
    protected void scanFromServer(final String barcode) {
        // The method name derived from the bill type is later used to turn JSON rows into detail
        // models.
        final String method = WlbScanTool.methodFormBillType(mBluetoothScannerModel.getBilltype());

        try {
            // Btypeid and Ctypeid are both given the same typeid from the scanner model.
            WlbScanTool.getInstance()
                    .setBilltype(mBluetoothScannerModel.getBilltype())
                    .setBtypeid(mBluetoothScannerModel.getTypeid())
                    .setCtypeid(mBluetoothScannerModel.getTypeid())
                    .setDeadlinedate(mBluetoothScannerModel.getDeadline())
                    .setKtypeid(mBluetoothScannerModel.getKtypeid())
                    .setWlbScanListener(new WlbScanListener() {
                        @Override
                        public void onSuccess(int totalcount, JSONArray dataarray, String dataerrmsg) {
                            try {
                                // The result is used when there is at least one match.
                                // Anything else shows the server's message. With several matches
                                // the user picks one. Otherwise the first array entry is taken.
                                if (dataarray.length() > 0) {

                                    if (dataarray.length() > 1) {
                                        final ArrayList<DetailModel_Bill> list = ptypelistFromArray(dataarray, mBluetoothScannerModel.getBilltype());
                                        new ScanPtypeChooseTool(getApplicationContext(), list).showDialog(getSupportFragmentManager(), new ScanPtypeChooseTool.OnConfirmClickListener() {
                                            @Override
                                            public void onConfirmClick(int index) {
                                                final DetailModel_Bill billdetailmodel = list.get(index);
                                                // A row whose serial number is already in the list
                                                // with a non-zero qty is refused. An accepted row
                                                // starts with qty "1" before the quantity editor
                                                // opens.
                                                boolean isok = canScanPtype(billDetailList, billdetailmodel.sn);
                                                if (isok) {
                                                    billdetailmodel.setQty("1");
                                                    showNumberEdit(barcode, mBluetoothScannerModel.getBilltype(), billdetailmodel, true);
                                                }
                                            }

                                            @Override
                                            public void onCancelClick() {

                                            }
                                        });
                                    } else {
                                        // With exactly one match the first array entry is parsed
                                        // directly, without the choice dialog.
                                        final DetailModel_Bill billdetailmodel = WlbScanTool.modelFromJson(method, dataarray.getJSONObject(0).toString());
                                        boolean isok = canScanPtype(billDetailList, billdetailmodel.sn);
                                        if (isok) {
                                            billdetailmodel.setQty("1");
                                            showNumberEdit(barcode, mBluetoothScannerModel.getBilltype(), billdetailmodel, true);
                                        }
                                    }
                                } else {
                                    // With no match, the server's dataerrmsg is shown.
                                    showToast(dataerrmsg);
                                }
                            } catch (JSONException e) {
                                // Parse failures are only logged, so the scan then adds nothing.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            // Empty failure messages are not shown.
                            if (!TextUtils.isEmpty(msg)) {
                                showToast(msg);
                            }
                        }
                    })
                    .getPtypemsgFromServer(BillParent.this, barcode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化蓝牙的接收事件
    protected void initBluetoothScannerGun() {
        bt = WlbCoreApplication.sBluetoothSPP;
        // With no gun connected no listener is attached, and only PDA scans can add rows.
        if (bt != null) {

            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                @Override
                public void onDataReceived(byte[] data, String message) {
                    // A gun scan is processed only while the static flag allows it and the bill
                    // type supports scanning.
                    if (canUseBluetoothScan && mBluetoothScannerModel != null) {
                        if (!WlbScanTool.hasBluetoothScanFunction(mBluetoothScannerModel.getBilltype()))
                            return;

                        boolean canScan = true;
                        // If a quantity editor is still open, backToBill decides whether the new
                        // scan goes ahead; false drops it.
                        if (QtyEditDialogActivity.getInstance() != null) {
                            canScan = QtyEditDialogActivity.getInstance().backToBill();
                        }
                        if (canScan)
                            scanFromServer(message);
                    }
                }
            });


            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                @Override
                public void onDeviceDisconnected() {
                    // Clearing the shared instance and the saved name means the next screen's
                    // initBluetoothScannerGun finds no gun.
                    WlbCoreApplication.sBluetoothSPP = null;
                    mSharePreferenceUtil.saveBluetoothName("");
                }

                @Override
                public void onDeviceConnected(String name, String address) {
                }

                @Override
                public void onDeviceConnectionFailed() {
                }
            });
        }
    }

    private void registerBoradcastReceiver() {
        // The same receiver is registered once for each of the two actions; the single
        // unregisterReceiver in onDestroy removes both registrations.
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter stateChange2Filter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, stateChange2Filter);
    }


    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both actions show the same toast; nothing else reacts to the change.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                showToast("蓝牙设备连接状态已变更");
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                showToast("蓝牙设备连接状态已变更");
            }
        }
    };

    private boolean canCarray() {
        // Submitted bills are read-only, so scanning and row deletion are refused here with a
        // toast.
        if (billNdxModel.isReadOnly) {
            ToastUtils.getInstance().show(mContext, getRString(R.string.forbiddenforbillsubmitted));
            return false;
        } else {
            return true;
        }
    }

    //PDA扫描的处理
    private void afterPDAScan(final String barcode) {
        // The same checks as the Bluetooth path; the static flag has already been tested by the
        // PDA listener.
        if (!WlbScanTool.hasBluetoothScanFunction(mBluetoothScannerModel.getBilltype()))
            return;

        boolean canScan = true;
        if (QtyEditDialogActivity.getInstance() != null) {
            canScan = QtyEditDialogActivity.getInstance().backToBill();
        }
        if (canScan)
            scanFromServer(barcode);
    }

    @Override
    public void finish() {
        // Clearing the editor singleton first keeps a later scan from asking a stale editor
        // through backToBill.
        setQtyDialogInstanceToNull();
        super.finish();
    }

    //清空数量编辑弹窗的单例引用
    protected void setQtyDialogInstanceToNull() {
        // The static field is cleared directly, so any holder of getInstance() sees null from now
        // on.
        if (QtyEditDialogActivity.getInstance() != null) {
            QtyEditDialogActivity.instance = null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The PDA is restarted and scanning re-enabled on every resume, and toBluetoothGunScan is
        // reset so the next pause disables scanning unless showNumberEdit sets it again.
        mPDAManager.startPDA();
        canUseBluetoothScan = true;
        toBluetoothGunScan = false;

        StatService.onPageStart(this, "BillParentp 单据父类");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Opening the quantity editor gives true here, which keeps scanning and the PDA running.
        // Any other pause gives false and stops the PDA.
        canUseBluetoothScan = toBluetoothGunScan;
        if(!canUseBluetoothScan){
            mPDAManager.stopPDA();
        }
        StatService.onPageEnd(this, "BillParentp");
    }

    /**
     * An empty serial number allows repeat scans. For a list row with sn "A1" and qty "2" the
     * result is false with a toast, while qty "0" or "" allows it. A non-numeric qty makes
     * Double.valueOf throw.
     */
    private boolean canScanPtype(ArrayList<Object> alldetail,String sn){
        //SN编号为空代表可以重复扫
        if(TextUtils.isEmpty(sn))
            return true;
        boolean isok=true;
        for(int i=0;i<alldetail.size();i++){
            final DetailModel_Bill _model=(DetailModel_Bill)alldetail.get(i);
            final String _qty=_model.getQty();
            if(!sn.equals(_model.sn))
                continue;
            if(!TextUtils.isEmpty(_qty)&&Double.valueOf(_qty)!=0){
                isok=false;
                showToast("已添加该序列号的商品");
                break;
            }
        }
        return isok;
    }

    /**
     * Entries that fail to parse are skipped, so the returned list can be shorter than the array;
     * the choice dialog's index refers to this list.
     */
    private ArrayList<DetailModel_Bill> ptypelistFromArray(JSONArray array,String bill){
        ArrayList<DetailModel_Bill> models=new ArrayList<>();
        final String method = WlbScanTool.methodFormBillType(bill);
        for (int i = 0; i < array.length(); i++) {
            try {
                DetailModel_Bill model = WlbScanTool.modelFromJson(method, array.getJSONObject(i).toString());
                models.add(model);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return models;
    }


    /**
     * @Description 只进行添加，不进行合并
     * @Param
     * @Return
     */
    protected void addBillDetailByBillPtype(Intent data) {
        // Appends as-is, with no merge, serial-number handling or recalculation; the "resultlist"
        // extra must be present or size() throws.
        ArrayList<Object> resultlist = (ArrayList<Object>) data.getSerializableExtra("resultlist");
        if (resultlist.size() > 0)
            billDetailList.addAll(resultlist);
    }


    /**
     * @Description 带过来的数据才进行合并
     * @Param
     * @Return
     */
    protected void addBillDetailNeedMerge(Intent data) {
        // Unlike addBillDetailByBillPtype, these rows pass through serial checks, recalculation
        // and merging.
        ArrayList<Object> resultList = (ArrayList<Object>) data.getSerializableExtra("resultlist");
        addMergeDetailByBillPtype(resultList);
    }

    /**
     * @Description 逐条合并添加明细，序列号已存在的明细跳过
     * @Param result 待添加的明细
     */
    protected void addMergeDetailByBillPtype(ArrayList<Object> result) {

        // A null or empty result is a no-op.
        if (result == null || result.size() == 0)
            return;

        for (int i = 0; i < result.size(); i++) {
            // A row whose serial number already exists in billSNList (spaces ignored) is skipped
            // completely, not merged.
            if (hasSameSN(((DetailModel_Bill) result.get(i)).getSn())) {
                continue;
            }
            // The recalculation hook must return a DetailModel_Bill. Its default in
            // addCalcDetailModel returns null, which handleDetailSN would then dereference.
            DetailModel_Bill rowItem = (DetailModel_Bill) calDetailModel(result.get(i));
            // The serial number is recorded before the merge, so it is kept even when the row is
            // folded into an existing one.
            handleDetailSN(rowItem);
            handleBillDetail(rowItem);
        }
    }


    /**
     * @Description 处理计算单据的Model，例如计算折扣或含税额等等
     * @Param model 待计算的单据明细Model
     * @Return 处理计算后的单据明细Model
     */
    protected Object calDetailModel(Object model) {
        return addCalcDetailModel(model, true);
    }

    //序列号的处理
    protected void handleDetailSN(DetailModel_Bill rowItem) {
        // A row with a serial number is linked to its own SN through snrelationdlyorder, and one
        // BillSNModel is added. getSN and the context delete later find it through that link.
        if (!StringUtils.isNullOrEmpty(rowItem.sn)) {
            rowItem.snrelationdlyorder = rowItem.sn;
            BillSNModel sn1 = new BillSNModel();
            sn1.sn = rowItem.getSn();
            sn1.comment = rowItem.getSncomment();
            sn1.externalvchcode = rowItem.getExternalvchcode();
            sn1.snrelationdlyorder = rowItem.getSnrelationdlyorder();
            billSNList.add(sn1);
        }
    }

    /**
     * 扫码添加时是否合并相同明细行
     *
     * @return
     */
    protected boolean getMergeConfig() {
        // Merging is on unless the setting "mergebillrowbyscan" is exactly "1"; a missing setting
        // also merges, since "1".equals(null) is false.
        return !"1".equals(AppSetting.getAppSetting().get("mergebillrowbyscan"));
    }

    protected void handleBillDetail(DetailModel_Bill rowItem) {
        // With merging off or no rows yet, the row is simply appended.
        if (!getMergeConfig() || billDetailList.size() == 0) {
            billDetailList.add(rowItem);
            return;
        }
        // The first matching row absorbs the quantity; for example "2" plus "1.5" becomes 3.5
        // after qtyRemoveEndZero. The subclass then adjusts that row through
        // mergeDetailForOtherInfo.
        for (int j = 0; j < billDetailList.size(); j++) {
            DetailModel_Bill billDetailItem = (DetailModel_Bill) billDetailList.get(j);
            if (isMerge(billDetailItem, rowItem)) {
                // Both quantities must be numeric strings, since Double.parseDouble throws on ""
                // or null.
                billDetailItem.qty = DecimalUtils.qtyRemoveEndZero(Double.parseDouble(billDetailItem.qty) + Double.parseDouble(rowItem.qty));
                mergeDetailForOtherInfo(j);
                return;
            }
        }
        // No row matched, so the new row is added at the end.
        billDetailList.add(rowItem);
    }

    /**
     * @Description 合并后由子类处理其他信息，例如销售出库单的折扣率
     * @Param
     * @Return
     */
    protected void mergeDetailForOtherInfo(int itemIndex) {

    }

    /**
     * @param billDetailItem
     * @param rowItem
     * @return
     * @Description 判断两条明细是否可以合并
     */
    protected boolean isMerge(DetailModel_Bill billDetailItem, DetailModel_Bill rowItem) {
        //商品名称是否相同
        if (!billDetailItem.getFullname().equals(rowItem.getFullname()))
            return false;
        //单据商品信息是否相同
        if (!billDetailItem.getBarcode().equals(rowItem.getBarcode()))
            return false;
        //序列号是否相同
        if (!billDetailItem.sn.equals(rowItem.sn))
            return false;
        //属性1
        if (!StringUtils.isNullOrEmpty(billDetailItem.propid1)) {
            // Properties are compared only when the existing row has one; an existing row with an
            // empty propid1 matches any incoming propid1.
            if (!billDetailItem.propid1.equals(rowItem.propid1))
                return false;
        }
        //属性2
        if (!StringUtils.isNullOrEmpty(billDetailItem.propid2)) {
            if (!billDetailItem.propid2.equals(rowItem.propid2))
                return false;
        }
        //是否计量单位相同
        if (!billDetailItem.getUnitname().equals(rowItem.getUnitname()))
            return false;
        // equals is called on the existing row's fields, so blockno, prodate, standard and _type
        // must be non-null there.
        if (!billDetailItem.blockno.equals(rowItem.blockno))
            return false;
        if (!billDetailItem.prodate.equals(rowItem.prodate))
            return false;
        if (!billDetailItem.standard.equals(rowItem.standard))
            return false;
        if (!billDetailItem._type.equals(rowItem._type))
            return false;
        //非套装商品才可累加
        if (!StringUtils.isNullOrEmpty(billDetailItem.comboid) && !billDetailItem.comboid.equals("0"))
            return false;
        // Reached only when every field matched and the existing row is not part of a combo
        // (comboid empty or "0").
        return true;
    }

    /**
     * Called only when the user confirms the clear in showComfirm.
     */
    public interface OnNdxDeleteConfirmListener {
        void onDelete(TextView v);
    }

    protected void showComfirm(final TextView tv, final OnNdxDeleteConfirmListener dl) {
        // The listener runs only from the confirm button, and the dialog is dismissed afterwards.
        NormalDialog dialog = CommonViewAndDialog.initContinueDialog(mContext, "", "确定清除该项内容？", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                if (null != dl) {
                    dl.onDelete(tv);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 套装商品被修改后，拆散同一套装内的所有明细
     *
     * @param model
     */
    protected void checkComboModify(Object model) {
        // Combo rows share comboid and dlycomboid. Once one is flagged isComboModified, every row
        // with the same pair is turned into a plain row by setting both ids and the suite qty to
        // "0".
        DetailModel_Bill bill = (DetailModel_Bill) model;
        String comboid = bill.getComboid();
        String dlycomboid = bill.getDlycomboid();
        // A row that is not in a combo, or not flagged as modified, leaves the list unchanged;
        // getComboid and getDlycomboid must be non-null.
        if (comboid.equals("0"))
            return;
        if (dlycomboid.equals("0"))
            return;
        if (!bill.isComboModified)
            return;
        // After a delete the removed row is no longer in the list, so only its siblings are reset.
        for (int i = 0; i < billDetailList.size(); i++) {
            bill = (DetailModel_Bill) billDetailList.get(i);
            if (bill.getComboid().equals(comboid)) {
                if (bill.getDlycomboid().equals(dlycomboid)) {
                    bill.setComboid("0");
                    bill.setDlycomboid("0");
                    bill.setPtypesuiteqty("0");
                }
            }
        }
    }


    /**
     * 添加其他扩展的逻辑
     */
    protected Object addCalcDetailModel(Object model, boolean isExtensionSetting) {
        // Default returns null; subclasses return the recalculated row. isExtensionSetting is true
        // for new rows and false for rows returned from the editor.
        return null;
    }


    protected void toBillList() {

        // Opens the bill list screen without finishing this one.
        Intent intent = new Intent(this, BillListParentActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The shared Bluetooth instance outlives this activity, so its listeners are detached to
        // stop it calling into a destroyed screen.
        unregisterReceiver(stateChangeReceiver);
        mPDAManager.destroyPDA();
        if (bt != null) {
            bt.setOnDataReceivedListener(null);
            bt.setBluetoothConnectionListener(null);
        }

        if(mdialog!=null)
        {
            mdialog.dismiss();
            mdialog = null;
        }
        super.onDestroy();
    }

    protected void getServerLimit() {
        // Posts the method from getServerLimitMethod to the ERP server; the reply body holds the
        // bill's custom field names.
        LiteHttp.with(this).method(getServerLimitMethod()).erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int responseCode, String response, String body, JSONObject json) {
                        try {
                            Log.d("BillParent", "onSuccess");
                            JSONObject jsonObject = new JSONObject(body);


                            // The five userdefined names are required: a missing key makes
                            // getString throw, which lands in the catch, shows a toast and skips
                            // displayBillData. The freedom names fall back to "".
                            billConfigModel.userdefinedname01 = jsonObject.getString("userdefinedname01");
                            billConfigModel.userdefinedname02 = jsonObject.getString("userdefinedname02");
                            billConfigModel.userdefinedname03 = jsonObject.getString("userdefinedname03");
                            billConfigModel.userdefinedname04 = jsonObject.getString("userdefinedname04");
                            billConfigModel.userdefinedname05 = jsonObject.getString("userdefinedname05");

                            billConfigModel.freedomname01 = jsonObject.has("freedomname01") ? jsonObject.getString("freedomname01") : "";
                            billConfigModel.freedomname02 = jsonObject.has("freedomname02") ? jsonObject.getString("freedomname02") : "";
                            billConfigModel.freedomname03 = jsonObject.has("freedomname03") ? jsonObject.getString("freedomname03") : "";
                            billConfigModel.freedomname04 = jsonObject.has("freedomname04") ? jsonObject.getString("freedomname04") : "";
                            billConfigModel.freedomname05 = jsonObject.has("freedomname05") ? jsonObject.getString("freedomname05") : "";

                            // The header gets the same names so they are saved with the bill.
                            billNdxModel.userdefinedname01 =  billConfigModel.userdefinedname01;
                            billNdxModel.userdefinedname02 = billConfigModel.userdefinedname02;
                            billNdxModel.userdefinedname03 =  billConfigModel.userdefinedname03;
                            billNdxModel.userdefinedname04 =  billConfigModel.userdefinedname04;
                            billNdxModel.userdefinedname05 =  billConfigModel.userdefinedname05;
                            // Labels are filled before the bill data is displayed, and the bill
                            // data appears only after this response.
                            initUserdefineValue();
                            displayBillData();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取单据配置失败");
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        showToast("获取单据配置失败");
                    }
                }).post();

    }

    /**
     * Subclasses can point the settings request at a different server method.
     */
    protected String getServerLimitMethod() {
        return "getbillset";
    }


    protected void displayBillData() {
        // The hook's answer is stored in the field that the rest of the class reads.
        if (isChooseBill()) { //选单带值
            isChooseBill = true;
            // The header comes from the "billndx" extra. In choose mode the serial list comes from
            // the "billsn" extra, while in edit mode it comes from the holder.
            Serializable ndxModel = getIntent().getSerializableExtra("billndx");

            ArrayList<BillSNModel> snList = (ArrayList<BillSNModel>) getIntent().getSerializableExtra("billsn");

            //明细通过BillViewDataHolder传递，避免Intent数据过大时报错
            ArrayList<Object> detailList;
            try {
                // If the holder fails, the bill is shown with no rows rather than aborting.
                detailList = BillViewDataHolder.getInstance().getBillDetails();
            } catch (Exception e) {
                detailList = new ArrayList<>();
            }
            displayDataFromModel(ndxModel, detailList, snList);
        } else { //新建单据显示
            isChooseBill = false;

            // Editing an existing bill loads the same kinds of data as choose mode.
            if (billNdxModel.operation.equals("edit")) {
                Serializable ndxModel = getIntent().getSerializableExtra("billndx");

                //明细通过BillViewDataHolder传递，避免Intent数据过大时报错
                ArrayList<Object> detailList;
                ArrayList<BillSNModel> snList;
                try {
                    detailList = BillViewDataHolder.getInstance().getBillDetails();
                    snList = BillViewDataHolder.getInstance().getBillsSns();
                } catch (Exception e) {
                    detailList = new ArrayList<>();
                    snList = new ArrayList<>();
                }
                displayDataFromModel(ndxModel, detailList, snList);
            } else {
                // A new bill starts from the defaults.
                setDefaultData();
            }
        }
    }

    /************************************************************
     * *@功能:从BillViewDataHolder取到数据后展示
     *@参数:
     *@返回:
     *************************************************************/
    private void displayDataFromModel(Object ndxModel, ArrayList<Object> detailList, ArrayList<BillSNModel> snList) {
        // Passed-in header values are applied first, then the view-based defaults. Rows are shown
        // only when there is at least one, and a non-empty serial list replaces billSNList.
        displayNdxDataFromModel(ndxModel);//带过来的表头显示
        displayNdxDataByView();//默认值表头显示

        if (detailList != null && detailList.size() >= 1) {
            if (snList != null && snList.size() > 0) {
                billSNList = snList;
            }
            displayDetailData(detailList);
        }
    }

    protected void setDefaultData() {
        // Clears only the guid and the rows; billSNList and the adapter are left as they are.
        billNdxModel.guid = "";
        billDetailList.clear();
    }

    /**
     * Both the relation and the external code must match. Entries ("A", rel "A", ext "X") and
     * ("B", rel "A", ext "X") give "A B " with a trailing space.
     */
    protected String getSN(String snrelationdlyorder, String externalvchcode) {
        StringBuilder sn = new StringBuilder();
        for (int i = 0; i < billSNList.size(); i++) {
            BillSNModel ss = billSNList.get(i);
            if (ss.snrelationdlyorder.equals(snrelationdlyorder)) {
                if (ss.getExternalvchcode().equals(externalvchcode)) {
                    sn.append(ss.sn + " ");
                }
            }
        }
        return sn.toString();
    }




    /**
     * @Description 初始化商品明细相关的按钮和列表
     */
    protected void initPtypeDetailView() {
        // Both buttons must exist in the layout; the list is set up next in addBaseViews.
        btn_AddPType = (Button) findViewById(com.nordenia.wlbmiddleware.R.id.btn_AddPType);
        btn_AddPType.setOnClickListener(new modifyPTypeOnClick());

        btn_Scan_AddPType = (Button) findViewById(com.nordenia.wlbmiddleware.R.id.btn_Scan_AddPType);
        btn_Scan_AddPType.setOnClickListener(new barCodeSacn());
        addBaseViews();
    }

    /**
     * @Description 初始化列表信息
     * @Param
     * @Return
     */
    protected void addBaseViews() {
        // The list must be found before setAdapter, which attaches the adapter to it. A tap opens
        // the row editor, and a long press shows a single delete entry.
        mListView = (ListView) findViewById(com.nordenia.wlbmiddleware.R.id.listview_detail);
        setAdapter();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                editDetailItem(i);
            }
        });
        mListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // Item id 0 is the delete case handled in onContextItemSelected.
                menu.add(0, 0, 0, com.nordenia.wlbgmpad.R.string.delete);
            }
        });
    }

    /**
     * @param rowIndex
     * @Description 跳转到编辑页面
     */
    protected void editDetailItem(int rowIndex) {
        Intent intent = new Intent();
        // Subclasses set the editor target. Its result returns under TO_EDIT_DETAIL.
        intent = toEditDetailItemDeffirent(intent);
        intent.putExtra("billdetail_position", rowIndex);
        // The row must be Serializable; the full serial list goes along so the editor can change
        // it and return it as "billsn".
        intent.putExtra("billdetail_rowdata", (Serializable) billDetailList.get(rowIndex));
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_snlist", billSNList);
        intent.putExtra("billDetail_viewprice", viewPrice);
        intent.putExtra("billDetail_modifyprice", modifyPrice);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    /**
     * @Description 设置编辑页面的目标和附加参数，子类覆盖后实现
     * @Param
     * @Return
     */
    protected Intent toEditDetailItemDeffirent(Intent intent) {
        // Default returns the empty Intent unchanged, so subclasses must set the editor class.
        return intent;
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        // The row is found by info.id, so this relies on the adapter's item id being equal to the
        // list position.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo();

        switch (menuItem.getItemId()) {
            case 0: //删除菜单
                if(canCarray()){
                    int rowID = (int) info.id;
                    DetailModel_Bill rowItem = (DetailModel_Bill) billDetailList.get(rowID);
                    // Serial entries linked to the row are removed; i-- keeps the index on the
                    // entry that moved into the freed slot. A row whose relation is "0" keeps all
                    // serial entries.
                    if (!rowItem.getSnrelationdlyorder().equals("0")) {
                        for (int i = 0; i < billSNList.size(); i++) {
                            BillSNModel billSNModel = billSNList.get(i);
                            if (billSNModel.getSnrelationdlyorder().equals(rowItem.getSnrelationdlyorder())) {
                                billSNList.remove(billSNModel);
                                i--;
                            }
                        }
                    }
                    billDetailList.remove(rowItem);
                    // Flagging the deleted row makes checkComboModify break up the rest of its
                    // combo.
                    rowItem.isComboModified = true;
                    checkComboModify (rowItem);
                    // The holder is refreshed so a page that reads it sees the row gone.
                    BillViewDataHolder.getInstance().setBillDetails(billDetailList);
                    refreshSumValue();
                }
                break;
            default:
                break;
        }

        // The superclass is called for every item, including the handled delete.
        return super.onContextItemSelected(menuItem);
    }

    public enum ClientType {
        /**
         * id is the JSON key for the posted value and method is the server method; ECTYPE has an
         * empty key.
         */
        CTYPE("ctypeid", "refreshctypeinfo"), BTYPE("btypeid", "refreshbtypeinfo"), BCTYPE("bctypeid", "refreshbctypeinfo"), ECTYPE("", "refreshetypeinfo");

        public String id;
        public String method;

        ClientType(String id, String method) {
            this.id = id;
            this.method = method;
        }

        public String getId() {
            return id;
        }

        public String getMethod() {
            return method;
        }
    }

    /**
     * @Description 当客户/供应商等界面属性设置了之后，刷新单据的信息
     * @Param
     * @Return
     */
    protected void getBCtypeInfo(String bcvalue, final ClientType clientType, final OnGetBCTypeDefaultInfoListener callback) {

        // Posts a single field named by clientType.getId() with bcvalue.
        String method = clientType.getMethod();
        String clientIdName = clientType.getId();
        LiteHttp.with(this).method(method).erpServer().jsonParam(
                clientIdName, bcvalue
        ).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int responseCode, String response, String body, JSONObject jsonObject) {
                // A responseCode of 1 hands the callback an empty default info instead of parsing
                // the body.
                if (responseCode == 1) {
                    if (callback != null)
                        callback.defaultInfo(getBCTypeDefaultInfo(null));
                    return;
                }
                Gson gson = new Gson();
                // A parsed body passes through getBCTypeDefaultInfo, so a null parse result also
                // becomes an empty default.
                BCTypeDefaultInfo info = gson.fromJson(body, BCTypeDefaultInfo.class);
                final BCTypeDefaultInfo newinfo = getBCTypeDefaultInfo(info);
                if (callback != null) callback.defaultInfo(newinfo);
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                // On failure the callback still runs, with an empty default, so callers always
                // hear back.
                if (callback != null) callback.defaultInfo(getBCTypeDefaultInfo(null));
            }
        }).post();

    }

    public interface OnGetBCTypeDefaultInfoListener {
        void defaultInfo(BCTypeDefaultInfo info);
    }

    private BCTypeDefaultInfo getBCTypeDefaultInfo(BCTypeDefaultInfo bcTypeDefaultInfo) {
        // Turns null into a new empty BCTypeDefaultInfo and returns any other value unchanged.
        BCTypeDefaultInfo info = bcTypeDefaultInfo == null ? new BCTypeDefaultInfo() : bcTypeDefaultInfo;

        return info;
    }

    protected void getDefaultData() {

        // These AppSetting values overwrite whatever getBillConfigData loaded for the same fields.
        // usepic is the inverse of the hide-image setting.
        billConfigModel.ktypeid = AppSetting.getAppSetting().getKtypeID();
        billConfigModel.kfullname = AppSetting.getAppSetting().getKfullname();
        billConfigModel.cfullname = AppSetting.getAppSetting().getCfullName();
        billConfigModel.ctypeid = AppSetting.getAppSetting().getCtypeId();
        billConfigModel.btypeid = AppSetting.getAppSetting().getBtypeId();
        billConfigModel.bfullname = AppSetting.getAppSetting().getBfullName();
        billConfigModel.inktypeid = AppSetting.getAppSetting().getInktypeId();
        billConfigModel.inkfullname = AppSetting.getAppSetting().getInkfullname();
        billConfigModel.outktypeid = AppSetting.getAppSetting().getOutktypeId();
        billConfigModel.outkfullname = AppSetting.getAppSetting().getOutkfullname();
        billConfigModel.wtypeid = AppSetting.getAppSetting().getWtypeId();
        //商品图片显示
        billConfigModel.usepic = !AppSetting.getAppSetting().getHidePtypeImageBool();
        billConfigModel.printaftersubmit = AppSetting.getAppSetting().getSubmitBillPrintBool();

        billConfigModel.pdispusercode=AppSetting.getAppSetting().getPuserCodeBool();
        billConfigModel.pdispbarcode=AppSetting.getAppSetting().getBarCodeBool();
        billConfigModel.pdispstandard=AppSetting.getAppSetting().getStandardBool();
        billConfigModel.pdisptype=AppSetting.getAppSetting().getTypeBool();
        billConfigModel.pdispsn=AppSetting.getAppSetting().getSnBool();
        billConfigModel.blockno = AppSetting.getAppSetting().getBlockNoBool();
        billConfigModel.arrivedate=AppSetting.getAppSetting().getProDateBool();
        billConfigModel.discount=AppSetting.getAppSetting().getDiscountBool();
        billConfigModel.hastax=AppSetting.getAppSetting().getTaxBool();
        billConfigModel.freedom01=AppSetting.getAppSetting().getFreedom01Bool();
        billConfigModel.freedom02=AppSetting.getAppSetting().getFreedom02Bool();
        billConfigModel.freedom03=AppSetting.getAppSetting().getFreedom03Bool();
        billConfigModel.freedom04=AppSetting.getAppSetting().getFreedom04Bool();
        billConfigModel.freedom05=AppSetting.getAppSetting().getFreedom05Bool();
        billConfigModel.dtype=AppSetting.getAppSetting().getDtypeIdBool();
        billConfigModel.etype=AppSetting.getAppSetting().getEtypeIdBool();
        billConfigModel.userdefined01=AppSetting.getAppSetting().getUserDefine01Bool();
        billConfigModel.userdefined02=AppSetting.getAppSetting().getUserDefine02Bool();
        billConfigModel.userdefined03=AppSetting.getAppSetting().getUserDefine03Bool();
        billConfigModel.userdefined04=AppSetting.getAppSetting().getUserDefine04Bool();
        billConfigModel.userdefined05=AppSetting.getAppSetting().getUserDefine05Bool();
        billConfigModel.alipay=AppSetting.getAppSetting().getAlipay();
        billConfigModel.wechat=AppSetting.getAppSetting().getWeixin();
        billConfigModel.alipaybarcode=AppSetting.getAppSetting().getAlipayUrl();
        billConfigModel.wechatbarcode=AppSetting.getAppSetting().getWeixinUrl();
        billConfigModel.printpage = AppSetting.getAppSetting().getPrintSize();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // This check does not return, so the same request code then also passes through the
        // branches below.
        if (requestCode == 384 && resultCode == Activity.RESULT_OK) {//蓝牙打开返回
            bt.connect(data);
        }

        // For a result that is not OK, only two codes need work. REQUEST_QTYEDIT, the quantity editor from
        // showNumberEdit, still clears the editor's singleton. TO_SELECT_ATYPE with data reads the
        // returned list. Then the method returns.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == ConstResult.REQUEST_QTYEDIT) {
                setQtyDialogInstanceToNull();
            } else if (requestCode == ConstResult.TO_SELECT_ATYPE) {
                if (data == null) {
                    return;
                }
                ArrayList<BaseAtypeInfo> atypeinfo = (ArrayList<BaseAtypeInfo>) data.getSerializableExtra("result");
                for (BaseAtypeInfo sc : atypeinfo) {
                    System.out.println("输入金额:" + sc.getSettletotal());
                }
            }
            return;
        }
        // Each selector branch casts the "result" extra to its own type and hands it to the
        // matching hook.
        if (requestCode == ConstResult.TO_SELECT_CTYPE) {
            BaseBCInfoModel result = (BaseBCInfoModel) data.getSerializableExtra("result");
            onCtypeResult(result);
        } else if (requestCode == ConstResult.TO_SELECT_BCTYPE) {
            BaseBCtypeModel.DetailBean result = (BaseBCtypeModel.DetailBean) data.getSerializableExtra("result");
            onBCtypeResult(result);
        } else if (requestCode == ConstResult.TO_SELECT_BTYPE) {
            BTypeInfoListModel.DetailModel result = (BTypeInfoListModel.DetailModel) data.getSerializableExtra("result");
            onBtypeResult(result);
        } else if (requestCode == ConstResult.TO_SELECT_STOCK) {
            BaseInfoModel result = (BaseInfoModel) data.getSerializableExtra("result");
            onKtypeResult(result);
        } else if (requestCode == ConstResult.TO_SELECT_CARSTOCK) {
            BaseInfoModel result = (BaseInfoModel) data.getSerializableExtra("result");
            onCarKtypeResult(result);
        } else if (requestCode == ConstResult.TO_SELECT_RECEIPTSTOCK) {
            BaseInfoModel result = (BaseInfoModel) data.getSerializableExtra("result");
            onReceiptKtypeResult(result);
        } else if (requestCode == ConstResult.TO_SELECT_DEPARTMENT) {
            BaseInfoModel result = (BaseInfoModel) data.getSerializableExtra("result");
            onDtypeResult(result);
        } else if (requestCode == ConstResult.TO_SELECT_EMPLOYEE) {
            BaseETypeInfo result = (BaseETypeInfo) data.getSerializableExtra("result");
            onEtypeResult(result);
        } else if (requestCode == ConstResult.TO_SELECT_BILLPTYPE) {
            // Picked products are appended without merging, then totals are refreshed.
            addBillDetailByBillPtype(data);
            refreshSumValue();
        } else if (requestCode == ConstResult.TO_EDIT_DETAIL) {
            // TO_EDIT_DETAIL is the row editor from editDetailItem. The row is put back at its returned
            // position, default 0. It is recalculated with isExtensionSetting false.
            Serializable billDetailModel = data.getExtras().getSerializable("billDetail");
            int rowIndex = data.getExtras().getInt("position", 0);
            // The editor's row is recalculated with isExtensionSetting false and written back over
            // the original position.
            billDetailList.set(rowIndex, addCalcDetailModel(billDetailModel, false));
            // The editor's serial list replaces billSNList as a whole.
            billSNList = (ArrayList<BillSNModel>) data.getSerializableExtra("billsn");
            // A combo row changed in the editor makes the rest of its combo plain rows.
            checkComboModify (billDetailModel);
            refreshSumValue();
        } else if (requestCode == ConstResult.TO_SELECT_ATYPE) {
            onAtypeResult((BaseInfoModel) data.getSerializableExtra("result"));

        } else if (requestCode == ConstResult.TO_GET_BARCODE_OR_PTYPE) { //扫商品生成单据明细之后，再进行扫描合并
            // Rows from the barcode or product scan screen go through the serial check and merge.
            addBillDetailNeedMerge(data);
            refreshSumValue();
        } else if (requestCode == ConstResult.REQUEST_QTYEDIT) {
            addBillDetailNeedMerge(data);
            refreshSumValue();
            // The editor singleton is cleared only after its rows are merged.
            setQtyDialogInstanceToNull();
        } else if (requestCode == ConstResult.TO_SELECT_PTYPEPRICE) { //单据标价修改
            // The returned price is applied only while a property dialog is held in mdialog.
            if (mdialog != null) {
                Bundle extras = data.getExtras();
                String price=extras.getString("price");
                mdialog.setPrice(price);
            }
        }
    }

    protected boolean hasSameSN(String sn) {
        // A null serial number never counts as a duplicate.
        if (sn == null) {
            return false;
        }

        // Spaces are removed on both sides, so " A 1" matches a stored "A1"; every stored sn must
        // be non-null.
        sn = sn.replaceAll(" ","");
        for (BillSNModel billSNModel : billSNList) {
            if (billSNModel.getSn().replaceAll(" ","").equals(sn)) {
                return true;
            }
        }
        return false;
    }
}
