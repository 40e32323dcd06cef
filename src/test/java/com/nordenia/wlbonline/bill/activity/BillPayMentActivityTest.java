/*
 * Opens the payment bill from a menu entry, picks the one supplier through its list, then lets the
 * gathering test's helper add two accounts and save. The helper checks the accounts and the 付款金额
 * total and returns the posted JSON, so this test adds only the supplier check.
 */
package com.nordenia.wlbonline.bill.activity;

import static org.junit.Assert.assertEquals;


import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseBtypeActivity;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Newer screen, from home's strip: a payment with two accounts added through 添加结算账户 posts both accounts with their
 *  amounts and the 付款金额 the bill shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillPayMentActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void postsTheAccountsAndTotalShown() throws Exception {
        standIn.server.answerJson("appsetting", "{}");
        // Bill type 66 with initpaymentbill and submitpaymentbill as its init and submit calls.
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"},{\"name\":\"billinfo_66\","
                + "\"value\":\"66;付款单;0803;getbillview;initpaymentbill;submitpaymentbill;v;" + BillPayMentActivity.class.getName() + ";0;;-\"}]}");
        Screens.home(standIn);
        standIn.server.answerJson("initpaymentbill", Screens.billInit());
        // The supplier list holds a single entry, typeid b9.
        standIn.server.answerJson("getbasebtypeinfo", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"b9\",\"fullname\":\"Supplier Nine\"}]}");
        // The two accounts the helper adds, neither with a settled total yet.
        standIn.server.answerJson("getbaseatypeapinfo", "{\"recordcount\":\"2\",\"detail\":[{\"typeid\":\"a1\",\"fullname\":\"Cash\",\"settletotal\":\"\"},"
                + "{\"typeid\":\"a2\",\"fullname\":\"Bank\",\"settletotal\":\"\"}]}");
        // Submit is answered so the save finishes and the request is recorded.
        standIn.server.answerJson("submitpaymentbill", "{\"billnumber\":\"FK-1\",\"vchcode\":\"6\"}");
        BillPayMentActivity bill = MenuScreens.serverMenu(new MenuModel("Money", "4", "00803", "付款单", "", "", BillPayMentActivity.class.getName(), "66", "", "", ""), BillPayMentActivity.class);
        // 结算单位 on screen means the head has loaded and the party can be picked.
        MenuScreens.waitForTexts(bill, "结算单位");

        // Reuses the gathering test's step that taps the party field.
        BillGatheringActivityTest.chooseParty(bill);
        ListBaseBtypeActivity suppliers = MenuScreens.follow(bill, ListBaseBtypeActivity.class);
        MenuScreens.waitForTexts(suppliers, "Supplier Nine");
        MenuScreens.tapRow(suppliers, "Supplier Nine");
        // Waiting for the name on the bill makes sure the pick came back before the accounts are
        // added.
        MenuScreens.waitForTexts(bill, "Supplier Nine");

        JSONObject sent = BillGatheringActivityTest.addTwoAccountsAndSave(standIn, bill, "付款金额", "submitpaymentbill");
        // b9 is the typeid from the getbasebtypeinfo answer, so the pick reached the bill's head.
        assertEquals("b9", sent.getJSONObject("billtitle").getString("btypeid"));
    }
}
