/*
 * Serializable value object for one line of a bill: each field is plain text, filled through its
 * setter and read back through a getter that normalizes it. Text getters turn null into an empty
 * string, while quantity, price and amount getters turn null or empty into "0" and some of them
 * reformat the value through ComFunc. The batch-property fields and unitrate are public and their
 * getters return the raw value, which can be null.
 */
package com.nordenia.business.bills.Model;

import android.text.TextUtils;

import com.telvolia.core.ComFunc;

import java.io.Serializable;

/**
 * All state is String, so numeric checks happen only when a getter parses or formats the text.
 */
public class BillDetailModel implements Serializable {
	private String gift;// 赠送
	private String fullname;
	private String usercode;
	private String standard;
	private String _type;
	private String _typeid;
	private String pcomment;
	private String unit;
	private String unitname;
	private String barcode;
	/**
	 * Stock quantity comes back as "" when null, not "0" like qty, and is never reformatted.
	 */
	private String stockqty;
	private String qty;
	private String price;
	private String total;
	private String discount;
	private String discountprice;
	private String discounttotal;
	private String tax;
	private String taxprice;
	private String taxtotal;
	private String tax_total;
	private String comment;
	private String imgurl;
	private String snRelationDlyorder;
	private String sn;
	private String sncomment;
	private String namedisp;//包装规格
	private String custom01;
	private String custom02;
	//批号属性
	public String propname1;
	public String propname2;
	public String propid1;
	public String propid2;
	public String unitrate;//单位对应的数量


	public String getUnitrate() {
		return unitrate;
	}

	public void setUnitrate(String unitrate) {
		this.unitrate = unitrate;
	}

	public String getPropname1() {
		return propname1;
	}

	public void setPropname1(String propname1) {
		this.propname1 = propname1;
	}

	public String getPropname2() {
		return propname2;
	}

	public void setPropname2(String propname2) {
		this.propname2 = propname2;
	}

	public String getPropid1() {
		return propid1;
	}

	public void setPropid1(String propid1) {
		this.propid1 = propid1;
	}

	public String getPropid2() {
		return propid2;
	}

	public void setPropid2(String propid2) {
		this.propid2 = propid2;
	}

	public void setImgurl(String imgurl){
		this.imgurl = imgurl;
	}

	public void set_typeid(String _typeid){
		this._typeid=_typeid;
	}

	public void setFullname(String fullname){
		this.fullname=fullname;
	}

	public void setUsercode(String usercode){
		this.usercode=usercode;
	}

	public void setStandard(String standard){
		this.standard=standard;
	}

	public void set_type(String _type){
		this._type=_type;
	}

	public void setPcomment(String pcomment){
		this.pcomment=pcomment;
	}

	public void setUnit(String unit){
		this.unit=unit;
	}

	public void setUnitname(String unitname){
		this.unitname=unitname;
	}

	public void setBarcode(String barcode){
		this.barcode=barcode;
	}

	public void setStockqty(String stockqty){
		this.stockqty=stockqty;
	}

	public void setQty(String qty){
		this.qty=qty;
	}

	public void setPrice(String price){
		this.price=price;
	}

	public void setTotal(String total){
		this.total=total;
	}

	public void setDiscount(String discount){
		this.discount=discount;
	}

	public void setDiscountprice(String discountprice){
		this.discountprice=discountprice;
	}

	public void setDiscounttotal(String discounttotal){
		this.discounttotal=discounttotal;
	}

	public void setTax(String tax){
		this.tax=tax;
	}

	public void setTaxprice(String taxprice){
		this.taxprice=taxprice;
	}

	public void setTaxtotal(String taxtotal){
		this.taxtotal=taxtotal;
	}

	public void setTax_total(String tax_total){
		this.tax_total=tax_total;
	}

	public void setComment(String comment){
		this.comment=comment;
	}


	public void setSnRelationDlyorder(String snRelationDlyorder){
		this.snRelationDlyorder=snRelationDlyorder;
	}

	public void setSn(String sn){
		this.sn=sn;
	}

	public void setSncomment(String sncomment){
		this.sncomment=sncomment;
	}

