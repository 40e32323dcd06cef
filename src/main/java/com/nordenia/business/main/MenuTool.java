/*
 * Maps four-digit menu codes to the screens they open, and decides for a tapped code whether it
 * may open and how. getInstance rebuilds one shared registry on every call. addToData2_9 always
 * fills it, and when the app parameter apiversion is "300" addToData3_0 then runs, overwriting
 * many of the same codes and adding a few new ones. ToNextActivity looks the code up and does one
 * of four things: runs the entry's callback, opens its page class with a title and page parameter,
 * sends an unregistered 1101–1199 report code to StatementActivity, or shows an upgrade toast.
 * Several callbacks first ask the ERP server for customers at the given coordinates and skip the
 * customer picker when exactly one comes back. The static helpers getIconWithMENU_ID,
 * permissionsControl and checkVersionMenuID answer icon, permission and version questions for a
 * code without using the registry.
 */
package com.nordenia.business.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.wlbpluginfrom271requisitiontemplate.ChooseBillWithDepartment;
import com.nordenia.business.Reimbursement.kanban.activity.ReimburseAnalysisActivity;
import com.nordenia.business.baseboardinfo.BaseBoardInfo;
import com.nordenia.business.bills.ReceiptBillListActivity;
import com.nordenia.business.bills.billactivity.BarterBillListActivity;
import com.nordenia.business.bills.billactivity.InStorageOtherBillListActivity;
import com.nordenia.business.bills.billactivity.OutStorageOtherBillListActivity;
import com.nordenia.business.bills.billactivity.allot.AllotBillList;
import com.nordenia.business.bills.billactivity.allot.BackGoodsApplyBillList;
import com.nordenia.business.bills.billactivity.allot.GetGoodsApplyBillList;
import com.nordenia.business.bills.billactivity.otherbusiness.ExpensesBill;
import com.nordenia.business.bills.billactivity.otherbusiness.ExpensesBillfromv300;
import com.nordenia.business.bills.billactivity.sale.SaleBackBillListActivity;
import com.nordenia.business.bills.billactivity.sale.SaleBillListActivity;
import com.nordenia.business.bills.billactivity.sale.SaleOrderBillListActivity;
import com.nordenia.business.bills.billrecordcount.CompletionAcceptanceRecordActivity;
import com.nordenia.business.bills.billrecordcount.DispatchedWorkerRecordActivity;
import com.nordenia.business.bills.billrecordcount.ExpenseRecordListActivity;
import com.nordenia.business.bills.billrecordcount.MaterialRequisitionRecordActivity;
import com.nordenia.business.bills.billrecordcount.MaterialReturnRecordActivity;
import com.nordenia.business.bills.billrecordcount.ProcessHandoverRecordActivity;
import com.nordenia.business.bills.billrecordcount.ProductionTaskRecordActivity;
import com.nordenia.business.bills.billrecordcount.StockCheckRecordActivity;
import com.nordenia.business.bills.billrecordcount.WarehouseBrowseRecordActivity;
import com.nordenia.business.bills.billrecordcount.WarehouseInRecordActivity;
import com.nordenia.business.bills.billrecordcount.WarehouseOutRecordActivity;
import com.nordenia.business.bills.choosebills.BuyBackBillWithBuyBill;
import com.nordenia.business.bills.choosebills.BuyBillWithBuyOrderBill;
import com.nordenia.business.bills.choosebills.ChooseBackBillWithCtype;
import com.nordenia.business.bills.choosebills.ChooseBillWithCtype;
import com.nordenia.business.bills.choosebills.ChooseClientWithLocation;
import com.nordenia.business.bills.receiptNpaybill_V2_5.ReceiptBillActivity;
import com.nordenia.business.bills.receiptNpaybill_V2_5.ReceiptBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.allot.AllotBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.allot.AllotBillNewActivity;
import com.nordenia.business.billsnew.billactivity.allot.BackGoodsApplyActivityfromv300;
import com.nordenia.business.billsnew.billactivity.allot.BackGoodsApplyNewActivity;
import com.nordenia.business.billsnew.billactivity.allot.GetGoodsApplyActivityfromv300;
import com.nordenia.business.billsnew.billactivity.allot.GetGoodsApplyNewActivity;
import com.nordenia.business.billsnew.billactivity.buy.AskPurchaseBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.buy.AskPurchaseBillNewActivity;
import com.nordenia.business.billsnew.billactivity.buy.PurchaseBackBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.buy.PurchaseBackBillNewActivity;
import com.nordenia.business.billsnew.billactivity.buy.PurchaseBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.buy.PurchaseBillNewActivity;
import com.nordenia.business.billsnew.billactivity.buy.PurchaseOrderBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.buy.PurchaseOrderBillNewActivity;
import com.nordenia.business.billsnew.billactivity.expense.ExpenseApplyActivity;
import com.nordenia.business.billsnew.billactivity.expense.ExpenseApplyActivityfromv300;
import com.nordenia.business.billsnew.billactivity.expense.ExpenseLoanActivity;
import com.nordenia.business.billsnew.billactivity.expense.ExpenseLoanActivityfromv300;
import com.nordenia.business.billsnew.billactivity.expense.ExpenseReimbursementActivity;
import com.nordenia.business.billsnew.billactivity.expense.ExpenseReimbursementActivityfromv300;
import com.nordenia.business.billsnew.billactivity.sale.SaleBackBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.sale.SaleBackBillNewActivity;
import com.nordenia.business.billsnew.billactivity.sale.SaleBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.sale.SaleBillNewActivity;
import com.nordenia.business.billsnew.billactivity.sale.SaleExchangeBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.sale.SaleExchangeBillNewActivity;
import com.nordenia.business.billsnew.billactivity.sale.SaleOrderBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.sale.SaleOrderBillNewActivity;
import com.nordenia.business.billsnew.billactivity.stock.OtherInStockBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.stock.OtherInStockBillNewActivity;
import com.nordenia.business.billsnew.billactivity.stock.OtherOutStockBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.stock.OtherOutStockBillNewActivity;
import com.nordenia.business.billsnew.billactivity.stock.StockCheckBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.stock.StockCheckBillNewActivity;
import com.nordenia.business.billsnew.choosebills.ChooseOrderBillWithBtypefromv300;
import com.nordenia.business.billsnew.choosebills.ChooseOrderBillWithCtypefromv300;
import com.nordenia.business.board.activity.ActiveClientRankActivity;
import com.nordenia.business.board.activity.BossKeyDataActivity;
import com.nordenia.business.board.activity.BrandSaleAnalyzeActivity;
import com.nordenia.business.board.activity.BuyKeyDataActivity;
import com.nordenia.business.board.activity.BuyTrendActivity;
import com.nordenia.business.board.activity.CapitalChangeAnalysisActivity;
import com.nordenia.business.board.activity.CashierChangeActivity;
import com.nordenia.business.board.activity.ClientDebetActivity;
import com.nordenia.business.board.activity.CrossProfitActivity;
import com.nordenia.business.board.activity.CustomerSaleAnalyzeActivity;
import com.nordenia.business.board.activity.HotProductActivity;
import com.nordenia.business.board.activity.ProductSaleAnalyzeActivity;
import com.nordenia.business.board.activity.RepoInfoActivity;
import com.nordenia.business.board.activity.SaleKeyDataActivity;
import com.nordenia.business.board.activity.SaleTrendActivity;
import com.nordenia.business.board.activity.StaffSaleAnalyzeActivity;
import com.nordenia.business.board.activity.SupplierDebetActivity;
import com.nordenia.wlbonline.other.activity.CarloadingPhotographActivity;
import com.nordenia.wlbonline.other.activity.ListCarloadingPhotographActivity;
import com.nordenia.wlbonline.baseinfo.activity.ChooseCtypeInfoToNextActivity;
import com.nordenia.business.carsale.VisitStoreActivity;
import com.nordenia.wlbonline.report.activity.VisitStoreListActivity;
import com.nordenia.business.checkgoods.CheckGoodsListActivityfromv300;
import com.nordenia.business.main.customer.CustomerReceivableActivity;
import com.nordenia.business.main.salesdaily.PurchaseDailyActivity;
import com.nordenia.business.main.salesdaily.SalesDailyActivity;
import com.nordenia.business.notice.NoticeListActivity;
import com.nordenia.business.patrolshop.activity.PatrolPlanSearchActivity;
import com.nordenia.business.patrolshop.activity.visit.VisitPlanListActivity;
import com.nordenia.business.patrolshop.routesetting.activity.CustomerLocationActivity;
import com.nordenia.wlbonline.patrolshop.routesetting.activity.PersonLocationActivity;
import com.nordenia.business.patrolshop.routesetting.activity.RouteChooseActivity;
import com.nordenia.business.patrolshop.routesetting.activity.RouteSetAddActivity;
import com.nordenia.business.patrolshop.routesetting.activity.SignInRouteActiivty;
import com.nordenia.wlbonline.patrolshop.activity.SummaryForVisitActivity;
import com.nordenia.business.patrolshop.temporaryVisit.TemporaryVisitActivity;
import com.nordenia.business.patrolshop.temporaryVisit.model.TemporaryVisitModel;
import com.nordenia.wlbonline.patrolshop.activity.VisitRecordListActivity;
import com.nordenia.business.photomanage.PhotoManageActivity;
import com.nordenia.wlbonline.patrolshop.activity.ListPhotoManageActivity;
import com.nordenia.business.reports.activity.ProfitStatementActivity;
import com.nordenia.business.reports.activity.ReportSerialNoStateActivity;
import com.nordenia.wlbonline.report.activity.SaleOrderTraceActivity;
import com.nordenia.wlbonline.report.activity.SerialBalanceActivity;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbonline.report.activity.SerialNoTraceActivity;
import com.nordenia.business.statement.BugSummaryActivity;
import com.nordenia.business.statement.SalesSummaryActivity;
import com.nordenia.business.statement.StatementActivity;
import com.nordenia.wlbaifinance.kanban.activity.FinancialBoardActivity;
import com.nordenia.wlbaifinance.report.activity.ActiveVoucherListActivity;
import com.nordenia.wlbaifinance.voucher.activity.CommonVoucherActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBTypeActivity;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbonline.report.activity.SearchGoodsActivity;
import com.nordenia.wlbonline.report.activity.SearchStockActivity;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.message.CheckFragment;
import com.nordenia.wlbbusinesscommon.mine.WebActivity;
import com.nordenia.wlbbusinesscommon.query.CommonQueryActivity;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.WlbCoreApplication;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.nordenia.wlbpluginfrom260scantosaleorderbill.activity.SnPTypeOrderActivity;
import com.nordenia.wlbpluginfrom290scanbuyordertobuybill.ScanBuyOrderToBuybillActivity;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.RecheckConstant;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.nordenia.business.main.MenuTool.MENU_ID.*;

/**
 * getInstance always returns the single object held in the static menuTool field. That object's
 * map and context are replaced on each call, so every caller sees the registry built by the most
 * recent call.
 */
public class MenuTool implements Serializable {

