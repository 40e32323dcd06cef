/*
 * Shows one purchase order read-only. onCreate sets the web method name, the price permission and
 * the "buyorderbill" voucher type before the parent starts, and afterHttpData then receives the
 * reply. It parses the header, detail rows, serial numbers and attachments into inherited fields;
 * no settlement array is read for an order. getShowModel builds the display model from these,
 * OnItemClick opens one row in PurchaseOrderBillDetailEdit, gotoBillDetail hands the data to
 * BillFactory's order editor, and print sends the header to toPrint. Every override after
 * afterHttpData depends on that parse having completed.
 */
package com.nordenia.business.bills.billview.billviewbuy;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billactivity.buy.PurchaseOrderBillDetailEdit;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseOrderBill;
import com.nordenia.wlbbusinesscommon.billview.BillViewParentActivity_2;
import com.nordenia.wlbbusinesscommon.billview.BillViewPtypeInfoShowModel;
import com.nordenia.wlbbusinesscommon.billview.BillViewShowModel;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:采购订单详情
 */
public class BillViewBuyOrderActivity extends BillViewParentActivity_2<NdxModel_PurchaseOrderBill> {
    /**
     * Typed order header, also stored in the inherited billNdxModel, so both refer to one object.
     * It is null until afterHttpData succeeds.
     */
    private NdxModel_PurchaseOrderBill purchaseOrderBillNdxModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so these values already exist while the parent's onCreate
        // runs.
        webMethod = "viewbuyorderbill";
        hasPriceLimit = RecheckMenuJur.getMoneyBillModifyJur("buyorderbill");
        setVchtype("buyorderbill");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterHttpData(JSONObject object) {
        try {
            // Parses the "billtitle" string with Gson; if the key is missing, JSONException skips
            // every later step.
            purchaseOrderBillNdxModel = ComFunc.parseJsonWithGson(object.getString("billtitle"), NdxModel_PurchaseOrderBill.class);
            titleName = purchaseOrderBillNdxModel.title;
            // Falls back to the purchase order title resource when the reply gives a null or empty
            // title.
            if (titleName == null || titleName.equals("")) {
                titleName = getString(R.string.title_purchaseorder);
            }
            setTitle(titleName);
            // Replaces the parsed vchcode with the activity's value, so print and edit refer to
            // the order this screen was opened with.
            purchaseOrderBillNdxModel.vchcode = vchcode;
            billDetails = ComFunc.parseJsonArrayWithGson( object.getJSONArray("billdetail"), DetailModel_PurchaseOrderBill.class);
            billsSns = ComFunc.parseJsonArrayWithGson( object.getJSONArray("billsn"), BillSNModel.class);
            billsAnnex = ComFunc.parseJsonArrayWithGson( object.getJSONArray("annex"), BillAnnexModel.class);
            // Called after the three arrays this view reads; billsSettle is not assigned for
            // orders, which is why getShowModel and gotoBillDetail leave settlement out.
            initDetailSn();
            // Assigned last, so a failed parse leaves the previous header, or null on first load,
            // for getShowModel.
            billNdxModel = purchaseOrderBillNdxModel;
            setCanmodify("buyorderbill");
        } catch (JSONException e) {
            // The exception is only printed; fields assigned before it keep their new values.
            e.printStackTrace();
        }
    }

    @Override
    protected void print() {
        toPrint("buyorderbill", purchaseOrderBillNdxModel);
    }

    @Override
    protected void OnItemClick(int position) {
        // After the parent handler runs, the shared config is set for an order row: negative
        // quantities are refused, serial number input is hidden, batch number input stays visible,
        // and hasModifyPriceLimit is forced to false.
        super.OnItemClick(position);
        baseListBillConfig.setBctypeId(purchaseOrderBillNdxModel.btypeid);
        baseListBillConfig.setKtypeId(purchaseOrderBillNdxModel.getKtypeid());
        baseListBillConfig.setInputNegativeQty(false);
        baseListBillConfig.setStorageunit("true");
        baseListBillConfig.setShowKtype(true);
        baseListBillConfig.hideBlockNo = false;
        baseListBillConfig.hideSN = true;
        baseListBillConfig.kfullname = purchaseOrderBillNdxModel.getKfullname();
        baseListBillConfig.hasPriceLimit = hasPriceLimit;
        baseListBillConfig.hasModifyPriceLimit = false;
        baseListBillConfig.billName = "buyorderbill";
        // The cast holds because "billdetail" was parsed into DetailModel_PurchaseOrderBill.
        toBillDetailItem(PurchaseOrderBillDetailEdit.class, (DetailModel_PurchaseOrderBill) billDetails.get(position));
    }

