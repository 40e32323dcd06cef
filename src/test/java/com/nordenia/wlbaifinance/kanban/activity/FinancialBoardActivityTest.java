/*
 * Opens the finance board, menu 1701, through open() over canned currentbalance, fundbalance,
 * costtrend and costtrenddetail replies. The tests read the balance names and formatted totals and
 * the vertical order and height of the charts. They tap rows with and without the data or right
 * behind them, and check how a refused fund balance locks its detail. They also follow a fee-trend
 * chart marker into FeeDetailActivity, where a month of five fee items must list all five.
 */
package com.nordenia.wlbaifinance.kanban.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbaifinance.R;
import com.nordenia.wlbonline.board.activity.FeeDetailActivity;
import com.nordenia.wlbonline.board.view.MyChart;
import com.telvolia.core.database.SQLiteTemplate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** The finance board (menu 1701) shows the current balances the server gives; on a phone each balance sits in the row that
 *  a tap opens, between the balance chart and the trend charts, each chart as tall as its layout gives it (they were 50 px). */
@RunWith(RobolectricTestRunner.class)
public class FinancialBoardActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private FinancialBoardActivity open() {
        return MenuScreens.open("1701", "Menu 1701", FinancialBoardActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheCurrentBalances() {
        // Receivable 1234.5 should be drawn with a grouping comma and two decimals as 1,234.50,
        // and Advance received 10 as 10.00.
        standIn.server.answerJson("currentbalance", "{\"detail\":[{\"atypeid\":\"11\",\"afullname\":\"Receivable\",\"total\":\"1234.5\"},"
                + "{\"atypeid\":\"12\",\"afullname\":\"Advance received\",\"total\":\"10\"}]}");
        FinancialBoardActivity board = open();
        TextView arTotal = board.findViewById(R.id.tv_ar_total);
        // The formatted receivable total is the sign the reply has been applied, so the other
        // fields are read only after it appears.
        StandIn.until(() -> "1,234.50".equals(arTotal.getText().toString()));
        assertEquals("Receivable", ((TextView) board.findViewById(R.id.tv_ar_name)).getText().toString());
        assertEquals("Advance received", ((TextView) board.findViewById(R.id.tv_prear_name)).getText().toString());
        assertEquals("10.00", ((TextView) board.findViewById(R.id.tv_prear_total)).getText().toString());
        MenuScreens.onScreenInOrder(board.findViewById(R.id.pc_banlance), board.findViewById(R.id.tv_ar_name), arTotal,
                board.findViewById(R.id.tv_prear_name), board.findViewById(R.id.lc_profit_trends), board.findViewById(R.id.lc_money_trends));
        assertEquals(200, board.findViewById(R.id.lc_money_trends).getHeight());  // 200dp at this density
        MenuScreens.tapRow(board, "1,234.50");  // the amount's row takes the tap (without the ledger's right 1222 it says so)
        StandIn.until(() -> ShadowToast.showedToast("你没有查看明细分类账的权限。"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void tappingAContactRowTheReplyLeftEmptyKeepsTheBoardOpen() {
        // Only the receivable entry is sent, so the payable row ll_ap has nothing behind it.
        standIn.server.answerJson("currentbalance", "{\"detail\":[{\"atypeid\":\"11\",\"afullname\":\"Receivable\",\"total\":\"1234.5\"}]}");
        FinancialBoardActivity board = open();
        MenuScreens.waitForTexts(board, "Receivable");
        View payable = board.findViewById(R.id.ll_ap);  // the reply holds no payable entry
        MenuScreens.onScreenInOrder(payable);
        payable.performClick();
        // Idling the main looper runs whatever the click posted before the checks that the board
        // did not finish and started no screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(board.isFinishing());
        assertNull(shadowOf(board).getNextStartedActivity());
    }

    @Test
    public void fundBalanceWithoutRightShowsTheMessageAndLocksTheDetail() {
        // fundbalance is refused with code 2 and message no right. The board should toast the
        // message, disable ll_balance so its detail cannot open, and show tv_zjye_qc.
        standIn.server.answer("fundbalance", "{\"code\":\"2\",\"msg\":\"no right\",\"json\":\"\"}");
        FinancialBoardActivity board = open();
        StandIn.until(() -> ShadowToast.showedToast("no right"));
        assertFalse(board.findViewById(R.id.ll_balance).isEnabled());
        assertEquals(View.VISIBLE, board.findViewById(R.id.tv_zjye_qc).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aFeeMonthOfFiveItemsListsThemAll() {
        // the user holds the fee-trend right (13005, which menu 1707 needs)
        SQLiteTemplate.getSysDBInstance().execSQL("insert into [t_user_menu_right](rightid) select '13005'");
        // costtrend gives one management-fee period totalling 500 and empty sale and financial
        // lists, so the trend chart gets data to draw.
        standIn.server.answerJson("costtrend", "{\"managementdetail\":[{\"period\":\"2026-11\",\"total\":\"500\"}],\"saledetail\":[],\"financialdetail\":[]}");
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 5; i++) {  // one item more than the chart's four colours
            items.append(i > 1 ? "," : "").append("{\"typeid\":\"").append(i).append("\",\"fullname\":\"Fee ").append(i).append("\",\"sumtotal\":\"100\",\"atypedetail\":[]}");
        }
        standIn.server.answerJson("costtrenddetail", "{\"detail\":[" + items + "]}");
        FinancialBoardActivity board = open();
        MyChart trend = board.findViewById(R.id.lc_money_trends);
        // The marker is touched only after the chart holds data.
        StandIn.until(() -> trend.getData() != null);
        ChartInfoMarkerView marker = (ChartInfoMarkerView) trend.getMarker();
        // refreshContent is called directly with an entry at x 11, y 500 and no highlight, so the
        // marker's container is set without a touch on the chart. Its click then starts
        // FeeDetailActivity.
        marker.refreshContent(new Entry(11f, 500f), null);
        marker.markerContainerView.performClick();
        // The started intent is built into FeeDetailActivity here. Seeing Fee 1 and Fee 5 shows
        // that the fifth item, past the chart's four colours, is still listed.
        Intent intent = MenuScreens.started(board, FeeDetailActivity.class);
        FeeDetailActivity detail = Robolectric.buildActivity(FeeDetailActivity.class, intent).setup().get();
        MenuScreens.waitForTexts(detail, "Fee 1", "Fee 5");
    }
}
