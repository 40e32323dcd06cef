/*
 * Runs the sales-bill entry screen on top of BaseBill. The header gets a customer selector and a
 * warehouse selector, and the Bluetooth scanner model's customer and warehouse ids are kept in
 * step with them. Header defaults come from intent extras, the bill config and app settings.
 * Detail rows arrive through product selection, barcode scanning, a per-row edit screen, or combo
 * rows handed over through the static INTENT field, which onResume consumes. Before saving, the
 * running sums and selector values are copied into billNdxModel, and Next stays disabled until
 * there is a row and both selectors have a name.
 */
package com.nordenia.business.bills.billactivity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.billinterface.BaseBill;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBill;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;

/*
    新销售单
*/
public class SaleBillActivity extends BaseBill<NdxModel_SaleBill, DetailModel_SaleBill> {

    //客户
    private BaseInfoSelectorView ctypeView;
    //仓库
    private BaseInfoSelectorView ktypeView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, so the base class setup works against this
        // layout.
        setContentView(R.layout.activity_first_salebill_basebill);
        getActionBar().setTitle("销售单");
        super.onCreate(savedInstanceState);
        // The scanner model is tagged with "salebill" so scans made on this screen carry the bill
        // type.
        mBluetoothScannerModel.setBilltype(getBillType());
        //加入Activity管理器
        ActivityManager.getInstance().addActivity("SaleBill", this);

    }

    /**
     * A static hand-off slot: another screen sets it and onResume reads it. Being static, it is
     * shared by every instance and outlives this activity.
     */
    public static Intent INTENT;

    @Override
    protected void onResume() {
        super.onResume();
        if (INTENT != null) {
            if (INTENT.getExtras().containsKey("operation")) {
                String opr = INTENT.getStringExtra("operation");
                if (opr != null) {
                    if (opr.equals("selectcombo")) {
                        // Only the "selectcombo" operation is handled. Each row goes through
                        // addCalcDetailModel(obj, true) before being appended, and the sums are
                        // recalculated once after the loop.
                        ArrayList<DetailModel_SaleBill> tempBillDetailList = (ArrayList<DetailModel_SaleBill>) INTENT.getSerializableExtra("billrows");
                        for (DetailModel_SaleBill obj : tempBillDetailList) {
                            billDetailList.add(addCalcDetailModel(obj, true));
                        }
                        refreshSumValue();
                    }
                }
                // Cleared once an "operation" key has been seen, so those rows are added a single
                // time and not again on the next resume.
                INTENT = null;
            }
        }

        // The page name must match the one passed to onPageEnd in onPause so the stats service
        // pairs start and end.
        StatService.onPageStart(this, "销售单SaleBillActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "销售单SaleBillActivityp");
    }

    @Override
    protected void initParams() {
        // The sale-bill header model is created before super.initParams() runs.
        billNdxModel = new NdxModel_SaleBill();
        super.initParams();
        // 外部单据
        billNdxModel.externalvchtype = getIntent().getStringExtra("externalvchtype") == null ? "" :
                getIntent().getStringExtra("externalvchtype");
        // Missing extras become "" rather than null, so the equals checks on externalvchtype in
        // setDefaultData do not receive null.
        billNdxModel.externalvchcode = getIntent().getStringExtra("externalvchcode") == null ? "" : getIntent().getStringExtra("externalvchcode");
    }

    @Override
    protected boolean isChooseBill() {
        //由销售订单或销售退货单生成时使用选单模式
        boolean isChooseBillType = false;
        // Choose-bill mode is on only for the two order/return conversion types. A null model or
        // null type gives false.
        if (billNdxModel != null && billNdxModel.externalvchtype != null) {
            if ((billNdxModel.externalvchtype.equals("saleordertosalebill")
                    || billNdxModel.externalvchtype.equals("salebacktosalebill"))) {
                isChooseBillType = true;
            } else {
                isChooseBillType = false;
            }
        } else {
            isChooseBillType = false;
        }

        return isChooseBillType;
    }

    @Override
    public void addNdxView(ViewGroup layout) {
        ctypeView = ViewCommon.addCTypeSelect(this, "客户", true);
        ctypeView.setIsShowStatus(true);
        ctypeView.setOnSelectClickListener(onSelectClickListener);
        ktypeView = ViewCommon.addKTypeSelect(this, "仓库", true);
        ktypeView.setOnSelectClickListener(onSelectClickListener);

        layout.addView(ctypeView);
        layout.addView(ktypeView);
    }

    /**
     * Both selectors share this listener. After a selection or a long click on either one, both
     * current ids are pushed to the scanner model. The plain click does nothing.
     */
    RootSelectorView.OnSelectClickListener onSelectClickListener = new RootSelectorView.OnSelectClickListener<BaseInfoModel>() {
        @Override
        public void onSelectClick(View v) {

        }

        @Override
        public void onAfterSelectClick(View v, String name, String value, BaseInfoModel selectData) {
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        }

        @Override
        public void onAfterLongClick(View v) {
            mBluetoothScannerModel.setTypeid(ctypeView.getValue());
            mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
        }
    };

    @Override
    public String getBillType() {
        return "salebill";
    }

    @Override
    protected String getInitBillMethod() {
        return "initsalebill";
    }

    @Override
    protected String getSubmitBillMethod() {
        return "";
    }

    @Override
    protected void beforeSaveBill() {
        // The totals come from the running sums sQtySum, sTotalSum and sTaxTotalSum. The ids and
        // names are read from the selectors at save time.
        billNdxModel.billqty = sQtySum;
        billNdxModel.billtotal = ComFunc.TotalZeroToEmpty(sTotalSum);
        billNdxModel.billtaxtotal = ComFunc.TotalZeroToEmpty(sTaxTotalSum);
        billNdxModel.ctypeid = ctypeView.getValue();
        billNdxModel.cfullname = ctypeView.getName();
        billNdxModel.ktypeid = ktypeView.getValue();
        billNdxModel.kfullname = ktypeView.getName();
    }

    @Override
    public void setNextEnable() {
        // Emptiness is judged by the displayed name, not the id. For example, one row plus a
        // customer name but an empty warehouse name leaves Next disabled.
        btnNext.setEnabled((billDetailList.size() > 0 && !ctypeView.getName().equals("") && !ktypeView.getName().equals("")));
    }

    @Override
    public void displayNdxDataByView(NdxModel_SaleBill ndxModel) {
        ctypeView.setName(ndxModel.cfullname);
        ctypeView.setValue(ndxModel.ctypeid);

        ktypeView.setName(ndxModel.kfullname);
        ktypeView.setValue(ndxModel.ktypeid);

        // 合计
        label_BillQty.setText(ndxModel.getBillqty());
        label_BillTotal.setText(ndxModel.getBilltotal());

        // When an existing bill that came from an external document is being edited, the customer
        // can no longer be changed.
        if (!StringUtils.isNullOrEmpty(ndxModel.getExternalvchtype()) && ndxModel.operation.equals("edit"))
            ctypeView.setEnabled(false);

        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());
    }

    @Override
    public void setDefaultData() {

        // For these four visit or shop types, the customer comes from the launching intent and its
        // selector is locked. For every other type, the customer comes from the bill config
        // defaults.
        if (billNdxModel.externalvchtype.equals("visitselling")
                || billNdxModel.externalvchtype.equals("shopsale")
                || billNdxModel.externalvchtype.equals("visitplan")
                || billNdxModel.externalvchtype.equals("tempvisit")) {
            billNdxModel.cfullname = getIntent().getStringExtra("cfullname");
            billNdxModel.ctypeid = getIntent().getStringExtra("ctypeid");

            ctypeView.setName(billNdxModel.cfullname);
            ctypeView.setValue(billNdxModel.ctypeid);
            ctypeView.setEnabled(false);
        } else {
            billNdxModel.cfullname = billConfigModel.cfullname;
            billNdxModel.ctypeid = billConfigModel.ctypeid;
        }

        // The selector is filled again here so that both branches end with the view showing the
        // model values.
        ctypeView.setName(billNdxModel.cfullname);
        ctypeView.setValue(billNdxModel.ctypeid);

        // The warehouse default is the config's outgoing warehouse.
        billNdxModel.ktypeid = billConfigModel.outktypeid;
        billNdxModel.kfullname = billConfigModel.outkfullname;

        ktypeView.setName(billNdxModel.kfullname);
        ktypeView.setValue(billNdxModel.ktypeid);

        // 业务员
        billNdxModel.efullname = AppSetting.getAppSetting().getDefaultAgent();
        billNdxModel.etypeid = AppSetting.getAppSetting().getDefaultAgentId();

        // 部门
        billNdxModel.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        billNdxModel.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();

        // The scanner ids are synced after the defaults are set, in the same way as after user
        // selection.
        mBluetoothScannerModel.setTypeid(ctypeView.getValue());
        mBluetoothScannerModel.setKtypeid(ktypeView.getValue());

    }

    @Override
    protected void removeDetailFromChooseBill(boolean isBuildNewBillNdx) {
        super.removeDetailFromChooseBill(isBuildNewBillNdx);

        // The summary is reset only when a new header is built; otherwise it is kept.
        if (isBuildNewBillNdx)
            billNdxModel.setSummary("");
    }

    @Override
    public boolean checkValidity() {
        // 金额合计不能为负
        if (label_BillTotal.getText().toString().contains("-")) {
            showToast("金额合计不能为负数");
            return false;
        }

        // Two checks are made. The first looks for a "-" in the displayed total text. The second
        // limits the numeric sum to ±1e8; for example, "123456789" parses to about 1.23e8 and is
        // rejected.
        String totalSum = sTotalSum;

        //检查总金额是否在允许范围内
        if (ComFunc.totalToZeroReturnDouble(totalSum) > 1e8 || ComFunc.totalToZeroReturnDouble(totalSum) < -1e8) {
            showToast("金额超过系统允许值");
            return false;
        }

        return true;
    }

    @Override
    protected void toSelectPtype() {
        // The product picker is scoped to the current customer and warehouse. It allows negative
        // quantities, and the view-price and modify-price permissions are passed through.
        // Storageunit is set as the string "false".
        BaseListBillConfigModel baseListBillConfigModel = new BaseListBillConfigModel(ctypeView.getValue(), ktypeView.getValue());
        baseListBillConfigModel.setInputNegativeQty(true);
        baseListBillConfigModel.setStorageunit("false");
        baseListBillConfigModel.hasPriceLimit = viewPrice;
        baseListBillConfigModel.hasModifyPriceLimit = modifyPrice;
        baseListBillConfigModel.billName = getBillType();
        BaseInfoCommon.baseBillPtype(this, baseListBillConfigModel);
    }

    @Override
    protected void toScanBarcode() {
        // The warehouse id is passed before the customer id here, the reverse of the order used in
        // toSelectPtype. The current serial-number list is passed along.
        WlbScanActivity.startKCTypeScan(this, getBillType(), true, ktypeView.getValue(), ctypeView.getValue(), billSNList);
    }


    /**
     * 商品明细编辑
     */
    @Override
    protected void toEditDetailItem(int itemIndex) {
        // The row travels together with its index, the header ids, the config, the serial numbers
        // and the price permissions. The edit result returns through onActivityResult with
        // ConstResult.TO_EDIT_DETAIL.
        Intent intent = new Intent();
        intent.setClass(mContext, SaleBillDetailEdit.class);
        intent.putExtra("billdetail_ctypeid", ctypeView.getValue());
        intent.putExtra("billdetail_ktypeid", ktypeView.getValue());
        intent.putExtra("billdetail_position", itemIndex);
        //明细录入项
        intent.putExtra("billdetail_rowdata", billDetailList.get(itemIndex));
        //回传单据配置
        intent.putExtra("billdetail_billConfig", billConfigModel);
        intent.putExtra("billdetail_snlist", billSNList);
        intent.putExtra("billDetail_viewprice", viewPrice);
        intent.putExtra("billDetail_modifyprice", modifyPrice);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    @Override
    public void toNext() {
        // The next step opens the title page for this bill type through the base class's
        // toBillTitle.
        toBillTitle(SaleBillTitleActivity.class);
    }
}
