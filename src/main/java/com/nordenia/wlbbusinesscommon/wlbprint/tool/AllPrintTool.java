/*
 * Base class for bill print tools. The constructor loads the app settings, the currency and
 * masking symbols, and a four-column header from resources; each helper then appends lines to the
 * shared TicketFormater in the order it is called. A typical ticket calls tableHead for the header
 * lines, then centerTitle or one of its wrappers for a section heading with column titles, then
 * comboCenterString for rows, and finally getResultString to read everything accumulated. Money
 * cells go through getMoneyValue, which masks amounts when the bill type lacks the permission.
 */
package com.nordenia.wlbbusinesscommon.wlbprint.tool;

import android.content.Context;
import android.text.TextUtils;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;

/**
 * 打印Tool基类
 */
public class AllPrintTool {

    protected Context mContext;
    protected AppSetting mAppSetting;
    protected boolean mFromBillView;
    protected TicketFormater mTicketFormater;
    protected String moneySymbol;
    protected String passwordSymbol;
    protected String mBilltype;
    protected ComboPrintTool mComboPrintTool;
    protected ArrayList<String> headerFour = new ArrayList<String>();
    protected boolean hasCombo = false;//是否有组合商品
    protected double qtyAllWithComboIn;//组合里面的总数量加上普通商品的总和

    /**
     * Leaves every field except the header list and hasCombo unset, so a subclass using it must
     * assign mTicketFormater, mContext and the others before calling any helper here.
     */
    protected AllPrintTool() {

    }

    protected AllPrintTool(Context context, TicketFormater ticketFormater, boolean fromBillView, String billType) {
        mAppSetting = AppSetting.getAppSetting();
        mContext = context;
        mFromBillView = fromBillView;
        mTicketFormater = ticketFormater;
        moneySymbol = context.getResources().getString(R.string.total_symbol);
        passwordSymbol = context.getResources().getString(R.string.passworddisp);
        mBilltype = billType;
        // Column titles for name, quantity, unit price and total, in the same order rowComboData
        // fills each row.
        headerFour.add(mContext.getString(R.string.BillPrint_sub_name));
        headerFour.add(mContext.getString(R.string.BillPrint_sub_quantity));
        headerFour.add(mContext.getString(R.string.BillPrint_sub_unitprice));
        headerFour.add(mContext.getString(R.string.BillPrint_sub_total));
        // The combo tool gets the same fromBillView flag, which decides which total field it reads
        // from each detail row.
        mComboPrintTool = new ComboPrintTool(fromBillView, mContext);
    }

    /* 返回调用getResult()后得到的字符串 */
    public String getResultString() {
        String table = mTicketFormater.getResult();
        return table;
    }

    /**
     * 获得货币符号+带****金额数据的字符串
     *
     * @param value 各种金额的value
     * @return 返回带标识的字符串
     */
    protected String getMoneyValue(String value) {
        StringBuilder stringBuilder = new StringBuilder();
        // The permission is checked for every value. With it, the result is the money symbol
        // followed by the value; without it, the symbol is followed by the masking string, so the
        // digits never reach the ticket.
        if (RecheckMenuJur.getMoneyBillModifyJur(mBilltype))
            stringBuilder.append(moneySymbol).append(value);//如果有查看修改金额权限，则显示金额
        else
            stringBuilder.append(moneySymbol).append(passwordSymbol);
        return stringBuilder.toString();

    }

