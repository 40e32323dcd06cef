/*
 * Opens the older pick-up apply from menu 0301 with an init reply of five empty user-defined
 * names. It checks that the header reads date, car and 发货仓库 above the add-goods button, and that
 * opening posted initgetgoodsapply once.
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

/** The pick-up apply opens with its header (date, car, warehouse) from the server's bill settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class GetGoodsApplyNewActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void applyOpensWithItsHeader() {
        standIn.server.answerJson("initgetgoodsapply", "{\"userdefinedname01\":\"\",\"userdefinedname02\":\"\","
                + "\"userdefinedname03\":\"\",\"userdefinedname04\":\"\",\"userdefinedname05\":\"\"}");
        GetGoodsApplyNewActivity apply = MenuScreens.open("0301", "Menu 0301", GetGoodsApplyNewActivity.class);
        View window = apply.getWindow().getDecorView();
        // All three labels are awaited before their order is checked.
        MenuScreens.waitForTexts(window, "提货车辆", "发货仓库", "日期");
        MenuScreens.onScreenInOrder(BillSteps.text(window, "日期"), BillSteps.text(window, "提货车辆"), BillSteps.text(window, "发货仓库"),
                window.findViewById(com.nordenia.wlbmiddleware.R.id.btn_AddPType));
        // Exactly one init post is expected; a second would mean the settings were asked for
        // again.
        assertEquals(1, standIn.server.posted("initgetgoodsapply").size());
    }
}
