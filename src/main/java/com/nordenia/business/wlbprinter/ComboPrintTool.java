/*
 * Turns a bill's combo detail lines into printable combo rows. allCombo repeatedly takes every
 * line whose comboid and dlycomboid match the first remaining line, and builds one row from that
 * group with oneComboPrintModel, which picks the sale or purchase builder by the first line's
 * type. It then removes the group from the caller's list, so the list passed in ends up empty.
 * Each row's total is the sum of per-line amounts from totalStringFromModel, and getQtyWithComboIn
 * adds up the quantities of the finished rows.
 */
package com.nordenia.business.wlbprinter;

import com.nordenia.wlbbusinesscommon.wlbprint.tool.PrintComboModel;

import android.content.Context;

import com.nordenia.business.bills.Model.DetailModel_Bill;
import com.nordenia.business.bills.Model.DetailModel_Purchase;
import com.nordenia.business.bills.Model.DetailModel_Sale;
import com.nordenia.business.set.AppSetting;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;

public class ComboPrintTool {

	/**
	 * When true, line totals always use tax_total; when false, the app's tax and discount settings
	 * choose the field.
	 */
	protected boolean fromBillView = false;
	private Context mContext;

	public ComboPrintTool(boolean fromView, Context context) {
		fromBillView = fromView;
		mContext = context;
	}

	/**
	 * 根据类型取出对象的总金额
	 * 
	 * @param model
	 * @return
	 */
	public String totalStringFromModel(DetailModel_Bill model) {
		// The tax setting wins over the discount setting: with tax off and discount on,
		// discounttotal is used, and with both off, total is used.
		if (model instanceof DetailModel_Sale) {
			DetailModel_Sale saleBill = (DetailModel_Sale) model;
			if (fromBillView) {
				return saleBill.tax_total; // 打印整单
			}
			// 打印灰显明细
			return (AppSetting.getAppSetting().getTaxBool()) ? saleBill.tax_total
					: (AppSetting.getAppSetting().getDiscountBool()) ? saleBill.discounttotal
							: saleBill.total;
		} else if (model instanceof DetailModel_Purchase) {
			DetailModel_Purchase saleBill = (DetailModel_Purchase) model;
			if (fromBillView) {
				return saleBill.tax_total; // 打印整单
			}
			// 打印灰显明细
			return (AppSetting.getAppSetting().getTaxBool()) ? saleBill.tax_total
					: (AppSetting.getAppSetting().getDiscountBool()) ? saleBill.discounttotal
							: saleBill.total;
		}
		// Any other subclass of DetailModel_Bill has no total field read here.
		return "";
	}

	public double totalDoubleFromModel(DetailModel_Bill model) {
		String totalString = totalStringFromModel(model);
		double totalDouble = ComFunc.StringToDouble(totalString);
		return totalDouble;
	}

	public boolean isCombo(DetailModel_Bill bill){
		// A line counts as a combo part only if both ids are non-null, non-empty and not "0".
		return ((bill.comboid != null && !bill.comboid.equals("") && !bill.comboid
				.equals("0"))
				&& bill.dlycomboid != null
				&& !bill.dlycomboid.equals("") && !bill.dlycomboid
					.equals("0"));
	}
	/**
	 * 取出第一个组合品(一个组合里的商品)
	 * 
	 * @param details
	 * @return
	 */
	public ArrayList<DetailModel_Bill> oneComboArray(
			ArrayList<DetailModel_Bill> details) {
		ArrayList<DetailModel_Bill> comboOrignal = new ArrayList<DetailModel_Bill>();
		// details must not be empty, because get(0) throws otherwise; the first line sets the
		// group key and matches itself, so the result holds at least one line.
		DetailModel_Bill model1 = details.get(0);
		for (int i = 0; i < details.size(); i++) {
			DetailModel_Bill model = details.get(i);

			if (model1.comboid.equals(model.comboid)
					&& model1.dlycomboid.equals(model.dlycomboid)) {

				comboOrignal.add(model);
			}
		}
		return comboOrignal;
	}

