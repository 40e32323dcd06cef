/*
 * Opens the serial-number track from a server menu entry with one serial number answered, then
 * checks the row's layout and its detail link. The link must read 详情, come after the serial number
 * and before the goods name and code, which in turn come before the store. Tapping the link opens
 * the roam screen. The last publicquery posted must then be the roam-detail query carrying the
 * tapped row's serial number and store id.
 */
package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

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

/**
 * The serial-number track (newer screen, from its server menu) lists each serial number with its 详情 link beside it, then its goods
 * and code, then its store; the link (it stood without a word, 0 px wide) opens where that serial number went.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SerialNumberTrackActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void eachSerialNumberShowsItsDetailLink() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        standIn.server.answerJson("publicquery[序列号跟踪]", "{\"detail\":[{\"serialno\":\"SN001\",\"ktypeid\":\"k1\","
                + "\"ktypefullname\":\"Main Store\",\"ptypename\":\"Phone\",\"usercode\":\"P1\",\"standard\":\"\",\"type\":\"\"}]}");
        SerialNumberTrackActivity report = MenuScreens.serverMenu(new MenuModel("Report", "11", "01120", "序列号跟踪", "", "",
                SerialNumberTrackActivity.class.getName(), "", "", "", ""), SerialNumberTrackActivity.class);
        MenuScreens.waitForTexts(report, "SN001", "详情", "Phone", "P1", "Main Store");
        View list = report.findViewById(R.id.recycleView);
        // The link is found by its id inside the list, so the next assert fails if that view
        // exists but shows another word.
        TextView link = list.findViewById(R.id.txt_track);
        assertEquals("详情", link.getText().toString());
        // The order is checked in three overlapping runs: serial number then link, link then goods
        // and code, code then store.
        MenuScreens.onScreenInOrder(BillSteps.text(list, "SN001"), link);
        MenuScreens.onScreenInOrder(link, BillSteps.text(list, "Phone"), BillSteps.text(list, "P1"));
        MenuScreens.onScreenInOrder(BillSteps.text(list, "P1"), BillSteps.text(list, "Main Store"));

        // the link tapped: where that serial number went
        standIn.server.answerJson("publicquery[序列号流转详情]", "{\"detail\":[{\"vchname\":\"销售单\",\"stockfullname\":\"Main Store\","
                + "\"date\":\"2026-12-01\",\"vchtype\":11,\"vchcode\":5}]}");
        // The tap lands on the 详情 text itself, which is what opens the roam screen.
        MenuScreens.tapRow(report, "详情");
        SerialRoamDetailActivity roam = MenuScreens.follow(report, SerialRoamDetailActivity.class);
        MenuScreens.waitForTexts(roam, "销售单");
        // The newest publicquery post is taken as the roam query, so no other query may be posted
        // between the tap and this read.
        JSONObject asked = new JSONObject(standIn.server.posted("publicquery").get(standIn.server.posted("publicquery").size() - 1).get("json"));
        assertEquals("序列号流转详情", asked.getString("discribe"));
        assertEquals("SN001", asked.getString("sn"));
        // The store id comes from the row's ktypeid, k1, which the screen never shows as text.
        assertEquals("k1", asked.getString("ktypeid"));
    }
}
