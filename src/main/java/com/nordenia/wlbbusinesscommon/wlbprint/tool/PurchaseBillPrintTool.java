/*
 * Builds the printed receipt text for purchase request, purchase order, purchase, purchase return
 * and payment bills by appending lines and tables to the inherited mTicketFormater and returning
 * its result. Each bill has header, body and footer methods that all write to that one formatter;
 * textPayBill chains the three for payment bills. Body methods split rows into products, gifts
 * and, for purchase and order bills, combos. They number each row by rewriting its full name and
 * turn it into a four-column row: name, quantity with unit, price and total. centerTextBuyBill
 * sets hasCombo and qtyAllWithComboIn, which the purchase and order footers read, so the body must
 * be built before those footers.
 */
package com.nordenia.wlbbusinesscommon.wlbprint.tool;

import android.content.Context;
import android.text.TextUtils;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AskPurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Purchase;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AskPurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.receiptNpaybill_V2_5.BillModel_ReceiptBill;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Relies on members it does not declare: mContext, mTicketFormater, mFromBillView, moneySymbol,
 * mAppSetting, mComboPrintTool, headerFour, hasCombo and qtyAllWithComboIn, and the helpers
 * getMoneyValue, getQty, tableHead, centerPtypeTitle, centerGiftTitle and comboCenterString.
 */
public class PurchaseBillPrintTool extends AllPrintTool {

    /**
     * Passes all four arguments to AllPrintTool; mFromBillView later decides which builder
     * rowPtypeData uses for a row.
     */
    public PurchaseBillPrintTool(Context mContext, TicketFormater mTicketFormater, boolean mFromBillView, String moneySymbol) {
        super(mContext, mTicketFormater, mFromBillView, moneySymbol);
    }

    /**
     * 每一条赠品数据
     *
     * @param rowModel
     * @return
     */
    public ArrayList<String> rowGiftData(DetailModel_Purchase rowModel) {
        // A gift row uses the same column order as a product row, but its price and total are
        // always the tax-inclusive values, whatever the settings or mFromBillView.
        ArrayList<String> rowData = new ArrayList<>();
        rowData.add(BillUtils.calcDisplayNameForPrint(mContext, rowModel));
        // Quantity and unit name are joined with no separator, so 3 and 箱 print as 3箱.
        rowData.add(rowModel.getQty() + rowModel.getUnitname());
        rowData.add(getMoneyValue(rowModel.getTaxprice()));
        rowData.add(getMoneyValue(rowModel.getTax_total()));
        return rowData;
    }

    /**
     * 应用层 是否打印含税合计金额，影响buyOrderbill，singlebuybill
     *
     * 4、单价：【如果（勾选显示含税合计金额）为OFF且（使用折扣）为ON，则显示折扣单价】【如果（勾选显示含税合计金额）为ON，则显示含税单价】否则显示非税单价
     * 5、合计；【如果（勾选显示含税合计金额）为OFF且（使用折扣）为ON，则显示折扣后合计】【如果（勾选显示含税合计金额）为ON，则显示折扣后含税合计】否则显示折扣前合计
     */
    private String priceAccordingToConfig(DetailModel_Purchase bill, boolean withTax) {
        // Branch order matters. Discount ON with tax OFF wins first and gives the discounted price
        // whatever withTax is. Otherwise withTax false or tax OFF gives the plain price, and only
        // withTax true with tax ON reaches the tax price. Example: discount ON, tax ON, withTax
        // true fails the first test because tax is ON, fails the second, and prints getTaxprice;
        // the same settings with withTax false print getPrice. Each branch's string goes through
        // getMoneyValue.
        String price;

        if (AppSetting.getAppSetting().getDiscountBool() && !AppSetting.getAppSetting().getTaxBool()) {
            price = bill.getDiscountprice();
        } else if (!withTax || !AppSetting.getAppSetting().getTaxBool()) {
            price = bill.getPrice();
        } else {
            price = bill.getTaxprice();
        }

        return getMoneyValue(price);
    }

