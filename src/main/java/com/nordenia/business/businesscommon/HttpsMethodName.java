/*
 * Holds the server method-name strings that request code passes to the HTTPS helper, grouped as
 * base data, serial numbers, store patrol, bill viewing, reports and messages. Each value is a
 * lowercase identifier that must match the server exactly. Some names are close but map to
 * different methods: GET_BASEBCTYPE_INFO carries the same value as GET_BASECTYPE_INFO,
 * "getbasectypeinfo". GET_BASE_BCTYPE_INFO differs only by an underscore and maps to
 * "getbasebctypeinfo". Pick constants by value, not by name.
 */
package com.nordenia.business.businesscommon;

/**
 * @功能: 用来存储httpsutils方法名的常量类
 */
public class HttpsMethodName {

    /*******************************
     * 基础资料
     ****************************/
    //获取部门信息
    public static final String GET_BASEBTYPE_INFO = "getbasebtypeinfo";
    //获取崗位信息
    public static final String GET_BASECLASS_INFOLIST = "getbaseclassinfolist";
    //获取项目信息 获取班次信息 获取成员信息 获取岗位信息
    public static final String GET_BASECTYPE_INFO= "getbasectypeinfo";
    //获取品牌信息
    public static final String GET_BASEBRANDINFO = "getbasebrandinfo";
    /**
     * Account lookups come in a pair: this one and the next, whose value inserts "ap" before
     * "info" even though the constant name does not.
     */
    public static final String GET_BASEATYPE_INFO = "getbaseatypeinfo";
    /**
     * Follows the same "ap"-before-"info" pattern as GET_BASE_EXPENSES_PAYACCOUNT further down;
     * callers must use the constant, since the value can't be rebuilt from the name.
     */
    public static final String GET_BASEATYPE_PINFO = "getbaseatypeapinfo";
    //获取商品大类
    public static final String GET_BASEPTYPE_INFO = "getbaseptypeinfo";
    //获取商品信息含仓库限制
    public static final String GET_BASEPTYPE_LIST = "getbaseptypelist";
    //获取商品信息含仓库限制(成员限权)
    public static final String GET_BASEPTYPE_LIST_BCTYPE = "getbaseptypelistbctype";
    //获取采购商品信息
    public static final String GET_BASEPTYPE_LISTBUY = "getbaseptypelistbuy";
    //获取价格信息
    public static final String GET_BASEPTYPEPRICE = "getbaseptypeprice";
    //获取计量单位(多计量单位)
    public static final String GET_BASEPTYPEUNIT = "getbaseptypeunit";
    /**
     * Purchase variant of the unit lookup, matching the "buy" suffix used by GET_BASEPTYPE_LISTBUY
     * and GET_PTYPEPROPS_BUY.
     */
    public static final String GET_BASEPTYPEUNITBUY = "getbaseptypeunitbuy";
    //获取计量单位(多计量单位限权)
    public static final String GET_BASEPTYPEUNIT_BCTYPE = "getbaseptypeunitbctype";
    //获取区域
    public static final String GET_BASEETYPE_INFO = "getbaseetypeinfo";
    //获取班次
    public static final String GET_BASEDTYPE_INFO="getbasedtypeinfo";
    //获取批准人和验货人
    public static final String GET_BASEBCTYPE_INFO = "getbasectypeinfo";
    //获取仓库信息
    public static final String GET_BASEKTYPE_INFO = "getbasektypeinfo";
    //获取批号
    public static final String GET_BASEBLOCKNO = "getbaseblockno";
    //获取客户
    public static final String GET_CTYPE_INFO = "refreshctypeinfo";
    //获取供应商
    public static final String GET_BTYPE_INFO = "refreshbtypeinfo";
    //获取成员
    public static final String GET_BCTYPE_INFO = "refreshbctypeinfo";

    /**
     * Belongs with the "refresh" group above it, so it is a different server method from
     * GET_BASEETYPE_INFO ("getbaseetypeinfo"), even though both concern etype.
     */
    public static final String GET_ETYPE_INFO = "refreshetypeinfo";

    //获取其他入库类型
    public static final String GET_IN_TO_TYPE_INFO = "getbaseinotypeinfo";
    //获取其他出库类型
    public static final String GET_OUT_TO_TYPE_INFO = "getbaseoutotypeinfo";

    /**
     * Has no group comment of its own and sits between the stock-type and customer-query entries;
     * its value is used unchanged.
     */
    public static final String GET_OPERATOR_LIST = "getoperatorlist";
    //客户查询
    public static final String GET_CUSTOME_RQUERY = "getcustomerquery";

