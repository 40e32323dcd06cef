/*
 * Shows one saved purchase requisition bill loaded from the server, and lets the user print it,
 * edit the whole bill or edit a single detail line. onCreate sets the request settings before the
 * parent activity starts. afterHttpData parses the response into a header model and into the
 * detail, serial-number and attachment lists held by the parent. getShowModel, OnItemClick, print
 * and gotoBillDetail all read that parsed state, so they rely on afterHttpData having filled it.
 */
package com.nordenia.business.bills.billview.billviewbuy;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billactivity.buy.AskPurchaseBillDetailEdit;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AskPurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AskPurchaseBill;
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

/**
 * 调阅采购申请单
 *
 */
public class BillViewBuyRequisitionActivity extends BillViewParentActivity_2<NdxModel_AskPurchaseBill> {


    /**
     * Typed header set in afterHttpData; billNdxModel is pointed at the same object, so print and
     * gotoBillDetail see the same data that getShowModel shows.
     */
    private NdxModel_AskPurchaseBill askPurchaseBillNdxModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These values are assigned before super.onCreate, so they are already in place while the
        // parent's onCreate runs; hasPriceLimit is read once here and later passed to the line
        // editor.
        webMethod = "viewbuyrequisitionbill";
        hasPriceLimit = RecheckMenuJur.getMoneyBillModifyJur("buyrequisitionbill");
        setTitle(getString(R.string.title_waskpurchase));
        setVchtype("buyrequisitionbill");

        super.onCreate(savedInstanceState);


    }


    @Override
    protected void afterHttpData(JSONObject obj) {

        try {
            // The header arrives as a JSON string under billtitle and is parsed with Gson; the
            // activity's vchcode is then copied onto it, so the model handed to printing and
            // editing carries the bill code.
            String ndx_s = obj.getString("billtitle");
            askPurchaseBillNdxModel = ComFunc.parseJsonWithGson(ndx_s, NdxModel_AskPurchaseBill.class);
            askPurchaseBillNdxModel.vchcode = vchcode;
            // If a key is missing, getJSONArray throws: lists assigned earlier keep their new
            // values, while billNdxModel and the modify permission stay unchanged and the
            // exception is only printed.
            billDetails = ComFunc.parseJsonArrayWithGson(obj.getJSONArray("billdetail"), DetailModel_AskPurchaseBill.class);
            billsSns = ComFunc.parseJsonArrayWithGson(obj.getJSONArray("billsn"), BillSNModel.class);
            billsAnnex = ComFunc.parseJsonArrayWithGson(obj.getJSONArray("annex"), BillAnnexModel.class);
            // billNdxModel is set only after all three lists parsed; getShowModel reads the header
            // through it.
            billNdxModel = askPurchaseBillNdxModel;
            setCanmodify("buyrequisitionbill");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void print() {
        toPrint("buyrequisitionbill", askPurchaseBillNdxModel);
    }

    @Override
    protected void OnItemClick(int position) {
        super.OnItemClick(position);
        // These settings are written after super.OnItemClick, so they win over anything the parent
        // left in the shared config. Block number and serial fields are hidden, and the price
        // limit found in onCreate is passed along.
        baseListBillConfig.setInputNegativeQty(false);
        baseListBillConfig.setStorageunit("true");
        baseListBillConfig.setShowKtype(false);
        baseListBillConfig.hideBlockNo = true;
        baseListBillConfig.hideSN = true;
        baseListBillConfig.hasPriceLimit = hasPriceLimit;
        baseListBillConfig.billName = "buyrequisitionbill";
        // The cast holds because afterHttpData filled billDetails with
        // DetailModel_AskPurchaseBill; position must be a valid index into that list.
        toBillDetailItem(AskPurchaseBillDetailEdit.class, (DetailModel_AskPurchaseBill) billDetails.get(position));
    }

    @Override
    protected void gotoBillDetail() {
        BillFactory.AskPurchaseBillEdit(BillViewBuyRequisitionActivity.this, askPurchaseBillNdxModel, billDetails, billsSns, billsAnnex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label must match the one in onPause so the statistics library can pair page start
        // and end.
        StatService.onPageStart(this, "BillViewBuyRequisitionActivityp 调阅请购单界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BillViewBuyRequisitionActivityp 调阅请购单界面");

    }

    @Override
    protected BillViewShowModel getShowModel(int detailposition) {
        // One row per detail, in list order and numbered from one, so the third detail shows as 3.
        List<BillViewPtypeInfoShowModel> ptypeList = new ArrayList<>();
        for (int i = 0; i < billDetails.size(); i++) {
            DetailModel_AskPurchaseBill model_ca = (DetailModel_AskPurchaseBill) billDetails.get(i);
            // Each line's total is shown as the tax total and its price as the tax price.
            ptypeList.add(new BillViewPtypeInfoShowModel()
                    .setBillnum(i + 1)
                    .setFullname(model_ca.getFullname())
                    .set_type(model_ca.get_type())
                    .setUsercode(model_ca.getUsercode())
                    .setBarcode(model_ca.getBarcode())
                    .setProdate(model_ca.getProdate())
                    .setStandard(model_ca.getStandard())
                    .setQty(model_ca.getQty())

                    .setTax_total(model_ca.getTotal())
                    .setTaxprice(model_ca.getPrice())
                    .setBlockno(model_ca.getBlockno())
                    .setUnitname(model_ca.getUnitname())

                    .setBilltype("buyrequisitionbill")
                    .setGift(model_ca.getGift()));
        }
        // Header fields come from billNdxModel, and the requester field is labelled 请购人; the rows
        // above and the attachments are attached.
        return new BillViewShowModel()
                .setBillnumber(billNdxModel.getBillnumber())
                .setBilldate(billNdxModel.getBilldate())
                .setReqefullname(billNdxModel.getReqefullname())        //申请人
                .setDebettotal(billNdxModel.getDebttotal())
                .setKfullname(billNdxModel.getKfullname())
                .setBillqty(billNdxModel.getBillqty())
                .setBilltotal(billNdxModel.getBilltotal())
                .setReqefullnamelabel("请购人")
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
                .setPtypes(ptypeList)
                .setAttachmentlist(billsAnnex)
                .setBilltype("buyrequisitionbill")
                .setReqdfullname(billNdxModel.getReqdfullname());

    }
}
