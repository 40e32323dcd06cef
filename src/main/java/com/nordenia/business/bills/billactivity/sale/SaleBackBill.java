/*
 * Screen for entering a sale-back bill. It keeps a header model (ndxModel_SaleBackBill) holding
 * the client id (ctypeid) and warehouse id (ktypeid), and a billDetailList of rows that are each
 * converted and repriced through addCalcDetailModel. The parent class drives the flow through the
 * overridden hooks, from defaults and display through validation and save to the next step. Picker
 * results arrive in onCtypeResult and onKtypeResult, which update the model, the labels and
 * mBluetoothScannerModel and then re-evaluate the next button. Leaving by back or home asks for
 * confirmation once any row, client or warehouse is present.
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
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBackBill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.view.dialog.NormalDialog;

import java.util.ArrayList;

public class SaleBackBill extends SaleParent {

    /**
     * Read and cleared in onResume. Because it is static, one value is shared by every instance
     * and stays until a resume consumes it.
     */
    public static Intent INTENT = null;
    /**
     * Passed to showComfirm by onTCLongClick with either textView_KType or textView_firstType.
     * onDelete matches the view id against the warehouse group or the client group, clears that
     * part of the header, and then re-checks the next button because a required field is now
     * empty.
     */
    private BillParent.OnNdxDeleteConfirmListener ndxDeleteConfirmListener = new BillParent.OnNdxDeleteConfirmListener() {

        @Override
        public void onDelete(TextView v) {
            // The passed view is blanked before the id check, so it is cleared even if neither
            // group matches.
            v.setText("");
            if (v.getId() == ll_KType.getId() || v.getId() == textView_KType.getId() || v.getId() == img_ktype.getId()) {
                ndxModel_SaleBackBill.ktypeid = "";
                ndxModel_SaleBackBill.kfullname = "";
                textView_KType.setText("");
                setNextEnabled();
            } else if (v.getId() == llytCtypeWithArtotal.getId() || v.getId() == tvCfullname.getId() || v.getId() == ivCfullname.getId() ||
                       v.getId() == ll_firstType.getId() || v.getId() == textView_firstType.getId() || v.getId() == img_firsttype.getId()) {
                // Clearing the client also clears both client labels and hides llyttotal, the row
                // filled through setCtypeTotal.
                ndxModel_SaleBackBill.ctypeid = "";
                ndxModel_SaleBackBill.cfullname = "";
                textView_firstType.setText("");
                tvCfullname.setText("");
                llyttotal.setVisibility(View.GONE);
                setNextEnabled();
            }
        }
    };

    /**
     * The layout and title are set before super.onCreate, so they are already in place while the
     * parent sets up. The scanner model is tagged with bill type "salebackbill", and the activity
     * is registered under the key "SaleBackBill".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_first_salebackbill);
        getActionBar().setTitle("销售退货单");
        super.onCreate(savedInstanceState);
        mBluetoothScannerModel.setBilltype("salebackbill");
        ActivityManager.getInstance().addActivity("SaleBackBill", this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //查看组合商品列表，处理数据
        if (null != INTENT && INTENT.getExtras().containsKey("operation")) {
            String opr = INTENT.getStringExtra("operation");
            if (null != opr && opr.equals("selectcombo")) {
                ArrayList<Object> tempBillDetailList = (ArrayList)INTENT.getSerializableExtra("billrows");
                for (Object obj : tempBillDetailList) {
                    billDetailList.add(addCalcDetailModel(obj, true));
                }
                refreshSumValue();
            }
            INTENT = null;
        }
        // The page name must match the one in onPause so the start and end statistics pair up.
        StatService.onPageStart(this, "销售退货单SaleBackBillp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "销售退货单SaleBackBillp");
    }

    @Override
    protected String getServerLimitMethod() {
        return "initsalebackbill";
    }

    @Override
    protected void getSelfPageParams() {
        viewPrice = RecheckMenuJur.getDetailJur("010603");
        modifyPrice = RecheckMenuJur.getMoneyBillModifyJurTwo("salebackbill");
        ndxModel_SaleBackBill.externalvchtype =
                (getIntent().getStringExtra("externalvchtype") == null) ? "" : getIntent().getStringExtra("externalvchtype");
        ndxModel_SaleBackBill.externalvchcode =
                (getIntent().getStringExtra("externalvchcode") == null) ? "" : getIntent().getStringExtra("externalvchcode");
    }

    @Override
    protected boolean isChooseBill() {
        if (ndxModel_SaleBackBill != null &&ndxModel_SaleBackBill.externalvchtype != null) {
            return (ndxModel_SaleBackBill.externalvchtype.equals("saleordertosalebill") ||
                    ndxModel_SaleBackBill.externalvchtype.equals("salebacktosalebill"));
        }
        return false;
    }

    @Override
    protected void setDefaultData() {
        if (ndxModel_SaleBackBill.externalvchtype.equals("visitselling") ||
                ndxModel_SaleBackBill.externalvchtype.equals("shopsale") ||
                ndxModel_SaleBackBill.externalvchtype.equals("visitplan") ||
                ndxModel_SaleBackBill.externalvchtype.equals("tempvisit")) {
            ndxModel_SaleBackBill.cfullname = getIntent().getStringExtra("cfullname");
            ndxModel_SaleBackBill.ctypeid = getIntent().getStringExtra("ctypeid");
            tvCfullname.setText(ndxModel_SaleBackBill.cfullname);
            llytCtypeWithArtotal.setEnabled(false);
            tvCfullname.setEnabled(false);
            ivCfullname.setEnabled(false);
        } else {
            ndxModel_SaleBackBill.cfullname = billConfigModel.cfullname;
            ndxModel_SaleBackBill.ctypeid = billConfigModel.ctypeid;
            tvCfullname.setText(billConfigModel.cfullname);
        }
        ndxModel_SaleBackBill.ktypeid = billConfigModel.outktypeid;
        ndxModel_SaleBackBill.kfullname = billConfigModel.outkfullname;
        textView_KType.setText(billConfigModel.outkfullname);
        getBCtypeInfo(ndxModel_SaleBackBill.ctypeid, BillParent.ClientType.CTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));
            }
        });
        ndxModel_SaleBackBill.efullname = AppSetting.getAppSetting().getDefaultAgent();
        ndxModel_SaleBackBill.etypeid = AppSetting.getAppSetting().getDefaultAgentId();
        ndxModel_SaleBackBill.dfullname = AppSetting.getAppSetting().getDefaultDepart();
        ndxModel_SaleBackBill.dtypeid = AppSetting.getAppSetting().getDefaultDepartId();
        mBluetoothScannerModel.setTypeid(ndxModel_SaleBackBill.getCtypeid());
        super.setDefaultData();
    }

    @Override
    protected NdxModel_Bill getNdxModelBill() {
        return ndxModel_SaleBackBill;
    }

    @Override
    protected void displayNdxDataByView() {
        textView_firstType.setText(ndxModel_SaleBackBill.getCfullname());
        tvCfullname.setText(ndxModel_SaleBackBill.getCfullname());
        getBCtypeInfo(ndxModel_SaleBackBill.ctypeid, BillParent.ClientType.CTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));
            }
        });
        textView_KType.setText(ndxModel_SaleBackBill.getKfullname());
        label_BillQty.setText(ndxModel_SaleBackBill.getBillqty());
        label_BillTotal.setText(ndxModel_SaleBackBill.getBilltotal());
        if (!StringUtils.isNullOrEmpty(ndxModel_SaleBackBill.getExternalvchtype()) &&
                billNdxModel.operation.equals("edit")) {
            llytCtypeWithArtotal.setEnabled(false);
            tvCfullname.setEnabled(false);
            ivCfullname.setEnabled(false);
        }
        mBluetoothScannerModel.setTypeid(ndxModel_SaleBackBill.getCtypeid());
        mBluetoothScannerModel.setKtypeid(ndxModel_SaleBackBill.getKtypeid());
    }

    protected DetailModel_Bill getDetailModel_Bill() {
        return detailModel_SaleBackBill;
    }

    @Override
    protected void displayDetailData(ArrayList<Object> rows) {
        billDetailList.clear();
        for (int i = 0; i < rows.size(); i++) {
            DetailModel_SaleBackBill model = (DetailModel_SaleBackBill)rows.get(i);
            model = (DetailModel_SaleBackBill)addCalcDetailModel(model, true);
            billDetailList.add(model);
        }
        refreshSumValue();
    }

    @Override
    protected void refreshSumValue() {
        super.refreshSumValue();

        setNextEnabled();
    }

    @Override
    protected void setNextEnabled() {
        btnNext.setEnabled((billDetailList.size() > 0 && !StringUtils.isNullOrEmpty(ndxModel_SaleBackBill.ktypeid)
                && !StringUtils.isNullOrEmpty(ndxModel_SaleBackBill.ctypeid)));
    }

    @Override
    protected void onCtypeResult(BaseBCInfoModel bcInfoModel) {
        super.onCtypeResult(bcInfoModel);
        ndxModel_SaleBackBill.ctypeid = bcInfoModel.getTypeid();
        ndxModel_SaleBackBill.cfullname = bcInfoModel.getFullname();
        getBCtypeInfo(ndxModel_SaleBackBill.ctypeid, BillParent.ClientType.CTYPE, new OnGetBCTypeDefaultInfoListener() {
            @Override
            public void defaultInfo(BCTypeDefaultInfo info) {
                setCtypeTotal(ComFunc.StringToDouble(info.getDebttotal()));
            }
        });
        textView_firstType.setText(ndxModel_SaleBackBill.getCfullname());
        mBluetoothScannerModel.setTypeid(bcInfoModel.getTypeid());
        setNextEnabled();
    }

    @Override
    protected void onKtypeResult(BaseInfoModel baseInfoModel) {
        ndxModel_SaleBackBill.ktypeid = baseInfoModel.getTypeid();
        ndxModel_SaleBackBill.kfullname = baseInfoModel.getFullname();
        textView_KType.setText(ndxModel_SaleBackBill.getKfullname());
        mBluetoothScannerModel.setKtypeid(baseInfoModel.getTypeid());
        setNextEnabled();
    }


    @Override
    protected void onTCLongClick(View v) {
        if (v.getId() == ll_KType.getId() || v.getId() == textView_KType.getId() || v.getId() == img_ktype.getId()) {
            if (!ndxModel_SaleBackBill.getKtypeid().equals("")) {
                showComfirm(textView_KType, ndxDeleteConfirmListener);
            }
        }else {
            if (v.getId() == llytCtypeWithArtotal.getId() || v.getId() == tvCfullname.getId() || v.getId() == ivCfullname.getId() ||
                    v.getId() == ll_firstType.getId() || v.getId() == textView_firstType.getId() || v.getId() == img_firsttype.getId()) {
                if (!ndxModel_SaleBackBill.getCtypeid().equals("")) {
                    showComfirm(textView_firstType, ndxDeleteConfirmListener);
                }
            }
        }
    }

    @Override
    protected boolean saveCheck() {
        if (ndxModel_SaleBackBill.isReadOnly) {
            return false;
        }
        if (ndxModel_SaleBackBill.getCtypeid().equals("")) {
            showToast("请录入客户");
            return false;
        }
        if (ndxModel_SaleBackBill.getKtypeid().equals("")) {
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
        if (label_BillTotal.getText().toString().contains("-")) {
            showToast("金额合计不能为负数");
            return false;
        }
        String totalSum = sTotalSum;
        if (!(ComFunc.totalToZeroReturnDouble(totalSum) > 1E08) && !(ComFunc.totalToZeroReturnDouble(totalSum) < -1E08)) {
            return true;
        } else {
            showToast("金额超过系统允许值");
            return false;
        }
    }

    @Override
    protected Object addCalcDetailModel(Object detailModel, boolean calculatePrice) {
        DetailModel_SaleBackBill detailModelTemp = ComFunc.modelA2B(detailModel,
                DetailModel_SaleBackBill.class);
        detailModelTemp.setNamedisp(BillUtils.calcDisplayName(mContext, detailModelTemp));
        if (calculatePrice) {
            detailModelTemp = (DetailModel_SaleBackBill)calculatePrice(detailModelTemp);
        }
        return detailModelTemp;
    }

    /**
     * True as soon as any row's quantity parses to 0.
     */
    protected boolean hasZeroQty() {
        DetailModel_SaleBackBill billDetailTemp;
        for (Object billDetail:billDetailList) {
            billDetailTemp = (DetailModel_SaleBackBill)billDetail;
            if (0 == ComFunc.StringToDouble(billDetailTemp.getQty())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean hasNegtiveQty() {
        return false;
    }

    /**
     * A row fails only when quantity and tax total are both zero. Quantity 0 with tax total 5
     * passes, while 0 and 0 returns true.
     */
    protected boolean hasZeroQtyAndTotal() {
        DetailModel_SaleBackBill billDetailTemp;
        for (Object billDetail:billDetailList) {
            billDetailTemp = (DetailModel_SaleBackBill)billDetail;
            double qty = ComFunc.StringToDouble(billDetailTemp.getQty());
            double tax_total = ComFunc.StringToDouble(billDetailTemp.getTax_total());
            if (0 == qty && 0 == tax_total) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Intent doNextDifferent(Intent intent) {

        intent= new Intent(mContext, SaleBackBillTitle.class);
        intent.putExtra("billndxmodel", ndxModel_SaleBackBill);
        return intent;
    }

    @Override
    protected void toBarCodeScan() {
        super.toBarCodeScan();

        WlbScanActivity.startKCTypeScan(this, "salebackbill", true,
                ndxModel_SaleBackBill.getKtypeid(), ndxModel_SaleBackBill.getCtypeid(), billSNList);

    }

    @Override
    protected Intent toEditDetailItemDeffirent(Intent intent) {
        intent.setClass(mContext, SaleBackBillDetailEdit.class);
        intent.putExtra("billdetail_isreadonly", ndxModel_SaleBackBill.isReadOnly);
        intent.putExtra("billdetail_ctypeid", ndxModel_SaleBackBill.ctypeid);
        intent.putExtra("billdetail_ktypeid", ndxModel_SaleBackBill.ktypeid);

        return intent;
    }

    @Override
    protected void toBaseBillPtype() {
        BaseListBillConfigModel config =
                new BaseListBillConfigModel(ndxModel_SaleBackBill.ctypeid, ndxModel_SaleBackBill.ktypeid);
        config.setStorageunit("false");
        config.hasPriceLimit = viewPrice;
        config.hasModifyPriceLimit = modifyPrice;
        config.billName = "salebackbill";
        BaseInfoCommon.baseBillPtype(this, config);
    }

    @Override
    protected void toBillList() {

        Intent intent = new Intent(this, SaleBackBillListActivity.class);
        startActivity(intent);
    }

    @Override
    protected void addBillDetailByBillPtype(Intent data) {
        ArrayList<DetailModel_SaleBackBill> tempBillDetailList =
                (ArrayList<DetailModel_SaleBackBill>)data.getSerializableExtra("resultlist");

        ArrayList<Object> tempList = new ArrayList<>();
        for (int i = 0; i < tempBillDetailList.size(); i++) {
            DetailModel_SaleBackBill temp = ComFunc.modelA2B(tempBillDetailList.get(i),
                    DetailModel_SaleBackBill.class);
            if (!hasSameSN(temp.getSn())) {
                tempList.add(addCalcDetailModel(temp, true));
                if (!StringUtils.isNullOrEmpty(temp.sn)) {
                    temp.snrelationdlyorder = temp.sn;
                    BillSNModel snm = new BillSNModel();
                    snm.sn = temp.getSn();
                    snm.comment = temp.getSncomment();
                    snm.externalvchcode = temp.getExternalvchcode();
                    snm.snrelationdlyorder = temp.getSnrelationdlyorder();
                    billSNList.add(snm);
                }
            }
        }
        billDetailList.addAll(tempList);

    }

    @Override
    protected void displayNdxDataFromModel(Object ndx) {

        ndxModel_SaleBackBill = (NdxModel_SaleBackBill)ndx;
    }

    @Override
    protected void beforeSaveBill() {
        ndxModel_SaleBackBill.billqty = sQtySum;
        ndxModel_SaleBackBill.billtotal = ComFunc.TotalZeroToEmpty(sTotalSum);
        ndxModel_SaleBackBill.billtaxtotal = ComFunc.TotalZeroToEmpty(sTaxTotalSum);
    }

    @Override
    protected void setSubmitBillType(String type) {
        // The submit type is stored on the header in _type.
        ndxModel_SaleBackBill._type = type;
    }

    protected Intent showNumberEditDifferent(Intent intent) {
        // Tags the number editor with this bill type.
        intent.putExtra("billtype", "salebackbill");
        return intent;
    }

    @Override
    protected void removeDetailFromChooseBill(boolean shouldRemove) {
        super.removeDetailFromChooseBill(shouldRemove);
        if (shouldRemove) {
            ndxModel_SaleBackBill.setSummary("");
        }
    }

    /**
     * The first button callback finishes the activity. The second only dismisses the dialog and
     * keeps the bill open.
     */
    public void showBackNotice() {
        NormalDialog dialog = NormalDialog.initContinueAndCancelDialog(this, "提示", "单据未提交，确定返回？", new NormalDialog.DialogButtonOnClick() {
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
        if (item.getItemId() == android.R.id.home) {
            if (billDetailList.size() > 0 ||
                    !StringUtils.isNullOrEmpty(ndxModel_SaleBackBill.ktypeid) ||
                    !StringUtils.isNullOrEmpty(ndxModel_SaleBackBill.ctypeid)) {
                showBackNotice();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK :
                Log.i("billBackTag", "KeyEvent.KEYCODE_BACK");
                if (billDetailList.size() > 0 ||
                        !StringUtils.isNullOrEmpty(ndxModel_SaleBackBill.ktypeid) ||
                        !StringUtils.isNullOrEmpty(ndxModel_SaleBackBill.ctypeid)) {
                    showBackNotice();
                } else {
                    finish();
                }
                 break;
            case KeyEvent.KEYCODE_HOME :
                Log.i("billBackTag", "KeyEvent.KEYCODE_HOME");
                break;
            case KeyEvent.KEYCODE_APP_SWITCH :
                Log.i("billBackTag", "KeyEvent.KEYCODE_APP_SWITCH");
                break;
            case KeyEvent.KEYCODE_MENU :
                Log.i("billBackTag", "KeyEvent.KEYCODE_MENU");

        }
        return false;
    }
}
