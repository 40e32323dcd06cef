package com.nordenia.voiceandroid.buisess.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.voiceandroid.R;
import com.nordenia.voiceandroid.VoiceMainActivity;
import com.nordenia.voiceandroid.buisess.model.APassageResponse;
import com.nordenia.voiceandroid.util.Url;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbonline.ai.api.VoiceHelper;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

import server.StandIn;

/**
 * The voice query, the part after speech: a query the voice service understood is answered by the ERP
 * (publicvoicequery) and shown as a report, its sums side by side over its rows. Recognition and the voice service itself need the
 * speech SDK and the vendor's voice server.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class ReportActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void understoodQueryIsShownAsAReport() throws Exception {
        // a full first page (20 a page), so the list asks for no next page before the user scrolls
        standIn.server.answerJson("publicvoicequery", page(20));
        ActivitySupportParent home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        VoiceHelper.toAiActivity(home);
        assertEquals(VoiceMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        APassageResponse understood = new Gson().fromJson("{\"apassage\":\"sales this month\",\"intention\":\"sale\","
                + "\"keyword\":[{\"name\":\"sales\"}],\"groupid\":1}", APassageResponse.class);
        ReportActivity.startActivity("sales", understood.apassage, understood, home, VoiceMainActivity.mReportHttpListener);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        LinearLayout sums = report.findViewById(R.id.left_name);
        StandIn.until(() -> sums.getChildCount() == 1);
        assertEquals("Total:300", ((TextView) sums.getChildAt(0)).getText().toString());
        androidx.recyclerview.widget.RecyclerView rows = report.findViewById(R.id.voice_report_recycler);
        assertEquals("XS-1", ((TextView) rows.getChildAt(0).findViewById(R.id.main_name)).getText().toString());
        // on a phone: the left sums beside the right ones, then the rows (the two columns stood stacked in id order)
        View right = ((LinearLayout) report.findViewById(R.id.right_name)).getChildAt(0);
        MenuScreens.onScreenInOrder(sums.getChildAt(0), right, rows.getChildAt(0));
        int[] leftAt = new int[2], rightAt = new int[2];
        sums.getChildAt(0).getLocationOnScreen(leftAt);
        right.getLocationOnScreen(rightAt);
        assertEquals(leftAt[1], rightAt[1]);
        assertEquals("sales this month(sales)", String.valueOf(report.getSupportActionBar().getTitle()));

        JSONObject sent = new JSONObject(standIn.server.posted("publicvoicequery").get(0).get("json"));
        assertEquals("0", sent.getString("pageindex"));
        assertEquals("sales", new JSONObject(sent.getString("param")).getString("keyword"));
    }

    @Test
    public void scrollingToTheEndAsksForTheNextPage() throws Exception {
        standIn.server.answerJson("publicvoicequery", page(20));
        ActivitySupportParent home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        VoiceHelper.toAiActivity(home);
        shadowOf(home).getNextStartedActivity();
        APassageResponse understood = new Gson().fromJson("{\"apassage\":\"sales this month\",\"intention\":\"sale\","
                + "\"keyword\":[{\"name\":\"sales\"}],\"groupid\":1}", APassageResponse.class);
        ReportActivity.startActivity("sales", understood.apassage, understood, home, VoiceMainActivity.mReportHttpListener);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        androidx.recyclerview.widget.RecyclerView rows = report.findViewById(R.id.voice_report_recycler);
        StandIn.until(() -> rows.getChildCount() > 0);
        rows.scrollBy(0, 100000);  // the user scrolls to the last row
        StandIn.until(() -> standIn.server.posted("publicvoicequery").size() == 2);
        assertEquals("1", new JSONObject(standIn.server.posted("publicvoicequery").get(1).get("json")).getString("pageindex"));
    }

    @Test
    public void aRefusedNextPageKeepsTheRowsAndSaysWhy() throws Exception {
        standIn.server.answerJson("publicvoicequery", page(20));
        ActivitySupportParent home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        VoiceHelper.toAiActivity(home);
        shadowOf(home).getNextStartedActivity();
        APassageResponse understood = new Gson().fromJson("{\"apassage\":\"sales this month\",\"intention\":\"sale\","
                + "\"keyword\":[{\"name\":\"sales\"}],\"groupid\":1}", APassageResponse.class);
        ReportActivity.startActivity("sales", understood.apassage, understood, home, VoiceMainActivity.mReportHttpListener);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        androidx.recyclerview.widget.RecyclerView rows = report.findViewById(R.id.voice_report_recycler);
        StandIn.until(() -> rows.getChildCount() > 0);
        standIn.server.answer("publicvoicequery", "{\"code\":\"-1\",\"msg\":\"busy\",\"json\":\"\"}");
        rows.scrollBy(0, 100000);  // the user scrolls to the last row, and the next page is refused
        // every page asked for after the first is answered (the screen shows each refusal)
        StandIn.until(() -> ShadowToast.shownToastCount() > 0
                && ShadowToast.shownToastCount() == standIn.server.posted("publicvoicequery").size() - 1);
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        assertEquals("XS-20", ((TextView) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.main_name)).getText().toString());
    }

    /** Rows whose lines are all labelled have no title, also in a row view that showed an earlier row's. */
    @Test
    public void aRowWithEveryLineLabelledShowsNoTitleOfAnEarlierRow() throws Exception {
        standIn.server.answerJson("publicvoicequery", page(20));
        ActivitySupportParent home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        VoiceHelper.toAiActivity(home);
        shadowOf(home).getNextStartedActivity();
        APassageResponse understood = new Gson().fromJson("{\"apassage\":\"sales this month\",\"intention\":\"sale\","
                + "\"keyword\":[{\"name\":\"sales\"}],\"groupid\":1}", APassageResponse.class);
        ReportActivity.startActivity("sales", understood.apassage, understood, home, VoiceMainActivity.mReportHttpListener);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        androidx.recyclerview.widget.RecyclerView rows = report.findViewById(R.id.voice_report_recycler);
        StandIn.until(() -> rows.getChildCount() > 0);
        standIn.server.answerJson("publicvoicequery", page(20, "Bill"));  // the next pages label the bill number
        for (int pages = 2; pages <= 3; pages++) {  // the user scrolls to the last row, twice
            rows.scrollBy(0, 100000);
            int asked = pages;
            StandIn.until(() -> standIn.server.posted("publicvoicequery").size() == asked
                    && rows.getAdapter().getItemCount() == 20 * asked + 1);
        }
        StringBuilder titles = new StringBuilder();  // the rows' titles shown at the end of the list
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.main_name);
            if (title != null && title.getVisibility() == View.VISIBLE) {
                titles.append(title.getText());
            }
        }
        assertEquals("", titles.toString());
    }

    @Test
    public void aQueryTheVoiceServiceAnswersWithAnErrorStatusShowsThePopularSearches() throws Exception {
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);  // no page at all: 404 to every query
        broken.start();
        String[] voiceService = {Url.search, Url.history, Url.allUse};
        Url.search = "http://127.0.0.1:" + broken.getAddress().getPort() + "/voiceapi/apassage";
        Url.history = Url.allUse = standIn.server.url();
        try {
            standIn.server.answer("", "[{\"word\":\"stock\"}]");  // the user's history
            ActivitySupportParent home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
            VoiceHelper.toAiActivity(home);
            VoiceMainActivity screen = Robolectric.buildActivity(VoiceMainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            MenuScreens.waitForTexts(screen, "搜索历史", "stock");
            standIn.server.answer("", "[{\"word\":\"sales today\"}]");  // what everyone searches
            ((EditText) screen.findViewById(R.id.et_search)).setText("sales this month");
            screen.findViewById(R.id.btn_search).performClick();
            MenuScreens.waitForTexts(screen, "大家都在搜索", "sales today");
        } finally {
            Url.search = voiceService[0];
            Url.history = voiceService[1];
            Url.allUse = voiceService[2];
            broken.stop(0);
        }
    }

    /** The query's answer: the sums over the given number of bills XS-1, XS-2, ..., a row each. */
    private static String page(int bills) {
        return page(bills, "");
    }

    /** The same, the bill number's line labelled with the given label (none: the bill number is the row's title). */
    private static String page(int bills, String label) {
        StringBuilder detail = new StringBuilder();
        for (int i = 1; i <= bills; i++) {
            detail.append(i == 1 ? "" : ",").append("{\"billnumber\":\"XS-").append(i).append("\",\"total\":\"300\"}");
        }
        return "{\"rowstyle\":[{\"name\":\"billnumber\",\"lable\":\"" + label + "\",\"style\":\"bold\",\"nameright\":\"total\","
                + "\"lableright\":\"Amount\",\"styleright\":\"\"}],\"detail\":[" + detail + "],"
                + "\"sum\":[{\"leftlable\":\"Total:\",\"leftvalue\":\"300\",\"rightlable\":\"Bills:\",\"rightvalue\":\"2\"}]}";
    }
}
