/*
 * Holds one serial number's stock status: the shared serial and product fields plus the inbound
 * and outbound dates and bill numbers, and a state flag. All values are strings with plain
 * accessors and no checks. The dates and state are set independently, so nothing here ensures that
 * an out-of-stock state comes with outstock data.
 */
package com.nordenia.business.reports.model;

import java.io.Serializable;

public class SerialnoStateModel implements Serializable{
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
	/** 入库日期 */
	private String instockdate;
	/** 入库单编号 */
	private String instockname;
	/** 出库日期 */
	private String outstockdate;
	/** 出库编号 */
	private String outstockname;
	/** 状态 0或null：在库 1：出库 */
	private String state;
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
	public String getInstockdate() {
		return instockdate;
	}
	public void setInstockdate(String instockdate) {
		this.instockdate = instockdate;
	}
	public String getInstockname() {
		return instockname;
	}
	public void setInstockname(String instockname) {
		this.instockname = instockname;
	}
	public String getOutstockdate() {
		return outstockdate;
	}
	public void setOutstockdate(String outstockdate) {
		this.outstockdate = outstockdate;
	}
	public String getOutstockname() {
		return outstockname;
	}
	public void setOutstockname(String outstockname) {
		this.outstockname = outstockname;
	}
	/**
	 * Returns the raw flag, so callers must treat both null and "0" as in stock and only "1" as
	 * out of stock, as the field note sets out.
	 */
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}

}
