/*
 * Holds one row of a profit statement report, with public fields plus a private total that is read
 * back through ComFunc.totalToZero.
 */
package com.nordenia.business.reports.model;

import com.telvolia.core.ComFunc;

import java.io.Serializable;

/**
 * 
 * 类描述：利润对账表获取到数据
 */
public class ProfitStatementModel implements Serializable {
	public String afullname;
	public String grade;
	public String parid;

	private String total;// 总额

	/**
	 * Passes the stored value through ComFunc.totalToZero instead of returning it raw, so getTotal
	 * may differ from what setTotal received.
	 */
	public String getTotal() {
		return ComFunc.totalToZero(total);
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String typeid;
}