    private String totalAccordingToConfig(DetailModel_Purchase bill, boolean withTax) {
        // 5、合计；【如果（勾选显示含税合计金额）为OFF且（使用折扣）为ON，则显示折扣后合计】【如果（勾选显示含税合计金额）为ON，则显示折扣后含税合计】否则显示折扣前合计
        String total;

        // Uses the same three-way test as priceAccordingToConfig, so a row's price and total
        // always come from the same branch: discounted, plain or tax-inclusive.
        if (AppSetting.getAppSetting().getDiscountBool() && !AppSetting.getAppSetting().getTaxBool()) {
            total = bill.getDiscounttotal();
        } else if (!withTax || !AppSetting.getAppSetting().getTaxBool()) {
            total = bill.getTotal();
        } else {
            total = bill.getTax_total();
        }

        return getMoneyValue(total);
    }

    /**
     * Builds a row when printing outside the bill view; its price and total columns follow the
     * app's discount and tax settings through the two helpers above.
     */
    private ArrayList<String> rowPtypeDataFromNewBill(DetailModel_Purchase rowModel, boolean withTax) {
        ArrayList<String> rowData = new ArrayList<>();
        rowData.add(BillUtils.calcDisplayNameForPrint(mContext, rowModel));
        rowData.add(rowModel.getQty() + rowModel.getUnitname());
        rowData.add(priceAccordingToConfig(rowModel, withTax));
        rowData.add(totalAccordingToConfig(rowModel, withTax));
        return rowData;
    }

    private ArrayList<String> rowPtypeDataFromBillView(DetailModel_Purchase rowModel, boolean withTax) {
        // 从单据查看进入时只按参数选取含税或非税的单价与金额
        String viewModelPrice = withTax ? rowModel.getTaxprice() : rowModel.getPrice();
        String viewModelTotal = withTax ? rowModel.getTax_total() : rowModel.getTotal();

        ArrayList<String> rowData = new ArrayList<>();
        rowData.add(BillUtils.calcDisplayNameForPrint(mContext, rowModel));
        rowData.add(rowModel.getQty() + rowModel.getUnitname());
        rowData.add(getMoneyValue(viewModelPrice));
        rowData.add(getMoneyValue(viewModelTotal));
        return rowData;
    }

    /**
     * 一条商品数据
     *
     * @param rowModel
     * @return
     */
    public ArrayList<String> rowPtypeData(DetailModel_Purchase rowModel, boolean withTax) {
        // mFromBillView, fixed at construction, selects the view-based or settings-based builder.
        // In this file purchase, order and return bodies pass withTax true and the request body
        // passes false.
        return mFromBillView ? rowPtypeDataFromBillView(rowModel, withTax)
                : rowPtypeDataFromNewBill(rowModel, withTax);
    }

    // 商品列表 返回字符串
    public void ptypeCenterString(ArrayList<DetailModel_Purchase> ptypeList) {
        // Numbers and prints the plain products of purchase and order bills, always with withTax
        // true.
        ArrayList<ArrayList<String>> Deatilitem = new ArrayList<>();
        for (int ptypeCount = 0; ptypeCount < ptypeList.size(); ptypeCount++) {
            DetailModel_Purchase Dinfo = ptypeList.get(ptypeCount);
            // The 1-based index is stored in the model's own full name, e.g. Apple becomes "1
            // Apple"; a second pass over the same models would add another prefix.
            Dinfo.setFullname((ptypeCount + 1) + " " + Dinfo.getFullname());
            Deatilitem.add(rowPtypeData(Dinfo, true));
        }
        // All rows go to the formatter in one call, using the variant without a bottom line;
        // centerTextBuyBill adds its own closing line after the gift block.
        mTicketFormater.addDetailBillWithDefineColumnNoBottomLine(Deatilitem);
    }

