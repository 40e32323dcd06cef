/*
 * Carries one linked document row in an order trace, such as a production, purchase, outsourcing
 * or repair bill, with product, person and quantity columns. The four quantity columns are shared
 * across these document kinds: each comment lists the meaning of a column for each kind, separated
 * by slashes. The class does not pick a meaning or compute anything; all values are stored and
 * returned as strings.
 */
package com.nordenia.business.reports.model;

import java.io.Serializable;

/**
 * 
 * 类描述：订单跟踪单据连接model
 * 
 */
public class SaleOrderTraceProduceModel implements Serializable {

	private String vchname;// 单据名称
	private String billnumber;// 单据编号
	private String billdate;// 单据日期
	/**
	 * Marks whether the linked bill is a purchase or an outside purchase, per the field note; the
	 * value is stored as text without checking.
	 */
	private String toacceptbill;// 采购/外购
	private String pfullname;// 商品
	private String unitname;// 单位
	private String ptypeinfo;// 规格型号
	/**
	 * Name of the person on the linked bill; wsusercode holds that person's code so both can be
	 * shown.
	 */
	private String wsfullname;// 人名
	private String wsusercode;// 人员编号
	/**
	 * The slash-separated labels match the row's document kind in order, so the same column means
	 * a produced, purchased, outsourced or repaired quantity depending on the bill.
	 */
	private String produceqty;/*
							 * 生产数量/采购数量/委外数量/返修数量/
							 */
	private String acceptqty;/*
							 * 入库数量 /收货数量/收货数量/收货数量
							 */
	private String scrapqty;/*
							 * 废品数量 /不良数量/不良数量/不良数量
							 */
	private String cancelqty;/*
							 * 取消数量 /--------------
							 */
	private String undoqty;// 未入库数量

	/**
	 * Bill type and id let a caller open the linked document; the accessors below list vchcode
	 * before vchtype, but that order has no effect.
	 */
	private String vchtype;// 单据类型
	private String vchcode;// 单据ID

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

	public String getToacceptbill() {
		return toacceptbill;
	}

	public void setToacceptbill(String toacceptbill) {
		this.toacceptbill = toacceptbill;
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

	public String getWsfullname() {
		return wsfullname;
	}

	public void setWsfullname(String wsfullname) {
		this.wsfullname = wsfullname;
	}

	public String getWsusercode() {
		return wsusercode;
	}

	public void setWsusercode(String wsusercode) {
		this.wsusercode = wsusercode;
	}

	public String getProduceqty() {
		return produceqty;
	}

	public void setProduceqty(String produceqty) {
		this.produceqty = produceqty;
	}

	public String getAcceptqty() {
		return acceptqty;
	}

	public void setAcceptqty(String acceptqty) {
		this.acceptqty = acceptqty;
	}

	public String getScrapqty() {
		return scrapqty;
	}

	public void setScrapqty(String scrapqty) {
		this.scrapqty = scrapqty;
	}

	public String getCancelqty() {
		return cancelqty;
	}

	public void setCancelqty(String cancelqty) {
		this.cancelqty = cancelqty;
	}

	public String getUndoqty() {
		return undoqty;
	}

	public void setUndoqty(String undoqty) {
		this.undoqty = undoqty;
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

}
