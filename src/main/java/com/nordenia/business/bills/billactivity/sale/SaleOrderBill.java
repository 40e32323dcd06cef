/*
 * Activity screen for entering a sale order on top of SaleParent. It fills the inherited header
 * model ndxModel_SaleOrderBill (customer, warehouse, agent, department) and the inherited row list
 * billDetailList. Rows come from the product picker, from combo rows handed over through the
 * static INTENT, or from a loaded bill, and each one passes through addCalcDetailModel. Every
 * change of customer or rows re-runs the same Next rule: at least one row and a non-empty customer
 * id. saveCheck gates saving, doNextDifferent hands the header to SaleOrderBillTitle, and Back or
 * Up asks for confirmation once a row, warehouse or customer is set.
 */
package com.nordenia.business.bills.billactivity.sale;

import com.nordenia.business.billsnew.billdetail_300.sale.SaleOrderBillDetailEditfromv300;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billactivity.BillParent;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BCTypeDefaultInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;

import java.util.ArrayList;

public class SaleOrderBill extends SaleParent {
    /**
     * Set from outside this class. onResume reads it once and then sets it back to null, so the
     * same combo rows are not added again on a later resume.
     */
    public static Intent INTENT;
    /**
     * Used by onTCLongClick through showComfirm, which passes either textView_KType or
     * textView_firstType. The id checks also list the container and icon views, so whichever of
     * them arrives selects the warehouse branch or the customer branch.
     */
    private BillParent.OnNdxDeleteConfirmListener onDeleteConfirmListener = new BillParent.OnNdxDeleteConfirmListener() {

        @Override
        public void onDelete(TextView textView) {

            // Cleared before the id checks, so the passed view is emptied even when neither branch
            // matches.
            textView.setText("");
            if (textView.getId() == ll_KType.getId() ||
                    textView.getId() == textView_KType.getId() ||
                    textView.getId() == img_ktype.getId()) {
                ndxModel_SaleOrderBill.ktypeid = "";
                ndxModel_SaleOrderBill.kfullname = "";
                textView_KType.setText("");
            } else if (textView.getId() == llytCtypeWithArtotal.getId() ||
                    textView.getId() == tvCfullname.getId() ||
                    textView.getId() == ivCfullname.getId() ||
                    textView.getId() == ll_firstType.getId() ||
                    textView.getId() == textView_firstType.getId() ||
                    textView.getId() == img_firsttype.getId()) {//首要往来单位
                ndxModel_SaleOrderBill.ctypeid = "";
                ndxModel_SaleOrderBill.cfullname = "";
                textView_firstType.setText("");
                tvCfullname.setText("");
                // With no customer there is no debt total left to show, so that row is hidden.
                llyttotal.setVisibility(View.GONE); // 欠款
                // Same rule as setNextEnabled. Clearing the customer must disable Next, while
                // clearing the warehouse leaves it unchanged because the rule ignores ktypeid.
                btnNext.setEnabled((billDetailList.size() > 0) && !(StringUtils.isNullOrEmpty(ndxModel_SaleOrderBill.ctypeid)));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is installed before the parent's onCreate runs.
        setContentView(R.layout.activity_first_saleorderbill);
        getActionBar().setTitle("销售订单");
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity("SaleOrderBill", this);
        ((TextView) findViewById(R.id.label_Ktype)).setCompoundDrawables(null, null, null, null);
        ((TextView) findViewById(R.id.label_Ktype)).setPadding(DimenUtil.dp2px(this, 10.0F), 0, 0, 0);

        //初始化蓝牙扫码服务
        mBluetoothScannerModel.setBilltype("saleorderbill");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only an INTENT with an "operation" extra is processed; any other non-null INTENT is kept
        // until one arrives that has it.
        if (INTENT != null && INTENT.getExtras().containsKey("operation")) {

            String opr = INTENT.getStringExtra("operation");

            // Only "selectcombo" adds rows. Any other operation just discards INTENT below.
            if (opr != null && opr.equals("selectcombo")) {
                // Each combo row is converted and priced like picker rows, then totals and Next
                // are refreshed.
                ArrayList<Object> tempBillDetailList = (ArrayList<Object>) INTENT.getSerializableExtra("billrows");
                for (Object obj : tempBillDetailList) {
                    billDetailList.add(addCalcDetailModel(obj, true));
                }
                refreshSumValue();
            }
            INTENT = null;
        }
        // Paired with the onPageEnd call in onPause, which uses the same page label.
        StatService.onPageStart(this, "销售订单SaleOrderBillp");
    }

    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "销售订单SaleOrderBillp");


    }

