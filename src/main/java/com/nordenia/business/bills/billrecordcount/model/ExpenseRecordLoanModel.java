/*
 * Holds a loan-record list response as Serializable data: an overall total, an unused total and a
 * record count, plus one DetailModel per bill in detail. All amounts and counts are stored as
 * Strings, so callers must parse them before doing any arithmetic or comparison.
 */
package com.nordenia.business.bills.billrecordcount.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ExpenseRecordLoanModel implements Serializable{
	private String totalsum;
	private String unusedtotalsum;
	private String recordcount;
	/**
	 * Null until setDetail runs. getDetail returns this same list object, so any change made
	 * through it shows up in the model.
	 */
	private ArrayList<DetailModel> detail;
	
	

	public String getTotalsum() {
		return totalsum;
	}



	public void setTotalsum(String totalsum) {
		this.totalsum = totalsum;
	}



	public String getUnusedtotalsum() {
		return unusedtotalsum;
	}



	public void setUnusedtotalsum(String unusedtotalsum) {
		this.unusedtotalsum = unusedtotalsum;
	}



	public String getRecordcount() {
		return recordcount;
	}



	public void setRecordcount(String recordcount) {
		this.recordcount = recordcount;
	}



	public ArrayList<DetailModel> getDetail() {
		return detail;
	}



	public void setDetail(ArrayList<DetailModel> detail) {
		this.detail = detail;
	}

	@SuppressWarnings("serial")
	public  class DetailModel implements Serializable{
		private String date;
		private String vchcode;
		private String billnumber;
		private String billstatus;
		private String loanreason;
		/**
		 * Each row's total and unusedtotal sit alongside the top-level sums, but nothing here
		 * derives one from the other.
		 */
		private String total;
		private String unusedtotal;
		public String getDate() {
			return date;
		}
		public void setDate(String date) {
			this.date = date;
		}
		public String getLoanreason() {
			return loanreason;
		}
		public void setLoanreason(String loanreason) {
			this.loanreason = loanreason;
		}
		public String getTotal() {
			return total;
		}
		public void setTotal(String total) {
			this.total = total;
		}
		public String getUnusedtotal() {
			return unusedtotal;
		}
		public void setUnusedtotal(String unusedtotal) {
			this.unusedtotal = unusedtotal;
		}
		public String getVchcode() {
			return vchcode;
		}
		public void setVchcode(String vchcode) {
			this.vchcode = vchcode;
		}
		public String getBillnumber() {
			return billnumber;
		}
		public void setBillnumber(String billnumber) {
			this.billnumber = billnumber;
		}
		public String getBillstatus() {
			return billstatus;
		}
		public void setBillstatus(String billstatus) {
			this.billstatus = billstatus;
		}
		
		
	}
}
