/*
 * One test saves the 3.0 pick-up apply from menu 0301 twice. Without a car, the save must show the
 * 提货车辆不能为空 message and post nothing. Once the car is chosen, the save posts submitgetgoodsapply
 * with the car and store ids. Login and the init and goods replies come first; the submit reply is
 * added only for the second save.
 */
package com.nordenia.business.billsnew.billactivity.allot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Screens;
import server.StandIn;

/** On apiversion 300, picked goods show in the pick-up apply, which is not sent without its car and is saved with it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class GetGoodsApplyActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void anApplyWithoutACarIsRefusedAndWithItIsSaved() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("initgetgoodsapply", Screens.billInit());
        standIn.server.answerJson("getbaseptypelist", BillSteps.GOODS);
        GetGoodsApplyActivityfromv300 apply = MenuScreens.open("0301", "提货申请", GetGoodsApplyActivityfromv300.class);
        MenuScreens.waitForTexts(apply, "发货仓库");
        BillSteps.choose(apply, "发货仓库", "ktype", "k1", "Store One");
        // Picks goods with the values 2 and 3; the screen is then expected to show G7, G8 and a 3.
        BillSteps.pickGoods(apply, 2, 3);
        MenuScreens.waitForTexts(apply, "G7", "G8", "3");
        BillSteps.onScreenInOrder(apply, "G8", com.telvolia.core.R.id.btnSave, BillSteps.selector(apply, "提货车辆"), BillSteps.selector(apply, "发货仓库"));
        BillSteps.tap(apply, com.telvolia.core.R.id.btnSave);
        // The refusal is a dialog, so the texts of the latest dialog's window are polled for the
        // message.
        StandIn.until(() -> MenuScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提货车辆不能为空，请选择提货车辆"));
        assertTrue(standIn.server.posted("submitgetgoodsapply").isEmpty());

        ShadowDialog.getLatestDialog().dismiss();
        BillSteps.choose(apply, "提货车辆", "unlimitedktype", "k9", "Car 9");
        // This reply is set only now, because the refused save sent no request.
        standIn.server.answerJson("submitgetgoodsapply", "{\"vchcode\":\"31\"}");
        JSONObject sent = Screens.save(standIn, apply, "submitgetgoodsapply");
        // Car k9 goes out as cartypeid, and store k1 as ktypeid.
        assertEquals("k9", sent.getJSONObject("billtitle").getString("cartypeid"));
        assertEquals("k1", sent.getJSONObject("billtitle").getString("ktypeid"));
    }
}
