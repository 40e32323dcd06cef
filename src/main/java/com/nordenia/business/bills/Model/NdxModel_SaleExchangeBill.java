/*
 * Sale exchange bill header on top of NdxModel_Bill. Besides the ctypeid/cfullname pair it holds
 * three k-prefixed id/name pairs: ktypeid, inktypeid and outktypeid. It also has a bartertype code
 * with a display name, and the usual amount, quantity and settle totals. Most getters map null to
 * "" and pass amounts through ComFunc. bartertypename and outkfullname come back as stored, and
 * bartertype falls back to "0".
 */
package com.nordenia.business.bills.Model;

import com.nordenia.business.businesscommon.StringUtils;
import com.telvolia.core.ComFunc;

/**
 * 销售换货单
 */
public class NdxModel_SaleExchangeBill extends NdxModel_Bill  {

	/**
	 * These fields are public as well as wrapped by getters, so direct reads skip the null-to-""
	 * mapping.
	 */
	public String ctypeid;
	public String cfullname;
	public String ktypeid;
	public String kfullname;
	public String billtotal;
	public String billqty;
	public String inktypeid;
	public String inkfullname;

	public String getBartertypename() {
		return bartertypename;
	}

	public void setBartertypename(String bartertypename) {
		this.bartertypename = bartertypename;
	}

	/**
	 * bartertypename is stored next to bartertype, and neither is derived from the other in this
	 * class.
	 */
	public String bartertypename;
	public String billtaxtotal;

	public String getBilltaxtotal() {
		return billtaxtotal==null?"":ComFunc.TotalZeroToEmpty(billtaxtotal);
	}

	public void setBilltaxtotal(String billtaxtotal) {
		this.billtaxtotal = billtaxtotal;
	}

	public String getCtypeid() {
		return ctypeid == null ? "" :ctypeid;
	}

	public String getCfullname() {
		return cfullname==null?"":cfullname;
	}

	public String getInKtypeid() {
		return inktypeid ==null?"":inktypeid;
	}

	public String getInKfullname() {
		return inkfullname ==null?"": inkfullname;
	}

	public void setInktypeid(String inktypeid) {
		this.inktypeid = inktypeid;
	}

	public void setInkfullname(String inkfullname) {
		this.inkfullname = inkfullname;
	}

	public String getKfullname() {
		return kfullname == null?"":kfullname;
	}

	public void setKfullname(String kfullname) {
		this.kfullname = kfullname;
	}

	public String getKtypeid() {
		return ktypeid == null?"":ktypeid;
	}

	public void setKtypeid(String ktypeid) {
		this.ktypeid = ktypeid;
	}

	public String getBilltotal() {
		return billtotal==null?"":ComFunc.TotalZeroToEmpty(billtotal);
	}

	/**
	 * Uses ComFunc.QtyZeroToEmpty for the quantity, while the amount getters use the total
	 * variant.
	 */
	public String getBillqty() {
		return billqty==null?"":ComFunc.QtyZeroToEmpty(billqty);
	}

	/**
	 * wtypetotal has a getter but no setter, so it is assigned through the public field.
	 */
	public String getWtypetotal() {
		return wtypetotal==null?"":ComFunc.TotalZeroToEmpty(wtypetotal);
	}

	public String wtypetotal;

	public String getOutktypeid() {
		return outktypeid == null ? "" : outktypeid;
	}

	public void setOutktypeid(String outktypeid) {
		this.outktypeid = outktypeid;
	}

	/**
	 * Returns outkfullname unchanged, null included, unlike getOutktypeid, which maps null to "".
	 */
	public String getOutkfullname() {
		return outkfullname;
	}

	public void setOutkfullname(String outkfullname) {
		this.outkfullname = outkfullname;
	}

	public String outktypeid;
	public String outkfullname;

	/**
	 * realtotal, settletotal and the s pair follow the usual rule: null gives "", and amounts go
	 * through ComFunc.TotalZeroToEmpty.
	 */
	public String getRealtotal() {
		return realtotal==null?"":ComFunc.TotalZeroToEmpty(realtotal);
	}

	public String getStypeid() {
		return stypeid==null?"":stypeid;
	}

	public String getSfullname() {
		return sfullname==null?"":sfullname;
	}

	public String getSettletotal() {
		return settletotal==null?"":ComFunc.TotalZeroToEmpty(settletotal);
	}

	public String settletotal;
	public String stypeid;
	public String sfullname;
	public String realtotal;

	/**
	 * Returns "0" whenever StringUtils.isNullOrEmpty is true, so a bill with no barter type set
	 * reads as type "0". bartertypename gets no such default.
	 */
	public String getBartertype() {
		return StringUtils.isNullOrEmpty(bartertype)?"0":bartertype;
	}

	public void setBartertype(String bartertype) {
		this.bartertype = bartertype;
	}

	public String bartertype;
}
