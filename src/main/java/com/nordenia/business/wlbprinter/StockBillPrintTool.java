/*
 * Formats ticket text for other stock-in and stock-out bills on top of AllPrintTool.
 * headOtherOutStockBill, centerOtherOutStockBill and footerOtherOutStockBill each append to the
 * shared mTicketFormater and return its getResult, so calling them in that order lays out the
 * header, the item tables and the totals. The center part splits detail lines into ordinary items
 * and gifts. It builds one four-column row per line through rowPtypeData, which picks a row
 * builder by mFromBillView. The price cell shows cost price for one bill type and unit price for
 * every other type.
 */
package com.nordenia.business.wlbprinter;

import android.content.Context;
import android.text.TextUtils;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.Model.DetailModel_Bill;
import com.nordenia.business.bills.Model.DetailModel_OtherOutInStockBill;
import com.nordenia.business.bills.Model.NdxModel_OtherOutInStockBill;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.bluetooth.TicketFormater;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;
import java.util.Date;

public  class StockBillPrintTool extends  AllPrintTool {
    /**
     * Kept from the constructor and compared in priceAccordingToConfig to choose which price goes
     * into the price cell.
     */
    private String mBilltype;
    protected StockBillPrintTool(Context context, TicketFormater ticketFormater, boolean fromBillView, String billtype) {
        super(context, ticketFormater, fromBillView, billtype);
        mBilltype = billtype;
    }
    /**
     * 其他出库单显示成本价，其余单据显示单价
     */
    private String priceAccordingToConfig(DetailModel_OtherOutInStockBill model) {
        // Exact, case-sensitive match; any other bill type string takes getPrice instead.
        if (mBilltype.equals("outstorageotherbill")) {
            return getMoneyValue(model.getCostPrice());
        } else {
            return  getMoneyValue(model.getPrice());
        }
    }

    /**
     * Builds the four cells in the order the header in centerOtherOutStockBill expects: display
     * name, price, quantity with unit name, and money-formatted total.
     */
    private ArrayList<String> rowPtypeDataFromNewBill(DetailModel_OtherOutInStockBill billDetail) {
        ArrayList<String> detailRow = new ArrayList<String>();
        detailRow.add(BillFactory.calcDisplayNameForPrint(mContext, billDetail));
        detailRow.add(priceAccordingToConfig(billDetail));
        // Concatenates the raw strings, so qty "3" with unit "box" gives "3box" with no space
        // between them.
        detailRow.add(billDetail.getQty() + billDetail.getUnitname());
        detailRow.add(getMoneyValue(billDetail.getTotal()));
        return detailRow;
    }

    /**
     * 单据查看生成打印业务数据
     */
    private ArrayList<String> rowPtypeDataFromBillView(DetailModel_OtherOutInStockBill billDetail) {
        // Produces the same four cells in the same order as rowPtypeDataFromNewBill.
        ArrayList<String> detailRow = new ArrayList<String>();
        detailRow.add(BillFactory.calcDisplayNameForPrint(mContext, billDetail));
        detailRow.add(priceAccordingToConfig(billDetail));
        detailRow.add(billDetail.getQty() + billDetail.getUnitname());
        detailRow.add(getMoneyValue(billDetail.getTotal()));
        return detailRow;
    }

    public  ArrayList<String> rowPtypeData(DetailModel_OtherOutInStockBill billDetail){
        // mFromBillView, inherited from AllPrintTool, selects which row builder fills the row.
        if (mFromBillView) {
            return  rowPtypeDataFromBillView(billDetail);
        }else {
            return  rowPtypeDataFromNewBill(billDetail);
        }
    }

    /* 其他出入库单头及表头，tvOtherBillname为往来单位名称前的标签
        * */
    public String headOtherOutStockBill(NdxModel_OtherOutInStockBill billModel, String billname, String tvOtherBillname) {
        // The bill name line always prints; the bill number, bcfullname, kfullname and ofullname
        // lines print only when non-empty, and the ofullname line uses the caller's label.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + billname);
        if (!TextUtils.isEmpty(billModel.getBillnumber())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + billModel.getBillnumber())
            ;
        }
        if (!TextUtils.isEmpty(billModel.getBcfullname())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.BillPrint_sub_bcfunllname) + billModel.getBcfullname());

        }
        if (!TextUtils.isEmpty(billModel.getKfullname())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.BillPrint_sub_fieldkfullname) + billModel.getKfullname());

        }
        if (!TextUtils.isEmpty(billModel.getOfullname())) {
            mTicketFormater.addLeftAlignString(tvOtherBillname + billModel.getOfullname());

        }
        // tableHead runs after the header lines so the table heading follows them on the ticket.
        tableHead(billModel);

        return mTicketFormater.getResult();
    }

    public String centerOtherOutStockBill(ArrayList<DetailModel_Bill> list, String totalNumber) {
        ArrayList<String> header = new ArrayList<>();
        header.add(mContext.getString(R.string.BillPrint_sub_name));
        // The caller's totalNumber becomes the second column title, above the price cell that
        // priceAccordingToConfig fills.
        header.add(totalNumber);
        header.add(mContext.getString(R.string.BillPrint_sub_quantity));
        header.add(mContext.getString(R.string.BillPrint_sub_total));

        ArrayList<DetailModel_OtherOutInStockBill> ptypelist = new ArrayList<>();
        ArrayList<DetailModel_OtherOutInStockBill> giftlist = new ArrayList<>();
        for (DetailModel_Bill billDetail : list) {
            // Each line is converted with modelA2B; a gift value of "1" sends it to the gift table
            // and any other value to the item table, and input order is kept within each table.
            DetailModel_OtherOutInStockBill saleBill = ComFunc.modelA2B(billDetail, DetailModel_OtherOutInStockBill.class);
            if (billDetail.getGift().equals("1")) {
                giftlist.add(saleBill);
            } else {
                ptypelist.add(saleBill);
            }
        }

        mTicketFormater.createLineWithoutTopReturn();
        // Each table prints only when it has rows: a title line with its row count, then the
        // header, then the rows. With no lines at all, only the separator above is added.
        if (ptypelist.size() > 0) {
            mTicketFormater.addSideString(mContext.getString(R.string.print_ptypeDetail), "共" + ptypelist.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(header);
            ArrayList<ArrayList<String>> contentList = new ArrayList<>();
            for (DetailModel_OtherOutInStockBill billDetail : ptypelist) {
                ArrayList<String> detailRow = rowPtypeData(billDetail);
                contentList.add(detailRow);
            }
            mTicketFormater.addDetailBillWithDefineColumn(contentList);
        }
        if (giftlist.size() > 0) {
            mTicketFormater.addSideString(mContext.getString(R.string.print_giftList), "共" + giftlist.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(header);
            ArrayList<ArrayList<String>> giftContentList = new ArrayList<>();
            for (DetailModel_OtherOutInStockBill billDetail : giftlist) {
                giftContentList.add(rowPtypeData(billDetail));
            }
            mTicketFormater.addDetailBillWithDefineColumn(giftContentList);
        }
        return mTicketFormater.getResult();

    }
    public String footerOtherOutStockBill(NdxModel_OtherOutInStockBill billModel) {

        // The quantity prints raw while the total goes through getMoneyValue; each line is skipped
        // when its value is empty.
        if (!TextUtils.isEmpty(billModel.getBillqty() )) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + billModel.getBillqty());

        }
        if (!TextUtils.isEmpty(billModel.getBilltotal())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(billModel.getBilltotal()));

        }
        mTicketFormater.createDoubleLineWithoutTopReturn();
        // The footer always ends with a double line and the current date and time.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time)+ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }
}
