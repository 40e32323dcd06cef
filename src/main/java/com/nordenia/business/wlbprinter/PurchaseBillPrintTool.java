/*
 * Builds the printable text for purchase-side bills: requisitions, purchase orders, purchases,
 * purchase returns and payments. Each public header, center and footer method appends lines to the
 * shared ticket formatter and returns its getResult() text. Headers write the bill name, number
 * and parties, then call tableHead. Center methods split detail lines into combo, regular and gift
 * groups and print each group as a table. centerTextBuyBill sets hasCombo and qtyAllWithComboIn,
 * which footerTextBuyBill and footerTextBuyOrderBill read, so for a given bill the center method
 * must run before those footers.
 */
package com.nordenia.business.wlbprinter;

import com.nordenia.wlbbusinesscommon.wlbprint.tool.PrintComboModel;

import android.content.Context;
import android.text.TextUtils;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.Model.DetailModel_AskPurchaseBill;
import com.nordenia.business.bills.Model.DetailModel_Bill;
import com.nordenia.business.bills.Model.DetailModel_PayBill;
import com.nordenia.business.bills.Model.DetailModel_Purchase;
import com.nordenia.business.bills.Model.DetailModel_PurchaseBackBill;
import com.nordenia.business.bills.Model.NdxModel_AskPurchaseBill;
import com.nordenia.business.bills.Model.NdxModel_PurchaseBackBill;
import com.nordenia.business.bills.Model.NdxModel_PurchaseBill;
import com.nordenia.business.bills.Model.NdxModel_PurchaseOrderBill;
import com.nordenia.business.set.AppSetting;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.bluetooth.TicketFormater;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;
import java.util.Date;

/**
 * The context, formatter, settings, combo helper and combo quantity state all come from the
 * AllPrintTool parent. Because hasCombo and qtyAllWithComboIn stay in fields between calls,
 * printing two bills interleaved on one instance would mix their quantities.
 */
public class PurchaseBillPrintTool extends AllPrintTool {


    /**
     * Being protected, the constructor can only be used from this package or from subclasses. All
     * four arguments are passed straight to the parent, which exposes the formatter and context
     * used below.
     */
    protected PurchaseBillPrintTool(Context context, TicketFormater tf, boolean fromBillView, String printBillType) {
        super(context, tf, fromBillView, printBillType);
    }

    /**
     * Builds a gift row of four cells: display name, unit price, quantity with unit, and subtotal.
     * It always uses the tax-inclusive price and total, whatever the app settings or the view
     * source. The quantity cell joins the two values with no space, so quantity 3 and unit "box"
     * print as "3box".
     */
    public ArrayList<String> rowGiftData(DetailModel_Purchase billDetail) {
        ArrayList<String> detailRow = new ArrayList<>();
        detailRow.add(BillFactory.calcDisplayNameForPrint(mContext, billDetail));//商品
        detailRow.add(getMoneyValue(billDetail.getTaxprice()));//单价
        detailRow.add(billDetail.getQty() + billDetail.getUnitname());//数量
        detailRow.add(getMoneyValue(billDetail.getTax_total()));//小计
        return detailRow;
    }


    /**
     * Chooses the unit price for a new bill. When discount is on and tax is off, the discount
     * price wins and the tax argument is ignored. Otherwise the tax price is used only when both
     * the tax argument and the tax setting are true. For example, with discount off, tax setting
     * on and tax=false, the plain price is printed.
     */
    private String priceAccordingToConfig(DetailModel_Purchase model, boolean tax) {
        if (AppSetting.getAppSetting().getDiscountBool() && !AppSetting.getAppSetting().getTaxBool())
            return getMoneyValue(model.getDiscountprice());

        if (tax && AppSetting.getAppSetting().getTaxBool())
            return getMoneyValue(model.getTaxprice());
        return getMoneyValue(model.getPrice());

    }

