/*
 * Declares only int constants and has no methods or state. Its Chinese section comments group them
 * loosely: custom-module codes, screen-jump markers, home-page results, two logic markers and a
 * trailing block of further selection codes. The values are not unique: many numbers from 1 to 72
 * are given to two or more constants. A comparison against one constant therefore also matches its
 * twins, and which screen issued the code has to tell them apart. Declaration order is not
 * numeric, so a new code stays distinct only if it is checked against the whole list.
 */
package com.nordenia.wlbcore.constants;

public class ConstResult {

    //私人定制
    public static final int REQUEST_TO_CUSTOM1 = 50;
    public static final int REQUEST_TO_CUSTOM2 = 51;
    public static final int REQUEST_TO_CUSTOM3 = 52;
    public static final int REQUEST_TO_CUSTOM4 = 54;
    public static final int REQUEST_TO_FILTER = 56;//筛选器
    //私人定制


    //跳转权限
    public static final int MYPROJECT = 128;//选人调拨单
    public static final int POSITIONHASQTY = 127;//选人调拨单
    //跳转标记
    public final static int TO_SELECT_PTYPE = 1;//修改传递PTYPEID
    public final static int TO_SELECT_CTYPE = 2;
    public final static int TO_SELECT_BTYPE = 3;
    public final static int TO_SELECT_BCTYPE = 4;
    public final static int TO_SELECT_STOCK = 5;
    public final static int TO_SELECT_DEPARTMENT = 6;
    public final static int TO_SELECT_EMPLOYEE = 7;
    public final static int TO_SELECT_REQWTYPE = 8;
    public final static int TO_SELECT_BILLPTYPE = 9;
    /**
     * Same value as TO_SELECT_ATYPE_NEW, so the two names are interchangeable wherever the code is
     * compared.
     */
    public final static int TO_SELECT_ATYPE = 10;//原收支类别选择
    public final static int TO_SELECT_ATYPE_NEW = 10;//原收支类别选择

    public final static int TO_SELECT_STYPE = 11;
    public final static int TO_EDIT_DETAIL = 12;
    public final static int TO_GET_BARCODE_OR_PTYPE = 13;
    public final static int REQUEST_QTYEDIT = 14;      // REQUEST修改选择QTY
    /**
     * 34 equals TO_SELECT_CTYPE_MUTL.
     */
    public static final int REQUEST_TO_BILL_GXTYPE = 34;   // REQUEST 制单界面选择工序
    /**
     * The REQUEST_TO_ codes 29 to 33 overlap the later block. 29 is also TO_SELECT_REQDTYPE and
     * TO_SELECT_CARSTOCK, 30 is TO_SELECT_OPERATOR and 31 is TO_SELECT_VISIT_ITEM. 32 matches two
     * more constants and 33 matches three.
     */
    public static final int REQUEST_TO_GPtype = 29;  // REQUEST 制单界面选择供应部门
    public static final int REQUEST_TO_GXtype = 30;  // REQUEST 制单界面选择工序部门
    public static final int REQUEST_TO_WGtype = 31;  // REQUEST 制单界面选择生产部门
    public static final int REQUEST_TO_WStype = 32;  // REQUEST 制单界面选择生产类别
    public static final int REQUEST_TO_Otype = 33;  // REQUEST 制单界面选择其它出入类别
    /**
     * 27 and 28 are also TO_BASE_CLASS and TO_BASE_STOCK.
     */
    public static final int REQUEST_CODE_CHOOSE_MEDIA = 27;
    public static final int REQUEST_TO_SELECT_SN = 28;
    /**
     * 19 and 20 are shared with TO_SCAN and TO_DEFINE_CAMERA respectively.
     */
    public static final int REQUEST_TO_SELECT_SN_CHILD = 19;
    public static final int REQUEST_TO_SELECT_SN_GROUP = 20;
    public final static int TO_SELECT_DATE = 15;
    public static final int TO_ADD_VISIT_PLAN = 35;//新建计划
    /**
     * Unlike most members, this is protected, so only classes in this package or subclasses can
     * read it; the same holds for TO_SYSTEM_CAMERA.
     */
    protected static final int TO_SELECT_CUSTOMERCLASS = 22; //客户
    public final static int TO_DEFINE_CAMERA = 20;//自定义相机
    protected final static int TO_SYSTEM_CAMERA = 21;      //系统相机
    public final static int TO_ACCESS_CAMERA = 24;
    public final static int TO_ACCESS_STORAGE = 25;
    public final static int TO_SELECT_BLOCKNO = 23;
    public final static int TO_SCAN = 19;
    public final static int TO_SELECT_POSITION = 18;//选择仓位
    public final static int TO_SELECT_PTYPEPRICE = 17;//取所有供应商价格
    public final static int TO_SELECT_BASECLASS = 16;//商品分类

