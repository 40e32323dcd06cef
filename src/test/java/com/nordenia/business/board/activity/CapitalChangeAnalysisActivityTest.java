package com.nordenia.business.board.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.github.mikephil.charting.charts.PieChart;
import com.nordenia.wlbaifinance.kanban.activity.BanlanceDetailActivity;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** The capital balance analysis (menu 1704) charts the fund balance under its title and opens its detail
 *  from 查看全部 under the chart (on a phone); the current accounting period reads after its word. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CapitalChangeAnalysisActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void chartsTheFundBalance() {
        standIn.server.answerJson("fundbalance", "{\"ndxtotal\":\"300\",\"ndx\":[{\"fullname\":\"Cash\",\"sumtotal\":\"100\"},"
                + "{\"fullname\":\"Bank\",\"sumtotal\":\"200\"}]}");
        // the user holds the fund-balance right (13004, which menu 1704 needs); the server's current accounting period is 12
        standIn.server.answerJson("appsetting", "{\"sysset\":{\"currentperiod\":\"12\"},\"usermenuright\":[{\"rightid\":\"13004\"}]}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_currentperiod\",\"value\":\"12\"}]}");
        Screens.home(standIn);
        CapitalChangeAnalysisActivity analysis = MenuScreens.open("1704", "Menu 1704", CapitalChangeAnalysisActivity.class);
        PieChart chart = analysis.findViewById(R.id.pc_banlance);
        StandIn.until(() -> chart.getData() != null);
        assertEquals("总计\r\n300.00", chart.getCenterText().toString());
        assertEquals(2, chart.getData().getEntryCount());

        View showAll = BillSteps.text(analysis.getWindow().getDecorView(), "查看全部");
        // the title (资金余额) over the chart (it stood under it in id order, with blank strips)
        MenuScreens.onScreenInOrder(analysis.findViewById(R.id.txt_name), BillSteps.text(analysis.getWindow().getDecorView(), "当前会计期间"),
                BillSteps.text(analysis.getWindow().getDecorView(), "12"), chart, showAll);
        assertTrue(chart.getHeight() >= 150 * analysis.getResources().getDisplayMetrics().density);
        showAll.performClick();
        assertEquals(BanlanceDetailActivity.class.getName(), shadowOf(analysis).getNextStartedActivity().getComponent().getClassName());
    }
}
