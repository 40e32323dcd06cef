/*
 * Static helpers that each open another screen from the given Activity, which serves as both the
 * Intent context and the launcher. Some build the Intent here and attach extras under keys the
 * target reads, such as pageparam or title. The rest hand their arguments, whether a begin and end
 * date pair, a date type, a model, or a month string and type, to the target's own static starter.
 * No state is kept between calls, so the helpers can be called in any order.
 */
package com.nordenia.business.baseboardinfo;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.business.baseboardinfo.activity.AssetsInterestRateActivity;
import com.nordenia.business.baseboardinfo.activity.BoardInfoPurchaseRecordActivity;
import com.nordenia.business.baseboardinfo.activity.BoardInfoSalesRecordActivity;
import com.nordenia.business.baseboardinfo.activity.PaymentsChangeCashActivity;
import com.nordenia.business.baseboardinfo.activity.PaymentsChangeInfoActivity;
import com.nordenia.business.baseboardinfo.activity.SalesMaoriAnalysisActivity;
import com.nordenia.business.baseboardinfo.activity.SalesRecordInfoActivity;
import com.nordenia.business.baseboardinfo.model.AssetsInterestRateModel;
import com.nordenia.business.baseboardinfo.activity.CostSheetRecordActivity;
import com.nordenia.business.bills.billrecordcount.PaymentInfoActivity;
import com.nordenia.business.bills.billrecordcount.PurchaseInfoActivity;
import com.nordenia.business.bills.billrecordcount.PurchaseOrderInfoActivity;
import com.nordenia.business.bills.billrecordcount.PurchaseReturnInfoActivity;
import com.nordenia.business.bills.billrecordcount.ReceiptInfoRecordActivity;
import com.nordenia.business.bills.billrecordcount.RequisitionActivity;
import com.nordenia.wlbonline.board.activity.SeeAllBrandSaleAnalyzeActivity;
import com.nordenia.wlbonline.board.activity.SeeAllCustomerSaleAnalyzeActivity;
import com.nordenia.wlbonline.board.activity.SeeAllProductSaleAnalyzeActivity;
import com.nordenia.wlbonline.board.activity.SeeAllStaffSaleAnalyzeActivity;
import com.nordenia.business.main.customer.CustomerReceivableActivity;
import com.nordenia.business.statement.DataBoardStatementActivity;
import com.nordenia.wlbonline.report.activity.SearchStockActivity;

/**
 * 基础模块跳转
 */

public class BaseBoardInfo {

    //跳转到客户应收款
    public static void GoToCustomerReceivable(Activity activity) {
        Intent intent = new Intent(activity, CustomerReceivableActivity.class);
        // The value under pageparam is a string that CustomerReceivableActivity interprets itself;
        // the stock search below puts a text label under the same key, so each target gives it its
        // own meaning.
        intent.putExtra("pageparam", "2");
        activity.startActivity(intent);
    }

    //跳转到库存查询
    public static void GoToInventoryQuery(Activity activity) {
        Intent intent = new Intent(activity, SearchStockActivity.class);
        // Here pageparam is a text label rather than the code used above; SearchStockActivity
        // decides how to read it.
        intent.putExtra("pageparam", "库存查询");
        activity.startActivity(intent);
    }

    //跳转到热销商品明细
    public static void GoToHotSaleProduceInfo(Activity activity, String startDate, String endDate) {
        // Unlike its neighbours this goes through DataBoardStatementActivity.fromActivity with a
        // fixed code and caption ahead of the range; the dates are forwarded unchanged.
        DataBoardStatementActivity.fromActivity(activity, "1121", "热销商品", startDate, endDate);
    }

    //跳转到活跃客户明细
    public static void GoToActiveCustomersInfo(Activity activity, String startDate, String endDate) {
        // Active customer details open BoardInfoSalesRecordActivity, given only the date range.
        BoardInfoSalesRecordActivity.startActivity(activity, startDate, endDate);
    }

