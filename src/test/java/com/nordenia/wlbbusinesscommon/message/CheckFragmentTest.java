package com.nordenia.wlbbusinesscommon.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;

import android.view.View;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 9.1: the audit centre (menu 1301) lists the bill types to approve and the bills waiting in one. */
@RunWith(RobolectricTestRunner.class)
public class CheckFragmentTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void billTypeOpensItsPendingBills() throws Exception {
        standIn.server.answerJson("auditbilltypelist", "{\"vchtypelist\":[{\"vchtype\":\"11\",\"vchname\":\"Sales bill\"}]}");
        standIn.server.answerJson("auditcountlist", "{\"vchtypelist\":[{\"vchtype\":\"11\",\"vchname\":\"Sales bill\",\"auditcount\":\"true\"}]}");
        standIn.server.answerJson("getbillauditlist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"90\",\"billnumber\":\"XS-1\","
                + "\"mainfield\":\"Shop A\",\"date\":\"2026-12-01\",\"total\":\"12.00\",\"maker\":\"Wang\",\"efullname\":\"Li\"}]}");
        CheckFragment centre = MenuScreens.open("1301", "menu 1301", CheckFragment.class);
        MenuScreens.waitForTexts(centre, "Sales bill");

        BillSteps.tapRow(centre, "Sales bill");
        CheckListActivity pending = MenuScreens.follow(centre, CheckListActivity.class);
        MenuScreens.waitForTexts(pending, "XS-1");
        View window = pending.getWindow().getDecorView();
        // no search box or date bar this screen never wires: the roles' tabs, then the bills
        assertFalse(pending.findViewById(com.nordenia.wlbmiddleware.R.id.searchView).isShown());
        assertFalse(pending.findViewById(com.nordenia.wlbmiddleware.R.id.dateView).isShown());
        MenuScreens.onScreenInOrder(pending.findViewById(com.nordenia.wlbmiddleware.R.id.linear_check), BillSteps.text(window, "Shop A"));
        // on a phone: whom the bill is for beside its amount, its number beside its date, then who made it and who handles it
        MenuScreens.onScreenInOrder(BillSteps.text(window, "Shop A"), BillSteps.text(window, "￥12.00"), BillSteps.text(window, "XS-1"),
                BillSteps.text(window, "2026-12-01"), BillSteps.text(window, "制单人：Wang"), BillSteps.text(window, "经办人：Li"));
        JSONObject query = new JSONObject(standIn.server.posted("getbillauditlist").get(0).get("json"));
        assertEquals("11", query.getString("vchtype"));
    }
}
