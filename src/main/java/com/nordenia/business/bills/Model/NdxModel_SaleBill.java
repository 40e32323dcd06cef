/*
 * Sale bill header on top of NdxModel_Bill that matches the sale return model member for member.
 * It has ctypeid, ktypeid and stypeid id/name pairs, amount, tax-inclusive, wtype, real, settle
 * and quantity totals, and a setter only for billtaxtotal. Getters map null to "". Non-null
 * amounts go through ComFunc.TotalZeroToEmpty and the quantity through ComFunc.QtyZeroToEmpty.
 */
package com.nordenia.business.bills.Model;

import com.telvolia.core.ComFunc;

import java.io.Serializable;

/**
 * 销售单
 */
public class NdxModel_SaleBill extends NdxModel_Bill implements Serializable {

	public String ctypeid; //客户id
	public String cfullname; // 客户名称
	/**
	 * billtotal and billtaxtotal are stored side by side, and neither is computed from the other
	 * here.
	 */
	public String billtotal; // 单据金额
	public String billtaxtotal; // 含税金额

	public String getBilltaxtotal() {
		return billtaxtotal==null?"":ComFunc.TotalZeroToEmpty(billtaxtotal);
	}

	public void setBilltaxtotal(String billtaxtotal) {
		this.billtaxtotal = billtaxtotal;
	}

	public String getCtypeid() {
		return ctypeid==null?"":ctypeid;
	}

	public String getCfullname() {
		return cfullname==null?"":cfullname;
	}

	public String getKtypeid() {
		return ktypeid==null?"":ktypeid;
	}

	public String getKfullname() {
		return kfullname==null?"":kfullname;
	}

	public String ktypeid; //仓库id
	public String kfullname; //仓库名称

	public String getBilltotal() {
		return billtotal==null?"":ComFunc.TotalZeroToEmpty(billtotal);
	}

	/**
	 * Uses ComFunc.QtyZeroToEmpty, the quantity variant, unlike the amount getters.
	 */
	public String getBillqty() {
		return billqty==null?"":ComFunc.QtyZeroToEmpty(billqty);
	}

	public String billqty; // 数量合计

	/**
	 * wtypetotal, realtotal and settletotal are each stored as given. No getter adds or subtracts
	 * them.
	 */
	public String wtypetotal; //抹零金额

	public String getWtypetotal() {
		return wtypetotal==null?"":ComFunc.TotalZeroToEmpty(wtypetotal);
	}

	public String realtotal; //实际合计

	public String getRealtotal() {
		return realtotal==null?"":ComFunc.TotalZeroToEmpty(realtotal);
	}

	public String stypeid;
	public String sfullname;

	public String getStypeid() {
		return stypeid==null?"":stypeid;
	}

	public String getSfullname() {
		return sfullname==null?"":sfullname;
	}

    public String getSettletotal() {
        return settletotal==null?"":ComFunc.TotalZeroToEmpty(settletotal);
    }

    public String settletotal;//本期付款
}
