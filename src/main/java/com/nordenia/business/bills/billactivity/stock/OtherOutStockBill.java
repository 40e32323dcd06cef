/*
 * Runs the screen for one stock-out bill on top of OtherStockParent. It keeps two pieces of shared
 * state: the header model ndxModel_otherOutInStockBill (warehouse, counterparty, agent, department
 * and cost flag) and the detail rows in billDetailList. Header choices arrive through
 * onBCtypeResult, onKtypeResult and deleteListener. Each of these also updates
 * mBluetoothScannerModel and rechecks the Next button. Rows added by displayDetailData and
 * addBillDetailByBillPtype pass through addCalcDetailModel first, so their display name and price
 * are recomputed. saveCheck gates saving, doNextDifferent hands the header to the title screen,
 * and the back paths ask for confirmation once anything has been entered.
 */
package com.nordenia.business.bills.billactivity.stock;

import com.nordenia.business.billsnew.billdetail_300.stock.OtherOutStockBillDetailEditfromv300;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.BillParent;
import com.nordenia.business.bills.billactivity.sale.SaleBillListActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCtypeModel;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;

import java.util.ArrayList;

public class OtherOutStockBill extends OtherStockParent
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The content view and title are set before the parent's onCreate runs. The scanner model
        // is configured only after the parent's onCreate returns, and the activity is then
        // registered with ActivityManager under the key "OtherOutStockBill".
        setContentView(R.layout.activity_other_out_stock_bill);
        getActionBar().setTitle("其他出库单");
        super.onCreate(savedInstanceState);
        //单据条码枪设置
        mBluetoothScannerModel.setBilltype("outstorageotherbill");
        ActivityManager.getInstance().addActivity("OtherOutStockBill", this);
    }

    /**
     * 初始化画面layout
     */
    @Override
    protected void initNdxView()
    {
        // The parent builds the common header views first. The extra cost label is wired only when
        // the "specifycost" setting is on, so tvSalePtype stays null otherwise, and later code
        // checks it for null before reading its tag.
        super.initNdxView();
        if (AppSetting.getAppSetting().getBool("specifycost"))
        {
            tvSalePtype = (TextView) findViewById(R.id.label_SalePType);
            tvSalePtype.setText(com.telvolia.core.R.string.stockptype);
            // The tag works as the checkbox state: Integer 0 means unchecked and Integer 1 means
            // checked. Other methods read it with equals(1) or by passing its string form to
            // AppSetting.stringToBool.
            tvSalePtype.setTag(0);
            Drawable d = getResources().getDrawable(com.nordenia.wlbgmpad.R.drawable.wlb_checkbox_normal);
            // setCompoundDrawables draws a drawable only within its own bounds, so the bounds are
            // set to the drawable's minimum size before it is attached.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            tvSalePtype.setCompoundDrawables(d, null, null, null);
            // The toggle listener is attached only when the user holds the price permission read
            // in getSelfPageParams. Without that permission the label is shown but its state
            // cannot be changed.
            if (viewPrice) {
                tvSalePtype.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toggleCost();
                    }
                });
            }
        }
    }

    /**
     *获取服务起路径
     */
    @Override
    protected String getServerLimitMethod() {
        // Returns the server method name the parent uses for this bill type.
        return "initoutstorageotherbill";
    }

    /**
     * 设置默认数据
     */
    @Override
    protected void setDefaultData()
    {
        // The default warehouse comes from the out-warehouse fields of billConfigModel and is
        // shown straight away.
        ndxModel_otherOutInStockBill.ktypeid = billConfigModel.outktypeid;
        ndxModel_otherOutInStockBill.kfullname = billConfigModel.outkfullname;
        textView_KType.setText(billConfigModel.outkfullname);

        // The counterparty's debt total arrives later through the callback. It is converted with
        // ComFunc.StringToDouble before being shown, so the label may update after this method has
        // returned.
        getBCtypeInfo(ndxModel_otherOutInStockBill.bctypeid, ClientType.BCTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));
            }
        });

        // Agent and department defaults are read from the app settings, not from billConfigModel.
        ndxModel_otherOutInStockBill.efullname = AppSetting.getAppSetting().getDefaultAgent();
        ndxModel_otherOutInStockBill.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        ndxModel_otherOutInStockBill.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        ndxModel_otherOutInStockBill.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();

        //单据条码枪设置
        mBluetoothScannerModel.setTypeid(ndxModel_otherOutInStockBill.getBctypeid());
        // The parent's default setup runs only after all header fields and the scanner type id are
        // filled in.
        super.setDefaultData();
    }

    /**
     * 获取Ndx数据
     */
    @Override
    protected NdxModel_Bill getNdxModelBill()
    {
        // Gives the parent the same header instance this class edits, so changes made in either
        // place are shared.
        return ndxModel_otherOutInStockBill;
    }

    /**
     * 将ndx数据显示到画面对应控件
     */
    @Override
    protected void displayNdxDataByView()
    {
        //客户
        tvCfullname.setText(ndxModel_otherOutInStockBill.getBcfullname());

        // Reloading the header also reloads the counterparty's debt total asynchronously, in the
        // same way setDefaultData does.
        getBCtypeInfo(ndxModel_otherOutInStockBill.bctypeid, ClientType.BCTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));
            }
        });

        //仓库
        textView_KType.setText(ndxModel_otherOutInStockBill.getKfullname());
        //总数量
        label_BillQty.setText(ndxModel_otherOutInStockBill.getBillqty());
        //总金额
        label_BillTotal.setText(ndxModel_otherOutInStockBill.getBilltotal());
        // When an external voucher type is present and the operation is "edit", the counterparty
        // controls are disabled. This stops the linked counterparty from being changed on an
        // existing bill.
        if (!StringUtils.isNullOrEmpty(ndxModel_otherOutInStockBill.getExternalvchtype()) && billNdxModel.operation.equals("edit")) {
            llytCtypeWithArtotal.setEnabled(false);
            tvCfullname.setEnabled(false);
            ivCfullname.setEnabled(false);
        }
        // A saved specifycost value of "1" restores the checked state. This sets tag 1 and the
        // checked drawable, matching what toggleCost is expected to read.
        if(AppSetting.getAppSetting().getBool("specifycost") && ndxModel_otherOutInStockBill.getSpecifycost().equals("1")) {
            tvSalePtype.setTag(1);
            Drawable d = getResources().getDrawable(com.nordenia.wlbgmpad.R.drawable.wlb_checkbox_checked);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            tvSalePtype.setCompoundDrawables(d, null, null, null);
        }
    }

    /**
     * 获取DetailModel数据
     */
    protected DetailModel_Bill getDetailModel_Bill()
    {
        // Supplies the detail model instance of this bill type to the parent.
        return detailModel_otherOutInStockBill;
    }

    /**
     * 显示明细数据
     */
    @Override
    protected void displayDetailData(ArrayList<Object> data)
    {
        // The list is rebuilt from scratch. Each row is recalculated with calculatePrice true, and
        // the sums are refreshed once at the end rather than once per row.
        billDetailList.clear();
        for (int i = 0; i < data.size(); i++)
        {
            DetailModel_OtherOutInStockBill billDetail = (DetailModel_OtherOutInStockBill) data.get(i);
            billDetail = (DetailModel_OtherOutInStockBill) addCalcDetailModel(billDetail, true);
            billDetailList.add(billDetail);
        }
        refreshSumValue();
    }

    /**
     * 设置sum值
     */
    @Override
    protected void refreshSumValue()
    {
        // After the parent recomputes the sums, the Next button is re-evaluated, so any change in
        // row count is reflected.
        super.refreshSumValue();
        setNextEnabled();
    }

    @Override
    protected void setNextEnabled() {
        // Next is enabled only when there is at least one row and a warehouse is set; the
        // counterparty is not required. Example: two rows with an empty ktypeid leaves Next
        // disabled.
        btnNext.setEnabled(!(billDetailList.size() <= 0 || StringUtils.isNullOrEmpty(ndxModel_otherOutInStockBill.ktypeid)));
    }

    /**
     * 选择往来单位事件
     */
    @Override
    protected void onBCtypeResult(BaseBCtypeModel.DetailBean bcInfoModel)
    {
        // Stores the chosen counterparty in the header and fetches its debt total. The scanner
        // type id is updated so later scans use this counterparty, and Next is then rechecked.
        super.onBCtypeResult(bcInfoModel);
        ndxModel_otherOutInStockBill.bctypeid = bcInfoModel.getTypeid();
        ndxModel_otherOutInStockBill.bcfullname = bcInfoModel.getFullname();
        getBCtypeInfo(ndxModel_otherOutInStockBill.bctypeid, ClientType.BCTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));
            }
        });
        mBluetoothScannerModel.setTypeid(bcInfoModel.getTypeid());
        setNextEnabled();
    }

    @Override
    protected void onKtypeResult(BaseInfoModel baseInfoModel) {
        // Stores the chosen warehouse in the header, the label and the scanner model, then
        // rechecks Next, since Next depends on the warehouse.
        ndxModel_otherOutInStockBill.ktypeid =baseInfoModel.getTypeid();
        ndxModel_otherOutInStockBill.kfullname =baseInfoModel.getFullname();
        textView_KType.setText(ndxModel_otherOutInStockBill.getKfullname());
        mBluetoothScannerModel.setKtypeid(baseInfoModel.getTypeid());
        setNextEnabled();
    }

    /**
     * 按照ptype计算sum值
     */
    @Override
    protected double calculateSum(double total)
    {
        // Adds each row's total to the starting value passed in. Example: start 0 with row totals
        // "10.5" and "4" gives 14.5.
        for (Object billDetail : billDetailList)
        {
            DetailModel_OtherOutInStockBill billDetailTemp = (DetailModel_OtherOutInStockBill) billDetail;
            String temptotal = billDetailTemp.getTotal();
            total += ComFunc.StringToDouble(temptotal);
        }
        return total;
    }


    /************************************************ Override Methods ******************************************************************/

    /**
     * onTCLongClick
     */
    @Override
    protected void onTCLongClick(View v) {
        // A long press on any warehouse or counterparty view offers a delete confirmation. The
        // confirmation appears only when the matching id is non-empty.
        if (v.getId() == ll_KType.getId() || v.getId() == textView_KType.getId() || v.getId() == img_ktype.getId()) {
            if (!(ndxModel_otherOutInStockBill.getKtypeid().equals(""))) {
                showComfirm(textView_KType, deleteListener);
            }
        } else if (v.getId() == llytCtypeWithArtotal.getId() || v.getId() == tvCfullname.getId() || v.getId() == ivCfullname.getId()) {
            if (!(ndxModel_otherOutInStockBill.getBctypeid().equals(""))) {
                showComfirm(tvCfullname, deleteListener);
            }
        }
    }


    /**
     * 保存前检查
     *
     * @return 检查结果
     */
    @Override
    protected boolean saveCheck()
    {
        // Read-only bills fail the check without showing any toast.
        if (ndxModel_otherOutInStockBill.isReadOnly)
        {
            return false;
        }

        // The checks run in a fixed order and stop at the first failure: warehouse, then rows,
        // then rows where both values are zero, then the total range.
        if (ndxModel_otherOutInStockBill.getKtypeid().equals(""))
        {
            showToast("请录入仓库");
            return false;
        }

        if (billDetailList.size() <= 0)
        {
            showToast("请选择商品");
            return false;
        }

        // Only rows where quantity and total are both 0 are rejected. A row with quantity 0 and
        // total 5 passes.
        if (hasZeroQtyAndTotal())
        {
            showToast("金额和数量不能同时为0");
            return false;
        }

        String totalSum = this.sTotalSum;
        // The comparisons are strict, so a total of exactly 100000000 or -100000000 passes, while
        // 150000000 is rejected.
        if (ComFunc.totalToZeroReturnDouble(totalSum) > 100000000
                || ComFunc.totalToZeroReturnDouble(totalSum) < -100000000)
        {
            showToast("金额超过系统允许值");
            return false;
        }

        return true;
    }

    /**
     * 计算明细金额
     *
     * @param detailModel  计算实体对象
     * @param calculatePrice 是否计算价格
     */
    @Override
    protected Object addCalcDetailModel(Object detailModel, boolean calculatePrice)
    {
        // The row is first converted into this bill's detail type with ComFunc.modelA2B, and its
        // display name is then recomputed from that copy.
        DetailModel_OtherOutInStockBill detailModel_Bill = ComFunc.modelA2B(detailModel, DetailModel_OtherOutInStockBill.class);
        //商品显示的名称
        detailModel_Bill.setNamedisp(BillUtils.calcDisplayName(mContext, detailModel_Bill));
        //数量*单价算金额
        if (calculatePrice)
        {
            // calculatePrice returns the row it works on, and the result is reassigned here.
            detailModel_Bill = calculatePrice(detailModel_Bill);
        }
        return detailModel_Bill;
    }

    /**
     * 是否有负数数量，此单据始终为否
     */
    @Override
    protected boolean hasNegtiveQty()
    {
        // Because this always returns false, negative quantities never block this bill.
        return false;
    }

    /**
     * 是否有数量为0的数据
     */
    protected boolean hasZeroQty()
    {
        // Returns true at the first row whose quantity parses to 0, and false for an empty list.
        for (Object billDetail : billDetailList) {
            DetailModel_OtherOutInStockBill billDetailTemp = (DetailModel_OtherOutInStockBill) billDetail;
            if (ComFunc.StringToDouble(billDetailTemp.getQty()) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否有数量和金额同时为0的数据
     */
    protected boolean hasZeroQtyAndTotal()
    {
        // Returns true at the first row with both quantity and total at 0, and false when the list
        // is empty.
        for (Object billDetail : billDetailList)
        {
            DetailModel_OtherOutInStockBill billDetailTemp = (DetailModel_OtherOutInStockBill) billDetail;
            if (ComFunc.StringToDouble(billDetailTemp.getQty()) == 0
                    && ComFunc.StringToDouble(billDetailTemp.getTotal()) == 0)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * 点击下步按钮事件差异部分
     *
     * @param intent 下步intent
     */
    @Override
    protected Intent doNextDifferent(Intent intent)
    {
        // A new Intent to the title screen replaces the one passed in, and it carries the whole
        // header model under "billndxmodel".
        intent = new Intent(mContext, OtherOutStockBillTitle.class);
        intent.putExtra("billndxmodel", ndxModel_otherOutInStockBill);
        return intent;
    }

    /**
     * 得到各个画面的权限等页面参数
     */
    @Override
    protected void getSelfPageParams()
    {
        // viewPrice comes from the money permission for "outstorageotherbill". Missing external
        // voucher extras become "" so that later isNullOrEmpty checks see an empty value rather
        // than null. modifyPrice is always true here.
        viewPrice = RecheckMenuJur.getMoneyBillModifyJur("outstorageotherbill");
        ndxModel_otherOutInStockBill.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype");
        ndxModel_otherOutInStockBill.externalvchcode = getIntent().getStringExtra("externalvchcode") == null ? "" : getIntent().getStringExtra("externalvchcode");
        modifyPrice = true;
    }

    /**
     * 条码枪扫描事件
     */
    @Override
    protected void toBarCodeScan()
    {
        super.toBarCodeScan();
        // The scan screen receives the current warehouse, the counterparty and billSNList, so its
        // scans are tied to this bill's current header and serial list.
        WlbScanActivity.startKCTypeScan(OtherOutStockBill.this, "outstorageotherbill", true, ndxModel_otherOutInStockBill.getKtypeid(), ndxModel_otherOutInStockBill.getBctypeid(), billSNList);
    }

    /**
     * 修改明细差异部分
     *
     * @param intent 修改intet
     */
    @Override
    protected Intent toEditDetailItemDeffirent(Intent intent)
    {
        // Sets the detail edit screen and passes it the header, counterparty and warehouse. The
        // specifycost extra is false when the cost label does not exist.
        intent.setClass(mContext, OtherOutStockBillDetailEditfromv300.class);
        intent.putExtra("billdetail_ndxmodel", ndxModel_otherOutInStockBill);
        intent.putExtra("billdetail_ctypeid", ndxModel_otherOutInStockBill.bctypeid);
        intent.putExtra("billdetail_ktypeid", ndxModel_otherOutInStockBill.ktypeid);
        intent.putExtra("specifycost", tvSalePtype != null && AppSetting.stringToBool(tvSalePtype.getTag().toString()));
        return intent;
    }

    /**
     * 前往ptype选择画面
     */
    @Override
    protected void toBaseBillPtype()
    {
        // Builds the product picker setup. Negative quantities are allowed and bill type 3 is
        // used. The price column is labelled cost or unit price depending on the "specifycost"
        // setting, and price editing follows the cost checkbox.
        BaseListBillConfigModel baseListBillConfig = new BaseListBillConfigModel(ndxModel_otherOutInStockBill.bctypeid, ndxModel_otherOutInStockBill.ktypeid);
        baseListBillConfig.setInputNegativeQty(true);
        baseListBillConfig.setStorageunit("false");
        baseListBillConfig.hasPriceLimit = viewPrice;
        baseListBillConfig.setBillType(3);
        //查看是否使用指定成本
        baseListBillConfig.priceLable = AppSetting.getAppSetting().getBool("specifycost")?"成本":"单价";
        baseListBillConfig.hasModifyPriceLimit = tvSalePtype != null && AppSetting.stringToBool(tvSalePtype.getTag().toString());
        baseListBillConfig.billName = "outstorageotherbill";
        BaseInfoCommon.baseBillPtype(OtherOutStockBill.this, baseListBillConfig);
    }

    /**
     * 前往单据列表画面
     */
    @Override
    protected void toBillList()
    {
        // Opens SaleBillListActivity as the bill list screen.
        Intent intent = new Intent(this, SaleBillListActivity.class);
        startActivity(intent);
    }

    /**
     * 从model取得ndx数据
     */
    @Override
    protected void displayNdxDataFromModel(Object ndx)
    {
        // Replaces the header reference. Code that kept the old instance will not see the new one.
        ndxModel_otherOutInStockBill = (NdxModel_OtherOutInStockBill) ndx;
    }


    /************************************************ Interface Methods ******************************************************************/
    private OnNdxDeleteConfirmListener deleteListener = new OnNdxDeleteConfirmListener()
    {
        @Override
        public void onDelete(final TextView textView)
        {
            // Clears the pressed label first, then resets the header fields that match the view's
            // id.
            textView.setText("");
            if(textView.getId() == ll_KType.getId()
                    || textView.getId() == textView_KType.getId()
                    || textView.getId() == img_ktype.getId()){
                // Clearing the warehouse also clears the scanner's warehouse and rechecks Next,
                // which disables Next because it requires a warehouse.
                ndxModel_otherOutInStockBill.ktypeid = "";
                ndxModel_otherOutInStockBill.kfullname = "";
                textView_KType.setText("");
                mBluetoothScannerModel.setKtypeid("");
                setNextEnabled();
            } else if(textView.getId() == llytCtypeWithArtotal.getId()
                    || textView.getId() == tvCfullname.getId()
                    || textView.getId() == ivCfullname.getId()) {
                // Clearing the counterparty hides the total row llyttotal, because no debt total
                // applies anymore.
                ndxModel_otherOutInStockBill.bctypeid = "";
                ndxModel_otherOutInStockBill.bcfullname = "";
                tvCfullname.setText("");
                llyttotal.setVisibility(View.GONE);
                setNextEnabled();
            }
        }
    };

    /**
     * 转换成需要提交的Model
     */
    @Override
    protected void addBillDetailByBillPtype(Intent data)
    {
        // Picker rows whose serial number is already present, as reported by hasSameSN, are
        // skipped. A kept row with a non-empty serial gets snrelationdlyorder set to that serial
        // and a BillSNModel added to billSNList. Kept rows are recalculated and appended after the
        // loop; sums are not refreshed here.
        ArrayList<DetailModel_OtherOutInStockBill> tempBillDetailList = (ArrayList<DetailModel_OtherOutInStockBill>) data.getSerializableExtra("resultlist");

        ArrayList<Object> tempList = new ArrayList<>();
        for (int i = 0; i < tempBillDetailList.size(); i++)
        {
            DetailModel_OtherOutInStockBill temp = ComFunc.modelA2B(tempBillDetailList.get(i), DetailModel_OtherOutInStockBill.class);
            if (!hasSameSN(temp.getSn())) {
                if (!StringUtils.isNullOrEmpty(temp.sn)) {
                    temp.snrelationdlyorder = temp.sn;
                    BillSNModel snm = new BillSNModel();
                    snm.sn = temp.getSn();
                    snm.comment = temp.getSncomment();
                    snm.externalvchcode = temp.getExternalvchcode();
                    snm.snrelationdlyorder = temp.getSnrelationdlyorder();
                    billSNList.add(snm);
                }
                tempList.add(addCalcDetailModel(temp, true));
            }
        }
        this.billDetailList.addAll(tempList);
    }

    /**
     * 保存前设置ndx
     */
    @Override
    protected void beforeSaveBill()
    {
        // Copies the current sums into the header before saving. A zero total is turned into an
        // empty string by TotalZeroToEmpty.
        ndxModel_otherOutInStockBill.billqty = this.sQtySum;
        ndxModel_otherOutInStockBill.billtotal = ComFunc.TotalZeroToEmpty(this.sTotalSum);
    }

    /**
     * 设置提交过账type
     */
    @Override
    protected void setSubmitBillType(String type)
    {
        // Records on the header the submit type passed in.
        ndxModel_otherOutInStockBill._type = type;
    }

    /**
     * Tells the number edit screen which bill type it is serving.
     */
    protected Intent showNumberEditDifferent(Intent intent) {
        intent.putExtra("billtype", "outstorageotherbill");
        return intent;
    }

    /**
     * @param isClear
     * 修改后修改标识
     */
    @Override
    protected void removeDetailFromChooseBill(boolean isClear)
    {
        // Besides the parent's removal, a full clear also empties the header summary.
        super.removeDetailFromChooseBill(isClear);
        if (isClear)
        {
            ndxModel_otherOutInStockBill.setSummary("");
        }
    }

    /**
     * 页面恢复时
     */
    @Override
    protected void onResume() {
        // StatService page start and end use the same label. The two calls must stay paired, or
        // page time is not closed.
        super.onResume();
        StatService.onPageStart(this, "其他出库单OtherOutStockBillp");
    }

    /**
     * 页面停止时
     */
    public void onPause(){
        super.onPause();
        StatService.onPageEnd(this, "其他出库单OtherOutStockBillp");
    }

    /**
     * Confirming finishes the activity, and cancelling only closes the dialog, leaving the bill as
     * it is.
     */
    public void  showBackNotice(){

        NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(this, "提示", "单据未提交，确定返回？",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        OtherOutStockBill.this.finish();
                    }
                },
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * 点击返回键激发
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The action bar home button follows the same rule as the Back key in onKeyDown.
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The screen closes without asking only when nothing has been entered: no rows, no
                // warehouse, no counterparty, and the cost checkbox not checked. The tag is an
                // Integer, so equals(1) matches only the checked state.
                if (billDetailList.size() <= 0 &&
                        StringUtils.isNullOrEmpty(ndxModel_otherOutInStockBill.ktypeid)
                        && StringUtils.isNullOrEmpty(ndxModel_otherOutInStockBill.bctypeid)
                        && !(tvSalePtype != null && tvSalePtype.getTag().equals(1))) {
                    finish();
                } else {
                    showBackNotice();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back changes behaviour; Home, Menu and app-switch presses are just logged.
        if (keyCode == event.KEYCODE_HOME) {    //Home键
            Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
        } else if (keyCode == event.KEYCODE_BACK) {
            // 修改返回键响应
            Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
            // Back uses the same emptiness test as the home button. It either finishes or shows
            // the confirmation.
            if (billDetailList.size() <= 0 &&
                    StringUtils.isNullOrEmpty(ndxModel_otherOutInStockBill.ktypeid)
                    && StringUtils.isNullOrEmpty(ndxModel_otherOutInStockBill.bctypeid)
                    && !(tvSalePtype != null && tvSalePtype.getTag().equals(1))) {
                finish();
            } else {
                showBackNotice();
            }
        } else if (keyCode == event.KEYCODE_MENU) {    //Menu 键
            Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
        }else if (keyCode == event.KEYCODE_APP_SWITCH) {
            Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
        }
        // Returns false for every key.
        return false;

    }
}
