/*
 * Runs the sales-bill entry screen: the user picks a customer and a warehouse, adds product rows
 * (from the product picker, a barcode scan or a combo selection), and moves on to the bill title
 * page. Header values live in ndxModel_SaleBill, rows in billDetailList and serial numbers in
 * billSNList; these are inherited fields shared with the parent classes. Every path that changes
 * the customer, the warehouse or the rows ends in setNextEnabled, so the Next button follows the
 * current state. Each incoming row is normalised through addCalcDetailModel. saveCheck then gates
 * saving in a fixed order of checks.
 */
package com.nordenia.business.bills.billactivity.sale;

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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;

import java.util.ArrayList;

/**
 * <li>程序说明：销售单</li>
 */
public class SaleBill extends SaleParent {

    /**
     * Read once in onResume. After it is handled it is set back to null, so a later resume cannot
     * add the same combo rows a second time.
     */
    public static Intent INTENT;
    /**
     * Runs after the user confirms a long-press clear. onTCLongClick passes textView_KType or
     * textView_firstType, and the id of that view decides whether the warehouse or the customer is
     * cleared.
     */
    private OnNdxDeleteConfirmListener deleteConfirmListener = new OnNdxDeleteConfirmListener() {
        @Override
        public void onDelete(TextView view) {
            view.setText("");
            // Clearing the warehouse empties its id, so setNextEnabled turns Next off until a
            // warehouse is picked again.
            if (view.getId() == ll_KType.getId() || view.getId() == textView_KType.getId() || view.getId() == img_ktype.getId()) {
                ndxModel_SaleBill.ktypeid = "";
                ndxModel_SaleBill.kfullname = "";
                textView_KType.setText("");
                setNextEnabled();
            } else if (view.getId() == llytCtypeWithArtotal.getId()
                    || view.getId() == tvCfullname.getId()
                    || view.getId() == ivCfullname.getId()
                    || view.getId() == ll_firstType.getId()
                    || view.getId() == textView_firstType.getId()
                    || view.getId() == img_firsttype.getId()) {
                // Clearing the customer empties both customer labels and hides llyttotal, the row
                // that showed this customer's total.
                ndxModel_SaleBill.ctypeid = "";
                ndxModel_SaleBill.cfullname = "";
                textView_firstType.setText("");
                tvCfullname.setText("");
                llyttotal.setVisibility(View.GONE);
                setNextEnabled();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and title are set before super.onCreate runs, so whatever the parent's
        // onCreate does with views works against this screen's layout.
        setContentView(R.layout.activity_first_salebill);
        getActionBar().setTitle("销售单");
        super.onCreate(savedInstanceState);
        // 销售单
        mBluetoothScannerModel.setBilltype("salebill");// 保存扫描需要的参数
        ActivityManager.getInstance().addActivity("SaleBill", this);//加入管理器的销售单List中
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only the "selectcombo" operation adds rows. Each one goes through addCalcDetailModel
        // with price calculation, and refreshSumValue then also re-evaluates Next. Any other
        // operation just clears INTENT.
        if (INTENT != null && INTENT.getExtras().containsKey("operation")) {
            String opr = INTENT.getStringExtra("operation");
            if (opr != null && opr.equals("selectcombo")) {
                ArrayList<Object> tempBillDetailList = (ArrayList<Object>) INTENT
                        .getSerializableExtra("billrows");
                for (Object obj : tempBillDetailList) {
                    billDetailList.add(addCalcDetailModel(obj, true));
                }
                refreshSumValue();
            }

            INTENT = null;
        }
        StatService.onPageStart(this, "销售单SaleBillp");
    }

    @Override
    protected String getServerLimitMethod() {
        return "initsalebill";
    }

    @Override
    protected void setDefaultData() {
        // For the four visit or shop flows, the customer comes from the launching intent and all
        // three customer views are disabled so it cannot be changed. For every other type it comes
        // from billConfigModel. The warehouse always comes from billConfigModel.
        if (ndxModel_SaleBill.externalvchtype.equals("visitselling") || ndxModel_SaleBill.externalvchtype.equals("shopsale")
                || ndxModel_SaleBill.externalvchtype.equals("visitplan") || ndxModel_SaleBill.externalvchtype.equals("tempvisit")) {
            ndxModel_SaleBill.cfullname = getIntent().getStringExtra("cfullname");
            ndxModel_SaleBill.ctypeid = getIntent().getStringExtra("ctypeid");
            tvCfullname.setText(ndxModel_SaleBill.cfullname);
            llytCtypeWithArtotal.setEnabled(false);
            tvCfullname.setEnabled(false);
            ivCfullname.setEnabled(false);
        } else {
            ndxModel_SaleBill.cfullname = billConfigModel.cfullname;
            ndxModel_SaleBill.ctypeid = billConfigModel.ctypeid;
            tvCfullname.setText(billConfigModel.cfullname);
        }

        ndxModel_SaleBill.ktypeid = billConfigModel.outktypeid;
        ndxModel_SaleBill.kfullname = billConfigModel.outkfullname;
        textView_KType.setText(billConfigModel.outkfullname);
        // 默认本单欠款
        getBCtypeInfo(ndxModel_SaleBill.ctypeid, BillParent.ClientType.CTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));
            }
        });

        // Agent and department are always filled from the app-wide defaults in AppSetting,
        // whatever the bill type.
        ndxModel_SaleBill.efullname = AppSetting.getAppSetting().getDefaultAgent();
        ndxModel_SaleBill.etypeid = AppSetting.getAppSetting().getDefaultAgentId();

        ndxModel_SaleBill.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        ndxModel_SaleBill.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