    //跳转到销售毛利分析
    public static void GoToSalesMaoriAnalysis(Activity activity, String startDate, String endDate) {
        SalesMaoriAnalysisActivity.startActivity(activity, startDate, endDate);
    }

    //跳转到销售记录明细
    public static void GoToSalesRecordInfo(Activity activity, String beginDate, String endDate) {
        SalesRecordInfoActivity.startActivity(activity, beginDate, endDate);
    }

    //跳转到现物流明细
    public static void GoToPaymentsChangeInfo(Activity activity, String dateType) {
        // Takes a single date-type string instead of a begin and end pair and passes it on as is;
        // the cash helper below does the same.
        PaymentsChangeInfoActivity.startActivity(activity, dateType);
    }

    //跳转到现资金明细
    public static void GoToPaymentsChangeCash(Activity activity, String dateType) {
        PaymentsChangeCashActivity.startActivity(activity, dateType);
    }

    //跳转到资产收益率详情
    public static void GoToAssetsInterestRate(Activity activity, AssetsInterestRateModel model) {
        // The whole model goes to the target's starter, which decides how it is carried in the
        // Intent.
        AssetsInterestRateActivity.startActivity(activity, model);
    }

    //跳转到所有客户销售趋势分析
    public static void GoToCustomerSaleAnalyze(Activity activity, String dateM, int type) {
        // The four sale analysis helpers share one shape: a month string dateM and an int type,
        // forwarded unchanged to their own screen.
        SeeAllCustomerSaleAnalyzeActivity.startActivity(activity, dateM, type);
    }

    //跳转到所有员工销售趋势分析
    public static void GoToStaffSaleAnalyze(Activity activity, String dateM, int type) {
        SeeAllStaffSaleAnalyzeActivity.startActivity(activity, dateM, type);
    }

    //跳转到所有商品销售趋势分析
    public static void GoToProductSaleAnalyze(Activity activity, String dateM, int type) {
        SeeAllProductSaleAnalyzeActivity.startActivity(activity, dateM, type);
    }

    //跳转到所有品牌销售趋势分析
    public static void GoToBrandSaleAnalyze(Activity activity, String dateM, int type) {
        SeeAllBrandSaleAnalyzeActivity.startActivity(activity, dateM, type);
    }

    //领用单
    public static void GoToRequisitionInfo(Activity activity) {
        // Requisition, payment, receipt and cost sheet screens start with no extras at all.
        Intent intent = new Intent(activity, RequisitionActivity.class);
        activity.startActivity(intent);
    }

    //付款单
    public static void GoToPaymentInfo(Activity activity) {
        Intent intent = new Intent(activity, PaymentInfoActivity.class);
        activity.startActivity(intent);
    }

    //收款单
    public static void GoToReceiptInfo(Activity activity) {
        Intent intent = new Intent(activity, ReceiptInfoRecordActivity.class);
        activity.startActivity(intent);
    }

    //采购单
    public static void GoToPurchaseInfo(Activity activity,String title) {
        Intent intent = new Intent(activity, PurchaseInfoActivity.class);
        // The caption is put under title; purchase order and purchase return below use the same
        // key for their own screens.
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    //采购订单
    public static void GoToPurchaseOrderInfoInfo(Activity activity,String title) {
        Intent intent = new Intent(activity, PurchaseOrderInfoActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    //采购退货单
    public static void GoToPurchaseReturnInfoInfo(Activity activity, String title) {
        Intent intent = new Intent(activity, PurchaseReturnInfoActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    //记账单
    public static void GoToCostSheetInfoInfo(Activity activity) {
        Intent intent = new Intent(activity, CostSheetRecordActivity.class);
        activity.startActivity(intent);
    }

    //个人采购详情
    public static void GoToBoardPurchaseInfo(Activity activity,String empFullName, String beginDate, String endDate){
        // Passes the employee's full name ahead of the date range, all unchanged.
        BoardInfoPurchaseRecordActivity.startActivity(activity,empFullName, beginDate, endDate);
    }
    }