    /**
     * Picks the subtotal by the same discount rule as the price. After that, only the tax setting
     * decides between the tax total and the plain total; the tax argument is not read here. So
     * with the tax setting on and tax=false, the price cell shows the plain price but this cell
     * shows the tax total.
     */
    private String totalAccordingToConfig(DetailModel_Purchase model, boolean tax) {
        if (AppSetting.getAppSetting().getDiscountBool() && !AppSetting.getAppSetting().getTaxBool())
            return getMoneyValue(model.getDiscounttotal());

        if (AppSetting.getAppSetting().getTaxBool())
            return getMoneyValue(model.getTax_total());
        return getMoneyValue(model.getTotal());
    }


    /**
     * Builds a row for a bill being entered. Both money columns come from the config-driven
     * helpers above, so the current discount and tax settings shape the printout.
     */
    private ArrayList<String> rowPtypeDataFromNewBill(DetailModel_Purchase billDetail, boolean tax) {
        ArrayList<String> detailRow = new ArrayList<>();
        detailRow.add(BillFactory.calcDisplayNameForPrint(mContext, billDetail));//商品
        detailRow.add(priceAccordingToConfig(billDetail, tax));//单价
        detailRow.add(billDetail.getQty() + billDetail.getUnitname());//数量
        detailRow.add(totalAccordingToConfig(billDetail, tax));//小计
        return detailRow;
    }

    /**
     * Builds a row for a bill opened from its saved view. Here only the tax argument decides: true
     * prints the tax price and tax total, false prints the plain price and total. The app discount
     * and tax settings are ignored.
     */
    private ArrayList<String> rowPtypeDataFromBillView(DetailModel_Purchase billDetail, boolean tax) {
        String price = tax ? billDetail.getTaxprice() : billDetail.getPrice();
        String total = tax ? billDetail.getTax_total() : billDetail.getTotal();
        ArrayList<String> detailRow = new ArrayList<>();
        detailRow.add(BillFactory.calcDisplayNameForPrint(mContext, billDetail));//商品
        detailRow.add(getMoneyValue(price));//单价
        detailRow.add(billDetail.getQty() + billDetail.getUnitname());//数量
        detailRow.add(getMoneyValue(total));//小计
        return detailRow;
    }


    /**
     * Sends each row to the view-based or new-bill builder depending on mFromBillView. Both
     * builders return the same four-column layout, so callers can treat the rows alike.
     */
    public ArrayList<String> rowPtypeData(DetailModel_Purchase billDetail, boolean tax) {
        if (mFromBillView)
            return rowPtypeDataFromBillView(billDetail, tax);
        else
            return rowPtypeDataFromNewBill(billDetail, tax);
    }

    /**
     * Collects one tax-inclusive row per regular line and writes them as a single table. An empty
     * list still passes an empty table to the formatter.
     */
    public void ptypeCenterString(ArrayList<DetailModel_Purchase> modellist) {
        ArrayList<ArrayList<String>> contentPtypeArray = new ArrayList<>();

        for (DetailModel_Purchase model : modellist) {
            ArrayList<String> detailRow;
            detailRow = rowPtypeData(model, true);
            contentPtypeArray.add(detailRow);

        }
        // The table is written without a bottom line. centerTextBuyBill closes the whole detail
        // block with one line after the gift section.
        mTicketFormater.addDetailBillWithDefineColumnNoBottomLine(contentPtypeArray);

    }

    /**
     * Same table layout as the regular lines, but with rows from rowGiftData. The closing line is
     * again left to the caller.
     */
    public void giftCenterString(ArrayList<DetailModel_Purchase> modellist) {
        ArrayList<ArrayList<String>> contentPtypeArray = new ArrayList<>();
        for (DetailModel_Purchase model : modellist) {
            ArrayList<String> detailRow;
            detailRow = rowGiftData(model);
            contentPtypeArray.add(detailRow);

        }
        mTicketFormater.addDetailBillWithDefineColumnNoBottomLine(contentPtypeArray);
    }

