/*
 * Extends the shared purchase header with realtotal, wtypetotal, settletotal, an stypeid/sfullname
 * pair and a T/F source flag. Totals with formatting getters follow the parent's rule: null gives
 * "", anything else goes through ComFunc.TotalZeroToEmpty.
 */
package com.nordenia.business.bills.Model;

import com.telvolia.core.ComFunc;

import java.io.Serializable;

/**
 * 采购单
 */
public class NdxModel_PurchaseBill extends NdxModel_Purchase implements Serializable {

	public String realtotal; //实际合计

	public String getRealtotal() {
		return realtotal == null ? "" : ComFunc.TotalZeroToEmpty(realtotal);
	}

	/**
	 * The getter returns this text flag unchanged, null included, so callers compare it as a
	 * string.
	 */
	public String fromvaluationinstoragebill; //是否来源于估价入库单 【T】【F】

	public String wtypetotal;

	public String getStypeid() {
		return stypeid == null ? "" :stypeid;
	}

	public String getSfullname() {
		return sfullname == null ? "" : sfullname;
	}

	public String getSettletotal() {
		return settletotal == null ? "" : ComFunc.TotalZeroToEmpty(settletotal);
	}

	public String settletotal; //本期付款
	public String stypeid;
	public String sfullname;

	public String getFromvaluationinstoragebill() {
		return fromvaluationinstoragebill;
	}

	public void setFromvaluationinstoragebill(String fromvaluationinstoragebill) {
		this.fromvaluationinstoragebill = fromvaluationinstoragebill;
	}

	/**
	 * Unlike getRealtotal, this returns the stored value unformatted and can return null.
	 */
	public String getWtypetotal() {
		return wtypetotal;
	}
}
