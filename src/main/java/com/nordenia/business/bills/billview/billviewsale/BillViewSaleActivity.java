/*
 * Shows a saved sales bill fetched from the server and lets the user print it, edit one line, or
 * open the whole bill in the editor. onCreate sets the request name, the price-limit permission,
 * the title and the bill type before the parent's onCreate runs. afterHttpData then turns the
 * response into a header model plus detail, serial-number, attachment and settlement lists held in
 * inherited fields, and the other overrides read that state. print, OnItemClick and gotoBillDetail
 * dereference the private header field, so they expect afterHttpData to have parsed a response
 * first.
 */
package com.nordenia.business.bills.billview.billviewsale;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billactivity.sale.SaleBillDetailEdit;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBill;
import com.nordenia.wlbbusinesscommon.billview.BillViewParentActivity_2;
import com.nordenia.wlbbusinesscommon.billview.BillViewPtypeInfoShowModel;
import com.nordenia.wlbbusinesscommon.billview.BillViewShowModel;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillViewSaleActivity
        extends BillViewParentActivity_2<NdxModel_SaleBill> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All four settings come before super.onCreate, so the request method, permission flag,
        // title and bill type are already assigned when the parent's onCreate runs.
        webMethod = "viewsalebill";
        hasPriceLimit = RecheckMenuJur
                .getMoneyBillModifyJur("salebill");
        setTitle(getString(R.string.title_sale));
        setVchtype("salebill");
        super.onCreate(savedInstanceState);
    }

    /**
     * Typed header of the loaded bill. It stays null until afterHttpData parses "billtitle", and
     * the same object is also stored in the inherited billNdxModel.
     */
    private NdxModel_SaleBill saleBillNdxModel;

    @Override
    protected void afterHttpData(JSONObject jsonObject) {
        try {
            String ndx;
            // The header arrives as a JSON string under "billtitle" and is parsed with Gson rather
            // than read as a nested object. getString throws JSONException when the key is absent,
            // which skips every assignment below.
            ndx = jsonObject.getString("billtitle");
            saleBillNdxModel = ComFunc.parseJsonWithGson(ndx,
                    NdxModel_SaleBill.class);
            // vchcode comes from this activity, not from the response, so the parsed header
            // carries the identifier the bill was requested with.
            saleBillNdxModel.vchcode = vchcode;
            // Detail lines are parsed as DetailModel_SaleBill, which is the type the casts in
            // OnItemClick and getShowModel rely on.
            billDetails = ComFunc.parseJsonArrayWithGson
                    (jsonObject.getJSONArray("billdetail"),
                            DetailModel_SaleBill.class);
            billsSns = ComFunc.parseJsonArrayWithGson
                    (jsonObject.getJSONArray("billsn"), BillSNModel.class);
            billsAnnex = ComFunc.parseJsonArrayWithGson
                    (jsonObject.getJSONArray("annex"),
                            BillAnnexModel.class);
            billsSettle = ComFunc.parseJsonArrayWithGson
                    (jsonObject.getJSONArray("billsettle"),
                            BaseAtypeInfo.class);

            // Called only after the detail and serial-number lists have been replaced with this
            // response's data.
            initDetailSn();
            billNdxModel = saleBillNdxModel;
            setCanmodify("salebill");
        } catch (JSONException e) {
            // A missing key or malformed array stops parsing at that step. Fields assigned earlier
            // keep the new values, while later ones, including billNdxModel, keep whatever they
            // held before.
            e.printStackTrace();
        }
    }

    @Override
    protected void print() {
        toPrint("salebill", saleBillNdxModel);
    }

    @Override
    protected void OnItemClick(int arg2) {
        super.OnItemClick(arg2);
        // These assignments follow super.OnItemClick, so they override anything it put in the same
        // config fields, and all of them are in place before toBillDetailItem is called.
        baseListBillConfig.setBctypeId(saleBillNdxModel.getCtypeid());
        baseListBillConfig.setKtypeId(saleBillNdxModel.getKtypeid());
        // Sales lines allow negative quantities here, unlike the sales-order view, which passes
        // false.
        baseListBillConfig.setInputNegativeQty(true);
        baseListBillConfig.setStorageunit("false");
        baseListBillConfig.setShowKtype(true);
        baseListBillConfig.hideBlockNo=false;
        baseListBillConfig.hideSN=false;
        baseListBillConfig.kfullname=saleBillNdxModel.getKfullname();
        baseListBillConfig.hasPriceLimit=hasPriceLimit;
        baseListBillConfig.billName="salebill";
        // arg2 indexes billDetails directly, so it must be a valid position in that list.
        toBillDetailItem(SaleBillDetailEdit.class,
                (DetailModel_Sale) billDetails.get(arg2));
    }

    @Override
    protected void gotoBillDetail() {
        // Hands the header and all four parsed lists to the BillFactory entry point for editing a
        // sales bill.
        BillFactory.SaleBillEdit(this, saleBillNdxModel, billsSettle,
                billDetails, billsSns, billsAnnex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is passed to onPageStart and onPageEnd so the statistics service can
        // pair the two calls into one page visit.
        StatService.onPageStart(this, "BillViewSaleActivityp 调阅销售单界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BillViewSaleActivityp 调阅销售单界面");
    }

    @Override
    protected BillViewShowModel getShowModel(int netType) {
        List<BillViewPtypeInfoShowModel> ptypes = new ArrayList
                <BillViewPtypeInfoShowModel>();
        // Builds one display row per detail line. billnum is the 1-based position, so the line at
        // i = 2 is shown as number 3.
        for (int i = 0 ; i < billDetails.size() ; i++){
            DetailModel_SaleBill detailModel = (DetailModel_SaleBill)
                    billDetails.get(i);
            BillViewPtypeInfoShowModel ptype = new BillViewPtypeInfoShowModel();
            ptype.setBillnum(i + 1).setFullname(detailModel.getFullname())
                    .set_type(detailModel.get_type()).setUsercode(detailModel
                    .getUsercode()).setBarcode(detailModel.getBarcode())
                    .setProdate(detailModel.getProdate()).setStandard
                            (detailModel.getStandard()).setQty(detailModel
                    .getQty()).setTax_total(detailModel.getTax_total())
                    .setTaxprice(detailModel.getTaxprice()).setBlockno
                            (detailModel.getBlockno()).setUnitname(detailModel
                    .getUnitname()).setBilltype("salebill")
                    .setGift(detailModel.getGift());
            ptypes.add(ptype);
        }
        // Header fields are read from billNdxModel, which afterHttpData set to the same object as
        // saleBillNdxModel. The settlement accounts and attachments are passed through exactly as
        // parsed.
        return new BillViewShowModel().setBillnumber(billNdxModel
                .getBillnumber()).setBilldate(billNdxModel.getBilldate())
                .setCfullname(billNdxModel.getCfullname()).setDebettotal
                        (billNdxModel.getDebttotal()).setKfullname
                        (billNdxModel.getKfullname()).setBillqty(billNdxModel
                .getBillqty()).setBilltotal(billNdxModel.getBilltotal())
                .setWtypetotal(billNdxModel.getWtypetotal()).setRealtotal
                        (billNdxModel.getRealtotal()).setSettletotal
                        (billNdxModel.getSettletotal()).set_type(billNdxModel
                .get_type()).setEfullname(billNdxModel.getEfullname())
                .setDfullname(billNdxModel.getDfullname()).setSummary
                        (billNdxModel.getSummary()).setUserdefinedname01
                        (billNdxModel.getUserdefinedname01())
                .setUserdefinedname02(billNdxModel.getUserdefinedname02())
                .setUserdefinedname03(billNdxModel.getUserdefinedname03())
                .setUserdefinedname04(billNdxModel.getUserdefinedname04())
                .setUserdefinedname05(billNdxModel.getUserdefinedname05())
                .setUserdefined01(billNdxModel.getUserdefined01())
                .setUserdefined02(billNdxModel.getUserdefined02())
                .setUserdefined03(billNdxModel.getUserdefined03())
                .setUserdefined04(billNdxModel.getUserdefined04())
                .setUserdefined05(billNdxModel.getUserdefined05())
                .setPtypes(ptypes).setAtypes(billsSettle)
                .setAttachmentlist(billsAnnex).setBilltype("salebill");
    }
}
