/*
 * Shows one purchase bill read-only. onCreate sets the web method name, the price permission and
 * the voucher type before the parent activity starts, and the parent later hands the server reply
 * to afterHttpData. That method parses the header, detail rows, serial numbers, attachments and
 * settlement accounts into shared fields, which the other overrides reuse. getShowModel flattens
 * them into one display model, OnItemClick opens a single row in PurchaseBillDetailEdit,
 * gotoBillDetail passes everything to BillFactory's purchase editor, and print sends the header to
 * toPrint. OnItemClick and print both dereference the typed header, so they rely on afterHttpData
 * having succeeded first.
 */
package com.nordenia.business.bills.billview.billviewbuy;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billactivity.buy.PurchaseBillDetailEdit;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBill;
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
 * 采购单详情
 */
public class BillViewBuyActivity extends BillViewParentActivity_2<NdxModel_PurchaseBill> {
    /**
     * Typed header of the loaded bill. afterHttpData also stores this same object in the inherited
     * billNdxModel, so this field adds typed access such as the public btypeid. It stays null
     * until a reply has been parsed without error.
     */
    private NdxModel_PurchaseBill purchaseBillNdxModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These three assignments come before super.onCreate, so the web method name,
        // hasPriceLimit and the voucher type are already set while the parent's onCreate runs;
        // "buybill" is the type key reused by every method below.
        webMethod = "viewbuybill";
        hasPriceLimit = RecheckMenuJur.getMoneyBillModifyJur("buybill");
        setVchtype("buybill");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterHttpData(JSONObject object) {
        try {
            // The header arrives as a JSON string under "billtitle" and is parsed with Gson; a
            // missing key throws JSONException and every step below is skipped.
            purchaseBillNdxModel = ComFunc.parseJsonWithGson(object.getString("billtitle"), NdxModel_PurchaseBill.class);
            titleName = purchaseBillNdxModel.title;
            // A null or empty title from the reply falls back to the purchase title resource, e.g.
            // "" becomes getString(R.string.title_purchase).
            if (titleName == null || titleName.equals("")) {
                titleName = getString(R.string.title_purchase);
            }
            setTitle(titleName);
            // Overwrites the parsed vchcode with the activity's own value, so print and the editor
            // carry the code this screen was opened with.
            purchaseBillNdxModel.vchcode = vchcode;
            billDetails = ComFunc.parseJsonArrayWithGson( object.getJSONArray("billdetail"), DetailModel_PurchaseBill.class);
            billsSns = ComFunc.parseJsonArrayWithGson( object.getJSONArray("billsn"), BillSNModel.class);
            billsAnnex = ComFunc.parseJsonArrayWithGson( object.getJSONArray("annex"), BillAnnexModel.class);
            billsSettle = ComFunc.parseJsonArrayWithGson( object.getJSONArray("billsettle"), BaseAtypeInfo.class);
            // Called only after all four arrays parse; if any getJSONArray throws, this call is
            // skipped, the lists parsed before the failure stay replaced and the later ones keep
            // their previous values.
            initDetailSn();
            // billNdxModel is set last, so a failed parse leaves the inherited header that
            // getShowModel reads at its previous value, null on the first load.
            billNdxModel = purchaseBillNdxModel;
            setCanmodify("buybill");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void print() {
        // Prints under the "buybill" type using the typed header, which must already be loaded.
        toPrint("buybill", purchaseBillNdxModel);
    }

    @Override
    protected void OnItemClick(int position) {
        // The parent's handler runs first, then the shared baseListBillConfig is filled from the
        // header: negative quantities are allowed, and both batch number and serial number inputs
        // are shown for purchase rows.
        super.OnItemClick(position);
        baseListBillConfig.setBctypeId(purchaseBillNdxModel.btypeid);
        baseListBillConfig.setKtypeId(purchaseBillNdxModel.getKtypeid());
        baseListBillConfig.setInputNegativeQty(true);
        baseListBillConfig.setStorageunit("true");
        baseListBillConfig.setShowKtype(true);
        baseListBillConfig.hideBlockNo = false;
        baseListBillConfig.hideSN = false;
        baseListBillConfig.kfullname = purchaseBillNdxModel.getKfullname();
        baseListBillConfig.hasPriceLimit = hasPriceLimit;
        baseListBillConfig.billName = "buybill";
        // The cast holds because afterHttpData parsed "billdetail" into DetailModel_PurchaseBill.
        toBillDetailItem(PurchaseBillDetailEdit.class, (DetailModel_PurchaseBill) billDetails.get(position));
    }

    @Override
    protected void gotoBillDetail() {
        // Passes the header, the settlement, detail, serial and attachment lists and the resolved
        // title, so the editor starts from the same data this view shows.
        BillFactory.PurchaseBillEdit(this, purchaseBillNdxModel, billsSettle, billDetails, billsSns, billsAnnex,titleName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label given here is identical to the one in onPause, so onPageStart and onPageEnd
        // pair up as one page visit in the statistics.
        StatService.onPageStart(BillViewBuyActivity.this, "BillViewBuyActivityp 调阅采购单界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(BillViewBuyActivity.this, "BillViewBuyActivityp 调阅采购单界面");
    }

    @Override
    protected BillViewShowModel getShowModel(int position) {
        // One display row per detail line, numbered from 1: three details give billnum 1, 2 and 3.
        // Each row is tagged "buybill".
        ArrayList<BillViewPtypeInfoShowModel> ptypes = new ArrayList<>();
        for (int j = 0; j < billDetails.size(); j++) {
            DetailModel_PurchaseBill p = (DetailModel_PurchaseBill) billDetails.get(j);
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
                    .setBilltype("buybill")
                    .setGift(p.getGift()));
        }
        // Header values come from billNdxModel, the same object as purchaseBillNdxModel;
        // settlement accounts and attachments are passed as the parsed lists, and the settlement
        // total is labelled "本次付款" for this bill type.
        return new BillViewShowModel()
                .setBillnumber(billNdxModel.getBillnumber())
                .setBilldate(billNdxModel.getBilldate())
                .setBfullname(billNdxModel.getBfullname())
                .setDebettotal(billNdxModel.getDebttotal())
                .setKfullname(billNdxModel.getKfullname())
                .setBillqty(billNdxModel.getBillqty())
                .setBilltotal(billNdxModel.getBilltotal())
                .setSettletotal(billNdxModel.getSettletotal())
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
                .setAtypes(billsSettle)
                .setAttachmentlist(billsAnnex)
                .setBilltype("buybill")
                .setSettletotallabel("本次付款");
    }
}
