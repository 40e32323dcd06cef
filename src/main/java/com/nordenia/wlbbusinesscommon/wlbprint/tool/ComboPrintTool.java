/*
 * Turns the detail rows of a sale or purchase bill that belong to combo products into one
 * printable summary per combo. isCombo tells combo rows apart. allCombo repeatedly takes the first
 * remaining row, collects every row with the same comboid and dlycomboid, and converts that group
 * with oneComboPrintModel. Each summary's total sums the row totals chosen by
 * totalStringFromModel, which depends on fromBillView and the tax and discount settings;
 * getQtyWithComboIn then adds up the summary quantities.
 */
package com.nordenia.wlbbusinesscommon.wlbprint.tool;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Purchase;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;

/**
 * 单据组合商品打印的工具类
 */

public class ComboPrintTool {

    /**
     * When true, totals are read from tax_total; when false, the app's tax and discount settings
     * choose the field.
     */
    protected boolean fromBillView = false;
    private Context mContext;

    public ComboPrintTool(boolean fromBillView, Context context) {
        this.fromBillView = fromBillView;
        mContext = context;
    }

    /**
     * Returns "" for rows that are neither sale nor purchase rows. Outside the bill view,
     * discounttotal is used only when tax is off and discount is on, tax_total whenever tax is on,
     * and total when both are off.
     */
    public String totalStringFromModel(DetailModel_Bill model) {
        String tempTotalStr = "";
        if (model instanceof DetailModel_Sale) {
            tempTotalStr = ((DetailModel_Sale) model).tax_total;
            if (fromBillView) {
                tempTotalStr = ((DetailModel_Sale) model).tax_total;//含税的总额
            } else {
                if (!AppSetting.getAppSetting().getTaxBool() && AppSetting.getAppSetting().getDiscountBool()) {
                    tempTotalStr = ((DetailModel_Sale) model).discounttotal;//折扣金额
                } else if (AppSetting.getAppSetting().getTaxBool()) {
                    tempTotalStr = ((DetailModel_Sale) model).tax_total;//含税的总额
                } else {
                    tempTotalStr = ((DetailModel_Sale) model).total;
                }
            }
        } else if (model instanceof DetailModel_Purchase) {
            tempTotalStr = ((DetailModel_Purchase) model).tax_total;
            if (fromBillView) {
                tempTotalStr = ((DetailModel_Purchase) model).tax_total;//含税的总额
            } else {
                if (!AppSetting.getAppSetting().getTaxBool() && AppSetting.getAppSetting().getDiscountBool()) {
                    tempTotalStr = ((DetailModel_Purchase) model).discounttotal;//折扣金额
                } else if (AppSetting.getAppSetting().getTaxBool()) {
                    tempTotalStr = ((DetailModel_Purchase) model).tax_total;//含税的总额
                } else {
                    tempTotalStr = ((DetailModel_Purchase) model).total;
                }
            }
        }
        return tempTotalStr;
    }

    public double totalDoubleFromModel(DetailModel_Bill model) {
        return ComFunc.StringToDouble(totalStringFromModel(model));
    }

    //判断是否属于组合商品的方法
    public boolean isCombo(DetailModel_Bill model) {
        // Both ids must be non-null, non-empty and not "0" for the row to count as part of a
        // combo; a row missing either id is treated as an ordinary product.
        return (model.comboid != null &&
                !model.comboid.equals("") &&
                !model.comboid.equals("0") &&
                model.dlycomboid != null &&
                !model.dlycomboid.equals("") &&
                !model.dlycomboid.equals("0"));
    }

    //返回只有一个组合的商品的数组
    public ArrayList<DetailModel_Bill> oneComboArray(ArrayList<DetailModel_Bill> array) {
        // Needs a non-empty list whose first row has non-null comboid and dlycomboid, which holds
        // for rows that passed isCombo. The first row always matches itself, so the result is
        // never empty, and rows keep their original order.
        ArrayList<DetailModel_Bill> arrayTemp = new ArrayList<DetailModel_Bill>();
        DetailModel_Bill model0 = array.get(0);
        for (int i = 0; i < array.size(); i++) {
            DetailModel_Bill model = array.get(i);
            if (model0.comboid.equals(model.comboid) && model0.dlycomboid.equals(model.dlycomboid)) {
                arrayTemp.add(model);
            }
        }
        return arrayTemp;
    }

