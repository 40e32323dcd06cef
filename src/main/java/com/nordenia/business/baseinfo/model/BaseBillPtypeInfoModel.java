/*
 * Mutable, serializable bean for one goods line on a bill. Values as received are kept as strings:
 * qty, price, discount, tax, unitrate and stockqty. Values entered or worked out on the device are
 * kept as doubles: inputqty, total, discountprice, pricevalue and the tax totals. The class does
 * no arithmetic and does not keep the string and double forms in step, so whoever changes a
 * quantity or price must also update the related totals.
 */
package com.nordenia.business.baseinfo.model;

import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypePropModel;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseBillPtypeInfoModel extends BaseInfoModel implements Serializable {
	private String type;
	private String area;
	private String imgurl; // 商品图片url

	private String qty;
	private String price;
	private String discount;
	private String pcomment;

	/**
	 * This is a double, while qty is a string; the two are separate fields and setting one leaves
	 * the other unchanged.
	 */
	private double inputqty;
	private String barcode;
	private String unit;
	private String inputunitrate;
	private String unitname;
	private String istaxprice;// 是否是含税价
	private String tax;// 税率

	/**
	 * Separate from tax_total below; each has its own accessor pair, and nothing here copies one
	 * into the other.
	 */
	private double taxtotal;// 折后总额
	private double tax_total;

	private String unitrate;

	private String stockqty;

	// 用于本地计算 总的换算系数
	private String multAll;
	/**
	 * This is an int, while unit is a string, so callers read these two unit fields in different
	 * forms.
	 */
	private int inputunit;
	private String inputbarcode;
	private String inputunitname;
	private String inputprice;
	// 本地录入的优惠
	private double inputdiscount;

    /**
     * The explicit zero matches Java's default for a double field, so a new line reads 0 for every
     * total until a caller sets it.
     */
    private double total = 0;
    private double discountprice = 0;
    private double discounttotal = 0;
    private double pricevalue = 0;
    private double inputtaxprice = 0;
	private boolean checked;

	private String hasblockno;
	private String hasprops;

	private String standard;
    private String allqty;
	private String marketableqty;// 可销售数量
	private String expiredate;// 过期日期

	private String hasserialno;// 是否启用序列号

	/**
	 * Created as an empty list for each instance, so it is not null unless a caller reassigns it;
	 * being public, callers can add and remove selections directly.
	 */
	public ArrayList<PtypePropModel> propPtypeSelects = new ArrayList<>();

	public String getStockqty()
	{
		return stockqty;
	}

	public void setStockqty(String stockqty)
	{
		this.stockqty = stockqty;
	}

	public String getStandard()
	{
		return standard;
	}

	public void setStandard(String standard)
	{
		this.standard = standard;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getArea()
	{
		return area;
	}

	public void setArea(String area)
	{
		this.area = area;
	}

	public String getImgurl()
	{
		return imgurl;
	}

	public void setImgurl(String imgurl)
	{
		this.imgurl = imgurl;
	}

	public String getQty()
	{
		return qty;
	}

	public void setQty(String qty)
	{
		this.qty = qty;
	}

	public String getPrice()
	{
		return price;
	}

	public void setPrice(String price)
	{
		this.price = price;
	}

	public String getDiscount()
	{
		return discount;
	}

	public void setDiscount(String discount)
	{
		this.discount = discount;
	}

	public String getPcomment()
	{
		return pcomment;
	}

	public void setPcomment(String pcomment)
	{
		this.pcomment = pcomment;
	}

	public double getInputqty()
	{
		return inputqty;
	}

	public String getBarcode()
	{
		return barcode;
	}

	public void setBarcode(String barcode)
	{
		this.barcode = barcode;
	}

	public String getUnit()
	{
		return unit;
	}

	public void setUnit(String unit)
	{
		this.unit = unit;
	}

	public String getInputunitrate()
	{
		return inputunitrate;
	}

	public void setInputunitrate(String inputunitrate)
	{
		this.inputunitrate = inputunitrate;
	}

	public String getUnitname()
	{
		return unitname;
	}

	public void setUnitname(String unitname)
	{
		this.unitname = unitname;
	}

	public String getIstaxprice()
	{
		return istaxprice;
	}

	public void setIstaxprice(String istaxprice)
	{
		this.istaxprice = istaxprice;
	}

	public String getTax()
	{
		return tax;
	}

	public void setTax(String tax)
	{
		this.tax = tax;
	}

	public void setInputqty(double inputqty)
	{
		this.inputqty = inputqty;
	}

	public int getInputunit()
	{
		return inputunit;
	}

	public void setInputunit(int inputunit)
	{
		this.inputunit = inputunit;
	}

	public String getInputunitname()
	{
		return inputunitname;
	}

	public void setInputunitname(String inputunitname)
	{
		this.inputunitname = inputunitname;
	}

	public String getInputbarcode()
	{
		return inputbarcode;
	}

	public void setInputbarcode(String inputbarcode)
	{
		this.inputbarcode = inputbarcode;
	}

	public double getInputdiscount()
	{
		return inputdiscount;
	}

	public void setInputdiscount(double inputdiscount)
	{
		this.inputdiscount = inputdiscount;
	}

	public double getTotal()
	{
		return total;
	}

	public void setTotal(double total)
	{
		this.total = total;
	}

	public double getDiscounttotal()
	{
		return discounttotal;
	}

	public void setDiscounttotal(double discounttotal)
	{
		this.discounttotal = discounttotal;
	}

	public double getDiscountprice()
	{
		return discountprice;
	}

	public void setDiscountprice(double discountprice)
	{
		this.discountprice = discountprice;
	}

	public double getInputtaxprice()
	{
		return inputtaxprice;
	}

	public void setInputtaxprice(double inputtaxprice)
	{
		this.inputtaxprice = inputtaxprice;
	}

	public String getInputprice()
	{
		return inputprice;
	}

	public void setInputprice(String inputprice)
	{
		this.inputprice = inputprice;
	}

	public double getPricevalue()
	{
		return pricevalue;
	}

	public void setPricevalue(double pricevalue)
	{
		this.pricevalue = pricevalue;
	}

	public double getTaxtotal()
	{
		return taxtotal;
	}

	public void setTaxtotal(double taxtotal)
	{
		this.taxtotal = taxtotal;
	}

	public double getTax_total()
	{
		return tax_total;
	}

	public void setTax_total(double tax_total)
	{
		this.tax_total = tax_total;
	}

	/**
	 * getChecked and isChecked both return the same checked field, and setChecked is the only
	 * writer.
	 */
	public boolean getChecked()
	{
		return checked;
	}

	public void setChecked(boolean checked)
	{
		this.checked = checked;
	}

	/**
	 * This pair and getHasprops/setHasprops further down read and write the same hasprops field,
	 * so a value set through either pair is seen by both getters.
	 */
	public String getHasProps()
	{
		return hasprops;
	}

	public void setHasProps(String hasprops)
	{
		this.hasprops = hasprops;
	}

	public String getMultAll()
	{
		return multAll;
	}

	public void setMultAll(String multAll)
	{
		this.multAll = multAll;
	}

	public String getUnitrate()
	{
		return unitrate;
	}

	public void setUnitrate(String unitrate)
	{
		this.unitrate = unitrate;
	}

    public String getAllqty() {
        return allqty;
    }

    public void setAllqty(String allqty) {
       this.allqty = allqty;
    }

	public String getHasblockno() {
		return hasblockno;
	}

	public void setHasblockno(String hasblockno) {
		this.hasblockno = hasblockno;
	}

	public String getHasprops() {
		return hasprops;
	}

	public void setHasprops(String hasprops) {
		this.hasprops = hasprops;
	}

	public boolean isChecked() {
		return checked;
	}

	public String getHasserialno()
	{
		return hasserialno;
	}

	public void setHasserialno(String hasserialno)
	{
		this.hasserialno = hasserialno;
	}
	public String getExpiredate()
	{
		return expiredate;
	}

	public void setExpiredate(String expiredate)
	{
		this.expiredate = expiredate;
	}

	public String getMarketableqty()
	{
		return marketableqty;
	}

	public void setMarketableqty(String marketableqty)
	{
		this.marketableqty = marketableqty;
	}
}