    /**
     * Each constant carries a four-digit code string, and the first two digits follow the
     * constant's prefix group (01 SALE_, 02 VISIT_SALE_, 03 CARSALE_, 04 PURCHASE_, and so on).
     * Every lookup in this class compares these strings with equals, so "0101" and "101" are
     * different keys. The order of declaration does not affect any lookup.
     */
    public enum MENU_ID {
        SALE_ORDER("0101"), //销售订单/销售订单
        SALE_ORDER_RECORD("0102"), //销售订单浏览/销售订单浏览
        SALE_SALES("0103"), //销售单/销售单
        SALE_CHOSE_ORDER("0104"), //选择销售订单/选择销售订单
        SALE_RECORD("0105"), //销售记录 销售记录
        SALE_RETURN_GOODS("0106"), //销售退货单/销售退货单
        SALE_CHOSE_RETURN_GOODS("0107"), //选择销售退货单/选择销售退货单
        SALE_RETURN_GOODS_RECORD("0108"), //销售退货浏览/销售退货浏览
        SALE_VOUCHER("0109"), //销售收款单/销售收款单
        SALE_VOUCHER_RECORD("0110"), //销售收款记录/销售收款记录浏览
        SALE_CLIENT_VISIT("0111"), //客户往来/客户往来
        SALE_DAILY("0112"), //销售管理日报/销售管理日报
        SALE_NEW_CLIENT("0113"), //新增客户/新增客户
        SALE_SEARCH_CLIENT("0114"), //客户查询/客户查询
        SALE_CHANGE_GOODS("0115"),//销售换货单/销售换货单
        SALE_CHANGE_RECORD("0116"),//销售换货记录/销售换货记录
        SN_PTYPE_ORDER("0117"), //按序列号对应商品下单/按序列号对应商品下单
        /**
         * The visit-selling codes 0201 and 0202 run callbacks. 0203, 0204 and 0205 open page
         * classes that receive a title or a mode string ("商品库存", "2" and "2") as their page
         * parameter.
         */
        VISIT_SALE_DOCUMENTS("0201"), //访销单据/访销单据
        VISIT_SALE_RECORD("0202"), //访销记录/访销记录
        VISIT_SALE_SEARCH_INVENTORY("0203"), //商品库存/商品库存
        VISIT_SALE_CLIENT_DEBT("0204"), //客户欠款/客户欠款
        VISIT_SALE_DAILY("0205"), //访销日报/访销日报
        /**
         * The store-order pair 0306 and 0307 runs callbacks, and the other car-sale codes open
         * page classes. Under apiversion "300" the two apply pages, 0301 and 0308, switch to their
         * fromv300 pages.
         */
        CARSALE_APPLY_GOODS("0301"), //申请提货单/申请提货单
        CARSALE_GOODS_RECORD("0302"), //提货申请记录/提货申请记录
        CARSALE_PHOTOGRAPH("0303"), //装车拍照/装车拍照
        CARSALE_RECORD("0304"), //装车记录 装车记录
        CARSALE_INVENTORY("0305"), //车载库存/车载库存
        CARSALE_STORE_SALES("0306"), //到店订单/到店订单
        CARSALE_STORE_RECORD("0307"),//到店记录 到店记录
        CARSALE_APPLY_BACK_WH("0308"), //申请还库单/申请还库单
        CARSALE_BACK_WH_RECORD("0309"), //还库申请记录/还库申请记录
        CARSALE_DAILY("0310"), //车载日报/车载日报
        PURCHASE_SEARCH_PRICE("0401"), //进价查询/进价查询
        PURCHASE_BUY("0402"), //请购单/请购单
        PURCHASE_BUY_RECORD("0403"), //请购记录/请购浏览
        PURCHASE_ORDER("0404"), //采购订单/采购订单
        PURCHASE_ORDER_RECORD("0405"), //采购订单浏览/采购订单浏览
        PURCHASE_PURCHASE("0406"), //采购单/采购单
        PURCHASE_PURCHASE_RECORD("0407"), //采购单记录/采购单记录浏览
        PURCHASE_RETURN_GOODS("0408"), //采购退货单/采购退货单
        PURCHASE_R_G_RECORD("0409"), //采购退货记录/采购退货记录浏览
        PURCHASE_CHOSE_ORDER("0410"), //请购选择订单/采购订单生成采购单
        PURCHASE_R_G_CHOSE_BUY("0411"),//采购退货选择采购/采购退货单
        PURCHASE_ARREARS("0412"),//供应商欠款
        PURCHASE_ASK_MODEL("0413"),//请购模板
        PURCHASE_ARR_ADD("0414"),//供应商添加
        PURCHASE_ARR_SEARCH("0415"),//供应商查询
        PURCHASE_SCAN_IN("0416"),  //扫描采购入库
        WH_GOODS_TRANSFERS("0501"), //货品调拨/货品调拨
        WH_TRANSFERS_RECORD("0502"), //调拨记录/调拨记录
        WH_NEW_GOODS("0503"), //新增商品/新增商品
        WH_SEARCH_GOODS("0504"), //商品查询/商品查询
        WH_SEARCH_INVENTORY("0505"), //库存查询/库存查询
        WH_CLASSIFY_SEARCH("0506"), //仓库分类查询/仓库分类查询
        WH_OTHER_OUT("0507"), //其他出库/其他出库
        WH_OTHER_OUT_RECORD("0508"), //其他出库记录/其他出库记录
        WH_OTHER_IN("0509"), //其他入库/其他入库
        WH_OTHER_IN_RECORD("0510"), //其他入库记录/其他入库记录
        WH_STOCK("0511"), //商品盘点/商品盘点
        WH_STOCK_RECORD("0512"), //盘点浏览/盘点浏览
        /**
         * queryVersion lists all twenty board codes from 0601 to 0620, so each of them stays
         * available in query-only mode.
         */
        DATA_BOSS_KEY_DATA("0601"), //老板关键数据/老板关键数据
        DATA_CLIENT_DEBT("0602"), //客户欠款/客户欠款
        DATA_SALES_TREND("0603"), //销售趋势/销售趋势
        DATA_SALES_KEY_DATA("0604"), //销售关键数据/销售关键数据
        DATA_ACTIVE_CLIENT("0605"), //活跃客户排行/活跃客户排行
        DATA_HOT_GOODS("0606"), //热销商品/热销商品
        DATA_PURCHASE_TREND("0607"), //采购趋势/采购趋势
        DATA_PURCHASE_K_D("0608"), //采购关键数据/采购关键数据
        DATA_INVENTORY_MESSAGE("0609"), //库存信息/库存信息
        DATA_ASSET_PROFITS("0610"), //资产利润总览
        DATA_PROFITS_TREND("0611"), //利润趋势
        DATA_PROFITS_STRUCTURE("0612"), //利润结构
        DATA_MONEY_STRUCTURE("0613"), //资金构成分析
        DATA_CASH_CHANGE("0614"), //资金收支变化
        DATA_SALES_PROFITS("0615"), //销售毛利分析
        DATA_CUSTOMER_SALE("0616"), //客户销售分析
        DATA_PRODUCT_SALE("0617"), //商品销售分析
        DATA_BRAND_SALE("0618"), //品牌销售分析
        DATA_STAFF_SALE("0619"), //业务员销售分析
        DATA_SUPPLIER_DEBT("0620"), //供应商欠款
        /**
         * No registration method and no icon case uses the 07 constants. Opening one through
         * ToNextActivity therefore ends at the upgrade toast, and getIconWithMENU_ID gives the
         * default icon.
         */
        OTHER_CHANGE_DOCUMENTS_PRICE("0701"), //改变单据单价
        OTHER_SEE_OTHER_OPERATOR("0702"), //查看（其他操作员)
        OTHER_EDIT_OTHER_OPERATOR("0703"), //修改(其他操作员)
        OTHER_CHOSE_CLIENT_MONEY("0704"), //选择客户（查看欠款）
        OTHER_CHOSE_SUPPLIER_MONEY("0705"), //选择供应商（查看欠款）
        OTHER_SEE_OTHER_DRAFT("0706"), //查看（其他人草稿)
        OTHER_SEE_OTHER_VISIT_PLAN("0707"), //查看（其他业务员拜访计划）
        OTHER_SEE_OTHER_VISIT_PATH("0708"), //查看(其他业务员轨迹)
        OTHER_SEE_OTHER_VISIT_RECORD("0709"), //查看（其他业务员拜访记录)
        OTHER_SEE_OTHER_PHOTO_RECORD("0710"),//查看（其他业务员拍照记录)
        MONEY_VOUCHER("0801"), //收款单/收款单
        MONEY_VOUCHER_RECORD("0802"), //收款记录/收款记录浏览
        MONEY_PAY("0803"), //付款单/付款单
        MONEY_PAY_RECORD("0804"), //付款记录/付款记录浏览
        MONEY_COST("0805"),//  费用单/费用单
        MONEY_COST_RECORD("0806"),//  费用记录/费用记录浏览
        AUDIT_AUDIT("0901"),// 审核    审核
        SHOPVISIT_TEMPORARY("1001"),// 临时拜访  临时拜访
        SHOPVISIT_PLAN("1002"),// 拜访计划   拜访计划
        SHOPVISIT_PERSONNEL("1003"),// 人员分布 人员分布
        SHOPVISIT_CLIENT("1004"),// 客户分布  客户分布
        SHOPVISIT_PATH("1005"),// 轨迹查询   轨迹查询
        SHOPVISIT_SIGH("1006"),// 签到汇总   签到汇总
        SHOPVISIT_VISIT("1007"),// 拜访汇总   拜访汇总
        SHOPVISIT_VISIT_RECORD("1008"),// 拜访记录   拜访记录
        SHOPVISIT_PHOTO("1009"),// 拍照管理  拍照管理
        SHOPVISIT_PHOTO_RECORD("1010"),// 拍照记录   拍照记录
        SHOPVISIT_ROUTE_SET("1011"),// 路线设置   路线设置
        SHOPVISIT_ROUTE_SEARCH("1012"),// 路线查询   路线查询
        SHOPVISIT_VISIT_PLAN_SEARCH("1013"),// 访销计划查询  访销计划查询
        /**
         * The 11 group gets special handling in two places. queryVersion allows every code from
         * 1101 to 1199 without looking at the switch, and ToNextActivity sends an unregistered
         * code in that range to StatementActivity.
         */
        DATASEARCH_SALE("1101"),// 销售汇总表   销售汇总表
        DATASEARCH_SALE_GIFTS("1102"),// 赠品销售汇总    赠品销售汇总
        DATASEARCH_SALE_PROFITS("1103"),// 销售毛利分析    销售毛利分析
        DATASEARCH_PERFORMANCE("1104"),// 业绩统计 业绩统计
        DATASEARCH_SALE_TREND("1105"),// 销售趋势表   销售趋势表
        DATASEARCH_SALE_ORDER("1106"),//销售订单汇总    销售订单汇总
        DATASEARCH_SALE_NOT_SUBMIT("1107"),// 销售未提明细    销售未提明细
        DATASEARCH_BUY("1108"),//采购汇总  采购汇总
        DATASEARCH_BUY_ORDER("1109"),//    采购订单汇总  采购订单汇总
        DATASEARCH_BUY_NOT_SUBMIT("1110"),//采购未提明细    采购未提明细
        DATASEARCH_BILL_RECORD("1111"),//销售开单记录    销售开单记录
        DATASEARCH_DRAFT("1112"), //草稿箱   草稿箱
        DATASEARCH_RETURNED_MONEY("1113"),//单位回款统计  单位回款统计
        DATASEARCH_DAY_STATEMENT("1114"),//进出存日报表 进出存日报表
        DATASEARCH_SERIAL_NUMBER_BALANCE("1115"),//串号余额表   串号余额表
        DATASEARCH_SERIAL_NUMBER_STATUS("1116"),//串号状态表   串号状态表
        DATASEARCH_SERIAL_NUMBER_TAIL("1117"),//串号跟踪表  串号跟踪表
        /**
         * This constant is declared between 1117 and 1118 but carries 1139. The lookups scan all
         * values and compare codes, so its position has no effect.
         */
        DATASEARCH_SERIAL_NUMBER_TRACK("1139"),//序列号追踪
        DATASEARCH_WAREHOUSE_ALARM("1118"),//仓库报警查询    仓库报警查询
        DATASEARCH_VIRTUAL_INVENTORY("1119"),//虚拟库存表    虚拟库存表
        DATASEARCH_NUMBER_INVENTORY("1120"),//盘盈盘亏查询   盘盈盘亏查询
        DATASEARCH_HOT_GOODS("1121"),//店铺热销商品    店铺热销商品
        DATASEARCH_PROFITS_LIST("1122"),//利润表   利润表
        DATASEARCH_SALE_ORDER_FLO("1123"),//销售订单跟踪    销售订单跟踪
        DATASEARCH_ORDER_PRODUCTION_SUMMARY("1124"),//订单生产汇总  订单生产汇总
        DATASEARCH_ORDER_PRODUCTION_DETAIL("1125"),//订单生产明细   订单生产明细
        DATASEARCH_MISSION_LACK("1126"),//缺件登记表  缺件登记表
        DATASEARCH_MISSION_DETAIL("1127"),//任务下达表    任务下达表
        DATASEARCH_MISSION_RECEIVE("1128"),  //任务领料表    任务领料表
        DATASEARCH_FINISH_COUNT("1129"),//完工验收情况表    完工验收情况表
        DATASEARCH_FINISH_DETAIL("1130"),//完工验收明细表    完工验收明细表
        DATASEARCH_CAR_WAREHOUSE("1131"),//车载库存表    车载库存表
        DATASEARCH_RECEIVE_SUMMARY("1132"),//领料汇总首页    领料汇总首页
        DATASEARCH_LOSS_SUMMARY("1133"),//损耗汇总首页    损耗汇总首页
        DATASEARCH_HANDOVER_SEARCH("1134"),//绩效交接查询    绩效交接查询
        DATASEARCH_MISSION_PERFORM("1135"),// 任务工序执行 任务工序执行
        DATASEARCH_SEND_PEOPLE_DETAIL("1136"),// 派工人员明细  派工人员明细
        DATASEARCH_WORK_TICKET_SUMMARY("1137"),// 工票汇总   工票汇总
        DATASEARCH_WORK_TICKET_DETAIL("1138"),// 工票明细   工票明细
        NAME_NOT_SURE("1201"),// 慧眼识货    慧眼识货
        OA_AUDIT("1301"), //OA审核
        OA_ANNOUNCEMENT("1302"), //OA公告

