/*
 * Serializable header of a bill whose fields are public and assigned directly. Most string getters
 * turn null into an empty string; amount getters also pass non-null text through
 * ComFunc.TotalZeroToEmpty and the quantity sum through ComFunc.QtyZeroToEmpty, while vchtype,
 * vchcode and isReadOnly are returned as stored.
 */
package com.nordenia.business.bills.Model;

import com.telvolia.core.ComFunc;

import java.io.Serializable;

public class BillNdxModel implements Serializable{
	public String operation;
	public int vchtype;
	public String vchcode;
	public boolean isReadOnly;
	public String billnumber;// 单号
	public String btypeid;
	public String bfullname;
	public String ktypeid;// 仓库ID
	public String kfullname;// 仓库
	public String atypeid;
	public String afullname;
	public String atotal;
	public String qtysum;
	public String billtotal;
	public String wtypetotal;
	public String realtotal;
	public String stypeid;
	public String sfullname;
	public String settletotal;
	public String etypeid;
	public String efullname;
	public String dtypeid;// 部门ID
	public String dfullname;// 部门
	public String summary;
	public String arrivedate;
	public String _type;
	public String custom01;
	public String custom02;
	public String maker;
	public String guid;
	public String getOperation(){
		return operation==null?"":operation;
	}

	/**
	 * vchtype is a primitive int and is 0 when never assigned.
	 */
	public int getVchtype() {
		return vchtype;
	}

	/**
	 * Unlike the other string getters, returns vchcode as is, so null stays null.
	 */
	public String getVchcode() {
		return vchcode;
	}

	/**
	 * isReadOnly is a primitive boolean, so it is false until set.
	 */
	public boolean isReadOnly() {
		return isReadOnly;
	}

	/**
	 * Public like the other fields, even though it is declared among the getters; read through
	 * getBilldate.
	 */
	public String billdate;

	public String getBillnumber() {
		return billnumber==null?"":billnumber;
	}

	public String getBtypeid() {
		return btypeid==null?"":btypeid;
	}

	public String getBfullname() {
		return bfullname==null?"":bfullname;
	}

	public String getKtypeid() {
		return ktypeid==null?"":ktypeid;
	}

	public String getKfullname() {
		return kfullname==null?"":kfullname;
	}

	public String getAtypeid() {
		return atypeid==null?"":atypeid;
	}

	public String getAfullname() {
		return afullname==null?"":afullname;
	}

	/**
	 * A null amount returns "" without calling ComFunc; any non-null text, including "", is handed
	 * to TotalZeroToEmpty.
	 */
	public String getAtotal() {
		return atotal==null?"": ComFunc.TotalZeroToEmpty(atotal);
	}

	/**
	 * Quantity sum uses QtyZeroToEmpty instead of the total variant, with the same null-to-empty
	 * rule.
	 */
	public String getQtysum() {
		return qtysum==null?"": ComFunc.QtyZeroToEmpty(qtysum);
	}

	/**
	 * Reads billtotal; no field named totalsum exists, so setting billtotal is what this getter
	 * reflects.
	 */
	public String getTotalsum() {
		return billtotal==null?"":ComFunc.TotalZeroToEmpty(billtotal);
	}

	public String getWtypetotal() {
		return wtypetotal==null?"":ComFunc.TotalZeroToEmpty(wtypetotal);
	}

	public String getRealtotal() {
		return realtotal ==null?"":ComFunc.TotalZeroToEmpty(realtotal);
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

	public String getEtypeid() {
		return etypeid==null?"":etypeid;
	}

	public String getEfullname() {
		return efullname==null?"":efullname;
	}

	public String getDtypeid() {
		return dtypeid==null?"":dtypeid;
	}

	public String getDfullname() {
		return dfullname==null?"":dfullname;
	}

	public String getSummary() {
		return summary==null?"":summary;
	}

	public String getArrivedate() {
		return arrivedate==null?"":arrivedate;
	}

	public String getMaker() {
		return maker==null?"":maker;
	}

	public String getBilldate() {
		return billdate==null?"":billdate;
	}

	public String getGuid() {
		return guid==null?"":guid;
	}
	public String get_type() {
		return _type==null?"":_type;
	}

	public String getCustom01() {
		return custom01==null?"":custom01;
	}

	public String getCustom02() {
		return custom02==null?"":custom02;
	}
}
