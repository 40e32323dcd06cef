/*
 * Model of one combo entry: a detail id, a combo grouping id, a quantity, a name, a code and a
 * barcode. Every string field starts as an empty string rather than null, and isChecked starts
 * false. getComboqty is the only getter that alters what it returns.
 */
package com.nordenia.business.baseinfo.model;

import com.nordenia.business.businesscommon.StringUtils;

public class BaseComboModel {
	
	public String dlycomboid="";     //明细id
	/**
	 * Entries sharing the same comboid belong to the same style of combo set.
	 */
	public String comboid="";        //同一种款式的商品套装分组依据
	public String comboqty="";       //套装内商品数量
	public String comboname="";      //款式名称
	public String combocode="";      //款式编码
	public String combobarcode="";   //款式条形码
	/**
	 * This is a public field with no accessors, so callers read and write it directly.
	 */
	public boolean isChecked = false;//已选中
	public BaseComboModel(){
	}

	public String getDlycomboid() {
		return dlycomboid;
	}

	public void setDlycomboid(String dlycomboid) {
		this.dlycomboid = dlycomboid;
	}

	public String getComboid() {
		return comboid;
	}

	public void setComboid(String comboid) {
		this.comboid = comboid;
	}

	public String getComboqty() {
		// When StringUtils.isNullOrEmpty reports the stored quantity as null or empty, "0" is
		// returned instead, so callers that parse the result as a number get zero rather than a
		// failure.
		return StringUtils.isNullOrEmpty(comboqty)==true?"0":comboqty;
	}

	public void setComboqty(String comboqty) {
		this.comboqty = comboqty;
	}

	public String getComboname() {
		return comboname;
	}

	public void setComboname(String comboname) {
		this.comboname = comboname;
	}

	public String getCombocode() {
		return combocode;
	}

	public void setCombocode(String combocode) {
		this.combocode = combocode;
	}

	public String getCombobarcode() {
		return combobarcode;
	}

	public void setCombobarcode(String combobarcode) {
		this.combobarcode = combobarcode;
	}
}