    @Override
    protected void gotoBillDetail() {
        // This editor call takes no settlement list, matching afterHttpData, which never parses
        // one for orders.
        BillFactory.PurchaseOrderBillEdit(this, purchaseOrderBillNdxModel, billDetails, billsSns, billsAnnex,titleName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label matches the one in onPause, so the page start and end events pair up.
        StatService.onPageStart(BillViewBuyOrderActivity.this, "BillViewBuyOrderActivityp 调阅采购订单界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(BillViewBuyOrderActivity.this, "BillViewBuyOrderActivityp 调阅采购订单界面");
    }

    @Override
    protected BillViewShowModel getShowModel(int position) {
        // One row per detail line, numbered from 1, e.g. two details give billnum 1 and 2; each
        // row is tagged "buyorderbill".
        ArrayList<BillViewPtypeInfoShowModel> ptypes = new ArrayList<>();
        for (int j = 0; j < billDetails.size(); j++) {
            DetailModel_PurchaseOrderBill p = (DetailModel_PurchaseOrderBill) billDetails.get(j);
            ptypes.add(new BillViewPtypeInfoShowModel()
                    .setBillnum(j + 1)
                    .setFullname(p.getFullname())
                    .set_type(p.get_type())
                    .setUsercode(p.getUsercode())
                    .setBarcode(p.getBarcode())
                    .setProdate(p.getProdate())
                    .setStandard(p.getStandard())
                    .setQty(p.getQty())
                    .setTax_total(p.getTax_total())
                    .setTaxprice(p.getTaxprice())
                    .setBlockno(p.getBlockno())
                    .setUnitname(p.getUnitname())
                    .setBilltype("buyorderbill")
                    .setGift(p.getGift()));
        }
        // Unlike the purchase and return views, this adds the arrival date and sets neither the
        // settlement total nor settlement accounts, since an order carries no settlement data
        // here.
        return new BillViewShowModel()
                .setBillnumber(billNdxModel.getBillnumber())
                .setArrivedate(billNdxModel.getArrivedate())
                .setBilldate(billNdxModel.getBilldate())
                .setBfullname(billNdxModel.getBfullname())
                .setDebettotal(billNdxModel.getDebttotal())
                .setKfullname(billNdxModel.getKfullname())
                .setBillqty(billNdxModel.getBillqty())
                .setBilltotal(billNdxModel.getBilltotal())
                .set_type(billNdxModel.get_type())
                .setEfullname(billNdxModel.getEfullname())
                .setDfullname(billNdxModel.getDfullname())
                .setSummary(billNdxModel.getSummary())
                .setUserdefinedname01(billNdxModel.getUserdefinedname01())
                .setUserdefinedname02(billNdxModel.getUserdefinedname02())
                .setUserdefinedname03(billNdxModel.getUserdefinedname03())
                .setUserdefinedname04(billNdxModel.getUserdefinedname04())
                .setUserdefinedname05(billNdxModel.getUserdefinedname05())
                .setUserdefined01(billNdxModel.getUserdefined01())
                .setUserdefined02(billNdxModel.getUserdefined02())
                .setUserdefined03(billNdxModel.getUserdefined03())
                .setUserdefined04(billNdxModel.getUserdefined04())
                .setUserdefined05(billNdxModel.getUserdefined05())
                .setPtypes(ptypes)
                .setAttachmentlist(billsAnnex)
                .setBilltype("buyorderbill");
    }
}