	/**
	 * 销售单组合品数组转打印model
	 * 
	 * @param combo
	 * @return
	 */
	private PrintComboModel oneComboPrintModelFromSaleBill(
			ArrayList<DetailModel_Bill> combo) {
		PrintComboModel printmodel = new PrintComboModel();

		// 取出组合商品
		DetailModel_Bill modelfirst = combo.get(0);
		// 给名称赋值
		printmodel.setName(modelfirst.getComboname() + " "
				+ modelfirst.getCombocode() + " "
				+ modelfirst.getCombobarcode());
		double total = 0;
		// The quantity comes from the first line only, while the total sums every line. For
		// example, lines of 30 and 20 with ptypesuiteqty 5 give a total of 50 and a price of 10.
		double qty = ComFunc.StringToDouble(modelfirst.ptypesuiteqty);
		// 遍历合计总金额
		for (int i = 0; i < combo.size(); i++) {
			// The cast assumes every line in the group has the same type as the first, which
			// oneComboPrintModel checked; a mixed group throws ClassCastException.
			DetailModel_Sale model = (DetailModel_Sale) combo.get(i);
			total += totalDoubleFromModel(model); // 总金额从model中取出来
		}
		// 计算 出单价
		double price = 0;
		// A zero quantity leaves the price at 0 instead of dividing by zero.
		if (qty != 0) {
			price = total / qty;
		}
		// 给数量，单价，和总金额赋值
		printmodel.setQty(ComFunc.qtyToZero(qty));
		printmodel.setPrice(ComFunc.priceToZero(price));
		printmodel.setTotal(ComFunc.totalToZero(total));
		return printmodel;
	}

	/**
	 * 采购单组合品数组转打印model
	 * 
	 * @param combo
	 * @return
	 */
	private PrintComboModel oneComboPrintModelFromBuyBill(
			ArrayList<DetailModel_Bill> combo) {
		PrintComboModel printmodel = new PrintComboModel();

		// 取出组合商品
		DetailModel_Bill modelfirst = combo.get(0);
		// 给名称赋值
		printmodel.setName(modelfirst.getComboname() + " "
				+ modelfirst.getCombocode() + " "
				+ modelfirst.getCombobarcode());
		double total = 0;
		double qty = ComFunc.StringToDouble(modelfirst.ptypesuiteqty);
		// 遍历合计总金额
		for (int i = 0; i < combo.size(); i++) {
			// This is the purchase counterpart of the sale loop, with the same cast assumption
			// about the group's type.
			DetailModel_Purchase model = (DetailModel_Purchase) combo.get(i);
			total += totalDoubleFromModel(model);
		}
		// 计算 出单价
		double price = 0;
		if (qty != 0) {
			price = total / qty;
		}
		// 给数量，单价，和总金额赋值
		printmodel.setQty(ComFunc.qtyToZero(qty));
		printmodel.setPrice(ComFunc.priceToZero(price));
		printmodel.setTotal(ComFunc.totalToZero(total));
		return printmodel;
	}

	/**
	 * 根据情况调用采购单组合品或者销售单组合品的转换model方法
	 * 
	 * @param combo
	 * @return
	 */
	public PrintComboModel oneComboPrintModel(ArrayList<DetailModel_Bill> combo) {
		DetailModel_Bill model = combo.get(0);

		if (model instanceof DetailModel_Sale) {
			return oneComboPrintModelFromSaleBill(combo);
		} else if (model instanceof DetailModel_Purchase) {
			return oneComboPrintModelFromBuyBill(combo);
		}
		// A group of any other type gives an empty PrintComboModel.
		return new PrintComboModel();
	};

	/**
	 * 循环取出销售或者采购数组中的组合成MODEL
	 * 
	 * @param details
	 * @return
	 */
	public ArrayList<PrintComboModel> allCombo(
			ArrayList<DetailModel_Bill> details) {
		ArrayList<PrintComboModel> combos = new ArrayList<PrintComboModel>();
		// Each pass removes at least the first remaining line, so the list shrinks and the loop
		// ends.
		while (details.size() > 0) {
			ArrayList<DetailModel_Bill> onecombo = oneComboArray(details);
			// 取出一个组合品model
			PrintComboModel model = oneComboPrintModel(onecombo);
			combos.add(model);
			// 移除同意组合品
			details.removeAll(onecombo);
		}
		return combos;
	}

	/**
	 * 获取当前组合品数组中的总数量
	 */
	public double getQtyWithComboIn(ArrayList<PrintComboModel> list) {
		double count = 0;
		for (PrintComboModel model : list) {
			// Row quantities are stored as formatted strings, so they are parsed back to numbers
			// before summing.
			count += ComFunc.StringToDouble(model.getQty());
		}
		return count;
	}
}
