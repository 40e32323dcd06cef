package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.activity.VisitCtypeMainActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import server.StandIn;

/** Job 11.14: a store visit's open orders (visit records 0307, a visit, its unarrived orders) list each order's progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BusinessProgressReportActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void visitOpensTheCustomersOrderProgress() throws Exception {
        standIn.server.answerJson("publicquery", "{\"detail\":[]}");
        standIn.server.answerJson("getloginuserdefaultoperator", "{\"operatorid\":\"7\",\"fullname\":\"Wang\"}");
        standIn.server.answerJson("getvisitstorelist", "{\"recordcount\":\"1\",\"detail\":[{\"cfullname\":\"Shop A\",\"operatorname\":\"Wang\","
                + "\"arrivedate\":\"2026-12-14\",\"taskarray\":[],\"picnames\":[],\"billtotal\":\"150\",\"arriveinfo\":\"\",\"rownum\":\"1\",\"id\":\"556\"}]}");
        standIn.server.answerJson("getvisitstoreinfo", "{\"visitid\":\"556\",\"bctypeid\":\"c9\",\"bcfullname\":\"Shop A\",\"billstate\":\"1\","
                + "\"canedit\":\"true\",\"ordernum\":\"2\",\"visitctypeitemliststr\":\"[{\\\"vchtype\\\":\\\"11\\\",\\\"vchcode\\\":\\\"31\\\","
                + "\\\"number\\\":\\\"XS-0031\\\",\\\"total\\\":\\\"150\\\"}]\"}");
        standIn.server.answerJson("publicquery[业务进度查询]", "{\"detail\":[{\"rownum\":\"1\",\"bfullname\":\"Shop A\",\"ordernumber\":\"SO-7\","
                + "\"orderdate\":\"2026-12-10\",\"ordertotal\":\"300\",\"efullname\":\"Wang\",\"orderstate\":\"2\",\"salevchcode\":\"0\"}]}");
        VisitStoreListActivity records = MenuScreens.open("0307", "到店记录", VisitStoreListActivity.class);
        MenuScreens.waitForTexts(records, "Shop A");
        BillSteps.tapRow(records, "Shop A");
        StandIn.until(() -> shadowOf(records).peekNextStartedActivity() != null);
        VisitCtypeMainActivity visit = MenuScreens.follow(records, VisitCtypeMainActivity.class);
        MenuScreens.waitForTexts(visit, "XS-0031", "￥150.00");
        View bill = visit.findViewById(R.id.recycler_item);  // a visit's bill on a line: its number, its amount beside it, the arrow to open it
        MenuScreens.onScreenInOrder(BillSteps.text(bill, "XS-0031"), BillSteps.text(bill, "￥150.00"), bill.findViewById(R.id.visitctype_item_back_rightimg));
        visit.findViewById(R.id.ll_unarrive_number).performClick();
        BusinessProgressReportActivity report = MenuScreens.follow(visit, BusinessProgressReportActivity.class);
        MenuScreens.waitForTexts(report, "1  Shop A", "单号:SO-7", "￥300.00");
        // on a phone each order is a short card: the customer, then 订单信息 with the number and its amount beside it
        View list = report.findViewById(R.id.recycleView);
        MenuScreens.onScreenInOrder(BillSteps.text(list, "1  Shop A"), BillSteps.text(list, "订单信息"), BillSteps.text(list, "单号:SO-7"), BillSteps.text(list, "￥300.00"),
                BillSteps.text(list, "业务员:Wang"), BillSteps.text(list, "日期:2026-12-10"));
        List<Map<String, String>> queries = standIn.server.posted("publicquery");
        assertEquals("4", new JSONObject(queries.get(queries.size() - 1).get("json")).getString("searchstate"));
    }
}
