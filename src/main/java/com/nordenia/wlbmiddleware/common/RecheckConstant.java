/*
 * Permission IDs kept as strings, grouped by module through the first two digits: 01 sales, 02
 * visit selling, 03 vehicle sales, 04 purchasing, 05 warehousing, 06 boss dashboard, 07 other, 08
 * payment center, 09 approval, 10 shop patrol. Four-digit values name a menu, and six-digit values
 * name an action inside a menu, mostly prefixed by that menu's four digits. For example, 010103 is
 * the sales order money action: menu 0101 plus suffix 03. Suffixes recur across modules: 02 edit
 * an approved bill, 03 payment or receipt, 04 draft, 05 save, 06 gift. No field is final, so an
 * assignment anywhere changes the ID that every reader sees.
 */
package com.nordenia.wlbmiddleware.common;

/**
 * 权限常量
 */

public class RecheckConstant {
    /**
     * 销售订单菜单ID
     */
    public static String SaleOrderBillMenuID = "0101";
    /**
     * 订单记录菜单ID
     */
    public static String SaleOrderBillRecordMenuID = "0102";
    /**
     * 销售单菜单ID
     */
    public static String SaleBillMenuID = "0103";
    /**
     * 选择订单菜单ID
     */
    public static String SaleSelectOrderBillMenuID = "0104";
    /**
     * 销售记录菜单ID
     */
    public static String SaleBillRecordMenuID = "0105";
    /**
     * 退货单菜单ID
     */
    public static String SaleBackBillMenuID = "0106";
    /**
     * 选择原售单菜单ID
     */
    public static String SaleBackSelectSaleMenuID = "0107";
    /**
     * 退货记录菜单ID
     */
    public static String SaleBackRecordMenuID = "0108";
    /**
     * 客户对账单菜单ID
     */
    public static String SaleCustomerContactMenuID = "0111";
    /**
     * 销售汇总菜单ID
     */
    public static String SalesDailyMenuID = "0112";
    /**
     * 新增客户菜单ID
     */
    public static String SaleCustomerAddMenuID = "0113";
    /**
     * 搜索客户菜单ID
     */
    public static String SaleCustomerSearchMenuID = "0114";
    /**
     * 销售换货菜单ID
     */
    public static String SaleExchangeGoodsMenuID = "0115";
    /**
     * 销售换货记录菜单ID
     */
    public static String SaleExchangeGoodsRecordMenuID = "0116";

    /**
     * 销售订单收款
     */
    public static String SaleOrderMoneyDetailID = "010103";
    /**
     * 订单记录修改已审核详情ID
     */
    public static String SaleOrderModifyFormalDetailID = "010102";
    /**
     * 销售订单草稿ID
     */
    public static String SaleOrderDraftDetailID = "010104";
    /**
     * 销售订单保存详情ID
     */
    public static String SaleOrderSaveDetailID = "010105";
    /**
     * 销售订单赠品
     */
    public static String SaleOrderGiftDetailID = "010106";
    /**
     * 销售单收款
     */
    public static String SaleMoneyDetailID = "010303";
    /**
     * 修改已审核单号详情ID
     */
    public static String SaleModifyFormalDetailID = "010302";
    /**
     * 草稿详情ID
     */
    public static String SaleDraftDetailID = "010304";
    /**
     * 保存详情ID
     */
    public static String SaleSaveDetailID = "010305";
    /**
     * 销售单赠品
     */
    public static String SaleGiftDetailID = "010306";
    /**
     * 订单记录收款
     */
    public static String SaleOrderBillRecordMoneyDetailID = "010203";
    /**
     * 销售记录收款
     */
    public static String SaleBillRecordMoneyDetailID = "010503";
    /**
     * 退货记录收款
     */
    public static String SaleBackRecordMoneyDetailID = "010803";
    /**
     * 销售退货单赠品
     */
    public static String SaleBackBillGiftDetailID = "010606";
    /**
     * 销售退货单详情付款
     */
    public static String SaleBackBillDetailID = "010603";
    /**
     * 销售退货单修改已审核详情ID
     */
    public static String SaleBackBillFormalDetailID = "010602";
    /**
     * 销售退单单草稿详情ID
     */
    public static String SaleBackBillDraftDetailID = "010604";
    /**
     * 销售退货单保存详情ID
     */
    public static String SaleBackBillSaveDetailID = "010605";
    /**
     * 新增客户新建草稿详情ID
     */
    public static String SaleCustomerAddDetailID = "011301";
    /**
     * 新增客户修改已审核详情ID
     */
    public static String SaleCustomerAddModifyDetailID = "011302";
    /**
     * 换货单付款
     */
    public static String SaleExchangeGoodsMoneyDetailID = "011503";
    /**
     *换货单单已审核修改付款
     */
    public static String SaleExchangeGoodsModifyFormalDetailID = "011502";
    /**
     *换货单草稿付款
     */
    public static String SaleExchangeGoodsModifyDraftDetailID = "011504";
    /**
     *换货单保存付款
     */
    public static String SaleCustomerAddSaveDetailID = "011505";
    /**
     *换货单赠品付款
     */
    public static String SaleCustomerAddGiftDetailID = "011506";
    /**
     *换货记录单收款
     */
    public static String SaleExchangeGoodsRecordMoneyDetailID = "011603";