    // 赠品列表 返回字符串
    public void giftCenterString(ArrayList<DetailModel_Purchase> giftList) {
        // Numbering restarts at 1 for gifts, and rowGiftData is used, so gift prices are always
        // tax-inclusive.
        ArrayList<ArrayList<String>> Giftitem = new ArrayList<>();
        for (int ptypeCount = 0; ptypeCount < giftList.size(); ptypeCount++) {
            DetailModel_Purchase Dinfo = giftList.get(ptypeCount);
            Dinfo.setFullname((ptypeCount + 1) + " " + Dinfo.getFullname());
            Giftitem.add(rowGiftData(Dinfo));
        }
        mTicketFormater.addDetailBillWithDefineColumnNoBottomLine(Giftitem);
    }

    /**
     * 请购单的表头
     *
     * @return
     */
    public String headerTextAskBuyBill(NdxModel_AskPurchaseBill poorderbillmain) {
        // Prints the bill-name label with a fixed bill type. Bill number, requester and department
        // follow, each skipped when empty. tableHead is then called with the same model before the
        // formatter's accumulated result is read.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + "请购单");

        if (!TextUtils.isEmpty(poorderbillmain.getBillnumber())) {
            // 单号
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + poorderbillmain.getBillnumber());
        }

        if (!TextUtils.isEmpty(poorderbillmain.getReqefullname())) {
            // 请购人
            mTicketFormater.addLeftAlignString("请购人:" + poorderbillmain.getReqefullname());
        }

