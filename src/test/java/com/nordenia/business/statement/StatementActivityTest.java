/*
 * Drives the generic StatementActivity for code 1113 against canned publicquery replies. The first
 * test reads the row lines the reply describes, their order on screen, and the code and title the
 * query posts. It then routes the 时间选择 row through DateChoseActivity with today chosen and expects
 * a second query starting today. The second test expects a row marked clickable with a type to
 * open another StatementActivity that keeps the reportid and passes the type on.
 */
package com.nordenia.business.statement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.utils.DataBoardTimeUtil;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/**
 * A report code without a page of its own (e.g. 1113, collection by unit)
 * opens the generic report page, which shows the rows the server describes; its time filter asks again for
 * the rows of the dates chosen; a clickable row opens the next level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class StatementActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1113ShowsTheServersRows() throws Exception {
        // One row that is not clickable, with two sub-lines. Each side's name and value are drawn
        // joined: Acme Shop and 1500 read Acme Shop 1500, 数量： and 12 read 数量：12, and the empty
        // right model adds nothing.
        standIn.server.answerJson("publicquery", "{\"detail\":[{\"click\":false,\"type\":\"\",\"subViewModels\":[{"
                + "\"leftModel\":{\"name\":\"Acme Shop \",\"namecolor\":\"\",\"value\":\"1500\",\"color\":\"\"},"
                + "\"rightModel\":{\"name\":\"\",\"namecolor\":\"\",\"value\":\"\",\"color\":\"\"}},{"
                + "\"leftModel\":{\"name\":\"数量：\",\"namecolor\":\"\",\"value\":\"12\",\"color\":\"\"},"
                + "\"rightModel\":{\"name\":\"金额：\",\"namecolor\":\"\",\"value\":\"900.00\",\"color\":\"\"}}]}]}");
        StatementActivity report = MenuScreens.open("1113", "单位回款统计", StatementActivity.class);
        MenuScreens.waitForTexts(report, "Acme Shop 1500");
        View screen = report.getWindow().getDecorView();  // each line of a row on screen, one under the other
        MenuScreens.onScreenInOrder(BillSteps.text(screen, "Acme Shop 1500"), BillSteps.text(screen, "数量：12"), BillSteps.text(screen, "金额：900.00"));
        JSONObject sent = new JSONObject(standIn.server.posted("publicquery").get(0).get("json"));
        assertEquals("单位回款统计", sent.getString("discribe"));
        assertEquals("1113", sent.getString("reportid"));

        MenuScreens.tapRow(report, "时间选择");
        // Robolectric only records the chooser's intent, so the test builds DateChoseActivity from
        // it and hands its result back with receiveResult.
        Intent chooser = shadowOf(report).getNextStartedActivityForResult().intent;
        DateChoseActivity dates = Robolectric.buildActivity(DateChoseActivity.class, chooser).setup().get();
        dates.findViewById(R.id.today).performClick();
        dates.findViewById(R.id.search).performClick();
        shadowOf(report).receiveResult(chooser, Activity.RESULT_OK, shadowOf(dates).getResultIntent());
        // The returned result should trigger a second publicquery post, and its begindate must
        // equal DataBoardTimeUtil.getTimeNow(), the day the today button chose.
        StandIn.until(() -> standIn.server.posted("publicquery").size() == 2);
        assertEquals(DataBoardTimeUtil.getTimeNow(), new JSONObject(standIn.server.posted("publicquery").get(1).get("json")).getString("begindate"));
    }

    @Test
    public void aClickableRowOpensTheNextLevelWithItsType() {
        // click true with type c7 marks this row as one that leads to the next level.
        standIn.server.answerJson("publicquery", "{\"detail\":[{\"click\":true,\"type\":\"c7\",\"subViewModels\":[{"
                + "\"leftModel\":{\"name\":\"Acme Shop \",\"namecolor\":\"\",\"value\":\"1500\",\"color\":\"\"},"
                + "\"rightModel\":{\"name\":\"\",\"namecolor\":\"\",\"value\":\"\",\"color\":\"\"}}]}]}");
        StatementActivity report = MenuScreens.open("1113", "单位回款统计", StatementActivity.class);
        MenuScreens.waitForTexts(report, "Acme Shop 1500");
        MenuScreens.tapRow(report, "Acme Shop 1500");
        // The next level is again StatementActivity, told apart by the type extra while reportid
        // stays 1113.
        Intent next = MenuScreens.started(report, StatementActivity.class);
        assertEquals("1113", next.getStringExtra("reportid"));
        assertEquals("c7", next.getStringExtra("type"));
    }
}
