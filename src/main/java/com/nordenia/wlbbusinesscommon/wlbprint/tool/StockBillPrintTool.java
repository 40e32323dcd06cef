/*
 * Builds the printable text of stock and production bills on a receipt-style formatter inherited
 * from AllPrintTool. The bill kinds are other in/out, stocktaking, warehouse in, warehouse out,
 * transfer, production task, dispatch, process handover, completion, material return and material
 * requisition. Each kind has header and footer methods and most have a center method; every one of
 * them appends lines to the shared mTicketFormater and returns its getResult(), so that formatter
 * is the state they share. Centers convert generic DetailModel_Bill lines with ComFunc.modelA2B
 * into bill-specific models, number most of them from 1, and turn each line into a list of column
 * strings through the row builders. Footers add totals where present and a print time read from
 * the device clock.
 */
package com.nordenia.wlbbusinesscommon.wlbprint.tool;

import android.content.Context;
import android.text.TextUtils;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckAcceptBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_DispatcherWorkBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_GxBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_InStorageBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_MaterialRequisitionBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_MaterialReturnBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OutStorageBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_ProductionTaskBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_StorageAllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SubPartBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_CheckAcceptBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_CheckBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_DispatcherWorkBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_InStorageBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_MaterialRequisitionBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_MaterialReturnBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OutStorageBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_ProductionTaskBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_StorageAllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_WorkProcessHandoverBill;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;
import java.util.Date;

/**
 * 库存及生产类单据打印工具类
 *
 */
public class StockBillPrintTool extends AllPrintTool {

    /**
     * Bill type code given to the constructor, which also forwards it to AllPrintTool; this class
     * reads it only in priceAccordingToConfig, where the value "outstorageotherbill" switches the
     * price column to cost price.
     */
    private String mBilltype;

    /**
     * mContext, mTicketFormater, mAppSetting, mFromBillView, headerFour and helpers such as
     * getMoneyValue, tableHead and tableHeadPartOf are not declared in this class, so they come
     * from the AllPrintTool hierarchy that this call sets up.
     */
    public StockBillPrintTool(Context mContext, TicketFormater f,boolean fromBillView ,String billtype) {
        super(mContext, f,fromBillView,billtype);
        // Keeps its own copy of the bill type so the price choice does not depend on how the
        // superclass stores it.
        mBilltype = billtype;
    }


    /**
     * Formats the unit price through getMoneyValue, or the cost price for an other out-stock bill,
     * whose column is titled unit cost. Both other in/out row builders take their price column
     * from here.
     */
    private String priceAccordingToConfig(DetailModel_OtherOutInStockBill localData) {
        // Putting the literal first makes the comparison null-tolerant: a null bill type does not
        // throw, it just falls through to the unit price.
        if ("outstorageotherbill".equals(mBilltype)) {
            return getMoneyValue(localData.getCostPrice());
        }
        // Any other bill type, including null, prints the line's unit price through the same money
        // formatting.
        return getMoneyValue(localData.getPrice());
    }

    /**
     * 每一行数据（完工单）
     *
     * @param localData
     * @return
     */
    private ArrayList<String> rowCheckAcceptBillData(DetailModel_CheckAcceptBill localData) {
        ArrayList<String> rows = new ArrayList<String>();
        // Cells are name, quantity with unit, price and total; both tables of
        // centerCheckAcceptBill use this under the inherited headerFour titles.
        rows.add(BillUtils.calcDisplayNameForPrint(mContext,localData));
        // Quantity and unit are joined with no space, so "12" and "pcs" give "12pcs"; under Java
        // string concatenation a null unit prints as "12null".
        rows.add(localData.getQty() + localData.getUnitname());
        rows.add(getMoneyValue(localData.getPrice()));
        // The total is taken from the model as stored, not recomputed as quantity times price, so
        // this cell shows whatever total the data carries.
        rows.add(getMoneyValue(localData.getTotal()));

        return rows;
    }

    /**
     * 每一行数据（退料单）
     *
     * @param localData
     * @return
     */
    private ArrayList<String> rowMaterialRetunBillData(DetailModel_MaterialReturnBill localData) {
        ArrayList<String> rows = new ArrayList<String>();
        // Same four-cell layout as the completion rows; centerMaterialReturnBill uses it under
        // headerFour.
        rows.add(BillUtils.calcDisplayNameForPrint(mContext,localData));
        rows.add(localData.getQty() + localData.getUnitname());
        rows.add(getMoneyValue(localData.getPrice()));
        rows.add(getMoneyValue(localData.getTotal()));

        return rows;
    }

    /**
     * 每一行数据（领料明细）
     *
     * @param localData
     * @return
     */
    private ArrayList<String> rowSubPartBillData(DetailModel_SubPartBill localData) {
        ArrayList<String> rows = new ArrayList<String>();
        // Four cells for the requisition table of centerMaterialBill; unlike rowSubPartNoPrice it
        // reads getQty rather than getFetchqty and adds price and total.
        rows.add(BillUtils.calcDisplayNameForPrint(mContext,localData));
        rows.add(localData.getQty() + localData.getUnitname());
        rows.add(getMoneyValue(localData.getPrice()));
        // Total comes from the model as stored, formatted by getMoneyValue like the price beside
        // it.
        rows.add(getMoneyValue(localData.getTotal()));

        return rows;
    }

    /**
     * 每一行数据（其他出入库）
     * 新单据
     * @param localData
     * @return
     */
    private ArrayList<String> rowPtypeDataFromNewBill(DetailModel_OtherOutInStockBill localData) {
        ArrayList<String> rows = new ArrayList<String>();
        // Chosen by rowPtypeData when mFromBillView is false; the four cells line up with the four
        // titles centerOtherOutStockBill builds.
        rows.add(BillUtils.calcDisplayNameForPrint(mContext,localData));
        rows.add(localData.getQty() + localData.getUnitname());
        // The price cell goes through priceAccordingToConfig, so for "outstorageotherbill" it
        // shows cost price while the total cell still shows getTotal().
        rows.add(priceAccordingToConfig(localData));
        rows.add(getMoneyValue(localData.getTotal()));

        return rows;
    }

    /**
     * 每一行数据
     * 新单据
     * @param localData
     * @return
     */
    private ArrayList<String> rowPtypeDataFromNewBill(DetailModel_Bill localData) {
        ArrayList<String> rows = new ArrayList<String>();
        // Two cells only, name and quantity with unit, for tables whose titles are just name and
        // quantity.
        rows.add(BillUtils.calcDisplayNameForPrint(mContext,localData));
        rows.add(localData.getQty() + localData.getUnitname());
        return rows;
    }

    /**
     * 每一行数据（其他出入库）
     * 单据查询
     * @param localData
     * @return
     */
    private ArrayList<String> rowPtypeDataFromBillView(DetailModel_OtherOutInStockBill localData) {
        ArrayList<String> rows = new ArrayList<String>();
        // Chosen by rowPtypeData when mFromBillView is true; it builds the same four cells in the
        // same order as the new-bill variant, so either path fits the same titles.
        rows.add(BillUtils.calcDisplayNameForPrint(mContext,localData));
        rows.add(localData.getQty() + localData.getUnitname());
        rows.add(priceAccordingToConfig(localData));
        rows.add(getMoneyValue(localData.getTotal()));

        return rows;
    }

    /**
     * 每一行数据
     * 单据查询
     * @param localData
     * @return
     */
    private ArrayList<String> rowPtypeDataFromBillView(DetailModel_Bill localData) {
        ArrayList<String> rows = new ArrayList<String>();
        // Two-cell row for the bill-view path, built the same way as its new-bill counterpart.
        rows.add(BillUtils.calcDisplayNameForPrint(mContext,localData));
        rows.add(localData.getQty() + localData.getUnitname());
        return rows;
    }

