package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/**
 * The serial-number balance (menu 1115) is a generic report page: it asks the
 * server for its query settings, then lists the serial numbers in stock, with the totals its settings name under them; a
 * serial number tapped shows its goods and store over where it went. A row's spec and type read after 规格.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SerialBalanceActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1115ListsTheSerialNumbers() throws Exception {
        // the user's settings show the goods' spec and type
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"user_standard\",\"value\":\"true\"},"
                + "{\"name\":\"user_type\",\"value\":\"true\"}]}");
        Screens.home(standIn);
        int asked = standIn.server.posted("publicquery").size();  // the start's queries
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[{\"controll\":\"wlbrowbytopsum\",\"keyname\":\"\","
                + "\"queryname\":\"qty\",\"displayname\":\"数量\",\"value\":\"\",\"backvalue\":\"\",\"init\":\"\"}]}");
        standIn.server.answerJson("publicquery[序列号余额表]", "{\"qty\":\"5\",\"detail\":[{\"serialno\":\"SN001\",\"ktypeid\":\"k1\","
                + "\"ktypefullname\":\"Main Store\",\"ptypename\":\"Phone\",\"usercode\":\"P1\",\"standard\":\"600G\",\"type\":\"台式\"}]}");
        SerialBalanceActivity report = MenuScreens.open("1115", "串号余额表", SerialBalanceActivity.class);
        MenuScreens.waitForTexts(report, "SN001", "Main Store", "Phone", "数量:", "5");
        // the totals under the list, each name with its value beside it
        View sum = report.findViewById(R.id.layout_report_sum);
        TextView name = BillSteps.text(sum, "数量:"), value = BillSteps.text(sum, "5");
        View list = report.findViewById(R.id.recycleView);  // each serial number first, its goods and store under it
        MenuScreens.onScreenInOrder(BillSteps.text(list, "SN001"), BillSteps.text(list, "Phone"), BillSteps.text(list, "Main Store"),
                BillSteps.text(list, "规格"), list.findViewById(R.id.txt_description), name, value);
        assertEquals(name.getTop(), value.getTop());
        assertEquals("获取单个查询页面参数", new JSONObject(standIn.server.posted("publicquery").get(asked).get("json")).getString("discribe"));
        assertEquals("序列号余额表", new JSONObject(standIn.server.posted("publicquery").get(asked + 1).get("json")).getString("discribe"));

        // a serial number tapped: its goods, code and store each beside its word, then where it went (all stood stacked in
        // id order without words, with the moves' views among them)
        standIn.server.answerJson("publicquery[序列号流转详情]", "{\"detail\":[{\"vchname\":\"销售单\",\"stockfullname\":\"Main Store\","
                + "\"date\":\"2026-12-01\",\"vchtype\":11,\"vchcode\":5}]}");
        MenuScreens.tapRow(report, "SN001");
        SerialRoamDetailActivity roam = MenuScreens.follow(report, SerialRoamDetailActivity.class);
        MenuScreens.waitForTexts(roam, "销售单");
        View page = roam.getWindow().getDecorView();
        MenuScreens.onScreenInOrder(roam.findViewById(R.id.txt_serial_no), BillSteps.text(page, "商品名称"), roam.findViewById(R.id.txt_pname),
                BillSteps.text(page, "编号"), roam.findViewById(R.id.item_serialno_trace_pusercode), BillSteps.text(page, "仓库"),
                roam.findViewById(R.id.txt_kfullname), roam.findViewById(R.id.txt_vchname), roam.findViewById(R.id.txt_stock), roam.findViewById(R.id.txt_date));
        assertEquals("Phone", ((TextView) roam.findViewById(R.id.txt_pname)).getText().toString());
    }
}