    //------------------------拜访销售------------------------
    /**
     * 拜访销售菜单ID
     */
    public static String VisitSellBillMenuID="0201";
    /**
     * 拜访销售记录明细
     */
    public static String VisitSellRecordMenuID="0202";
    /**
     * 库存查询搜索
     */
    public static String VisitSellStockSearchMenuID="0203";
    /**
     * 客户欠款
     */
    public static String VisitSellCustomerArrearsMenuID="0204";
    /**
     * 拜访日报
     */
    public static String VisitSellDailyMenuID="0205";
    /**
     * 拜访销售详情库存里面的货品
     */
    public static String VisitSellStockSearchMoneyDetailID="020301";
    //--------------------------车销------------------------
    //车存菜单ID
    public static String VehicleStockMenuID="0305";
    //车存详情货品ID
    public static String VehicleStockMoneyDetailID="030501";
    //提货申请菜单ID
    public static String VehicleDeliveryApplyMenuID="0301";
    //提货申请已审核修改订单ID
    public static String VehicleDeliveryApplyFormalDetailID="030102";
    //提货申请草稿单ID
    public static String VehicleDeliveryApplyDraftDetailID="030104";
    //提货申请保存单ID
    public static String VehicleDeliveryApplySaveDetailID="030105";
    //提货申请记录菜单ID
    public static String VehicleApplyRecordMenuID="0302";
    //装车拍照菜单ID
    public static String VehicleLoadCarTakePhotoMenuID="0303";
    //车销退货申请单菜单ID
    public static String VehicleBackStorehouseApplyMenuID="0308";
    //车销退货申请已审核订单修改ID
    public static String VehicleBackStorehouseApplyModifyFormalDetailID="030802";
    //车销退货申请草稿ID
    public static String VehicleBackStorehouseApplyDraftDetailID="030804";
    //车销退货申请保存ID
    public static String VehicleBackStorehouseApplySaveDetailID="030805";
    //车销退货申请记录菜单ID
    public static String VehicleBackStorehouseRecordMenuID="0309";
    //上门销售菜单ID
    public static String VehicleArriveShopSaleMenuID="0306";
    //上门销售记录菜单ID
    public static String VehicleArriveShopRecordMenuID="0307";
    //车销日报
    public static String VehicleDailyMenuID = "0310";
    //装车记录
    public static String VehicleLoadCarRecord="0304";
    //--------------------采购线----------------------------
    //采购查询搜索菜单ID
    public static String PurchaseSearchMenuID="0401";
    //采购请购单据菜单ID
    public static String PurchaseRequisitionBillMenuID="0402";
    //采购请购单已审核详情ID
    public static String PurchaseRequisitionBillFormalDetailID="040202";
    //采购请购单详情草稿ID
    public static String PurchaseRequisitionBillDraftDetailID="040204";
    //采购请购单详情保存ID
    public static String PurchaseRequisitionBillSaveDetailID="040205";
    //采购请购单记录菜单ID
    public static String PurchaseRequisitionRecordMenuID="0403";
    //采购订单菜单ID
    public static String PurchaseOrderBillMenuID="0404";
    //采购订单详情付款信息ID
    public static String PurchaseOrderMoneyDetailID="040403";
    //采购订单详情已审核修改ID
    public static String PurchaseOrderFormalDetailID="040402";
    //采购订单详情草稿单ID
    public static String PurchaseOrderBillDraftDetailID="040404";
    //采购订单详情保存ID
    public static String PurchaseOrderBillSaveDetailID="040405";
    //采购订单详情赠品ID
    public static String PurchaseOrderBillGiftDetailID="040406";
    //采购订单记录菜单ID
    public static String PurchaseOrderBillRecordMenuID="0405";
    //采购订单记录收款ID
    public static String PurchaseOrderBillRecordMoneyDetailID="040503";
    //采购进货单菜单ID
    public static String PurchaseBillMenuID="0406";
    //采购进货单菜单付款
    public static String PurchaseBillMoneyDetailID="040603";
    //详情已审核修改单ID
    public static String PurchaseBillFormalDetailID="040602";
    //详情草稿单ID
    public static String PurchaseBillDraftDetailID="040604";
    //详情保存单ID
    public static String PurchaseBillSaveDetailID="040605";
    //详情赠品单ID
    public static String PurchaseBillGiftDetailID="040606";
    //采购进货单记录菜单ID
    public static String PurchaseBillRecordMenuID="0407";
    //进货单记录收款ID
    public static String PurchaseBillRecordMoneyDetailID="040703";
    //采购退货菜单ID
    public static String PurchaseBackMenuID="0408";
    //退货单详情付款ID
    public static String PurchaseBackMoneyDetailID="040803";
    //退货单详情修改已审核ID
    public static String PurchaseBackFormalDetailID="040802";
    //退货单详情草稿单ID
    public static String PurchaseBackDraftDetailID="040804";
    //退货单详情保存单ID
    public static String PurchaseBackSaveDetailID="040805";
    //退货单详情赠品单ID
    public static String PurchaseBackGiftDetailID="040806";
    //采购退货记录菜单ID
    public static String PurchaseBackRecordMenuID="0409";
    //退货记录单收款ID
    public static String PurchaseBackRecordMoneyDetailID="040903";
    //选择采购订单菜单ID
    public static String PurchaseOrderSelectMenuID="0410";
    //采购退货选择单据菜单ID
    public static String PurchaseBackSelectOrderMenuID="0411";
    //选择供应商菜单ID
    public static String PurchaseSupplierSelectMenuID="0412";
    //-------------------仓储管理----------------------------
    //商品调拨菜单ID
    public static String WarehouseGoodsAllotMenuID="0501";
    //商品调拨详情已审核修改ID
    public static String WarehouseGoodsAllotFormalDetailID="050102";
    //商品调拨详情草稿单ID
    public static String WarehouseGoodsAllotDraftDetailID="050104";
    //商品调拨详情保存单ID
    public static String WarehouseGoodsAllotSaveDetailID="050105";
    //商品调拨记录菜单ID
    public static String WarehouseAllotRecordMenuID="0502";
    //商品新增菜单ID
    public static String WarehouseGoodsAddMenuID="0503";
    //商品新增详情新增ID
    public static String WarehouseGoodsAddDetailID="050301";
    //商品新增详情修改ID
    public static String WarehouseGoodsAddModifyDetailID="050302";
    //商品查询菜单ID
    public static String WarehouseGoodsSearchMenuID="0504";
    //商品查询库存ID
    public static String WarehouseStockSearchMoneyDetailID="050501";
    //库存查询菜单ID
    public static String WarehouseStockSearchMenuID="0505";
    //库存查询详情ID
    public static String WarehouseStockSearchTwoMoneyDetailID="050601";
    //出库单菜单ID
    public static String WarehouseExportBillMenuID="0507";
    //出库单付款
    public static String WarehouseExportBillMoneyDetailID="050703";
    //出库单修改已审核详情
    public static String WarehouseExportBillFormalDetailID="050702";
    //出库单草稿详情
    public static String WarehouseExportBillDraftDetailID="050704";
    //出库单保存详情
    public static String WarehouseExportBillSaveDetailID="050705";
    //出库记录查询菜单ID
    public static String WarehouseExportBillRecordMenuID="0508";
    //出库记录收款ID
    public static String WarehouseExportBillRecordDetailID="050803";
    //入库单菜单ID
    public static String WarehouseImportBillMenuID="0509";
    //入库单收款ID
    public static String WarehouseImportBillMoneyDetailID="050903";
    //入库单已审核修改详情ID
    public static String WarehouseImportBillFormalDetailID="050902";
    //入库单草稿详情ID
    public static String WarehouseImportBillDraftDetailID="050904";
    //入库单保存详情ID
    public static String WarehouseImportBillSaveDetailID="050905";
    //入库记录菜单ID
    public static String WarehouseImportBillRecordMenuID="0510";
    //入库记录收款
    public static String WarehouseImportBillRecordDetailID="051003";
    //----------------------老板看板------------------------
    //老板看板ID
    public static String BoardBossDataMenuID="0601";
    //客户ID
    public static String BoardCustomerMenuID="0602";
    //销售趋势ID
    public static String BoardSaleTrendMenuID="0603";
    //销售数据ID
    public static String BoardSaleDataMenuID="0604";
    //客户排行ID
    public static String BoardCustomerRankingsMenuID="0605";
    //热销明细
    public static String BoardHotSaleMenuID="0606";
    //采购趋势ID
    public static String BoardPurchaseTrendMenuID="0607";
    //采购数据ID
    public static String BoardPurchaseDataMenuID="0608";
    //库存动态ID
    public static String BoardStockNewsMenuID="0609";
    //资款ID
    public static String BoardAssetsMenuID="0610";
    //利润趋势ID
    public static String BoardProfitTrendMenuID="0611";
    //利润分析ID
    public static String BoardProfitAnalysisMenuID="0612";
    //资金ID
    public static String BoardCapitalMenuID="0613";