    //专门为销售单获取Print Model的方法
    private PrintComboModel oneComboPrintModelFromSaleBill(ArrayList<DetailModel_Bill> array) {
        PrintComboModel comboModel = new PrintComboModel();
        DetailModel_Bill model = array.get(0);
        String comboName = model.getComboname() + " " + model.getCombocode() + " " + model.getCombobarcode();
        comboModel.setName(comboName);
        double qty = 0.0;
        double price = 0.0;
        double total = 0.0;
        // The combo quantity is read only from the first row's ptypesuiteqty, while the total
        // below sums every row of the group.
        qty = ComFunc.StringToDouble(model.ptypesuiteqty);

        for (int i = 0; i < array.size(); i++) {
            DetailModel_Sale detailModel = (DetailModel_Sale) array.get(i);
            total += totalDoubleFromModel(detailModel);
        }
        // Price is total divided by quantity: for example, rows totalling 30 with a suite quantity
        // of 3 give 10. A zero quantity leaves the price at 0 instead of dividing by zero.
        if (qty != 0) {
            price = total / qty;
        }

        comboModel.setQty(ComFunc.qtyToZero(qty));//数量
        comboModel.setPrice(ComFunc.priceToZero(price));//价格
        comboModel.setTotal(ComFunc.totalToZero(total));//总额
        return comboModel;
    }

    //专门为采购单获取Print Model的方法
    private PrintComboModel oneComboPrintModelFromBuyBill(ArrayList<DetailModel_Bill> array) {
        PrintComboModel comboModel = new PrintComboModel();
        DetailModel_Bill model = array.get(0);
        String comboName = model.getComboname() + " " + model.getCombocode() + " " + model.getCombobarcode();
        comboModel.setName(comboName);
        double qty = 0.0;
        double price = 0.0;
        double total = 0.0;
        qty = ComFunc.StringToDouble(model.ptypesuiteqty);
        for (int i = 0; i < array.size(); i++) {
            // Each row of the group is cast to DetailModel_Purchase, so the group must hold only
            // purchase rows; the sale builder casts to DetailModel_Sale in the same way.
            DetailModel_Purchase detailModel = (DetailModel_Purchase) array.get(i);
            total += totalDoubleFromModel(detailModel);
        }
        if (qty != 0) {
            price = total / qty;
        }
        comboModel.setQty(ComFunc.qtyToZero(qty));//数量
        comboModel.setPrice(ComFunc.priceToZero(price));//价格
        comboModel.setTotal(ComFunc.totalToZero(total));//总额
        return comboModel;
    }

    //返回只有一个组合的Print Model
    public PrintComboModel oneComboPrintModel(ArrayList<DetailModel_Bill> array) {
        PrintComboModel comboModel = new PrintComboModel();
        DetailModel_Bill model0 = array.get(0);
        // The type of the first row picks the sale or purchase builder; for any other type, the
        // empty PrintComboModel created above is returned.
        if (model0 instanceof DetailModel_Sale) {
            comboModel = oneComboPrintModelFromSaleBill(array);
        } else if (model0 instanceof DetailModel_Purchase) {
            comboModel = oneComboPrintModelFromBuyBill(array);
        }
        return comboModel;
    }

    //返回包含全部Combormodels的数组
    public ArrayList<PrintComboModel> allCombo(ArrayList<DetailModel_Bill> array) {
        ArrayList<PrintComboModel> modelArray = new ArrayList<PrintComboModel>();
        // Consumes the passed list. Each pass removes at least the first row's whole group, so the
        // loop always ends and the caller's list is empty afterwards.
        while (array.size() > 0) {
            ArrayList<DetailModel_Bill> models = oneComboArray(array);
            PrintComboModel comboModel = oneComboPrintModel(models);
            modelArray.add(comboModel);
            // removeAll drops every element equal to a group member, so each combo appears once in
            // the result, in the order its first row appeared.
            array.removeAll(models);
        }
        return modelArray;
    }

    //返回包含了组合商品中的数量信息的总数量
    public double getQtyWithComboIn(ArrayList<PrintComboModel> array) {
        double qty = 0.0;
        for (PrintComboModel model : array) {
            qty += ComFunc.StringToDouble(model.getQty());
        }
        return qty;
    }
}
