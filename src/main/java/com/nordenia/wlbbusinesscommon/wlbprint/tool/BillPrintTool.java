/*
 * Builds the text of printed tickets for several bill kinds. Each bill gets a header, a detail
 * section and a footer, and each part appends lines to the one shared TicketFormater and then
 * returns its getResult(). Header methods write the bill name and its non-empty fields, and most
 * of them end with tableHead. Detail methods split rows into combos, single products and gifts,
 * then write numbered tables. Footer methods write quantity, money totals and the print time. The
 * sale-style detail methods set the inherited hasCombo and qtyAllWithComboIn fields that the
 * matching footers read, so for those bills the detail section must be built before the footer.
 */
package com.nordenia.wlbbusinesscommon.wlbprint.tool;

import android.content.Context;
import android.text.TextUtils;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_BackGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_ExpenseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_GetGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_BackGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_ExpenseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_GetGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleExchangeBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.receiptNpaybill_V2_5.BillModel_ReceiptBill;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 单据通用打印工具
 * 通过addXXXXString()方法将打印内容填充至最终打印字符串中
 */
public class BillPrintTool extends AllPrintTool {

    /**
     * Passes every argument to AllPrintTool. The fromBillView flag is read later as mFromBillView
     * by rowPtypeData, where it decides whether price and total come straight from the bill or
     * through the app's discount and tax settings.
     */
    public BillPrintTool(Context context, TicketFormater ticketFormater, boolean fromBillView, String ptypeDetailTableTitle) {
        super(context, ticketFormater, fromBillView, ptypeDetailTableTitle);
    }

    /**
     * 单品表格行数据
     *
     * @param ptype 行参数对应的商品（赠品）实体类
     * @return 一行数据
     */
    public ArrayList<String> rowGiftData(DetailModel_Sale ptype) {

        // Builds four cells in a fixed order: display name, quantity, tax-inclusive price and
        // tax-inclusive total. Gift rows therefore ignore the discount and tax settings and the
        // fromBillView flag.
        ArrayList<String> rowData = new ArrayList<>();

        rowData.add(BillUtils.calcDisplayNameForPrint(mContext, ptype));

        // Quantity and unit name are joined with no space, so qty "2" and unit "box" give the cell
        // "2box".
        rowData.add(ptype.getQty() + ptype.getUnitname());

        rowData.add(getMoneyValue(ptype.getTaxprice()));

        rowData.add(getMoneyValue(ptype.getTax_total()));

        return rowData;
    }

    /**
     * 新增单据时，是否有折扣根据设置返回折后价/单价
     */
    private String priceAccordingToConfig(DetailModel_Sale ptype, boolean taxFirst) {
        // The discount-on, tax-off case wins first and ignores taxFirst. Otherwise the tax price
        // is used only when taxFirst is set and the tax setting is on. Example: discount on, tax
        // on, taxFirst false skips both branches and prints the plain price.
        if (AppSetting.getAppSetting().getDiscountBool() && !AppSetting.getAppSetting().getTaxBool()) {
            return getMoneyValue(ptype.getDiscountprice());
        } else {
            if (taxFirst && AppSetting.getAppSetting().getTaxBool()) {
                return getMoneyValue(ptype.getTaxprice());
            } else {
                return getMoneyValue(ptype.getPrice());
            }
        }
    }

    /**
     * Follows the same three-way choice as priceAccordingToConfig, so the price and total cells of
     * one row always come from the same basis: discounttotal, tax_total or total.
     */
    private String totalAccordingToConfig(DetailModel_Sale ptype, boolean taxFirst) {
        if (AppSetting.getAppSetting().getDiscountBool() && !AppSetting.getAppSetting().getTaxBool()) {
            return getMoneyValue(ptype.getDiscounttotal());
        } else {
            if (taxFirst && AppSetting.getAppSetting().getTaxBool()) {
                return getMoneyValue(ptype.getTax_total());
            } else {
                return getMoneyValue(ptype.getTotal());
            }
        }
    }

    /**
     * Row for a bill still being entered. The layout matches the gift row, but price and total
     * follow the settings. The settings are read afresh on each call.
     */
    private ArrayList<String> rowPtypeDataFromNewBill(DetailModel_Sale ptype, boolean taxFirst) {
        ArrayList<String> rowData = new ArrayList<>();

        rowData.add(BillUtils.calcDisplayNameForPrint(mContext, ptype));

        rowData.add(ptype.getQty() + ptype.getUnitname());

        rowData.add(priceAccordingToConfig(ptype, taxFirst));

        rowData.add(totalAccordingToConfig(ptype, taxFirst));

        return rowData;
    }

    private ArrayList<String> rowPtypeDataFromBillView(DetailModel_Sale ptype, boolean taxFirst) {
        // The bill-view path never reads the settings; taxFirst alone picks the values. With
        // taxFirst false, the plain price and total print even when the tax setting is on.
        String price = taxFirst ? ptype.getTaxprice() : ptype.getPrice();
        String total = taxFirst ? ptype.getTax_total() : ptype.getTotal();

        ArrayList<String> rowData = new ArrayList<>();
        rowData.add(BillUtils.calcDisplayNameForPrint(mContext, ptype));
        rowData.add(ptype.getQty() + ptype.getUnitname());

        rowData.add(getMoneyValue(price));

        rowData.add(getMoneyValue(total));


        return rowData;
    }

    /**
     * 单品表格行数据
     *
     * @param ptype 行参数对应的商品实体类
     * @return 一行数据
     */
    public ArrayList<String> rowPtypeData(DetailModel_Sale ptype, boolean taxFirst) {
        // This is the single switch between the settings-driven row and the bill-value row for
        // product lines.
        return mFromBillView ? rowPtypeDataFromBillView(ptype, taxFirst) : rowPtypeDataFromNewBill(ptype, taxFirst);
    }


