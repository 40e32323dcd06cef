/*
 * Checks the sale order summary row on a phone-sized screen and provides two helpers that build
 * query page parameters for newer reports, which other report tests reuse. The page-parameter
 * query and the report query get canned JSON answers. The report is started from a home activity
 * through MenuTool with menu 00078, and that start is built into a visible activity. The test then
 * waits for the row's texts and checks that its views read in order.
 */
package com.nordenia.wlbonline.report.activity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.MenuTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Newer screen, from its server menu 00078: the sale order summary lists each goods with its ordered, sent and unsent
 *  quantities and amounts, each word beside its value. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class OrderSummaryActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void saleOrderSummaryRowReadsInOrder() {
        Screens.loggedIn();
        // Builds two tabs, goods with init 1 and customer with init 0, then three filters: goods,
        // customer and class.
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[" + tab("商品", "1") + "," + tab("客户", "0") + ","
                + query("商品", "ptype", "ptypeid") + "," + query("客户", "ctype", "ctypeid") + "," + query("分类", "ptypeclass", "partypeid") + "]}");
        standIn.server.answerJson("publicquery[销售订货汇总]", "{\"recordcount\":\"1\",\"detail\":[{\"rownum\":\"1\",\"fullname\":\"Green Tea\","
                + "\"displayname\":\"500g\",\"orderqty\":\"10\",\"ordertotal\":\"120\",\"sendqty\":\"6\",\"sendtotal\":\"72\","
                + "\"unsendqty\":\"4\",\"unsendtotal\":\"48\"}]}");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuTool.ToNextActivity(home, new MenuModel("Report", "11", "00078", "销售订货汇总", "", "", OrderSummaryActivity.class.getName(), "", "", "", ""));
        // MenuScreens.started returns the intent the home activity started for
        // OrderSummaryActivity, and Robolectric builds it with setup and visible so the row views
        // get laid out.
        OrderSummaryActivity report = Robolectric.buildActivity(OrderSummaryActivity.class, MenuScreens.started(home, OrderSummaryActivity.class))
                .setup().visible().get();
        // The labels 订货量:, 发货量: and 未发额: are awaited along with 48, the unsent total, so the row's
        // words and figures are in place before any lookup.
        MenuScreens.waitForTexts(report, "Green Tea", "订货量:", "发货量:", "未发额:", "48");
        View row = BillSteps.row(report, "Green Tea");
        MenuScreens.onScreenInOrder(row.findViewById(R.id.textPosition), row.findViewById(R.id.textFullName), row.findViewById(R.id.textType),
                row.findViewById(R.id.text_qty), row.findViewById(R.id.txtTotal), row.findViewById(R.id.lblSendQty), row.findViewById(R.id.txtSendQty),
                row.findViewById(R.id.lblSendTotal), row.findViewById(R.id.txtSendTotal), row.findViewById(R.id.lblUnSendQty),
                row.findViewById(R.id.txtUnSendQty), row.findViewById(R.id.lblUnSendTotal), row.findViewById(R.id.txtUnSendTotal));
    }

    /** A tab of a newer report's query page, as the server's page parameters give it. */
    static String tab(String name, String init) {
        // Builds a wlbtabtitle entry whose queryname is always type. The name becomes displayname
        // and init is copied as given, as 1 for goods and 0 for the other tab in the callers here.
        return "{\"controll\":\"wlbtabtitle\",\"keyname\":\"\",\"queryname\":\"type\",\"displayname\":\"" + name
                + "\",\"value\":\"\",\"backvalue\":\"\",\"init\":\"" + init + "\"}";
    }

    /** A filter of a newer report's query page, as the server's page parameters give it. */
    static String query(String name, String init, String key) {
        // Builds a wlbquery entry whose value is always 全部. For example, query("分类", "ptypeclass",
        // "partypeid") yields queryname partypeid and init ptypeclass.
        return "{\"controll\":\"wlbquery\",\"keyname\":\"\",\"queryname\":\"" + key + "\",\"displayname\":\"" + name
                + "\",\"value\":\"全部\",\"backvalue\":\"\",\"init\":\"" + init + "\"}";
    }
}
