/*
 * Builds the shared parts of a printed bill ticket on a TicketFormater. Subclasses call the
 * protected helpers in order to append header lines, a titled four-column table and item rows,
 * then read the finished text through getResultString. The constructor loads the currency symbol,
 * the mask string and the column labels once. Every price goes through getMoneyValue, so users
 * without the price permission for the bill type see the mask instead of the amount. Combo rows
 * reuse the four-column layout of the table header.
 */
package com.nordenia.business.wlbprinter;

import com.nordenia.wlbbusinesscommon.wlbprint.tool.PrintComboModel;

import android.content.Context;
import android.text.TextUtils;

import com.nordenia.business.bills.Model.DetailModel_Bill;
import com.nordenia.business.bills.Model.NdxModel_Bill;
import com.nordenia.business.main.login.RecheckMenuJur;
import com.nordenia.business.set.AppSetting;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.bluetooth.TicketFormater;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;

public class AllPrintTool {

    protected Context mContext;
    protected String passwordSymbol;
    protected String moneySymbol;
    protected TicketFormater mTicketFormater;
    protected boolean mFromBillView;
    protected ComboPrintTool mComboPrintTool;
    protected String mBilltype;
    protected AppSetting mAppSetting;
    /**
     * Column labels in the fixed order name, unit price, quantity, total; rowComboData fills its
     * rows in this same order so the values line up under the header that centerTitle writes.
     */
    protected ArrayList<String> headerFour = new ArrayList<>();
    protected boolean hasCombo = false;
    protected double qtyAllWithComboIn;


    /**
     * Kept private so every instance goes through the protected constructor, which sets the
     * context, formatter and labels the helpers depend on.
     */
    private AllPrintTool() {

    }

    /**
     * 初始化
     *
     * @param fromBillView   从详情页中进入时为true
     */
    protected AllPrintTool(Context context, TicketFormater ticketFormater, boolean fromBillView, String billtype) {
        mAppSetting = AppSetting.getAppSetting();
        mContext = context;
        mFromBillView = fromBillView;
        mTicketFormater = ticketFormater;
        moneySymbol = context.getResources().getString(R.string.total_symbol);
        passwordSymbol = context.getResources().getString(R.string.passworddisp);
        mBilltype = billtype;
        // Needs mContext assigned above; the four labels are added once per instance, in the order
        // the table rows use.
        headerFour.add(mContext.getString(R.string.BillPrint_sub_name));
        headerFour.add(mContext.getString(R.string.BillPrint_sub_unitprice));
        headerFour.add(mContext.getString(R.string.BillPrint_sub_quantity));
        headerFour.add(mContext.getString(R.string.BillPrint_sub_total));
        mComboPrintTool = new ComboPrintTool(fromBillView, mContext);
    }

    /**
     * Returns everything appended to the shared formatter so far, so it is read only after the
     * header, center and footer steps have run.
     */
    protected String getResultString() {
        return mTicketFormater.getResult();
    }

    /**
     * 带上有没有权限去控制是否显示的价格
     */
    protected String getMoneyValue(String value) {
        // Permission is checked per bill type on each call. For example, value "12.50" gives
        // moneySymbol followed by "12.50" when allowed, and otherwise moneySymbol followed by the
        // mask string, so the symbol is printed in both cases.
        if (RecheckMenuJur.getMoneyBillModifyJur(mBilltype)) {
            return moneySymbol + value;
        }
        return moneySymbol + passwordSymbol;
    }