    /**
     * 居中显示层中的商品详情
     *
     * @param ptypeList 商品实体类(不能有组合商品)
     */
    public void ptypeCenterString(ArrayList<DetailModel_Sale> ptypeList) {
        ArrayList<ArrayList<String>> rowDatas = new ArrayList<>();
        for (int i = 0; i < ptypeList.size(); i++) {
            // taxFirst is always true here, so bill-view rows show tax-inclusive values. New-bill
            // rows show them only when tax is on and the discount-only case does not apply. The
            // number goes onto the first cell after the row is built, so the model itself is
            // untouched. For example, the second item "Tea" prints as "2 Tea".
            ArrayList<String> rowData = rowPtypeData(ptypeList.get(i), true);
            rowData.set(0, (i + 1) + " " + rowData.get(0));
            rowDatas.add(rowData);
        }
        // All product rows go into one table with no bottom line. The closing separator is written
        // by the caller after any gift table.
        mTicketFormater.addDetailBillWithDefineColumnNoBottomLine(rowDatas);
    }

    /**
     * 居中显示层中的赠品详情
     *
     * @param giftList 赠品实体类(不能有组合商品)
     */
    public void giftCenterString(ArrayList<DetailModel_Sale> giftList) {
        ArrayList<ArrayList<String>> rowDatas = new ArrayList<>();
        for (int i = 0; i < giftList.size(); i++) {
            DetailModel_Sale ptype = giftList.get(i);
            // Unlike products, the number is written into the model's fullname before the row is
            // built. It therefore reaches the display name, and the caller's item keeps the prefix
            // afterwards, so calling this twice on the same list would stack two prefixes.
            ptype.setFullname((i + 1) + " " + ptype.getFullname());
            rowDatas.add(rowGiftData(ptype));
        }
        mTicketFormater.addDetailBillWithDefineColumnNoBottomLine(rowDatas);
    }

