/*
 * Opens the sales-order undelivered detail from its server menu entry, with one order line
 * answered, and checks the line's layout. The page parameters offer a customer query built by
 * OrderSummaryActivityTest. After the bill number and delivery date show, the row must read in
 * order: rank, customer, number and date, the 交货日期 label with its date, the goods and spec, then
 * 订货量 and 未发量, each label before its value.
 */
package com.nordenia.wlbonline.report.activity;

import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Newer screen, from its server menu: an undelivered order line shows the customer, the bill number and date, then
 *  交货日期, the goods, and 订货量 and 未发量, each word before its value. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class UnDeliveredActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void undeliveredLineNamesItsDatesAndQuantities() {
        Screens.loggedIn();
        // The single page parameter is a customer query over ctype and ctypeid, made by
        // OrderSummaryActivityTest.query.
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[" + OrderSummaryActivityTest.query("客户", "ctype", "ctypeid") + "]}");
        standIn.server.answerJson("publicquery[销售订单未发货明细]", "{\"recordcount\":\"1\",\"detail\":[{\"rownum\":\"1\",\"cfullname\":\"Client One\","
                + "\"number\":\"DD-001\",\"date\":\"2026-12-01\",\"todate\":\"2026-12-20\",\"pfullname\":\"Green Tea\",\"pusercode\":\"G1\","
                + "\"standard\":\"500g\",\"orderqty\":\"10\",\"unpaidqty\":\"4\",\"vchtype\":\"8\",\"vchcode\":\"5\"}]}");
        UnDeliveredActivity report = MenuScreens.serverMenu(new MenuModel("Report", "11", "00082", "销售订单未发货明细", "", "",
                UnDeliveredActivity.class.getName(), "", "", "", ""), UnDeliveredActivity.class);
        // Waiting for the delivery date as well as the bill number means the todate field has been
        // bound, not only the row's first text.
        MenuScreens.waitForTexts(report, "DD-001", "2026-12-20");
        View row = BillSteps.row(report, "DD-001");
        // Labels are found by their text, colon included (full-width after 交货日期, plain after the
        // quantities), and values by their ids.
        MenuScreens.onScreenInOrder(row.findViewById(R.id.textPosition), row.findViewById(R.id.txtcfullname), row.findViewById(R.id.txtnumber),
                row.findViewById(R.id.txtdate), BillSteps.text(row, "交货日期："), row.findViewById(R.id.txttodate), row.findViewById(R.id.txtpfullname),
                row.findViewById(R.id.txtstandard), BillSteps.text(row, "订货量:"), row.findViewById(R.id.txtorderqty),
                BillSteps.text(row, "未发量:"), row.findViewById(R.id.txtunpaidqty));
    }
}
