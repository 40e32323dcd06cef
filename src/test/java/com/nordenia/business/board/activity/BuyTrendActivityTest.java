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

/** Job 10.7: the purchase trend board shows the period total and draws a point a day. */
@RunWith(RobolectricTestRunner.class)
public class BuyTrendActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0607ShowsTheTrend() {
        standIn.server.answerJson("getpurchasingtrend", "{\"total\":\"300\",\"detail\":[{\"date\":\"2026-12-01\",\"total\":\"100\"},"
                + "{\"date\":\"2026-12-02\",\"total\":\"200\"}]}");
        BuyTrendActivity board = MenuScreens.open("0607", "采购趋势", BuyTrendActivity.class);
        MenuScreens.waitForTexts(board, "300.00");
        LineChart chart = board.findViewById(R.id.line_char);
        assertEquals(2, chart.getData().getEntryCount());
    }
}