    //首页跳转标记
    public static final int HomeGetRegisterInfoS = 1;
    public static final int HomeGetRegisterInfoF = 2;
    public static final int HomeResultForInquiryVersion = 5;
    public static final int HomeResultForBoard = 3;

    public static final int TO_ADD_VOUCHER = 49;
    public static final int TO_SELECT_CTYPE_MUTL = 34;
    public static final int TO_VISIT_ORDER_PTYPE_SET = 52;//选择集群商品列表
    public static final int TO_SELECT_VISIT_ORDER_PTYPE = 51;//选择订货商品

    public static final int TO_SELECT_ANNEX = 48;
    public final static int TO_SELECT_CURRENCY = 47;
    public final static int TO_SELECT_PROJECT = 46;
    public final static int TO_SELECT_SCAN_BLOCK_NO = 43;
    public final static int TO_SELECT_ACCOUNT_COURSE = 44;
    public final static int TO_SELECT_ABSTRACT = 45;//选择摘要
    public final static int TO_SELECT_BILL_OPERATOR = 42;//选择经手人

    /**
     * 110 stands apart from the singular TO_SELECT_CTYPE (2) and from TO_SELECT_CTYPE_MUTL (34).
     */
    public static final int TO_SELECT_CTYPE_MULTI = 110;//多选往来单位
    public static final int TO_SELECT_AREA = 50;//往来单位对应区域
    public static final int TO_RECEIPT_SETTING = 58;//小票设置
    public static final int TO_ADD_PTYPE_INFO = 57;//往来单位=>》 该单位选过的商品
    public static final int TO_ADD_PTYPE_INFO_WITHATTR = 113;
    public static final int TO_CHOOSE_BLOCKNO = 59;//选择批次号
    public static final int TO_PRINT_SET = 60;  //打印设置
    public static final int TO_CHOOSE_STOCK = 61;//选择仓库
    public static final int TO_ADD_BLOCKNO = 62;//添加批次号
    public static final int TO_CHOOSE_DATE_RANGE = 63;//选择日期区间
    public static final int TO_CHOOSE_VOUCHER_ATYPE = 64;
    public static final int TO_SELECT_MTY = 65;//付款方式
    public static final int TO_SELECT_SETTLE = 66;//选择快递公司
    public static final int TO_COMMON_VOUCHER =67;//常用流水收付款
    public static final int TO_VOUCHER_COMMONT=68;//流水收付款备注
    public static final int TO_BANLANCE_DETAIL = 69;//收支流水查询
    public static final int TO_FEE_DETAIL = 71;//费用流水查询
    public static final int TO_PROFIT_DETAIL = 70;//利润统计表
    public static final int TO_VOUCHER_LOOK=72;//流水收支查询
    /**
     * 72 is also TO_VOUCHER_LOOK, declared on the line above.
     */
    public static final int TO_GOODS_INFO = 72;//调取商品信息
    /**
     * 26 also serves TO_BASE_BRAND_TYPE.
     */
    public static final int TO_SELECT_RECEIPTSTOCK = 26; //领料商品仓库
    public static final int TO_SELECT_STOCK_PICKINGGOODS =132 ; //选择领料商品仓库
    public static final int TO_SELECT_REQDTYPE = 29; //领料仓库
    public static final int TO_EDIT = 112;
    public static final int TO_SELECT_LOAN_BILL = 78;
    public static final int TO_SELECT_QUEST_BILL = 76;
    public static final int TO_SELECT_REIMBURSEMENTFEE_ITEM =77;
    public static final int TO_SELECT_RECEIVEINFO_LIST =75;
    public static final int TO_SELECT_AUDITOR_LIST =74;