        /**
         * The production record codes open page classes under every version. PRODUCTION_SCAN runs
         * the same scanner callback as REAL_WAREHOUSE_SCAN.
         */
        PRODUCTION_MISSION_RECORD("1401"), //生产管理-任务单记录
        PRODUCTION_RECEIVE_RECORD("1402"), //生产管理-领料记录
        PRODUCTION_BACK_RECORD("1403"), //生产管理-退料记录
        PRODUCTION_FINISH_RECORD("1404"), //生产管理-完工记录
        PRODUCTION_SEND_PEOPLE_RECORD("1405"), //生产管理-派工记录
        PRODUCTION_HANDOVER_RECORD("1406"), //生产管理-工序交接记录
        PRODUCTION_SCAN("1407"), //生产管理-扫一扫
        REAL_WAREHOUSE_IN_RECORD("1501"), //实物仓库管理-入库记录
        REAL_WAREHOUSE_OUT_RECORD("1502"), //实物仓库管理-出库记录
        REAL_WAREHOUSE_TRANSFER_RECORD("1503"), //实物仓库管理-调拨记录
        REAL_WAREHOUSE_SCAN("1505"), //实物仓库管理-扫一扫
        FINANCE_KANBAN("1701"), //智能财务-财务看板
        VOUCHER_INPUT("1702"), //智能财务-凭证录入
        VOUCHER_LIST("1703"), //智能财务-凭证记录
        CAPITAL_CHANGE_ANALYSIS("1704"), //智能财务-资金余额分析
        /**
         * Integer.valueOf("0") is 0, which lies outside 1101–1199. No method registers this code,
         * so ToNextActivity shows the upgrade toast. In query-only mode it is blocked first,
         * because queryVersion does not list it.
         */
        NONE_NONE_NONE("0"), //未定义
        EXPENSE_REIMBURSEMENT_ANALYSIS("1801"), //费用报销-报销分析
        EXPENSE_APPLY("1802"), //费用报销-申请单
        EXPENSE_LOAN("1803"),//费用报销-借款单
        EXPENSE_REIMBURSEMENT("1804"), //费用报销-报销单
        EXPENSE_REIMBURSEMENT_RECORD("1805"), //费用报销-费用记录
        /**
         * The three goods-checking codes are registered only in addToData3_0. With any apiversion
         * other than "300" they have no entry, and ToNextActivity shows the upgrade toast.
         */
        CHECKGOODS_SALEORDER("1901"), //验货-销售订单(有版本区分的)
        CHECKGOODS_BUYORDER("1902"), //  验货-采购订单(有版本区分的)
        CHECKGOODS_KTYPE("1903"),  //  验货-单据选择仓库(有版本区分的)
        ;

        /**
         * This is the string used as the registry key and compared in every code-to-constant scan
         * in this class.
         */
        private String menuid;

        /**
         * Enum constants are shared by the whole process. A code set here changes every later
         * registration, scan and icon match for this constant, not just one caller's.
         */
        public void setMenuid(String menuid) {
            this.menuid = menuid;
        }

        private MENU_ID(String menuid) {
            this.menuid = menuid;
        }


        public String getMenuid() {
            return menuid;
        }

    }


    /**
     * Reset to the application context on every getInstance call. The location callbacks read the
     * visit and photo titles and page parameters from it through getString and getResources.
     */
    private Context mContext;


    /**
     * Created once at class load. getInstance changes this object in place rather than making a
     * new one.
     */
    private static final MenuTool menuTool = new MenuTool();
    /**
     * Keyed by menu code string. A later put for the same code replaces the earlier entry, which
     * is how addToData3_0 overrides addToData2_9.
     */
    private Map<String, MenuToolModel> map;

    /**
     * Leaves map and mContext null until getInstance assigns them.
     */
    private MenuTool() {
    }

    /**
     * Rebuilds the registry from scratch, and ToNextActivity calls this on every navigation, so a
     * changed apiversion takes effect on the next tap. For example, with "300", SALE_ORDER
     * ("0101") is first put with SaleOrderBillNewActivity and then replaced by
     * SaleOrderBillActivityfromv300. With "271", or any other value, only the first entry remains.
     */
    public static MenuTool getInstance() {
        // A fresh map drops every entry from the previous call before the registration methods
        // run.
        menuTool.map = new HashMap<>();
        menuTool.mContext = WlbCoreApplication.getContext();
        // Only the exact string "300" adds the newer pages. "271", "260", "280" and any unknown
        // value all share the default branch.
        switch (AppConfig.getAppParams().getValue("apiversion")) {
            case "300":
                // The order matters: addToData3_0 must run second so its puts win for codes that
                // both methods register.
                menuTool.addToData2_9();
                menuTool.addToData3_0();
                break;
            case "271":
            case "260":
            case "280":
            default:
                menuTool.addToData2_9();
                break;
        }
        return menuTool;
    }

    /**
     * 根据菜单id跳转：已注册自定义Touch的调用Touch，否则按注册的Class打开页面。
     *
     * @param activity
     * @param menuId   页面id
     */
    public static void ToNextActivity(Activity activity, Object menuId, Map map) {
        // Callbacks and this method read keys such as menuName, longitude, latitude and address
        // from this map. With an empty map those reads give null rather than failing on the map
        // itself.
        if (map == null) {
            map = new HashMap<>();
        }

        // Query-only mode is on only when the app parameter QUERYVERSION is the string "true". A
        // code that matches no constant skips this check and goes on to the registry.
        if (AppConfig.getAppParams().getValue("QUERYVERSION").equals("true")) {
            MENU_ID menuId1 = null;
            MENU_ID[] menu_ids = MENU_ID.values();
            // Linear scan over all constants, stopping at the first code equal to menuId. Because
            // menuId is an Object, only a String with the same digits can match.
            for (MENU_ID menuIdEnum : menu_ids) {
                if (menuIdEnum.getMenuid().equals(menuId)) {
                    menuId1 = menuIdEnum;
                    break;
                }
            }
            if (menuId1 != null) {
                // queryVersion returns true for codes this mode blocks, so the toast ends
                // navigation here. For example, "0101" (SALE_ORDER) is stopped, and "0102"
                // (SALE_ORDER_RECORD) continues.
                if (queryVersion(menuId1)) {
                    ToastUtils.getInstance().show(activity, activity.getString(com.telvolia.core.R.string.queryVersionPermission));
                    return;
                }
            }
        }
        // getInstance rebuilds the registry just before this lookup, so the entry reflects the
        // current apiversion.
        MenuToolModel menuToolModel = getInstance().map.get(menuId);
        String menuIdStr = (String) menuId;
        // The code is parsed as a decimal number for the report range check. "0101" becomes 101,
        // which is outside the range, and "1104" becomes 1104, which is inside it.
        Integer menuId276 = Integer.valueOf(menuIdStr);
        // This version test uses ComFunc.versionFromv300, a separate call from the apiversion
        // switch inside getInstance.
        if (ComFunc.versionFromv300()) {
            // An unregistered code from 1101 to 1199 opens the generic StatementActivity with the
            // code and menu name, except 1101 and 1108. Without an entry, those two would fall
            // through to the upgrade toast, and under apiversion "300" addToData3_0 registers
            // both. Example: "1104" has no entry, so it opens StatementActivity.
            if (menuId276 >= 1101 && menuId276 <= 1199 && menuToolModel == null && menuId276 != 1101 && menuId276 != 1108) {
                StatementActivity.fromActivity(activity, menuIdStr, (String) map.get("menuName"), "", "", "", "", "");
                return;
            }
        } else {
            // In the older version every unregistered code in the range, 1101 and 1108 included,
            // opens StatementActivity. A registered code such as "1115" skips this and uses its
            // own entry.
            if (menuId276 >= 1101 && menuId276 <= 1199 && menuToolModel == null) {
                StatementActivity.fromActivity(activity, menuIdStr, (String) map.get("menuName"), "", "", "", "", "");
                return;
            }
        }

        if (menuToolModel != null) {
            // Callback entries are built without a page class. This check must therefore come
            // first, because both branches below use the class.
            if (menuToolModel.getGetTouch() != null) {
                menuToolModel.getGetTouch().getTouch(activity, map);
            } else if (ReportParentActivity.class.isAssignableFrom(menuToolModel.getActivityCalss())) {
                // The newer report pages take their title and menu code from a menuModel extra
                toMenuModelActivity(activity, menuToolModel.getActivityCalss(), menuIdStr, (String) map.get("menuName"), menuToolModel.getPageparam());
            } else {
                // Every other page class receives the menu name and the registered page parameter
                // as plain "title" and "pageparam" extras.
                ToNextActivity(activity, menuToolModel.getActivityCalss(), menuToolModel.getPageparam(), (String) map.get("menuName"));
            }
        } else {
            // Reached for any code that has no entry and is outside the report fallback, for
            // example a goods-checking code when apiversion is not "300". The toast uses the
            // application context, not the activity.
            ToastUtils.getInstance().show(WlbCoreApplication.getContext(), "请升级APP以使用新功能。");
        }

    }

    /**
     * Returns true when query-only mode must block the menu. Every 11-group code is allowed, and
     * so is each constant named in the switch below. All other codes are blocked, for example
     * SALE_SALES, MONEY_PAY and WH_STOCK.
     */
    private static boolean queryVersion(MENU_ID menuid) {

        // Integer.valueOf drops leading zeros, so only 11-group codes fall in this range. For
        // example, "1139" returns false here without reaching the switch.
        if (Integer.valueOf(menuid.getMenuid()) >= 1101 && Integer.valueOf(menuid.getMenuid()) <= 1199) { //1101--1199
            return false;
        }
        // Starting at true means any constant not named below is blocked in query-only mode,
        // including a newly added one.
        boolean flag = true;
        switch (menuid) {
            case SALE_ORDER_RECORD:
            case SALE_RECORD:
            case SALE_RETURN_GOODS_RECORD:
            case SALE_VOUCHER_RECORD:
            case SALE_CHANGE_RECORD:
            case SALE_CLIENT_VISIT:
            case SALE_DAILY:
            case SALE_SEARCH_CLIENT:
            case PURCHASE_ARR_SEARCH:
            case VISIT_SALE_RECORD:
            case VISIT_SALE_CLIENT_DEBT://客户欠款
            case VISIT_SALE_SEARCH_INVENTORY: //商品库存
            case VISIT_SALE_DAILY:
            case CARSALE_GOODS_RECORD:
            case CARSALE_RECORD:
            case CARSALE_STORE_RECORD:
            case CARSALE_BACK_WH_RECORD:
            case CARSALE_INVENTORY:
            case CARSALE_DAILY:
            case WH_TRANSFERS_RECORD:
            case WH_SEARCH_GOODS:
            case WH_SEARCH_INVENTORY:
            case WH_CLASSIFY_SEARCH:
            case WH_OTHER_OUT_RECORD:
            case WH_OTHER_IN_RECORD:
            case WH_STOCK_RECORD:
            case PURCHASE_SEARCH_PRICE:
            case PURCHASE_BUY_RECORD:
            case PURCHASE_ORDER_RECORD:
            case PURCHASE_PURCHASE_RECORD:
            case PURCHASE_R_G_RECORD:
            case DATA_BOSS_KEY_DATA:
            case DATA_CLIENT_DEBT:
            case DATA_SALES_TREND:
            case DATA_SALES_KEY_DATA:
            case DATA_ACTIVE_CLIENT:
            case DATA_HOT_GOODS:
            case DATA_PURCHASE_TREND:
            case DATA_PURCHASE_K_D:
            case DATA_INVENTORY_MESSAGE:
            case DATA_ASSET_PROFITS:
            case DATA_PROFITS_TREND:
            case DATA_PROFITS_STRUCTURE:
            case DATA_MONEY_STRUCTURE:
            case DATA_CASH_CHANGE:
            case DATA_SALES_PROFITS:
            case DATA_CUSTOMER_SALE:
            case DATA_PRODUCT_SALE:
            case DATA_BRAND_SALE:
            case DATA_STAFF_SALE:
            case MONEY_VOUCHER_RECORD:
            case MONEY_PAY_RECORD:
            case MONEY_COST_RECORD:
            case SHOPVISIT_PERSONNEL:
            case SHOPVISIT_CLIENT:
            case SHOPVISIT_PATH:
            case SHOPVISIT_SIGH:
            case SHOPVISIT_VISIT:
            case SHOPVISIT_VISIT_RECORD:
            case SHOPVISIT_VISIT_PLAN_SEARCH:
            case SHOPVISIT_PHOTO_RECORD:
            case SHOPVISIT_ROUTE_SEARCH:
            case PRODUCTION_MISSION_RECORD:
            case PRODUCTION_RECEIVE_RECORD:
            case PRODUCTION_BACK_RECORD:
            case PRODUCTION_FINISH_RECORD:
            case PRODUCTION_SEND_PEOPLE_RECORD:
            case PRODUCTION_HANDOVER_RECORD:
            case REAL_WAREHOUSE_IN_RECORD:
            case REAL_WAREHOUSE_OUT_RECORD:
            case REAL_WAREHOUSE_TRANSFER_RECORD:
            case DATA_SUPPLIER_DEBT:  // 供应商欠款
            case PURCHASE_ARREARS:   //供应商欠款跟踪
                flag = false;
                break;
            default:
                break;
        }
        return flag;
    }