    protected void tableHead(NdxModel_Bill model) {
        // The department and employee lines are each printed only when the name is non-empty and
        // its AppSetting flag is on; the remaining header lines come from tableHeadPartOf.
        if (!TextUtils.isEmpty(model.getDfullname()) && mAppSetting.getDtypeIdBool()) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.dfullname) + ":" + model.getDfullname());
        }
        if (!TextUtils.isEmpty(model.getEfullname()) && mAppSetting.getEtypeIdBool()) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.label_etype) + ":"
                    + model.getEfullname());
        }
        tableHeadPartOf(model);
    }

    /**
     * Prints the five user-defined fields as "label:value", each only when its value is non-empty
     * and its setting flag is on. It then always prints the bill date, and prints the summary only
     * when it has text.
     */
    protected void tableHeadPartOf(NdxModel_Bill model) {
        //自定义文本
        if (!TextUtils.isEmpty(model.getUserdefined01()) && mAppSetting.getUserDefine01Bool()) {
            mTicketFormater.addLeftAlignString(model.getUserdefinedname01()
                    + ":"
                    + model.getUserdefined01());

        }
        if (!TextUtils.isEmpty(model.getUserdefined02()) && mAppSetting.getUserDefine02Bool()) {
            mTicketFormater.addLeftAlignString(model.getUserdefinedname02()
                    + ":"
                    + model.getUserdefined02());

        }
        if (!TextUtils.isEmpty(model.getUserdefined03()) && mAppSetting.getUserDefine03Bool()) {
            mTicketFormater.addLeftAlignString(model.getUserdefinedname03()
                    + ":"
                    + model.getUserdefined03());

        }
        if (!TextUtils.isEmpty(model.getUserdefined04()) && mAppSetting.getUserDefine04Bool()) {
            mTicketFormater.addLeftAlignString(model.getUserdefinedname04()
                    + ":"
                    + model.getUserdefined04());

        }
        if (!TextUtils.isEmpty(model.getUserdefined05()) && mAppSetting.getUserDefine05Bool()) {
            mTicketFormater.addLeftAlignString(model.getUserdefinedname05()
                    + ":"
                    + model.getUserdefined05());

        }
        //单据日期
        mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billDate) + model.getBilldate());
        //摘要
        if (!TextUtils.isEmpty(model.getSummary())) {
            mTicketFormater.addLeftAlignString(mContext.getResources().getString(R.string.billSummary).trim() + model.getSummary());
        }
    }

    protected void centerPtypeTitle(double qtyAllWithComboIn) {
        centerTitle(mContext.getString(R.string.print_ptypeDetail), qtyAllWithComboIn, true);
    }

    protected void centerGiftTitle(double qtyAllWithComboIn) {
        centerTitle(mContext.getString(R.string.print_giftList), qtyAllWithComboIn, true);
    }

    /**
     * The hasCombo parameter shadows the field of the same name; when it is true, a separator line
     * is drawn before the heading. centerPtypeTitle and centerGiftTitle always pass true.
     */
    public void centerTitle(String title, double qtyAllWithComboIn, boolean hasCombo) {
        if (hasCombo) mTicketFormater.createLineWithoutTopReturn();
        // The right side reads 共N种, with N formatted by ComFunc.qtyToZero from the count passed
        // in.
        StringBuilder stringBuilder = new StringBuilder().append("共").append(ComFunc.qtyToZero(qtyAllWithComboIn)).append("种");
        mTicketFormater.addSideString(title, stringBuilder.toString());
        mTicketFormater.addDetailBillTitleWithDefineColumn(headerFour);
    }

    public ArrayList<String> rowComboData(PrintComboModel model) {
        ArrayList<String> array = new ArrayList<String>();
        array.add(model.getName());//商品名称
        array.add(model.getQty());//数量
        array.add(getMoneyValue(model.getPrice()));//价格
        array.add(getMoneyValue(model.getTotal()));//金额
        return array;
    }

    /**
     * Prefixes each combo name with its 1-based position, so a second entry named Gift Box becomes
     * "2 Gift Box". The new name is written back into the passed model, so the caller's list keeps
     * the numbered names after the call.
     */
    public void comboCenterString(ArrayList<PrintComboModel> allCombo) {
        ArrayList<ArrayList<String>> arrays = new ArrayList<ArrayList<String>>();
        for (int i = 0; i < allCombo.size(); i++) {
            PrintComboModel model = allCombo.get(i);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append((i + 1)).append(" ").append(model.getName());
            model.setName(stringBuilder.toString());
            ArrayList<String> array = rowComboData(model);
            arrays.add(array);
        }
        mTicketFormater.addDetailBillWithDefineColumnNoBottomLine(arrays);
    }

    /**
     * 获取商品的总数量
     *
     * @param detailArray 包含全部子表数据的数组
     * @return 开单界面底部的商品总数
     */
    protected double getQty(ArrayList<DetailModel_Bill> detailArray) {
        //总数量
        double qty = 0;
        // Adds up each row's quantity string through ComFunc.StringToDouble; an empty list gives
        // 0.
        for (DetailModel_Bill model : detailArray) {
            qty += ComFunc.StringToDouble(model.getQty());
        }
        return qty;
    }
}