    /**
     * 每一行数据
     *
     * @param localData
     * @return
     */
    public ArrayList<String> rowPtypeData(DetailModel_Bill localData) {
        // The inherited mFromBillView picks between the bill-view and new-bill builders; for this
        // overload both return name and quantity.
        if (mFromBillView){
            return rowPtypeDataFromBillView(localData);
        }else{
            return rowPtypeDataFromNewBill(localData);
        }
    }
    /**
     * 每一行数据（其他出入库）
     *
     * @param localData
     * @return
     */
    public ArrayList<String> rowPtypeData(DetailModel_OtherOutInStockBill localData) {
        // Java picks this overload over the DetailModel_Bill one at compile time whenever the
        // argument is declared as DetailModel_OtherOutInStockBill, so such lines always get the
        // four-cell row.
        if (mFromBillView){
            return rowPtypeDataFromBillView(localData);
        }else{
            return rowPtypeDataFromNewBill(localData);
        }
    }
    /**
     * 每一行数据（盘点）
     *
     * @param localData
     * @return
     */
    public ArrayList<String> rowPtypeDataCheckBill(DetailModel_CheckBill localData) {
        ArrayList<String> rows = new ArrayList<String>();
        // Stocktaking row: name, book quantity, counted quantity and their difference, each
        // quantity followed by the unit.
        rows.add(BillUtils.calcDisplayNameForPrint(mContext,localData));
        // getPaperqty is the book (账面) figure and getQty the counted (实盘) one, matching the order
        // of the difference below.
        rows.add(ComFunc.QtyToString(localData.getPaperqty()) + localData.getUnitname());
        rows.add(ComFunc.QtyToString(localData.getQty()) + localData.getUnitname());
        //差异数量=实盘-账面
        double subQty = ComFunc.StringToDouble(localData.getQty()) - ComFunc
                .StringToDouble(localData.getPaperqty());
        // Example: book "10" and counted "7.5" give subQty -2.5, a shortage; counted above book
        // gives a positive surplus. What StringToDouble returns for blank or non-numeric text is
        // decided by ComFunc.
        rows.add(ComFunc.QtyToString(Double.valueOf(subQty)) + localData.getUnitname());
        return rows;
    }

    /**
     * 每一行数据（不显示单价）
     *
     * @param localData
     * @return
     */
    public ArrayList<String> rowSubPartNoPrice(DetailModel_SubPartBill localData) {
        ArrayList<String> rows = new ArrayList<>();
        // Name and fetched quantity (getFetchqty) with unit, with no price cells;
        // centerProductionTaskBill uses it for its material table.
        rows.add(BillUtils.calcDisplayNameForPrint(mContext,localData));
        rows.add(localData.getFetchqty() + localData.getUnitname());
        return rows;
    }

    public ArrayList<String> rowGX(DetailModel_GxBill localData) {
        ArrayList<String> rows = new ArrayList<String>();
        // The name cell joins the public fields gxfullname, wgfullname and devicename with single
        // spaces; a null field shows as the text "null", so "Cut", null and "M1" give "Cut null
        // M1".
        rows.add(localData.gxfullname + " " + localData.wgfullname + " " + localData.devicename);
        // Second cell is shouldworkingqty as stored, with no unit, under the BillPrint_yjg title.
        rows.add(localData.shouldworkingqty);
        return rows;
    }

