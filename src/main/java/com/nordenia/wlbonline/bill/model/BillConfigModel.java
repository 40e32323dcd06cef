/*
 * Carries bill configuration as public mutable fields with no methods. It holds id and name pairs
 * for the in, out and plain ktype, btype and ctype, boolean switches for editing and display
 * options, payment account details, and five numbered product and bill custom fields. No field has
 * an initializer, so booleans start false and strings start null until assigned.
 */
package com.nordenia.wlbonline.bill.model;

import java.io.Serializable;

public class BillConfigModel implements Serializable {

    /**
     * Each id comes with its display name: inktypeid with inkfullname and outktypeid with
     * outkfullname, and the ktype, btype and ctype fields below are paired the same way.
     */
    public String inktypeid;
    public String inkfullname;

    public String outktypeid;
    public String outkfullname;

    public String ktypeid;
    public String kfullname;

    public String bfullname;
    public String btypeid;
    public String ctypeid;
    public String cfullname;

    public boolean  dtype;                  //可修改折扣
    public boolean  etype;                  //可修改单价
    public String   wtypeid;                //备注

    public String   showmtype;              //检测
    public boolean  blockno;                //商品的批号
    public boolean  prodate;                //生产日期
    public boolean  arrivedate;             //保质确认
    public boolean  expiredate;             //过期确认
    public boolean  productdate;            //生产日期
    public boolean  discount;               //收款折扣

    public String   openingowner;           //开户名称
    public String   bankcardno;             //银行卡号
    public String   openingbank;            //开户银行
    public String   branchbank;             //开户支行

    public String   alipay;                 //支付宝名称
    public String   alipaybarcode;          //支付宝二维码
    public String   wechat;                 //微信名称
    public String   wechatbarcode;          //微信二维码

    public boolean  usepic;                 //单据是否能够选择照片
    /**
     * printpage is a string while the switches around it are booleans, so its value is whatever
     * the sender supplies.
     */
    public String   printpage;              //小票纸大小
    public boolean  printaftersubmit;       //提交单据后打印

    public boolean  saleordertoformalbill;           //保存并转正式单据
    public boolean  makecollectionstoformalbill;

    public boolean pdisptype;              //显示规格型号
    public boolean pdispbarcode;           //显示条形码
    public boolean pdispsn;                //显示序列号
    public boolean pdispusercode;          //显示商品编码
    public boolean pdispstandard;          //显示商品规格

    /**
     * Each freedom switch pairs by number with a name field, for example freedom03 with
     * freedomname03; userdefined01 to 05 pair with userdefinedname01 to 05 the same way.
     */
    public boolean freedom01 ;              //商品自定义01
    public boolean freedom02 ;              //商品自定义02
    public boolean freedom03 ;              //商品自定义03
    public boolean freedom04 ;              //商品自定义04
    public boolean freedom05 ;              //商品自定义05

    public String freedomname01;
    public String freedomname02;
    public String freedomname03;
    public String freedomname04;
    public String freedomname05;

    public boolean userdefined01 ;              //单据自定义01
    public boolean userdefined02 ;              //单据自定义02
    public boolean userdefined03 ;              //单据自定义03
    public boolean userdefined04 ;              //单据自定义04
    public boolean userdefined05 ;              //单据自定义05

    public String userdefinedname01;
    public String userdefinedname02;
    public String userdefinedname03;
    public String userdefinedname04;
    public String userdefinedname05;

    /**
     * These two are strings rather than booleans like the other switches, so no true or false test
     * applies to them directly.
     */
    public String billdelete;
    public String billmodify;

    /**
     * A plain boolean, so an unassigned config reads as false.
     */
    public boolean hastax;      //是否含税

    public String custom01;
    public String custom02;
    /**
     * Like every other string here, it is null until something assigns it.
     */
    public String billNeedKtype;
}
