/*
 * Builds the text of printed tickets for expense, receipt, sale order, sale, sale back, get-goods
 * apply, back-goods apply, allot and sale exchange bills. Each bill is written in three parts: a
 * header, a center (detail) part and a footer. Every part is written through the inherited ticket
 * formatter and returns its getResult(). For sale-type bills the center methods set the inherited
 * hasCombo and qtyAllWithComboIn fields, and the matching footer reads them, so the center must be
 * built before the footer of the same bill. The price and total columns come from the bill's
 * stored values when printing starts from the bill view, and from the discount and tax settings
 * otherwise.
 */
package com.nordenia.business.wlbprinter;

import com.nordenia.wlbbusinesscommon.wlbprint.tool.PrintComboModel;

import android.content.Context;
import android.text.TextUtils;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.Model.DetailModel_AllotBill;
import com.nordenia.business.bills.Model.DetailModel_BackGoodsApply;
import com.nordenia.business.bills.Model.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_ExpenseBill;
import com.nordenia.business.bills.Model.DetailModel_GetGoodsApply;
import com.nordenia.business.bills.Model.DetailModel_ReceiptBill;
import com.nordenia.business.bills.Model.DetailModel_Sale;
import com.nordenia.business.bills.Model.NdxModel_AllotBill;
import com.nordenia.business.bills.Model.NdxModel_BackGoodsApply;
import com.nordenia.business.bills.Model.NdxModel_ExpenseBill;
import com.nordenia.business.bills.Model.NdxModel_GetGoodsApply;
import com.nordenia.business.bills.Model.NdxModel_ReceiptBill;
import com.nordenia.business.bills.Model.NdxModel_SaleBackBill;
import com.nordenia.business.bills.Model.NdxModel_SaleBill;
import com.nordenia.business.bills.Model.NdxModel_SaleExchangeBill;
import com.nordenia.business.bills.Model.NdxModel_SaleOrderBill;
import com.nordenia.business.set.AppSetting;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.bluetooth.TicketFormater;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;
import java.util.Date;

/**
 * 单据打印相关，细分打印流程
 */
public class BillPrintTool extends AllPrintTool {

    /**
     * All arguments go straight to AllPrintTool; fromBillView is what rowPtypeData later reads
     * through mFromBillView to choose between the bill-view and new-bill row builders.
     */
    protected BillPrintTool(final Context context, final TicketFormater formater, final boolean fromBillView, final String billtype) {
        super(context, formater, fromBillView, billtype);
    }

    /**
     * 赠送商品的打印排列顺序
     */
    public ArrayList<String> rowGiftData(final DetailModel_Sale billDetail) {
        // Gift rows always use the tax-inclusive price and total, whatever the discount and tax
        // settings are, so a gift prints the same from the bill view as from a new bill. Columns
        // are name, price, quantity with unit, total. This is the same order rowPtypeData uses, so
        // both kinds of row fit one table layout. Quantity and unit name are joined with no
        // separator, e.g. "2" and "pcs" give "2pcs".
        ArrayList<String> detailRow = new ArrayList<>();
        detailRow.add(BillFactory.calcDisplayNameForPrint(mContext, billDetail));
        detailRow.add(getMoneyValue(billDetail.getTaxprice()));
        detailRow.add(billDetail.getQty() + billDetail.getUnitname());
        detailRow.add(getMoneyValue(billDetail.getTax_total()));
        return detailRow;
    }

    /**
     * Chooses the price column for a new bill. When discount is on and tax is off, the discount
     * price wins and the tax argument is ignored. Otherwise the tax price is used only if both the
     * tax argument and the tax setting are true, and the plain price in every other case. Example:
     * discount on, tax setting on, tax true gives the tax price; discount off, tax setting on, tax
     * false gives the plain price.
     */
    private String priceAccordingToConfig(final DetailModel_Sale model, final boolean tax) {
        if (AppSetting.getAppSetting().getDiscountBool() && !AppSetting.getAppSetting().getTaxBool())
            return getMoneyValue(model.getDiscountprice());
        else {
            if (tax && AppSetting.getAppSetting().getTaxBool())
                return getMoneyValue(model.getTaxprice());
            else
                return getMoneyValue(model.getPrice());
        }
    }

    /**
     * Chooses the total column with the same discount-first rule as the price. Past that rule, the
     * choice rests on the tax setting alone, and the tax argument plays no part. Example: discount
     * off and tax setting on give the tax total even when tax is false.
     */
    private String totalAccordingToConfig(final DetailModel_Sale model, final boolean tax) {
        if (AppSetting.getAppSetting().getDiscountBool() && !AppSetting.getAppSetting().getTaxBool())
            return getMoneyValue(model.getDiscounttotal());
        else {
            if (AppSetting.getAppSetting().getTaxBool())
                return getMoneyValue(model.getTax_total());
            else
                return getMoneyValue(model.getTotal());
        }
    }

