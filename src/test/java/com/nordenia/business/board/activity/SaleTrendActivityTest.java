package com.nordenia.business.board.activity;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.charts.LineChart;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 10.3: the sales trend board shows the period total and draws a point a day. */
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
        assertEquals(2, chart.getData().getEntryCount());
    }
}
