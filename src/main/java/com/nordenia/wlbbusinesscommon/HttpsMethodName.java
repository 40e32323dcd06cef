/*
 * Holds lowercase identifier strings, grouped by the comments into system, bill, sales, base-data
 * lookup, bill viewing, scan plug-in, tracking and shop-visit sections. There is no behavior;
 * callers read the fields where an operation name is needed. Most fields are static final, but
 * many are plain static, so any code can reassign them at run time, changing the value every later
 * reader sees.
 */
package com.nordenia.wlbbusinesscommon;

/**
 * Static final String fields are compile-time constants copied into the classes that use them, so
 * a changed value needs those classes recompiled. Plain static ones are read at run time and
 * cannot be switch case labels. Several values do not spell out their names: GET_BASEATYPE_PINFO
 * holds getbaseatypeapinfo, GET_BASEMTYTYPE_INFO holds getbasemtypeinfo, GET_BASEBTYPE_QUERY holds
 * getsupplierquery, and GETWORKINGINSTRUCTIONLIST holds getworkinginstruction. Go by the value,
 * not the name.
 */
public class HttpsMethodName {

    /**********************      系统管理模块      **********************/

    //设置消息阅读状态
    public static final String SET_MSG_READ = "setmsgread";

    /**********************      单据管理模块      **********************/

    //单据审核
    public static final String AUDIT = "audit";

    //单据详情页面审核，拒绝按钮
    public static final String BILL_AUDIT_DETAIL = "billauditdetail";

    //获取核算单位信息
    public static final String GET_COMBO_LIST = "getcombolist";

    //获取核算单位明细信息
    public static final String GET_COMBO_DETAIL = "getcombodetail";

    //获取业务选项
    public static final String GET_PTYPE_PROPS = "getptypeprops";

    //获取商品按核算单位
    public static final String GET_PTYPEP_BYCOMBO = "getptypebycombo";

    /*****************************************************************************************************************
     * *****************************************                       ***********************************************
     * *****************************************  销售管理：相关接口   ***********************************************
     * *****************************************                       ***********************************************
     *****************************************************************************************************************/

    //获取属性选项
    public static final String GET_PTYPEPROPS_BCTYPE = "getptypepropsbctype";

    //获取属性选项进货
    public static final String GET_PTYPEPROPS_BUY = "getptypepropsbuy";

    //获取商品信息及其价格信息 | getbaseptypeprice
    public static final String GET_BASEPTYPEPRICE = "getbaseptypeprice";

    //获取商品信息及其价格信息进货
    public static final String GET_BASEPTYPE_LISTBUY = "getbaseptypelistbuy";

    //获取商品信息 根据PFullname
    public static final String GET_BASEPTYPE_LIST="getbaseptypelist";

    //获取商品
    public static final String  GET_BASEATYPE_INFO= "getbaseatypeinfo";

    //获取商品规格型号
    public static final String  GET_BASEATYPE_PINFO = "getbaseatypeapinfo";

    //获取客户
    public static final String  GET_BASECTYPE_INFO= "getbasectypeinfo";

    //获取供应商
    public static final String  GET_BASEBTYPE_INFO= "getbasebtypeinfo";

    //获取客户仓库
    public static final String  GET_BASEBCTYPE_INFO= "getbasectypeinfo";

    /**
     * Differs from GET_BASEBCTYPE_INFO above only by an underscore, yet the values differ.
     * GET_BASEBCTYPE_INFO holds the same string as GET_BASECTYPE_INFO, while this field holds
     * getbasebctypeinfo.
     */
    public static final String  GET_BASE_BCTYPE_INFO= "getbasebctypeinfo";

    //获取客户|供应商
    public static final String  GET_BASEETYPE_INFO= "getbaseetypeinfo";

    //获取部门：已分配的
    public static final String  GET_BASEDTYPE_INFO= "getbasedtypeinfo";

    //获取仓库
    public static final String  GET_BASEKTYPE_INFO= "getbasektypeinfo";

