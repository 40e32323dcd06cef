/*
 * Carries one product line of an order's execution status: ordered quantity, executed, closed and
 * not yet executed amounts. All values are strings with plain getters and setters and no checks.
 */
package com.nordenia.business.reports.model;

/**
 * 
 * 类描述：订单跟踪单据执行
 */
public class SaleOrderTraceExecuteModel {

	private String pfullname;// 全名
	private String unitname;// 单位
	private String ptypeinfo;// 规格型号
	private String qty;// 数量
	private String toqty;// 执行数量
	private String stopqty;// 关闭数量
	/**
	 * Not derived from qty, toqty or stopqty here; the class stores and returns whatever value its
	 * setter receives, so the four quantities are not kept consistent with each other.
	 */
	private String untoqty;// 未执行数量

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

	public String getToqty() {
		return toqty;
	}

	public void setToqty(String toqty) {
		this.toqty = toqty;
	}

	public String getStopqty() {
		return stopqty;
	}

	public void setStopqty(String stopqty) {
		this.stopqty = stopqty;
	}

	public String getUntoqty() {
		return untoqty;
	}

	public void setUntoqty(String untoqty) {
		this.untoqty = untoqty;
	}

}
