/*
 * Serializable bill settings bean made only of public fields, with no logic. It holds a print page
 * and print-after-submit flag, ids and full names for several types, and boolean switches for
 * dates and product display. It also holds five numbered freedom and five userdefined settings. No
 * field has a default, so unset strings are null and unset booleans are false.
 */
package com.nordenia.business.bills.Model;

import java.io.Serializable;

/**
 * 单据配置Bean
 */
public class BillConfigModel implements Serializable {

    public String printpage;
    public boolean printaftersubmit;

    public String btypeid;
    public String bfullname;

    public String ktypeid;
    public String kfullname;
    public String ctypeid;
    public String cfullname;
    public String inktypeid;
    public String inkfullname;
    public String outktypeid;
    public String outkfullname;
    public String wtypeid;

    public boolean expiredate;
    public boolean productdate;

    public boolean pdisptype;
    public boolean pdispbarcode;
    public boolean pdispusercode;
    public boolean pdispsn;
    public boolean pdispstandard;

    public String billmodify;
    public String billdelete;

    public String alipaybarcode;
    public String wechatbarcode;

    public String custom01;
    public String custom02;
    public String alipay;
    public String wechat;

    /**
     * Each freedomNN flag pairs with the freedomnameNN string of the same number, and
     * userdefinedNN pairs with userdefinednameNN the same way.
     */
    public boolean freedom01;
    public String freedomname01;
    public boolean freedom02;
    public String freedomname02;
    public boolean freedom03;
    public String freedomname03;
    public boolean freedom04;
    public String freedomname04;
    public boolean freedom05;
    public String freedomname05;

    public boolean userdefined01;
    public String userdefinedname01;
    public boolean userdefined02;
    public String userdefinedname02;
    public boolean userdefined03;
    public String userdefinedname03;
    public boolean userdefined04;
    public String userdefinedname04;
    public boolean userdefined05;
    public String userdefinedname05;

    public boolean blockno;
    public boolean discount;
    public boolean hastax;
    public boolean arrivedate;
    public boolean dtype;
    public boolean etype;
    public boolean usepic;
    public boolean saleordertoformalbill;
    public boolean makecollectionstoformalbill;

    /**
     * Held as a string code, not an int, so its two values must be compared as text.
     */
    public String billNeedKtype; //1 不需要上级 2 需要上级
}
