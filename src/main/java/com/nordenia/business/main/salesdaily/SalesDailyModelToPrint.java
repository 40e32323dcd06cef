/*
 * Carries everything a printed daily sales report needs as plain strings: header data, the
 * per-type rows and the summary amounts. Values are stored and returned exactly as given, with no
 * parsing, formatting or checks, so callers must fill every field they print; any field left unset
 * stays null. The rows reuse SalesDailyModel.Gathering, so a detail list read from a
 * SalesDailyModel can be passed in directly.
 */
package com.nordenia.business.main.salesdaily;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesDailyModelToPrint implements Serializable{

	private String title;		//title
	/**
	 * The setter keeps the caller's list object itself, so later changes the caller makes to that
	 * list show up here.
	 */
	private ArrayList<SalesDailyModel.Gathering> detailarray;
	private String time;		//单据时间
	private String name;		//单据操作人
	private String printTime;	//打印时间
	private String remarks;		//备注
	/**
	 * Each amount is kept as the string handed in; no field here is computed from the others, so
	 * net sales is not derived from sales minus returns.
	 */
	private String netsales;	//销售净额
	private String saletotal;	//销售金额
	private String backtotal;	//退货金额
	private String preferentialtotal;		//优惠总额
	private String artotal;		//应收总额
	private String gatheringtotal;		//收款总额
    private String salemoney; //营业额
    private String backmoney; //退货额

    public String getSalemoney() {
        return salemoney;
    }

    public void setSalemoney(String salemoney) {
        this.salemoney = salemoney;
    }

    public String getBackmoney() {
        return backmoney;
    }

    public void setBackmoney(String backmoney) {
        this.backmoney = backmoney;
    }

    public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public ArrayList<SalesDailyModel.Gathering> getDetailarray() {
		return detailarray;
	}
	
	public void setDetailarray(ArrayList<SalesDailyModel.Gathering> detailarray) {
		this.detailarray = detailarray;
	}
	
	public String getTime() {
		return time;
	}
	
	public void setTime(String time) {
		this.time = time;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getPrintTime() {
		return printTime;
	}
	
	public void setPrintTime(String printTime) {
		this.printTime = printTime;
	}
	
	public String getRemarks() {
		return remarks;
	}
	
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	
	public String getNetsales() {
		return netsales;
	}

	public void setNetsales(String netsales) {
		this.netsales = netsales;
	}

	public String getSaletotal() {
		return saletotal;
	}

	public void setSaletotal(String saletotal) {
		this.saletotal = saletotal;
	}

	public String getBacktotal() {
		return backtotal;
	}

	public void setBacktotal(String backtotal) {
		this.backtotal = backtotal;
	}

	public String getPreferentialtotal() {
		return preferentialtotal;
	}

	public void setPreferentialtotal(String preferentialtotal) {
		this.preferentialtotal = preferentialtotal;
	}

	public String getArtotal() {
		return artotal;
	}

	public void setArtotal(String artotal) {
		this.artotal = artotal;
	}

	public String getGatheringtotal() {
		return gatheringtotal;
	}

	public void setGatheringtotal(String gatheringtotal) {
		this.gatheringtotal = gatheringtotal;
	}

	/**
	 * Static nested class with the same two fields as SalesDailyModel.Gathering, so it can be
	 * created without an enclosing instance; detailarray holds Gathering, not this type.
	 */
	public static class ItemModel implements Serializable {
		
		private String atypename;
		private String total;
		
		public String getAtypename() {
			return atypename;
		}
		public void setAtypename(String atypename) {
			this.atypename = atypename;
		}
		public String getTotal() {
			return total;
		}
		public void setTotal(String total) {
			this.total = total;
		}
		
	}


}
