/*
 * Sale order header on top of NdxModel_Bill, with ctypeid/cfullname and ktypeid/kfullname pairs,
 * amount and quantity totals, and a delivery deadline. Getters map null to "" and pass non-null
 * totals through ComFunc. Only billtaxtotal has a setter; the rest are assigned as public fields.
 */
package com.nordenia.business.bills.Model;

import com.telvolia.core.ComFunc;

import java.io.Serializable;

/**
 * 销售订单
 */
public class NdxModel_SaleOrderBill extends NdxModel_Bill implements Serializable {

	public String ctypeid; //客户id
	public String cfullname; // 客户名称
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
	 * Uses the quantity variant ComFunc.QtyZeroToEmpty, not the total one.
	 */
	public String getBillqty() {
		return billqty==null?"":ComFunc.QtyZeroToEmpty(billqty);
	}

	public String billqty; // 数量合计
	/**
	 * arrivedate is a free string: its getter only maps null to "" and does no date parsing or
	 * formatting.
	 */
	public String arrivedate; //到货期限

	public String getArrivedate() {
		return arrivedate==null?"":arrivedate;
	}


}
