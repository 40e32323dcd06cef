/*
 * Shows a read-only view of an "other in-stock" bill and leads from it to editing a single line or
 * the whole bill. onCreate sets the web method, price-limit flag, title and voucher type, then
 * hands over to the parent activity. afterHttpData fills the header, detail, serial-number and
 * annex lists from the server reply. print, OnItemClick, gotoBillDetail and getShowModel all read
 * that parsed state, so they rely on afterHttpData having completed first. getShowModel flattens
 * the header and each detail line into one BillViewShowModel for display.
 */
package com.nordenia.business.bills.billview.billviewstock;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.billsnew.billdetail_300.stock.OtherInStockBillDetailEditfromv300;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OtherOutInStockBill;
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
 * 其它入库单调阅
 */
@SuppressWarnings("ALL")
public class BillViewOtherInStockActivity extends BillViewParentActivity_2<NdxModel_OtherOutInStockBill> {

    /**
     * Typed handle on the parsed header; afterHttpData also stores the same object in the
     * inherited billNdxModel, so header getters give the same values through either field.
     */
    private NdxModel_OtherOutInStockBill outInStockBillNdxModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These four settings come before super.onCreate so they are already in place when the
        // parent's onCreate runs.
        super.webMethod = "viewinstorageotherbill";
        // The money-modify permission for "instorageotherbill" is read once here and later copied
        // into the line-edit config in OnItemClick.
        hasPriceLimit = RecheckMenuJur.getMoneyBillModifyJur("instorageotherbill");
        setTitle(getString(R.string.title_other_in_stock));
        setVchtype("instorageotherbill");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterHttpData(JSONObject result) {
        try {
            // The reply must hold "billtitle" as a JSON string and "billdetail", "billsn" and
            // "annex" as arrays. A missing key throws JSONException, which is only printed, so
            // fields assigned before the failing key keep their new values and the rest are left
            // as they were. For example, without "annex" the header, details and serials are set,
            // but billsAnnex is not, and initDetailSn and setCanmodify are skipped.
            outInStockBillNdxModel = ComFunc.parseJsonWithGson(result.getString("billtitle"), NdxModel_OtherOutInStockBill.class);
            // Stamps the activity's vchcode onto the parsed header, so the header later passed to
            // print and to the editor carries this voucher code.
            outInStockBillNdxModel.vchcode = vchcode;
            billNdxModel = outInStockBillNdxModel;
            billDetails = ComFunc.parseJsonArrayWithGson(result.getJSONArray("billdetail"), DetailModel_OtherOutInStockBill.class);
            billsSns = ComFunc.parseJsonArrayWithGson(result.getJSONArray("billsn"), BillSNModel.class);
            billsAnnex = ComFunc.parseJsonArrayWithGson(result.getJSONArray("annex"), BillAnnexModel.class);
            // Runs only after both billDetails and billsSns are assigned, because it follows those
            // two assignments.
            initDetailSn();
            setCanmodify("instorageotherbill");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void print() {
        // Prints with the typed header; before afterHttpData has succeeded this field is still
        // null.
        toPrint("instorageotherbill", outInStockBillNdxModel);
    }

    @Override
    protected void OnItemClick(int position) {
        // After the parent's handling, fills the shared baseListBillConfig for an in-stock line.
        // Warehouse and bctype come from the header, negative quantities are allowed, the
        // storage-unit flag is "true", the warehouse is shown, batch and serial fields stay
        // visible, and the bill type is 3. The clicked line is then cast to
        // DetailModel_OtherOutInStockBill and opened, so position must be a valid index into
        // billDetails.
        super.OnItemClick(position);
        baseListBillConfig.setBctypeId(outInStockBillNdxModel.getBctypeid());
        baseListBillConfig.setKtypeId(outInStockBillNdxModel.getKtypeid());
        baseListBillConfig.setInputNegativeQty(true);
        baseListBillConfig.setStorageunit("true");
        baseListBillConfig.setShowKtype(true);
        baseListBillConfig.hideBlockNo = false;
        baseListBillConfig.hideSN = false;
        baseListBillConfig.kfullname = outInStockBillNdxModel.getKfullname();
        baseListBillConfig.hasPriceLimit = hasPriceLimit;
        baseListBillConfig.setBillType(3);
        baseListBillConfig.billName = "instorageotherbill";
        toBillDetailItem(OtherInStockBillDetailEditfromv300.class, (DetailModel_OtherOutInStockBill) billDetails.get(position));
    }

    @Override
    protected void gotoBillDetail() {
        // Passes the header, details, serials and annexes together to BillFactory to open the
        // whole-bill editor.
        BillFactory.OtherInStockBillEdit(this, outInStockBillNdxModel, billDetails, billsSns, billsAnnex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause uses the same page label, which keeps StatService page start and end paired.
        StatService.onPageStart(this, "BillViewOtherInStockActivityp 调阅其他入库单");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BillViewOtherInStockActivityp 调阅其他入库单");
    }

    @Override
    protected BillViewShowModel getShowModel(int vchcode) {
        // Display line numbers are 1-based, so index 0 becomes billnum 1. Each line's total maps
        // to tax_total and its price to taxprice. An empty billDetails gives an empty ptypes list.
        ArrayList<BillViewPtypeInfoShowModel> ptypes = new ArrayList<>();
        for (int i = 0; i < billDetails.size(); i++) {
            DetailModel_OtherOutInStockBill detailModel = (DetailModel_OtherOutInStockBill) billDetails.get(i);
            ptypes.add(new BillViewPtypeInfoShowModel().setBillnum(i + 1).setFullname(detailModel.getFullname()).set_type(detailModel.get_type())
                    .setUsercode(detailModel.getUsercode()).setBarcode(detailModel.getBarcode()).setProdate(detailModel.getProdate())
                    .setStandard(detailModel.getStandard()).setQty(detailModel.getQty()).setTax_total(detailModel.getTotal())
                    .setTaxprice(detailModel.getPrice()).setBlockno(detailModel.getBlockno()).setUnitname(detailModel.getUnitname())
                    .setBilltype("instorageotherbill").setGift(detailModel.getGift()));
        }
        // Header values are read through billNdxModel, which holds the same object as
        // outInStockBillNdxModel. The "other type" row is labelled "入库类型", and the attachments
        // come from billsAnnex.
        return new BillViewShowModel().setBillnumber(billNdxModel.getBillnumber()).setBilldate(billNdxModel.getBilldate())
                .setDebettotal(billNdxModel.getDebttotal()).setKfullname(billNdxModel.getKfullname()).setBillqty(billNdxModel.getBillqty())
                .setBilltotal(billNdxModel.getBilltotal()).set_type(billNdxModel.get_type()).setEfullname(billNdxModel.getEfullname())
                .setDfullname(billNdxModel.getDfullname()).setSummary(billNdxModel.getSummary()).setUserdefinedname01(billNdxModel.getUserdefinedname01())
                .setUserdefinedname02(billNdxModel.getUserdefinedname02()).setUserdefinedname03(billNdxModel.getUserdefinedname03()).setUserdefinedname04(billNdxModel.getUserdefinedname04())
                .setUserdefinedname05(billNdxModel.getUserdefinedname05()).setUserdefined01(billNdxModel.getUserdefined01()).setUserdefined02(billNdxModel.getUserdefined02())
                .setUserdefined03(billNdxModel.getUserdefined03()).setUserdefined04(billNdxModel.getUserdefined04())
                .setUserdefined05(billNdxModel.getUserdefined05()).setPtypes(ptypes)
                .setAttachmentlist(billsAnnex).setOfullname(billNdxModel.getOfullname()).setOfullnamelabel("入库类型")
                .setBilltype("instorageotherbill");
    }
}
