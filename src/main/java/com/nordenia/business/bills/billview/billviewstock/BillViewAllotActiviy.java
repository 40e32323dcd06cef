/*
 * Shows a read-only view of one stock allot bill and lets the user open a line, print the bill or
 * pass it to the edit flow. onCreate sets the server method, the bill type and the title before
 * the parent's onCreate runs. afterHttpData then parses the reply into the title, detail, serial
 * and annex lists that every later method reads. getShowModel turns those lists into the display
 * model, and OnItemClick and gotoBillDetail hand the same data to the edit screens.
 */
package com.nordenia.business.bills.billview.billviewstock;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billactivity.allot.AllotBillDetailEdit;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AllotBill;
import com.nordenia.wlbbusinesscommon.billview.BillViewParentActivity_2;
import com.nordenia.wlbbusinesscommon.billview.BillViewPtypeInfoShowModel;
import com.nordenia.wlbbusinesscommon.billview.BillViewShowModel;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BillViewAllotActiviy extends BillViewParentActivity_2<NdxModel_AllotBill> {
    //单据主信息
    private NdxModel_AllotBill allotBillNdxModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title, server method and bill type are set before super.onCreate, so anything the parent
        // does during its own creation already sees these values.
        setTitle(getString(R.string.title_allot_bill));
        webMethod = "viewallotbill";
        setVchtype("allotbill");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterHttpData(JSONObject result) {
        try {
            // The reply keys are read in this order. If one is missing, the JSONException jumps to
            // the catch, which leaves every later field at its previous value and skips
            // setCanmodify.
            allotBillNdxModel = ComFunc.parseJsonWithGson(result.getString("billtitle"), NdxModel_AllotBill.class);
            // The bill code comes from this screen's vchcode field and overrides whatever the
            // title JSON carried.
            allotBillNdxModel.vchcode = vchcode;
            billDetails = ComFunc.parseJsonArrayWithGson(result.getJSONArray("billdetail"), DetailModel_AllotBill.class);
            billsSns = ComFunc.parseJsonArrayWithGson(result.getJSONArray("billsn"), BillSNModel.class);
            billsAnnex = ComFunc.parseJsonArrayWithGson(result.getJSONArray("annex"), BillAnnexModel.class);
            // Called after the detail and serial lists are assigned and before the title is
            // published to billNdxModel.
            initDetailSn();
            billNdxModel = allotBillNdxModel;
            setCanmodify("allotbill");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void print() {
        toPrint("allotbill", allotBillNdxModel);
    }

    @Override
    protected void OnItemClick(int i) {
        super.OnItemClick(i);
        // super.OnItemClick runs first, so these settings overwrite whatever it left in
        // baseListBillConfig. The editor is tied to the bill's ktypeid; price, negative quantity
        // and warehouse input are turned off, while block number and serial fields stay shown.
        baseListBillConfig.setKtypeId(allotBillNdxModel.getKtypeid());
        baseListBillConfig.setShowPrice(false);
        baseListBillConfig.setInputNegativeQty(false);
        baseListBillConfig.setShowKtype(false);
        baseListBillConfig.setStorageunit("true");
        baseListBillConfig.hideBlockNo = false;
        baseListBillConfig.hideSN = false;
        // The cast holds because afterHttpData fills billDetails with DetailModel_AllotBill items.
        toBillDetailItem(AllotBillDetailEdit.class, (DetailModel_AllotBill) billDetails.get(i));
    }
    @Override
    public void onResume() {
        super.onResume();
        // The start and end labels must match for the statistics SDK to pair them; the
        // concatenation in onPause builds exactly this string.
        StatService.onPageStart(this,"BillViewAllotActiviyp 商品调拨单调阅");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"BillViewAllotActiviy"+"p 商品调拨单调阅");
    }

    @Override
    protected void gotoBillDetail() {
        // Passes the loaded title, details, serials and attachments, as they stand, to the allot
        // edit flow.
        BillFactory.AllotBillEdit(this, allotBillNdxModel, billDetails, billsSns, billsAnnex);
    }

    @Override
    protected BillViewShowModel getShowModel(int position) {
        ArrayList<BillViewPtypeInfoShowModel> ptypeinfos = new ArrayList<>();
        // Each detail line becomes one product row. billnum is 1-based, so the third line (i = 2)
        // is shown as number 3.
        for (int i = 0; i < billDetails.size(); i++) {
            DetailModel_AllotBill detailModel_allotBill = (DetailModel_AllotBill) billDetails.get(i);
            ptypeinfos.add(
                    new BillViewPtypeInfoShowModel()
                            .setBillnum(i + 1)
                            .setFullname(detailModel_allotBill.getFullname())
                            .set_type(detailModel_allotBill.get_type())
                            .setUsercode(detailModel_allotBill.getUsercode())
                            .setBarcode(detailModel_allotBill.getBarcode())
                            .setProdate(detailModel_allotBill.getProdate())
                            .setStandard(detailModel_allotBill.getStandard())
                            .setQty(detailModel_allotBill.getQty())
                            .setBlockno(detailModel_allotBill.getBlockno())
                            .setUnitname(detailModel_allotBill.getUnitname())
                            .setBilltype("allotbill")
                            .setGift(detailModel_allotBill.getGift())//设置是否赠品
            );
        }
        // Header fields are read from billNdxModel, which is the same object as allotBillNdxModel.
        // The two warehouse labels mark kfullname as the sending warehouse and receiptkfullname as
        // the receiving one.
        BillViewShowModel billViewShowModel = new BillViewShowModel()
                .setBillnumber(billNdxModel.getBillnumber())
                .setBilldate(billNdxModel.getBilldate())
                .setDebettotal(billNdxModel.getDebttotal())
                .setKfullname(billNdxModel.getKfullname())
                .setKfullnamelabel("发货仓库")
                .setBillqty(billNdxModel.getBillqty())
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
                .setReceiptkfullnamelabel("收货仓库")
                .setReceiptkfullname(billNdxModel.getReceiptkfullname())
                .setPtypes(ptypeinfos)
                .setAttachmentlist(billsAnnex)
                .setBilltype("allotbill");
        return billViewShowModel;
    }

}