    /**
     * 非单据查看界面的新单据中，商品的价格和金额根据折扣、含税配置显示
     */
    private ArrayList<String> rowPtypeDataFromNewBill(final DetailModel_Sale billDetail, final boolean tax) {
        // Builds a row for a bill not opened from the bill view, so its price and total follow the
        // current discount and tax settings. Columns are name, price, quantity with unit, total,
        // the same order rowGiftData uses.
        ArrayList<String> detailRow = new ArrayList<>();
        detailRow.add(BillFactory.calcDisplayNameForPrint(mContext, billDetail));
        detailRow.add(priceAccordingToConfig(billDetail, tax));
        detailRow.add(billDetail.getQty() + billDetail.getUnitname());
        detailRow.add(totalAccordingToConfig(billDetail, tax));
        return detailRow;
    }

    /**
     * 从单据查看界面进入打印
     */
    private ArrayList<String> rowPtypeDataFromBillView(final DetailModel_Sale billDetail, final boolean tax) {
        // From the bill view the settings are not consulted: tax alone picks the stored pair, so
        // tax true prints taxprice and tax_total, and tax false prints price and total. The
        // printout then matches the bill as saved.
        String price = tax ? billDetail.getTaxprice() : billDetail.getPrice();
        String total = tax ? billDetail.getTax_total() : billDetail.getTotal();
        ArrayList<String> detailRow = new ArrayList<>();
        detailRow.add(BillFactory.calcDisplayNameForPrint(mContext, billDetail));
        detailRow.add(getMoneyValue(price));
        detailRow.add(billDetail.getQty() + billDetail.getUnitname());
        detailRow.add(getMoneyValue(total));
        return detailRow;
    }

    /**
     * 单品的打印排列顺序,当从单据查看界面进入打印的时候，商品的明细按照单据本身的价格或含税价
     * 进行打印
     */
    public ArrayList<String> rowPtypeData(final DetailModel_Sale billDetail, final boolean tax) {
        // mFromBillView is fixed when the tool is built, so every row of one printout takes the
        // same branch.
        if (mFromBillView)
            return rowPtypeDataFromBillView(billDetail, tax);
        else
            return rowPtypeDataFromNewBill(billDetail, tax);
    }

    /**
     * 单品中间部分
     */
    public void ptypeCenterString(final ArrayList<DetailModel_Sale> modellist) {
        // Every regular item is built with tax true. In the bill-view path this always prints
        // tax-inclusive values; in the new-bill path the tax setting still decides. The rows are
        // written as one table without a bottom line; the sale center methods draw the closing
        // line after the gift section.
        ArrayList<ArrayList<String>> contentPtypeArray = new ArrayList<>();
        for (DetailModel_Sale model : modellist) {
            ArrayList<String> detailRow = rowPtypeData(model, true);
            contentPtypeArray.add(detailRow);
        }
        mTicketFormater.addDetailBillWithDefineColumnNoBottomLine(contentPtypeArray);
    }

    /**
     * 赠送商品中间部分
     */
    public void giftCenterString(final ArrayList<DetailModel_Sale> modellist) {
        // Like ptypeCenterString but with gift rows; callers print centerGiftTitle before this so
        // the gift table sits under its own title.
        ArrayList<ArrayList<String>> contentPtypeArray = new ArrayList<>();
        for (DetailModel_Sale model : modellist) {
            ArrayList<String> detailRow = rowGiftData(model);
            contentPtypeArray.add(detailRow);
        }
        mTicketFormater.addDetailBillWithDefineColumnNoBottomLine(contentPtypeArray);
    }


    /*---------- 以下方法为具体的单据打印 ----------*/