    //获取备注类型
    public static final String  GET_BASEMTYTYPE_INFO= "getbasemtypeinfo";

    //获取物流类型
    public static final String  GET_BASE_WGTYPE_INFO= "getbasewgtypeinfo";

    //获取加工类型
    public static final String  GET_BASE_WSTYPE_INFO= "getbasewstypeinfo";

    //获取工序类型
    public static final String  GET_BASE_GXTYPE_INFO= "getbasegxtypeinfo";

    //获取费用项目类型
    public static final String  GET_BASE_EXPENSES_INFO= "getbaseexpensesinfo";

    //费用项目账户
    public static final String  GET_BASE_EXPENSES_PAYACCOUNT = "getbaseexpensesapinfo";

    //获取品牌值列表（根据品牌类型）
    public static final String  GET_BASEBRANDINFO = "getbasebrandinfo";

    //获取往来分类值列表（根据往来分类类型）
    public static final String  GET_BASECLASS_INFOLIST = "getbaseclassinfolist";

    //获取结算账户
    public static final String GET_BASESETTLETYPE_INFO = "getbasesettletypeinfo";

    //获取自定义类型列表数据
    public static final String GET_BASE_OTYPE_INFO_LIST = "getbaseotypeinfolist";

    //获取商品单位
    public static final String  GET_BASEPTYPEUNIT = "getbaseptypeunit";

    //获取商品单位 BCTYPE
    public static final String  GET_BASEPTYPEUNIT_BCTYPE = "getbaseptypeunitbctype";

    //获取商品单位 BUY
    public static final String  GET_BASEPTYPEUNITBUY= "getbaseptypeunitbuy";

    //获取商品 BCTYPE
    public static final String  GET_BASEPTYPE_LIST_BCTYPE="getbaseptypelistbctype";

    /*****************************************************************************************************************
     * *****************************************                       ***********************************************
     * *****************************************  销售管理：相关接口结束 ***********************************************
     * *****************************************                       ***********************************************
     *****************************************************************************************************************/

    //获取维护时间
    public static final String SNTRACK_SNREVIEWBINDING = "snreviewbinding";

    //获取维护时间
    public static final String SNTRACK_GETSNREVIEW_BYBILL = "getsnreviewbybill";

    //维护时间
    public static final String SNTRACK_SNREVIEWREMOVE = "snreviewremove";

