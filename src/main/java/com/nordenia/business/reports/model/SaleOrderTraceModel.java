/*
 * Describes the header of one traced sales order (customer, bill number, date, salesperson,
 * department, bill type and id) together with flags that switch report sections on or off. Apart
 * from showctype, the flags are strings, so a caller must compare their text values. Nothing is
 * computed or validated, and all fields start unset.
 */
package com.nordenia.business.reports.model;

import java.io.Serializable;

/**
 * 
 * 类描述：订单跟踪Model
 * 
 */
public class SaleOrderTraceModel implements Serializable {

	private String cfullname;// 客户全名
	private String cusercode;// 客户编号
	private String number;// 单据编号
	private String date;// 日期
	private String efullname;// 销售员
	private String dfullname;// 部门

	private String vchtype;// 单据类型
	/**
	 * Bill id; together with vchtype it identifies the order that the linked production, sales and
	 * execution rows belong to.
	 */
	private String vchcode;// 单据ID

	/** sc:生产 关联 purhase：采购(如果有，是关联的采购) */
	private String showsc;
	/**
	 * The only boolean flag, so it defaults to false and its getter follows the isX naming, while
	 * the other show flags are strings that default to null.
	 */
	private boolean showctype;
	/** 显示销售信息 (1：销售，0：采退) */
	private String showsale;
	/** 显示执行考核信息 (1：有，0：没有 执行考核) */
	private String showexecute;

	public String getCfullname() {
		return cfullname;
	}

	public void setCfullname(String cfullname) {
		this.cfullname = cfullname;
	}

	public String getCusercode() {
		return cusercode;
	}

	public void setCusercode(String cusercode) {
		this.cusercode = cusercode;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getEfullname() {
		return efullname;
	}

	public void setEfullname(String efullname) {
		this.efullname = efullname;
	}

	public String getDfullname() {
		return dfullname;
	}

	public void setDfullname(String dfullname) {
		this.dfullname = dfullname;
	}

	public String getVchtype() {
		return vchtype;
	}

	public void setVchtype(String vchtype) {
		this.vchtype = vchtype;
	}

	public String getVchcode() {
		return vchcode;
	}

	public void setVchcode(String vchcode) {
		this.vchcode = vchcode;
	}

	public String getShowsc() {
		return showsc;
	}

	public void setShowsc(String showsc) {
		this.showsc = showsc;
	}

	public boolean isShowctype() {
		return showctype;
	}

	public void setShowctype(boolean showctype) {
		this.showctype = showctype;
	}

	public String getShowsale() {
		return showsale;
	}

	public void setShowsale(String showsale) {
		this.showsale = showsale;
	}

	public String getShowexecute() {
		return showexecute;
	}

	public void setShowexecute(String showexecute) {
		this.showexecute = showexecute;
	}

}
