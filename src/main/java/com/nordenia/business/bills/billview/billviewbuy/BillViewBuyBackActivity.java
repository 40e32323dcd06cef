/*
 * Shows one purchase return bill read-only. onCreate fixes the web method name, the price
 * permission and the "buybackbill" voucher type before the parent starts, and the parent's loading
 * path later calls afterHttpData with the reply. That method parses the header, detail rows,
 * serial numbers, attachments and settlement accounts into inherited fields. getShowModel turns
 * these into a display model, OnItemClick opens one row in PurchaseBackBillDetailEdit,
 * gotoBillDetail hands all of it to BillFactory's return editor, and print sends the header to
 * toPrint. Every override after afterHttpData assumes that parse has completed.
 */
package com.nordenia.business.bills.billview.billviewbuy;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billactivity.buy.PurchaseBackBillDetailEdit;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBackBill;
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
 * Description: 采购退货详情相关界面
 */
public class BillViewBuyBackActivity extends BillViewParentActivity_2<NdxModel_PurchaseBackBill> {
    /**
     * Typed header of the loaded return bill, also assigned to the inherited billNdxModel so both
     * names refer to one object. It is null until afterHttpData finishes.
     */
    private NdxModel_PurchaseBackBill purchaseBackNdxModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so these values are already in place while the parent's
        // onCreate runs.
        webMethod = "viewbuybackbill";
        hasPriceLimit = RecheckMenuJur.getMoneyBillModifyJur("buybackbill");
        setVchtype("buybackbill");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterHttpData(JSONObject object) {
        try {
            // Parses the "billtitle" string with Gson; a missing key throws JSONException and
            // nothing below runs.
            purchaseBackNdxModel = ComFunc.parseJsonWithGson(object.getString("billtitle"), NdxModel_PurchaseBackBill.class);
            titleName = purchaseBackNdxModel.title;
            // Null or empty titles fall back to the purchase return string resource, so an empty
            // title from the reply still gives a non-empty screen title.
            if (titleName == null || titleName.equals("")) {
                titleName = getString(R.string.title_purchaseback);
            }
            setTitle(titleName);
            // Replaces the parsed vchcode with the activity's value, keeping print and edit tied
            // to the bill this screen was opened for.
            purchaseBackNdxModel.vchcode = vchcode;
            billDetails = ComFunc.parseJsonArrayWithGson( object.getJSONArray("billdetail"), DetailModel_PurchaseBackBill.class);
            billsSns = ComFunc.parseJsonArrayWithGson( object.getJSONArray("billsn"), BillSNModel.class);
            billsAnnex = ComFunc.parseJsonArrayWithGson( object.getJSONArray("annex"), BillAnnexModel.class);
            billsSettle = ComFunc.parseJsonArrayWithGson( object.getJSONArray("billsettle"), BaseAtypeInfo.class);
            // Runs only once all four arrays are parsed; a JSONException from any of them skips
            // this call, and the lists assigned before that point keep their new values.
            initDetailSn();
            // Assigned last, so after a failed parse getShowModel still sees the earlier header,
            // or null on first load.
            billNdxModel = purchaseBackNdxModel;
            setCanmodify("buybackbill");
        } catch (JSONException e) {
            // The error is only printed and the activity stays open with partially replaced
            // fields.
            e.printStackTrace();
        }
    }

    @Override
    protected void OnItemClick(int position) {
        // The parent handler runs first, then the shared baseListBillConfig is set for a return
        // row: negative quantities are allowed, and batch number and serial number inputs are
        // shown.
        super.OnItemClick(position);
        // Unlike the purchase view, this reads the partner id through getBtypeid.
        baseListBillConfig.setBctypeId(purchaseBackNdxModel.getBtypeid());
        baseListBillConfig.setKtypeId(purchaseBackNdxModel.getKtypeid());
        baseListBillConfig.setInputNegativeQty(true);
        baseListBillConfig.setStorageunit("true");
        baseListBillConfig.setShowKtype(true);
        baseListBillConfig.hideBlockNo = false;
        baseListBillConfig.hideSN = false;
        // billNdxModel and purchaseBackNdxModel are the same object once loaded, so this warehouse
        // name matches the header.
        baseListBillConfig.kfullname = billNdxModel.getKfullname();
        baseListBillConfig.hasPriceLimit = hasPriceLimit;
        baseListBillConfig.billName = "buybackbill";
        // The cast is valid because "billdetail" was parsed into DetailModel_PurchaseBackBill.
        toBillDetailItem(PurchaseBackBillDetailEdit.class, (DetailModel_PurchaseBackBill) billDetails.get(position));
    }

    @Override
    protected void print() {
        // Prints under "buybackbill" with the typed header, which must already be parsed.
        toPrint("buybackbill", purchaseBackNdxModel);
    }

    @Override
    protected void gotoBillDetail() {
        // Hands the header, the settlement, detail, serial and attachment lists and the resolved
        // title to the return bill editor.
        BillFactory.PurchaseBackBillEdit(this, purchaseBackNdxModel, billsSettle, billDetails, billsSns, billsAnnex,titleName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same label is passed to onPageEnd in onPause, so the two calls are counted as one
        // visit to this page.
        StatService.onPageStart(BillViewBuyBackActivity.this, "BillViewBuyBackActivityp 调阅采购退货单界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(BillViewBuyBackActivity.this, "BillViewBuyBackActivityp 调阅采购退货单界面");
    }

    @Override
    protected BillViewShowModel getShowModel(int position) {
        // Builds one display row per detail line with billnum counting from 1, e.g. the fifth
        // detail gets 5; every row is tagged "buybackbill".
        ArrayList<BillViewPtypeInfoShowModel> ptypes = new ArrayList<>();
        for (int j = 0; j < billDetails.size(); j++) {
            DetailModel_PurchaseBackBill p = (DetailModel_PurchaseBackBill) billDetails.get(j);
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
                    .setBilltype("buybackbill")
                    .setGift(p.getGift()));
        }
        // Reads the header through billNdxModel and attaches the parsed settlement and attachment
        // lists; the settlement total is labelled "本次收款" here, where the purchase view uses
        // "本次付款".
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
                .setBilltype("buybackbill")
                .setSettletotallabel("本次收款");
    }
}
