/*
 * Keeps one bill's display switches and last-used selections as public fields with no accessors,
 * so code reads and writes them directly. Strings start as "" and booleans as false, so a fresh
 * instance holds no null until a field is assigned. Ids and display names come in pairs, such as
 * ktypeid with kfullname, and the two in each pair are meant to be changed together.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import java.io.Serializable;

/**
 * 单据其他配置
 */
public class BillConfigModel implements Serializable {


    /* 关联单据及预设单位价格 */
    public boolean saleordertoformalbill = false;
    public boolean makecollectionstoformalbill = false;

    /* 本单据默认仓库 */
    public String ktypeid = "";
    /**
     * Display name matching ktypeid above.
     */
    public String kfullname = "";

    /* 过去常用的一个客户类型 */
    public String ctypeid = "";
    /**
     * Display name matching ctypeid.
     */
    public String cfullname = "";

    /* 单据显示业务员信息 */
    public String btypeid = "";
    /**
     * Display name matching btypeid.
     */
    public String bfullname = "";

    /* 入库类型最近一次选择的仓库名称 */
    public String inktypeid = "";
    /**
     * Name matching inktypeid; inbound and outbound warehouses are tracked separately from
     * ktypeid.
     */
    public String inkfullname = "";

    /* 出库类型最近一次选择的仓库名称 */
    public String outktypeid = "";
    /**
     * Name matching outktypeid.
     */
    public String outkfullname = "";

    /* 默认付款方式 */
    public String wtypeid = "";

    /* 其他配置 */
    public boolean usepic = false;  // 拍照
    public boolean printaftersubmit = false;  // 提交后打印
    public boolean pdispusercode = false;  // 商品编号排序
    public boolean pdispstandard = false;  // 品名规格排序
    public boolean pdisptype = false;  // 类别排序
    public boolean pdispbarcode = false;  // 条码排序
    public boolean pdispsn = false;  // 货号排序
    public boolean blockno = false;  // 批次号显示
    public boolean arrivedate = false;  // 到货日期显示
    public boolean productdate = false;  // 生产日期显示
    public boolean expiredate = false;  // 失效日期显示
    public boolean discount = false;  // 折扣税率显示
    public boolean hastax = false;  // 含税价
    public boolean freedom01 = false;  // 自由项1显示
    public boolean freedom02 = false;  // 自由项2显示
    public boolean freedom03 = false;  // 自由项3显示
    public boolean freedom04 = false;  // 自由项4显示
    public boolean freedom05 = false;  // 自由项5显示
    public boolean prodate = false;  //生产/保质期显示




    /**
     * Labels for the freedom01–freedom05 switches, in the same order.
     */
    public String freedomname01 = "";
    public String freedomname02 = "";
    public String freedomname03 = "";
    public String freedomname04 = "";
    public String freedomname05 = "";
    public boolean dtype = false;  // 部门类型显示
    public boolean etype = false;  // 职员类型显示
    public boolean mtype = false;  // 物管类型显示
    public boolean userdefined01 = false;  // 自定义1显示
    public boolean userdefined02 = false;  // 自定义2显示
    public boolean userdefined03 = false;  // 自定义3显示
    public boolean userdefined04 = false;  // 自定义4显示
    public boolean userdefined05 = false;  // 自定义5显示
    /**
     * Labels for the userdefined01–userdefined05 switches, in the same order.
     */
    public String userdefinedname01 = "";
    public String userdefinedname02 = "";
    public String userdefinedname03 = "";
    public String userdefinedname04 = "";
    public String userdefinedname05 = "";
    public String alipay = "";
    public String wechat = "";
    public String alipaybarcode = "";
    public String wechatbarcode = "";

    /**
     * Kept as a string like the other stored values, so callers must parse it to get a count.
     */
    public String printpage = "";  //当前单据打印联数
    public String billmodify = "";  //上次修改单据日期
    public String billdelete = "";  //上次删除单据日期

    /* 特定其他配置 */
    public String custom01 = "";  //自定义1
    public String custom02 = "";  //自定义2

    public String billNeedKtype =""; //保存每张单据是否需要输入仓库 1：需要 0：不需要

    public String showmtype = ""; //物管类型显示权限 1为显示
    /*
    这里保存单据中，上次选择的相关信息
     */
    public String openingbank="";//开户行
    public String openingowner="";//持卡人
    public String bankcardno="";//银行卡号
    public String branchbank="";//银行支行
}