    //查看出货单据
    public static final String VIEW_OUTSTORAGE_BILL = "viewoutstoragebill";
    //查看销售单据
    public static final String VIEW_SALE_BILL = "viewsalebill";
    //查看销售订购单
    public static final String VIEW_SALEORDER_BILL = "viewsaleorderbill";
    //出货其他单据
    public static final String VIEW_OUT_STORAGE_OTHERBILL = "viewoutstorageotherbill";
    //获取公告类型
    public static final String VIEW_QUEST_BILL = "viewquestbill";
    //查看销售退货单据
    public static final String VIEW_SALEBACK_BILL = "viewsalebackbill";
    //查看领取物料单据
    public static final String VIEW_MATERIAL_REQUISITION_BILL = "viewmaterialrequisitionbill";
    //查看归还物料单据
    public static final String VIEW_MATERIAL_RETURN_BILL = "viewmaterialreturnbill";
    //查看盘点单据
    public static final String VIEW_CHECK_BILL = "viewcheckbill";
    //查看盘盈盘亏单据
    public static final String VIEW_CHECK_ACCEPT_BILL = "viewcheckacceptbill";
    //查看入库单据
    public static final String VIEW_INSTORAGE_BILL = "viewinstoragebill";
    //查看入库其他单据
    public static final String VIEW_IN_STORAGE_OTHERBILL = "viewinstorageotherbill";
    //查看调拨单据
    public static final String VIEW_ALLOT_BILL = "viewallotbill";
    //查看调拨单
    public static final String VIEW_STORAGEALLOT_BILL = "viewstorageallotbill";
    //查看领用单
    public static final String VIEW_GET_GOODS_APPLY = "viewgetgoodsapply";
    //查看返还单
    public static final String VIEW_BACK_GOODS_APPLY = "viewbackgoodsapply";
    //查看收货单
    public static final String VIEW_RECEIPT_BILL = "viewreceiptbill";
    //查看付款单
    public static final String VIEW_PAYMENT_BILL = "viewpaymentbill";
    //查看报销单
    public static final String VIEW_REIMBURSEMENT_BILL = "viewreimbursementbill";
    //查看借款单
    public static final String VIEW_LOAN_BILL = "viewloanbill";
    //查看进货订购单
    public static final String VIEW_BUYORDER_BILL = "viewbuyorderbill";
    //查看进货申请单
    public static final String VIEW_BUYREQUISITION_BILL = "viewbuyrequisitionbill";
    //查看退货单
    public static final String VIEW_BUYBACK_BILL = "viewbuybackbill";
    //查看进货单
    public static final String VIEW_BUY_BILL = "viewbuybill";
    //查看支出单
    public static final String VIEW_EXPENSE_SBILL = "viewexpensesbill";
    //查看派工单据
    public static final String VIEW_DISPATCHER_WORK_BILL = "viewdispatcherworkbill";
    //查看工序交接单据
    public static final String VIEW_WORK_PROCESS_HANDOVER_BILL = "viewworkprocesshandoverbill";
    //查看换货单据
    public static final String VIEW_BARTER_BILL = "viewbarterbill";
    //查看生产任务单
    public static final String VIEW_PRODUCTION_TASK_BILL = "viewproductiontaskbill";


    //微量预警
    public static final String WLBWEAKHINT = "wlbweakhint";
    //主页常用菜单
    public static final String MAINFREQUENTMENU = "mainfrequentmenu";
    //主页统计菜单
    public static final String MAINSTATISTICSMENU = "mainstatisticsmenu";
    //主页小广告牌
    public static final String MAINMINIADVERTISING = "mainminiadvertising";
    //WLBQuickUnderstand 快速了解
    public static String GETQUICKUNDERSTANDDATA = "wlbgetquickunderstanddata";
    //WLBQuickUnderstand 快速了解请求总条数
    public static String GETQUICKUNDERSTANDTITLEDATA = "wlbgetquickunderstandtitledata";

    /**
     * Final, like the main-page entries around it, unlike the quick-understand fields just above
     * and the long plain-static block that follows.
     */
    public static final String GETREGISTERINFO = "getregisterinfo";


    //用户参数
    public static String SYSTEM_USERSETTING = "usersysset";

    //获取允许扫描高级接口列表
    public static String GETWSTYPEMOVELIST = "getwstypemovelist";

    //工序调拨提交
    public static String SUBMITWSTYPEMOVEBILL = "submitwstypemovebill";

    //扫描条码 返回相关信息
    public static String PLUGINFROM290SCANBUYORDERBILLSUBMITBUYBILL = "pluginfrom290scanbuyorderbillsubmitbuybill";

    //根据系统订单，获取交接详情资料，并判断是否需要交接,根据采购订单获取交接详情资料
    public static String PLUGINFROM260SCANTOSALEORDERBILLGETSCANINFO = "pluginfrom260scantosaleorderbillgetscaninfo";
    //同上
    public static String PLUGINFROM260SCANTOSALEORDERBILLSUBMITBILL = "pluginfrom260scantosaleorderbillsubmitbill";

    /**
     * Plain static, like every field from SYSTEM_USERSETTING down to GETPTYPEDISTRIBUTIONFROMV27,
     * so reassigning it anywhere changes the value for every later reader.
     */
    public static String PLUGINFROM260SNCHECKACCEPTSCANFIRST = "pluginfrom260sncheckacceptscanfirst";

    /**
     * Shares the pluginfrom260sncheckacceptscan prefix with the field above; only the last part,
     * first versus sn, tells the two apart.
     */
    public static String PLUGINFROM260SNCHECKACCEPTSCANSN = "pluginfrom260sncheckacceptscansn";