    /**
     * 其他出入库单头部内容
     *
     * @param ndx
     * @param billTypeName
     * @return
     */
    public String headOtherOutStockBill(NdxModel_OtherOutInStockBill ndx, String billTypeName, String oFullNameName) {
        // The title text comes from the caller's billTypeName, so one header method serves
        // whatever other in/out bill the caller names.
        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.bill_list_billname) + billTypeName);

        // TextUtils.isEmpty is true for both null and "", so a missing field leaves no line at all
        // rather than a bare label.
        if (!TextUtils.isEmpty(ndx.getBillnumber())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.bill_list_billnumber) + ":"
                            + ndx.getBillnumber());
        }

        if (!TextUtils.isEmpty(ndx.getBcfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.BillPrint_sub_bcfunllname) + ndx.getBcfullname());
        }
        if (!TextUtils.isEmpty(ndx.getKfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.BillPrint_sub_fieldkfullname) + ndx.getKfullname());
        }
        // oFullNameName is the caller's label for this line, so the same ofullname field can be
        // printed under different captions.
        if (!TextUtils.isEmpty(ndx.getOfullname())) {

            mTicketFormater.addLeftAlignString(
                    oFullNameName + ndx.getOfullname());
        }

        // This header ends with tableHead(ndx), while every other header in this class ends with
        // tableHeadPartOf; both are inherited and run after the bill fields.
        tableHead(ndx);
        // What the returned text holds depends on the inherited formatter's getResult; each
        // section method here returns it the same way.
        return mTicketFormater.getResult();
    }

    /**
     * 其他出入库单主体
     *
     * @param detailBills
     * @return
     */
    public String centerOtherOutStockBill(ArrayList<DetailModel_Bill> detailBills, String qty_price) {
        // Four titles: name, quantity, the caller's qty_price label and total; the third title
        // ought to describe what priceAccordingToConfig puts in that cell, such as a cost title
        // for "outstorageotherbill".
        ArrayList<String> headerRows = new ArrayList<String>();
        headerRows.add(mContext.getString(R.string.BillPrint_sub_name));
        headerRows.add(mContext.getString(R.string.BillPrint_sub_quantity));
        headerRows.add(qty_price);
        headerRows.add(mContext.getString(R.string.BillPrint_sub_total));

        ArrayList<DetailModel_OtherOutInStockBill> mPtypeData = new ArrayList<DetailModel_OtherOutInStockBill>();
        ArrayList<DetailModel_OtherOutInStockBill> mGiftData = new ArrayList<DetailModel_OtherOutInStockBill>();

        DetailModel_OtherOutInStockBill localData;
        for (DetailModel_Bill bill : detailBills) {
            // Each generic line is converted to the other in/out model first; the gift check below
            // still reads the original bill object, not the converted one.
            localData = ComFunc.modelA2B(bill, DetailModel_OtherOutInStockBill.class);
            // Precondition: getGift() must not return null, because equals is called on it. Lines
            // whose flag is "1" go to mGiftData, printed after the goods under their own heading,
            // so the goods' count and numbering cover only lines not flagged "1".
            if (bill.getGift().equals("1")) {
                mGiftData.add(localData);
            } else {
                mPtypeData.add(localData);
            }
        }

        // A single rule separates the header from the tables and is drawn even when both tables
        // turn out empty.
        mTicketFormater.createLineWithoutTopReturn();
        if (mPtypeData.size() > 0) {
            // The count text is built from the list size, so three lines not flagged as gifts
            // print "共3种" beside the section title.
            mTicketFormater
                    .addSideString(mContext.getString(R.string.print_ptypeDetail), "共" + mPtypeData.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(headerRows);

            ArrayList<ArrayList<String>> ptypeRows = new ArrayList<ArrayList<String>>();
            for (int i = 0; i < mPtypeData.size(); i++) {
                DetailModel_OtherOutInStockBill bean = mPtypeData.get(i);
                // Writes the 1-based position into the converted bean's full name before its row
                // is built, so a second line named "Bolt" becomes "2 Bolt"; gift lines below are
                // not numbered.
                bean.setFullname((i + 1) + " " + bean.getFullname());
                // bean is declared as DetailModel_OtherOutInStockBill, so this call resolves to
                // the four-cell overload that matches headerRows.
                ptypeRows.add(rowPtypeData(bean));
            }
            mTicketFormater.addDetailBillWithDefineColumn(ptypeRows);
        }
        // The gift table reuses the same four titles and row builder, with its own count and
        // title.
        if (mGiftData.size() > 0) {
            mTicketFormater
                    .addSideString(mContext.getString(R.string.print_giftList), "共" + mGiftData.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(headerRows);
            ArrayList<ArrayList<String>> giftRows = new ArrayList<ArrayList<String>>();
            for (DetailModel_OtherOutInStockBill bean : mGiftData) {
                giftRows.add(rowPtypeData(bean));
            }
            mTicketFormater.addDetailBillWithDefineColumn(giftRows);
        }
        return mTicketFormater.getResult();
    }

    /**
     * 其它出入库单尾部
     * @param bill
     * @return
     */
    public String footerOtherOutStockBill(NdxModel_OtherOutInStockBill bill) {

        // The quantity total is printed as stored and only when present.
        if (!TextUtils.isEmpty(bill.getBillqty())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + bill.getBillqty());
        }

        if (!TextUtils.isEmpty(bill.getBilltotal())) {
            // The bill total goes through getMoneyValue, like the money cells of each line.
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(bill.getBilltotal()));
        }
        // The double rule closes the totals block even when neither total was printed.
        mTicketFormater.createDoubleLineWithoutTopReturn();

        // The print time is read from the device clock when the footer is built and formatted by
        // ComFunc.DateTimeToString, so it can differ from the time the header was built.
        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.sales_daily_body_print_time)
                        + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

   /**
    * 商品盘点头部
    * @param bill
    * @return
    */
   public String headerCheckBill(NdxModel_CheckBill bill) {
       // The stocktaking header uses a fixed Chinese title instead of one supplied by the caller.
       mTicketFormater.addLeftAlignString(
               mContext.getResources().getString(R.string.bill_list_billname) + "商品盘点");

       if (!TextUtils.isEmpty(bill.getBillnumber())) {
           mTicketFormater.addLeftAlignString(
                   mContext.getResources().getString(R.string.bill_list_billnumber) + ":"
                           + bill.getBillnumber());
       }
       // The count date and deadline lines each print only when their own field is non-empty.
       if (!TextUtils.isEmpty(bill.getCheckbilldate())) {
           mTicketFormater.addLeftAlignString(
                   mContext.getResources().getString(R.string.BillPrint_sub_checkbilldate) + bill.getCheckbilldate());
       }
       if (!TextUtils.isEmpty(bill.getDeadlinedate())) {

           mTicketFormater.addLeftAlignString(
                   mContext.getResources().getString(R.string.BillPrint_sub_expiredate) + bill.getDeadlinedate());
       }
       if (!TextUtils.isEmpty(bill.getKfullname())) {
           mTicketFormater.addLeftAlignString(
                   mContext.getResources().getString(R.string.BillPrint_sub_fieldkfullname) + bill.getKfullname());
       }

       // The person line needs both a non-empty name and the inherited setting getEtypeIdBool() to
       // be true; if either is missing, the line is dropped.
       if (!TextUtils.isEmpty(bill.getEfullname()) && mAppSetting.getEtypeIdBool()) {

           mTicketFormater.addLeftAlignString(
                   mContext.getResources().getString(R.string.BillPrint_sub_checkperson) + bill.getEfullname());
       }

       // The inherited tableHeadPartOf gets the whole bill model and runs after the bill fields.
       tableHeadPartOf(bill);
       return mTicketFormater.getResult();
   }

    /**
     * 盘点主体
     *
     * @param detailBills
     * @return
     */
    public String centerCheckBill(ArrayList<DetailModel_Bill> detailBills) {
        // Four titles for name, book, counted and difference quantities, in the same order
        // rowPtypeDataCheckBill fills its cells.
        ArrayList<String> headerRows = new ArrayList<String>();
        headerRows.add(mContext.getString(R.string.BillPrint_sub_name));
        headerRows.add(mContext.getString(R.string.BillPrint_showqty_forshort));
        headerRows.add(mContext.getString(R.string.BillPrint_realqty_forshort));
        headerRows.add(mContext.getString(R.string.BillPrint_diffqty_forshort));

        ArrayList<DetailModel_CheckBill> mPtypeData = new ArrayList<DetailModel_CheckBill>();
        ArrayList<DetailModel_CheckBill> mGiftData = new ArrayList<DetailModel_CheckBill>();

        DetailModel_CheckBill localData;
        for (DetailModel_Bill bill : detailBills) {
            localData = ComFunc.modelA2B(bill, DetailModel_CheckBill.class);
            // getGift() must be non-null here as well, because equals is called on it; the
            // numbered table below is built from the lines not flagged "1".
            if (bill.getGift().equals("1")) {
                mGiftData.add(localData);
            } else {
                mPtypeData.add(localData);
            }
        }

        // One rule goes under the header, then the table follows only if at least one line
        // qualifies.
        mTicketFormater.createLineWithoutTopReturn();
        if (mPtypeData.size() > 0) {
            mTicketFormater
                    .addSideString(mContext.getString(R.string.print_ptypeDetail), "共" + mPtypeData.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(headerRows);

            ArrayList<ArrayList<String>> ptypeRows = new ArrayList<ArrayList<String>>();
            for (int i = 0; i < mPtypeData.size(); i++) {
                DetailModel_CheckBill bean = mPtypeData.get(i);
                // Line numbers start at 1 and count only the lines in this table.
                bean.setFullname((i + 1) + " " + bean.getFullname());
                // Each row works out its own difference from its two quantity strings; there is no
                // bill-level total.
                ptypeRows.add(rowPtypeDataCheckBill(bean));
            }
            mTicketFormater.addDetailBillWithDefineColumn(ptypeRows);
        }
        return mTicketFormater.getResult();
    }

    /**
     * 盘点尾部
     */
    public String footerCheckkBill(NdxModel_CheckBill bill) {

        // The stocktaking footer prints no totals, just a double rule and the print time.
        mTicketFormater.createDoubleLineWithoutTopReturn();

        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.sales_daily_body_print_time)
                        + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 仓库入库头部
     *
     * @param bill
     * @return
     */
    public String headerInStorageBill(NdxModel_InStorageBill bill) {
        // The warehouse in header uses a fixed title; its field lines follow the same empty-check
        // pattern as the other headers.
        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.bill_list_billname) + "仓库入库单");

        if (!TextUtils.isEmpty(bill.getBillnumber())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.bill_list_billnumber) + ":"
                            + bill.getBillnumber());
        }

        if (!TextUtils.isEmpty(bill.getBcfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.billBCFullName) + bill.getBcfullname());
        }
        if (!TextUtils.isEmpty(bill.getKfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.BillPrint_sub_fieldkfullname) + bill.getKfullname());
        }

        // The employee line is gated on getEtypeIdBool() and the department line below on
        // getDtypeIdBool(); both also need a non-empty name.
        if (!TextUtils.isEmpty(bill.getEfullname()) && mAppSetting.getEtypeIdBool()) {

            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billEFullName) + bill.getEfullname());
        }
        if (!TextUtils.isEmpty(bill.getDfullname()) && mAppSetting.getDtypeIdBool()) {
            // The department label is R.string.dfullname with a colon added here, unlike the other
            // labels, which are used as they are.
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.dfullname) + ":"
                            + bill.getDfullname());
        }

        // Closes the header with the inherited tableHeadPartOf after the optional fields.
        tableHeadPartOf(bill);
        return mTicketFormater.getResult();
    }

    /**
     * 仓库入库主体
     *
     * @param detailBills
     * @return
     */
    public String centerInStorageBill(ArrayList<DetailModel_Bill> detailBills) {
        // Two titles, name and quantity, so the rows in this table need exactly two cells to line
        // up.
        ArrayList<String> headerRows = new ArrayList<String>();
        headerRows.add(mContext.getString(R.string.BillPrint_sub_name));
        headerRows.add(mContext.getString(R.string.BillPrint_sub_quantity));

        ArrayList<DetailModel_InStorageBill> mPtypeData = new ArrayList<DetailModel_InStorageBill>();
        ArrayList<DetailModel_InStorageBill> mGiftData = new ArrayList<DetailModel_InStorageBill>();

        DetailModel_InStorageBill localData;
        for (DetailModel_Bill bill : detailBills) {
            localData = ComFunc.modelA2B(bill, DetailModel_InStorageBill.class);
            // getGift() must not be null; the numbering and the 共N种 count below come only from
            // lines not flagged "1".
            if (bill.getGift().equals("1")) {
                mGiftData.add(localData);
            } else {
                mPtypeData.add(localData);
            }
        }

        mTicketFormater.createLineWithoutTopReturn();
        if (mPtypeData.size() > 0) {
            mTicketFormater
                    .addSideString(mContext.getString(R.string.print_ptypeDetail), "共" + mPtypeData.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(headerRows);

            ArrayList<ArrayList<String>> ptypeRows = new ArrayList<ArrayList<String>>();
            for (int i = 0; i < mPtypeData.size(); i++) {
                DetailModel_InStorageBill bean = mPtypeData.get(i);
                bean.setFullname((i + 1) + " " + bean.getFullname());
                // Which rowPtypeData overload runs is fixed at compile time by bean's declared
                // type, DetailModel_InStorageBill; its cell count has to match the two titles
                // above.
                ptypeRows.add(rowPtypeData(bean));
            }
            mTicketFormater.addDetailBillWithDefineColumn(ptypeRows);
        }
        return mTicketFormater.getResult();
    }

    /**
     * 仓库入库尾部
     */
    public String footerInStorageBill(NdxModel_InStorageBill bill) {

        // Warehouse footers print only the total quantity; there is no money total here.
        if (!TextUtils.isEmpty(bill.getBillqty())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + bill.getBillqty());
        }
        // The double rule is drawn whether or not the quantity line was printed.
        mTicketFormater.createDoubleLineWithoutTopReturn();

        // The timestamp is taken from the device clock at the moment this footer is built.
        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.sales_daily_body_print_time)
                        + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 仓库出库头部
     *
     * @param bill
     * @return
     */
    public String headerOutStorageBill(NdxModel_OutStorageBill bill) {
        // The warehouse out header uses a fixed title and then the same optional lines as the
        // warehouse in header.
        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.bill_list_billname) + "仓库出库单");

        if (!TextUtils.isEmpty(bill.getBillnumber())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.bill_list_billnumber) + ":"
                            + bill.getBillnumber());
        }

        // The bcfullname line is labelled with billBCFullName, the same label the warehouse in
        // header uses.
        if (!TextUtils.isEmpty(bill.getBcfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.billBCFullName) + bill.getBcfullname());
        }
        if (!TextUtils.isEmpty(bill.getKfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.BillPrint_sub_fieldkfullname) + bill.getKfullname());
        }

        // As in the warehouse in header, employee and department need both a non-empty value and
        // their inherited setting to be true.
        if (!TextUtils.isEmpty(bill.getEfullname()) && mAppSetting.getEtypeIdBool()) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.billEFullName) + bill.getEfullname());
        }
        if (!TextUtils.isEmpty(bill.getDfullname()) && mAppSetting.getDtypeIdBool()) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.dfullname) + ":"
                            + bill.getDfullname());
        }


        // Closes with tableHeadPartOf, passing the whole out-storage model.
        tableHeadPartOf(bill);
        return mTicketFormater.getResult();
    }

    /**
     * 仓库出库主体
     *
     * @param detailBills
     * @return
     */
    public String centerOutStorageBill(ArrayList<DetailModel_Bill> detailBills) {
        // Two titles, name and quantity, to match the rows built below.
        ArrayList<String> headerRows = new ArrayList<String>();
        headerRows.add(mContext.getString(R.string.BillPrint_sub_name));
        headerRows.add(mContext.getString(R.string.BillPrint_sub_quantity));

        ArrayList<DetailModel_OutStorageBill> mPtypeData = new ArrayList<DetailModel_OutStorageBill>();
        ArrayList<DetailModel_OutStorageBill> mGiftData = new ArrayList<DetailModel_OutStorageBill>();

        DetailModel_OutStorageBill localData;
        for (DetailModel_Bill bill : detailBills) {
            localData = ComFunc.modelA2B(bill, DetailModel_OutStorageBill.class);
            // getGift() must be non-null here; the table is built from lines not flagged "1".
            if (bill.getGift().equals("1")) {
                mGiftData.add(localData);
            } else {
                mPtypeData.add(localData);
            }
        }

        mTicketFormater.createLineWithoutTopReturn();
        if (mPtypeData.size() > 0) {
            mTicketFormater
                    .addSideString(mContext.getString(R.string.print_ptypeDetail), "共" + mPtypeData.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(headerRows);

            ArrayList<ArrayList<String>> ptypeRows = new ArrayList<ArrayList<String>>();
            for (int i = 0; i < mPtypeData.size(); i++) {
                DetailModel_OutStorageBill bean = mPtypeData.get(i);
                // Numbering is 1-based within this table, so the first qualifying line becomes "1
                // " followed by its name.
                bean.setFullname((i + 1) + " " + bean.getFullname());
                // The overload is picked from bean's declared type, DetailModel_OutStorageBill, at
                // compile time.
                ptypeRows.add(rowPtypeData(bean));
            }
            mTicketFormater.addDetailBillWithDefineColumn(ptypeRows);
        }
        return mTicketFormater.getResult();
    }

    /**
     * 仓库出库 尾部
     */
    public String footerOutStorageBill(NdxModel_OutStorageBill bill) {

        // Only the quantity total is printed, and only when non-empty.
        if (!TextUtils.isEmpty(bill.getBillqty())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + bill.getBillqty());
        }
        mTicketFormater.createDoubleLineWithoutTopReturn();

        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.sales_daily_body_print_time)
                        + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 仓库调拨头部
     *
     * @param bill
     * @return
     */
    public String headerStorageAllotBill(NdxModel_StorageAllotBill bill) {
        // The transfer header prints two store fields, kfullname and receiptkfullname, each under
        // its own label resource.
        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.bill_list_billname) + "仓库调拨单");

        if (!TextUtils.isEmpty(bill.getBillnumber())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.bill_list_billnumber) + ":"
                            + bill.getBillnumber());
        }

        if (!TextUtils.isEmpty(bill.getKfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.billBackCar) + bill.getKfullname());
        }

        if (!TextUtils.isEmpty(bill.getReceiptkfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.billBackKFullName) + bill.getReceiptkfullname());
        }
        // The employee and department lines follow the same gating as the warehouse headers.
        if (!TextUtils.isEmpty(bill.getEfullname()) && mAppSetting.getEtypeIdBool()) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.billEFullName) + bill.getEfullname());
        }

        if (!TextUtils.isEmpty(bill.getDfullname()) && mAppSetting.getDtypeIdBool()) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.dfullname) + ":"
                            + bill.getDfullname());
        }


        // Closes with tableHeadPartOf after the store and person lines.
        tableHeadPartOf(bill);
        return mTicketFormater.getResult();
    }

    /**
     * 仓库调拨主体
     *
     * @param detailBills
     * @return
     */
    public String centerStorageAllotBill(ArrayList<DetailModel_Bill> detailBills) {
        // Two titles, name and quantity, for the transfer table.
        ArrayList<String> headerRows = new ArrayList<String>();
        headerRows.add(mContext.getString(R.string.BillPrint_sub_name));
        headerRows.add(mContext.getString(R.string.BillPrint_sub_quantity));

        ArrayList<DetailModel_StorageAllotBill> mPtypeData = new ArrayList<DetailModel_StorageAllotBill>();
        ArrayList<DetailModel_StorageAllotBill> mGiftData = new ArrayList<DetailModel_StorageAllotBill>();

        DetailModel_StorageAllotBill localData;
        for (DetailModel_Bill bill : detailBills) {
            localData = ComFunc.modelA2B(bill, DetailModel_StorageAllotBill.class);
            // getGift() must be non-null; only lines not flagged "1" are numbered and counted
            // below.
            if (bill.getGift().equals("1")) {
                mGiftData.add(localData);
            } else {
                mPtypeData.add(localData);
            }
        }

        mTicketFormater.createLineWithoutTopReturn();
        if (mPtypeData.size() > 0) {
            mTicketFormater
                    .addSideString(mContext.getString(R.string.print_ptypeDetail), "共" + mPtypeData.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(headerRows);

            ArrayList<ArrayList<String>> ptypeRows = new ArrayList<ArrayList<String>>();
            for (int i = 0; i < mPtypeData.size(); i++) {
                DetailModel_StorageAllotBill bean = mPtypeData.get(i);
                // Writes the 1-based position into the converted bean's name before the row is
                // built.
                bean.setFullname((i + 1) + " " + bean.getFullname());
                ptypeRows.add(rowPtypeData(bean));
            }
            mTicketFormater.addDetailBillWithDefineColumn(ptypeRows);
        }
        return mTicketFormater.getResult();
    }

    /**
     * 仓库调拨尾部
     */
    public String footerStorageAllotBill(NdxModel_StorageAllotBill bill) {

        // The transfer footer prints only the quantity total, then the rule and the time.
        if (!TextUtils.isEmpty(bill.getBillqty())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + bill.getBillqty());
        }
        mTicketFormater.createDoubleLineWithoutTopReturn();

        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.sales_daily_body_print_time)
                        + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 生产任务单头部
     *
     * @param bill
     * @return
     */
    public String headerProductionTaskBill(NdxModel_ProductionTaskBill bill) {
        // The production task header prints only the title, the bill number and the wsfullname
        // line before the table head.
        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.bill_list_billname) + "任务单");

        if (!TextUtils.isEmpty(bill.getBillnumber())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.bill_list_billnumber) + ":"
                            + bill.getBillnumber());
        }

        if (!TextUtils.isEmpty(bill.getWsfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.wsFullName) + bill.getWsfullname());
        }

        // Closes with tableHeadPartOf after the optional fields.
        tableHeadPartOf(bill);
        return mTicketFormater.getResult();
    }

    /**
     * 生产任务主体
     *
     * @return
     */
    public String centerProductionTaskBill(ArrayList<DetailModel_Bill> ptypeList, ArrayList<DetailModel_Bill> subPartList, ArrayList<DetailModel_Bill> gxList) {
        // Titles for the first of three optional tables; each later table builds its own titles.
        ArrayList<String> headerRows = new ArrayList<String>();
        headerRows.add(mContext.getString(R.string.BillPrint_sub_name));
        headerRows.add(mContext.getString(R.string.BillPrint_sub_quantity));

        ArrayList<DetailModel_ProductionTaskBill> mPayBillData = new ArrayList<DetailModel_ProductionTaskBill>();

        DetailModel_ProductionTaskBill localData;
        // Production lines are not split by the gift flag, so every line goes into the first
        // table.
        for (DetailModel_Bill bill : ptypeList) {
            localData = ComFunc.modelA2B(bill, DetailModel_ProductionTaskBill.class);
            mPayBillData.add(localData);
        }

        // Opens with a double rule; each table that prints also ends with one, so an empty table
        // adds no extra rules.
        mTicketFormater.createDoubleLineWithoutTopReturn();
        //生产商品
        if (mPayBillData.size() > 0) {
            // Section title with a count, so two products print "共2种".
            mTicketFormater
                    .addSideString(mContext.getString(R.string.print_ptypeDetails), "共" + mPayBillData.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(headerRows);

            ArrayList<ArrayList<String>> ptypeRows = new ArrayList<ArrayList<String>>();
            for (int i = 0; i < mPayBillData.size(); i++) {
                DetailModel_ProductionTaskBill bean = mPayBillData.get(i);
                // Writes the 1-based position into the converted bean's name before the row is
                // built.
                bean.setFullname((i + 1) + " " + bean.getFullname());
                ptypeRows.add(rowPtypeData(bean));
            }
            // The table is drawn with the NoBottomLine variant and closed by the double rule on
            // the next line.
            mTicketFormater.addDetailBillWithDefineColumnNoBottomLine(ptypeRows);
            mTicketFormater.createDoubleLineWithoutTopReturn();
        }

        //用料明细
        headerRows = new ArrayList<String>();
        // The material table's first title is BillPrint_name rather than BillPrint_sub_name.
        headerRows.add(mContext.getString(R.string.BillPrint_name));
        headerRows.add(mContext.getString(R.string.BillPrint_sub_quantity));

        ArrayList<DetailModel_SubPartBill> mSubPartBillData = new ArrayList<DetailModel_SubPartBill>();
        for (DetailModel_Bill bill : subPartList) {
            // Material lines go straight into the list with no gift check.
            mSubPartBillData.add(ComFunc.modelA2B(bill, DetailModel_SubPartBill.class));
        }

        if (mSubPartBillData.size() > 0) {
            mTicketFormater
                    .addSideString(mContext.getString(R.string.print_getDetails), "共" + mSubPartBillData.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(headerRows);

            ArrayList<ArrayList<String>> subRows = new ArrayList<ArrayList<String>>();
            for (int i = 0; i < mSubPartBillData.size(); i++) {
                DetailModel_SubPartBill bean = mSubPartBillData.get(i);
                // Material numbering restarts at 1 and does not continue from the product table.
                bean.setFullname((i + 1) + " " + bean.getFullname());
                // These rows show the fetched quantity and leave out price and total.
                subRows.add(rowSubPartNoPrice(bean));
            }
            mTicketFormater.addDetailBillWithDefineColumnNoBottomLine(subRows);
            mTicketFormater.createDoubleLineWithoutTopReturn();
        }

        //工序安排
        headerRows = new ArrayList<String>();
        // The third table pairs BillPrint_name with the BillPrint_yjg quantity title.
        headerRows.add(mContext.getString(R.string.BillPrint_name));
        headerRows.add(mContext.getString(R.string.BillPrint_yjg));

        ArrayList<DetailModel_GxBill> mGxBillData = new ArrayList<DetailModel_GxBill>();
        for (DetailModel_Bill bill : gxList) {
            // Each line is converted to DetailModel_GxBill, whose public fields rowGX reads
            // directly.
            mGxBillData.add(ComFunc.modelA2B(bill, DetailModel_GxBill.class));
        }

        if (mGxBillData.size() > 0) {
            // Counted like the other sections, for example "共4种" for four lines.
            mTicketFormater.addSideString(mContext.getString(R.string.print_gxDetails), "共" + mGxBillData.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(headerRows);

            ArrayList<ArrayList<String>> gxRows = new ArrayList<ArrayList<String>>();
            for (DetailModel_GxBill localData1 : mGxBillData) {
                // These rows are not numbered, unlike the two tables above.
                gxRows.add(rowGX(localData1));
            }
            mTicketFormater.addDetailBillWithDefineColumnNoBottomLine(gxRows);
            mTicketFormater.createDoubleLineWithoutTopReturn();
        }

        // If all three lists are empty, only the opening double rule is added here.
        return mTicketFormater.getResult();
    }

    /**
     * 生产任务单尾部
     *
     * @param bill
     * @return
     */
    public String footerProductionTaskBill(NdxModel_ProductionTaskBill bill) {
        // Three optional totals, each printed only when non-empty; the double rule below follows
        // whether or not any were printed.
        if (!TextUtils.isEmpty(bill.getBillqty())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.BillPrint_sub_quantityAll) + bill.getBillqty());
        }
        if (!TextUtils.isEmpty(bill.getSubpartbillqty())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.subpartBillAllQty) + bill.getSubpartbillqty());
        }
        if (!TextUtils.isEmpty(bill.getWorkingbillqty())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.workingQty) + bill.getWorkingbillqty());

        }
        // Separates the totals from the print time.
        mTicketFormater.createDoubleLineWithoutTopReturn();

        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.sales_daily_body_print_time)
                        + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 派工单头部
     *
     * @param bill
     * @return
     */
    public String headerDispatcherWorkBill(NdxModel_DispatcherWorkBill bill) {
        // The dispatch header puts the product, quantity and planning numbers in the header, since
        // the center prints its records as labelled blocks.
        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.bill_list_billname) + "派工单");

        if (!TextUtils.isEmpty(bill.getBillnumber())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.bill_list_billnumber) + ":"
                            + bill.getBillnumber());
        }
        // The product line is shown only when pfullname is non-empty, but pusercode, pstandard and
        // ptype are added unchecked, so "Gear", "G1", null, "A" print as "产成品:Gear G1 null A".
        if (!TextUtils.isEmpty(bill.getPfullname())) {
            mTicketFormater.addLeftAlignString(
                    "产成品:" + bill.getPfullname() + " " + bill.getPusercode() + " " + bill.getPstandard() + " " + bill.getPtype());
        }
        // The bill quantity is followed directly by the unit, so "50" and "pcs" give "50pcs".
        if (!TextUtils.isEmpty(bill.getBillqty())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.billQty) + bill.getBillqty() + bill.getUnitname());
        }
        // The task number and work plan number each print only when their own field is non-empty.
        if (!TextUtils.isEmpty(bill.getTasknumber())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.taskNumber) + bill.getTasknumber());
        }
        if (!TextUtils.isEmpty(bill.getWorkplannumber())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.workPlannNumber) + bill.getWorkplannumber());
        }

        // Closes with tableHeadPartOf after the optional fields.
        tableHeadPartOf(bill);
        return mTicketFormater.getResult();
    }

    /**
     * 派工单主体
     *
     * @return
     */
    public String centerDispatcherWorkBill(ArrayList<DetailModel_Bill> list) {
        // Dispatch details are printed as blocks of labelled lines rather than as a table, so no
        // column titles are built.
        ArrayList<DetailModel_DispatcherWorkBill> dispatcherDataList = new ArrayList<DetailModel_DispatcherWorkBill>();

        DetailModel_DispatcherWorkBill localData;
        for (DetailModel_Bill bill : list) {
            // Each generic line becomes a DetailModel_DispatcherWorkBill; there is no gift split.
            localData = ComFunc.modelA2B(bill, DetailModel_DispatcherWorkBill.class);
            dispatcherDataList.add(localData);
        }

        // A single rule opens the detail area under the header.
        mTicketFormater.createLineWithoutTopReturn();
        for (int i = 0; i < dispatcherDataList.size(); i++) {
            DetailModel_DispatcherWorkBill bean = dispatcherDataList.get(i);
            // Seven lines per record and none checked for empty, so a null field prints as "null"
            // after its label.
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.dispatcherWorkNumber) + bean.getDispatcherworkno());
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.wgfullname) + bean.getWgfullname());
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.devicefullname) + bean.getDevicefullname());
            // The process name uses a literal label where the other lines use string resources.
            mTicketFormater.addLeftAlignString("工序全名:" + bean.getGxfullname());
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.workingProcess) + bean.getWorkingprocess());
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.turnoutQty) + bean.getTurnoutqty());
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.workticketqty) + bean.getWorkticketqty());
            // A single rule closes each record; with no records only the opening rule remains.
            mTicketFormater.createLineWithoutTopReturn();
        }

        return mTicketFormater.getResult();
    }

    /**
     * 派工单尾部
     *
     * @param bill
     * @return
     */
    public String footerDispatcherWorkBill(NdxModel_DispatcherWorkBill bill) {
        // No rule is drawn here; the center already ends each record with one, so this footer adds
        // only the print time.
        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.sales_daily_body_print_time)
                        + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 工序交接单头部
     *
     * @param bill
     * @return
     */
    public String headerWorkprocessHandOverBill(NdxModel_WorkProcessHandoverBill bill) {
        // All handover figures are printed in this header as labelled lines; the class builds no
        // table for this bill kind.
        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.bill_list_billname) + "工序交接单");

        if (!TextUtils.isEmpty(bill.getBillnumber())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.bill_list_billnumber) + ":"
                            + bill.getBillnumber());
        }
        if (!TextUtils.isEmpty(bill.getPfullname())) {
            // As in the dispatch header, only pfullname is checked, and the other three product
            // fields are added as they are, null included.
            mTicketFormater.addLeftAlignString(
                    "产成品:" + bill.getPfullname() + " " + bill.getPusercode() + " " + bill.getPstandard() + " " + bill.getPtype());
        }
        if (!TextUtils.isEmpty(bill.getTasknumber())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.taskNumber) + bill.getTasknumber());
        }
        if (!TextUtils.isEmpty(bill.getWorkplannumber())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.workPlannNumber) + bill.getWorkplannumber());
        }
        if (!TextUtils.isEmpty(bill.getWorkplanback())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.workPlanBack) + bill.getWorkplanback());
        }
        // From here on, each field gets its own line under its own label and is skipped when
        // empty.
        if (!TextUtils.isEmpty(bill.getDispatcherworknumber())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.dispatcherWorkNumber) + bill.getDispatcherworknumber());
        }
        if (!TextUtils.isEmpty(bill.getTurnoutgxfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.turnoutGxFullname) + bill.getTurnoutgxfullname());
        }
        if (!TextUtils.isEmpty(bill.getGxfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.gxFullname) + bill.getGxfullname());
        }
        if (!TextUtils.isEmpty(bill.getWorkingprocess())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.workingProcess) + bill.getWorkingprocess());
        }
        // Quantities are printed as stored strings, with no unit and no number formatting.
        if (!TextUtils.isEmpty(bill.getWorkingqty())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.workingQty) + bill.getWorkingqty());
        }
        if (!TextUtils.isEmpty(bill.getReceiptallqty())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.receiptAllQty) + bill.getReceiptallqty());
        }
        if (!TextUtils.isEmpty(bill.getTurnoutallqty())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.turnoutAllQty) + bill.getTurnoutallqty());
        }
        if (!TextUtils.isEmpty(bill.getTurnoverqty())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.turnoverQty) + bill.getTurnoverqty());
        }
        if (!TextUtils.isEmpty(bill.getTurnoutotherqty())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.turnoutOtherQty) + bill.getTurnoutotherqty());
        }
        if (!TextUtils.isEmpty(bill.getScrapqty())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.scrapQty) + bill.getScrapqty());
        }
        // The two person lines have no setting gate, unlike the employee line of the warehouse
        // headers.
        if (!TextUtils.isEmpty(bill.getTurnefullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.turnEFullname) + bill.getTurnefullname());
        }
        if (!TextUtils.isEmpty(bill.getReceiptefullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.receiptEFullname) + bill.getReceiptefullname());
        }

        // Closes with tableHeadPartOf after the last optional line.
        tableHeadPartOf(bill);
        return mTicketFormater.getResult();
    }

    /**
     * 工序交接单尾部
     *
     * @param bill
     * @return
     */
    public String footerWorkprocessHandOverBill(NdxModel_WorkProcessHandoverBill bill) {
        // The handover footer has no totals, just a double rule and the print time.
        mTicketFormater.createDoubleLineWithoutTopReturn();

        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.sales_daily_body_print_time)
                        + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 完工单头部
     *
     * @param bill
     * @return
     */
    public String headerCheckAcceptBill(NdxModel_CheckAcceptBill bill) {
        // The completion header shows store and ofullname lines, each only when non-empty.
        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.bill_list_billname) + "完工单");

        if (!TextUtils.isEmpty(bill.getBillnumber())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.bill_list_billnumber) + ":"
                            + bill.getBillnumber());
        }
        if (!TextUtils.isEmpty(bill.getKfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.BillPrint_sub_fieldkfullname) + bill.getKfullname());
        }
        if (!TextUtils.isEmpty(bill.getOfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.OFullname) + bill.getOfullname());
        }

        // Closes with tableHeadPartOf after the optional fields.
        tableHeadPartOf(bill);
        return mTicketFormater.getResult();
    }

    /**
     * 完工单主体
     *
     * @return
     */
    public String centerCheckAcceptBill(ArrayList<DetailModel_Bill> checkData, ArrayList<DetailModel_Bill> subPartData) {
        // Two tables: finished lines from checkData and material lines from subPartData.
        ArrayList<DetailModel_CheckAcceptBill> mPayBillData = new ArrayList<DetailModel_CheckAcceptBill>();

        DetailModel_CheckAcceptBill localData;
        for (DetailModel_Bill bill : checkData) {
            // Finished lines are not split by the gift flag.
            localData = ComFunc.modelA2B(bill, DetailModel_CheckAcceptBill.class);
            mPayBillData.add(localData);
        }

        // Opens with a double rule; each table that prints closes with another.
        mTicketFormater.createDoubleLineWithoutTopReturn();
        if (mPayBillData.size() > 0) {
            mTicketFormater
                    .addSideString(mContext.getString(R.string.print_ysDetails), "共" + mPayBillData.size() + "种");
            // Uses the inherited headerFour titles, matching the four cells of
            // rowCheckAcceptBillData.
            mTicketFormater.addDetailBillTitleWithDefineColumn(headerFour);

            ArrayList<ArrayList<String>> ptypeRows = new ArrayList<ArrayList<String>>();
            for (int i = 0; i < mPayBillData.size(); i++) {
                DetailModel_CheckAcceptBill bean = mPayBillData.get(i);
                // Writes the 1-based position into the converted bean's name before the row is
                // built.
                bean.setFullname((i + 1) + " " + bean.getFullname());
                ptypeRows.add(rowCheckAcceptBillData(bean));
            }
            mTicketFormater.addDetailBillWithDefineColumnNoBottomLine(ptypeRows);
            mTicketFormater.createDoubleLineWithoutTopReturn();
        }

        ArrayList<DetailModel_CheckAcceptBill> mSubPartBillData = new ArrayList<DetailModel_CheckAcceptBill>();
        for (DetailModel_Bill bill : subPartData) {
            // Material lines are also converted to DetailModel_CheckAcceptBill, so both tables
            // share rowCheckAcceptBillData with its price and total cells.
            localData = ComFunc.modelA2B(bill, DetailModel_CheckAcceptBill.class);
            mSubPartBillData.add(localData);
        }

        if (mSubPartBillData.size() > 0) {
            mTicketFormater
                    .addSideString(mContext.getString(R.string.print_useDetails), "共" + mSubPartBillData.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(headerFour);

            ArrayList<ArrayList<String>> returnBillRows = new ArrayList<ArrayList<String>>();
            for (int i = 0; i < mSubPartBillData.size(); i++) {
                DetailModel_CheckAcceptBill bean = mSubPartBillData.get(i);
                // Material numbering restarts at 1, separate from the finished table.
                bean.setFullname((i + 1) + " " + bean.getFullname());
                returnBillRows.add(rowCheckAcceptBillData(bean));
            }
            mTicketFormater.addDetailBillWithDefineColumnNoBottomLine(returnBillRows);
            mTicketFormater.createDoubleLineWithoutTopReturn();
        }
        // With both lists empty, only the opening double rule is added.
        return mTicketFormater.getResult();
    }

    /**
     * 完工单尾部
     *
     * @param bill
     * @return
     */
    public String footerCheckAcceptBill(NdxModel_CheckAcceptBill bill) {
        // Completion footer: finished quantity, material quantity and material money total, each
        // only when present.
        if (!TextUtils.isEmpty(bill.getBillqty())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.checkBillQty) + bill.getBillqty());
        }
        if (!TextUtils.isEmpty(bill.getSubpartbillqty())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.subpartBillQty) + bill.getSubpartbillqty());
        }
        if (!TextUtils.isEmpty(bill.getSubpartbilltotal())) {
            // The material total goes through getMoneyValue like the line money cells.
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.subpartBillTotal) + getMoneyValue(bill.getSubpartbilltotal()));
        }

        // The rule is drawn whether or not any total printed.
        mTicketFormater.createDoubleLineWithoutTopReturn();

        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.sales_daily_body_print_time)
                        + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 退料单头部
     *
     * @param bill
     * @return
     */
    public String headerMaterialReturnBill(NdxModel_MaterialReturnBill bill) {
        // The material return header has more optional lines than the warehouse headers; each is
        // skipped when its field is empty.
        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.bill_list_billname) + "退料单");

        if (!TextUtils.isEmpty(bill.getBillnumber())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.bill_list_billnumber) + ":"
                            + bill.getBillnumber());
        }
        // The efullname line uses the returnEfullname label and has no setting gate.
        if (!TextUtils.isEmpty(bill.getEfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.returnEfullname) + bill.getEfullname());
        }
        if (!TextUtils.isEmpty(bill.getKfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.BillPrint_sub_fieldkfullname) + bill.getKfullname());
        }
        if (!TextUtils.isEmpty(bill.getWsfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.wsFullName) + bill.getWsfullname());
        }
        // Product name and code are separate lines here, each checked on its own, unlike the
        // joined product line of the dispatch header.
        if (!TextUtils.isEmpty(bill.getPfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.pFullname) + bill.getPfullname());
        }
        if (!TextUtils.isEmpty(bill.getPusercode())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.pUserCode) + bill.getPusercode());
        }
        if (!TextUtils.isEmpty(bill.getOfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.OFullname) + bill.getOfullname());
        }
        if (!TextUtils.isEmpty(bill.getTasknumber())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.taskNumber) + bill.getTasknumber());
        }

        // Closes with tableHeadPartOf after the optional fields.
        tableHeadPartOf(bill);
        return mTicketFormater.getResult();
    }

    /**
     * 退料单主体
     *
     * @return
     */
    public String centerMaterialReturnBill(ArrayList<DetailModel_Bill> returnData) {
        // Every return line goes into one table; there is no gift split.
        ArrayList<DetailModel_MaterialReturnBill> mReturnBillData = new ArrayList<DetailModel_MaterialReturnBill>();

        DetailModel_MaterialReturnBill localData;
        for (DetailModel_Bill bill : returnData) {
            localData = ComFunc.modelA2B(bill, DetailModel_MaterialReturnBill.class);
            mReturnBillData.add(localData);
        }

        // A single rule rather than a double one opens the detail area for this bill.
        mTicketFormater.createLineWithoutTopReturn();
        if (mReturnBillData.size() > 0) {
            // Count text from the list size, for example "共1种".
            mTicketFormater
                    .addSideString(mContext.getString(R.string.print_backptypeDetail), "共" + mReturnBillData.size() + "种");
            // Four inherited headerFour titles to match rowMaterialRetunBillData.
            mTicketFormater.addDetailBillTitleWithDefineColumn(headerFour);

            ArrayList<ArrayList<String>> ptypeRows = new ArrayList<ArrayList<String>>();
            for (int i = 0; i < mReturnBillData.size(); i++) {
                DetailModel_MaterialReturnBill bean = mReturnBillData.get(i);
                // Writes the 1-based position into the converted bean's name before the row is
                // built.
                bean.setFullname((i + 1) + " " + bean.getFullname());
                ptypeRows.add(rowMaterialRetunBillData(bean));
            }
            // This table is drawn with the normal variant, which keeps the bottom line, unlike the
            // production and requisition tables.
            mTicketFormater.addDetailBillWithDefineColumn(ptypeRows);
        }
        return mTicketFormater.getResult();
    }

    /**
     * 退料单尾部
     *
     * @param bill
     * @return
     */
    public String footerMaterialReturnBill(NdxModel_MaterialReturnBill bill) {

        // Return quantity and money total print only when present; the money total is formatted by
        // getMoneyValue.
        if (!TextUtils.isEmpty(bill.getBillqty())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.returnSumQty) + bill.getBillqty());
        }
        if (!TextUtils.isEmpty(bill.getBilltotal())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.BillPrint_sub_totalAll) + getMoneyValue(bill.getBilltotal()));
        }


        // The rule is drawn even when no total printed.
        mTicketFormater.createDoubleLineWithoutTopReturn();

        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.sales_daily_body_print_time)
                        + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 领料单头部
     *
     * @param bill
     * @return
     */
    public String headerMaterialBill(NdxModel_MaterialRequisitionBill bill) {
        // The requisition header shows efullname under the usingEfullname label with no setting
        // gate.
        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.bill_list_billname) + "领料单");

        if (!TextUtils.isEmpty(bill.getBillnumber())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.bill_list_billnumber) + ":"
                            + bill.getBillnumber());
        }
        if (!TextUtils.isEmpty(bill.getEfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.usingEfullname) + bill.getEfullname());
        }
        if (!TextUtils.isEmpty(bill.getKfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.BillPrint_sub_fieldkfullname) + bill.getKfullname());
        }
        if (!TextUtils.isEmpty(bill.getWsfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.wsFullName) + bill.getWsfullname());
        }
        if (!TextUtils.isEmpty(bill.getOfullname())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.OFullname) + bill.getOfullname());
        }

        // Closes with tableHeadPartOf after the optional fields.
        tableHeadPartOf(bill);
        return mTicketFormater.getResult();
    }

    /**
     * 领料单主体
     *
     * @return
     */
    public String centerMaterialBill(ArrayList<DetailModel_Bill> paramData, ArrayList<DetailModel_Bill> getData) {
        // Two titles for the first table, so its rows must have two cells.
        ArrayList<String> headerRows = new ArrayList<String>();
        headerRows.add(mContext.getString(R.string.BillPrint_name));
        headerRows.add(mContext.getString(R.string.BillPrint_sub_quantity));

        ArrayList<DetailModel_MaterialRequisitionBill> mPayBillData = new ArrayList<DetailModel_MaterialRequisitionBill>();

        DetailModel_MaterialRequisitionBill localData;
        // Requisition lines are not split by the gift flag.
        for (DetailModel_Bill bill : paramData) {
            localData = ComFunc.modelA2B(bill, DetailModel_MaterialRequisitionBill.class);
            mPayBillData.add(localData);
        }

        // Opens with a double rule; each table that prints adds a closing one.
        mTicketFormater.createDoubleLineWithoutTopReturn();
        if (mPayBillData.size() > 0) {
            mTicketFormater
                    .addSideString(mContext.getString(R.string.print_ptypeDetails), "共" + mPayBillData.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(headerRows);

            ArrayList<ArrayList<String>> ptypeRows = new ArrayList<ArrayList<String>>();
            for (int i = 0; i < mPayBillData.size(); i++) {
                DetailModel_MaterialRequisitionBill bean = mPayBillData.get(i);
                bean.setFullname((i + 1) + " " + bean.getFullname());
                // The overload is picked at compile time from bean's declared type,
                // DetailModel_MaterialRequisitionBill.
                ptypeRows.add(rowPtypeData(bean));
            }
            mTicketFormater.addDetailBillWithDefineColumnNoBottomLine(ptypeRows);
            mTicketFormater.createDoubleLineWithoutTopReturn();
        }

        ArrayList<DetailModel_SubPartBill> mSubPartBillData = new ArrayList<DetailModel_SubPartBill>();
        for (DetailModel_Bill bill : getData) {
            // Material lines are converted to DetailModel_SubPartBill for the four-cell row
            // builder.
            mSubPartBillData.add(ComFunc.modelA2B(bill, DetailModel_SubPartBill.class));
        }

        if (mSubPartBillData.size() > 0) {
            mTicketFormater
                    .addSideString(mContext.getString(R.string.print_getDetails), "共" + mSubPartBillData.size() + "种");
            // The second table uses the four headerFour titles, unlike the two-title table above.
            mTicketFormater.addDetailBillTitleWithDefineColumn(headerFour);

            ArrayList<ArrayList<String>> returnBillRows = new ArrayList<ArrayList<String>>();
            for (int i = 0; i < mSubPartBillData.size(); i++) {
                DetailModel_SubPartBill bean = mSubPartBillData.get(i);
                // Material numbering restarts at 1, separate from the first table.
                bean.setFullname((i + 1) + " " + bean.getFullname());
                returnBillRows.add(rowSubPartBillData(bean));
            }
            mTicketFormater.addDetailBillWithDefineColumnNoBottomLine(returnBillRows);
            mTicketFormater.createDoubleLineWithoutTopReturn();
        }
        return mTicketFormater.getResult();
    }

    /**
     * 领料单尾部
     *
     * @param bill
     * @return
     */
    public String footerMaterialBill(NdxModel_MaterialRequisitionBill bill) {

        // isPrintingMoney counts how many of the three totals were printed, quantities included,
        // not only money lines.
        int isPrintingMoney = 0;
        if (!TextUtils.isEmpty(bill.getBillqty())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.useBillQty) + bill.getBillqty());
            isPrintingMoney++;
        }
        if (!TextUtils.isEmpty(bill.getSubpartbillqty())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.subpartBillAllQty) + bill.getSubpartbillqty());
            isPrintingMoney++;
        }
        if (!TextUtils.isEmpty(bill.getSubpartbilltotal())) {
            mTicketFormater.addLeftAlignString(
                    mContext.getResources().getString(R.string.BillPrint_sub_totalAll) + getMoneyValue(bill.getSubpartbilltotal()));
            isPrintingMoney++;
        }

        // Only bill quantity present gives 1 and draws the rule; none present gives 0, and the
        // print time follows the last table directly.
        if (isPrintingMoney > 0) {
            mTicketFormater.createDoubleLineWithoutTopReturn();
        }

        // The print time is taken from the device clock when this footer is built.
        mTicketFormater.addLeftAlignString(
                mContext.getResources().getString(R.string.sales_daily_body_print_time)
                        + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }


}