    /*
     * 按页面类打开页面，传入标题与页面参数
     */
    private static void ToNextActivity(Activity activity, Class activityCalss, String pageparam, String menuName) {

        // The class comes from the registry entry, and startActivity needs it to be an Activity
        // declared to the platform.
        Intent intent = new Intent(activity, activityCalss);
        // pageparam is the string given at registration. It is "2" for VISIT_SALE_CLIENT_DEBT,
        // "库存查询" for WH_SEARCH_INVENTORY, and "" for most pages.
        intent.putExtra("title", menuName);
        intent.putExtra("pageparam", pageparam);
        activity.startActivity(intent);

    }

    /**
     * Opens a report page that reads its menu from a "menuModel" extra, built from the menu code,
     * the menu name and the page's list parameter.
     */
    private static void toMenuModelActivity(Activity activity, Class activityCalss, String menuId, String menuName, String menuparam) {
        // Only the menu code, menu name, class name and list parameter are filled. The other seven
        // MenuModel arguments are empty strings.
        MenuModel menuModel = new MenuModel("", "", menuId, menuName, "", "", activityCalss.getName(), menuparam, "", "", "");
        Intent intent = new Intent(activity, activityCalss);
        intent.putExtra("menuModel", menuModel);
        // The code is also put in its own "menuid" extra, so the page can read it without
        // unpacking the model.
        intent.putExtra("menuid", menuId);
        activity.startActivity(intent);
    }

    /**
     * Sets only the context. This instance's map stays null, and it is a different object from the
     * one getInstance returns.
     */
    public MenuTool(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Registers the entries used for every apiversion. setActivity with a class stores a page that
     * ToNextActivity opens. setActivity with a callback stores code that runs with the tapping
     * activity and the menu map. A code registered twice keeps its last registration.
     */
    private void addToData2_9() {


        // Store orders (CARSALE_STORE_SALES) and visit-selling bills (VISIT_SALE_DOCUMENTS) both
        // go through chooseClient. The constant passed in decides only which page-parameter string
        // the visit page receives.
        setActivity(CARSALE_STORE_SALES, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                // Both coordinates are read from the menu map as Strings. A missing key yields
                // null, which is then sent to the server as-is.
                String longitude = (String) map.get("longitude");
                String latitude = (String) map.get("latitude");
                chooseClient(activity, CARSALE_STORE_SALES, longitude, latitude);
            }

        });

        // Same page class as VISIT_SALE_RECORD below. Only the list parameter differs between
        // the two entries.
        // The record list reads its list kind from a MenuModel: "getsalearrivebilllist" lists the
        // store orders, anything else the visit-selling bills.
        setActivity(CARSALE_STORE_RECORD, new getTouch() {
            @Override
            public void getTouch(Activity activity, Map map) {
                toMenuModelActivity(activity, VisitStoreListActivity.class, CARSALE_STORE_RECORD.getMenuid(), (String) map.get("menuName"), "getsalearrivebilllist");
            }
        });