    /**
     * 设置支出单头部
     *
     * @param expenseBillInfo 支出单基本信息对象
     * @return 格式化后支出单头部
     */
    public String headerTextExpenseBill(NdxModel_ExpenseBill expenseBillInfo) {

        //单据头部添加单据名称
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + mContext.getResources().getString(R.string.bill_title_expensebill));
        //添加编号
        if (!TextUtils.isEmpty(expenseBillInfo.getBillnumber())) {
            // Only the title line is unconditional; the number and partner lines are skipped when
            // their values are null or empty.
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + expenseBillInfo.getBillnumber());
        }
        //添加往来单位
        if (!TextUtils.isEmpty(expenseBillInfo.getBcfullname())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bcfullname) + ":" + expenseBillInfo.getBcfullname());
        }
        // tableHead gets the whole bill model after the header lines. The method returns the
        // formatter's getResult(), not a header-only string.
        tableHead(expenseBillInfo);
        return mTicketFormater.getResult();
    }

    /**
     * 格式化收款单相关信息
     */
    public String textReceiptBill(BillModel_ReceiptBill billInfo) {
        // Header, settlement accounts and footer are appended in that order to the same formatter.
        // The header and footer both read the bill's title bean.
        headerTextReceiptBill(billInfo.getBilltitle());
        centerTextReceiptBill(billInfo.getBillsettle());
        footerTextReceiptBill(billInfo.getBilltitle());
        return mTicketFormater.getResult();
    }

    /**
     * 设置收款单头部
     *
     * @param billTitle 收款单头部
     * @return 格式化后收款单头部
     */
    public String headerTextReceiptBill(BillModel_ReceiptBill.BilltitleBean billTitle) {
        //单据头部添加单据名称
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + mContext.getResources().getString(R.string.bill_title_receiptbill));
        //添加编号
        if (!TextUtils.isEmpty(billTitle.getBillnumber())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + billTitle.getBillnumber());
        }
        //添加往来单位
        if (!TextUtils.isEmpty(billTitle.getBfullname())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bcaccouhtfullname) + ":" + billTitle.getBfullname());
        }
        //部门
        if (!TextUtils.isEmpty(billTitle.getDfullname()) && mAppSetting.getDtypeIdBool()) {
            // Department, salesperson and each of the five user-defined lines print only when the
            // value is non-empty and the matching app setting is on. User-defined lines take their
            // label from the bill's own userdefinedname field, not from a string resource.
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.dfullname) + ":" + billTitle.getDfullname());
        }
        // 业务员
        if (!TextUtils.isEmpty(billTitle.getEfullname()) && mAppSetting.getEtypeIdBool()) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.label_etype) + ":" + billTitle.getEfullname());
        }
        // 自定义01-05
        if (!TextUtils.isEmpty(billTitle.getUserdefined01()) && mAppSetting.getUserDefine01Bool()) {
            mTicketFormater.addLeftAlignString(billTitle.getUserdefinedname01() + ":" + billTitle.getUserdefined01());
        }
        if (!TextUtils.isEmpty(billTitle.getUserdefined02()) && mAppSetting.getUserDefine02Bool()) {
            mTicketFormater.addLeftAlignString(billTitle.getUserdefinedname02() + ":" + billTitle.getUserdefined02());
        }
        if (!TextUtils.isEmpty(billTitle.getUserdefined03()) && mAppSetting.getUserDefine03Bool()) {
            mTicketFormater.addLeftAlignString(billTitle.getUserdefinedname03() + ":" + billTitle.getUserdefined03());
        }
        if (!TextUtils.isEmpty(billTitle.getUserdefined04()) && mAppSetting.getUserDefine04Bool()) {
            mTicketFormater.addLeftAlignString(billTitle.getUserdefinedname04() + ":" + billTitle.getUserdefined04());
        }
        if (!TextUtils.isEmpty(billTitle.getUserdefined05()) && mAppSetting.getUserDefine05Bool()) {
            mTicketFormater.addLeftAlignString(billTitle.getUserdefinedname05() + ":" + billTitle.getUserdefined05());
        }

        //添加开单日期
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billDate) + billTitle.getBilldate());
        //添加摘要
        if (!TextUtils.isEmpty(billTitle.getSummary())) {
            // The bill date line just above is written even when the date is empty. The summary
            // label is trimmed before the summary is appended, and no ":" is inserted, unlike the
            // number and partner lines.
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billSummary).trim() + billTitle.getSummary());
        }

        return mTicketFormater.getResult();
    }

    /**
     * 设置销售订单头部
     *
     * @param billInfo 销售订单基本信息对象
     * @return 格式化后销售订单头部
     */
    public String headerTextSaleOrderBill(NdxModel_SaleOrderBill billInfo) {
        //单据头部添加单据名称
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + mContext.getResources().getString(R.string.bill_title_saleorderbill));
        //添加编号
        if (!TextUtils.isEmpty(billInfo.getBillnumber())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + billInfo.getBillnumber());
        }
        //添加客户名称
        if (!TextUtils.isEmpty(billInfo.getCfullname())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.cfullname) + ":" + billInfo.getCfullname());
        }
        //添加仓库
        if (!TextUtils.isEmpty(billInfo.getKfullname())) {
            // The warehouse and arrival-date lines append the value straight to the resource label
            // with no ":" added. The number and customer lines add one.
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.BillPrint_sub_fieldkfullname) + billInfo.getKfullname());
        }
        //到货日期
        if (!TextUtils.isEmpty(billInfo.getArrivedate())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billArriveDate) + billInfo.getArrivedate());
        }

        // Like the other sale-style headers, this ends with tableHead, so any column titles follow
        // the bill fields.
        tableHead(billInfo);
        return mTicketFormater.getResult();
    }


    /**
     * 设置销售单头部
     *
     * @param billInfo 销售单基本信息对象
     * @return 格式化后销售单头部
     */
    public String headerTextSaleBill(NdxModel_SaleBill billInfo) {
        //单据头部添加单据名称
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + mContext.getResources().getString(R.string.bill_title_salebill));
        //添加编号
        if (!TextUtils.isEmpty(billInfo.getBillnumber())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + billInfo.getBillnumber());
        }
        //添加客户名称
        if (!TextUtils.isEmpty(billInfo.getCfullname())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.cfullname) + ":" + billInfo.getCfullname());
        }
        //添加仓库
        if (!TextUtils.isEmpty(billInfo.getKfullname())) {
            // The sale and sale-return headers use the billKFullName label for the warehouse,
            // while the sale order uses a different resource.
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billKFullName) + billInfo.getKfullname());
        }
        tableHead(billInfo);
        return mTicketFormater.getResult();
    }

    /**
     * 设置销售退货单头部
     *
     * @param billInfo 销售退货单基本信息对象
     * @return 格式化后销售退货单头部
     */
    public String headerTextSaleBackBill(NdxModel_SaleBackBill billInfo) {
        //单据头部添加单据名称
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + mContext.getResources().getString(R.string.bill_title_salebackbill));
        //添加编号
        if (!TextUtils.isEmpty(billInfo.getBillnumber())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + billInfo.getBillnumber());
        }
        //添加客户名称
        if (!TextUtils.isEmpty(billInfo.getCfullname())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.cfullname) + ":" + billInfo.getCfullname());
        }
        //添加仓库
        if (!TextUtils.isEmpty(billInfo.getKfullname())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billKFullName) + billInfo.getKfullname());
        }
        tableHead(billInfo);
        return mTicketFormater.getResult();
    }

    /**
     * 设置领货申请单头部
     *
     * @param billInfo 领货申请单基本信息对象
     * @return 格式化后领货申请单头部
     */
    public String headerTextGetGoodsApply(NdxModel_GetGoodsApply billInfo) {
        //单据头部添加单据名称
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + mContext.getResources().getString(R.string.bill_title_getgoodsapply));
        //添加编号
        if (!TextUtils.isEmpty(billInfo.getBillnumber())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + billInfo.getBillnumber());
        }
        //添加领货车辆
        if (!TextUtils.isEmpty(billInfo.getCarfullname())) {
            // Vehicle and warehouse lines here use their own labels followed by ":". Empty values
            // are skipped, just like the number.
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.cargetgoods) + ":" + billInfo.getCarfullname());
        }
        //添加仓库
        if (!TextUtils.isEmpty(billInfo.getKfullname())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.carkfullname) + ":" + billInfo.getKfullname());
        }
        tableHead(billInfo);
        return mTicketFormater.getResult();
    }

    /**
     * 设置退货申请单头部
     *
     * @param billInfo 退货申请单基本信息对象
     * @return 格式化后退货申请单头部
     */
    public String headerTextBackGoodsApply(NdxModel_BackGoodsApply billInfo) {
        //单据头部添加单据名称
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + mContext.getResources().getString(R.string.bill_title_backgoodsapply));
        //添加编号
        if (!TextUtils.isEmpty(billInfo.getBillnumber())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + billInfo.getBillnumber());
        }
        //添加退货车辆
        if (!TextUtils.isEmpty(billInfo.getCarfullname())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.carbackgoods) + ":" + billInfo.getCarfullname());
        }
        //添加仓库
        if (!TextUtils.isEmpty(billInfo.getKfullname())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.carbackkfullname) + ":" + billInfo.getKfullname());
        }
        tableHead(billInfo);
        return mTicketFormater.getResult();
    }

    /**
     * 设置调拨单头部
     *
     * @param billInfo 调拨单基本信息对象
     * @return 格式化后调拨单头部
     */
    public String headerTextAllotBill(NdxModel_AllotBill billInfo) {
        //单据头部添加单据名称
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + mContext.getResources().getString(R.string.bill_title_allotbill));
        //添加编号
        if (!TextUtils.isEmpty(billInfo.getBillnumber())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + billInfo.getBillnumber());
        }
        //添加发货仓库
        if (!TextUtils.isEmpty(billInfo.getKfullname())) {
            // Both the sending and receiving warehouse lines are optional. Either one can print
            // without the other.
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.label_send_stock) + ":" + billInfo.getKfullname());
        }
        //添加收货仓库
        if (!TextUtils.isEmpty(billInfo.getReceiptkfullname())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.label_receive_stock) + ":" + billInfo.getReceiptkfullname());
        }
        tableHead(billInfo);
        return mTicketFormater.getResult();
    }

    /**
     * 设置换货单头部
     *
     * @param billInfo 换货单基本信息对象
     * @return 格式化后换货单头部
     */
    public String headerTextSaleExcahngeBill(NdxModel_SaleExchangeBill billInfo) {
        //单据头部添加单据名称
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billname) + mContext.getResources().getString(R.string.bill_title_saleexchangebill));
        //添加编号
        if (!TextUtils.isEmpty(billInfo.getBillnumber())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.bill_list_billnumber) + ":" + billInfo.getBillnumber());
        }
        //添加客户名称
        if (!TextUtils.isEmpty(billInfo.getCfullname())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.cfullname) + ":" + billInfo.getCfullname());
        }
        //添加调入仓库
        if (!TextUtils.isEmpty(billInfo.getInKfullname())) {
            // Incoming and outgoing warehouse lines are independent. The exchange-type line after
            // them appends its value to the label without a ":".
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.inkfullname) + ":" + billInfo.getInKfullname());
        }
        //添加调出仓库
        if (!TextUtils.isEmpty(billInfo.getOutkfullname())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.outkfullname) + ":" + billInfo.getOutkfullname());
        }
        //换货类型
        if (!TextUtils.isEmpty(billInfo.getBartertypename())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billBarterType) + billInfo.getBartertypename());
        }
        tableHead(billInfo);
        return mTicketFormater.getResult();
    }

    /**
     * 居中显示支出单相关信息
     *
     * @param expenseList 支出信息详情列表(里面必须都是费用支出单详情对象)
     * @return 格式化信息字符串
     */
    public String centerTextExpenseBill(ArrayList<DetailModel_Bill> expenseList) {
        // The opening separator is written before the empty check, so an empty list still produces
        // a line followed by a blank line.
        mTicketFormater.createLineWithoutTopReturn();
        if (expenseList.size() > 0) {
            for (int i = 0; i < expenseList.size(); i++) {
                // Each row is converted with ComFunc.modelA2B, so every element must carry
                // expense-detail fields. Each entry prints a numbered heading, for example label
                // plus "1" for the first, then a line with the account name on the left and the
                // formatted total on the right.
                DetailModel_ExpenseBill billInfo = ComFunc.modelA2B(expenseList.get(i), DetailModel_ExpenseBill.class);
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.expense) + (i + 1));
                mTicketFormater.addSideString(billInfo.getAfullname(), getMoneyValue(billInfo.getTotal()));
                // When an entry has a comment, the comment gets its own line and the separator is
                // drawn without an extra top return. Otherwise a plain separator line closes the
                // entry.
                if (!TextUtils.isEmpty(billInfo.getComment())) {
                    mTicketFormater.returnToNextLine();
                    mTicketFormater.addLeftAlignString(billInfo.getComment());
                    mTicketFormater.createLineWithoutTopReturn();
                } else {
                    mTicketFormater.createLine();
                }
            }
        } else {
            // An empty list still ends with a line break, so the footer does not start on the
            // separator line.
            mTicketFormater.returnToNextLine();
        }
        return mTicketFormater.getResult();
    }

    /**
     * 格式化收款单结算账户
     */
    public String centerTextReceiptBill(List<BaseAtypeInfo> billsettle) {
        ArrayList<ArrayList<String>> rowDatas = null;
        ArrayList<String> rowData = null;

        mTicketFormater.createLineWithoutTopReturn();
        // The fixed label is written without a line return. Whatever follows, the table or the
        // single line break, ends that line.
        mTicketFormater.addNormalNoReturn("结算账户");
        if (billsettle.size() > 0) {
            rowDatas = new ArrayList<>();
            for (int i = 0; i < billsettle.size(); i++) {
                BaseAtypeInfo billInfo = billsettle.get(i);
                rowData = new ArrayList<>();
                // Each row has two columns: the row number with sfullname, and the formatted
                // settletotal.
                rowData.add((i + 1) + " " + billInfo.getSfullname());
                // Settlement total goes through getMoneyValue like the other money cells. The
                // first cell carries the row number, for example "1 Cash" for the first account.
                rowData.add(getMoneyValue(billInfo.getSettletotal()));
                rowDatas.add(rowData);
            }
            // Unlike the product tables, this call is the variant that is not "NoBottomLine".
            mTicketFormater.addDetailBillWithDefineColumn(rowDatas);
        } else {
            // With no accounts, only the label and a line break are printed, and no table.
            mTicketFormater.returnToNextLine();
        }
        return mTicketFormater.getResult();
    }

    /**
     * 居中显示销售订单信息
     *
     * @param saleList 销售详情列表(里面可以有组合商品、赠品)
     * @return 格式化信息字符串
     */
    public String centerTextSaleOrderBill(ArrayList<DetailModel_Bill> saleList) {
        // Sale orders use exactly the sale-bill layout, including setting hasCombo and
        // qtyAllWithComboIn for footerTextSaleOrderBill.
        return centerTextSaleBill(saleList);
    }

    /**
     * 居中显示销售单信息
     *
     * @param saleList 销售详情列表(里面可以有组合商品、赠品)
     * @return 格式化信息字符串
     */
    public String centerTextSaleBill(ArrayList<DetailModel_Bill> saleList) {
        // The first pass separates combo rows, as judged by mComboPrintTool.isCombo, from
        // everything else. Only the non-combo rows are then split into gifts and products.
        ArrayList<DetailModel_Bill> comboList = new ArrayList<>();
        ArrayList<DetailModel_Bill> ptypeAndGiftList = new ArrayList<>();
        for (int i = 0; i < saleList.size(); i++) {
            DetailModel_Bill sale = saleList.get(i);
            if (mComboPrintTool.isCombo(sale)) {
                comboList.add(sale);
            } else {
                ptypeAndGiftList.add(sale);
            }
        }

        ArrayList<DetailModel_Sale> ptypeList = new ArrayList<>();
        ArrayList<DetailModel_Sale> giftList = new ArrayList<>();
        for (DetailModel_Bill sale : ptypeAndGiftList) {
            // A gift flag of exactly "1" marks a gift. The flag must be non-null, and every
            // non-combo row must be a DetailModel_Sale, or the cast below fails.
            if (sale.getGift().equals("1")) {
                giftList.add((DetailModel_Sale) sale);
            } else {
                ptypeList.add((DetailModel_Sale) sale);
            }
        }

        ArrayList<PrintComboModel> combos = new ArrayList<>();
        if (comboList.size() > 0) {
            // These two fields are shared with the footer. hasCombo makes the footer print
            // qtyAllWithComboIn instead of the bill's own billqty.
            hasCombo = true;
            combos = mComboPrintTool.allCombo(comboList);
            // The quantity is getQty over the non-combo rows, gifts included, plus
            // getQtyWithComboIn for the grouped combos. If those give 5 and 4, the footer shows 9.
            qtyAllWithComboIn = getQty(ptypeAndGiftList) + mComboPrintTool.getQtyWithComboIn(combos);
        } else {
            // 单品合计数量 + 非组合赠品合计数量
            hasCombo = false;
            qtyAllWithComboIn = getQty(ptypeAndGiftList);
        }

        // 商品与组合商品
        if (ptypeList.size() + combos.size() > 0) {
            // The title count adds product kinds and combos but not gifts, which get their own
            // title. Combos are printed before single products.
            centerPtypeTitle(ptypeList.size() + combos.size());
            comboCenterString(combos);
            ptypeCenterString(ptypeList);
        }

        // 赠品
        if (giftList.size() > 0) {
            // The gift section appears only when there is at least one gift. Its count is the
            // number of gift rows.
            centerGiftTitle(giftList.size());
            giftCenterString(giftList);
        }

        // This closing separator follows the last table whether or not any table was printed, so
        // an empty list yields just this line.
        mTicketFormater.createLineWithoutTopReturn();
        return mTicketFormater.getResult();
    }

    /**
     * 居中显示销售退货单信息
     *
     * @param saleBackList 销售退货详情列表(里面可以有组合商品、赠品)
     * @return 格式化信息字符串
     */
    public String centerTextSaleBackBill(ArrayList<DetailModel_Bill> saleBackList) {
        // Sale returns reuse the sale-bill layout, so the same combo and quantity fields feed
        // footerTextSaleBackBill.
        return centerTextSaleBill(saleBackList);
    }

    /**
     * 居中显示领货申请单信息
     *
     * @param getGoodsApplyList 领货申请详情列表
     * @return 格式化信息字符串
     */
    public String centerTextGetGoodsApply(ArrayList<DetailModel_Bill> getGoodsApplyList) {
        ArrayList<DetailModel_GetGoodsApply> ptypeList = null;

        ArrayList<String> titles = new ArrayList<>();
        // Two column titles match the two cells built per row below: the name and the quantity
        // with its unit.
        titles.add(mContext.getString(R.string.BillPrint_sub_name));
        titles.add(mContext.getString(R.string.BillPrint_sub_quantity));


        ArrayList<ArrayList<String>> rowDatas = null;
        ArrayList<String> rowData = null;

        ptypeList = new ArrayList<>();
        ArrayList<DetailModel_GetGoodsApply> giftList = new ArrayList<>();
        for (DetailModel_Bill ogjbill : getGoodsApplyList) {
            DetailModel_GetGoodsApply detailModel = ComFunc.modelA2B(ogjbill, DetailModel_GetGoodsApply.class);
            // Each row is converted before the gift test, and the test reads the unconverted row's
            // flag, which must not be null. The table holds the rows whose flag is not "1".
            if (ogjbill.getGift().equals("1")) {
                // 赠品
                giftList.add(detailModel);
            } else {
                ptypeList.add(detailModel);
            }
        }


        // When no non-gift rows exist, only this separator is written and the method returns
        // without a title or table.
        mTicketFormater.createLineWithoutTopReturn();
        if (ptypeList.size() > 0) {
            // The right side shows the number of rows, not their summed quantity. Three rows print
            // "共3种".
            mTicketFormater.addSideString(mContext.getString(R.string.print_ptypeDetail), "共" + ptypeList.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(titles);
            rowDatas = new ArrayList<ArrayList<String>>();
            for (int i = 0; i < ptypeList.size(); i++) {
                DetailModel_GetGoodsApply ptype = ptypeList.get(i);
                // The row number goes into the converted model's fullname, so it reaches
                // calcDisplayNameForPrint, for example "1 Apple".
                ptype.setFullname((i + 1) + " " + ptype.getFullname());
                rowData = new ArrayList<>();
                rowData.add(BillUtils.calcDisplayNameForPrint(mContext, ptype));
                rowData.add(ptype.getQty() + ptype.getUnitname());
                rowDatas.add(rowData);
            }
            mTicketFormater.addDetailBillWithDefineColumn(rowDatas);
        }

        return mTicketFormater.getResult();
    }

    /**
     * 居中显示退货申请单信息
     *
     * @param backGoodsApplyList 退货申请详情列表
     * @return 格式化信息字符串
     */
    public String centerTextBackGoodsApply(ArrayList<DetailModel_Bill> backGoodsApplyList) {
        ArrayList<DetailModel_BackGoodsApply> ptypeList = null;

        ArrayList<String> titles = new ArrayList<>();
        titles.add(mContext.getString(R.string.BillPrint_sub_name));
        titles.add(mContext.getString(R.string.BillPrint_sub_quantity));


        ArrayList<ArrayList<String>> rowDatas = null;
        ArrayList<String> rowData = null;

        ptypeList = new ArrayList<>();
        ArrayList<DetailModel_BackGoodsApply> giftList = new ArrayList<>();
        for (DetailModel_Bill ogjbill : backGoodsApplyList) {
            // Same steps and checks as the pickup application. Only the detail model type differs.
            DetailModel_BackGoodsApply detailModel = ComFunc.modelA2B(ogjbill, DetailModel_BackGoodsApply.class);
            if (ogjbill.getGift().equals("1")) {
                // 赠品
                giftList.add(detailModel);
            } else {
                ptypeList.add(detailModel);
            }
        }


        mTicketFormater.createLineWithoutTopReturn();
        if (ptypeList.size() > 0) {
            mTicketFormater.addSideString(mContext.getString(R.string.print_ptypeDetail), "共" + ptypeList.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(titles);
            rowDatas = new ArrayList<ArrayList<String>>();
            for (int i = 0; i < ptypeList.size(); i++) {
                DetailModel_BackGoodsApply ptype = ptypeList.get(i);
                ptype.setFullname((i + 1) + " " + ptype.getFullname());
                rowData = new ArrayList<>();
                rowData.add(BillUtils.calcDisplayNameForPrint(mContext, ptype));
                rowData.add(ptype.getQty() + ptype.getUnitname());
                rowDatas.add(rowData);
            }
            mTicketFormater.addDetailBillWithDefineColumn(rowDatas);
        }

        return mTicketFormater.getResult();
    }

    /**
     * 居中显示调拨单信息
     *
     * @param allotList 调拨详情列表
     * @return 格式化信息字符串
     */
    public String centerTextAllotBill(ArrayList<DetailModel_Bill> allotList) {
        ArrayList<DetailModel_AllotBill> ptypeList = null;

        ArrayList<String> titles = new ArrayList<>();
        titles.add(mContext.getString(R.string.BillPrint_sub_name));
        titles.add(mContext.getString(R.string.BillPrint_sub_quantity));


        ArrayList<ArrayList<String>> rowDatas = null;
        ArrayList<String> rowData = null;

        ptypeList = new ArrayList<>();
        ArrayList<DetailModel_AllotBill> giftList = new ArrayList<>();
        for (DetailModel_Bill ogjbill : allotList) {
            // Same steps and checks as the pickup application, using the transfer detail model.
            DetailModel_AllotBill detailModel = ComFunc.modelA2B(ogjbill, DetailModel_AllotBill.class);
            if (ogjbill.getGift().equals("1")) {
                // 赠品
                giftList.add(detailModel);
            } else {
                ptypeList.add(detailModel);
            }
        }


        mTicketFormater.createLineWithoutTopReturn();
        if (ptypeList.size() > 0) {
            mTicketFormater.addSideString(mContext.getString(R.string.print_ptypeDetail), "共" + ptypeList.size() + "种");
            mTicketFormater.addDetailBillTitleWithDefineColumn(titles);
            rowDatas = new ArrayList<ArrayList<String>>();
            for (int i = 0; i < ptypeList.size(); i++) {
                DetailModel_AllotBill ptype = ptypeList.get(i);
                ptype.setFullname((i + 1) + " " + ptype.getFullname());
                rowData = new ArrayList<>();
                rowData.add(BillUtils.calcDisplayNameForPrint(mContext, ptype));
                rowData.add(ptype.getQty() + ptype.getUnitname());
                rowDatas.add(rowData);
            }
            mTicketFormater.addDetailBillWithDefineColumn(rowDatas);
        }

        return mTicketFormater.getResult();
    }

    /**
     * 居中显示换货单表格上级标题
     *
     * @param barterType  调入、调出
     * @param qtyAllWithC 该列表的商品种数
     */
    public void exchangeBillTitle(String barterType, double qtyAllWithC) {
        // A double line separates each exchange list. The count passes through ComFunc.qtyToZero
        // because it arrives as a double even though it counts rows.
        mTicketFormater.createDoubleLine();
        mTicketFormater.addLeftAlignString(barterType + ":共" + ComFunc.qtyToZero(qtyAllWithC) + "种");
    }

    /**
     * 居中显示换货详情
     *
     * @param OGJBillList      列表
     * @param inOrOutBarteType 调入、调出
     */
    private void centerTextSaleExchangeBillForEachList(ArrayList<DetailModel_Bill> OGJBillList, String inOrOutBarteType) {
        // Repeats the sale-bill split for one side of an exchange. It overwrites hasCombo and
        // qtyAllWithComboIn on every call, which is why the caller saves them between calls.
        ArrayList<DetailModel_Bill> comboList = new ArrayList<>();
        ArrayList<DetailModel_Bill> ptypeAndGiftList = new ArrayList<>();
        for (int i = 0; i < OGJBillList.size(); i++) {
            DetailModel_Bill sale = OGJBillList.get(i);
            if (mComboPrintTool.isCombo(sale)) {
                comboList.add(sale);
            } else {
                ptypeAndGiftList.add(sale);
            }
        }

        ArrayList<DetailModel_Sale> ptypeList = new ArrayList<>();
        ArrayList<DetailModel_Sale> giftList = new ArrayList<>();
        for (DetailModel_Bill sale : ptypeAndGiftList) {
            if (sale.getGift().equals("1")) {
                giftList.add((DetailModel_Sale) sale);
            } else {
                ptypeList.add((DetailModel_Sale) sale);
            }
        }

        ArrayList<PrintComboModel> combos = new ArrayList<>();
        if (comboList.size() > 0) {
            hasCombo = true;
            combos = mComboPrintTool.allCombo(comboList);
            qtyAllWithComboIn = getQty(ptypeAndGiftList) + mComboPrintTool.getQtyWithComboIn(combos);
            // The title counts combos plus all non-combo rows, gifts included. For example, 2
            // combos and 3 other rows give "共5种".
            exchangeBillTitle(inOrOutBarteType, combos.size() + ptypeAndGiftList.size());
        } else {
            // 单品合计数量 + 非组合赠品合计数量
            hasCombo = false;
            qtyAllWithComboIn = getQty(ptypeAndGiftList);
            // Without combos the title counts every row, so 4 products and 1 gift print "共5种".
            exchangeBillTitle(inOrOutBarteType, ptypeAndGiftList.size());
        }

        // 商品与组合商品
        if (ptypeList.size() + combos.size() > 0) {
            centerPtypeTitle(ptypeList.size() + combos.size());
            comboCenterString(combos);
            ptypeCenterString(ptypeList);
        }

        // 赠品
        if (giftList.size() > 0) {
            centerGiftTitle(giftList.size());
            giftCenterString(giftList);
        }

        mTicketFormater.createLineWithoutTopReturn();
    }

    /**
     * 居中显示换货单信息
     *
     * @param inBarterList  调入详情列表(里面可以有组合商品、赠品)
     * @param outBarterList 调出详情列表(里面可以有组合商品、赠品)
     * @return 格式化信息字符串
     */
    public String centerTextSaleExchangeBill(ArrayList<DetailModel_Bill> inBarterList, ArrayList<DetailModel_Bill> outBarterList) {
        // The in list is processed first, then the out list. Both append to the same formatter;
        // the footer gets both lists' combo flag and quantity (out minus in, as the bill's billqty).
        centerTextSaleExchangeBillForEachList(inBarterList, mContext.getString(R.string.inptype));
        final boolean hasComboIn = hasCombo;
        // These copies keep the incoming side's values, because the second call replaces both
        // fields.
        final double qtyIn = qtyAllWithComboIn;
        centerTextSaleExchangeBillForEachList(outBarterList, mContext.getString(R.string.outptype));
        hasCombo = hasCombo || hasComboIn;
        // Example: the incoming side totals 3 and the outgoing side 5, so the footer shows 2. If
        // only the incoming side had combos, hasCombo stays true and the footer still prints this
        // difference rather than billqty.
        qtyAllWithComboIn -= qtyIn;
        return mTicketFormater.getResult();
    }

    /**
     * 设置支出单底部内容
     *
     * @param expenseBillInfo 支出单基本信息
     * @return 格式化字符串
     */
    public String footerTextExpenseBill(NdxModel_ExpenseBill expenseBillInfo) {
        //添加合计金额
        if (!TextUtils.isEmpty(expenseBillInfo.getBilltotal())) {
            // The total line is skipped when billtotal is null or empty. Otherwise it goes through
            // getMoneyValue.
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(expenseBillInfo.getBilltotal()));
        }

        //已付金额
        if (AppSetting.getAppSetting().getBool("showpaidtotal")) {
            // With showpaidtotal on, the order is paid amount, pay account, then unpaid amount.
            // The paid and unpaid amounts are printed as stored, not through getMoneyValue.
            if (!TextUtils.isEmpty(expenseBillInfo.getPaidtotal())) {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.BillPrint_paidtotal) + expenseBillInfo.getPaidtotal());
            }
            //付款账户
            if (!TextUtils.isEmpty(expenseBillInfo.getSfullname())) {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.BillPrint_sub_payaccount) + expenseBillInfo.getSfullname());
            }

            // 待付金额
            if (!TextUtils.isEmpty(expenseBillInfo.getUnpaidtotal())) {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.BillPrint_unpaidtotal) + expenseBillInfo.getUnpaidtotal());
            }
        } else {
            //付款账户
            if (!TextUtils.isEmpty(expenseBillInfo.getSfullname())) {
                // With showpaidtotal off, only the pay account line may appear after the total.
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.BillPrint_sub_payaccount) + expenseBillInfo.getSfullname());
            }
        }

        //添加打印时间
        mTicketFormater.createDoubleLineWithoutTopReturn();
        // Every footer ends the same way: a double line, then the current time formatted by
        // ComFunc.DateTimeToString when the footer is built.
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 格式化收款单底部总计
     */
    public String footerTextReceiptBill(BillModel_ReceiptBill.BilltitleBean billInfo) {
        if (!TextUtils.isEmpty(billInfo.getBilltotal())) {
            // The receipt footer has no quantity line. The total prints only when billtotal is
            // non-empty.
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(billInfo.getBilltotal()));
        }

        //显示抹零
        if (mAppSetting.getShowWtypenRealBool() && mAppSetting.getShowWtypeBool()) {
            // The wipe-zero amount needs both display settings on and a non-empty value.
            if (!TextUtils.isEmpty(billInfo.getWtypetotal())) {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.wipezerototal) + ":" + getMoneyValue(billInfo.getWtypetotal()));
            }
        }

        //添加打印时间
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }


    /**
     * 设置销售订单底部内容
     *
     * @param billInfo 销售订单基本信息
     * @return 格式化字符串
     */
    public String footerTextSaleOrderBill(NdxModel_SaleOrderBill billInfo) {
        //添加数量
        if (!TextUtils.isEmpty(billInfo.getBillqty())) {
            // hasCombo comes from the last detail call. With combos, the computed quantity is
            // printed through qtyToZero, and billqty is still required to be non-empty for any
            // quantity line to appear.
            if (hasCombo) {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + ComFunc.qtyToZero(qtyAllWithComboIn));
            } else {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + billInfo.getBillqty());
            }
        }

        //添加合计金额
        if (!TextUtils.isEmpty(billInfo.getBilltotal())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(billInfo.getBilltotal()));
        }
        //添加打印时间
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }


    /**
     * 设置销售单底部内容
     *
     * @param billInfo 销售单基本信息
     * @return 格式化字符串
     */
    public String footerTextSaleBill(NdxModel_SaleBill billInfo) {
        //添加数量
        if (!TextUtils.isEmpty(billInfo.getBillqty())) {
            if (hasCombo) {
                // Same quantity rule as the sale order, fed by centerTextSaleBill on the same
                // tool.
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + ComFunc.qtyToZero(qtyAllWithComboIn));
            } else {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + billInfo.getBillqty());
            }
        }

        //添加合计金额
        if (!TextUtils.isEmpty(billInfo.getBilltotal())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(billInfo.getBilltotal()));
        }

        //添加抹零和实收
        if (mAppSetting.getShowWtypeBool()) {
            // Only the single wipe-zero setting is checked here. Wipe-zero and real total are then
            // printed independently, each when non-empty.
            if (!TextUtils.isEmpty(billInfo.getWtypetotal())) {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.wipezerototal) + ":" + getMoneyValue(billInfo.getWtypetotal()));
            }

            if (!TextUtils.isEmpty(billInfo.getRealtotal())) {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.realtotal) + ":" + getMoneyValue(billInfo.getRealtotal()));
            }
        }

        if (!TextUtils.isEmpty(billInfo.getSettletotal())) {
            // The settlement total and account are outside the setting check, so they print
            // whenever the bill has them.
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.stotal) + ":" + getMoneyValue(billInfo.getSettletotal()));
        }

        //添加结算账户
        if (!TextUtils.isEmpty(billInfo.getSfullname())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billAFullName) + billInfo.getSfullname());
        }
        //添加打印时间
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 设置销售退货单底部内容
     *
     * @param billInfo 销售退货单基本信息
     * @return 格式化字符串
     */
    public String footerTextSaleBackBill(NdxModel_SaleBackBill billInfo) {
        //添加数量
        if (!TextUtils.isEmpty(billInfo.getBillqty())) {
            if (hasCombo) {
                // Same quantity rule, fed by centerTextSaleReturnBill through centerTextSaleBill.
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + ComFunc.qtyToZero(qtyAllWithComboIn));
            } else {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + billInfo.getBillqty());
            }
        }

        //添加合计金额
        if (!TextUtils.isEmpty(billInfo.getBilltotal())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(billInfo.getBilltotal()));
        }

        //添加抹零和实收
        if (mAppSetting.getShowWtypenRealBool() && mAppSetting.getShowWtypeBool()) {
            // Unlike the sale footer, both wipe-zero settings must be on here, as in the receipt
            // footer.
            if (!TextUtils.isEmpty(billInfo.getWtypetotal())) {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.wipezerototal) + ":" + getMoneyValue(billInfo.getWtypetotal()));
            }

            if (!TextUtils.isEmpty(billInfo.getRealtotal())) {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.realtotal) + ":" + getMoneyValue(billInfo.getRealtotal()));
            }
        }

        if (!TextUtils.isEmpty(billInfo.getSettletotal())) {
            // Returns use the paytotal and payfullname labels, both followed by ":". The sale
            // footer puts no ":" after its account label.
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.paytotal) + ":" + getMoneyValue(billInfo.getSettletotal()));
        }

        //添加结算账户
        if (!TextUtils.isEmpty(billInfo.getSfullname())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.payfullname) + ":" + billInfo.getSfullname());
        }
        //添加打印时间
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 设置领货申请单底部内容
     *
     * @param billInfo 领货申请单基本信息
     * @return 格式化字符串
     */
    public String footerTextGetGoodsApply(NdxModel_GetGoodsApply billInfo) {
        //添加数量
        if (!TextUtils.isEmpty(billInfo.getBillqty())) {
            // Application and transfer footers print billqty as stored. They never consult
            // hasCombo, so stale values from an earlier sale-style call on the same tool have no
            // effect.
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + billInfo.getBillqty());
        }

        //添加打印时间
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 设置退货申请单底部内容
     *
     * @param billInfo 退货申请单基本信息
     * @return 格式化字符串
     */
    public String footerTextBackGoodsApply(NdxModel_BackGoodsApply billInfo) {
        //添加数量
        if (!TextUtils.isEmpty(billInfo.getBillqty())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + billInfo.getBillqty());
        }

        //添加打印时间
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 设置调拨单底部内容
     *
     * @param billInfo 调拨单基本信息
     * @return 格式化字符串
     */
    public String footerTextAllotBill(NdxModel_AllotBill billInfo) {
        //添加数量
        if (!TextUtils.isEmpty(billInfo.getBillqty())) {
            // Transfer footer: quantity line only when billqty is non-empty, then the print time.
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + billInfo.getBillqty());
        }

        //添加打印时间
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }

    /**
     * 设置换货单底部内容
     *
     * @param billInfo 换货单基本信息
     * @return 格式化字符串
     */
    public String footerTextSaleExchangeBill(NdxModel_SaleExchangeBill billInfo) {
        //添加数量
        if (!TextUtils.isEmpty(billInfo.getBillqty())) {
            // hasCombo and qtyAllWithComboIn here combine the in and out lists (out minus in).
            if (hasCombo) {
                // The value printed is outgoing minus incoming as left by
                // centerTextSaleExchangeBill. It can be negative when more comes in than goes out.
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + ComFunc.qtyToZero(qtyAllWithComboIn));
            } else {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billQty) + billInfo.getBillqty());
            }
        }

        //添加合计金额
        if (!TextUtils.isEmpty(billInfo.getBilltotal())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billTotal) + getMoneyValue(billInfo.getBilltotal()));
        }

        //添加抹零和实收
        if (mAppSetting.getShowWtypeBool()) {
            // Only the single wipe-zero setting gates these two lines, as in the sale footer.
            if (!TextUtils.isEmpty(billInfo.getWtypetotal())) {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.wipezerototal) + ":" + getMoneyValue(billInfo.getWtypetotal()));
            }

            if (!TextUtils.isEmpty(billInfo.getRealtotal())) {
                mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.realtotal) + ":" + getMoneyValue(billInfo.getRealtotal()));
            }
        }

        if (!TextUtils.isEmpty(billInfo.getSettletotal())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.stotal) + ":" + getMoneyValue(billInfo.getSettletotal()));
        }

        //添加结算账户
        if (!TextUtils.isEmpty(billInfo.getSfullname())) {
            // The account line uses the same unseparated billAFullName label as the sale footer.
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billAFullName) + billInfo.getSfullname());
        }
        //添加打印时间
        mTicketFormater.createDoubleLineWithoutTopReturn();
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.sales_daily_body_print_time) + ComFunc.DateTimeToString(new Date()));
        return mTicketFormater.getResult();
    }
}