    /**
     * 费用收入单头部分
     */
    public String headerTextExpenseBill(final NdxModel_ExpenseBill model) {
        // The bill-name label and the bill title are joined with no separator. The number and the
        // other party are added only when non-empty, so a missing field drops its whole line
        // rather than printing a bare label. tableHead(model) writes the table head last, after
        // the header lines.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + mContext.getResources().getString(R.string.bill_title_expensebill));
        if (!TextUtils.isEmpty(model.getBillnumber()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + model.getBillnumber());
        if (!TextUtils.isEmpty(model.getBcfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bcfullname) + ":" + model.getBcfullname());
        tableHead(model);
        return mTicketFormater.getResult();
    }

    /**
     * 收款单头部分
     */
    public String headerTextReceiptBill(final NdxModel_ReceiptBill model) {
        // Receipt header: bill name, then number and customer name when present, then the table
        // head.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + mContext.getResources().getString(R.string.bill_title_receiptbill));
        if (!TextUtils.isEmpty(model.getBillnumber()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + model.getBillnumber());
        if (!TextUtils.isEmpty(model.getCfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.cfullname) + ":" + model.getCfullname());
        tableHead(model);
        return mTicketFormater.getResult();
    }

    /**
     * 销售订货单头部分
     */
    public String headerTextSaleOrderBill(final NdxModel_SaleOrderBill model) {
        // The stock line and the arrive-date line add no ":" between label and value, unlike the
        // number and customer lines, so any separator there comes from the resource text itself.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + mContext.getResources().getString(R.string.bill_title_saleorderbill));
        if (!TextUtils.isEmpty(model.getBillnumber()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + model.getBillnumber());
        if (!TextUtils.isEmpty(model.getCfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.cfullname) + ":" + model.getCfullname());
        if (!TextUtils.isEmpty(model.getKfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.BillPrint_sub_fieldkfullname) + model.getKfullname());
        if (!TextUtils.isEmpty(model.getArrivedate()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billArriveDate) + model.getArrivedate());
        tableHead(model);
        return mTicketFormater.getResult();
    }

    /**
     * 销售出库单头部分
     */
    public String headerTextSaleBill(final NdxModel_SaleBill model) {
        // Sale bill header: number, customer and stock, each only when non-empty; the stock label
        // is joined to its value without a ":".
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + mContext.getResources().getString(R.string.bill_title_salebill));
        if (!TextUtils.isEmpty(model.getBillnumber()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + model.getBillnumber());
        if (!TextUtils.isEmpty(model.getCfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.cfullname) + ":" + model.getCfullname());
        if (!TextUtils.isEmpty(model.getKfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billKFullName) + model.getKfullname());
        tableHead(model);
        return mTicketFormater.getResult();
    }

    /**
     * 销售退货单头部分
     */
    public String headerTextSaleBackBill(final NdxModel_SaleBackBill model) {
        // Same fields and label rules as the sale bill header, with the sale-back title.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + mContext.getResources().getString(R.string.bill_title_salebackbill));
        if (!TextUtils.isEmpty(model.getBillnumber()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + model.getBillnumber());
        if (!TextUtils.isEmpty(model.getCfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.cfullname) + ":" + model.getCfullname());
        if (!TextUtils.isEmpty(model.getKfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billKFullName) + model.getKfullname());
        tableHead(model);
        return mTicketFormater.getResult();
    }

    /**
     * 领货申请单头部分
     */
    public String headerTextGetGoodsApply(final NdxModel_GetGoodsApply model) {
        // The carfullname field is printed under the car-get-goods label and kfullname under the
        // car stock label, each only when present.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + mContext.getResources().getString(R.string.bill_title_getgoodsapply));
        if (!TextUtils.isEmpty(model.getBillnumber()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + model.getBillnumber());
        if (!TextUtils.isEmpty(model.getCarfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.cargetgoods) + ":" + model.getCarfullname());
        if (!TextUtils.isEmpty(model.getKfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.carkfullname) + ":" + model.getKfullname());
        tableHead(model);
        return mTicketFormater.getResult();
    }

    /**
     * 退货申请单头部分
     */
    public String headerTextBackGoodsApply(final NdxModel_BackGoodsApply model) {
        // Same layout as the get-goods header, with the back-goods labels for the car and stock
        // lines.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + mContext.getResources().getString(R.string.bill_title_backgoodsapply));
        if (!TextUtils.isEmpty(model.getBillnumber()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + model.getBillnumber());
        if (!TextUtils.isEmpty(model.getCarfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.carbackgoods) + ":" + model.getCarfullname());
        if (!TextUtils.isEmpty(model.getKfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.carbackkfullname) + ":" + model.getKfullname());
        tableHead(model);
        return mTicketFormater.getResult();
    }

    /**
     * 调拨单头部分
     */
    public String headerTextAllotBill(final NdxModel_AllotBill model) {
        // kfullname is printed as the sending stock and receiptkfullname as the receiving stock;
        // either line is left out when its value is empty.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + mContext.getResources().getString(R.string.bill_title_allotbill));
        if (!TextUtils.isEmpty(model.getBillnumber()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + model.getBillnumber());
        if (!TextUtils.isEmpty(model.getKfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.label_send_stock) + ":" + model.getKfullname());
        if (!TextUtils.isEmpty(model.getReceiptkfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.label_receive_stock) + ":" + model.getReceiptkfullname());
        tableHead(model);
        return mTicketFormater.getResult();
    }

    /**
     * 销售换货单头部分
     */
    public String headerTextSaleExcahngeBill(final NdxModel_SaleExchangeBill model) {
        // Exchange header lists customer, in-stock, out-stock and barter type. Only the
        // barter-type line has no ":" added between label and value.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + mContext.getResources().getString(R.string.bill_title_saleexchangebill));
        if (!TextUtils.isEmpty(model.getBillnumber()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + model.getBillnumber());
        if (!TextUtils.isEmpty(model.getCfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.cfullname) + ":" + model.getCfullname());
        if (!TextUtils.isEmpty(model.getInKfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.inkfullname) + ":" + model.getInKfullname());
        if (!TextUtils.isEmpty(model.getOutkfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.outkfullname) + ":" + model.getOutkfullname());
        if (!TextUtils.isEmpty(model.getBartertypename()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billBarterType) + model.getBartertypename());
        tableHead(model);
        return mTicketFormater.getResult();
    }

    /**
     * 费用收入单中间部分
     */
    public String centerTextExpenseBill(ArrayList<DetailModel_Bill> list) {
        // Starts with a separator line, then writes one block per detail. An empty list gets only
        // a line break.
        mTicketFormater.createLineWithoutTopReturn();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                DetailModel_Bill billDetail = list.get(i);
                // The generic detail is converted with ComFunc.modelA2B so that the
                // expense-specific getters afullname and total can be read.
                DetailModel_ExpenseBill model = ComFunc.modelA2B(billDetail, DetailModel_ExpenseBill.class);
                // The label carries a 1-based index, so the first detail prints as the expense
                // label followed by 1.
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.expense) + (i + 1));
                mTicketFormater.addSideString(model.getAfullname(), getMoneyValue(model.getTotal()));
                // A detail with a comment prints the comment on its own line after a line break
                // and then a separator. One without a comment goes straight to createLine, so
                // every block ends with a line either way.
                if (!TextUtils.isEmpty(model.getComment())) {
                    mTicketFormater.returnToNextLine();
                    mTicketFormater.addLeftAlignString(model.getComment());
                    mTicketFormater.createLineWithoutTopReturn();
                } else
                    mTicketFormater.createLine();
            }
        } else
            mTicketFormater.returnToNextLine();

        return mTicketFormater.getResult();
    }

    /**
     * 收款单中间部分
     */
    public String centerTextReceiptBill(ArrayList<DetailModel_Bill> list) {
        // Writes a separator and a fixed title, then a two-column table of account name and amount
        // due, with one row per detail. An empty list gets only a line break after the title.
        mTicketFormater.createLineWithoutTopReturn();
        mTicketFormater.addNormalNoReturn("收款详情");
        if (list.size() > 0) {
            ArrayList<ArrayList<String>> contentList = new ArrayList<>();
            for (DetailModel_Bill billDetail : list) {
                DetailModel_ReceiptBill receiptBill = ComFunc.modelA2B(billDetail, DetailModel_ReceiptBill.class);
                ArrayList<String> detailRow = new ArrayList<>();
                detailRow.add(receiptBill.getAfullname());
                detailRow.add(getMoneyValue(receiptBill.getArtotal()));
                contentList.add(detailRow);
            }
            mTicketFormater.addDetailBillWithDefineColumn(contentList);
        } else
            mTicketFormater.returnToNextLine();
        return mTicketFormater.getResult();
    }

    /**
     * 销售订货单中间部分
     */
    public String centerTextSaleOrderBill(ArrayList<DetailModel_Bill> list) {
        // Sale order details print exactly like sale bill details, so this also sets hasCombo and
        // qtyAllWithComboIn for footerTextSaleOrderBill.
        return centerTextSaleBill(list);
    }

    /**
     * 销售出库单中间部分
     */
    public String centerTextSaleBill(ArrayList<DetailModel_Bill> list) {
        // The first pass moves every line that mComboPrintTool reports as part of a combo into
        // comboList; everything else goes on to the gift split.
        ArrayList<DetailModel_Bill> comboList = new ArrayList<>();
        ArrayList<DetailModel_Bill> ptypeAndGiftlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DetailModel_Bill bill = list.get(i);
            if (mComboPrintTool.isCombo(bill))
                comboList.add(bill);
            else
                ptypeAndGiftlist.add(bill);
        }
        ArrayList<DetailModel_Sale> ptypelist = new ArrayList<>();
        ArrayList<DetailModel_Sale> giftlist = new ArrayList<>();
        // Rows that are not combos must be DetailModel_Sale instances for this cast, and getGift()
        // must not be null since equals is called on it. Only a gift value of exactly "1" counts
        // as a gift.
        for (DetailModel_Bill model : ptypeAndGiftlist) {
            DetailModel_Sale saleBill = (DetailModel_Sale) model;
            if (model.getGift().equals("1"))
                giftlist.add(saleBill);
            else
                ptypelist.add(saleBill);
        }
        // Starts empty so the size checks and the comboCenterString call below also work when the
        // bill has no combos.
        ArrayList<PrintComboModel> combos = new ArrayList<>();
        if (comboList.size() > 0) {
            hasCombo = true;
            combos = mComboPrintTool.allCombo(comboList);
            // Gift rows count toward the quantity as well as regular items. Example: if getQty
            // gives 5 for the non-combo rows and getQtyWithComboIn gives 4 for the combos, the
            // footer shows 9. Both fields are replaced on every call, so the value comes from the
            // most recent center call.
            qtyAllWithComboIn = getQty(ptypeAndGiftlist) + mComboPrintTool.getQtyWithComboIn(combos);
        } else {
            hasCombo = false;
            qtyAllWithComboIn = getQty(ptypeAndGiftlist);
        }

        // Combos and regular items share one section whose count is their sum. Example: 2 items
        // and 1 combo give a title count of 3, with the combo printed before the items. The
        // section is skipped when both are empty.
        if (ptypelist.size() + combos.size() > 0) {
            centerPtypeTitle(ptypelist.size() + combos.size());
            comboCenterString(combos);
            ptypeCenterString(ptypelist);
        }
        // Gifts get their own titled section after the products, and only when there is at least
        // one.
        if (giftlist.size() > 0) {
            centerGiftTitle(giftlist.size());
            giftCenterString(giftlist);
        }
        // The closing line ends the detail area, since the tables above were written without a
        // bottom line.
        mTicketFormater.createLineWithoutTopReturn();
        return mTicketFormater.getResult();
    }

    /**
     * 销售退货单中间部分
     */
    public String centerTextSaleBackBill(ArrayList<DetailModel_Bill> list) {
        // Sale-back details print exactly like sale bill details, so this also sets the fields
        // footerTextSaleBackBill reads.
        return centerTextSaleBill(list);
    }

    /**
     * 领货申请单中间部分
     */
    public String centerTextGetGoodsApply(ArrayList<DetailModel_Bill> list) {
        // The two-column head is name and quantity, with no price or total, since these rows print
        // only what is taken.
        ArrayList<String> header = new ArrayList<>();
        header.add(mContext.getString(R.string.BillPrint_sub_name));
        header.add(mContext.getString(R.string.BillPrint_sub_quantity));
        ArrayList<DetailModel_GetGoodsApply> ptypelist = new ArrayList<>();
        ArrayList<DetailModel_GetGoodsApply> giftlist = new ArrayList<>();
        for (DetailModel_Bill billDetail : list) {
            DetailModel_GetGoodsApply saleBill = ComFunc.modelA2B(billDetail, DetailModel_GetGoodsApply.class);
            // Only a gift value of exactly "1" sends a row to giftlist; getGift() must not be null
            // here. Only ptypelist is printed below.
            if (billDetail.getGift().equals("1"))
                giftlist.add(saleBill);
            else
                ptypelist.add(saleBill);
        }
        mTicketFormater.createLineWithoutTopReturn();
        // The count is the number of rows, not of units: 4 non-gift rows print "共4种" whatever
        // their quantities. With no such rows only the separator line is written.
        if (ptypelist.size() > 0) {
            mTicketFormater.addSideString(mContext.getString(R.string.print_ptypeDetail), "共" + ptypelist.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(header);
            ArrayList<ArrayList<String>> contentList = new ArrayList<>();
            for (DetailModel_GetGoodsApply billDetail : ptypelist) {
                ArrayList<String> detailRow = new ArrayList<>();
                detailRow.add(BillFactory.calcDisplayNameForPrint(mContext, billDetail));
                detailRow.add(billDetail.getQty() + billDetail.getUnitname());
                contentList.add(detailRow);
            }
            mTicketFormater.addDetailBillWithDefineColumn(contentList);
        }
        return mTicketFormater.getResult();
    }

    /**
     * 退货申请单中间部分
     */
    public String centerTextBackGoodsApply(ArrayList<DetailModel_Bill> list) {
        // Same flow as centerTextGetGoodsApply, with each row converted to the back-goods apply
        // detail type.
        ArrayList<String> header = new ArrayList<>();
        header.add(mContext.getString(R.string.BillPrint_sub_name));
        header.add(mContext.getString(R.string.BillPrint_sub_quantity));
        ArrayList<DetailModel_BackGoodsApply> ptypelist = new ArrayList<>();
        ArrayList<DetailModel_BackGoodsApply> giftlist = new ArrayList<>();
        for (DetailModel_Bill billDetail : list) {
            DetailModel_BackGoodsApply saleBill = ComFunc.modelA2B(billDetail, DetailModel_BackGoodsApply.class);
            if (billDetail.getGift().equals("1"))
                giftlist.add(saleBill);
            else
                ptypelist.add(saleBill);
        }
        mTicketFormater.createLineWithoutTopReturn();
        if (ptypelist.size() > 0) {
            mTicketFormater.addSideString(mContext.getString(R.string.print_ptypeDetail), "共" + ptypelist.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(header);
            ArrayList<ArrayList<String>> contentList = new ArrayList<>();
            for (DetailModel_BackGoodsApply billDetail : ptypelist) {
                ArrayList<String> detailRow = new ArrayList<>();
                detailRow.add(BillFactory.calcDisplayNameForPrint(mContext, billDetail));
                detailRow.add(billDetail.getQty() + billDetail.getUnitname());
                contentList.add(detailRow);
            }
            mTicketFormater.addDetailBillWithDefineColumn(contentList);
        }
        return mTicketFormater.getResult();
    }

    /**
     * 调拨单中间部分
     */
    public String centerTextAllotBill(ArrayList<DetailModel_Bill> list) {
        // Same flow as centerTextGetGoodsApply, with each row converted to the allot detail type.
        ArrayList<String> header = new ArrayList<>();
        header.add(mContext.getString(R.string.BillPrint_sub_name));
        header.add(mContext.getString(R.string.BillPrint_sub_quantity));
        ArrayList<DetailModel_AllotBill> ptypelist = new ArrayList<>();
        ArrayList<DetailModel_AllotBill> giftlist = new ArrayList<>();
        for (DetailModel_Bill billDetail : list) {
            DetailModel_AllotBill saleBill = ComFunc.modelA2B(billDetail, DetailModel_AllotBill.class);
            if (billDetail.getGift().equals("1"))
                giftlist.add(saleBill);
            else
                ptypelist.add(saleBill);
        }
        mTicketFormater.createLineWithoutTopReturn();
        if (ptypelist.size() > 0) {
            mTicketFormater.addSideString(mContext.getString(R.string.print_ptypeDetail), "共" + ptypelist.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(header);
            ArrayList<ArrayList<String>> contentList = new ArrayList<>();
            for (DetailModel_AllotBill billDetail : ptypelist) {
                ArrayList<String> detailRow = new ArrayList<>();
                detailRow.add(BillFactory.calcDisplayNameForPrint(mContext, billDetail));
                detailRow.add(billDetail.getQty() + billDetail.getUnitname());
                contentList.add(detailRow);
            }
            mTicketFormater.addDetailBillWithDefineColumn(contentList);
        }
        return mTicketFormater.getResult();
    }

    /**
     * 销售换货单换入换出标题
     */
    public void exchangeBillTitle(final String title, final double count) {
        // A double line sets each exchange list apart. The count arrives as a double and is passed
        // through ComFunc.qtyToZero before it is joined into "title:共N种".
        mTicketFormater.createDoubleLine();
        mTicketFormater.addLeftAlignString(title + ":共" + ComFunc.qtyToZero(count) + "种");
    }

    /**
     * 销售换货单的换入、换出每个列表的打印
     */
    private void centerTextSaleExchangeBillForEachList(final ArrayList<DetailModel_Bill> list, final String title) {
        // Follows the same combo, regular and gift split as centerTextSaleBill, but first prints
        // its own list title and returns nothing; centerTextSaleExchangeBill collects the result.
        ArrayList<DetailModel_Bill> comboList = new ArrayList<>();
        ArrayList<DetailModel_Bill> ptypeAndGiftlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DetailModel_Bill bill = list.get(i);
            if (mComboPrintTool.isCombo(bill))
                comboList.add(bill);
            else
                ptypeAndGiftlist.add(bill);
        }
        ArrayList<DetailModel_Sale> ptypelist = new ArrayList<>();
        ArrayList<DetailModel_Sale> giftlist = new ArrayList<>();
        for (DetailModel_Bill model : ptypeAndGiftlist) {
            DetailModel_Sale saleBill = (DetailModel_Sale) model;
            if (model.getGift().equals("1"))
                giftlist.add(saleBill);
            else
                ptypelist.add(saleBill);
        }
        ArrayList<PrintComboModel> combos = new ArrayList<>();
        if (comboList.size() > 0) {
            // Each call overwrites hasCombo and qtyAllWithComboIn. centerTextSaleExchangeBill
            // then combines the values of both lists (out minus in, as the bill's billqty) for
            // footerTextSaleExchangeBill.
            hasCombo = true;
            combos = mComboPrintTool.allCombo(comboList);
            qtyAllWithComboIn = getQty(ptypeAndGiftlist) + mComboPrintTool.getQtyWithComboIn(combos);
            // The title count is the number of grouped combos plus every non-combo row, gifts
            // included. Example: 2 combos, 3 items and 1 gift give 2 + 4 = 6.
            exchangeBillTitle(title, combos.size() + ptypeAndGiftlist.size());
        } else {
            hasCombo = false;
            qtyAllWithComboIn = getQty(ptypeAndGiftlist);
            exchangeBillTitle(title, ptypeAndGiftlist.size());
        }

        // After the title, the product and gift sections follow the same rules as in
        // centerTextSaleBill.
        if (ptypelist.size() + combos.size() > 0) {
            centerPtypeTitle(ptypelist.size() + combos.size());
            comboCenterString(combos);
            ptypeCenterString(ptypelist);
        }
        if (giftlist.size() > 0) {
            centerGiftTitle(giftlist.size());
            giftCenterString(giftlist);
        }
        mTicketFormater.createLineWithoutTopReturn();
    }

    /**
     * 销售换货单换入换出部分
     */
    public String centerTextSaleExchangeBill(ArrayList<DetailModel_Bill> listin, ArrayList<DetailModel_Bill> listout) {
        // The in list is printed first, then the out list. The quantity (out minus in, as the
        // bill's billqty) and combo flag of both lists are combined for the footer.
        centerTextSaleExchangeBillForEachList(listin, mContext.getString(R.string.inptype));
        // Saved here because the next call replaces both fields with the out list's values.
        final boolean hasComboIn = hasCombo;
        final double qtyIn = qtyAllWithComboIn;
        centerTextSaleExchangeBillForEachList(listout, mContext.getString(R.string.outptype));
        hasCombo = hasCombo || hasComboIn;
        // Example: an in list with quantity 2 that has a combo, and an out list with quantity 5
        // that has none, leave qtyAllWithComboIn at 3 and hasCombo true.
        qtyAllWithComboIn -= qtyIn;

        return mTicketFormater.getResult();
    }

    /**
     * 费用收入单打印单尾
     */
    public String footerTextExpenseBill(NdxModel_ExpenseBill model) {
        // With the showpaidtotal setting on, the footer adds paid amount, account and unpaid
        // amount; with it off, only the account. The paid and unpaid values are printed as stored,
        // without getMoneyValue.
        if (!TextUtils.isEmpty(model.getBilltotal()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(model.getBilltotal()));
        if (AppSetting.getAppSetting().getBool("showpaidtotal")) {
            if (!TextUtils.isEmpty(model.getPaidtotal()))
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.BillPrint_paidtotal) + model.getPaidtotal());
            if (!TextUtils.isEmpty(model.getSfullname()))
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.BillPrint_sub_payaccount) + model.getSfullname());
            if (!TextUtils.isEmpty(model.getUnpaidtotal()))
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.BillPrint_unpaidtotal) + model.getUnpaidtotal());
        } else {
            if (!TextUtils.isEmpty(model.getSfullname()))
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.BillPrint_sub_payaccount) + model.getSfullname());
        }
        // Every footer ends the same way: a double line, then the print time, taken from the clock
        // when the footer is built.
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 收款单打印单尾
     */
    public String footerTextReceiptBill(NdxModel_ReceiptBill model) {
        // The wipe-zero total appears only when both settings are on and the bill carries a value.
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

    /**
     * 销售订货单打印单尾
     */
    public String footerTextSaleOrderBill(NdxModel_SaleOrderBill model) {
        // The quantity line is printed only when the bill has a stored billqty. With combos, the
        // quantity computed by the last center call replaces it, so centerTextSaleOrderBill must
        // run first on the same tool. Example: stored billqty "7" but a computed 9 with combos
        // prints 9.
        if (!TextUtils.isEmpty(model.getBillqty())) {
            if (hasCombo)
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + ComFunc.qtyToZero(qtyAllWithComboIn));
            else
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + model.getBillqty());
        }
        if (!TextUtils.isEmpty(model.getBilltotal()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(model.getBilltotal()));
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 销售出库单打印单尾
     */
    public String footerTextSaleBill(NdxModel_SaleBill model) {
        // Uses the same quantity rule as the order footer. Here wipe-zero and real totals depend
        // on one setting only, then settlement total and account follow when present.
        if (!TextUtils.isEmpty(model.getBillqty())) {
            if (hasCombo)
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + ComFunc.qtyToZero(qtyAllWithComboIn));
            else
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + model.getBillqty());
        }
        if (!TextUtils.isEmpty(model.getBilltotal()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(model.getBilltotal()));
        if (mAppSetting.getShowWtypeBool()) {
            if (!TextUtils.isEmpty(model.getWtypetotal()))
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.wipezerototal) + ":" + getMoneyValue(model.getWtypetotal()));
            if (!TextUtils.isEmpty(model.getRealtotal()))
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.realtotal) + ":" + getMoneyValue(model.getRealtotal()));
        }
        if (!TextUtils.isEmpty(model.getSettletotal()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.stotal) + ":" + getMoneyValue(model.getSettletotal()));
        if (!TextUtils.isEmpty(model.getSfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billAFullName) + model.getSfullname());
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }


    /**
     * 销售退货单打印单尾
     */
    public String footerTextSaleBackBill(NdxModel_SaleBackBill model) {
        // Uses the same quantity rule. Wipe-zero and real totals need both settings here, and the
        // settlement and account lines use the pay labels.
        if (!TextUtils.isEmpty(model.getBillqty())) {
            if (hasCombo)
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + ComFunc.qtyToZero(qtyAllWithComboIn));
            else
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + model.getBillqty());
        }
        if (!TextUtils.isEmpty(model.getBilltotal()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(model.getBilltotal()));
        if (mAppSetting.getShowWtypenRealBool() && mAppSetting.getShowWtypeBool()) {
            if (!TextUtils.isEmpty(model.getWtypetotal()))
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.wipezerototal) + ":" + getMoneyValue(model.getWtypetotal()));
            if (!TextUtils.isEmpty(model.getRealtotal()))
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.realtotal) + ":" + getMoneyValue(model.getRealtotal()));
        }
        if (!TextUtils.isEmpty(model.getSettletotal()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.paytotal) + ":" + getMoneyValue(model.getSettletotal()));
        if (!TextUtils.isEmpty(model.getSfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.payfullname) + ":" + model.getSfullname());
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 领货申请单打印单尾
     */
    public String footerTextGetGoodsApply(NdxModel_GetGoodsApply model) {
        // No combo handling here: the stored billqty is printed as is.
        if (!TextUtils.isEmpty(model.getBillqty()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + model.getBillqty());
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 退货申请单打印单尾
     */
    public String footerTextBackGoodsApply(NdxModel_BackGoodsApply model) {
        // Prints the stored bill quantity only, like the get-goods footer.
        if (!TextUtils.isEmpty(model.getBillqty()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + model.getBillqty());
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 调拨单打印单尾
     */
    public String footerTextAllotBill(NdxModel_AllotBill model) {
        // Prints the stored bill quantity only, like the apply footers.
        if (!TextUtils.isEmpty(model.getBillqty()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + model.getBillqty());
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 销售换货单打印单尾
     */
    public String footerTextSaleExchangeBill(NdxModel_SaleExchangeBill model) {
        if (!TextUtils.isEmpty(model.getBillqty())) {
            // hasCombo and qtyAllWithComboIn here combine the in and out lists (out minus in).
            if (hasCombo)
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + ComFunc.qtyToZero(qtyAllWithComboIn));
            else
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + model.getBillqty());
        }
        // The remaining lines follow the sale bill footer: wipe-zero and real totals under one
        // setting, then settlement total and account.
        if (!TextUtils.isEmpty(model.getBilltotal()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(model.getBilltotal()));
        if (mAppSetting.getShowWtypeBool()) {
            if (!TextUtils.isEmpty(model.getWtypetotal()))
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.wipezerototal) + ":" + getMoneyValue(model.getWtypetotal()));
            if (!TextUtils.isEmpty(model.getRealtotal()))
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.realtotal) + ":" + getMoneyValue(model.getRealtotal()));
        }
        if (!TextUtils.isEmpty(model.getSettletotal()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.stotal) + ":" + getMoneyValue(model.getSettletotal()));
        if (!TextUtils.isEmpty(model.getSfullname()))
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billAFullName) + model.getSfullname());
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }
}
