/*
 * Shows a read-only view of an "other out-stock" bill. Its flow matches the in-stock view:
 * onCreate sets the web method, permission, title and voucher type before the parent starts, and
 * afterHttpData fills the header, details, serials and annexes. The print, line-edit,
 * whole-bill-edit and display-model methods all read that parsed state. For line edits it differs
 * from the in-stock view in the storage-unit flag and in the price label and price-modify setting.
 */
package com.nordenia.business.bills.billview.billviewstock;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.billsnew.billdetail_300.stock.OtherOutStockBillDetailEditfromv300;
import com.nordenia.wlbbusinesscommon.AppSetting;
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
 * 其它出库单调阅
 */
@SuppressWarnings("ALL")
public class BillViewOtherOutStockActivity extends BillViewParentActivity_2<NdxModel_OtherOutInStockBill> {
    /**
     * 其它出库头对象
     */
    private NdxModel_OtherOutInStockBill outInStockBillNdxModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the parent sees the web method, permission flag and voucher
        // type as soon as its onCreate runs.
        super.webMethod = "viewoutstorageotherbill";
        // The money-modify permission for "outstorageotherbill" is copied into the line-edit
        // config on each item click.
        hasPriceLimit = RecheckMenuJur.getMoneyBillModifyJur("outstorageotherbill");
        setTitle(getString(R.string.title_other_out_stock));
        setVchtype("outstorageotherbill");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterHttpData(JSONObject result) {
        try {
            // The reply keys "billtitle" (a string) and "billdetail", "billsn" and "annex"
            // (arrays) are all required. A JSONException is only printed, so a missing later key
            // leaves earlier fields updated and skips initDetailSn and setCanmodify.
            outInStockBillNdxModel = ComFunc.parseJsonWithGson(result.getString("billtitle"), NdxModel_OtherOutInStockBill.class);
            // Copies the activity's vchcode onto the header, so print and the editor receive it
            // with the rest of the header.
            outInStockBillNdxModel.vchcode = vchcode;
            billNdxModel = outInStockBillNdxModel;
            billDetails = ComFunc.parseJsonArrayWithGson(result.getJSONArray("billdetail"), DetailModel_OtherOutInStockBill.class);
            billsSns = ComFunc.parseJsonArrayWithGson(result.getJSONArray("billsn"), BillSNModel.class);
            billsAnnex = ComFunc.parseJsonArrayWithGson(result.getJSONArray("annex"), BillAnnexModel.class);
            // Comes after billDetails and billsSns are both assigned, since it follows them.
            initDetailSn();
            setCanmodify("outstorageotherbill");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void print() {
        toPrint("outstorageotherbill", outInStockBillNdxModel);
    }

    @Override
    protected void OnItemClick(int position) {
        // The parent's handler runs first, then the shared config is filled. Warehouse and bctype
        // come from the header, negative quantities are allowed, and the storage-unit flag is
        // "false", unlike the in-stock view. The warehouse, batch and serial fields stay visible,
        // and the bill type is 3.
        super.OnItemClick(position);
        baseListBillConfig.setBctypeId(outInStockBillNdxModel.getBctypeid());
        baseListBillConfig.setKtypeId(outInStockBillNdxModel.getKtypeid());
        baseListBillConfig.setInputNegativeQty(true);
        baseListBillConfig.setStorageunit("false");
        baseListBillConfig.setShowKtype(true);
        baseListBillConfig.hideBlockNo = false;
        baseListBillConfig.hideSN = false;
        baseListBillConfig.kfullname = outInStockBillNdxModel.getKfullname();
        baseListBillConfig.hasPriceLimit = hasPriceLimit;
        baseListBillConfig.setBillType(3);
        // The price label depends on the "specifycost" app setting. When it is true the label is
        // "成本", otherwise it is "单价".
        String priceLable = AppSetting.getAppSetting().getBool("specifycost") ? "成本" : "单价";
        baseListBillConfig.priceLable = priceLable;
        // Price-modify permission is switched off in the line editor, while hasPriceLimit is still
        // passed on as set above.
        baseListBillConfig.hasModifyPriceLimit = false;
        baseListBillConfig.billName = "outstorageotherbill";
        // The clicked line is cast to DetailModel_OtherOutInStockBill, so position must be a valid
        // index into billDetails.
        toBillDetailItem(OtherOutStockBillDetailEditfromv300.class, (DetailModel_OtherOutInStockBill) billDetails.get(position));
    }

    @Override
    protected void gotoBillDetail() {
        // Hands the header, details, serials and annexes together to BillFactory's out-stock
        // editor.
        BillFactory.OtherOutStockBillEdit(this, outInStockBillNdxModel, billDetails, billsSns, billsAnnex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause uses the same label, which keeps the StatService start and end calls paired.
        StatService.onPageStart(this, "BillViewOtherOutStockActivityp 其他出库单调阅");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BillViewOtherOutStockActivityp 其他出库单调阅");
    }

    @Override
    protected BillViewShowModel getShowModel(int vchcode) {
        // Lines are numbered from 1, with total mapped to tax_total and price to taxprice. No
        // details give an empty list.
        ArrayList<BillViewPtypeInfoShowModel> ptypes = new ArrayList<>();
        for (int i = 0; i < billDetails.size(); i++) {
            DetailModel_OtherOutInStockBill detailModel = (DetailModel_OtherOutInStockBill) billDetails.get(i);
            ptypes.add(new BillViewPtypeInfoShowModel().setBillnum(i + 1).setFullname(detailModel.getFullname()).set_type(detailModel.get_type())
                    .setUsercode(detailModel.getUsercode()).setBarcode(detailModel.getBarcode()).setProdate(detailModel.getProdate())
                    .setStandard(detailModel.getStandard()).setQty(detailModel.getQty()).setTax_total(detailModel.getTotal())
                    .setTaxprice(detailModel.getPrice()).setBlockno(detailModel.getBlockno()).setUnitname(detailModel.getUnitname())
                    .setBilltype("outstorageotherbill").setGift(detailModel.getGift()));
        }
        // Header fields are read through billNdxModel, the same object as outInStockBillNdxModel.
        // The "other type" row is labelled "出库类型", and the attachments come from billsAnnex.
        return new BillViewShowModel().setBillnumber(billNdxModel.getBillnumber())
                .setBilldate(billNdxModel.getBilldate()).setDebettotal(billNdxModel.getDebttotal())
                .setKfullname(billNdxModel.getKfullname()).setBillqty(billNdxModel.getBillqty())
                .setBilltotal(billNdxModel.getBilltotal()).set_type(billNdxModel.get_type())
                .setEfullname(billNdxModel.getEfullname()).setDfullname(billNdxModel.getDfullname())
                .setSummary(billNdxModel.getSummary()).setUserdefinedname01(billNdxModel.getUserdefinedname01())
                .setUserdefinedname02(billNdxModel.getUserdefinedname02()).setUserdefinedname03(billNdxModel.getUserdefinedname03())
                .setUserdefinedname04(billNdxModel.getUserdefinedname04()).setUserdefinedname05(billNdxModel.getUserdefinedname05())
                .setUserdefined01(billNdxModel.getUserdefined01()).setUserdefined02(billNdxModel.getUserdefined02())
                .setUserdefined03(billNdxModel.getUserdefined03()).setUserdefined04(billNdxModel.getUserdefined04())
                .setUserdefined05(billNdxModel.getUserdefined05()).setPtypes(ptypes)
                .setAttachmentlist(billsAnnex).setOfullname(billNdxModel.getOfullname()).setOfullnamelabel("出库类型")
                .setBilltype("outstorageotherbill");
    }
}
