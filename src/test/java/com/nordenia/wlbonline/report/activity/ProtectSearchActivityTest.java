/*
 * Drives the shelf-life report through a menu entry sent by the server. It checks the query the
 * screen posts and the reading order of one result row. The canned answers are registered first
 * because they must exist before the screen opens and sends its queries.
 */
package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;


import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** From its server menu: the protection search posts 保质期查询 and lists each goods with its row number and code,
 *  then its name, then its filled fields in order (spec, batch, expiry date, days left, quantity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ProtectSearchActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void protectionRowReadsInOrder() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        // The one record's fields are expected back with their word and two spaces. For example,
        // fullname Green Tea becomes 商品名称:  Green Tea and haveday 47 becomes 剩余到期天数:  47.
        standIn.server.answerJson("publicquery[保质期查询]", "{\"recordcount\":\"1\",\"detail\":[{\"rownum\":\"1\",\"usercode\":\"P01\","
                + "\"fullname\":\"Green Tea\",\"standard\":\"500g\",\"blockno\":\"B7\",\"prodate\":\"2027-01-31\",\"haveday\":\"47\",\"qtyunit\":\"12 box\"}]}");
        ProtectSearchActivity report = MenuScreens.serverMenu(new MenuModel("Report", "11", "00080", "保质期查询", "", "", ProtectSearchActivity.class.getName(), "", "", "", ""), ProtectSearchActivity.class);
        MenuScreens.waitForTexts(report, "商品名称:  Green Tea");
        // get(1) is the second publicquery posted. The page-parameter request answered above is
        // expected to go first, so the report's own query is at index 1.
        JSONObject query = new JSONObject(standIn.server.posted("publicquery").get(1).get("json"));
        assertEquals("保质期查询", query.getString("discribe"));
        View row = BillSteps.row(report, "商品名称:  Green Tea");
        // The first three views are matched by id and the rest by their full labelled text, so a
        // changed prefix or spacing fails here.
        MenuScreens.onScreenInOrder(row.findViewById(R.id.textNumber), row.findViewById(R.id.txtusercode), row.findViewById(R.id.txtfullname),
                BillSteps.text(row, "规格:  500g"), BillSteps.text(row, "批号:  B7"), BillSteps.text(row, "到期日期:  2027-01-31"),
                BillSteps.text(row, "剩余到期天数:  47"), BillSteps.text(row, "数量:  12 box"));
    }
}
