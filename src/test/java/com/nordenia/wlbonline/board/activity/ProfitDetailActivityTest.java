/*
 * Checks, on a 360 by 780 dp screen, that picking a month in the finance board's profit trend
 * chart opens that month's profit make-up. The right is written straight into the system
 * database's t_user_menu_right table, and both trend answers are set before the board opens. The
 * test drives the chart's marker by hand and reads the period from the started intent. It then
 * builds the detail screen from that intent and checks both its rows and the period it posted.
 */
package com.nordenia.wlbonline.board.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.Entry;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbaifinance.kanban.activity.ChartInfoMarkerView;
import com.nordenia.wlbaifinance.kanban.activity.FinancialBoardActivity;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.view.MyChart;
import com.telvolia.core.database.SQLiteTemplate;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** A month of the finance board's profit trend opens the profit make-up of that month. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ProfitDetailActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void profitMonthOpensItsMakeUp() throws Exception {
        // the user holds the profit-trend right (13005, which menu 1706 needs)
        SQLiteTemplate.getSysDBInstance().execSQL("insert into [t_user_menu_right](rightid) select '13005'");
        // There is one period, 2026-11, in both the income and the profit series, so the chart
        // gets data once this answer is taken.
        standIn.server.answerJson("profittrends", "{\"incomedetail\":[{\"period\":\"2026-11\",\"total\":\"500\"}],"
                + "\"profitdetail\":[{\"period\":\"2026-11\",\"total\":\"120\"}]}");
        standIn.server.answerJson("profittrendsdetail", "{\"detail\":[{\"typeid\":\"1\",\"fullname\":\"Income\",\"sumtotal\":\"500\",\"atypedetail\":[]},"
                + "{\"typeid\":\"2\",\"fullname\":\"Cost\",\"sumtotal\":\"380\",\"atypedetail\":[]}]}");
        FinancialBoardActivity board = MenuScreens.open("1701", "Menu 1701", FinancialBoardActivity.class);
        MyChart trend = board.findViewById(R.id.lc_profit_trends);
        // The marker is touched only after getData is no longer null, that is, after the trend
        // answer is drawn.
        StandIn.until(() -> trend.getData() != null);

        ChartInfoMarkerView marker = (ChartInfoMarkerView) trend.getMarker();
        // The marker is refreshed with an entry at x 11 and y 500. The period expected below is
        // 2026-11, the only period the answer holds.
        marker.refreshContent(new Entry(11f, 500f), null);
        marker.markerContainerView.performClick();
        // started returns the intent the marker click started. The test then builds
        // ProfitDetailActivity itself from that intent.
        Intent intent = MenuScreens.started(board, ProfitDetailActivity.class);
        assertEquals("2026-11", intent.getStringExtra("period"));

        ProfitDetailActivity detail = Robolectric.buildActivity(ProfitDetailActivity.class, intent).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rc_detail);
        // Two rows are expected, one for each entry of the detail answer: Income then Cost.
        StandIn.until(() -> rows.getChildCount() == 2);
        // Row 1 reading Cost shows that the answer's order is kept.
        assertEquals("Cost", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_afullname)).getText().toString());
        // each part reads its name beside its total, income before cost
        MenuScreens.onScreenInOrder(rows.getChildAt(0).findViewById(R.id.tv_afullname), rows.getChildAt(0).findViewById(R.id.tv_total),
                rows.getChildAt(1).findViewById(R.id.tv_afullname), rows.getChildAt(1).findViewById(R.id.tv_total));
        // The first posted profittrendsdetail body must name the period the intent carried, so the
        // screen asks for the month that was picked.
        assertEquals("2026-11", new JSONObject(standIn.server.posted("profittrendsdetail").get(0).get("json")).getString("period"));
    }
}
