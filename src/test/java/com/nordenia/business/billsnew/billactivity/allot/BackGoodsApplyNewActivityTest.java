/*
 * Opens the return-to-warehouse apply from menu 0308 with an init reply of five empty user-defined
 * names. It checks that the header reads date, car and receiving warehouse above the add-goods
 * button, and that opening posted initbackgoodsapply once.
 */
package com.nordenia.business.billsnew.billactivity.allot;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The return-to-warehouse apply opens with its header (date, car, receiving warehouse) from the server's bill settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BackGoodsApplyNewActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void returnApplyOpensWithItsHeader() {
        standIn.server.answerJson("initbackgoodsapply", "{\"userdefinedname01\":\"\",\"userdefinedname02\":\"\","
                + "\"userdefinedname03\":\"\",\"userdefinedname04\":\"\",\"userdefinedname05\":\"\"}");
        BackGoodsApplyNewActivity apply = MenuScreens.open("0308", "Menu 0308", BackGoodsApplyNewActivity.class);
        View window = apply.getWindow().getDecorView();
        // Waiting for all three labels keeps the order check from running on a half-built header.
        MenuScreens.waitForTexts(window, "提货车辆", "收货仓库", "日期");
        MenuScreens.onScreenInOrder(BillSteps.text(window, "日期"), BillSteps.text(window, "提货车辆"), BillSteps.text(window, "收货仓库"),
                window.findViewById(com.nordenia.wlbmiddleware.R.id.btn_AddPType));
        // Exactly one init post is expected; a second would mean the screen asked for its settings
        // again.
        assertEquals(1, standIn.server.posted("initbackgoodsapply").size());
    }
}
