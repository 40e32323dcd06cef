/*
 * Holds a bill's configuration as public fields. These include custom and free-field names, on/off
 * switches for columns such as discount, tax, dates, batch and serial display, default warehouses
 * and counterparts with their names, and payment account details. The class has no behaviour: the
 * fields are read and written directly and stay null or false until set. Some switches, such as
 * billdelete, billmodify and billNeedKtype, are strings rather than booleans.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 * 单据配置内容表
 */
public class BillConfigModel implements Serializable {
	public String custom01;
	public String custom02;
	public String freedomname01;
	public String freedomname02;
	public String freedomname03;
	public String freedomname04;
	public String freedomname05;
	public String userdefinedname01;
	public String userdefinedname02;
	public String userdefinedname03;
	public String userdefinedname04;
	public String userdefinedname05;
	public boolean discount;
	public boolean dtype;
	public boolean etype;
	public boolean hastax;
	public boolean productdate;
	public boolean printaftersubmit;
	public boolean usepic;
	public String ktypeid;
	public String kfullname;
	/**
	 * Separate out-warehouse and in-warehouse defaults, kept alongside the single ktypeid.
	 */
	public String outktypeid;
	public String outkfullname;
	public String inktypeid;
	public String inkfullname;
	public boolean expiredate;
	public boolean blockno;
	public boolean freedom01;
	public boolean freedom02;
	public boolean freedom03;
	public boolean freedom04;
	public boolean freedom05;
	public boolean userdefined01;
	public boolean userdefined02;
	public boolean userdefined03;
	public boolean userdefined04;
	public boolean userdefined05;
	public boolean arrivedate;
	public boolean prodate;
	public boolean pdisptype;
	public boolean pdispstandard;
	public boolean pdispsn;
	public boolean pdispbarcode;
	public boolean pdispusercode;
	public boolean makecollectionstoformalbill;
	public boolean saleordertoformalbill;
	public String btypeid;
	public String bfullname;
	public String ctypeid;
	public String cfullname;
	public String wtypeid;
	
	/**
	 * These switches are strings, so callers compare their text instead of reading a boolean.
	 */
	public String billdelete;
	public String billmodify;
	public String billNeedKtype;
    /**
     * Payment receiving details: a bank card number, branch, opening bank and owner, plus a
     * barcode and an account for each of two payment services.
     */
    public String bankcardno;
    public String branchbank;
    public String openingbank;
    public String openingowner;
    public String alipaybarcode;
    public String alipay;
    public String wechatbarcode;
    public String wechat;

	public String showmtype;

	public String printpage;
	
}
