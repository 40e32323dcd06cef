/*
 * Checks the production-in-process row on a phone-sized screen. The page parameters come back
 * empty and one row of six quantities is answered. The screen opens from a server menu entry, and
 * once the row's texts show, its views are checked in reading order.
 */
package com.nordenia.wlbonline.report.activity;

import android.view.View;


import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Newer screen, from its server menu: the production-in-process report lists each goods with rank and name,
 *  its properties, then its six quantities in the order the server gives them, two to a line, each after its word. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ProduceQtyCheckAcceptPostActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void productionRowReadsInOrder() {
        Screens.loggedIn();
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        // The six quantities 11 to 16 run in the order iniqty, initoqty, finishedqty, toqty10,
        // stopqty and finalqty, the same order the row check expects.
        standIn.server.answerJson("publicquery[生产在制情况]", "{\"recordcount\":\"1\",\"detail\":[{\"rownum\":\"1\",\"fullname\":\"Oak Desk\","
                + "\"prop\":\"Walnut\",\"iniqty\":\"11\",\"initoqty\":\"12\",\"finishedqty\":\"13\",\"toqty10\":\"14\",\"stopqty\":\"15\",\"finalqty\":\"16\"}]}");
        ProduceQtyCheckAcceptPostActivity report = MenuScreens.serverMenu(new MenuModel("Report", "11", "", "生产在制情况", "", "", ProduceQtyCheckAcceptPostActivity.class.getName(), "", "", "", ""), ProduceQtyCheckAcceptPostActivity.class);
        // 16 is finalqty, the row's last figure, so waiting for it along with the name means the
        // row has its data.
        MenuScreens.waitForTexts(report, "Oak Desk", "16");
        View row = BillSteps.row(report, "Oak Desk");
        // Each quantity follows its word: 期初数 11, 期初已转 12, 完工数 13, 已转数 14, 中止数 15, 期末数 16.
        MenuScreens.onScreenInOrder(row.findViewById(R.id.textPosition), row.findViewById(R.id.textFullName), row.findViewById(R.id.textProp),
                BillSteps.text(row, "期初数"), row.findViewById(R.id.txt_iniqty), BillSteps.text(row, "期初已转"), row.findViewById(R.id.txt_initoqty),
                BillSteps.text(row, "完工数"), row.findViewById(R.id.txt_finishedQty), BillSteps.text(row, "已转数"), row.findViewById(R.id.txt_ToQty10),
                BillSteps.text(row, "中止数"), row.findViewById(R.id.txt_stopqty), BillSteps.text(row, "期末数"), row.findViewById(R.id.txt_finalQty));
    }
}
