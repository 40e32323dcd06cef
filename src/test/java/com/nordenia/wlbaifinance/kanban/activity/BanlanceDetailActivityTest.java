/*
 * Follows the finance board's fund balance into BanlanceDetailActivity and checks its account
 * list, pie chart and period label against canned fundbalancedetail replies. The first test reads
 * the rows, their totals and the chart centre for a two-account balance. The second lets the home
 * screen load period 6 first. It then makes the next fundbalancedetail reply a refusal and picks
 * another period in the dialog, expecting the refusal's message and the label left at 6.
 */
package com.nordenia.wlbaifinance.kanban.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbaifinance.R;

import com.nordenia.business.billsnew.BillSteps;
import com.telvolia.core.database.SQLiteTemplate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Screens;
import server.StandIn;

/** From the finance board, the fund balance opens its detail by account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BanlanceDetailActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void balanceOpensTheDetailByAccount() {
        // Two accounts, Cash 100 and Bank 200, under ndxtotal 300. The list should hold exactly
        // two rows with Bank second, its total drawn as 200.00.
        standIn.server.answerJson("fundbalancedetail", "{\"ndxtotal\":\"300\",\"ndx\":[{\"fullname\":\"Cash\",\"sumtotal\":\"100\"},"
                + "{\"fullname\":\"Bank\",\"sumtotal\":\"200\"}],\"detail\":[{\"atypeid\":\"1001\",\"leveal\":\"3\",\"afullname\":\"Cash\",\"total\":\"100\"},"
                + "{\"atypeid\":\"1002\",\"leveal\":\"3\",\"afullname\":\"Bank\",\"total\":\"200\"}]}");
        // the user holds the fund-balance right (13004, which menu 1704 needs)
        SQLiteTemplate.getSysDBInstance().execSQL("insert into [t_user_menu_right](rightid) select '13004'");
        FinancialBoardActivity board = MenuScreens.open("1701", "Menu 1701", FinancialBoardActivity.class);
        board.findViewById(R.id.ll_balance).performClick();
        BanlanceDetailActivity detail = MenuScreens.follow(board, BanlanceDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.rc_detail);
        StandIn.until(() -> rows.getChildCount() == 2);
        assertEquals("Bank", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_afullname)).getText().toString());
        assertEquals("200.00", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_total)).getText().toString());
        // the period beside its label, the chart and both accounts on a phone (the list left the period 0 px), each
        // account its name beside its total
        MenuScreens.onScreenInOrder(detail.findViewById(R.id.tv_period), detail.findViewById(R.id.pc_finacial),
                rows.getChildAt(1).findViewById(R.id.tv_afullname), rows.getChildAt(1).findViewById(R.id.tv_total));
        // The centre text is 总计, then a CR LF break, then ndxtotal 300 formatted to two decimals.
        assertEquals("总计\r\n300.00", ((PieChart) detail.findViewById(R.id.pc_finacial)).getCenterText().toString());
    }

    @Test
    public void aPeriodWhoseBalanceFailsLeavesTheLoadedPeriodOnTheLabel() {
        standIn.server.answerJson("fundbalancedetail", "{\"ndxtotal\":\"100\",\"ndx\":[{\"fullname\":\"Cash\",\"sumtotal\":\"100\"}],"
                + "\"detail\":[{\"atypeid\":\"1001\",\"leveal\":\"3\",\"afullname\":\"Cash\",\"total\":\"100\"}]}");
        // periodselect offers periods 7 and 8, while appsetting and the configuration query both
        // give 6 as the current period. Screens.home loads them before the board opens, so the
        // label starts at 6.
        standIn.server.answerJson("periodselect", "{\"detail\":[{\"date\":\"7\"},{\"date\":\"8\"}]}");
        standIn.server.answerJson("appsetting", "{\"sysset\":{\"currentperiod\":\"6\"},\"usermenuright\":[{\"rightid\":\"13004\"}]}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_currentperiod\",\"value\":\"6\"}]}");
        Screens.home(standIn);
        FinancialBoardActivity board = MenuScreens.open("1701", "Menu 1701", FinancialBoardActivity.class);
        board.findViewById(R.id.ll_balance).performClick();
        BanlanceDetailActivity detail = MenuScreens.follow(board, BanlanceDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.rc_detail);
        StandIn.until(() -> rows.getChildCount() == 1);
        TextView period = detail.findViewById(R.id.tv_period);
        assertEquals("6", period.getText().toString());
        // From here every fundbalancedetail request is answered with code -1 and message busy, so
        // loading the newly picked period fails.
        standIn.server.answer("fundbalancedetail", "{\"code\":\"-1\",\"msg\":\"busy\",\"json\":\"\"}");
        detail.findViewById(R.id.ll_period).performClick();
        // Waits until the latest dialog is showing and lists 期间选择 among its texts, so the 确定 tap
        // below lands on the period picker and not on an earlier dialog.
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && MenuScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("期间选择"));
        BillSteps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();  // period 7
        // The busy toast shows the refused load has finished before the label is read again.
        StandIn.until(() -> ShadowToast.showedToast("busy"));
        assertEquals("6", period.getText().toString());  // the figures shown are still period 6's
    }
}