    public final static int REQUEST_IGNORE_BATTERY_CODE = 55;//忽略电池优化
    /**
     * 26 to 28 here repeat TO_SELECT_RECEIPTSTOCK, REQUEST_CODE_CHOOSE_MEDIA and
     * REQUEST_TO_SELECT_SN.
     */
    public final static int TO_BASE_BRAND_TYPE = 26;//品牌列表
    public final static int TO_BASE_CLASS = 27;//商品分类选择
    public final static int TO_BASE_STOCK = 28;
    public final static int TO_BILL_AUDIT = 41;//审核单据/未审核编辑
    public final static int TO_BILL_VIEW = 116;
    public final static int TO_SELECT_BILL_LOANANDFEEREQUEST = 117;//选择借款或备用金请领单
    public final static int TO_SELECT_ACCOUNT_BILL = 101;//选择单据
    public final static int TO_SELECT_HISTORYRECORD = 102;//选择历史记录
    public final static int TO_SELECT_REFERORDER = 103;//追单

    public final static int TO_MODIFY_POSITIONALLOT_DETAIL = 135;//修改调拨单商品
    public final static int TO_MYDELIVERY_DETAIL = 136;
    public final static int TO_MYDELIVERY_REGISTER = 137;
    public final static int TO_RECHECK_PTYPE_DETAIL = 130;
    public final static int TO_Inventory_Detail = 131;

    public final static int TO_SELECT_INGPTYPE = 138;


    public final static int TO_SELECT_OUTGPTYPE = 139;



    public final static int TO_SELECT_PTYPE_ATTR_BLOCKNO = 114;//商品属性


    /**
     * 33 is the most reused number in the class: REQUEST_TO_Otype, TO_SELECT_IN_TO_TYPE and
     * TO_SELECT_OUTKTYPE carry it as well.
     */
    public final static int TO_GOODS_SET = 33;//批量设置
    public final static int TO_SELECT_ROUTE_CHOOSE = 111;//新建路线

    public final static int TO_ADD_PTYPE_INFO_FOR_CHILD = 79;//往来单位--新建
    public final static int TO_SELECT_PCUSTOM_COMBINATION = 115;//商品明细--选择类别


    public final static int TO_ASSET_DETAILS = 118;//资产库存账

    public final static int TO_ASSET_TASKDETAILS = 119;//资产库存账
    public final static int TO_ASSET_PANDIANSCAN = 120;//资产库存盘点--账务盘点--扫描界面

    public final static int TO_PTYPE_INVENTORY = 121;//资产库存盘点--账务盘点--查看盘点库存


    public final static int TO_DEFINE_VIDEO_RECORD = 140;

    public final static int TO_BLOCKNO_INVENTORY = 122;//批次/序列号库存账--查看盘点库存


    public final static int TO_DELIVERY_RECEIPT = 123;//送货回单


    public final static int TO_PICKINGGOODS_DETAIL = 124;//领料单--编辑
    public final static int TO_PICKINGGOODS_PTYPE_DETAIL = 125;//领料单--编辑--商品信息
    public final static int TO_PICKINGORRECHECK_SN = 126;//序列号输入
    public final static int TO_RECHECK_DETAIL = 129;

    public final static int TO_SELECT_POSITIONALLOT_GOODSINFO = 133;//选择商品
    public final static int TO_SELECT_POSITIONALLOT_SN = 134;


    public final static int TO_SELECT_VIDEO_RECORD=141;


    //逻辑标记
    public final static int TO_RETURN = -100;//返回值
    public final static int NORMAL = 100;    //普通操作

    /**
     * Of this final block, only 36 to 40 are unused elsewhere. Every other value, from 29 to 33,
     * collides with earlier codes.
     */
    public static final int TO_SELECT_VISIT_ITEM = 31;
    public static final int TO_SELECT_INKTYPE = 32;   // REQUEST 制单界面选择收入类别
    public static final int TO_SELECT_IN_TO_TYPE = 33;   // REQUEST 制单界面选择发生类别
    public static final int TO_SELECT_OUT_TO_TYPE = 32;   // REQUEST 制单界面选择发生类别
    public static final int TO_SELECT_OUTKTYPE = 33;   // REQUEST 制单界面选择支出类别
    public static final int TO_SELECT_OPERATOR = 30;   // REQUEST 制单界面选择经手人
    public static final int TO_SELECT_CARSTOCK = 29;
    /**
     * 36 to 40 follow TO_ADD_VISIT_PLAN at 35 and stop before TO_BILL_AUDIT at 41.
     */
    public static final int TO_SELECT_GPTYPE = 36;
    public static final int TO_SELECT_WSTYPE = 37;
    public static final int TO_SELECT_GXTYPE = 38;
    public static final int TO_SELECT_WGTYPE = 39;
    public static final int TO_SELECT_OTYPE = 40;

}