    //收银主管ID
    public static String BoardCashierMenuID="0614";
    //毛利润ID
    public static String BoardSaleMaoriMenuID="0615";
    //客户动态ID
    public static String BoardSaleCustomerMenuID="0616";
    //购物小票ID
    public static String BoardSaleShoppingMenuID="0617";
    //热销品牌
    public static String BoardSaleBrandMenuID="0618";
    //员工绩效
    public static String BoardSaleWorkerMenuID="0619";
    //老板看板库存动态菜单ID
    public static String BoardStockNewsMoneyDetailID="060901";
    //----------------------其他ID------------------------
    //新建商品
    public static String OtherModifySalesMenuID="0701";
    //查看商品
    public static String OtherLookSalesMenuID="0702";
    //修改新操作员
    public static String OtherModifyOperatorMenuID="0703";
    //看客户资金ID
    public static String OtherLookMoneyCustomerMenuID="0704";
    //看供应商资金ID
    public static String OtherLookMoneySupplierMenuID="0705";
    //看草稿ID
    public static String OtherLookDraftMenuID="0706";
    //看拜访计划ID
    public static String OtherLookPatrolPlanMenuID="0707";
    //看拜访路线ID
    public static String OtherLookPatrolLineMenuID="0708";
    //看拜访记录ID
    public static String OtherLookPatrolRecordMenuID="0709";
    //看拜访拍照记录ID
    public static String OtherLookTakePhoneRecordMenuID="0710";
    /**
     *客户授信ID
     */
    public static String OtherCreditLineMenuID="0711";
    //---------------------支付中心------------------------------
    //应收款菜单ID
    public static String NOReceiptMenuID="0801";
    //应收款记录
    public static String NOReceiptRecordMenuID="0802";
    //应付款ID
    public static String NOPaymentMenuID="0803";
    //应付款记录菜单ID
    public static String NOPaymentRecordMenuID="0804";
    //费用单菜单ID
    public static String CostSheetMenuID="0805";
    //费用单记录菜单ID
    public static String CostSheetRecordMenuID="0806";

