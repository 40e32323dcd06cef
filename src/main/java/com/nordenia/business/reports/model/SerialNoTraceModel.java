/*
 * Describes one serial number together with the list of bills that moved it, each as a BillsBean
 * with bill id, type, type name and date. The serial and product fields match
 * SerialNoBanlanceModel. The bill list is held as given: there is no copying and no default list.
 */
package com.nordenia.business.reports.model;

import java.util.List;

public class SerialNoTraceModel {
	/** 序列号 */
	private String serialno;
	/** 仓库 */
	private String ktypefullname;
	/** 编号 */
	private String usercode;
	/** 商品 */
	private String ptypename;
	/** 商品ID */
	private String ptypeid;
	/** 规格 */
	private String standard;
	/** 类型 */
	private String _type;
	/**
	 * Starts as null, not an empty list, so callers must check for null before iterating when
	 * setBills has not been called.
	 */
	private List<BillsBean> bills;

	public String getSerialno() {
		return serialno;
	}

	public void setSerialno(String serialno) {
		this.serialno = serialno;
	}

	public String getKtypefullname() {
		return ktypefullname;
	}

	public void setKtypefullname(String ktypefullname) {
		this.ktypefullname = ktypefullname;
	}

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

	/**
	 * Returns the list that is held, not a copy, so changes made through the result change this
	 * model's bills.
	 */
	public List<BillsBean> getBills() {
		return bills;
	}

	public void setBills(List<BillsBean> bills) {
		this.bills = bills;
	}

	/**
	 * Static nested bean, so it can be created without an outer SerialNoTraceModel instance; each
	 * instance describes one bill in the trace.
	 */
	public static class BillsBean {
		/** 单据id */
		private String vchcode;
		/** 单据类型 */
		private String vchtype;
		/** 单据类型名称 */
		private String vchtypename;
		/** 日期 */
		private String date;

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

		public String getVchtypename() {
			return vchtypename;
		}

		public void setVchtypename(String vchtypename) {
			this.vchtypename = vchtypename;
		}

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}

	}
}
