/*
 * Holds one row in a list of sales or return bills to choose from: product name, code, line order,
 * quantity, price, standard, type, unit and record count, all as strings. Display state sits next
 * to the data: checked marks a selected row, isclick says whether the row can be tapped, and there
 * is also a loadmore flag. The getters return the fields as stored, except getIsclick, which maps
 * null to "false".
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

/**
 * 选择销货退货单
 */
public class ChooseBillAskChildModel {

	public String fullname;
	public String usercode;
	public String dlyorder;
	public String qty;
	public String price;
	public String standard;
	public String type;
	public String unitname;
	public String recordcount;
	public String _typeid;
	public String deliverqty;//可退货数量
	
	public String getDeliverqty() {
		return deliverqty;
	}

	public void setDeliverqty(String deliverqty) {
		this.deliverqty = deliverqty;
	}

	public boolean loadmore;
	/**
	 * Kept as text rather than a boolean, starting as "false".
	 */
	public String isclick = "false";//是否可以点击该项

	public String get_typeid() {
		return _typeid;
	}

	public void set_typeid(String _typeid) {
		this._typeid = _typeid;
	}

	public String getIsclick() {
		// A null passed to setIsclick reads back as "false", matching the field's default.
		if(isclick == null){
			return "false";
		}
		return isclick;
	}

	public void setIsclick(String isclick) {
		this.isclick = isclick;
	}

	public boolean isLoadmore() {
		return loadmore;
	}

	public void setLoadmore(boolean loadmore) {
		this.loadmore = loadmore;
	}

	public String getFullname() {
		return fullname;
	}
	
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}
	
	public String getUsercode() {
		return usercode;
	}
	
	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public String getDlyorder() {
		return dlyorder;
	}

	public void setDlyorder(String dlyorder) {
		this.dlyorder = dlyorder;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public String getPrice() {
		return price;
	}
	
	public void setPrice(String price) {
		this.price = price;
	}
	
	public String getRecordcount() {
		return recordcount;
	}
	
	public void setRecordcount(String recordcount) {
		this.recordcount = recordcount;
	}
	
	public String getUnitname() {
		return unitname;
	}
	
	public void setUnitname(String unitname) {
		this.unitname = unitname;
	}

	/**
	 * True选中,false默认
	 */
	public boolean checked = false;

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/**
	 * A plain string kept separate from unitname, with its own getter and setter.
	 */
	public String unit;

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