	public void setGift(String gift){
		this.gift=gift;
	}

	public void setNamedisp(String namedisp){
		this.namedisp=namedisp;
	}
	public void setCustom01(String custom01){
		this.custom01=custom01;
	}
	public void setCustom02(String custom02){
		this.custom02=custom02;
	}
	/**
	 * Every getter from here on reads its own field only; none derives one value from another, so
	 * totals are whatever the source set.
	 */
	public String get_typeid() {
		return _typeid==null?"":_typeid;
	}

	public String getFullname() {
		return fullname==null?"":fullname;
	}

	public String getUsercode() {
		return usercode==null?"":usercode;
	}

	public String getStandard() {
		return standard==null?"":standard;
	}

	public String get_type() {
		return _type==null?"":_type;
	}

	public String getPcomment() {
		return pcomment==null?"":pcomment;
	}

	public String getUnit() {
		return unit==null?"":unit;
	}

	public String getUnitname() {
		return unitname==null?"":unitname;
	}

	public String getBarcode() {
		return barcode==null?"":barcode;
	}

	public String getStockqty() {
		return stockqty==null?"":stockqty;
	}

	/**
	 * Null or empty gives "0"; otherwise the text is parsed with Double.valueOf, which throws
	 * NumberFormatException for non-numeric text such as "abc", and the double is passed to
	 * ComFunc.RemoveZero for display.
	 */
	public String getQty() {
		return TextUtils.isEmpty(qty)?"0":ComFunc.RemoveZero(Double.valueOf(qty));
	}

	/**
	 * The price-like getters (price, discountprice, taxprice) hand the raw text to
	 * ComFunc.priceToZero; the total-like getters only substitute "0" and otherwise return the
	 * stored text unchanged.
	 */
	public String getPrice() {
		return TextUtils.isEmpty(price)?"0":ComFunc.priceToZero(price);
	}

	public String getTotal() {
		return TextUtils.isEmpty(total)?"0":total;
	}

	public String getDiscount() {
		return TextUtils.isEmpty(discount)?"0":discount;
	}

	public String getDiscountprice() {
		return TextUtils.isEmpty(discountprice)?"0":ComFunc.priceToZero(discountprice);
	}

	public String getDiscounttotal() {
		return TextUtils.isEmpty(discounttotal)?"0":discounttotal;
	}

	/**
	 * Numeric form of discounttotal: "" or null gives 0.0, "12.50" gives 12.5, and non-numeric
	 * text makes Double.valueOf throw NumberFormatException.
	 */
	public double getDiscounttotalDouble() {
		return TextUtils.isEmpty(discounttotal)?0.0: Double.valueOf(discounttotal);
	}

	public String getTax() {
		return TextUtils.isEmpty(tax)?"0":tax;
	}

	public String getTaxprice() {
		return TextUtils.isEmpty(taxprice)?"0":ComFunc.priceToZero(taxprice);
	}

	public String getTaxtotal() {
		return TextUtils.isEmpty(taxtotal)?"0":taxtotal;
	}

	/**
	 * tax_total is a separate field from taxtotal; each setter fills only its own field, so the
	 * two can differ.
	 */
	public String getTax_total() {
		return TextUtils.isEmpty(tax_total)?"0":tax_total;
	}

	public String getComment() {
		return comment==null?"":comment;
	}

	/**
	 * Getter is spelled getImgUrl while the setter is setImgurl; both read and write the imgurl
	 * field.
	 */
	public String getImgUrl() {
		return imgurl==null?"":imgurl;
	}

	public String getSnRelationDlyorder() {
		return snRelationDlyorder==null?"":snRelationDlyorder;
	}

	public String getSn() {
		return sn==null?"":sn;
	}

	public String getSncomment() {
		return sncomment==null?"":sncomment;
	}

	/**
	 * Null gives "", so callers comparing the gift value never see null.
	 */
	public String getGift() {
		return gift==null?"":gift;
	}
	
	public String getNamedisp(){
		return namedisp==null?"":namedisp;
	}
	
	public String getCustom01(){
		return custom01==null?"":custom01;
	}
	public String getCustom02(){
		return custom02==null?"":custom02;
	}
}