        if (!TextUtils.isEmpty(poorderbillmain.getReqdfullname())) {
            // 请购部门
            mTicketFormater.addLeftAlignString("请购部门:" + poorderbillmain.getReqdfullname());
        }
        tableHead(poorderbillmain);
        return mTicketFormater.getResult();
    }

    /**
     * 采购订单的表头
     *
     * @return
     */
    public String headerTextBuyOrderBill(NdxModel_PurchaseOrderBill poorderbillmain) {

        SharePreferenceUtil sp = new SharePreferenceUtil(mContext);

        // Purchase order header: label and type, then bill number, supplier, warehouse and arrival
        // date, each only when non-empty.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + "采购订单");

        if (!TextUtils.isEmpty(poorderbillmain.getBillnumber())) {
            // 单号
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + poorderbillmain.getBillnumber());
        }

        if (!TextUtils.isEmpty(poorderbillmain.getBfullname())) {
            // 交易单位
            mTicketFormater.addLeftAlignString("供应商:" + poorderbillmain.getBfullname());
        }

        if (!TextUtils.isEmpty(poorderbillmain.getKfullname())) {
            // 仓库
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.BillPrint_sub_fieldkfullname) + poorderbillmain.getKfullname());
        }

        if (!TextUtils.isEmpty(poorderbillmain.getArrivedate())) {
            // 到货日期
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billArriveDate) + poorderbillmain.getArrivedate());
        }

        // In each of the four goods headers, tableHead runs after the optional lines and just
        // before the result is read.
        tableHead(poorderbillmain);
        return mTicketFormater.getResult();
    }

    /**
     * 采购单，单品的表头
     *
     * @return
     */
    public String headerTextBuyBill(NdxModel_PurchaseBill npOSendToManagerBillMain) {

        SharePreferenceUtil sp = new SharePreferenceUtil(mContext);

        // Same layout as the order header minus the arrival date; the warehouse label comes from a
        // different string resource.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + "采购单");

        if (!TextUtils.isEmpty(npOSendToManagerBillMain.getBillnumber())) {
            // 单号
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + npOSendToManagerBillMain.getBillnumber());
        }
        if (!TextUtils.isEmpty(npOSendToManagerBillMain.getBfullname())) {
            // 交易单位
            mTicketFormater.addLeftAlignString("供应商:" + npOSendToManagerBillMain.getBfullname());
        }
        if (!TextUtils.isEmpty(npOSendToManagerBillMain.getKfullname())) {
            // 仓库
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billKFullName) + npOSendToManagerBillMain.getKfullname());
        }
        tableHead(npOSendToManagerBillMain);
        return mTicketFormater.getResult();
    }

    /**
     * 采购退货的表头
     *
     * @return
     */
    public String headerTextBuyBackBill(NdxModel_PurchaseBackBill npOSendToManagerBillMain) {

        SharePreferenceUtil sp = new SharePreferenceUtil(mContext);

        // Same structure as headerTextBuyBill; only the bill-type text differs.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + "采购退货");

        if (!TextUtils.isEmpty(npOSendToManagerBillMain.getBillnumber())) {
            // 单号
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + npOSendToManagerBillMain.getBillnumber());
        }
        if (!TextUtils.isEmpty(npOSendToManagerBillMain.getBfullname())) {
            // 交易单位
            mTicketFormater.addLeftAlignString("供应商:" + npOSendToManagerBillMain.getBfullname());
        }
        if (!TextUtils.isEmpty(npOSendToManagerBillMain.getKfullname())) {
            // 仓库
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billKFullName) + npOSendToManagerBillMain.getKfullname());
        }
        tableHead(npOSendToManagerBillMain);
        return mTicketFormater.getResult();
    }

    /**
     * 付款单表头
     *
     * @param payBillMain
     * @return
     */
    public String headerTextPayBill(BillModel_ReceiptBill.BilltitleBean payBillMain) {
        // Bill number and trading unit print when present. Department, handler and the five
        // user-defined fields need both a non-empty value and their app setting turned on. The
        // business date line prints unconditionally, even when the date is empty, and the summary
        // follows only when present.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + "付款单");

        if (!TextUtils.isEmpty(payBillMain.getBillnumber())) {
            // 单号
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + payBillMain.getBillnumber());
        }
        if (!TextUtils.isEmpty(payBillMain.getBfullname())) {
            // 往来单位
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bcaccouhtfullname) + ":" + payBillMain.getBfullname());
        }
        if (!TextUtils.isEmpty(payBillMain.getDfullname()) && mAppSetting.getDtypeIdBool()) {
            // 部门
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.dfullname) + ":" + payBillMain.getDfullname());
        }
        if (!TextUtils.isEmpty(payBillMain.getEfullname()) && mAppSetting.getEtypeIdBool()) {
            // 经手人
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.label_etype) + ":" + payBillMain.getEfullname());
        }

        // Each user-defined line takes its caption from the model's matching name field, so the
        // name Color and the value Red print as Color:Red.
        if (!TextUtils.isEmpty(payBillMain.getUserdefined01()) && mAppSetting.getUserDefine01Bool()) {
            mTicketFormater.addLeftAlignString(payBillMain.getUserdefinedname01() + ":" + payBillMain.getUserdefined01());
        }
        if (!TextUtils.isEmpty(payBillMain.getUserdefined02()) && mAppSetting.getUserDefine02Bool()) {
            mTicketFormater.addLeftAlignString(payBillMain.getUserdefinedname02() + ":" + payBillMain.getUserdefined02());
        }
        if (!TextUtils.isEmpty(payBillMain.getUserdefined03()) && mAppSetting.getUserDefine03Bool()) {
            mTicketFormater.addLeftAlignString(payBillMain.getUserdefinedname03() + ":" + payBillMain.getUserdefined03());
        }
        if (!TextUtils.isEmpty(payBillMain.getUserdefined04()) && mAppSetting.getUserDefine04Bool()) {
            mTicketFormater.addLeftAlignString(payBillMain.getUserdefinedname04() + ":" + payBillMain.getUserdefined04());
        }
        if (!TextUtils.isEmpty(payBillMain.getUserdefined05()) && mAppSetting.getUserDefine05Bool()) {
            mTicketFormater.addLeftAlignString(payBillMain.getUserdefinedname05() + ":" + payBillMain.getUserdefined05());
        }

        // 业务日期
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billDate) + payBillMain.getBilldate());

        // The summary label is trimmed before the value is appended, so padding in that resource
        // does not show.
        if (!TextUtils.isEmpty(payBillMain.getSummary())) {
            // 摘要
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billSummary).trim() + payBillMain.getSummary());
        }
        return mTicketFormater.getResult();
    }

    /**
     * 付款单全模板
     *
     * @return
     */
    public String textPayBill(BillModel_ReceiptBill bill) {
        // Runs header, settlement accounts and footer in that order on one formatter, so the
        // returned string holds all three; header and footer both read the bill title.
        headerTextPayBill(bill.getBilltitle());
        centerTextPayBill(bill.getBillsettle());
        footerTextPayBill(bill.getBilltitle());
        return mTicketFormater.getResult();
    }

    /**
     * 付款单结算账户
     *
     * @return
     */
    public String centerTextPayBill(List<BaseAtypeInfo> accountList) {
        // A separator and the 结算账户 caption always print. The caption adds no line return, so the
        // table or returnToNextLine below ends that line.
        mTicketFormater.createLineWithoutTopReturn();
        mTicketFormater.addNormalNoReturn("结算账户");
        if (accountList.size() > 0) {
            ArrayList<ArrayList<String>> item = new ArrayList<>();
            for (int i = 0; i < accountList.size(); i++) {
                BaseAtypeInfo Dinfo = accountList.get(i);
                Dinfo.setFullname((i + 1) + " " + Dinfo.getFullname());
                ArrayList<String> rowData = new ArrayList<>();
                // Each account row has two columns: the settlement name, then moneySymbol followed
                // by the raw settle total. That total is not passed through getMoneyValue, so ¥
                // and 100 print as ¥100.
                rowData.add(Dinfo.getSfullname());
                rowData.add(moneySymbol + Dinfo.getSettletotal());
                item.add(rowData);
            }
            mTicketFormater.addDetailBillWithDefineColumn(item);
        } else {
            // With no accounts, only a line break is added, so the caption does not run into the
            // footer.
            mTicketFormater.returnToNextLine();
        }

        return mTicketFormater.getResult();
    }

    /**
     * 请购单的表体
     *
     * @param billCommoditylist
     * @return
     */
    public String centerTextAskBuyBill(ArrayList<DetailModel_Bill> billCommoditylist) {
        // 商品列表
        ArrayList<DetailModel_AskPurchaseBill> ptypeList = new ArrayList<>();
        // 赠品
        ArrayList<DetailModel_AskPurchaseBill> giftlist = new ArrayList<>();
        // Rows are converted to the request detail type with ComFunc.modelA2B and split by the
        // gift flag. A row counts as a gift only when getGift() equals exactly "1"; a null flag
        // would throw.
        for (DetailModel_Bill info : billCommoditylist) {
            DetailModel_AskPurchaseBill dinfo = ComFunc.modelA2B(info, DetailModel_AskPurchaseBill.class);
            if (info.getGift().equals("1")) {
                giftlist.add(dinfo);
            } else {
                ptypeList.add(dinfo);
            }
        }
        mTicketFormater.createLineWithoutTopReturn();
        // Product block: caption with the kind count (共N种), headerFour column titles, then
        // numbered rows built with withTax false. From the bill view this prints untaxed price and
        // total.
        if (ptypeList.size() > 0) {
            // 商品
            mTicketFormater.addSideString(this.mContext.getString(R.string.print_ptypeDetail),
                    "共" + ptypeList.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(this.headerFour);

            ArrayList<ArrayList<String>> itemArrayList = new ArrayList<>();
            for (int ptypeCount = 0; ptypeCount < ptypeList.size(); ptypeCount++) {
                DetailModel_AskPurchaseBill Dinfo = ptypeList.get(ptypeCount);
                Dinfo.setFullname((ptypeCount + 1) + " " + Dinfo.getFullname());
                itemArrayList.add(rowPtypeData(Dinfo, false));
            }
            mTicketFormater.addDetailBillWithDefineColumn(itemArrayList);
        }
        return mTicketFormater.getResult();
    }

    /**
     * 采购订单的表体
     *
     * @return
     */
    public String centerTextBuyOrderBill(ArrayList<DetailModel_Bill> billCommoditylist) {
        // Order bills reuse the purchase body, including the combo handling and the hasCombo and
        // qtyAllWithComboIn values that footerTextBuyOrderBill reads.
        return centerTextBuyBill(billCommoditylist);
    }

    /**
     * 采购单的表体
     *
     * @return
     */
    public String centerTextBuyBill(ArrayList<DetailModel_Bill> billCommoditylist) {
        // 商品列表
        ArrayList<DetailModel_Bill> comboList = new ArrayList<>();
        ArrayList<DetailModel_Bill> ptypeAndGiftList = new ArrayList<>();
        // First pass: rows that mComboPrintTool reports as combos are held apart from ordinary
        // products and gifts.
        for (int i = 0; i < billCommoditylist.size(); i++) {
            DetailModel_Bill info = billCommoditylist.get(i);
            if (mComboPrintTool.isCombo(info)) {
                comboList.add(info);
            } else {
                ptypeAndGiftList.add(info);
            }
        }

        ArrayList<DetailModel_Purchase> ptypeList = new ArrayList<>();
        // 赠品列表
        ArrayList<DetailModel_Purchase> giftList = new ArrayList<>();
        for (DetailModel_Bill info : ptypeAndGiftList) {
            // Non-combo rows are cast directly, so they must already be DetailModel_Purchase
            // instances. Gifts are split with the same exact "1" test as the other bodies.
            DetailModel_Purchase dinfo = (DetailModel_Purchase) info;
            if (info.getGift().equals("1")) {
                giftList.add(dinfo);
            } else {
                ptypeList.add(dinfo);
            }
        }

        ArrayList<PrintComboModel> comboModels = new ArrayList<>();
        // Both fields are reassigned on every call. With combos, the quantity is the plain rows'
        // quantity plus the combo quantity from mComboPrintTool; without combos it is the plain
        // rows' quantity alone. Example: plain rows totalling 5 plus combos contributing 3 give 8.
        // Gifts count too, since ptypeAndGiftList holds them.
        if (comboList.size() > 0) {
            this.hasCombo = true;
            comboModels = mComboPrintTool.allCombo(comboList);
            this.qtyAllWithComboIn = getQty(ptypeAndGiftList) + mComboPrintTool.getQtyWithComboIn(comboModels);
        } else {
            this.hasCombo = false;
            this.qtyAllWithComboIn = getQty(ptypeAndGiftList);
        }

        // The product count adds combo groups to plain products, so 2 products and 1 combo show 3.
        // Combos print before plain products, and the section is skipped when both are empty.
        if (ptypeList.size() + comboModels.size() > 0) {
            centerPtypeTitle(ptypeList.size() + comboModels.size());
            comboCenterString(comboModels);
            ptypeCenterString(ptypeList);
        }

        // Gifts get their own title and numbering, and only when present.
        if (giftList.size() > 0) {
            centerGiftTitle(giftList.size());
            giftCenterString(giftList);
        }

        // A closing line is added even when neither section printed.
        mTicketFormater.createLineWithoutTopReturn();
        return mTicketFormater.getResult();
    }

    public String centerTextBuyBackBill(ArrayList<DetailModel_Bill> billCommoditylist) {
        // 商品列表
        ArrayList<DetailModel_PurchaseBackBill> ptypeList = new ArrayList<>();
        // 赠品列表
        ArrayList<DetailModel_PurchaseBackBill> giftList = new ArrayList<>();
        for (DetailModel_Bill info : billCommoditylist) {
            // Return rows are converted to the return detail type with the same gift test as the
            // request body.
            DetailModel_PurchaseBackBill dinfo = ComFunc.modelA2B(info, DetailModel_PurchaseBackBill.class);
            if (info.getGift().equals("1")) {
                giftList.add(dinfo);
            } else {
                ptypeList.add(dinfo);
            }
        }
        mTicketFormater.createLineWithoutTopReturn();

        // Products print with withTax true. Both sections use headerFour titles and the same
        // detail call as the request body, not the NoBottomLine call in ptypeCenterString.
        if (ptypeList.size() > 0) {
            // 商品
            mTicketFormater.addSideString(this.mContext.getString(R.string.print_ptypeDetail),
                    "共" + ptypeList.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(this.headerFour);

            ArrayList<ArrayList<String>> itemArrayList = new ArrayList<>();
            for (int ptypeCount = 0; ptypeCount < ptypeList.size(); ptypeCount++) {
                DetailModel_PurchaseBackBill Dinfo = ptypeList.get(ptypeCount);
                Dinfo.setFullname((ptypeCount + 1) + " " + Dinfo.getFullname());
                itemArrayList.add(rowPtypeData(Dinfo, true));
            }
            mTicketFormater.addDetailBillWithDefineColumn(itemArrayList);
        }
        // Gifts get their own caption with count and numbered rows from rowGiftData, so their
        // price and total are tax-inclusive.
        if (giftList.size() > 0) {
            // 赠品
            ArrayList<ArrayList<String>> Giftitem = new ArrayList<>();
            mTicketFormater.addSideString(this.mContext.getString(R.string.print_giftList),
                    "共" + giftList.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(this.headerFour);
            for (int ptypeCount = 0; ptypeCount < giftList.size(); ptypeCount++) {
                DetailModel_PurchaseBackBill Dinfo = giftList.get(ptypeCount);
                Dinfo.setFullname((ptypeCount + 1) + " " + Dinfo.getFullname());
                Giftitem.add(rowGiftData(Dinfo));
            }
            mTicketFormater.addDetailBillWithDefineColumn(Giftitem);
        }
        return mTicketFormater.getResult();
    }

    /**
     * 请购单的表尾
     *
     * @return
     */
    public String footerTextAskBuyBill(NdxModel_AskPurchaseBill billFooter) {
        // Quantity and money total each print only when non-empty, followed by a double line and
        // the print time from the device clock at call time.
        if (!TextUtils.isEmpty(billFooter.getBillqty())) {
            // 数量
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + billFooter.getBillqty());
        }
        if (!TextUtils.isEmpty(billFooter.getBilltotal())) {
            // 合计
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(billFooter.getBilltotal()));
        }
        mTicketFormater.createDoubleLineWithoutTopReturn();

        // 打印时间
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        // Returns the formatter's accumulated result after the footer lines are added.
        return mTicketFormater.getResult();
    }

    /**
     * 采购订单的表尾
     *
     * @return
     */
    public String footerTextBuyOrderBill(NdxModel_PurchaseOrderBill billFooter) {
        // When centerTextBuyBill found combos, the printed quantity is qtyAllWithComboIn formatted
        // by ComFunc.qtyToZero instead of the bill's own quantity. The line is still skipped when
        // the bill's quantity is empty.
        if (!TextUtils.isEmpty(billFooter.getBillqty())) {
            // 数量
            if (this.hasCombo) {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + ComFunc.qtyToZero(this.qtyAllWithComboIn));
            } else {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + billFooter.getBillqty());
            }
        }
        if (!TextUtils.isEmpty(billFooter.getBilltotal())) {
            // 合计
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(billFooter.getBilltotal()));
        }
        mTicketFormater.createDoubleLineWithoutTopReturn();
        // 打印时间
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 采购单，单品的表尾
     *
     * @return
     */
    public String footerTextBuyBill(NdxModel_PurchaseBill npOSendToManagerBillFoot) {

        // Same combo rule as the order footer, using hasCombo and qtyAllWithComboIn from the last
        // centerTextBuyBill call on this tool.
        if (!TextUtils.isEmpty(npOSendToManagerBillFoot.getBillqty())) {
            // 数量
            if (this.hasCombo) {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + ComFunc.qtyToZero(this.qtyAllWithComboIn));
            } else {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + npOSendToManagerBillFoot.getBillqty());
            }
        }
        if (!TextUtils.isEmpty(npOSendToManagerBillFoot.getBilltotal())) {
            // 合计
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(npOSendToManagerBillFoot.getBilltotal()));
        }

        // Wipe-zero and real totals need both display settings on, and each also needs a non-empty
        // value.
        if (mAppSetting.getShowWtypenRealBool() && mAppSetting.getShowWtypeBool()) {
            if (!TextUtils.isEmpty(npOSendToManagerBillFoot.getWtypetotal())) {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.wipezerototal) + ":" + getMoneyValue(npOSendToManagerBillFoot.getWtypetotal()));
            }
            if (!TextUtils.isEmpty(npOSendToManagerBillFoot.getRealtotal())) {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.realtotal) + ":" + getMoneyValue(npOSendToManagerBillFoot.getRealtotal()));
            }
        }
        // The settlement total and payment method use the paytotal and payfullname labels here;
        // the return footer uses stotal and sfullname.
        if (!TextUtils.isEmpty(npOSendToManagerBillFoot.getSettletotal())) {
            // 结算合计
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.paytotal) + ":" + getMoneyValue(npOSendToManagerBillFoot.getSettletotal()));
        }
        if (!TextUtils.isEmpty(npOSendToManagerBillFoot.getSfullname())) {
            // 付款方式
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.payfullname) + ":" + npOSendToManagerBillFoot.getSfullname());
        }
        // Every footer in this class ends the same way: a double line, then the current print
        // time.
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 采购退货的表尾
     *
     * @return
     */
    public String footerTextBuyBackBill(NdxModel_PurchaseBackBill npOSendToManagerBillFoot) {

        // The return footer always prints the bill's own quantity; the return body never sets the
        // combo fields.
        if (!TextUtils.isEmpty(npOSendToManagerBillFoot.getBillqty())) {
            // 数量
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + npOSendToManagerBillFoot.getBillqty());
        }
        if (!TextUtils.isEmpty(npOSendToManagerBillFoot.getBilltotal())) {
            // 合计
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(npOSendToManagerBillFoot.getBilltotal()));
        }

        // Same two-setting rule as the purchase footer.
        if (mAppSetting.getShowWtypenRealBool() && mAppSetting.getShowWtypeBool()) {
            if (!TextUtils.isEmpty(npOSendToManagerBillFoot.getWtypetotal())) {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.wipezerototal) + ":" + getMoneyValue(npOSendToManagerBillFoot.getWtypetotal()));
            }
            if (!TextUtils.isEmpty(npOSendToManagerBillFoot.getRealtotal())) {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.realtotal) + ":" + getMoneyValue(npOSendToManagerBillFoot.getRealtotal()));
            }
        }
        if (!TextUtils.isEmpty(npOSendToManagerBillFoot.getSettletotal())) {
            // 结算合计
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.stotal) + ":" + getMoneyValue(npOSendToManagerBillFoot.getSettletotal()));
        }
        if (!TextUtils.isEmpty(npOSendToManagerBillFoot.getSfullname())) {
            // 付款方式
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sfullname) + ":" + npOSendToManagerBillFoot.getSfullname());
        }
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 付款单的表尾
     *
     * @return
     */
    public String footerTextPayBill(BillModel_ReceiptBill.BilltitleBean title) {

        // The payment footer prints the total and, under the same two settings, only the wipe-zero
        // total; it has no quantity, real total or settlement line.
        if (!TextUtils.isEmpty(title.getBilltotal())) {
            // 合计金额
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(title.getBilltotal()));
        }
        if (mAppSetting.getShowWtypenRealBool() && mAppSetting.getShowWtypeBool()) {
            if (!TextUtils.isEmpty(title.getWtypetotal())) {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.wipezerototal) + ":" + getMoneyValue(title.getWtypetotal()));
            }
        }
        mTicketFormater.createDoubleLineWithoutTopReturn();

        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }
}