    /**
     * 表头
     */
    protected void tableHead(NdxModel_Bill model) {
        //部门

        if (!TextUtils.isEmpty(model.getDfullname()) && mAppSetting.getDtypeIdBool()) {
            // Each optional line (department, salesperson and the five user-defined fields) is
            // printed only when its value is non-empty and its AppSetting flag is on.
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.dfullname) + ":" + model.getDfullname());
        }
        //业务员
        if (!TextUtils.isEmpty(model.getEfullname()) && mAppSetting.getEtypeIdBool()) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.label_etype) + ":" + model.getEfullname());
        }
        //自定义的1-5   如果有值，并且设置为true
        if (!TextUtils.isEmpty(model.getUserdefined01()) && mAppSetting.getUserDefine01Bool()) {
            // User-defined lines use the bill's own field name as the label rather than a resource
            // string.
            mTicketFormater.addLeftAlignString(model.getUserdefinedname01() + ":" + model.getUserdefined01());
        }
        if (!TextUtils.isEmpty(model.getUserdefined02()) && mAppSetting.getUserDefine02Bool()) {
            mTicketFormater.addLeftAlignString(model.getUserdefinedname02() + ":" + model.getUserdefined02());
        }
        if (!TextUtils.isEmpty(model.getUserdefined03()) && mAppSetting.getUserDefine03Bool()) {
            mTicketFormater.addLeftAlignString(model.getUserdefinedname03() + ":" + model.getUserdefined03());
        }
        if (!TextUtils.isEmpty(model.getUserdefined04()) && mAppSetting.getUserDefine04Bool()) {
            mTicketFormater.addLeftAlignString(model.getUserdefinedname04() + ":" + model.getUserdefined04());
        }
        if (!TextUtils.isEmpty(model.getUserdefined05()) && mAppSetting.getUserDefine05Bool()) {
            mTicketFormater.addLeftAlignString(model.getUserdefinedname05() + ":" + model.getUserdefined05());
        }
        //日期
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billDate) + model.getBilldate());
        // Unlike the date line, which is always printed, the summary is added only when non-empty;
        // its label is trimmed first.
        if (!TextUtils.isEmpty(model.getSummary())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billSummary).trim() + model.getSummary());
        }
    }

    /**
     * 商品   和  赠品 头部这些
     */
    protected void centerPtypeTitle(double detailbilllistcount) {
        centerTitle(mContext.getString(R.string.print_ptypeDetail), detailbilllistcount, true);
    }

    protected void centerGiftTitle(double detailbilllistcount) {
        centerTitle(mContext.getString(R.string.print_giftList), detailbilllistcount, true);
    }


    /**
     * 头部这些  商品 单价 数量 金额
     */
    public void centerTitle(String title, double detailbilllistcount, boolean topline) {
        // With topline false no separator precedes the title, so callers can place a title
        // directly under other content.
        if (topline) {
            mTicketFormater.createLineWithoutTopReturn();
        }
        // The right side wraps the count, formatted by ComFunc.qtyToZero, between the 共 and 种
        // characters; the count arrives as a double.
        mTicketFormater.addSideString(title, "共" + ComFunc.qtyToZero(detailbilllistcount) + "种");
        mTicketFormater.addDetailBillTitleWithDefineColumn(headerFour);
    }

    public ArrayList<String> rowComboData(PrintComboModel printModel) {
        ArrayList<String> detailbillarray = new ArrayList<String>();
        detailbillarray.add(printModel.getName());
        detailbillarray.add(getMoneyValue(printModel.getPrice()));
        detailbillarray.add(printModel.getQty());
        detailbillarray.add(getMoneyValue(printModel.getTotal()));
        return detailbillarray;
    }

    /**
     * Collects one four-column row per combo model and writes all rows in a single call without a
     * bottom line; an empty list still makes that call, with no rows.
     */
    public void comboCenterString(ArrayList<PrintComboModel> comboList) {
        ArrayList<ArrayList<String>> contentPtypeArray = new ArrayList<>();
        for (PrintComboModel model : comboList) {
            ArrayList<String> detailbillarray = rowComboData(model);
            contentPtypeArray.add(detailbillarray);
        }
        mTicketFormater.addDetailBillWithDefineColumnNoBottomLine(contentPtypeArray);
    }

    /**
     * Sums each detail line's quantity string as converted by ComFunc.StringToDouble; for example
     * "2" and "1.5" give 3.5, and an empty list gives 0.0.
     */
    protected double getQty(ArrayList<DetailModel_Bill> data) {
        double qty = 0.0;
        for (DetailModel_Bill detailModel : data) {
            qty += ComFunc.StringToDouble(detailModel.getQty());
        }
        return qty;
    }

}