// 蓝牙扫描部分
        mBluetoothScannerModel.setTypeid(ndxModel_SaleBill.getCtypeid());
        super.setDefaultData();
    }

    @Override
    protected NdxModel_Bill getNdxModelBill() {
        return this.ndxModel_SaleBill;
    }

    @Override
    protected void displayNdxDataByView() {
        // Shows an existing header. The customer name goes to both textView_firstType and
        // tvCfullname, and the debt total is fetched again for this customer.
        this.textView_firstType.setText(this.ndxModel_SaleBill.getCfullname());

        // 显示客户名称
        this.tvCfullname.setText(this.ndxModel_SaleBill.getCfullname());
        getBCtypeInfo(this.ndxModel_SaleBill.ctypeid, BillParent.ClientType.CTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));
            }
        });

        this.textView_KType.setText(this.ndxModel_SaleBill.getKfullname());

        // 同时设置汇总信息
        this.label_BillQty.setText(this.ndxModel_SaleBill.getBillqty());
        this.label_BillTotal.setText(this.ndxModel_SaleBill.getBilltotal());

        //编辑关联单据时不允许更改客户
        if (!StringUtils.isNullOrEmpty(ndxModel_SaleBill.getExternalvchtype()) && billNdxModel.operation.equals("edit")) {
            llytCtypeWithArtotal.setEnabled(false);
            tvCfullname.setEnabled(false);
            ivCfullname.setEnabled(false);
        }

        // 蓝牙扫描部分
        mBluetoothScannerModel.setTypeid(ndxModel_SaleBill.getCtypeid());
        mBluetoothScannerModel.setKtypeid(ndxModel_SaleBill.getKtypeid());
    }

    protected DetailModel_Bill getDetailModel_Bill() {
        return this.detailModel_SaleBill;
    }

    @Override
    protected void displayDetailData(ArrayList<Object> rows) {
        // The list is cleared first, so the rows replace what is there. Each entry must be a
        // DetailModel_SaleBill; the cast fails on any other type.
        billDetailList.clear();
        for (int i = 0; i < rows.size(); i++) {// 读取单级单据明细表
            DetailModel_SaleBill model = (DetailModel_SaleBill) rows.get(i);
            // The model returned by addCalcDetailModel is the one kept, because it is the
            // normalised object with its display name and price set.
            model = (DetailModel_SaleBill) addCalcDetailModel(model, true);// 添加计算字段
            billDetailList.add(model);
        }

        refreshSumValue();// 重新刷新汇总值
    }

    @Override
    protected void refreshSumValue() {
        // Adds setNextEnabled after the parent's total refresh, so every refresh also updates the
        // Next button.
        super.refreshSumValue();
        setNextEnabled();
    }

    @Override
    protected void setNextEnabled() {
        // Next needs at least one row plus a non-null, non-empty warehouse id and customer id. For
        // example, two rows with a warehouse but no customer keep it disabled.
        btnNext.setEnabled(billDetailList.size() > 0 && !StringUtils.isNullOrEmpty(ndxModel_SaleBill.ktypeid)
                && !StringUtils.isNullOrEmpty(ndxModel_SaleBill.ctypeid));
    }

    @Override
    protected void onCtypeResult(BaseBCInfoModel bcInfoModel) {
        // The parent's handling runs first. Then the customer id and name are stored, the debt
        // total is refreshed, and the scanner gets the new customer id.
        super.onCtypeResult(bcInfoModel);

        ndxModel_SaleBill.ctypeid = bcInfoModel.getTypeid();// 记录客户编号
        ndxModel_SaleBill.cfullname = bcInfoModel.getFullname();// 记录客户名称
        getBCtypeInfo(this.ndxModel_SaleBill.ctypeid, BillParent.ClientType.CTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));
            }
        });
        textView_firstType.setText(ndxModel_SaleBill.getCfullname());
        // 蓝牙扫描部分
        mBluetoothScannerModel.setTypeid(bcInfoModel.getTypeid());
        setNextEnabled();
    }

    @Override
    protected void onKtypeResult(BaseInfoModel baseInfoModel) {
        // Stores the chosen warehouse and passes its id to the Bluetooth scanner model, so later
        // scans use this warehouse.
        ndxModel_SaleBill.ktypeid = baseInfoModel.getTypeid();// 记录仓库编号
        ndxModel_SaleBill.kfullname = baseInfoModel.getFullname();// 记录仓库名称
        textView_KType.setText(ndxModel_SaleBill.getKfullname());
        // 蓝牙扫描部分
        mBluetoothScannerModel.setKtypeid(baseInfoModel.getTypeid());
        setNextEnabled();
    }

    @Override
    protected void onTCLongClick(View v) {
        // 长按文本框 - 清除客户和仓库信息
        if (v.getId() == ll_KType.getId() || v.getId() == textView_KType.getId() || v.getId() == img_ktype.getId()) {
            // The confirm dialog only appears when a warehouse id is already set; a long press on
            // an empty warehouse does nothing.
            if (!ndxModel_SaleBill.getKtypeid().equals(""))// 已经选择仓库
                showComfirm(textView_KType, deleteConfirmListener);
        } else if (v.getId() == llytCtypeWithArtotal.getId()
                || v.getId() == tvCfullname.getId() || v.getId() == ivCfullname.getId()
                || v.getId() == ll_firstType.getId() || v.getId() == textView_firstType.getId() || v.getId() == img_firsttype.getId()) {
            // The same applies to the customer: the dialog appears only when a customer id is set.
            if (!ndxModel_SaleBill.getCtypeid().equals(""))// 已经选择客户
                showComfirm(textView_firstType, deleteConfirmListener);
        }
    }

    @Override
    protected boolean saveCheck() {
        // A read-only bill fails the check with no message. The other failures each show a toast,
        // checked in order: customer, warehouse, rows, zero rows, sign, size.
        if (this.ndxModel_SaleBill.isReadOnly)
            return false;

        if (this.ndxModel_SaleBill.getCtypeid().equals("")) {
            showToast("请录入客户");
            return false;
        }

        if (this.ndxModel_SaleBill.getKtypeid().equals("")) {
            showToast("请录入仓库");
            return false;
        }

        if (billDetailList.size() <= 0) {
            showToast("请选择商品");
            return false;
        }

        if (hasZeroQtyAndTotal()) {
            showToast("金额和数量不能同时为0");
            return false;
        }

        String totalSum = sTotalSum;
        // Negatives are caught from the text of the shown total label, not from sTotalSum. A
        // displayed "-12.00" is rejected here.
        if (label_BillTotal.getText().toString().contains("-")) {
            showToast("金额合计不能为负数");
            return false;
        }
        // The size limit is checked on sTotalSum. For example, 150000000 is above 100000000 and is
        // rejected; 99999999 passes.
        if (ComFunc.totalToZeroReturnDouble(totalSum) > 100000000 || ComFunc.totalToZeroReturnDouble(totalSum) < -100000000) {
            showToast("金额超过系统允许值");
            return false;
        }
        return true;
    }

    @Override
    protected Object addCalcDetailModel(Object detailModel, boolean calculatePrice) {
        // Any row object is converted into a DetailModel_SaleBill, gets its display name, and is
        // priced only when calculatePrice is true. Callers must use the returned model.
        DetailModel_SaleBill detailModel_SaleBill = ComFunc.modelA2B(detailModel, DetailModel_SaleBill.class);
        // 处理名称
        detailModel_SaleBill.setNamedisp(BillUtils.calcDisplayName(mContext, detailModel_SaleBill));
        // 金额/单价计算
        if (calculatePrice) {
            detailModel_SaleBill = (DetailModel_SaleBill) calculatePrice(detailModel_SaleBill);
        }
        return detailModel_SaleBill;
    }

    @Override
    protected boolean hasNegtiveQty() {
        // Always false, so this bill never reports negative quantities. This fits toBaseBillPtype,
        // which lets the picker accept negative quantities.
        return false;
    }


    protected boolean hasZeroQty() {

        // Returns true as soon as any row's quantity parses to 0.
        for (Object billDetail : billDetailList) {
            DetailModel_SaleBill billDetailTemp = (DetailModel_SaleBill) billDetail;
            double qty = ComFunc.StringToDouble(billDetailTemp.getQty());
            if (qty == 0) {
                return true;
            }
        }
        return false;
    }
    protected boolean hasZeroQtyAndTotal() {

        // Rejects a row only when both its quantity and tax_total are 0. A row with quantity 0 and
        // tax_total 12.5 passes.
        for (Object billDetail : billDetailList) {
            DetailModel_SaleBill billDetailTemp = (DetailModel_SaleBill) billDetail;
            double qty = ComFunc.StringToDouble(billDetailTemp.getQty());
            double tax_total = ComFunc.StringToDouble(billDetailTemp.getTax_total());
            if (qty == 0 && tax_total ==0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Intent doNextDifferent(Intent intent) {
        // The intent passed in is not used. A new intent to SaleBillTitle carries the header
        // model.
        Intent titleIntent = new Intent(mContext, SaleBillTitle.class);
        titleIntent.putExtra("billndxmodel", ndxModel_SaleBill);// 传递单据主表参数

        return titleIntent;
    }

    @Override
    protected void getSelfPageParams() {

        // The view-price and change-price permissions found here are later copied into the picker
        // config in toBaseBillPtype.
        viewPrice = RecheckMenuJur.getDetailJur("010303");// 是否可查看商品单价
        modifyPrice = RecheckMenuJur.getMoneyBillModifyJurTwo("salebill");//“销售单”是否可改单价

        // Missing extras become empty strings. After this runs, the equals calls on
        // externalvchtype in setDefaultData and isChooseBill have a non-null value to compare.
        ndxModel_SaleBill.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" : getIntent().getStringExtra("externalvchtype");
        ndxModel_SaleBill.externalvchcode = getIntent().getStringExtra("externalvchcode") != null ? getIntent().getStringExtra("externalvchcode") : "";
    }

    @Override
    protected boolean isChooseBill() {
        // A missing model or a missing external type counts as "not built from another bill".
        if (this.ndxModel_SaleBill == null||this.ndxModel_SaleBill.externalvchtype == null){
            return false;
        }

        // Only the two conversion types, from a sales order and from a sales return, count as a
        // chosen source bill.
        return this.ndxModel_SaleBill.externalvchtype.equals("saleordertosalebill")
                || this.ndxModel_SaleBill.externalvchtype.equals("salebacktosalebill");
    }

    @Override
    protected void toBarCodeScan() {
        super.toBarCodeScan();
        // The scanner gets the current warehouse id, the customer id and the bill's serial list.
        WlbScanActivity.startKCTypeScan(SaleBill.this, "salebill", true, ndxModel_SaleBill.getKtypeid(), ndxModel_SaleBill.getCtypeid(), billSNList);
    }

    @Override
    protected Intent toEditDetailItemDeffirent(Intent intent) {
        // The caller's intent is reused and pointed at SaleBillDetailEdit, with the header and the
        // two ids added to it.
        intent.setClass(mContext, SaleBillDetailEdit.class);
        intent.putExtra("billdetail_ndxmodel", ndxModel_SaleBill);
        intent.putExtra("billdetail_ctypeid", ndxModel_SaleBill.ctypeid);// 客户编号
        intent.putExtra("billdetail_ktypeid", ndxModel_SaleBill.ktypeid);// 仓库编号
        return intent;
    }

    @Override
    protected void toBaseBillPtype() {
        // The picker is scoped to the current customer and warehouse. It carries the price
        // permissions from getSelfPageParams and the "salebill" name.
        BaseListBillConfigModel baseListBillConfig = new BaseListBillConfigModel(ndxModel_SaleBill.ctypeid, ndxModel_SaleBill.ktypeid);
        baseListBillConfig.setInputNegativeQty(true);
        baseListBillConfig.setStorageunit("false");
        baseListBillConfig.hasPriceLimit = viewPrice;
        baseListBillConfig.hasModifyPriceLimit = modifyPrice;
        baseListBillConfig.billName = "salebill";
        BaseInfoCommon.baseBillPtype(SaleBill.this, baseListBillConfig);
    }

    @Override
    protected void toBillList() {
        Intent intent = new Intent(SaleBill.this, SaleBillListActivity.class);
        startActivity(intent);
    }

    @Override
    protected void displayNdxDataFromModel(Object ndx) {
        // Only the model reference is replaced here; the views are filled separately by
        // displayNdxDataByView.
        ndxModel_SaleBill = (NdxModel_SaleBill) ndx;
    }

    @Override
    protected void addBillDetailByBillPtype(Intent data) {
        // Each picked row is converted first. A row whose serial hasSameSN already finds is
        // dropped completely.
        ArrayList<DetailModel_SaleBill> tempBillDetailList = (ArrayList<DetailModel_SaleBill>) data.getSerializableExtra("resultlist");
        ArrayList<Object> tempList = new ArrayList<Object>();
        for (int i = 0; i < tempBillDetailList.size(); i++) {
            DetailModel_SaleBill temp = ComFunc.modelA2B(tempBillDetailList.get(i), DetailModel_SaleBill.class);

            // 判断串号是否已经存在单据串号列表中
            boolean has = hasSameSN(temp.getSn());
            if (!has) {
                // A new non-empty serial is copied into snrelationdlyorder and recorded in
                // billSNList, so later checks can see it.
                if (!StringUtils.isNullOrEmpty(temp.sn)) {// 记录单据的串号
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
        // The new rows are appended to the list. Totals are not refreshed in this method.
        billDetailList.addAll(tempList);
    }

    @Override
    protected void beforeSaveBill() {
        // Copies the running sums into the header just before saving. The two totals go through
        // ComFunc.TotalZeroToEmpty.
        ndxModel_SaleBill.billqty = sQtySum;
        ndxModel_SaleBill.billtotal = ComFunc.TotalZeroToEmpty(sTotalSum);
        ndxModel_SaleBill.billtaxtotal = ComFunc.TotalZeroToEmpty(sTaxTotalSum);
    }

    @Override
    protected void setSubmitBillType(String type) {
        // Stores the submit type that the caller passes in on the header model.
        ndxModel_SaleBill._type = type;
    }

    @Override
    protected void removeDetailFromChooseBill(boolean shouldRemove) {
        super.removeDetailFromChooseBill(shouldRemove);
        // When the rows taken from the source bill are removed, the summary is cleared too.
        if (shouldRemove){
            ndxModel_SaleBill.setSummary("");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the statistics page that onResume started, using the same page name.
        StatService.onPageEnd(this, "销售单SaleBillp");
    }
    public void showBackNotice() {
        // The continue button finishes the activity and throws away the bill; the cancel button
        // only closes the dialog.
        NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(
                this, "提示", "单据未提交，确定返回？",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        finish();
                    }
                }, new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        dialog.dismiss();
                    }
                });

        dialog.show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Asks for confirmation if any row, warehouse or customer has been entered;
                // otherwise the screen closes at once.
                if (billDetailList.size() > 0 ||!StringUtils.isNullOrEmpty(ndxModel_SaleBill.ktypeid)
                        || !StringUtils.isNullOrEmpty(ndxModel_SaleBill.ctypeid)) {
                    showBackNotice();
                } else {
                    finish();
                }

                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called, and every key returns false. Back gets the same
        // confirm-or-finish check as the home button, and the other keys are only logged.
        switch (keyCode){
            case KeyEvent.KEYCODE_MENU:
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU" );
                break;
            case KeyEvent.KEYCODE_BACK:
                Log.i("billBackTag", "KeyEvent.KEYCODE_BACK" );
                if (billDetailList.size() > 0 ||!StringUtils.isNullOrEmpty(ndxModel_SaleBill.ktypeid)
                        || !StringUtils.isNullOrEmpty(ndxModel_SaleBill.ctypeid)) {
                    showBackNotice();
                } else {
                    finish();
                }
                break;
            case KeyEvent.KEYCODE_HOME:
                Log.i("billBackTag", "KeyEvent.KEYCODE_HOME" );
                break;
            default:
                if (keyCode == KeyEvent.KEYCODE_APP_SWITCH) {
                    Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH" );
                }
                break;
        }
        return false;
    }


}
