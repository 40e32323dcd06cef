/*
 * Shows a read-only stock-count bill and leads from it to editing a count line or the whole bill.
 * onCreate sets the web method, permission flag, title and voucher type ahead of the parent.
 * afterHttpData parses the header, details and serials, and the print, edit and display methods
 * all read that parsed state. Compared with the other stock views, the line editor gets a deadline
 * date, hidden prices, warehouse and serials, and no negative quantities. The display model
 * carries the book quantity and count dates rather than prices.
 */
package com.nordenia.business.bills.billview.billviewstock;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billactivity.stock.StockCheckBillDetailEdit;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_CheckBill;
import com.nordenia.wlbbusinesscommon.billview.BillViewParentActivity_2;
import com.nordenia.wlbbusinesscommon.billview.BillViewPtypeInfoShowModel;
import com.nordenia.wlbbusinesscommon.billview.BillViewShowModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品盘点
 */
@SuppressWarnings("ALL")
public class BillViewStockCheckActivity extends BillViewParentActivity_2<NdxModel_CheckBill> {
    /**
     * 盘点单调阅头对象
     */
    private NdxModel_CheckBill stockCheckBillNdxModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the parent's onCreate already sees the web method,
        // permission flag and voucher type.
        super.webMethod = "viewcheckbill";
        hasPriceLimit = RecheckMenuJur.getMoneyBillModifyJur("checkbill");
        setTitle(getString(R.string.title_stock_check));
        setVchtype("checkbill");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterHttpData(JSONObject result) {
        try {
            // Needs the "billtitle", "billdetail" and "billsn" keys. A JSONException is only
            // printed, leaving earlier fields updated and skipping initDetailSn and setCanmodify.
            // No annex array is read here.
            stockCheckBillNdxModel = ComFunc.parseJsonWithGson(result.getString("billtitle"), NdxModel_CheckBill.class);
            // Copies the activity's vchcode onto the header that print and the editor receive.
            stockCheckBillNdxModel.vchcode = vchcode;
            billNdxModel = stockCheckBillNdxModel;
            billDetails = ComFunc.parseJsonArrayWithGson(result.getJSONArray("billdetail"), DetailModel_CheckBill.class);
            billsSns = ComFunc.parseJsonArrayWithGson(result.getJSONArray("billsn"), BillSNModel.class);
            initDetailSn();
            setCanmodify("checkbill");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void print() {
        toPrint("checkbill", stockCheckBillNdxModel);
    }

    @Override
    protected void OnItemClick(int position) {
        // After the parent's handler, sets the config for a count line: the warehouse comes from
        // the header, the bill type is 4, and the deadline date is taken from the header. Prices,
        // the warehouse field and serials are hidden, negative quantities are refused, batch
        // numbers stay visible, and the storage-unit flag is "check".
        super.OnItemClick(position);
        baseListBillConfig.setKtypeId(stockCheckBillNdxModel.getKtypeid());
        baseListBillConfig.setBillType(4);
        baseListBillConfig.setDeadLineDate(stockCheckBillNdxModel.getDeadlinedate());
        baseListBillConfig.setShowPrice(false);
        baseListBillConfig.setInputNegativeQty(false);
        baseListBillConfig.setShowKtype(false);
        baseListBillConfig.setStorageunit("check");
        baseListBillConfig.hideBlockNo = false;
        baseListBillConfig.hideSN = true;
        baseListBillConfig.billName = "checkbill";
        // The clicked line is passed as DetailModel_Bill, so position must be a valid index into
        // billDetails.
        toBillDetailItem(StockCheckBillDetailEdit.class, (DetailModel_Bill) billDetails.get(position));
    }

    @Override
    protected void gotoBillDetail() {
        // Passes the header, details, serials and the inherited billsAnnex to BillFactory's
        // stock-count editor.
        BillFactory.StockCheckBillEdit(this, stockCheckBillNdxModel, billDetails, billsSns, billsAnnex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause uses the same page label, which keeps StatService start and end paired.
        StatService.onPageStart(this, "BillViewStockCheckActivityp  商品盘点界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BillViewStockCheckActivityp  商品盘点界面");
    }

    @Override
    protected BillViewShowModel getShowModel(int vchcode) {
        // Lines are numbered from 1. Each line carries its counted qty and paperqty but no price
        // or total, and empty details give an empty list.
        ArrayList<BillViewPtypeInfoShowModel> ptypes = new ArrayList<>();
        for (int i = 0; i < billDetails.size(); i++) {
            DetailModel_CheckBill detailModel = (DetailModel_CheckBill) billDetails.get(i);
            ptypes.add(new BillViewPtypeInfoShowModel().setBillnum(i + 1)
                    .setFullname(detailModel.getFullname())
                    .set_type(detailModel.get_type())
                    .setUsercode(detailModel.getUsercode())
                    .setBarcode(detailModel.getBarcode())
                    .setProdate(detailModel.getProdate())
                    .setStandard(detailModel.getStandard())
                    .setQty(detailModel.getQty())
                    .setBlockno(detailModel.getBlockno())
                    .setPaperqty(detailModel.getPaperqty())
                    .setUnitname(detailModel.getUnitname())
                    .setBilltype("checkbill")
                    .setGift(detailModel.getGift()));
        }
        // Header values are read through billNdxModel, the same object as stockCheckBillNdxModel.
        // The staff name fills the checkefullname slot, and the check and deadline dates are
        // included. No bill quantity, total or attachments are set here.
        return new BillViewShowModel()
                .setBillnumber(billNdxModel.getBillnumber())
                .setBilldate(billNdxModel.getBilldate())
                .setDebettotal(billNdxModel.getDebttotal())
                .setKfullname(billNdxModel.getKfullname())
                .setCheckbilldate(billNdxModel.getCheckbilldate())
                .setDeadlinedate(billNdxModel.getDeadlinedate())
                .setCheckefullname(billNdxModel.getEfullname())
                .set_type(billNdxModel.get_type())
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
                .setBilltype("checkbill");
    }
}
