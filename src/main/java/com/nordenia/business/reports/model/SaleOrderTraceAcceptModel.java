/*
 * Carries one assessment entry of a sales order trace: the bill, the product, the assessed staff
 * member, the assessed quantity and the assessment type. It is a plain mutable bean with only the
 * implicit no-argument constructor and no validation, so every field stays null until its setter
 * runs. Each getter returns exactly what its setter stored.
 */
package com.nordenia.business.reports.model;

/**
 * 
 * 类描述：订单跟踪单据考核返回数据
 */
public class SaleOrderTraceAcceptModel {
	private String vchname;// 单据名称
	private String billnumber;// 单据编号
	private String billdate;// 单据日期
	private String pfullname;// 商品
	private String unitname;// 单位
	private String ptypeinfo;// 规格型号
	private String kfullname;// 考核人
	/**
	 * Staff code of the assessed person, kept apart from the display name in kfullname so the two
	 * can be shown or matched separately.
	 */
	private String ksusercode;// 员工编号
	/**
	 * Kept as text with no numeric parsing or range check, so any formatting or arithmetic is up
	 * to the code that reads it.
	 */
	private String qty;// 考核数
	private String accepttype;// 考核类型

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

	public String getKfullname() {
		return kfullname;
	}

	public void setKfullname(String kfullname) {
		this.kfullname = kfullname;
	}

	public String getKsusercode() {
		return ksusercode;
	}

	public void setKsusercode(String ksusercode) {
		this.ksusercode = ksusercode;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getAccepttype() {
		return accepttype;
	}

	public void setAccepttype(String accepttype) {
		this.accepttype = accepttype;
	}

}
