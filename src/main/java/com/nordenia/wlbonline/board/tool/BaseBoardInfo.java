/*
 * Static entry points that turn a click on a data-board item into a screen launch, each taking the
 * calling Activity. Two of them build an Intent here and tag it with a menuid extra. The others
 * pass their arguments unchanged to a static startActivity helper on the target activity class.
 */
package com.nordenia.wlbonline.board.tool;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.wlbonline.board.activity.BoardInfoPurchaseRecordActivity;
import com.nordenia.wlbonline.board.activity.BoardInfoSalesRecordActivity;
import com.nordenia.wlbonline.board.activity.PaymentsChangeCashActivity;
import com.nordenia.wlbonline.board.activity.PaymentsChangeInfoActivity;
import com.nordenia.wlbonline.board.activity.SalesMaoriAnalysisActivity;
import com.nordenia.wlbonline.board.activity.SalesRecordInfoActivity;
import com.nordenia.wlbonline.board.activity.SeeAllBrandSaleAnalyzeActivity;
import com.nordenia.wlbonline.board.activity.SeeAllCustomerSaleAnalyzeActivity;
import com.nordenia.wlbonline.board.activity.SeeAllProductSaleAnalyzeActivity;
import com.nordenia.wlbonline.board.activity.SeeAllStaffSaleAnalyzeActivity;
import com.nordenia.wlbonline.report.activity.HotProductActivity;
import com.nordenia.wlbonline.report.activity.SearchStockActivity;

public class BaseBoardInfo {
    //点击应收款
    public static void GoToReceiptInfo(Activity activity) {
    }

    //点击应付款
    public static void GoToPaymentInfo(Activity activity) {
    }

    //点击销售报价
    public static void GoToCostSheetInfoInfo(Activity activity) {
    }

    //点击采购订货
    public static void GoToPurchaseOrderInfoInfo(Activity activity, String startTime) {
    }

    //点击采购退货
    public static void GoToPurchaseReturnInfoInfo(Activity activity, String startTime) {
    }

    //点击采购进货
    public static void GoToPurchaseInfo(Activity activity, String startTime) {
    }

    //点击采购需求
    public static void GoToRequisitionInfo(Activity activity) {
    }

    //点击库存查询
    public static void GoToInventoryQuery(Activity activity) {
        Intent intent = new Intent(activity, SearchStockActivity.class);

        // The menu id is the only extra, so the stock screen gets no date range from this entry
        // point.
        intent.putExtra("menuid", "00052");
        activity.startActivity(intent);
    }

    //点击热销产品信息
    public static void GoToHotSaleProduceInfo(Activity activity, String beginDate, String endDate, String datetype) {
        Intent intent = new Intent(activity, HotProductActivity.class);
        // The range and period type go out as string extras under the keys beginDate, endDate and
        // datetype, so the receiving screen must read those exact keys.
        intent.putExtra("menuid", "00090");
        intent.putExtra("beginDate", beginDate);
        intent.putExtra("endDate", endDate);
        intent.putExtra("datetype", datetype);
        activity.startActivity(intent);
    }

    //点击活跃客户信息
    public static void GoToActiveCustomersInfo(Activity activity, String beginDate, String endDate) {
        // An active-customer click opens the sales record activity with the date range; no
        // separate customer screen is started here.
        BoardInfoSalesRecordActivity.startActivity(activity, beginDate, endDate);
    }

    //点击销售毛利分析
    public static void GoToSalesMaoriAnalysis(Activity activity, String beginDate, String endDate) {
        SalesMaoriAnalysisActivity.startActivity(activity, beginDate, endDate);
    }

    //点击销售记录信息
    public static void GoToSalesRecordInfo(Activity activity, String beginDate, String endDate) {
       // The dates are passed as given, with no formatting or range check before the launch.
       SalesRecordInfoActivity.startActivity(activity, beginDate, endDate);
    }

    //点击损益记录部分信息
    public static void GoToPaymentsChangeInfo(Activity activity, String salaryID) {
        // The partial and the overall profit/loss entry points both take only the salary id string
        // and forward it unchanged.
        PaymentsChangeInfoActivity.startActivity(activity, salaryID);
    }

    //点击损益记录总体信息
    public static void GoToPaymentsChangeCash(Activity activity, String salaryID) {
        PaymentsChangeCashActivity.startActivity(activity, salaryID);
    }

    //跳转到销售统计的客户分析
    public static void GoToCustomerSaleAnalyze(Activity activity, String ID, int clickType) {
        // The four sales-statistics jumps share one shape: an id string and an int click type,
        // forwarded unchanged. This class does not check either value.
        SeeAllCustomerSaleAnalyzeActivity.startActivity(activity, ID, clickType);
    }

    //跳转到销售统计的职员分析
    public static void GoToStaffSaleAnalyze(Activity activity, String ID, int clickType) {
        SeeAllStaffSaleAnalyzeActivity.startActivity(activity, ID, clickType);
    }

    //跳转到销售统计的商品分析
    public static void GoToProductSaleAnalyze(Activity activity, String ID, int clickType) {
        SeeAllProductSaleAnalyzeActivity.startActivity(activity, ID, clickType);
    }

    //跳转到销售统计的品牌分析
    public static void GoToBrandSaleAnalyze(Activity activity, String ID, int clickType) {
        SeeAllBrandSaleAnalyzeActivity.startActivity(activity, ID, clickType);
    }

    public static void GoToBoardPurchaseInfo(Activity activity,String beginDate,String endDate,String orderType){
        // Forwards the date range plus an order type string to the purchase record activity.
        BoardInfoPurchaseRecordActivity.startActivity(activity, beginDate, endDate,orderType);
    }
}