    //商品属性
    public static final String GET_PTYPE_PROPS = "getptypeprops";
    //采购商品属性
    public static final String GET_PTYPEPROPS_BUY="getptypepropsbuy";
    /**
     * Member-restricted property lookup, matching the "bctype" suffix of GET_BASEPTYPE_LIST_BCTYPE
     * and GET_BASEPTYPEUNIT_BCTYPE.
     */
    public static final String GET_PTYPEPROPS_BCTYPE = "getptypepropsbctype";
    //获取组合商品列表
    public static final String GET_COMBO_LIST = "getcombolist";
    //获取组合商品明细详情
    public static final String GET_COMBO_DETAIL = "getcombodetail";
    //获取组合商品明细
    public static final String GET_PTYPEP_BYCOMBO = "getptypebycombo";
    //获取支出项目
    public static final String GET_BASE_EXPENSES_INFO = "getbaseexpensesinfo";
    //获取支出账户
    public static final String GET_BASE_EXPENSES_PAYACCOUNT = "getbaseexpensesapinfo";
    //获取账户信息
    public static final String GET_BASE_BCTYPE_INFO = "getbasebctypeinfo";

    /** 序列号 */
    //查询序列号流向
    public static final String GET_SERIALNO_TRACE = "getserialnotraces";
    //查询序列号状态
    public static final String GET_SERIALNO_STATE = "getserialnostate";
    //查询序列号结余
    public static final String GET_SERIALNO_BALANCE = "getserialnobalance";
    //巡店
    //巡店计划列表
    public static final String PATROL_SHOP_VISIT_PLAN_LIST="patrolshopvisitplanlist";
    //巡店计划项
    public static final String PATROL_SHOP_VISIT_ITEM="patrolshopvisititem";
    //巡店拜访提交
    public static final String PATROL_SHOP_VISIT_ADD="patrolshopvisitadd";
    //巡店拜访记录
    public static final String PATROL_SHOP_VISIT_RECORD="patrolshopvisitrecord";

    /********************************
     *  业务单据
     **************************/
    public static final String VIEW_SALE_BILL = "viewsalebill"; //销售单
    /**
     * The view constants from here on follow the pattern "view" + bill kind + "bill"; two
     * exceptions are the apply forms and the expense entry below.
     */
    public static final String VIEW_SALEBACK_BILL = "viewsalebackbill"; //销售退货单
    public static final String VIEW_SALEORDER_BILL="viewsaleorderbill";//销售订单
    public static final String VIEW_BUY_BILL = "viewbuybill";//采购单
    public static final String VIEW_BUYBACK_BILL = "viewbuybackbill";//采购退货单
    public static final String VIEW_BUYORDER_BILL = "viewbuyorderbill";//采购订单
    public static final String VIEW_PAYMENT_BILL = "viewpaymentbill"; //付款单
    public static final String VIEW_RECEIPT_BILL = "viewreceiptbill";//收款单
    public static final String VIEW_ALLOT_BILL = "viewallotbill";//调拨单
    public static final String VIEW_CHECK_BILL = "viewcheckbill";//盘点单
    public static final String VIEW_BARTER_BILL = "viewbarterbill";//换货单
    public static final String VIEW_IN_STORAGE_OTHERBILL = "viewinstorageotherbill";//其他入库
    public static final String VIEW_OUT_STORAGE_OTHERBILL = "viewoutstorageotherbill";//其他出库
    /**
     * Application forms end in "apply" instead of "bill", here and on the next line.
     */
    public static final String VIEW_BACK_GOODS_APPLY = "viewbackgoodsapply";//退货申请单
    public static final String VIEW_GET_GOODS_APPLY = "viewgetgoodsapply";//要货申请单
    /**
     * The constant name splits as EXPENSE_SBILL, but the value reads "viewexpensesbill", following
     * the pattern above.
     */
    public static final String VIEW_EXPENSE_SBILL = "viewexpensesbill";//费用单
    public static final String VIEW_BUYREQUISITION_BILL = "viewbuyrequisitionbill";//采购申请单

    /******
     * 报表
     *****/
    //损益表
    public static final String GET_PROFIT_STATEMENT = "getprofitstatement";

    /********************************
     * 消息
     ***************************/
    //消息标记已读
    public static final String SET_MSG_READ= "setmsgread";
    //审核工作流
    public static final String AUDIT = "audit";
    //业务单据的审核情况
    public static final String BILL_AUDIT_DETAIL = "billauditdetail";
}
