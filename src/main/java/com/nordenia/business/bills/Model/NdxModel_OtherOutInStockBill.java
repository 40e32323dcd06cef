/*
 * Describes an other in/out stock bill on top of NdxModel_Bill. It holds bctypeid, ktypeid and
 * otypeid, each with a full name, plus an amount, a quantity and a specified cost. Every field
 * starts as "", but the getters still map a null from the setters to "", or to "0" for
 * specifycost.
 */
package com.nordenia.business.bills.Model;

import com.nordenia.business.businesscommon.StringUtils;
import com.telvolia.core.ComFunc;

/**
 * 其他出入库单
 */
public class NdxModel_OtherOutInStockBill extends NdxModel_Bill {

	/**
	 * Writes this class's own billtotal field, which is declared further down.
	 */
	public void setBilltotal(String billtotal) {
		this.billtotal = billtotal;
	}

	public String bctypeid = "";
	public String bcfullname = "";
	public String getBctypeid() {
		return bctypeid == null ? "" :bctypeid;
	}
	public void setBctypeid(String bctypeid) {
		this.bctypeid = bctypeid;
	}
	public String getBcfullname() {
		return bcfullname == null ? "" :bcfullname;
	}
	public void setBcfullname(String bcfullname) {
		this.bcfullname = bcfullname;
	}

	public String ktypeid = "";
	public String kfullname = "";
	public String getKtypeid() {
		return ktypeid == null ? "" :ktypeid;
	}
	public void setKtypeid(String ktypeid) {
		this.ktypeid = ktypeid;
	}

	public String getKfullname() {
		return kfullname == null ? "" :kfullname;
	}

	public void setKfullname(String kfullname) {
		this.kfullname = kfullname;
	}

	public String otypeid = "";
	public String ofullname = "";
	public String getOtypeid() {
		return otypeid == null ? "" :otypeid;
	}
	public void setOtypeid(String otypeid) {
		this.otypeid = otypeid;
	}

	public String getOfullname() {
		return ofullname == null ? "" :ofullname;
	}

	public void setOfullname(String ofullname) {
		this.ofullname = ofullname;
	}



	/**
	 * billqty has no setter, so callers assign the public field.
	 */
	public String billtotal = "";
	public String billqty = "";

	/**
	 * Only null is short-circuited here. An empty string or any other value goes on to
	 * ComFunc.TotalZeroToEmpty, with no StringUtils blank check first.
	 */
	public String getBilltotal() {
		return billtotal == null ? "" : ComFunc.TotalZeroToEmpty(billtotal);
	}

	/**
	 * Uses the quantity variant ComFunc.QtyZeroToEmpty, not the total one.
	 */
	public String getBillqty() {
		return billqty == null?"":ComFunc.QtyZeroToEmpty(billqty);
	}

	/**
	 * Falls back to "0" rather than "" whenever StringUtils.isNullOrEmpty is true, and returns any
	 * other value without formatting.
	 */
	public String getSpecifycost() {
		return StringUtils.isNullOrEmpty(specifycost)?"0":specifycost;
	}

	public void setSpecifycost(String specifycost) {
		this.specifycost = specifycost;
	}

	public String specifycost = "";
}
