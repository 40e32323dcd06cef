/*
 * Holds a daily report as plain strings: three summary totals at the top level and a list of
 * per-item rows. Each row carries sale, purchase and stock figures next to the item's identity
 * fields. Every field is a String read and written through plain accessors, so nothing here
 * parses, computes or checks a value; numbers keep whatever text form the caller stored. The
 * detail list is held by reference, so later changes to it show through getDetail.
 */
package com.nordenia.business.main.salesdaily;

import java.io.Serializable;
import java.util.ArrayList;

public class PurchaseDailyBean {

	/**
	 * The three totals are independent strings; nothing here checks that they agree with sums over
	 * the detail rows.
	 */
	private String saletotal;
	private String buyertotal;
	private String stocktotal;
	/**
	 * Null until setDetail is called, and getDetail then returns null rather than an empty list.
	 */
	private ArrayList<DetailModel> detail;

	public String getSaletotal() {
		return saletotal;
	}

	public void setSaletotal(String saletotal) {
		this.saletotal = saletotal;
	}

	public String getBuyertotal() {
		return buyertotal;
	}

	public void setBuyertotal(String buyertotal) {
		this.buyertotal = buyertotal;
	}

	public String getStocktotal() {
		return stocktotal;
	}

	public void setStocktotal(String stocktotal) {
		this.stocktotal = stocktotal;
	}

	public ArrayList<DetailModel> getDetail() {
		return detail;
	}

	/**
	 * Keeps the caller's list itself, not a copy.
	 */
	public void setDetail(ArrayList<DetailModel> detail) {
		this.detail = detail;
	}

	/**
	 * A non-static inner class, so each instance belongs to an enclosing PurchaseDailyBean and
	 * must be created through one, as outer.new DetailModel().
	 */
	public class DetailModel implements Serializable {
		private String usercode;       //编号
		/**
		 * Sale quantity, total, price, cost and profit are stored as given, with no check that
		 * total equals quantity times price or that profit equals total minus cost.
		 */
		private String saleqty;
		private String saletotal;
		private String saleprice;
		private String salecost;
		private String saleprofit;
		/**
		 * Purchase figures follow the same quantity, total and price pattern as the sale group and
		 * are just as unchecked.
		 */
		private String buyerqty;
		private String buyertotal;
		private String buyerprice;
		private String sharetotal;
		/**
		 * Stock figures repeat the quantity, total and price pattern.
		 */
		private String stockqty;
		private String stocktotal;
		private String stockprice;
		private String ptypename;   //商品名
		private String ptypeid;
		private String standard;      //规格
		private String _type;      //类型

		public String getPtypename() {
			return ptypename;
		}

		public void setPtypename(String ptypename) {
			this.ptypename = ptypename;
		}

		public String getPtypeid() {
			return ptypeid;
		}

		public void setPtypeid(String ptypeid) {
			this.ptypeid = ptypeid;
		}

		public String getStandard() {
			return standard;
		}

		public void setStandard(String standard) {
			this.standard = standard;
		}


		public String get_type() {
			return _type;
		}

		public void set_type(String _type) {
			this._type = _type;
		}

		public String getUsercode() {
			return usercode;
		}

		public void setUsercode(String usercode) {
			this.usercode = usercode;
		}

		public String getSaleqty() {
			return saleqty;
		}

		public void setSaleqty(String saleqty) {
			this.saleqty = saleqty;
		}

		public String getSaletotal() {
			return saletotal;
		}

		public void setSaletotal(String saletotal) {
			this.saletotal = saletotal;
		}

		public String getSaleprice() {
			return saleprice;
		}

		public void setSaleprice(String saleprice) {
			this.saleprice = saleprice;
		}

		public String getSalecost() {
			return salecost;
		}

		public void setSalecost(String salecost) {
			this.salecost = salecost;
		}

		public String getSaleprofit() {
			return saleprofit;
		}

		public void setSaleprofit(String saleprofit) {
			this.saleprofit = saleprofit;
		}

		public String getBuyerqty() {
			return buyerqty;
		}

		public void setBuyerqty(String buyerqty) {
			this.buyerqty = buyerqty;
		}

		public String getBuyertotal() {
			return buyertotal;
		}

		public void setBuyertotal(String buyertotal) {
			this.buyertotal = buyertotal;
		}

		public String getBuyerprice() {
			return buyerprice;
		}

		public void setBuyerprice(String buyerprice) {
			this.buyerprice = buyerprice;
		}

		public String getSharetotal() {
			return sharetotal;
		}

		public void setSharetotal(String sharetotal) {
			this.sharetotal = sharetotal;
		}

		public String getStockqty() {
			return stockqty;
		}

		public void setStockqty(String stockqty) {
			this.stockqty = stockqty;
		}

		public String getStocktotal() {
			return stocktotal;
		}

		public void setStocktotal(String stocktotal) {
			this.stocktotal = stocktotal;
		}

		public String getStockprice() {
			return stockprice;
		}

		public void setStockprice(String stockprice) {
			this.stockprice = stockprice;
		}

	}
}
