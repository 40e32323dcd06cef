package com.nordenia.business.board.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** The purchase trend board shows the period total beside its word over its period tabs, and draws a point a day; a point
 *  tapped while another period loads shows its amount. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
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
        // on a phone: the title, 采购总额 beside the total, 近7天 / 本月 / 本年 side by side, the chart (all stood stacked in id order,
        // the chart first, the marker's views under the tabs)
        View page = board.getWindow().getDecorView();
        MenuScreens.onScreenInOrder(BillSteps.text(page, "采购趋势"), BillSteps.text(page, "采购总额"), BillSteps.text(page, "300.00"),
                board.findViewById(R.id.txt_recent_seven_days), board.findViewById(R.id.txt_this_month), board.findViewById(R.id.txt_this_year), chart);
    }

    /** Tapping the month chart's last point while 近7天 loads shows that point's amount (the seven-day label read the
     *  month's day as an index into the month's points). */
    @Test
    public void aPointTappedWhileSevenDaysLoadShowsItsAmount() {
        standIn.server.answerJson("getpurchasingtrend", "{\"total\":\"300\",\"detail\":[{\"date\":\"2026-12-01\",\"total\":\"100\"},"
                + "{\"date\":\"2026-12-02\",\"total\":\"200\"}]}");
        BuyTrendActivity board = MenuScreens.open("0607", "采购趋势", BuyTrendActivity.class);
        MenuScreens.waitForTexts(board, "300.00");
        LineChart chart = board.findViewById(R.id.line_char);
        Canvas screen = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(screen);
        board.findViewById(R.id.txt_recent_seven_days).performClick();  // its answer not handled yet
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, chart.getWidth() - 1, chart.getHeight() / 2f, 0));
        chart.draw(screen);
        assertEquals("200.00元", ((TextView) ((View) chart.getMarker()).findViewById(R.id.txt_money)).getText().toString());
    }
}
