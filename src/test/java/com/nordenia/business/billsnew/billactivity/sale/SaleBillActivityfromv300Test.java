package com.nordenia.business.billsnew.billactivity.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListAtypeActivity_2;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Create and save a sale bill (menu 0103, apiversion 300) with goods from the goods picker; the draft/formal switch beside
 *  the save button turns its word from 保存 to 保存草稿 and back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SaleBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void pickedGoodsAreSaved() throws Exception {
        JSONObject title = BillSteps.saveGoods(standIn, bill -> {
            TextView save = bill.findViewById(R.id.btnSave);
            MenuScreens.onScreenInOrder(bill.findViewById(R.id.change_submittype), save);
            assertEquals("保存", save.getText().toString());
            BillSteps.tap(bill, R.id.change_submittype);
            assertEquals("保存草稿", save.getText().toString());
            BillSteps.tap(bill, R.id.change_submittype);
            assertEquals("保存", save.getText().toString());
        }, "0103", "销售单", SaleBillActivityfromv300.class, "salebill", "getbaseptypelist", "Client One", "Store One");
        assertEquals("c1", title.getString("ctypeid"));
    }

    /** 本次收款's picker backed out of once: opened again, the account given an amount there comes back under 本次收款. */
    @Test
    public void accountTakenAfterBackingOut() {
        Screens.loggedIn();
        accountTakenAfterBackingOut(standIn, "0103", SaleBillActivityfromv300.class);
    }

    /** Opens the sale bill of menu 0103 (a 2.9 or 3.0 screen, as the server's version is), picks goods, backs out of 本次收款's picker
     *  once, then gives Cash 30 in it: Cash and its total show. */
    static void accountTakenAfterBackingOut(StandIn standIn, String code, Class<? extends Activity> screen) {
        standIn.server.answerJson("initsalebill", Screens.billInit());
        standIn.server.answerJson("getbaseptypelist", BillSteps.GOODS);
        standIn.server.answerJson("getbaseatypeinfo", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"a1\",\"fullname\":\"Cash\",\"settletotal\":\"\"}]}");
        Activity bill = MenuScreens.open(code, "销售单", screen);
        MenuScreens.waitForTexts(bill, "Client One", "Store One");
        BillSteps.pickGoods(bill, 2, 3);
        MenuScreens.waitForTexts(bill, "42.25");
        TextView account = BillSteps.selector(bill, "本次收款");
        MenuScreens.onScreenInOrder(account);
        account.performClick();
        MenuScreens.follow(bill, BaseListAtypeActivity_2.class).onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        account.performClick();
        BaseListAtypeActivity_2 accounts = Robolectric.buildActivity(BaseListAtypeActivity_2.class,
                MenuScreens.started(bill, BaseListAtypeActivity_2.class)).setup().visible().get();
        MenuScreens.waitForTexts(accounts, "Cash");
        ((TextView) BillSteps.row(accounts, "Cash").findViewById(R.id.tvMoney)).setText("30");
        BillSteps.text(accounts.getWindow().getDecorView(), "保存").performClick();
        MenuScreens.waitForTexts(bill, "￥30");
        assertTrue(BillSteps.showsPart(bill, "Cash"));
    }
}
