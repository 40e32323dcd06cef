/*
 * Holds one serial number's balance entry: the serial number, warehouse, product code, name, id,
 * specification and type. It uses the same seven fields as SerialNoTraceModel and
 * SerialnoStateModel but does not implement Serializable. All values are strings with plain
 * accessors.
 */
package com.nordenia.business.reports.model;

/**
 * 
 * 类描述：返回序列号余额
 */
public class SerialNoBanlanceModel {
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

	/**
	 * The accessor names keep the field's leading underscore, giving get_type and set_type rather
	 * than getType and setType.
	 */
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
}