    /***
     * 获取接口路径
     */
    protected String getServerLimitMethod() {
        // Server method name this screen reports to the parent for its startup request.
        return "initsaleorderbill";
    }

    @Override
    protected void setDefaultData() {
        // For these four external source types the customer comes from the launching intent and
        // the customer pickers are disabled. Otherwise the customer comes from billConfigModel.
        // externalvchtype is already non-null because getSelfPageParams defaults it to "".
        if (ndxModel_SaleOrderBill.externalvchtype.equals("visitselling") || ndxModel_SaleOrderBill.externalvchtype.equals("shopsale") || ndxModel_SaleOrderBill.externalvchtype.equals("visitplan") || ndxModel_SaleOrderBill.externalvchtype.equals("tempvisit")) {    //客户拜访销售订单来源
            ndxModel_SaleOrderBill.cfullname = getIntent().getStringExtra("cfullname");
            ndxModel_SaleOrderBill.ctypeid = getIntent().getStringExtra("ctypeid");


            tvCfullname.setText(ndxModel_SaleOrderBill.cfullname);
            llytCtypeWithArtotal.setEnabled(false);
            tvCfullname.setEnabled(false);
            ivCfullname.setEnabled(false);
        } else {
            ndxModel_SaleOrderBill.cfullname = billConfigModel.cfullname;
            ndxModel_SaleOrderBill.ctypeid = billConfigModel.ctypeid;
            tvCfullname.setText(billConfigModel.cfullname);
        }
        // The warehouse always comes from the config's out-warehouse, whatever the source.
        textView_KType.setText(billConfigModel.outkfullname);
        ndxModel_SaleOrderBill.ktypeid = billConfigModel.outktypeid;
        ndxModel_SaleOrderBill.kfullname = billConfigModel.outkfullname;

        // Looks up the chosen customer's debt total and shows it through setCtypeTotal. The
        // listener is called back with the looked-up info.
        getBCtypeInfo(ndxModel_SaleOrderBill.ctypeid, BillParent.ClientType.CTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));

            }
        });
        //业务员为登录业务员
        ndxModel_SaleOrderBill.efullname = AppSetting.getAppSetting().getDefaultAgent();
        ndxModel_SaleOrderBill.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        //部门
        ndxModel_SaleOrderBill.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        ndxModel_SaleOrderBill.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();

        // Keeps the Bluetooth scanner in step with the customer id so scans use it.
        mBluetoothScannerModel.setTypeid(ndxModel_SaleOrderBill.getCtypeid());

        // The parent runs only after every header field above has been filled.
        super.setDefaultData();
    }

    @Override
    protected NdxModel_Bill getNdxModelBill() {
        return ndxModel_SaleOrderBill;
    }

    @Override
    protected void displayNdxDataByView() {

        textView_firstType.setText(ndxModel_SaleOrderBill.getCfullname());
        tvCfullname.setText(ndxModel_SaleOrderBill.getCfullname());

        getBCtypeInfo(ndxModel_SaleOrderBill.ctypeid, BillParent.ClientType.CTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));

            }
        });

        textView_KType.setText(ndxModel_SaleOrderBill.getKfullname());
        // Quantity and total labels show the stored header strings, not recomputed sums.
        label_BillQty.setText(ndxModel_SaleOrderBill.getBillqty());
        label_BillTotal.setText(ndxModel_SaleOrderBill.getBilltotal());

        //有外部来源的单据不可修改客户
        if(!StringUtils.isNullOrEmpty(ndxModel_SaleOrderBill.getExternalvchtype())){
            llytCtypeWithArtotal.setEnabled(false);
            tvCfullname.setEnabled(false);
            ivCfullname.setEnabled(false);
        }

        mBluetoothScannerModel.setTypeid(ndxModel_SaleOrderBill.getCtypeid());
        mBluetoothScannerModel.setKtypeid(ndxModel_SaleOrderBill.getKtypeid());


    }

    /**
     * Returns detailModel_SaleBill, an inherited field.
     */
    protected DetailModel_Bill getDetailModel_Bill() {
        return detailModel_SaleBill;
    }

    @Override
    protected void displayDetailData(ArrayList<Object> rows) {
        // Replaces the rows instead of appending. Each row must be a DetailModel_SaleOrderBill for
        // the cast and is re-priced before totals are summed.
        billDetailList.clear();
        for (int i = 0; i < rows.size(); i++) {
            DetailModel_SaleOrderBill model;
            model = (DetailModel_SaleOrderBill) rows.get(i);

            model = (DetailModel_SaleOrderBill) addCalcDetailModel(model, true);
            billDetailList.add(model);
        }
        refreshSumValue();
    }

    @Override
    protected void refreshSumValue() {
        super.refreshSumValue();

        // Runs after the parent's sum refresh, so Next reflects the final row count.
        setNextEnabled();
    }

    @Override
    protected void setNextEnabled() {

        // For example, two rows with an empty ctypeid leave Next disabled; one row with a customer
        // set enables it.
        btnNext.setEnabled((billDetailList.size() > 0) && !(StringUtils.isNullOrEmpty(ndxModel_SaleOrderBill.ctypeid)));
    }


    @Override
    protected void onCtypeResult(BaseBCInfoModel bcInfoModel) {
        // The parent handles the picked customer first, then this screen stores its id and name
        // and refreshes the debt total, label, scanner and Next.
        super.onCtypeResult(bcInfoModel);
        ndxModel_SaleOrderBill.ctypeid = bcInfoModel.getTypeid();
        ndxModel_SaleOrderBill.cfullname = bcInfoModel.getFullname();

        getBCtypeInfo(ndxModel_SaleOrderBill.ctypeid, BillParent.ClientType.CTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));

            }
        });


        textView_firstType.setText(ndxModel_SaleOrderBill.getCfullname());
        mBluetoothScannerModel.setTypeid(bcInfoModel.getTypeid());
        setNextEnabled();
    }


    @Override
    protected void onKtypeResult(BaseInfoModel baseInfoModel) {
        // Picked warehouse goes into the header, its label and the scanner. The Next rule itself
        // does not read it.
        ndxModel_SaleOrderBill.ktypeid = baseInfoModel.getTypeid();
        ndxModel_SaleOrderBill.kfullname = baseInfoModel.getFullname();
        textView_KType.setText(ndxModel_SaleOrderBill.getKfullname());
        mBluetoothScannerModel.setKtypeid(baseInfoModel.getTypeid());
        setNextEnabled();

    }

    /**
     * A long press opens the delete confirmation only when the matching warehouse or customer id
     * is already set.
     */
    protected void onTCLongClick(View v) {
        if (v.getId() == ll_KType.getId() ||
                v.getId() == textView_KType.getId() ||
                v.getId() == img_ktype.getId()) {
            if (!ndxModel_SaleOrderBill.getKtypeid().equals("")) {
                showComfirm(textView_KType, onDeleteConfirmListener);
            }
        } else if (v.getId() == llytCtypeWithArtotal.getId() ||
                v.getId() == tvCfullname.getId() ||
                v.getId() == ivCfullname.getId() ||
                v.getId() == ll_firstType.getId() ||
                v.getId() == textView_firstType.getId() ||
                v.getId() == img_firsttype.getId()) {  //首要往来单位
            if (!ndxModel_SaleOrderBill.getCtypeid().equals(""))
                showComfirm(textView_firstType, onDeleteConfirmListener);
        }
    }

    @Override
    protected boolean saveCheck() {
        if (ndxModel_SaleOrderBill.isReadOnly) {
            return false;
        }
        if (ndxModel_SaleOrderBill.getCtypeid().equals("")) {
            showToast("请录入客户");
            return false;
        }
        if (billDetailList.size() <= 0) {
            showToast("请选择商品");
            return false;
        }
        if (hasZeroQty()) {
            showToast("商品数量不能为0");
            return false;
        }
        // A negative total is detected by a minus sign in the displayed total label, not by a
        // number.
        if (label_BillTotal.getText().toString().contains("-")) {
            showToast("金额合计不能为负数");
            return false;
        }

        // The sum is limited to plus or minus 100000000. For example, a total of "150000000" is
        // rejected, while "99999999" passes.
        String totalSum = sTotalSum;
        if (ComFunc.totalToZeroReturnDouble(totalSum) > 100000000) {
            showToast("金额超过系统允许值");
            return false;
        }

        if (ComFunc.totalToZeroReturnDouble(totalSum) < -100000000) {
            showToast("金额超过系统允许值");
            return false;
        }
        return true;
    }


    @Override
    protected Object addCalcDetailModel(Object detailModel, boolean calculatePrice) {
        DetailModel_SaleOrderBill detailModel_SaleOrderBill = ComFunc.modelA2B(detailModel, DetailModel_SaleOrderBill.class);
        detailModel_SaleOrderBill.setNamedisp(BillUtils.calcDisplayName(mContext, detailModel_SaleOrderBill));

        //是否计算表价
        if (calculatePrice) {
            detailModel_SaleOrderBill = (DetailModel_SaleOrderBill) calculatePrice(detailModel_SaleOrderBill);

        }
        return detailModel_SaleOrderBill;
    }


    /**
     * True as soon as any row's quantity parses to 0, for example "0" or "0.00".
     */
    protected boolean hasZeroQty() {
        for (Object billDetail : billDetailList) {
            DetailModel_SaleOrderBill billDetailTemp = (DetailModel_SaleOrderBill) billDetail;
            if (ComFunc.StringToDouble(billDetailTemp.getQty()) == 0)
                return true;
        }
        return false;
    }

    /**
     * Stricter than hasZeroQty: a row counts only when both its quantity and its tax total parse
     * to 0.
     */
    protected boolean hasZeroQtyAndTotal() {
        for (Object billDetail : billDetailList) {
            DetailModel_SaleOrderBill billDetailTemp = (DetailModel_SaleOrderBill) billDetail;
            double qty = ComFunc.StringToDouble(billDetailTemp.getQty());
            double tax_total = ComFunc.StringToDouble(billDetailTemp.getTax_total());
            if (qty == 0 && tax_total == 0)
                return true;
        }
        return false;
    }


    @Override
    protected Intent doNextDifferent(Intent intent) {
        // The incoming intent is ignored; a new one to the title screen carries the header model
        // under "billndxmodel".
        intent = new Intent(mContext, SaleOrderBillTitle.class);
        intent.putExtra("billndxmodel", ndxModel_SaleOrderBill);
        return intent;
    }


    @Override
    protected void getSelfPageParams() {
        // Reads the price-view and price-edit permissions that toBaseBillPtype passes to the
        // product picker. Missing external type and code extras become "", so the equals and empty
        // checks elsewhere see a string.
        viewPrice = RecheckMenuJur.getDetailJur("010103");
        modifyPrice = RecheckMenuJur.getMoneyBillModifyJurTwo("saleorderbill");
        ndxModel_SaleOrderBill.externalvchtype = (getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype"));
        ndxModel_SaleOrderBill.externalvchcode = (getIntent().getStringExtra("externalvchcode") != null ? getIntent().getStringExtra("externalvchcode") : "");
    }

    /**
     * 跳转至扫码
     */

    protected void toBarCodeScan(){
        super.toBarCodeScan();
        // The scanner gets the current warehouse, the customer and the serial list, under the same
        // bill name the Bluetooth scanner was given.
        WlbScanActivity.startKCTypeScan(this, "saleorderbill", true,ndxModel_SaleOrderBill.getKtypeid(),ndxModel_SaleOrderBill.getCtypeid(), billSNList);
    }


    @Override
    protected Intent toEditDetailItemDeffirent(Intent intent) {
        // The detail editor is told whether the bill is read-only and which customer and warehouse
        // apply.
        intent.setClass(mContext, SaleOrderBillDetailEditfromv300.class);
        intent.putExtra("billdetail_isreadonly", ndxModel_SaleOrderBill.isReadOnly);
        intent.putExtra("billdetail_ctypeid", ndxModel_SaleOrderBill.ctypeid);
        intent.putExtra("billdetail_ktypeid", ndxModel_SaleOrderBill.ktypeid);
        return intent;
    }


    @Override
    protected void toBaseBillPtype() {
        // The product picker is configured for this customer and warehouse, with negative
        // quantities disallowed and this screen's price permissions.
        BaseListBillConfigModel baseListBillConfig = new BaseListBillConfigModel(ndxModel_SaleOrderBill.ctypeid, ndxModel_SaleOrderBill.ktypeid);
        baseListBillConfig.setInputNegativeQty(false);
        baseListBillConfig.setStorageunit("false");
        baseListBillConfig.hasPriceLimit = viewPrice;
        baseListBillConfig.hasModifyPriceLimit = modifyPrice;
        baseListBillConfig.billName = "saleorderbill";
        BaseInfoCommon.baseBillPtype(this, baseListBillConfig);
    }

    @Override
    protected void toBillList() {
        Intent intent = new Intent(this, SaleOrderBillListActivity.class);
        startActivity(intent);
    }

    protected void displayNdxDataFromModel(Object ndx) {
        // Replaces the header model with the given object, which must be a NdxModel_SaleOrderBill.
        ndxModel_SaleOrderBill = (NdxModel_SaleOrderBill) ndx;
    }

    protected void addBillDetailByBillPtype(Intent data) {
        // Rows whose serial number is already on the bill are skipped. Each new row with a serial
        // records it as its snrelationdlyorder and adds a matching BillSNModel to billSNList.
        // Accepted rows are priced and appended together at the end.
        ArrayList<DetailModel_SaleOrderBill> tempBillDetailList = (ArrayList<DetailModel_SaleOrderBill>) data.getSerializableExtra(
                "resultlist");
        ArrayList<Object> tempList = new ArrayList();
        for (int i = 0; i < tempBillDetailList.size(); i++) {
            DetailModel_SaleOrderBill temp = ComFunc.modelA2B(tempBillDetailList.get(i), DetailModel_SaleOrderBill.class);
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
        billDetailList.addAll(tempList);
    }

    protected void beforeSaveBill() {
        // Copies the running sums into the header before saving. Both totals pass through
        // ComFunc.TotalZeroToEmpty, while the quantity is copied as is.
        ndxModel_SaleOrderBill.billqty = sQtySum;
        ndxModel_SaleOrderBill.billtotal = ComFunc.TotalZeroToEmpty(sTotalSum);
        ndxModel_SaleOrderBill.billtaxtotal = ComFunc.TotalZeroToEmpty(sTaxTotalSum);
    }

    /** type设置 */
    protected void setSubmitBillType(String type){
        ndxModel_SaleOrderBill._type = type;
    }

    public void showBackNotice() {
        // Continue closes the screen and drops the unsaved bill; cancel only closes the dialog.
        NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(this, "提示", "单据未提交，确定返回？",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View v) {
                        finish();
                    }
                }, new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Same test as the Back key: any row, warehouse or customer counts as unsaved
                // work.
                if (billDetailList.size() > 0 || !StringUtils.isNullOrEmpty(ndxModel_SaleOrderBill.ktypeid) || !StringUtils.isNullOrEmpty(ndxModel_SaleOrderBill.ctypeid)) {
                    showBackNotice();
                } else {
                    finish();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 屏蔽返回键
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returns false in every case and never calls super.onKeyDown, so these branches are the
        // only handling this screen gives to key presses. App-switch and menu are only logged.
        switch (keyCode) {
            case KeyEvent.KEYCODE_APP_SWITCH:
                Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
                break;
            case KeyEvent.KEYCODE_MENU:
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");
                break;
            case KeyEvent.KEYCODE_HOME:
                Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
                return false;
            case KeyEvent.KEYCODE_BACK:
                Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
                // Back confirms before leaving when there is unsaved work, otherwise it closes the
                // screen at once.
                if (billDetailList.size() > 0 || !StringUtils.isNullOrEmpty(ndxModel_SaleOrderBill.ktypeid) || !StringUtils.isNullOrEmpty(ndxModel_SaleOrderBill.ctypeid)) {
                    showBackNotice();
                } else {
                    finish();
                }
                return false;
        }
        return false;
    }
}
