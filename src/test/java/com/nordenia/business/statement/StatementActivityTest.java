package com.nordenia.business.statement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/**
 * Jobs 11.3-11.8, 11.13-11.15 (B): a report code without a page of its own (e.g. 1113, collection by unit)
 * opens the generic report page, which shows the rows the server describes; a clickable row opens the
 * next level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")  // the plain placeholder layouts stack every view: room for the rows
public class StatementActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1113ShowsTheServersRows() throws Exception {
        standIn.server.answerJson("publicquery", "{\"detail\":[{\"click\":false,\"type\":\"\",\"subViewModels\":[{"
                + "\"leftModel\":{\"name\":\"Acme Shop \",\"namecolor\":\"\",\"value\":\"1500\",\"color\":\"\"},"
                + "\"rightModel\":{\"name\":\"\",\"namecolor\":\"\",\"value\":\"\",\"color\":\"\"}}]}]}");
        StatementActivity report = MenuScreens.open("1113", "单位回款统计", StatementActivity.class);
        MenuScreens.waitForTexts(report, "Acme Shop 1500");
        JSONObject sent = new JSONObject(standIn.server.posted("publicquery").get(0).get("json"));
        assertEquals("单位回款统计", sent.getString("discribe"));
        assertEquals("1113", sent.getString("reportid"));
    }

    @Test
    public void aClickableRowOpensTheNextLevelWithItsType() {
        standIn.server.answerJson("publicquery", "{\"detail\":[{\"click\":true,\"type\":\"c7\",\"subViewModels\":[{"
                + "\"leftModel\":{\"name\":\"Acme Shop \",\"namecolor\":\"\",\"value\":\"1500\",\"color\":\"\"},"
                + "\"rightModel\":{\"name\":\"\",\"namecolor\":\"\",\"value\":\"\",\"color\":\"\"}}]}]}");
        StatementActivity report = MenuScreens.open("1113", "单位回款统计", StatementActivity.class);
        MenuScreens.waitForTexts(report, "Acme Shop 1500");
        View row = (View) findText(report.getWindow().getDecorView(), "Acme Shop 1500").getParent();
        while (!row.hasOnClickListeners()) {  // the row, not its text (which opens on a tap itself)
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = shadowOf(report).getNextStartedActivity();
        assertEquals(StatementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1113", next.getStringExtra("reportid"));
        assertEquals("c7", next.getStringExtra("type"));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
