package com.nordenia.business.billsnew.billactivity.allot;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Screens;
import server.StandIn;

/** Job 13.1 (apiversion 300): a pick-up apply is not sent without its car (the warehouse comes from the settings). */
@RunWith(RobolectricTestRunner.class)
public class GetGoodsApplyActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    private static boolean shown(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && MenuScreens.texts(dialog.getWindow().getDecorView()).contains(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anApplyWithoutACarIsRefused() {
        Screens.loggedIn();
        standIn.server.answerJson("initgetgoodsapply", Screens.billInit());
        GetGoodsApplyActivityfromv300 apply = MenuScreens.open("0301", "menu 0301", GetGoodsApplyActivityfromv300.class);
        DetailModel_Sale goods = new DetailModel_Sale();
        goods._typeid = "p1";
        goods.fullname = "Tea";
        goods.qty = "2";
        Screens.addGoods(apply, goods);
        Screens.clickable(apply.getWindow().getDecorView(), com.telvolia.core.R.id.btnSave).performClick();
        StandIn.until(() -> shown("提货车辆不能为空，请选择提货车辆"));
        assertTrue(standIn.server.posted("submitgetgoodsapply").isEmpty());
    }
}
