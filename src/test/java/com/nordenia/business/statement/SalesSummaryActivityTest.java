/*
 * Covers the sales summary and its detail report. The first test opens menu 1101 with two goods
 * answered and checks the request, the layout order on a phone and a row's label and value pairs.
 * It then picks the 今日 range and expects a second query whose begin and end dates match, and opens
 * Green Tea's details to check the order of a bill's fields. The second test starts
 * BaseDetailReportActivity directly with a custom 2025-03-02 to 2025-03-09 range and confirms it
 * under the date picker. It expects the next query to keep both dates.
 */
package com.nordenia.business.statement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.statement.detailreport.activity.BaseDetailReportActivity;
import com.nordenia.business.statement.model.SalesSummaryPostModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.AppConfig;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StandIn;

/** The sales summary lists the goods sold with their quantity and amount; a row opens its sales details. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class SalesSummaryActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1101ListsTheSalesByGoods() throws Exception {
        AppConfig.getAppParams().setValueWithoutApply("apiversion", "300").apply();
        // total "1000" is shown as 1,000.00, with a thousands separator and two decimals.
        standIn.server.answerJson("publicquery", "{\"qtyall\":\"5\",\"totalall\":\"1000\",\"detail\":[{\"typeid\":\"p1\","
                + "\"fullname\":\"Green Tea\",\"displayname\":\"500g\",\"qty\":\"5\",\"total\":\"1000\",\"salerate\":\"100%\","
                + "\"grossprofitrate\":\"40%\",\"buyrate\":\"\",\"tax_total\":\"0\"},{\"typeid\":\"p2\",\"fullname\":\"Black Tea\",\"qty\":\"1\",\"total\":\"10\"}]}");
        // Only the first bill fills every field, so its row is used for the field order below. A-2
        // carries just a name and a customer.
        standIn.server.answerJson("publicquery[销售明细表]", "{\"detail\":[{\"vchname\":\"A-1\",\"cfullname\":\"Acme\",\"billnumber\":\"XS-1\","
                + "\"date\":\"2026-12-15\",\"efullname\":\"Ann\",\"dfullname\":\"Sales\",\"pfullname\":\"Green Tea\",\"qty\":\"5\"},{\"vchname\":\"A-2\",\"cfullname\":\"Beta\"}]}");
        SalesSummaryActivity report = MenuScreens.open("1101", "销售汇总表", SalesSummaryActivity.class);
        MenuScreens.waitForTexts(report, "Green Tea", "Black Tea", "1,000.00");
        JSONObject sent = new JSONObject(standIn.server.posted("publicquery").get(0).get("json"));
        // Here the request's discribe matches the menu title, 销售汇总表.
        assertEquals("销售汇总表", sent.getString("discribe"));
        // on a phone, as the user meets them: the tabs, sort and filter, the dates, the rows, the totals under them
        MenuScreens.onScreenInOrder(report.findViewById(R.id.textPtype), report.findViewById(R.id.textCtype), report.findViewById(R.id.linearSort),
                report.findViewById(R.id.linearScreen), report.findViewById(R.id.chooseDateView), report.findViewById(R.id.recyclerView),
                report.findViewById(R.id.textSalesNumber), report.findViewById(R.id.textSalesVolume));
        View row = BillSteps.row(report, "Green Tea");  // a row reads each label then its value, side by side
        MenuScreens.onScreenInOrder(BillSteps.text(row, "数量"), BillSteps.text(row, "5"), BillSteps.text(row, "金额"), BillSteps.text(row, "1,000.00"),
                BillSteps.text(row, "销售比重:"), BillSteps.text(row, "100%"), BillSteps.text(row, "毛利率:"), BillSteps.text(row, "40%"));
        report.findViewById(R.id.chooseDateView).performClick();
        ViewGroup ranges = report.getWindow().getDecorView().findViewById(R.id.datesListView);
        MenuScreens.waitForTexts(ranges, "今日");
        // The text's parent is taken as the clickable row for the 今日 range.
        View day = (View) BillSteps.text(ranges, "今日").getParent();  // the range's row
        MenuScreens.onScreenInOrder(day);
        day.performClick();
        // Choosing a range queries again, so the second post holds the new dates. For today, the
        // begin and end dates are the same day.
        StandIn.until(() -> standIn.server.posted("publicquery").size() == 2);
        JSONObject today = new JSONObject(standIn.server.posted("publicquery").get(1).get("json"));
        assertEquals(today.getString("begindate"), today.getString("enddate"));
        MenuScreens.tapRow(report, "Green Tea");
        BaseDetailReportActivity detail = MenuScreens.follow(report, BaseDetailReportActivity.class);
        MenuScreens.waitForTexts(detail, "A-1", "Acme", "A-2", "Beta");
        View bill = (View) BillSteps.text(detail.getWindow().getDecorView(), "XS-1").getParent();  // a bill: its name beside the date, number, customer, department beside staff, goods, prices beside totals
        // the dates beside 筛选 above the bills; the search beside the quantity and amount under them
        MenuScreens.onScreenInOrder(detail.findViewById(R.id.dateView), detail.findViewById(R.id.queryView),
                bill.findViewById(R.id.tvBillName), bill.findViewById(R.id.tvDate), bill.findViewById(R.id.tvBillNumber),
                bill.findViewById(R.id.detailFullname), bill.findViewById(R.id.dtypeView), bill.findViewById(R.id.etypeView),
                bill.findViewById(R.id.tvPtypeInfo), bill.findViewById(R.id.tvLeftTotal), bill.findViewById(R.id.tvRightTotal),
                detail.findViewById(R.id.searchView), detail.findViewById(R.id.tvQty), detail.findViewById(R.id.tvTotal));
    }

    /** The sales details of a row opened under a custom range: 确定 under the range's dates asks for that range again. */
    @Test
    public void detailsOfACustomRangeKeepItsDatesWhenConfirmed() throws Exception {
        standIn.server.answerJson("publicquery[销售明细表]", "{\"detail\":[{\"vchname\":\"A-1\",\"cfullname\":\"Acme\"}]}");
        // The range model is built by hand, so the detail screen's dates come only from it.
        SalesSummaryPostModel range = new SalesSummaryPostModel();
        range.setBegindate("2025-03-02");
        range.setEnddate("2025-03-09");
        // A bare Activity acts as the caller, and the intent it started builds the detail screen.
        // visible() shows its window, and the date picker below is looked up in the decor view.
        Activity summary = Robolectric.buildActivity(Activity.class).setup().get();
        BaseDetailReportActivity.Companion.start(summary, 0, range, "自定义");
        BaseDetailReportActivity detail = Robolectric.buildActivity(BaseDetailReportActivity.class, shadowOf(summary).getNextStartedActivity()).setup().visible().get();
        // The header shows the range as begin ~ end.
        MenuScreens.waitForTexts(detail, "A-1", "2025-03-02 ~ 2025-03-09");
        detail.findViewById(R.id.dateView).performClick();
        View confirm = detail.getWindow().getDecorView().findViewById(R.id.btnConfirm);
        MenuScreens.onScreenInOrder(confirm);
        // The new answer is registered before confirming, so the reply to the second query shows
        // A-2 instead of A-1.
        standIn.server.answerJson("publicquery[销售明细表]", "{\"detail\":[{\"vchname\":\"A-2\",\"cfullname\":\"Beta\"}]}");
        confirm.performClick();
        MenuScreens.waitForTexts(detail, "A-2");
        // Post 1 is the confirmed query, and post 0 was the first load.
        JSONObject sent = new JSONObject(standIn.server.posted("publicquery").get(1).get("json"));
        assertEquals("2025-03-02", sent.getString("begindate"));
        assertEquals("2025-03-09", sent.getString("enddate"));
    }
}