    //请购单
    public String headerTextAskBuyBill(NdxModel_AskPurchaseBill model) {

        // The bill-name line is always printed. Each later field line appears only when
        // TextUtils.isEmpty is false, so a null or empty value drops the whole line rather than
        // printing a bare label.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + "请购单");
        if (!TextUtils.isEmpty(model.getBillnumber()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + model.getBillnumber());

        if (!TextUtils.isEmpty(model.getReqefullname()))
            mTicketFormater.addLeftAlignString("请购人:" + model.getReqefullname());
        if (!TextUtils.isEmpty(model.getReqdfullname()))
            mTicketFormater.addLeftAlignString("请购部门:" + model.getReqdfullname());
        // tableHead runs after the header fields, so any table heading it writes comes below them.
        // The returned text includes everything appended to the formatter so far.
        tableHead(model);
        return mTicketFormater.getResult();
    }

    //采购订单 与采购单不同 有arrivedate字段
    public String headerTextBuyOrderBill(NdxModel_PurchaseOrderBill model) {
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + "采购订单");
        if (!TextUtils.isEmpty(model.getBillnumber()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + model.getBillnumber());
        if (!TextUtils.isEmpty(model.getBfullname()))
            mTicketFormater.addLeftAlignString("供应商:" + model.getBfullname());
        if (!TextUtils.isEmpty(model.getKfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.BillPrint_sub_fieldkfullname)
                    + model.getKfullname());
        // Only the purchase-order header prints the arrival date, and it follows the same rule of
        // skipping the line when the value is empty.
        if (!TextUtils.isEmpty(model.getArrivedate()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billArriveDate) + model.getArrivedate());

        tableHead(model);
        return mTicketFormater.getResult();
    }

    //采购单
    public String headerTextBuyBill(NdxModel_PurchaseBill model) {

        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + "采购单");
        if (!TextUtils.isEmpty(model.getBillnumber()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + model.getBillnumber());
        if (!TextUtils.isEmpty(model.getBfullname()))
            mTicketFormater.addLeftAlignString("供应商:" + model.getBfullname());
        if (!TextUtils.isEmpty(model.getKfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billKFullName) + model.getKfullname());
        tableHead(model);
        return mTicketFormater.getResult();
    }


    //采购退货单
    public String headerTextBuyBackBill(NdxModel_PurchaseBackBill model) {
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + "采购退货单");
        if (!TextUtils.isEmpty(model.getBillnumber()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + model.getBillnumber());
        if (!TextUtils.isEmpty(model.getBfullname()))
            mTicketFormater.addLeftAlignString("供应商:" + model.getBfullname());
        if (!TextUtils.isEmpty(model.getKfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billKFullName) + model.getKfullname());
        tableHead(model);
        return mTicketFormater.getResult();
    }

    //付款单
    public String headerTextPayBill(DetailModel_PayBill.BilltitleBean model) {

        // Payment bills print only the bill number and supplier before tableHead; no warehouse
        // line is written.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + "付款单");
        if (!TextUtils.isEmpty(model.getBillnumber()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + model.getBillnumber());
        if (!TextUtils.isEmpty(model.getBfullname()))
            mTicketFormater.addLeftAlignString("供应商:" + model.getBfullname());
        tableHead(model);
        return mTicketFormater.getResult();
    }

    /**
     * Prints a divider and a payment-details heading, then one row of two cells per entry: account
     * name and moneySymbol joined to the raw amount. The amount does not go through getMoneyValue.
     */
    public String centerTextPayBill(ArrayList<DetailModel_Bill> list) {
        mTicketFormater.createLineWithoutTopReturn();
        mTicketFormater.addNormalNoReturn("付款详情");
        if (list.size() > 0) {
            ArrayList<ArrayList<String>> contentList = new ArrayList<>();

            for (DetailModel_Bill billDetail : list) {
                // Each generic detail is converted to the payment detail bean before its account
                // name and amount are read.
                DetailModel_PayBill.BilldetailBean receiptBill = ComFunc.modelA2B(billDetail, DetailModel_PayBill.BilldetailBean.class);
                ArrayList<String> detailRow = new ArrayList<>();
                detailRow.add(receiptBill.getAfullname());
                detailRow.add(moneySymbol + receiptBill.getAptotal());
                contentList.add(detailRow);
            }

            mTicketFormater.addDetailBillWithDefineColumn(contentList);
        } else {
            // The heading is written with the no-return call. On an empty list this is the only
            // call that ends its line; with entries, the detail table follows it instead.
            mTicketFormater.returnToNextLine();
        }


        return mTicketFormater.getResult();
    }


    /**
     * Requisition details are converted to the requisition model and split on the gift flag. Rows
     * are built through rowPtypeData, so the requisition model has to be usable as a
     * DetailModel_Purchase.
     */
    public String centerTextAskBuyBill(ArrayList<DetailModel_Bill> list) {
        ArrayList<DetailModel_AskPurchaseBill> ptypelist = new ArrayList<>();
        ArrayList<DetailModel_AskPurchaseBill> giftlist = new ArrayList<>();

        for (DetailModel_Bill billDetail : list) {
            DetailModel_AskPurchaseBill saleBill = ComFunc.modelA2B(billDetail, DetailModel_AskPurchaseBill.class);
            // getGift() must be non-null for every entry, or equals throws. Only the exact string
            // "1" marks a gift, so "0", "" or "true" count as regular lines.
            if (billDetail.getGift().equals("1")) {
                giftlist.add(saleBill);
            } else {
                ptypelist.add(saleBill);
            }
        }
        mTicketFormater.createLineWithoutTopReturn();
        if (ptypelist.size() > 0) {

            // The count shown beside the heading is the number of lines, not the summed quantity.
            // Two lines of the same product count as 2.
            mTicketFormater.addSideString(mContext.getString(R.string.print_ptypeDetail), "共" + ptypelist.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(headerFour);
            ArrayList<ArrayList<String>> contentList = new ArrayList<>();

            for (DetailModel_AskPurchaseBill billDetail : ptypelist) {
                // tax=false makes both row paths print plain prices, unless discount-on/tax-off
                // applies on the new-bill path.
                ArrayList<String> detailRow = rowPtypeData(billDetail, false);
                contentList.add(detailRow);
            }

            mTicketFormater.addDetailBillWithDefineColumn(contentList);
        }
        return mTicketFormater.getResult();
    }


    /**
     * Purchase orders reuse the purchase layout, so calling this method also sets the combo state
     * that footerTextBuyOrderBill reads.
     */
    public String centerTextBuyOrderBill(ArrayList<DetailModel_Bill> list) {

        return centerTextBuyBill(list);
    }


    /**
     * Separates combo lines from the rest using mComboPrintTool.isCombo. The rest are then split
     * into regular and gift lines, combos are grouped into PrintComboModel entries, and the
     * sections are written in order: title, combos, regular lines, gifts, closing line.
     */
    public String centerTextBuyBill(ArrayList<DetailModel_Bill> list) {
        //首先区分是套餐列表还是普通列表
        ArrayList<DetailModel_Bill> comboList = new ArrayList<>();
        ArrayList<DetailModel_Bill> ptypeAndGiftlist = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            DetailModel_Bill bill = list.get(i);
            if (mComboPrintTool.isCombo(bill)) {
                //如果是套餐
                comboList.add(bill);
            } else {
                //如果是普通商品或赠品
                ptypeAndGiftlist.add(bill);
            }
        }


        ArrayList<DetailModel_Purchase> ptypelist = new ArrayList<>();
        ArrayList<DetailModel_Purchase> giftlist = new ArrayList<>();

        for (DetailModel_Bill model : ptypeAndGiftlist) {

            // Non-combo entries are cast directly instead of converted, so every one must already
            // be a DetailModel_Purchase or a ClassCastException is thrown.
            DetailModel_Purchase saleBill = (DetailModel_Purchase) model;
            if (model.getGift().equals("1")) {
                giftlist.add(saleBill);
            } else {
                ptypelist.add(saleBill);
            }
        }
        ArrayList<PrintComboModel> combos = new ArrayList<>();
        if (comboList.size() > 0) {
            hasCombo = true;
            combos = mComboPrintTool.allCombo(comboList);
            // The quantity footer total is the regular and gift quantity plus the quantity counted
            // inside the combos. It is stored in fields for the footer. On a bill without combos,
            // hasCombo is reset to false so an earlier bill's value is not reused.
            qtyAllWithComboIn = getQty(ptypeAndGiftlist) +
                    mComboPrintTool.getQtyWithComboIn(combos);

        } else {
            hasCombo = false;
            qtyAllWithComboIn = getQty(ptypeAndGiftlist);
        }


        // The title counts grouped combos plus regular lines. For example, four combo detail lines
        // that form 2 combos, plus 3 regular lines, give a count of 5. Gifts are counted
        // separately below.
        if ((ptypelist.size() + combos.size()) > 0) {
            //普通商品或套餐不为空 显示标题
            centerPtypeTitle(ptypelist.size() + combos.size());
            //显示套餐
            comboCenterString(combos);
            ptypeCenterString(ptypelist);
        }

        if (giftlist.size() > 0) {
            centerGiftTitle(giftlist.size());
            giftCenterString(giftlist);
        }

        // This single line closes the combo, regular and gift tables, which were all written
        // without their own bottom lines.
        mTicketFormater.createLineWithoutTopReturn();
        return mTicketFormater.getResult();
    }

    /**
     * Return details are converted to the return model and split on the same gift rule. Unlike
     * centerTextBuyBill, combos are not separated and the combo fields are left untouched.
     */
    public String centerTextBuyBackBill(ArrayList<DetailModel_Bill> list) {

        ArrayList<DetailModel_PurchaseBackBill> ptypelist = new ArrayList<>();
        ArrayList<DetailModel_PurchaseBackBill> giftlist = new ArrayList<>();
        for (DetailModel_Bill billDetail : list) {
            DetailModel_PurchaseBackBill saleBill = ComFunc.modelA2B(billDetail, DetailModel_PurchaseBackBill.class);

            if (billDetail.getGift().equals("1")) {
                giftlist.add(saleBill);
            } else {
                ptypelist.add(saleBill);
            }
        }
        mTicketFormater.createLineWithoutTopReturn();
        if (ptypelist.size() > 0) {
            mTicketFormater.addSideString(mContext.getString(R.string.print_ptypeDetail), "共" + ptypelist.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(headerFour);
            ArrayList<ArrayList<String>> contentList = new ArrayList<>();

            for (DetailModel_PurchaseBackBill billDetail : ptypelist) {
                // Regular return rows ask for tax-inclusive values. On the new-bill path the
                // discount-on/tax-off setting can still swap in discount values.
                ArrayList<String> detailRow = rowPtypeData(billDetail, true);
                contentList.add(detailRow);
            }

            mTicketFormater.addDetailBillWithDefineColumn(contentList);
        }
        if (giftlist.size() > 0) {//有赠品
            ArrayList<ArrayList<String>> contentList = new ArrayList<>();

            // The gift section has its own heading, count and column titles. Its rows always use
            // tax price and tax total through rowGiftData.
            mTicketFormater.addSideString(mContext.getString(R.string.print_giftList), "共" + giftlist.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(headerFour);
            for (DetailModel_PurchaseBackBill billDetail : giftlist) {
                ArrayList<String> detailRow = rowGiftData(billDetail);
                contentList.add(detailRow);
            }
            mTicketFormater.addDetailBillWithDefineColumn(contentList);
        }

        return mTicketFormater.getResult();
    }


    /**
     * Each total line is printed only when its value is non-empty. A double line then separates
     * the totals from the print time.
     */
    public String footerTextAskBuyBill(NdxModel_AskPurchaseBill model) {
        if (!TextUtils.isEmpty(model.getBillqty()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + model.getBillqty());

        if (!TextUtils.isEmpty(model.getBilltotal()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(model.getBilltotal()));

        mTicketFormater.createDoubleLineWithoutTopReturn();
        // The print time comes from the device clock when the footer is built, not from any bill
        // date.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }


    public String footerTextBuyOrderBill(NdxModel_PurchaseOrderBill model) {
        // When the preceding center call found combos, the stored qtyAllWithComboIn (passed
        // through ComFunc.qtyToZero) replaces the bill's own quantity. The bill quantity must
        // still be non-empty for either line to print.
        if (!TextUtils.isEmpty(model.getBillqty()))
            if (hasCombo)
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + ComFunc.qtyToZero(qtyAllWithComboIn));
            else
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + model.getBillqty());
        if (!TextUtils.isEmpty(model.getBilltotal()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(model.getBilltotal()));

        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    public String footerTextBuyBill(NdxModel_PurchaseBill model) {
        // The quantity rule is the same as in the order footer. Wipe-zero and real totals need
        // both display settings on and are printed with moneySymbol joined to the raw value.
        // Settlement amount and account follow when present.
        if (!TextUtils.isEmpty(model.getBillqty()))
            if (hasCombo)
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + ComFunc.qtyToZero(qtyAllWithComboIn));
            else
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + model.getBillqty());
        if (!TextUtils.isEmpty(model.getBilltotal()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(model.getBilltotal()));
        // Both settings must be true. If either is false, the two lines are skipped even when the
        // model carries values.
        if (mAppSetting.getShowWtypenRealBool() && mAppSetting.getShowWtypeBool()) {
            if (!TextUtils.isEmpty(model.getWtypetotal()))
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.wipezerototal) + ":" + moneySymbol + model.getWtypetotal());
            if (!TextUtils.isEmpty(model.getRealtotal()))
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.realtotal) + ":" + moneySymbol + model.getRealtotal());

        }
        if (!TextUtils.isEmpty(model.getSettletotal())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.paytotal) + ":" + getMoneyValue(model.getSettletotal()));
        }
        if (!TextUtils.isEmpty(model.getSfullname())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.payfullname) + ":" + model.getSfullname());
        }
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }


    /**
     * Return footers always print the model's own quantity, since the return center method never
     * sets combo state. The money lines here go through getMoneyValue, and the settlement lines
     * use the return-specific labels.
     */
    public String footerTextBuyBackBill(NdxModel_PurchaseBackBill model) {
        if (!TextUtils.isEmpty(model.getBillqty()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + model.getBillqty());
        if (!TextUtils.isEmpty(model.getBilltotal()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(model.getBilltotal()));
        if (mAppSetting.getShowWtypenRealBool() && mAppSetting.getShowWtypeBool()) {
            if (!TextUtils.isEmpty(model.getWtypetotal()))
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.wipezerototal) + ":" + getMoneyValue(model.getWtypetotal()));
            if (!TextUtils.isEmpty(model.getRealtotal()))
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.realtotal) + ":" + getMoneyValue(model.getRealtotal()));

        }
        if (!TextUtils.isEmpty(model.getSettletotal())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.stotal) + ":" + getMoneyValue(model.getSettletotal()));
        }
        if (!TextUtils.isEmpty(model.getSfullname())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sfullname) + ":" + model.getSfullname());
        }
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }


    /**
     * Payment footers have no quantity line. The wipe-zero line appears only when both display
     * settings are true and its value is non-empty, followed by the divider and print time.
     */
    public String footerTextPayBill(DetailModel_PayBill.BilltitleBean model) {
        if (!TextUtils.isEmpty(model.getBilltotal()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(model.getBilltotal()));
        if (mAppSetting.getShowWtypenRealBool() && mAppSetting.getShowWtypeBool()) {
            if (!TextUtils.isEmpty(model.getWtypetotal()))
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.wipezerototal) + ":" + getMoneyValue(model.getWtypetotal()));
        }
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }


}