        setActivity(VISIT_SALE_DOCUMENTS, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                String longitude = (String) map.get("longitude");
                String latitude = (String) map.get("latitude");
                chooseClient(activity, VISIT_SALE_DOCUMENTS, longitude, latitude);
            }
        });

        setActivity(VISIT_SALE_RECORD, new getTouch() {
            @Override
            public void getTouch(Activity activity, Map map) {
                toMenuModelActivity(activity, VisitStoreListActivity.class, VISIT_SALE_RECORD.getMenuid(), (String) map.get("menuName"), "");
            }
        });
        // These bill entry pages have an empty page parameter. Under apiversion "300" each of
        // these three codes is replaced by its fromv300 page.
        setActivity(SaleOrderBillNewActivity.class, SALE_ORDER, "");
        setActivity(SaleBackBillNewActivity.class, SALE_RETURN_GOODS, "");

        setActivity(SaleBillNewActivity.class, SALE_SALES, "");

        setActivity(MENU_ID.MONEY_VOUCHER, new getTouch() {
            @Override
            public void getTouch(Activity activity, Map map) {
                // editBill's last argument is false here and true for MONEY_PAY. Receipts and
                // payments open the same page and differ only in that flag.
                ReceiptBillActivity.editBill(activity, "", null, false);
            }
        });

        // The apply pages and the transfer page below are also replaced by fromv300 pages under
        // apiversion "300".
        setActivity(BackGoodsApplyNewActivity.class, CARSALE_APPLY_BACK_WH, "");

        setActivity(GetGoodsApplyNewActivity.class, CARSALE_APPLY_GOODS, "");

        setActivity(AllotBillNewActivity.class, WH_GOODS_TRANSFERS, "");

        setActivity(MENU_ID.WH_CLASSIFY_SEARCH, new getTouch() {
            @Override
            public void getTouch(Activity activity, Map map) {
                BaseInfoCommon.baseKtypeInfoT(activity);
            }
        });


        setActivity(CarloadingPhotographActivity.class, CARSALE_PHOTOGRAPH, "");
        setActivity(ListCarloadingPhotographActivity.class, CARSALE_RECORD, "");
        // CustomerReceivableActivity serves three menus, which it tells apart by pageparam: "1"
        // for SALE_CLIENT_VISIT, "2" for VISIT_SALE_CLIENT_DEBT and "PURCHASE_ARREARS" for the
        // supplier arrears menu.
        setActivity(CustomerReceivableActivity.class, SALE_CLIENT_VISIT, "1");

        setActivity(CustomerReceivableActivity.class, VISIT_SALE_CLIENT_DEBT, "2");
        setActivity(CustomerReceivableActivity.class, PURCHASE_ARREARS, "PURCHASE_ARREARS");
        // SalesDailyActivity serves three menus in the same way: "1" for SALE_DAILY, "2" for
        // VISIT_SALE_DAILY and "3" for CARSALE_DAILY.
        setActivity(SalesDailyActivity.class, SALE_DAILY, "1");
        setActivity(SalesDailyActivity.class, VISIT_SALE_DAILY, "2");
        setActivity(SalesDailyActivity.class, CARSALE_DAILY, "3");
        // Here the page parameter is a display title. addToData3_0 registers the same stock page
        // again with the same titles.
        setActivity(SearchStockActivity.class, CARSALE_INVENTORY, "车载库存");
        setActivity(SearchStockActivity.class, VISIT_SALE_SEARCH_INVENTORY, "商品库存");
        setActivity(SearchStockActivity.class, WH_SEARCH_INVENTORY, "库存查询");
        // WH_SEARCH_GOODS and PURCHASE_SEARCH_PRICE further down share SearchGoodsActivity and
        // differ only in their title string.
        setActivity(SearchGoodsActivity.class, WH_SEARCH_GOODS, "商品查询");
        // The three purchase record callbacks pass the tapped menu's name to BaseBoardInfo. The
        // payment, receipt, requisition and cost record callbacks pass only the activity.
        setActivity(MENU_ID.PURCHASE_ORDER_RECORD, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                String menuName = (String) map.get("menuName");
                BaseBoardInfo.GoToPurchaseOrderInfoInfo(activity, menuName);
            }
        });
        setActivity(MENU_ID.PURCHASE_PURCHASE_RECORD, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                String menuName = (String) map.get("menuName");
                BaseBoardInfo.GoToPurchaseInfo(activity, menuName);
            }
        });
        setActivity(MENU_ID.PURCHASE_R_G_RECORD, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                String menuName = (String) map.get("menuName");
                BaseBoardInfo.GoToPurchaseReturnInfoInfo(activity, menuName);
            }
        });
        setActivity(MENU_ID.MONEY_PAY_RECORD, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                BaseBoardInfo.GoToPaymentInfo(activity);
            }
        });
        setActivity(MENU_ID.MONEY_VOUCHER_RECORD, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                BaseBoardInfo.GoToReceiptInfo(activity);
            }
        });
        setActivity(MENU_ID.MONEY_PAY, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                // Paired with MONEY_VOUCHER above; true is the only difference between the two
                // calls.
                ReceiptBillActivity.editBill(activity, "", null, true);
            }
        });

        setActivity(MENU_ID.PURCHASE_BUY_RECORD, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                BaseBoardInfo.GoToRequisitionInfo(activity);
            }
        });

        setActivity(MENU_ID.SHOPVISIT_ROUTE_SEARCH, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                RouteChooseActivity.startActivity(activity, "1");
            }
        });
        setActivity(MENU_ID.SHOPVISIT_ROUTE_SET, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                RouteSetAddActivity.startActivity(activity);
            }
        });
        setActivity(MENU_ID.SHOPVISIT_VISIT_PLAN_SEARCH, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                PatrolPlanSearchActivity.startActivity(activity);
            }
        });

        // The new-goods, new-client and new-supplier callbacks call SelectTypeAndToNext with a
        // base-info kind ("ptype", "ctype" or "btype") and the fully qualified name of the next
        // page. That name is a plain string, so renaming the page class requires changing it here
        // as well.
        setActivity(MENU_ID.WH_NEW_GOODS, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                BaseInfoCommon.SelectTypeAndToNext(activity, "ptype", "true",
                        "com.nordenia.wlbbusinesscommon.baseinfo.activity.PtypeAddActivity", false);
            }
        });

        setActivity(MENU_ID.SALE_NEW_CLIENT, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                BaseInfoCommon.SelectTypeAndToNext(activity, "ctype", "true",
                        "com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.AddCTypeActivity", false);
            }
        });
        // The two sale choose-bill menus pass their own code string to chooseBill. chooseBill
        // compares that string against the same constants to pick the bill list for a single
        // nearby customer.
        setActivity(MENU_ID.SALE_CHOSE_ORDER, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                String longitude = (String) map.get("longitude");
                String latitude = (String) map.get("latitude");
                chooseBill(activity, SALE_CHOSE_ORDER.menuid, longitude, latitude);
            }
        });

        setActivity(MENU_ID.SALE_CHOSE_RETURN_GOODS, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                String longitude = (String) map.get("longitude");
                String latitude = (String) map.get("latitude");
                chooseBill(activity, SALE_CHOSE_RETURN_GOODS.menuid, longitude, latitude);
            }
        });

        // The purchase choose-bill menus open the supplier picker without any location lookup, and
        // the tapped menu's name becomes its title.
        setActivity(MENU_ID.PURCHASE_CHOSE_ORDER, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                String menuName = (String) map.get("menuName");
                chooseBillForPurchaseBill(activity, MENU_ID.PURCHASE_CHOSE_ORDER.getMenuid(), menuName);

            }
        });
        setActivity(MENU_ID.PURCHASE_R_G_CHOSE_BUY, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                String menuName = (String) map.get("menuName");
                chooseBillForPurchaseBill(activity, MENU_ID.PURCHASE_R_G_CHOSE_BUY.getMenuid(), menuName);

            }
        });
        setActivity(ChooseBillWithDepartment.class, PURCHASE_ASK_MODEL, "");
        setActivity(ScanBuyOrderToBuybillActivity.class, PURCHASE_SCAN_IN, "");
        setActivity(MENU_ID.PURCHASE_ARR_ADD, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                BaseInfoCommon.SelectTypeAndToNext(activity, "btype", "true",
                        "com.nordenia.wlbbusinesscommon.baseinfo.activity.AddStypeActivity", false);
            }
        });

        setActivity(MENU_ID.PURCHASE_ARR_SEARCH, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                BaseInfoCommon.baseBtypeInfoSearch(activity);
            }
        });

        // addToData3_0 registers an identical callback for this code, so client search behaves the
        // same under every apiversion.
        setActivity(MENU_ID.SALE_SEARCH_CLIENT, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                BaseInfoCommon.baseCtypeInfoSearch(activity);
            }
        });

        // Same page as WH_SEARCH_GOODS; only the title string differs.
        setActivity(SearchGoodsActivity.class, PURCHASE_SEARCH_PRICE, "进价查询");


        // The sale, order, receipt, return, pick-up, return-to-warehouse and transfer record lists
        // below are never replaced by addToData3_0, so they open the same page under every
        // apiversion.
        setActivity(SaleBillListActivity.class, SALE_RECORD, "");

        setActivity(NoticeListActivity.class, OA_ANNOUNCEMENT, "");
        setActivity(SaleOrderBillListActivity.class, SALE_ORDER_RECORD, "");

        setActivity(ReceiptBillListActivity.class, SALE_VOUCHER_RECORD, "");

        setActivity(ReceiptBillListActivity.class, SALE_VOUCHER_RECORD, "");
        setActivity(SaleBackBillListActivity.class, SALE_RETURN_GOODS_RECORD, "");

        setActivity(GetGoodsApplyBillList.class, CARSALE_GOODS_RECORD, "");
        setActivity(BackGoodsApplyBillList.class, CARSALE_BACK_WH_RECORD, "");
        setActivity(AllotBillList.class, WH_TRANSFERS_RECORD, "");
        // The board pages open with an empty page parameter, and each of them is allowed in
        // query-only mode.
        setActivity(BossKeyDataActivity.class, DATA_BOSS_KEY_DATA, "");
        setActivity(ClientDebetActivity.class, DATA_CLIENT_DEBT, "");
        setActivity(SaleTrendActivity.class, DATA_SALES_TREND, "");
        setActivity(SaleKeyDataActivity.class, DATA_SALES_KEY_DATA, "");
        setActivity(ActiveClientRankActivity.class, DATA_ACTIVE_CLIENT, "");
        setActivity(HotProductActivity.class, DATA_HOT_GOODS, "");
        setActivity(BuyTrendActivity.class, DATA_PURCHASE_TREND, "");
        setActivity(BuyKeyDataActivity.class, DATA_PURCHASE_K_D, "");
        setActivity(RepoInfoActivity.class, DATA_INVENTORY_MESSAGE, "");
        setActivity(CashierChangeActivity.class, DATA_CASH_CHANGE, "");
        setActivity(CrossProfitActivity.class, DATA_SALES_PROFITS, "");

        setActivity(InStorageOtherBillListActivity.class, WH_OTHER_IN_RECORD, "");
        setActivity(OutStorageOtherBillListActivity.class, WH_OTHER_OUT_RECORD, "");
        setActivity(BarterBillListActivity.class, SALE_CHANGE_RECORD, "");
        setActivity(CustomerSaleAnalyzeActivity.class, DATA_CUSTOMER_SALE, "");

        setActivity(ProductSaleAnalyzeActivity.class, DATA_PRODUCT_SALE, "");
        setActivity(BrandSaleAnalyzeActivity.class, DATA_BRAND_SALE, "");
        setActivity(StaffSaleAnalyzeActivity.class, DATA_STAFF_SALE, "");

        setActivity(SupplierDebetActivity.class, DATA_SUPPLIER_DEBT, "");

        setActivity(VisitRecordListActivity.class, SHOPVISIT_VISIT_RECORD, "");


        // Under apiversion "300", the purchase request, purchase, order and return pages here are
        // each replaced by their fromv300 counterparts.
        setActivity(AskPurchaseBillNewActivity.class, PURCHASE_BUY, "");
        setActivity(PurchaseBillNewActivity.class, PURCHASE_PURCHASE, "");

        setActivity(PurchaseOrderBillNewActivity.class, PURCHASE_ORDER, "");


        setActivity(PurchaseBackBillNewActivity.class, PURCHASE_RETURN_GOODS, "");
        // Besides the coordinates, this callback reads "address". The customer picker passes the
        // chosen customer's address instead.
        setActivity(MENU_ID.SHOPVISIT_TEMPORARY, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                String longitude = (String) map.get("longitude");
                String latitude = (String) map.get("latitude");
                String cliensAddress = (String) map.get("address");
                chooseClientToTemporary(activity, SHOPVISIT_TEMPORARY, longitude, latitude, cliensAddress);
            }
        });

        // Visit plans open a plain page. The temporary-visit and photo callbacks around it first
        // look up customers at the given coordinates.
        setActivity(VisitPlanListActivity.class, SHOPVISIT_PLAN, "");

        setActivity(MENU_ID.SHOPVISIT_PHOTO, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                String longitude = (String) map.get("longitude");
                String latitude = (String) map.get("latitude");
                chooseCientToPhotoManage(activity, SHOPVISIT_PHOTO, longitude, latitude);
            }
        });

        setActivity(ListPhotoManageActivity.class, SHOPVISIT_PHOTO_RECORD, "");

        setActivity(SummaryForVisitActivity.class, SHOPVISIT_VISIT, "");


        setActivity(SaleExchangeBillNewActivity.class, SALE_CHANGE_GOODS, "");

        // Both other-stock pages are replaced by fromv300 pages under apiversion "300".
        setActivity(OtherInStockBillNewActivity.class, WH_OTHER_IN, "");
        setActivity(OtherOutStockBillNewActivity.class, WH_OTHER_OUT, "");
        setActivity(PersonLocationActivity.class, SHOPVISIT_PERSONNEL, "");
        setActivity(CustomerLocationActivity.class, SHOPVISIT_CLIENT, "");
        setActivity(SignInRouteActiivty.class, SHOPVISIT_PATH, "");

        setActivity(MENU_ID.MONEY_COST_RECORD, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                BaseBoardInfo.GoToCostSheetInfoInfo(activity);
            }
        });

        // Because 1114 is registered, ToNextActivity opens PurchaseDailyActivity for it instead of
        // falling back to StatementActivity.
        setActivity(MENU_ID.DATASEARCH_DAY_STATEMENT, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                PurchaseDailyActivity.startActivity(activity);
            }
        });
        // Under apiversion "300" this entry becomes ExpensesBillfromv300, while the cost record
        // callback above stays the same.
        setActivity(ExpensesBill.class, MENU_ID.MONEY_COST, "");

        // Serial-number balance opens through toMenuModelActivity with an empty list parameter, so
        // the page receives a MenuModel rather than title and pageparam extras.
        setActivity(MENU_ID.DATASEARCH_SERIAL_NUMBER_BALANCE, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                String menuName = (String) map.get("menuName");
                toMenuModelActivity(activity, SerialBalanceActivity.class, DATASEARCH_SERIAL_NUMBER_BALANCE.getMenuid(), menuName, "");
            }
        });
        // Registering 1116, 1117 and 1122 keeps them out of the StatementActivity fallback.
        setActivity(ReportSerialNoStateActivity.class, DATASEARCH_SERIAL_NUMBER_STATUS, "");
        setActivity(SerialNoTraceActivity.class, DATASEARCH_SERIAL_NUMBER_TAIL, "");
        setActivity(ProfitStatementActivity.class, DATASEARCH_PROFITS_LIST, "");

        // Code 1139 opens the scanner in serial-number tracking mode instead of a report page.
        setActivity(MENU_ID.DATASEARCH_SERIAL_NUMBER_TRACK, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                WlbScanActivity.startActivityForSnTrack(activity);
            }
        });
        setActivity(MENU_ID.NAME_NOT_SURE, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                WebActivity.startActivity(activity, "慧眼识货", null);
            }
        });
        // Under apiversion "300" the stock check page becomes StockCheckBillActivityfromv300. The
        // stock record page stays the same.
        setActivity(StockCheckBillNewActivity.class, WH_STOCK, "");
        setActivity(StockCheckRecordActivity.class, WH_STOCK_RECORD, "");
        // The production and real-warehouse record pages are the same under every apiversion.
        setActivity(CompletionAcceptanceRecordActivity.class, PRODUCTION_FINISH_RECORD, "");
        setActivity(DispatchedWorkerRecordActivity.class, PRODUCTION_SEND_PEOPLE_RECORD, "");
        setActivity(MaterialRequisitionRecordActivity.class, PRODUCTION_RECEIVE_RECORD, "");
        setActivity(MaterialReturnRecordActivity.class, PRODUCTION_BACK_RECORD, "");
        setActivity(ProcessHandoverRecordActivity.class, PRODUCTION_HANDOVER_RECORD, "");
        setActivity(ProductionTaskRecordActivity.class, PRODUCTION_MISSION_RECORD, "");
        setActivity(WarehouseBrowseRecordActivity.class, REAL_WAREHOUSE_TRANSFER_RECORD, "");
        setActivity(WarehouseInRecordActivity.class, REAL_WAREHOUSE_IN_RECORD, "");
        setActivity(WarehouseOutRecordActivity.class, REAL_WAREHOUSE_OUT_RECORD, "");
        // Both scan callbacks cast the activity to ActivitySupportParent, so these menus must be
        // tapped from an activity of that type or the cast throws ClassCastException.
        setActivity(MENU_ID.REAL_WAREHOUSE_SCAN, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                WlbScanActivity.startActivityForCreateBill((ActivitySupportParent) activity);
            }
        });
        setActivity(MENU_ID.PRODUCTION_SCAN, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                WlbScanActivity.startActivityForCreateBill((ActivitySupportParent) activity);
            }
        });
        // Code 1123 is registered, so it opens this trace page rather than StatementActivity.
        setActivity(SaleOrderTraceActivity.class, MENU_ID.DATASEARCH_SALE_ORDER_FLO, "");

        setActivity(CheckFragment.class, OA_AUDIT, "");
        setActivity(FinancialBoardActivity.class, FINANCE_KANBAN, "");

        setActivity(CommonVoucherActivity.class, VOUCHER_INPUT, "");
        setActivity(ActiveVoucherListActivity.class, VOUCHER_LIST, "");

        setActivity(SnPTypeOrderActivity.class, SN_PTYPE_ORDER, "");
        setActivity(CapitalChangeAnalysisActivity.class, CAPITAL_CHANGE_ANALYSIS, "");
        setActivity(ReimburseAnalysisActivity.class, EXPENSE_REIMBURSEMENT_ANALYSIS, "");
        // Under apiversion "300" the apply, loan and reimbursement pages are replaced. The
        // analysis and record pages keep these classes.
        setActivity(ExpenseApplyActivity.class, EXPENSE_APPLY, "");
        setActivity(ExpenseLoanActivity.class, EXPENSE_LOAN, "");
        setActivity(ExpenseReimbursementActivity.class, EXPENSE_REIMBURSEMENT, "");
        setActivity(ExpenseRecordListActivity.class, EXPENSE_REIMBURSEMENT_RECORD, "");
    }

    /**
     * Runs after addToData2_9 only when apiversion is "300", and every put here replaces the
     * earlier entry for the same code. It switches bill entry pages to their fromv300 pages and
     * re-registers a few entries unchanged. It also adds DATASEARCH_SALE, DATASEARCH_BUY and the
     * three goods-checking menus, which no other method registers.
     */
    private void addToData3_0() {
        // With entries for 1101 and 1108, these two codes never reach the StatementActivity
        // fallback.
        setActivity(SalesSummaryActivity.class, DATASEARCH_SALE, "");
        setActivity(BugSummaryActivity.class, DATASEARCH_BUY, "");
        // This differs from the addToData2_9 callback only in the fully qualified class name of
        // the add-client page.
        setActivity(MENU_ID.SALE_NEW_CLIENT, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                BaseInfoCommon.SelectTypeAndToNext(activity, "ctype", "true",
                        "com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.AddCTypeActivityfromv300", false);
            }
        });

        setActivity(MENU_ID.SALE_SEARCH_CLIENT, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                BaseInfoCommon.baseCtypeInfoSearch(activity);
            }
        });
        setActivity(SaleOrderBillActivityfromv300.class, SALE_ORDER, "");
        setActivity(SaleBillActivityfromv300.class, SALE_SALES, "");
        setActivity(SaleExchangeBillActivityfromv300.class, SALE_CHANGE_GOODS, "");
        setActivity(SaleBackBillActivityfromv300.class, SALE_RETURN_GOODS, "");

        setActivity(AskPurchaseBillActivityfromv300.class, PURCHASE_BUY, "");
        setActivity(PurchaseOrderBillActivityfromv300.class, PURCHASE_ORDER, "");
        setActivity(PurchaseBillActivityfromv300.class, PURCHASE_PURCHASE, "");
        setActivity(PurchaseBackBillActivityfromv300.class, PURCHASE_RETURN_GOODS, "");
        setActivity(OtherInStockBillActivityfromv300.class, WH_OTHER_IN, "");
        setActivity(OtherOutStockBillActivityfromv300.class, WH_OTHER_OUT, "");

        // Receipts and payments keep the same false/true flag as before, but now go to
        // ReceiptBillActivityfromv300.
        setActivity(MENU_ID.MONEY_VOUCHER, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                ReceiptBillActivityfromv300.editBill(activity, "", null, false);
            }
        });
        setActivity(MENU_ID.MONEY_PAY, new getTouch() {
            @Override
            public void getTouch(final Activity activity, Map map) {
                ReceiptBillActivityfromv300.editBill(activity, "", null, true);
            }
        });
        setActivity(ExpensesBillfromv300.class, MONEY_COST, "");
        setActivity(StockCheckBillActivityfromv300.class, WH_STOCK, "");
        setActivity(AllotBillActivityfromv300.class, WH_GOODS_TRANSFERS, "");
        setActivity(BackGoodsApplyActivityfromv300.class, CARSALE_APPLY_BACK_WH, "");
        setActivity(GetGoodsApplyActivityfromv300.class, CARSALE_APPLY_GOODS, "");

        setActivity(ExpenseApplyActivityfromv300.class, EXPENSE_APPLY, "");
        setActivity(ExpenseLoanActivityfromv300.class, EXPENSE_LOAN, "");
        setActivity(ExpenseReimbursementActivityfromv300.class, EXPENSE_REIMBURSEMENT, "");
        setActivity(SearchGoodsActivity.class, WH_SEARCH_GOODS, "商品查询");
        setActivity(SearchStockActivity.class, CARSALE_INVENTORY, "车载库存");
        setActivity(SearchStockActivity.class, VISIT_SALE_SEARCH_INVENTORY, "商品库存");
        setActivity(SearchStockActivity.class, WH_SEARCH_INVENTORY, "库存查询");

        // Each goods-checking callback passes a fixed bill-kind string and title to
        // CheckGoodsListActivityfromv300. CHECKGOODS_KTYPE instead lets the user pick the kind
        // from a list.
        setActivity(MENU_ID.CHECKGOODS_SALEORDER, (aty, map) -> {
            CheckGoodsListActivityfromv300.Companion.start(aty, "151", "销售订单");//销售订单验货跳转
        });

        setActivity(MENU_ID.CHECKGOODS_BUYORDER, (aty, map) -> {
            CheckGoodsListActivityfromv300.Companion.start(aty, "150", "采购订单");//采购验货跳转
        });
        setActivity(MENU_ID.CHECKGOODS_KTYPE, (aty, map) -> {
            // The dialog shows the entries from getCheckBillTypeList with their values hidden. The
            // clicked entry's value becomes the bill kind and its name becomes the title.
            CommonViewAndDialog.initListDialog(aty, "选择验货单据", CommonQueryActivity.Companion.getCheckBillTypeList())
                    .setOnAfterItemClickListener((index, vaule) -> {
                        CheckGoodsListActivityfromv300.Companion.start(aty, vaule.value, vaule.name);//仓库验货跳转
                    }).setValueVisible(false).show();
        });
    }

    /**
     * Callback for menus that need more than opening a page class. Through ToNextActivity it
     * receives the tapping activity and the menu map, which is an empty map if the caller passed
     * null.
     */
    public interface getTouch {
        void getTouch(Activity activity, Map map);
    }


    /**
     * Posts getbasectypeinfo for the first page of up to 20 customers at the given coordinates,
     * with onlylocation "1", parid "00000" and an empty search string. One result opens photo
     * management for that customer directly; any other count opens the customer picker, which then
     * leads to the same page.
     */
    private void chooseCientToPhotoManage(final Activity activity, MENU_ID menuId, final String longitude, final String latitude) {

        // LiteHttp is built from the activity cast to ActivitySupportParent, so the tapping
        // activity must be of that type.
        LiteHttp.with((ActivitySupportParent) activity).method("getbasectypeinfo").erpServer()
                .jsonParam("longitude", longitude)
                .jsonParam("latitude", latitude)
                .jsonParam("searchstr", "")
                .jsonParam("onlylocation", "1")
                .jsonParam("parid", "00000")
                .jsonParam("pageindex", "0")
                .jsonParam("pagesize", "20")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String message, String json, JSONObject response) {
                        JSONObject jsondetial = null;
                        try {
                            // A response without a "json" object or a "detail" array throws
                            // JSONException. The exception is only printed, so no page opens.
                            jsondetial = response.getJSONObject("json");
                            JSONArray detial = jsondetial.getJSONArray("detail");
                            if (detial.length() == 1) { //周围只有一个客户时直接进入拍照管理
                                JSONObject jsonObject = detial.getJSONObject(0);
                                // Only typeid and fullname of the single customer go to the photo
                                // page. Its title comes from the title_photomanage string
                                // resource, the same title the picker branch uses.
                                PhotoManageActivity.start(activity, mContext.getResources().getString(R.string.title_photomanage), jsonObject.getString("typeid"), jsonObject.getString("fullname"));
                            } else {  //否则先选择客户
                                // An empty list also lands here, so the picker opens even when no
                                // customer is nearby.
                                // The target page is named by a string, so the compiler does not
                                // check it.
                                ChooseCtypeInfoToNextActivity.startActivity(activity, mContext.getResources().getString(R.string.title_photomanage), "com.nordenia.business.photomanage.PhotoManageActivity", longitude, latitude, "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }).failureListener(new LiteHttp.FailureListener() {
            // A failed request reaches this empty listener, so the tap produces no page and no
            // message.
            @Override
            public void onFailure(Exception e) {

            }
        }).post();


    }

    /**
     * Runs the same customer lookup as the photo flow. One customer opens TemporaryVisitActivity
     * directly; any other count opens the picker for a result, handing it the address read from
     * the menu map.
     */
    private void chooseClientToTemporary(final Activity activity, MENU_ID menuId, final String longitude, final String latitude, final String address) {
        LiteHttp.with((ActivitySupportParent) activity).method("getbasectypeinfo").erpServer()
                .jsonParam("longitude", longitude)
                .jsonParam("latitude", latitude)
                .jsonParam("searchstr", "")
                .jsonParam("onlylocation", "1")
                .jsonParam("parid", "00000")
                .jsonParam("pageindex", "0")
                .jsonParam("pagesize", "20")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String message, String json, JSONObject response) {
                        JSONObject jsondetial = null;
                        try {
                            jsondetial = response.getJSONObject("json");
                            JSONArray detial = jsondetial.getJSONArray("detail");

                            if (detial.length() == 1) { //周围只有一个客户时直接进入临时拜访
                                JSONObject jsonObject = detial.getJSONObject(0);
                                // In both paths the address comes from the customer record.
                                TemporaryVisitActivity.fromActivity(activity,
                                        TemporaryVisitModel.TemporaryVisitControllerType.TemporaryVisitType,
                                        "", "", "0", jsonObject.getString("typeid"), jsonObject.getString("fullname"), jsonObject.getString("address"));
                            } else {  //否则先选择客户
                                // The picker intent is built by hand here so it can carry
                                // isselect, the visit type and the user's address. Its result
                                // returns to the tapping activity's onActivityResult with request
                                // code 2.
                                Intent intent = new Intent(activity, ChooseCtypeInfoToNextActivity.class);
                                intent.putExtra("isselect", true);
                                intent.putExtra("toclassname", "com.nordenia.business.patrolshop.temporaryVisit.TemporaryVisitActivity");
                                intent.putExtra("type", TemporaryVisitModel.TemporaryVisitControllerType.TemporaryVisitType);
                                intent.putExtra("longitude", longitude);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("useraddress", address);
                                activity.startActivityForResult(intent, 2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        }).post();

    }

    /**
     * Looks up customers at the coordinates and opens VisitStoreActivity directly for exactly one,
     * or the picker leading to it otherwise. menuId only selects which string resource becomes the
     * page parameter.
     */
    private void chooseClient(final Activity activity, final MENU_ID menuId, final String longitude, final String latitude) {
        LiteHttp.with((ActivitySupportParent) activity).method("getbasectypeinfo").erpServer()
                .jsonParam("longitude", longitude)
                .jsonParam("latitude", latitude)
                .jsonParam("searchstr", "")
                .jsonParam("onlylocation", "1")
                .jsonParam("parid", "00000")
                .jsonParam("pageindex", "0")
                .jsonParam("pagesize", "20")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String message, String json, JSONObject response) {
                        JSONObject jsondetial = null;
                        try {
                            jsondetial = response.getJSONObject("json");
                            // The same parsing as the other lookups: a missing "json" or "detail"
                            // ends in a printed JSONException and nothing opens.
                            JSONArray detial = jsondetial.getJSONArray("detail");
                            if (detial.length() == 1) { //如果周围只有一个 展示访店页面
                                Intent intent = new Intent(activity, VisitStoreActivity.class);
                                JSONObject jsonObject = detial.getJSONObject(0);
                                intent.putExtra("clientName", jsonObject.getString("fullname"));
                                intent.putExtra("clientId", jsonObject.getString("typeid"));
                                // The clientTotal extra added after this is araptotal minus
                                // prearaptotal, parsed with ComFunc.doubleFromString. For example, "500"
                                // and "120" give 380.0, and a larger prearaptotal gives a negative
                                // total.
                                intent.putExtra("clientAddress", jsonObject.getString("address"));
                                // 应收合计-预收合计
                                intent.putExtra("clientTotal", ComFunc.doubleFromString(jsonObject.getString("araptotal")) - ComFunc.doubleFromString(jsonObject.getString("prearaptotal")));
                                // CARSALE_STORE_SALES gets the visitStore string, and any other
                                // constant, here VISIT_SALE_DOCUMENTS, gets visitDocuments.
                                if (menuId.equals(MENU_ID.CARSALE_STORE_SALES)) {
                                    intent.putExtra("pageparam", mContext.getString(com.telvolia.core.R.string.visitStore));
                                } else {
                                    intent.putExtra("pageparam", mContext.getString(com.telvolia.core.R.string.visitDocuments));
                                }
                                intent.putExtra("longitude", longitude);
                                intent.putExtra("latitude", latitude);
                                activity.startActivity(intent);
                            } else {  //否则先选择客户
                                // The picker branch builds no intent of its own, so it repeats the
                                // same choice and passes the string to the picker as its page
                                // parameter.
                                String pageparam;
                                if (menuId.equals(MENU_ID.CARSALE_STORE_SALES)) {
                                    pageparam = mContext.getString(com.telvolia.core.R.string.visitStore);
                                } else {
                                    pageparam = mContext.getString(com.telvolia.core.R.string.visitDocuments);
                                }
                                ChooseCtypeInfoToNextActivity.startActivity(activity, pageparam, "com.nordenia.business.carsale.VisitStoreActivity", longitude, latitude, "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        }).post();

        // Runs after the request has been posted, whatever its outcome.
        Log.e("VisitStoreChooseClient", "longitude:" + longitude + "latitude" + latitude);
    }

    /**
     * Opens BaseListBTypeActivity as a selectable list with isNoAdd set and the menu name as
     * title. The "classname" extra names the bill page to open after a supplier is chosen, and the
     * result returns with request code 3.
     */
    private void chooseBillForPurchaseBill(Activity activity, final String menuId, String fromPage) {
        Intent intent = new Intent(activity, BaseListBTypeActivity.class);
        intent.putExtra("classtype", "ptypeclass");
        intent.putExtra("isNoAdd", true);
        intent.putExtra("title", fromPage);
        intent.putExtra("isselect", true);
        // PURCHASE_CHOSE_ORDER picks its order page by version. The only other caller passes
        // PURCHASE_R_G_CHOSE_BUY, which gets the purchase-return page regardless of version.
        if (menuId.equals(PURCHASE_CHOSE_ORDER.getMenuid())) {
            if (ComFunc.versionFromv300()) {
                intent.putExtra("classname", "com.nordenia.business.billsnew.choosebills.ChooseOrderBillWithBtypefromv300");
            } else {
                intent.putExtra("classname", "com.nordenia.business.bills.choosebills.BuyBillWithBuyOrderBill");
            }
        } else {
            intent.putExtra("classname", "com.nordenia.business.bills.choosebills.BuyBackBillWithBuyBill");
        }
        intent.putExtra("user_define_click", true);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * Looks up customers at the coordinates. With any count other than one it opens
     * ChooseClientWithLocation with the menu code. With exactly one it opens that customer's bill
     * list, chosen by menu code and version, and passes the customer's balance as total.
     */
    private void chooseBill(final Activity aty, final String menuId, final String longitude, final String latitude) {
        LiteHttp.with((ActivitySupportParent) aty).method("getbasectypeinfo").erpServer()
                .jsonParam("longitude", longitude)
                .jsonParam("latitude", latitude)
                .jsonParam("searchstr", "")
                .jsonParam("onlylocation", "1")
                .jsonParam("parid", "00000")
                .jsonParam("pageindex", "0")
                .jsonParam("pagesize", "20")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String message, String json, JSONObject response) {
                        JSONObject jsondetial = null;
                        try {
                            jsondetial = response.getJSONObject("json");
                            JSONArray detial = jsondetial.getJSONArray("detail");
                            Intent intent = null;
                            // Zero customers take this branch too, the same as two or more.
                            if (detial.length() != 1) { //周围不止一个客户时先选择客户，只有一个时直接选择单据
                                intent = new Intent(aty, ChooseClientWithLocation.class);
                                intent.putExtra("menuid", menuId);
                            } else {
                                JSONObject jsonObject = detial.getJSONObject(0);
                                // The newer order pages take bctypeid and bcfullname. The older
                                // pages take ctypeid or btypeid together with fullname.
                                if (menuId.equals(MenuTool.MENU_ID.SALE_CHOSE_ORDER.menuid)) {
                                    if (ComFunc.versionFromv300()) {
                                        intent = new Intent(aty, ChooseOrderBillWithCtypefromv300.class);
                                        intent.putExtra("bctypeid", jsonObject.getString("typeid"));
                                        intent.putExtra("bcfullname", jsonObject.getString("fullname"));
                                    } else {
                                        intent = new Intent(aty, ChooseBillWithCtype.class);
                                        intent.putExtra("ctypeid", jsonObject.getString("typeid"));
                                        intent.putExtra("fullname", jsonObject.getString("fullname"));
                                    }
                                } else if (menuId.equals(MenuTool.MENU_ID.SALE_CHOSE_RETURN_GOODS.menuid)) {
                                    intent = new Intent(aty, ChooseBackBillWithCtype.class);
                                    intent.putExtra("ctypeid", jsonObject.getString("typeid"));
                                    intent.putExtra("fullname", jsonObject.getString("fullname"));
                                } else if (menuId.equals(PURCHASE_CHOSE_ORDER.menuid)) {
                                    if (ComFunc.versionFromv300()) {
                                        intent = new Intent(aty, ChooseOrderBillWithBtypefromv300.class);
                                        intent.putExtra("bctypeid", jsonObject.getString("typeid"));
                                        intent.putExtra("bcfullname", jsonObject.getString("fullname"));
                                    } else {
                                        intent = new Intent(aty, BuyBillWithBuyOrderBill.class);
                                        intent.putExtra("btypeid", jsonObject.getString("typeid"));
                                        intent.putExtra("fullname", jsonObject.getString("fullname"));
                                    }
                                } else if (menuId.equals(MenuTool.MENU_ID.PURCHASE_R_G_CHOSE_BUY.getMenuid())) {
                                    intent = new Intent(aty, BuyBackBillWithBuyBill.class);
                                    intent.putExtra("btypeid", jsonObject.getString("typeid"));
                                    intent.putExtra("fullname", jsonObject.getString("fullname"));
                                }
                                // total is araptotal minus prearaptotal, each parsed with
                                // ComFunc.doubleFromString. For example, "800" and "300" give
                                // 500.0.
                                intent.putExtra("total", ComFunc.doubleFromString(jsonObject.getString("araptotal")) - ComFunc.doubleFromString(jsonObject.getString("prearaptotal")));
                            }
                            // The coordinates go to whichever page was chosen, the picker or the
                            // bill list.
                            intent.putExtra("longitude", longitude);
                            intent.putExtra("latitude", latitude);
                            aty.startActivity(intent);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        }).post();

    }

    /**
     * 按页面类注册菜单
     */
    private void setActivity(Class activityCalss, MENU_ID menuId, String pageparam) {
        MenuToolModel model = new MenuToolModel();
        model.setActivityCalss(activityCalss);
        // getERPJur only records the constant on the model; no permission is checked here.
        model.getERPJur(menuId);
        model.setPageparam(pageparam);
        // put replaces any earlier entry for the code, so the last registration of a code wins.
        map.put(menuId.getMenuid(), model);
    }

    /**
     * 按自定义跳转注册菜单
     */
    private void setActivity(MENU_ID menuId, getTouch getTouch) {
        // No page class is set on a callback entry. ToNextActivity reaches the callback before it
        // looks at the class.
        MenuToolModel model = new MenuToolModel();
        model.getERPJur(menuId);
        model.setGetTouch(getTouch);
        map.put(menuId.getMenuid(), model);
    }


    /**
     * One registry entry: either a callback, or a page class with its pageparam, plus the constant
     * it was registered for. As a non-static inner class, each model keeps a reference to the
     * MenuTool that created it.
     */
    public class MenuToolModel {
        private Class activityCalss;
        private MENU_ID menuid;
        private getTouch getTouch;
        /**
         * Free-form per page: a mode such as "1", "2" or "3", a display title such as "库存查询", the
         * text "PURCHASE_ARREARS", or "" when the page needs nothing.
         */
        private String pageparam;

        public MenuTool.getTouch getGetTouch() {
            return getTouch;
        }

        public void setGetTouch(MenuTool.getTouch getTouch) {
            this.getTouch = getTouch;
        }

        public Class getActivityCalss() {
            return activityCalss;
        }

        public void setActivityCalss(Class activityCalss) {
            this.activityCalss = activityCalss;
        }

        public MENU_ID getMenuid() {
            return menuid;
        }

        /**
         * Stores the given constant as this entry's menuid and does nothing else.
         */
        public void getERPJur(MENU_ID erpJur) {
            this.menuid = erpJur;
        }

        public String getPageparam() {
            return pageparam;
        }

        public void setPageparam(String pageparam) {
            this.pageparam = pageparam;
        }


    }


    //传入MENUID 返回图标
    public static int getIconWithMENU_ID(String menuId) {

        // Finds the constant by scanning all codes, as ToNextActivity does. A string with no
        // constant, or a constant without its own case such as "1116" or "0701", gets
        // more_application.
        MENU_ID menu_id = null;
        MENU_ID[] menu_ids = MENU_ID.values();
        for (MENU_ID menuId1 : menu_ids) {
            if (menuId1.getMenuid().equals(menuId)) {
                menu_id = menuId1;
                break;
            }
        }

        if (menu_id != null) {
            switch (menu_id) {
                case SALE_ORDER_RECORD://销售订单浏览
                    return com.nordenia.wlbmiddleware.R.drawable.icon_ptxs_xdjl;
                case SALE_RECORD://销售记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_ptxs_xsjl;
                case SALE_RETURN_GOODS_RECORD://销售退货记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_ptxs_xtjl;
                case SALE_CHANGE_RECORD://销售换货记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_ptxs_hhjl;
                case SALE_CLIENT_VISIT://客户往来
                    return com.nordenia.wlbmiddleware.R.drawable.icon_ptxs_khwl;
                case SALE_DAILY://销售日报
                    return com.nordenia.wlbmiddleware.R.drawable.icon_ptxs_xsrb;
                case SALE_SEARCH_CLIENT://客户查询
                    return com.nordenia.wlbmiddleware.R.drawable.icon_ptxs_khcx;
                case PURCHASE_ARR_SEARCH://供应商查询
                    return com.nordenia.wlbmiddleware.R.drawable.icon_gyscx;
                case VISIT_SALE_RECORD://访销记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_fxcd_fxjl;
                case VISIT_SALE_CLIENT_DEBT://客户欠款
                    return com.nordenia.wlbmiddleware.R.drawable.icon_fxcd_khqk;
                case VISIT_SALE_SEARCH_INVENTORY: //商品库存
                    return com.nordenia.wlbmiddleware.R.drawable.icon_fxcd_spkc;
                case VISIT_SALE_DAILY://访销日报
                    return com.nordenia.wlbmiddleware.R.drawable.icon_fxcd_fxrb;
                case CARSALE_GOODS_RECORD://提货申请记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_czps_thjl;
                case CARSALE_RECORD://装车记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_czps_zcjl;
                case CARSALE_STORE_RECORD://到店记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_czps_ddjl;
                case CARSALE_BACK_WH_RECORD://还库申请记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_czps_hkjl;
                case CARSALE_INVENTORY://车载库存
                    return com.nordenia.wlbmiddleware.R.drawable.icon_czps_czkc;
                case CARSALE_DAILY://车载日报
                    return com.nordenia.wlbmiddleware.R.drawable.icon_czps_czrb;
                case WH_TRANSFERS_RECORD://调拨记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_ckgl_dbjl;
                case WH_SEARCH_GOODS://商品查询
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_spcx;
                case WH_SEARCH_INVENTORY://库存查询
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_kccx;
                case WH_OTHER_OUT_RECORD://其他出库记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_ckgl_qtckjl;
                case WH_OTHER_IN_RECORD://其他入库记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_ckgl_qtrkjl;
                case WH_STOCK_RECORD://盘点浏览
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_pdjl;
                case PURCHASE_SEARCH_PRICE://进价查询
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_jjcx;
                case PURCHASE_BUY_RECORD://请购记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_qgjl;
                case PURCHASE_ORDER_RECORD://采购订单浏览
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_ddjl;
                case PURCHASE_PURCHASE_RECORD://采购单记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_cgjl;
                case PURCHASE_R_G_RECORD://采购退货记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_thjl;
                case DATA_BOSS_KEY_DATA://老板关键数据
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jykb_lbgjsj;
                case DATA_CLIENT_DEBT://客户欠款
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jykb_khqk;
                case DATA_SALES_TREND://销售趋势
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jykb_xsqs;
                case DATA_SALES_KEY_DATA://销售关键数据
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jykb_xsgjsj;
                case DATA_ACTIVE_CLIENT://活跃客户排行
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jykb_hykhph;
                case DATA_HOT_GOODS://热销商品
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jykb_rxsp;
                case DATA_PURCHASE_TREND://采购趋势
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jykb_cgqs;
                case DATA_PURCHASE_K_D://采购关键数据
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jykb_cggjsj;
                case DATA_INVENTORY_MESSAGE://库存信息
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jykb_kcxx;
                case DATA_MONEY_STRUCTURE://资金构成分析
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jykb_zjbdfx;
                case DATA_CASH_CHANGE://资金收支变化
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jykb_zjszbh;
                case DATA_SALES_PROFITS://销售毛利分析
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jykb_xsmlfx;
                case DATA_CUSTOMER_SALE://客户销售分析
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jykb_khxsfx;
                case DATA_PRODUCT_SALE://商品销售分析
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jykb_spxsfx;
                case DATA_BRAND_SALE://品牌销售分析
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jykb_ppxsfx;
                case DATA_STAFF_SALE://业务员销售分析
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jykb_zyxsfx;
                case MONEY_VOUCHER_RECORD://收款记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_zjgl_skjl;
                case MONEY_PAY_RECORD://付款记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_zjgl_fkjl;
                case MONEY_COST_RECORD://费用记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_zjgl_fyjl;
                case SHOPVISIT_PERSONNEL://人员分布
                    return com.nordenia.wlbmiddleware.R.drawable.icon_xdgl_ryfb;
                case SHOPVISIT_CLIENT://客户分布
                    return com.nordenia.wlbmiddleware.R.drawable.icon_xdgl_khfb;
                case SHOPVISIT_PATH://轨迹查询
                    return com.nordenia.wlbmiddleware.R.drawable.icon_xdgl_gjcx;
                case SHOPVISIT_SIGH://签到汇总
                    return com.nordenia.wlbmiddleware.R.drawable.icon_qdhz;
                case SHOPVISIT_VISIT://拜访汇总
                    return com.nordenia.wlbmiddleware.R.drawable.icon_xdgl_bfhz;
                case SHOPVISIT_VISIT_RECORD://拜访记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_xdgl_bfjl;
                case SHOPVISIT_VISIT_PLAN_SEARCH://访销计划查询
                    return com.nordenia.wlbmiddleware.R.drawable.icon_xdgl_bfjhcx;
                case SHOPVISIT_PHOTO_RECORD://拍照记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_xdgl_pzjl;
                case SHOPVISIT_ROUTE_SEARCH://路线查询
                    return com.nordenia.wlbmiddleware.R.drawable.icon_xdgl_lxcx;
                case PRODUCTION_MISSION_RECORD://任务单记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_scgl_rwdjl;
                case PRODUCTION_RECEIVE_RECORD://领料记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_scgl_lljl;
                case PRODUCTION_BACK_RECORD://退料记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_scgl_tljl;
                case PRODUCTION_FINISH_RECORD://完工记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_scgl_wgjl;
                case PRODUCTION_SEND_PEOPLE_RECORD://派工记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_scgl_pgjl;
                case PRODUCTION_HANDOVER_RECORD://工序交接记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_scgl_gxjjjl;
                case REAL_WAREHOUSE_IN_RECORD://入库记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_swck_ckrkjl;
                case REAL_WAREHOUSE_OUT_RECORD://出库记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_swck_ckckjl;
                case REAL_WAREHOUSE_TRANSFER_RECORD://实物仓库调拨记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_swck_ckdbjl;
                case DATA_SUPPLIER_DEBT: //供应商欠款
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jykb_gysqkj;
                case PURCHASE_ARREARS: //供应商欠款
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_gysqk;
                case SALE_ORDER: //销售订单
                    return com.nordenia.wlbmiddleware.R.drawable.icon_ptxs_xsdd;
                case SALE_SALES: //销售单
                    return com.nordenia.wlbmiddleware.R.drawable.icon_ptxs_xsd;
                case SALE_CHOSE_ORDER: //选择销售订单
                    return com.nordenia.wlbmiddleware.R.drawable.icon_ptxs_xsxdd;
                case SALE_RETURN_GOODS: //销售退货
                    return com.nordenia.wlbmiddleware.R.drawable.icon_ptxs_xsth;
                case SALE_CHOSE_RETURN_GOODS: //选择销售退货
                    return com.nordenia.wlbmiddleware.R.drawable.icon_ptxs_thxxs;
                case SALE_NEW_CLIENT: //新增客户
                    return com.nordenia.wlbmiddleware.R.drawable.icon_ptxs_xzkh;
                case SALE_CHANGE_GOODS: //销售换货
                    return com.nordenia.wlbmiddleware.R.drawable.icon_ptxs_xshh;

                case VISIT_SALE_DOCUMENTS: //访销单据
                    return com.nordenia.wlbmiddleware.R.drawable.icon_fxcd_fxcd;

                case CARSALE_APPLY_GOODS: //提货申请
                    return com.nordenia.wlbmiddleware.R.drawable.icon_czps_thsq;
                case CARSALE_PHOTOGRAPH: //装车拍照
                    return com.nordenia.wlbmiddleware.R.drawable.icon_czps_zcpz1;
                case CARSALE_STORE_SALES: //到店订单
                    return com.nordenia.wlbmiddleware.R.drawable.icon_czps_ddxs;
                case CARSALE_APPLY_BACK_WH: //还库申请
                    return com.nordenia.wlbmiddleware.R.drawable.icon_czps_hksq;

                case PURCHASE_BUY: //请购单
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_qgd;
                case PURCHASE_ORDER: //采购订单
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_cgdd;
                case PURCHASE_PURCHASE: //采购单
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_cgd;
                case PURCHASE_RETURN_GOODS: //采购退货
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_qgth;
                case PURCHASE_CHOSE_ORDER: //请购选择订单
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_qgxdd;
                case PURCHASE_R_G_CHOSE_BUY: //退货选择采购单
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_thxcg;
                case PURCHASE_ASK_MODEL: //请购模板
                    return com.nordenia.wlbmiddleware.R.drawable.iicon_qgdmb;
                case PURCHASE_SCAN_IN:  //扫描采购入库
                    return com.nordenia.wlbmiddleware.R.drawable.icon_abb;

                case PURCHASE_ARR_ADD: //新增供应商
                    return com.nordenia.wlbmiddleware.R.drawable.icon_xzgys;
                case WH_GOODS_TRANSFERS: //商品调拨
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_qspdbd;
                case WH_NEW_GOODS: //新增商品
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_xzsp;
                case WH_OTHER_OUT: //其他出库
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_qtckd;
                case WH_OTHER_IN: //其他入库
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_qtrkd;
                case WH_STOCK: //商品盘点
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cggl_sppd;
                case CAPITAL_CHANGE_ANALYSIS:  //资金余额分析
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jykb_zjye;
                case MONEY_VOUCHER: //收款单
                    return com.nordenia.wlbmiddleware.R.drawable.icon_zjgl_skd;
                case MONEY_PAY: //付款单
                    return com.nordenia.wlbmiddleware.R.drawable.icon_zjgl_fkd;
                case MONEY_COST: //费用单
                    return com.nordenia.wlbmiddleware.R.drawable.icon_zjgl_fyd;
                case SHOPVISIT_TEMPORARY: //临时拜访
                    return com.nordenia.wlbmiddleware.R.drawable.icon_xdgl_lsbf;
                case SHOPVISIT_PLAN: //拜访计划
                    return com.nordenia.wlbmiddleware.R.drawable.icon_xdgl_jhbf;
                case SHOPVISIT_PHOTO: //拍照管理
                    return com.nordenia.wlbmiddleware.R.drawable.icon_xdgl_pzgl;
                case SHOPVISIT_ROUTE_SET: //路线设置
                    return com.nordenia.wlbmiddleware.R.drawable.icon_xdgl_lxsz;


                // Only some 11-group report codes have icons. For example, 1116 and 1118 fall to
                // the default.
                case DATASEARCH_SALE: //销售汇总表
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_xshzb;
                case DATASEARCH_SALE_GIFTS: //赠品销售汇总
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_zpxshz;
                case DATASEARCH_SALE_PROFITS: //销售毛利分析
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_xsmlfx;
                case DATASEARCH_PERFORMANCE: //业绩统计
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_yjtj;

                case DATASEARCH_SALE_TREND: //销售趋势表
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_xsqsb;
                case DATASEARCH_SALE_ORDER: //销售订单汇总
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_xsdhhz;

                case DATASEARCH_SALE_NOT_SUBMIT: //销售未提明细
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_xswjsl;
                case DATASEARCH_BUY: //采购汇总
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_cghz;

                case DATASEARCH_BUY_ORDER: //采购订单汇总
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_cgdhhz;
                case DATASEARCH_BUY_NOT_SUBMIT: //采购未提明细
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_cgwjsl;

                case DATASEARCH_BILL_RECORD: //销售开单记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_djjl;

                case DATASEARCH_DRAFT: //草稿箱
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_cgzx;

                case DATASEARCH_RETURNED_MONEY: //单位回款统计
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_dwhktj;

                case DATASEARCH_DAY_STATEMENT: //进出存日报表
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_jxcrb;

                case DATASEARCH_SERIAL_NUMBER_BALANCE: //串号余额表
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_xlhyeb;

                case DATASEARCH_SERIAL_NUMBER_TAIL: //串号跟踪表
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_xlhgz;
                case DATASEARCH_SERIAL_NUMBER_TRACK: //序列号追踪
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_xlhzs;
                case DATASEARCH_VIRTUAL_INVENTORY: //虚拟库存表
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_xnkcb;
                case DATASEARCH_NUMBER_INVENTORY: //盘盈盘亏查询
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_phkcx;

                case DATASEARCH_HOT_GOODS: //店铺热销商品
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_rxsp;

                case DATASEARCH_PROFITS_LIST: //利润表
                    return com.nordenia.wlbmiddleware.R.drawable.icon_lrb;

                case DATASEARCH_SALE_ORDER_FLO: //销售订单跟踪
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_xsddgz;

                case DATASEARCH_FINISH_COUNT: //完工验收情况表
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_sczzqk;

                case DATASEARCH_FINISH_DETAIL: //完工验收明细表
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_wgysmx;

                case DATASEARCH_RECEIVE_SUMMARY: //领料汇总首页
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_llhg;

                case DATASEARCH_HANDOVER_SEARCH: //绩效交接查询
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_gxjjcx;

                case DATASEARCH_MISSION_PERFORM: //任务工序执行
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_rwgxzx;

                case DATASEARCH_SEND_PEOPLE_DETAIL: //派工人员明细
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_pgmx;

                case DATASEARCH_WORK_TICKET_SUMMARY: //工票汇总
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_gphz;

                case DATASEARCH_WORK_TICKET_DETAIL: //工票明细
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sjcx_gpmxb;
                case PRODUCTION_SCAN: //生产扫一扫
                    return com.nordenia.wlbmiddleware.R.drawable.icon_scgll_sys;
                case REAL_WAREHOUSE_SCAN: //实物仓库扫一扫
                    return com.nordenia.wlbmiddleware.R.drawable.icon_swck_sys;
                case OA_AUDIT: //OA审核
                    return com.nordenia.wlbmiddleware.R.drawable.icon_oa_sh;
                case OA_ANNOUNCEMENT: //OA公告
                    return com.nordenia.wlbmiddleware.R.drawable.icon_oa_gg;
                case NAME_NOT_SURE: //慧眼识货
                    return com.nordenia.wlbmiddleware.R.drawable.icon_hysh;
                case SN_PTYPE_ORDER: //按序列号对应商品下单
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sn_ptyte_order;
                case FINANCE_KANBAN: //财务看板
                    return com.nordenia.wlbmiddleware.R.drawable.icon_zncwl_cwkb;
                case VOUCHER_INPUT: //凭证录入
                    return com.nordenia.wlbmiddleware.R.drawable.icon_zncwl_pzlr;
                case VOUCHER_LIST: //凭证记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_zncwl_pzjl;
                case EXPENSE_REIMBURSEMENT_ANALYSIS: //报销分析
                    return com.nordenia.wlbmiddleware.R.drawable.icon_bxfx;
                case EXPENSE_APPLY: //申请单
                    return com.nordenia.wlbmiddleware.R.drawable.icon_sqd;
                case EXPENSE_LOAN: //借款单
                    return com.nordenia.wlbmiddleware.R.drawable.icon_jkd;
                case EXPENSE_REIMBURSEMENT: //报销单
                    return com.nordenia.wlbmiddleware.R.drawable.icon_bxd;
                case EXPENSE_REIMBURSEMENT_RECORD: //费用记录
                    return com.nordenia.wlbmiddleware.R.drawable.icon_fybx;
                // These icons are returned for any apiversion, even where the menu itself has no
                // registry entry.
                case CHECKGOODS_SALEORDER:
                    return com.nordenia.wlbmiddleware.R.drawable.icon_xsdyh;
                case CHECKGOODS_BUYORDER:
                    return com.nordenia.wlbmiddleware.R.drawable.icon_cgddyh;
                case CHECKGOODS_KTYPE:
                    return com.nordenia.wlbmiddleware.R.drawable.icon_swckyh;
                default:
                    // The icons above come from the middleware module's resources; only the
                    // fallback uses this app's own R.
                    return R.drawable.more_application;
            }

        } else {
            return R.drawable.more_application;
        }

    }

    /**
     * Answers whether a menu may be used. The code's own ERP right from RecheckMenuJur is required
     * first, and some codes then need extra rights. Any code not named below passes on its own
     * right alone.
     */
    public static Boolean permissionsControl(String MenuID) {

        // A code without its own right is refused before any special case. For example, "0113"
        // without right 0113 returns false even if detail right 011301 is granted.
        if (!RecheckMenuJur.getERPJur(MenuID))
            return false;

        // Adding a client, goods, voucher or supplier also needs a six-digit detail right whose
        // first four digits are the menu code. For example, "011301" for SALE_NEW_CLIENT "0113"
        // and "041401" for PURCHASE_ARR_ADD "0414".
        if (MenuID.equals(MenuTool.MENU_ID.SALE_NEW_CLIENT.getMenuid())) {
            return RecheckMenuJur.getDetailJur("011301");
        } else if (MenuID.equals(MenuTool.MENU_ID.WH_NEW_GOODS.getMenuid())) {
            return RecheckMenuJur.getDetailJur("050301");
        } else if (MenuID.equals(MenuTool.MENU_ID.VOUCHER_INPUT.getMenuid())) {
            return RecheckMenuJur.getDetailJur("170205");
        } else if (MenuID.equals(MenuTool.MENU_ID.PURCHASE_ARR_ADD.getMenuid())) {
            return RecheckMenuJur.getDetailJur("041401");
        } else if (MenuID.equals(MenuTool.MENU_ID.CHECKGOODS_SALEORDER.getMenuid())) {
            // Sale-order goods checking needs both 0101 and 0103, the SALE_ORDER and SALE_SALES
            // codes. Purchase-order checking likewise needs 0404 and 0406, PURCHASE_ORDER and
            // PURCHASE_PURCHASE.
            return RecheckMenuJur.getERPJur("0101") && RecheckMenuJur.getERPJur("0103");
        } else if (MenuID.equals(MenuTool.MENU_ID.CHECKGOODS_BUYORDER.getMenuid())) {
            return RecheckMenuJur.getERPJur("0404") && RecheckMenuJur.getERPJur("0406");
        } else if (MenuID.equals(MenuTool.MENU_ID.CHECKGOODS_KTYPE.getMenuid())) {
            // Because | binds tighter than &&, this reads as (any of the four RecheckConstant
            // rights, 0507, 0509, 0717 or 0718) && (0719 or 0720). The non-short-circuit | calls
            // getERPJur for every operand in the first group.
            return RecheckMenuJur.getERPJur(RecheckConstant.SaleBillMenuID)
                    | RecheckMenuJur.getERPJur(RecheckConstant.SaleBackBillMenuID)
                    | RecheckMenuJur.getERPJur(RecheckConstant.PurchaseBillMenuID)
                    | RecheckMenuJur.getERPJur(RecheckConstant.PurchaseBackMenuID)
                    | RecheckMenuJur.getERPJur("0507") | RecheckMenuJur.getERPJur("0509")
                    | RecheckMenuJur.getERPJur("0717") | RecheckMenuJur.getERPJur("0718")
                    && (RecheckMenuJur.getERPJur("0719") | RecheckMenuJur.getERPJur("0720"));
        } else if (MenuID.equals(MenuTool.MENU_ID.DATASEARCH_SALE.getMenuid())) {
            // Sales summary is allowed when any sub-right from 110101 to 110106 is granted, or
            // when the app is not on the newer version. In the older version it therefore passes
            // whenever right 1101 itself passed.
            if (RecheckMenuJur.getERPJur("110101") || RecheckMenuJur.getERPJur("110102")
                    || RecheckMenuJur.getERPJur("110103") || RecheckMenuJur.getERPJur("110104")
                    || RecheckMenuJur.getERPJur("110105") || RecheckMenuJur.getERPJur("110106")
                    || !ComFunc.versionFromv300()) {
                return true;
            } else {
                return false;
            }
        } else if (MenuID.equals(MenuTool.MENU_ID.DATASEARCH_BUY.getMenuid())) {
            // Purchase summary checks sub-rights 110801, 110802, 110804, 110805 and 110806, or
            // passes outright in the older version.
            if (RecheckMenuJur.getERPJur("110801") || RecheckMenuJur.getERPJur("110802")
                    || RecheckMenuJur.getERPJur("110804") || RecheckMenuJur.getERPJur("110805")
                    || RecheckMenuJur.getERPJur("110806")
                    || !ComFunc.versionFromv300()) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Returns true only for "0113", "0114", "0503", "0504" and "0613": SALE_NEW_CLIENT,
     * SALE_SEARCH_CLIENT, WH_NEW_GOODS, WH_SEARCH_GOODS and DATA_MONEY_STRUCTURE. Any other
     * string, including an unknown code, gives false.
     */
    public static boolean checkVersionMenuID(String menuid) {
        boolean down = false;
        switch (menuid) {
            case "0113":
            case "0114":
            case "0503":
            case "0504":
            case "0613":
                down = true;
                break;
        }
        return down;
    }


}
