/*
 * Checks with Robolectric, on a 360 by 780 dp screen, that the sale exchange bill opened through
 * its server menu lays out its two goods tabs, the tab mark and the add-goods buttons in reading
 * order. The start's calls are answered and home is reached first. The bill's init call is
 * answered before the menu opens the bill.
 */
package com.nordenia.wlbonline.bill.activity;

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

/** Newer screen, from its server menu: the sale exchange bill shows its 换入商品 and 换出商品 tabs side by side, the chosen
 *  tab's mark under it, then the add-goods buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillSaleBarterActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void goodsTabsStandSideBySide() {
        standIn.server.answerJson("appsetting", "{}");
        // The billinfo_45 entry names BillSaleBarterActivity by its class name, and the menu
        // opened below carries the same 45.
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"},{\"name\":\"billinfo_45\","
                + "\"value\":\"45;销售换货单;0115;getbillview;initbarterbill;submitbarterbill;v;" + BillSaleBarterActivity.class.getName() + ";0;;-\"}]}");
        Screens.home(standIn);
        // Set before the menu opens the bill, so the answer is already there when the bill first
        // asks for it.
        standIn.server.answerJson("initbarterbill", Screens.billInit());
        BillSaleBarterActivity bill = MenuScreens.serverMenu(new MenuModel("Sale", "3", "00115", "销售换货单", "", "", BillSaleBarterActivity.class.getName(), "45", "", "", ""), BillSaleBarterActivity.class);
        // Waiting for both warehouse labels lets the init answer reach the screen before the
        // layout is checked.
        MenuScreens.waitForTexts(bill, "换入仓库", "换出仓库");
        View root = bill.getWindow().getDecorView();
        // The views are given in the order a reader meets them: both tab texts, then div_inptype,
        // then the scan button and the add button.
        MenuScreens.onScreenInOrder(BillSteps.text(root, "换入商品"), BillSteps.text(root, "换出商品"), bill.findViewById(R.id.div_inptype),
                bill.findViewById(R.id.btn_Scan_AddPType), bill.findViewById(R.id.btn_AddPType));
    }
}