    //领料模板列表
    public static String PLUGINFROM271REQUISITIONTEMPLATELIST = "pluginfrom271requisitiontemplatelist";

    //领料模板列表更多
    public static String PLUGINFROM271REQUISITIONTEMPLATELISTMORE = "pluginfrom271requisitiontemplatelistmore";

    //领料模板提交
    public static String PLUGINFROM271REQUISITIONTEMPLATESUBMIT = "pluginfrom271requisitiontemplatesubmit";

    //表单浏览
    public static String VIEWVOUCHER = "viewvoucher";

    //领料申请单单据查询
    public static String GETMATERIALREQUISITIONLIST = "getmaterialrequisitionlist";

    //领料申请单根据商品查询
    public static String GETMATERIALREQUISITIONLISTBYP = "getmaterialrequisitionlistbyp";

    //获取交接单列表数据
    public static String GETHANDOVERDATALIST = "gethandoverdatalist";

    //获取工序 交接单用
    public static String GETGXBYDISPATCHERWORK = "getgxbydispatcherwork";

    //交接单提交
    public static String SUBMITHANDOVERBILL = "submithandoverbill";

    //领料申请单提交
    public static String SUBMITMATERIALREQUISITIONBILL = "submitmaterialrequisitionbill";

    //领料申请单根据商品提交
    public static String SUBMITMATERIALREQUISITIONBILLBYP = "submitmaterialrequisitionbillbyp";

    //平台公用的查询
    public static String PUBLICQUERY = "publicquery";

    //获取配件图片列表
    public static String GETACCESSORYIMAGELIST = "getaccessoryimagelist";

    //获取商品库存列表
    public static String GETGOODSSTOCKLIST = "getgoodsstocklist";

    //获取待办事项数据
    public static String GETWAITINGTASKLIST = "getwaitingtasklist";

    //获取工作指示数据
    public static String GETWORKINGINSTRUCTIONLIST = "getworkinginstruction";

//  工序交接
    //获取工序交接单信息
    public static String GETONEHANDOVER = "getonehandover";

//获取上一张 和下一张
    public static String GETPREVIOUSNEXTVOUCHER = "getpreviousnextvoucher";

    //交接单提交
    public static String SUBMITONEHANDOVERBILL = "submitonehandoverbill";

//  获取基础资料类别部分
public static String GETBASEPTYPEINFOFROMV27 = "getbaseptypeinfofromv27";

    //获取商品类别信息信息
    public static String GETPTYPEDISTRIBUTIONFROMV27 = "getptypedistributionfromv27";

    //展示欠款统计
    public static final String TRACK_BY_SALEORDER_BILL = "trackbysaleorderbill";

    //获取当前收货统计
    public static final String TRACK_BY_SALEORDER_BILL_RECEPT = "trackbysaleorderbillrecept";

    //获取当前送货
    public static final String TRACK_BY_SALEORDER_BILL_EXECUTE = "trackbysaleorderbillexecute";

    //获取当前验货
    public static final String TRACK_BY_SALEORDER_BILL_ACCEPT = "trackbysaleorderbillaccept";

    //获取当前出货
    public static final String TRACK_BY_SALEORDER_BILL_SALE = "trackbysaleorderbillsale";

    //获取当前生产
    public static final String TRACK_BY_SALEORDER_BILL_PRODUCE = "trackbysaleorderbillproduce";

    //获取查询类型
    public static final String GET_BASE_GXTYPE_INFO_BIlL = "getbasegxtypeinfofrombill";

    //获取当前回访
    public static final String PATROL_SHOP_VISIT_ITEM = "patrolshopvisititem";

    //获取当前拜访
    public static final String PATROL_SHOP_VISIT_RECORD = "patrolshopvisitrecord";

    //获取当前拜访计划
    public static final String PATROL_SHOP_VISIT_PLAN_LIST = "patrolshopvisitplanlist";