    //应收款已审核修改单据
    public static String NOReceiptFormalDetailID="080102";
    /**
     * Draft action for the receivable bill. The first four characters, 0801, equal
     * NOReceiptMenuID, and the suffix 04 is the same draft suffix used by 010104, 010304, 040204
     * and 050104.
     */
    public static String NOReceiptDraftDetailID="080104";
    /**
     * Save action for the receivable bill, suffix 05. Together with 080102 and 080104 it covers
     * editing approved bills, drafts and saving under menu 0801. No 03 payment suffix is defined
     * for this menu, unlike the sales and purchase bills.
     */
    public static String NOReceiptSaveDetailID="080105";
    //应付款已审核修改
    public static String NOPaymentFormalDetailID="080302";
    /**
     * Payment bill draft action. It uses the same 04 suffix as the receivable draft but sits under
     * menu 0803 (NOPaymentMenuID) instead of 0801.
     */
    public static String NOPaymentDraftDetailID="080304";
    /**
     * Payment bill save action. The value is a literal string and is not built from
     * NOPaymentMenuID, so changing that menu ID means editing 080302, 080304 and 080305 by hand to
     * keep the prefix matching.
     */
    public static String NOPaymentSaveDetailID="080305";
    //费用单已审核修改
    public static String CostSheetFormalDetailID="080502";
    /**
     * Expense sheet draft action under menu 0805 (CostSheetMenuID). It follows the same 02/04/05
     * layout as the receivable and payment bills above.
     */
    public static String CostSheetDraftDetailID="080504";
    /**
     * Expense sheet save action. The record menus 0802, 0804 and 0806 in this module have no
     * six-digit action IDs defined.
     */
    public static String CostSheetSaveDetailID="080505";
    // 发起审批
    public static String ApprovalMenuID = "0901";
    // 审批付款
    public static String ApprovalMoneyDetailID = "090101";
    //-------------------巡店管理-----------------------
    //路线设置
    public static String PatrolShopOne="1001";
    //拜访计划
    public static String PatrolShopTwo="1002";
    //随机拜访
    public static String PatrolShopThird="1003";
    //人员设置
    public static String PatrolShopFour="1004";
    //签到
    public static String PatrolShopFive="1005";
    //巡店统计
    public static String PatrolShopSix="1006";
    //巡店管理
    public static String PatrolShopSeven="1007";
    //考勤跟踪
    public static String PatrolShopEight="1008";
    //绩效考核
    public static String PatrolShopNine="1009";
    //签退
    public static String PatrolShopTen="1010";
    //行政办公
    public static String PatrolShopEleven="1011";
    //电子商城陈列图
    public static String PatrolShopTwelve="1012";
    //电子商城陈列图分类
    public static String PatrolShopThirteen="1013";


}
