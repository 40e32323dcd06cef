/*
 * Carries one linked sales-side bill row in an order trace, with bill, product, quantity and three
 * amount columns, plus a dlyorder flag that separates purchase/production rows from purchase
 * returns. All fields are strings with plain accessors and no checks. The amounts are stored
 * separately and are never reconciled here.
 */
package com.nordenia.business.reports.model;

import java.io.Serializable;

/**
 * 
 * 类描述：订单跟踪单据销售
 *
 */
public class SaleOrderTraceSaleModel implements Serializable{

	private String vchname;// 单据名称
	private String billnumber;// 单据编号
	private String billdate;// 单据日期
	/**
	 * Has no note and is stored and returned as received, like the other text fields.
	 */
	private String toreceipt;
	private String pfullname;// 商品
	private String unitname;// 单位
	private String ptypeinfo;// 规格型号
	private String qty;/* 数量 */
	/**
	 * Per its note this is the shipped amount; canceltotal and uncanceltotal hold the invoiced and
	 * uninvoiced amounts.
	 */
	private String tax_total;/* 发货 */
	private String canceltotal;/* 开票 */
	/**
	 * Not derived from tax_total minus canceltotal; the class does no arithmetic, so a caller
	 * setting one amount must set the others itself.
	 */
	private String uncanceltotal;/* 未开票 */

	private String vchtype;// 单据类型
	private String vchcode;// 单据ID
	/** 1：采购/生产  0：采退 */
	private String dlyorder;

	public String getVchname() {
		return vchname;
	}

	public void setVchname(String vchname) {
		this.vchname = vchname;
	}

	public String getBillnumber() {
		return billnumber;
	}

	public void setBillnumber(String billnumber) {
		this.billnumber = billnumber;
	}

	public String getBilldate() {
		return billdate;
	}

	public void setBilldate(String billdate) {
		this.billdate = billdate;
	}

	public String getToreceipt() {
		return toreceipt;
	}

	public void setToreceipt(String toreceipt) {
		this.toreceipt = toreceipt;
	}

	public String getPfullname() {
		return pfullname;
	}

	public void setPfullname(String pfullname) {
		this.pfullname = pfullname;
	}

	public String getUnitname() {
		return unitname;
	}

	public void setUnitname(String unitname) {
		this.unitname = unitname;
	}

	public String getPtypeinfo() {
		return ptypeinfo;
	}

	public void setPtypeinfo(String ptypeinfo) {
		this.ptypeinfo = ptypeinfo;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getTax_total() {
		return tax_total;
	}

	public void setTax_total(String tax_total) {
		this.tax_total = tax_total;
	}

	public String getCanceltotal() {
		return canceltotal;
	}

	public void setCanceltotal(String canceltotal) {
		this.canceltotal = canceltotal;
	}

	public String getUncanceltotal() {
		return uncanceltotal;
	}

	public void setUncanceltotal(String uncanceltotal) {
		this.uncanceltotal = uncanceltotal;
	}

	public String getVchcode() {
		return vchcode;
	}

	public void setVchcode(String vchcode) {
		this.vchcode = vchcode;
	}

	public String getVchtype() {
		return vchtype;
	}

	public void setVchtype(String vchtype) {
		this.vchtype = vchtype;
	}

	public String getDlyorder() {
		return dlyorder;
	}

	public void setDlyorder(String dlyorder) {
		this.dlyorder = dlyorder;
	}

}
