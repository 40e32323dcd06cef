/*
 * Receipt bill header on top of NdxModel_Bill, with ctypeid/cfullname and atypeid/afullname pairs
 * plus several amounts. The amount getters fill a missing value differently, some with "" and some
 * with "0". Callers doing arithmetic can count on a number only where "0" is the fallback.
 */
package com.nordenia.business.bills.Model;

import com.telvolia.core.ComFunc;

import java.io.Serializable;

/**
 * 收款单
 */
public class NdxModel_ReceiptBill extends NdxModel_Bill implements Serializable {

	public String ctypeid; // 客户定位卡
	public String cfullname; //客户全名
	public String billtotal; // 合计
	public String atypeid; // 账户定位卡
	public String afullname; // 账户全名
	public String atotal;//核销


	public String getBilltotal() {
		return billtotal==null?"":ComFunc.TotalZeroToEmpty(billtotal);
	}

	public void setBilltotal(String billtotal) {
		this.billtotal = billtotal;
	}

	public String wtypetotal;


	public void setWtypetotal(String wtypetotal) {
		this.wtypetotal = wtypetotal;
	}

	public String getCtypeid(){
		return ctypeid==null?"":ctypeid;
	}
	public String getCfullname(){
		return cfullname==null?"":cfullname;
	}
	public String getAtypeid(){
		return atypeid==null?"":atypeid;
	}
	public String getAfullname(){
		return afullname==null?"":afullname;
	}
	public String getAtotal() {
		return atotal == null ? "0" : atotal;
	}

	/**
	 * Returns billtotal unformatted, while getBilltotal passes it through
	 * ComFunc.TotalZeroToEmpty; both give "" for null.
	 */
	public String getTotal() {
		return billtotal == null ? "" : billtotal;
	}

	/**
	 * Only this getter treats "" as missing too. For example, wtypetotal = "" yields "0", and
	 * "12.5" is returned as is.
	 */
	public String getWtypetotal() {
		return (wtypetotal == null || wtypetotal.length() == 0) ? "0" : wtypetotal;
	}

	/**
	 * feeatypename and feeatypeid below have no accessors and are read and set as public fields.
	 */
	public String feeatypetotal;

	public String getFeeatypetotal() {
		return feeatypetotal == null ? "0" : feeatypetotal;
	}

	public String feeatypename;

	public String feeatypeid;
}