    //添加当前拜访
    public static final String PATROL_SHOP_VISIT_ADD = "patrolshopvisitadd";

    /**
     * Named GET_ but holds a value starting with refresh. It is distinct from GET_BASEBTYPE_INFO
     * (getbasebtypeinfo), and the same split holds for the three fields below.
     */
    public static final String GET_BTYPE_INFO = "refreshbtypeinfo";

    /**
     * Pairs with GET_BASECTYPE_INFO in the same way: getbasectypeinfo versus refreshctypeinfo.
     */
    public static final String GET_CTYPE_INFO = "refreshctypeinfo";

    /**
     * Counterpart of GET_BASEETYPE_INFO, whose value is getbaseetypeinfo.
     */
    public static final String GET_ETYPE_INFO = "refreshetypeinfo";

    /**
     * Counterpart of GET_BASE_BCTYPE_INFO (getbasebctypeinfo), not of GET_BASEBCTYPE_INFO, whose
     * value is getbasectypeinfo.
     */
    public static final String GET_BCTYPE_INFO = "refreshbctypeinfo";

    //营销费用
    public static final String GET_OPERATOR_LIST = "getoperatorlist";

    //商品 help
    public static final String GET_BASEPTYPE_INFO = "getbaseptypeinfo";

    //客户/供应商 help
    public static final String GET_BASE_CUSTOM_INFO = "getbasecustominfo";

    //客户 help
    public static final String GET_CUSTOME_RQUERY = "getcustomerquery";

    //供应商 help
    public static final String GET_BASEBTYPE_QUERY = "getsupplierquery";

    //仓库业务选项
    public static final String GET_PTYP_EPROPS_CHECK = "getptypepropscheck";

    //根据查询条件去获取商品列表数据
    public static final String GET_BASE_PTYPELIST_CHECK = "getbaseptypelistcheck";

    //拆组装 商品、BOM
    public static final String GET_BASE_PTYPEUNIT_CHECK = "getbaseptypeunitcheck";

    //已出未退=》销售毛利明细
    public static final String GET_PROFIT_STATEMENT = "getprofitstatement";

    /**
     * Holds the same string, usersysset, as SYSTEM_USERSETTING. This field is final, while
     * SYSTEM_USERSETTING is plain static, so if that field is reassigned the two no longer match.
     */
    public static final String SET_GMPAD_USERSYSSET = "usersysset";

    //第三方单据
    public static final String GET_OUT_TO_TYPE_INFO = "getbaseoutotypeinfo";

    /**
     * Inbound counterpart of GET_OUT_TO_TYPE_INFO under the same third-party bill comment; the
     * values differ only in inotype versus outotype.
     */
    public static final String GET_IN_TO_TYPE_INFO = "getbaseinotypeinfo";

    //扫描批号
    public static final String GET_SCAN_BASE_BLOCK_NO = "getscanbaseblockno";

    //批号状态
    public static final String GET_BASEBLOCKNO = "getbaseblockno";

    /**
     * Follows the getbase…info pattern of the base-data lookups in the sales section, though it
     * sits here among the batch-number and serial-number entries.
     */
    public static final String GET_BASE_GPTYPE_INFO = "getbasegptypeinfo";

    //序列号跟踪
    public static final String GET_SERIALNO_TRACE = "getserialnotraces";

    /**
     * Shares the serialno stem with the trace entry above; that entry's value ends in the plural
     * traces while its name says TRACE.
     */
    public static final String GET_SERIALNO_STATE = "getserialnostate";

    /**
     * Final, unlike the two settle-bill fields that follow.
     */
    public static final String GET_SERIALNO_BALANCE = "getserialnobalance";

    //在线销售取货单
    public static String GET_ARSETTLE_BILL = "getarsettlebill";
    /**
     * Plain static like GET_ARSETTLE_BILL; the two values differ only in ap versus ar.
     */
    public static String GET_APSETTLE_BILL = "getapsettlebill";
}
