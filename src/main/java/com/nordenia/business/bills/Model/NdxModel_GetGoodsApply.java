/*
 * Carries a goods pickup request on top of NdxModel_Bill: a ktypeid/kfullname pair, a
 * cartypeid/carfullname pair and a quantity total. There are no setters, so callers assign the
 * public fields directly, and each getter turns null into "".
 */
package com.nordenia.business.bills.Model;

import java.io.Serializable;

/**
 * 取货申请单
 */
public class NdxModel_GetGoodsApply extends NdxModel_Bill implements Serializable {

	public String ktypeid; //仓库定位卡
	public String kfullname; //仓库信息
	public String cartypeid; //承运商定位卡
	public String carfullname; //承运商信息
	public String billqty; //数量合计

	public String getKtypeid(){
		return ktypeid==null?"":ktypeid;
	}
	public String getKfullname(){
		return kfullname==null?"":kfullname;
	}
	public String getCartypeid(){
		return cartypeid==null?"":cartypeid;
	}
	public String getCarfullname(){
		return carfullname==null?"":carfullname;
	}

	/**
	 * Returns billqty as stored, with no ComFunc quantity formatting.
	 */
	public String getBillqty() {
		return billqty == null?"":billqty;
	}

}
