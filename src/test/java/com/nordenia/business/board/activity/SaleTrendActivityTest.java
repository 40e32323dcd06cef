/*
 * Checks the sales trend line chart. The default period plots one entry for each dated row in the
 * answer. The year tab sends datetype year and places each month at its own number on the x axis.
 */
package com.nordenia.business.board.activity;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.charts.LineChart;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** The sales trend board shows the period total and draws a point a day (a month in the year view). */
@RunWith(RobolectricTestRunner.class)
public class SaleTrendActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0603ShowsTheTrend() {
        standIn.server.answerJson("getsalestrend", "{\"total\":\"300\",\"detail\":[{\"date\":\"2026-12-01\",\"total\":\"100\"},"
                + "{\"date\":\"2026-12-02\",\"total\":\"200\"}]}");
        SaleTrendActivity board = MenuScreens.open("0603", "销售趋势", SaleTrendActivity.class);
        MenuScreens.waitForTexts(board, "300.00");
        LineChart chart = board.findViewById(R.id.line_char);
        // Two dated rows in the answer must give exactly two entries in the chart data.
        assertEquals(2, chart.getData().getEntryCount());
    }

    @Test
    public void theYearTabAsksForMonthsAndPlacesThemByNumber() throws Exception {
        // This first answer has no detail; its total only signals that the board has loaded.
        standIn.server.answerJson("getsalestrend", "{\"total\":\"300\",\"detail\":[]}");
        SaleTrendActivity board = MenuScreens.open("0603", "销售趋势", SaleTrendActivity.class);
        MenuScreens.waitForTexts(board, "300.00");
        standIn.server.answerJson("getsalestrend", "{\"total\":\"1200\",\"detail\":[{\"date\":\"1\",\"total\":\"500\"},"
                + "{\"date\":\"3\",\"total\":\"700\"}]}");
        board.findViewById(R.id.txt_this_year).performClick();
        MenuScreens.waitForTexts(board, "1,200.00");
        // Index 1 is the second recorded request, the one sent by the year tap.
        assertEquals("year", new JSONObject(standIn.server.posted("getsalestrend").get(1).get("json")).getString("datetype"));
        LineChart chart = board.findViewById(R.id.line_char);
        // The answered months are 1 and 3. The second entry sits at x 3, taken from its month
        // number, not from its place in the list.
        assertEquals(3f, chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getX(), 0f);
    }
}
