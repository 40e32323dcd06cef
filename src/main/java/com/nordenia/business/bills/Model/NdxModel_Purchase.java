/*
 * Shared header fields for purchase bills, built on NdxModel_Bill and extended by the purchase,
 * purchase return and purchase order models in this package. It pairs btypeid/bfullname with
 * ktypeid/kfullname and carries the amount, tax-inclusive amount and quantity totals. Id and name
 * getters map null to "". Amount and quantity getters pass non-null values through ComFunc.
 */
package com.nordenia.business.bills.Model;

import com.telvolia.core.ComFunc;

import java.io.Serializable;

/**
 * 采购单通用属性
 */
public class NdxModel_Purchase extends NdxModel_Bill implements Serializable {

	public String btypeid; //供应商id
	public String bfullname; // 供应商名称

	public String getBtypeid() {
		return btypeid==null?"":btypeid;
	}

	public void setBtypeid(String ctypeid) {
		this.btypeid = ctypeid;
	}

	public String getBfullname() {
		return bfullname==null?"":bfullname;
	}

	public void setBfullname(String cfullname) {
		this.bfullname = cfullname;
	}

	public String getKtypeid() {
		return ktypeid == null?"":ktypeid;
	}

	public void setKtypeid(String ktypeid) {
		this.ktypeid = ktypeid;
	}

	public String getKfullname() {
		return kfullname == null?"":kfullname;
	}

	public void setKfullname(String kfullname) {
		this.kfullname = kfullname;
	}

	public String ktypeid; // 仓库id
	public String kfullname; //仓库名称

	/**
	 * A null billtotal reads as "0", while a null billtaxtotal reads as "". A check for "" on one
	 * getter therefore does not carry over to the other.
	 */
	public String getBilltotal() {
		return billtotal==null?"0":ComFunc.TotalZeroToEmpty(billtotal);
	}

	public void setBilltotal(String billtotal) {
		this.billtotal = billtotal;
	}

	public String billtotal; //单据金额

	public String getBilltaxtotal() {
		return billtaxtotal == null?"":ComFunc.TotalZeroToEmpty(billtaxtotal);
	}

	public void setBilltaxtotal(String billtaxtotal) {
		this.billtaxtotal = billtaxtotal;
	}

	public String billtaxtotal; //含税金额

	/**
	 * There is no setter: callers assign billqty directly, and the getter uses
	 * ComFunc.QtyZeroToEmpty rather than the total variant.
	 */
	public String getBillqty() {
		return billqty == null ? "" : ComFunc.QtyZeroToEmpty(billqty);
	}

	public String billqty; //数量合计

}
