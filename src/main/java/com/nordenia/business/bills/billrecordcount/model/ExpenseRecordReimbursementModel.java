/*
 * Holds a reimbursement-record response as Serializable data: a total, a record count and one
 * DetailModel per bill. Unlike the loan model it has no unused amounts, and each row carries
 * ofullname and expensereason instead. The sums and counts are Strings and must be parsed before
 * use.
 */
package com.nordenia.business.bills.billrecordcount.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ExpenseRecordReimbursementModel implements Serializable{
	private String totalsum;
	private String recordcount;
	/**
	 * Stays null until setDetail is called. The getter returns the stored list itself, not a copy.
	 */
	private ArrayList<DetailModel> detail;
	public String getTotalsum() {
		return totalsum;
	}
	public void setTotalsum(String totalsum) {
		this.totalsum = totalsum;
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
	
	/**
	 * DetailModel is a non-static inner class, so each row is tied to an enclosing
	 * ExpenseRecordReimbursementModel: it is built as outer.new DetailModel(), and serializing a
	 * row also serializes that outer object.
	 */
	public class DetailModel implements Serializable{
		private String date;
		private String billnumber;
		private String vchcode;
		private String expensereason;
		private String billstatus;
		/**
		 * total is a per-row String, and totalsum above is stored separately rather than computed
		 * from these values.
		 */
		private String total;
		private String ofullname;
		public String getDate() {
			return date;
		}
		public void setDate(String date) {
			this.date = date;
		}
		public String getExpensereason() {
			return expensereason;
		}
		public void setExpensereason(String expensereason) {
			this.expensereason = expensereason;
		}
		public String getTotal() {
			return total;
		}
		public void setTotal(String total) {
			this.total = total;
		}
		public String getOfullname() {
			return ofullname;
		}
		public void setOfullname(String ofullname) {
			this.ofullname = ofullname;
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
