/*
 * Opens the batch stock report through a server menu entry after logging in. The page-parameter
 * query gets an empty detail, and the report query gets one goods row. The row must read rank,
 * full name and goods info, then each of 批号, 数量 and 金额 before its own value.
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

/** Newer screen, from its server menu: the batch stock report lists each goods with rank, name and goods info,
 *  then its batch number, quantity and amount, each word before its value. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BlocknoStocksActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void batchStockRowReadsInOrder() {
        // Opening through serverMenu requires the logged-in state set here first.
        Screens.loggedIn();
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        standIn.server.answerJson("publicquery[批号库存查询]", "{\"recordcount\":\"1\",\"detail\":[{\"rownum\":\"1\",\"fullname\":\"Green Tea\","
                + "\"pinfo\":\"500g\",\"blockno\":\"B2026-01\",\"qty\":\"10\",\"total\":\"120\"}]}");
        // The MenuModel names BlocknoStocksActivity as its target, which is how the menu reaches
        // the report.
        BlocknoStocksActivity report = MenuScreens.serverMenu(new MenuModel("Report", "06", "", "批号库存查询", "", "", BlocknoStocksActivity.class.getName(), "", "", "", ""), BlocknoStocksActivity.class);
        MenuScreens.waitForTexts(report, "Green Tea", "B2026-01");
        View row = BillSteps.row(report, "Green Tea");
        // Each label is looked up by its text inside the row, so it must sit just before the value
        // view it describes.
        MenuScreens.onScreenInOrder(row.findViewById(R.id.textPosition), row.findViewById(R.id.textFullName), row.findViewById(R.id.textType),
                BillSteps.text(row, "批号"), row.findViewById(R.id.text_blockno), BillSteps.text(row, "数量"), row.findViewById(R.id.text_qty),
                BillSteps.text(row, "金额"), row.findViewById(R.id.txtTotal));
    }
}
