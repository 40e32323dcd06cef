/*
 * Holds a serializable list of Gathering rows, each a type name and a total, both kept as strings.
 */
package com.nordenia.business.main.salesdaily;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesDailyModel implements Serializable {
	
	private ArrayList<Gathering> detailarray;
	
	
	public ArrayList<Gathering> getDetailarray() {
		return detailarray;
	}

	public void setDetailarray(ArrayList<Gathering> detailarray) {
		this.detailarray = detailarray;
	}

	/**
	 * Not static, so a row is built as outer.new Gathering() from an existing SalesDailyModel, and
	 * serializing a row also writes its enclosing model.
	 */
	public class Gathering implements Serializable{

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
