/*
 * Holds the header of an expense bill on top of NdxModel_Bill: a bill total, paid and unpaid
 * totals with matching names, and two id/name pairs, bctypeid/bcfullname and stypeid/sfullname. No
 * getter hands out null. The three amount getters return "" for anything StringUtils.isNullOrEmpty
 * flags, and pass every other value through ComFunc.TotalZeroToEmpty. The id and name getters only
 * map null to "". Setters store what they are given unchanged, null included.
 */
package com.nordenia.business.bills.Model;

import com.nordenia.business.businesscommon.StringUtils;
import com.telvolia.core.ComFunc;

public class NdxModel_ExpenseBill extends NdxModel_Bill {

	/**
	 * Starts as null, unlike paidtotal and unpaidtotal, so getBilltotal has to guard it before
	 * formatting.
	 */
	public String billtotal; // 合计




	/**
	 * Each id is paired with the name field declared after it. Code that changes one should keep
	 * the other in step, because nothing here links them.
	 */
	public String bctypeid;  //冲销定位
	public String bcfullname;
	public String stypeid; //收款定位
	public String sfullname;

	public String getBctypeid() {
		return bctypeid == null ? "" :bctypeid;
	}


	public void setBctypeid(String sctypeid) {
		this.bctypeid = sctypeid;
	}


	public String getBcfullname() {
		return bcfullname == null ? "" :bcfullname;
	}


	public void setBcfullname(String sfullname) {
		this.bcfullname = sfullname;
	}


	public String getStypeid() {
		return stypeid == null ? "" :stypeid;
	}


	public void setStypeid(String bctypeid) {
		this.stypeid = bctypeid;
	}


	public String getSfullname() {
		return sfullname == null ? "" :sfullname;
	}


	public void setSfullname(String bcfullname) {
		this.sfullname = bcfullname;
	}

    /**
     * The blank check runs first, so ComFunc.TotalZeroToEmpty only ever receives a non-blank
     * string.
     */
    public String getBilltotal() {
        return StringUtils.isNullOrEmpty(billtotal)?"":ComFunc.TotalZeroToEmpty(billtotal);
    }

    public void setBilltotal(String billtotal) {
        this.billtotal = billtotal;
    }

	/**
	 * Applies the same blank-then-format rule as getBilltotal, reading paidtotal.
	 */
	public String getPaidtotal() {
		return StringUtils.isNullOrEmpty(paidtotal)?"":ComFunc.TotalZeroToEmpty(paidtotal);
	}

	public void setPaidtotal(String paidtotal) {
		this.paidtotal = paidtotal;
	}

	public String getUnpaidtotal() {
		return StringUtils.isNullOrEmpty(unpaidtotal)?"":ComFunc.TotalZeroToEmpty(unpaidtotal);
	}

	public void setUnpaidtotal(String unpaidtotal) {
		this.unpaidtotal = unpaidtotal;
	}

	/**
	 * These are declared below their accessors, but Java runs field initialisers at construction,
	 * before any getter can be called.
	 */
	public String paidtotal="";
	public String unpaidtotal="";

	public String getPaidfullname() {
		return paidfullname == null?"":paidfullname;
	}

	public void setPaidfullname(String paidfullname) {
		this.paidfullname = paidfullname;
	}

	public String getUnpaidfullname() {
		return unpaidfullname==null?"":unpaidfullname;
	}

	public void setUnpaidfullname(String unpaidfullname) {
		this.unpaidfullname = unpaidfullname;
	}

	/**
	 * The names also start as "", yet their getters still guard null, because the setters accept
	 * it.
	 */
	public String paidfullname ="";
	public String unpaidfullname ="";
}
