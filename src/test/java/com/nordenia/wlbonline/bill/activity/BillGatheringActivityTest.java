/*
 * Saves receipts opened from a server menu item and checks what reaches submitreceiptbill. Each
 * test registers the settings, a bill type 4 entry whose edit screen is BillGatheringActivity, one
 * customer and two accounts. The customer is then picked through chooseParty and the customer
 * list, and both accounts are added. addTwoAccountsAndSave takes the submit method and the total's
 * label as parameters; it checks the screen and the posted accounts and total itself, then returns
 * the posted bill for further checks. The second test switches off one right so that amounts are
 * masked, and checks that the posted total is still the sum.
 */
package com.nordenia.wlbonline.bill.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseAtypeEditActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseCtypeActivity;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Newer screen, from home's strip: a receipt with two accounts added through 添加结算账户 posts both accounts with their
 *  amounts and the 收款金额 the bill shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillGatheringActivityTest {

    /**
     * Each test gets a fresh StandIn rule, so the answers registered in one test do not carry over
     * to the next.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void postsTheAccountsAndTotalShown() throws Exception {
        standIn.server.answerJson("appsetting", "{}");
        // billinfo_4 names initreceiptbill and submitreceiptbill, both answered below, and names
        // this test's activity as the edit screen.
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"},{\"name\":\"billinfo_4\","
                + "\"value\":\"4;收款单;0801;getbillview;initreceiptbill;submitreceiptbill;v;" + BillGatheringActivity.class.getName() + ";0;;-\"}]}");
        Screens.home(standIn);
        standIn.server.answerJson("initreceiptbill", Screens.billInit());
        standIn.server.answerJson("getbasectypeinfo", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"c9\",\"fullname\":\"Client Nine\"}]}");
        // Both accounts arrive with an empty settletotal, so the 300 and 20 come only from what
        // the test types into the picker.
        standIn.server.answerJson("getbaseatypeinfo", "{\"recordcount\":\"2\",\"detail\":[{\"typeid\":\"a1\",\"fullname\":\"Cash\",\"settletotal\":\"\"},"
                + "{\"typeid\":\"a2\",\"fullname\":\"Bank\",\"settletotal\":\"\"}]}");
        standIn.server.answerJson("submitreceiptbill", "{\"billnumber\":\"SK-1\",\"vchcode\":\"5\"}");
        // serverMenu opens the menu item and returns the BillGatheringActivity it builds; waiting
        // for 结算单位 ensures the header is laid out before the party row is searched for.
        BillGatheringActivity bill = MenuScreens.serverMenu(new MenuModel("Money", "4", "00801", "收款单", "", "", BillGatheringActivity.class.getName(), "4", "", "", ""), BillGatheringActivity.class);
        MenuScreens.waitForTexts(bill, "结算单位");

        Screens.locatedAt(new BDLocation(31.2, 121.5));  // the customer list waits for the user's position
        // The background location permission is granted alongside the position, before the
        // customer list opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        chooseParty(bill);
        ListBaseCtypeActivity customers = MenuScreens.follow(bill, ListBaseCtypeActivity.class);
        MenuScreens.waitForTexts(customers, "Client Nine");
        // Tapping the row returns the customer to the bill; its name appearing there shows the
        // result was applied before any accounts are added.
        MenuScreens.tapRow(customers, "Client Nine");
        MenuScreens.waitForTexts(bill, "Client Nine");

        JSONObject sent = addTwoAccountsAndSave(standIn, bill, "收款金额", "submitreceiptbill");
        // The helper has already checked the accounts and the total; the only extra check here is
        // that the chosen customer c9 is sent as ctypeid.
        assertEquals("c9", sent.getJSONObject("billtitle").getString("ctypeid"));
    }

    /** A user who may not see prices (detail 145 of the bill's right off) saves a receipt: the accounts' sum is posted, not the mask. */
    @Test
    public void postsTheAccountSumWhenPricesAreHidden() throws Exception {
        // The right string is 200 characters long: 144 ones, one zero at index 144, then 55 ones.
        // Its key, right_0801, matches the 0801 in billinfo_4.
        String right = "1".repeat(144) + "0" + "1".repeat(55);
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"right_0801\",\"value\":\"" + right + "\"},{\"name\":\"billinfo_4\","
                + "\"value\":\"4;收款单;0801;getbillview;initreceiptbill;submitreceiptbill;v;" + BillGatheringActivity.class.getName() + ";0;;-\"}]}");
        Screens.home(standIn);
        standIn.server.answerJson("initreceiptbill", Screens.billInit());
        standIn.server.answerJson("getbasectypeinfo", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"c9\",\"fullname\":\"Client Nine\"}]}");
        standIn.server.answerJson("getbaseatypeinfo", "{\"recordcount\":\"2\",\"detail\":[{\"typeid\":\"a1\",\"fullname\":\"Cash\",\"settletotal\":\"\"},"
                + "{\"typeid\":\"a2\",\"fullname\":\"Bank\",\"settletotal\":\"\"}]}");
        standIn.server.answerJson("submitreceiptbill", "{\"billnumber\":\"SK-2\",\"vchcode\":\"6\"}");
        BillGatheringActivity bill = MenuScreens.serverMenu(new MenuModel("Money", "4", "00801", "收款单", "", "", BillGatheringActivity.class.getName(), "4", "", "", ""), BillGatheringActivity.class);
        MenuScreens.waitForTexts(bill, "结算单位");
        Screens.locatedAt(new BDLocation(31.2, 121.5));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        chooseParty(bill);
        ListBaseCtypeActivity customers = MenuScreens.follow(bill, ListBaseCtypeActivity.class);
        MenuScreens.waitForTexts(customers, "Client Nine");
        MenuScreens.tapRow(customers, "Client Nine");
        MenuScreens.waitForTexts(bill, "Client Nine");

        // The account steps repeat the helper's first half inline, because the helper waits for
        // 320 on screen, while here the total is masked as ***.
        BillSteps.tap(bill, R.id.settle_header_btnAddSettletype);
        Intent asked = MenuScreens.started(bill, ListBaseAtypeEditActivity.class);
        ListBaseAtypeEditActivity accounts = Robolectric.buildActivity(ListBaseAtypeEditActivity.class, asked).setup().get();
        MenuScreens.waitForTexts(accounts, "Cash", "Bank");
        ((TextView) BillSteps.row(accounts, "Cash").findViewById(R.id.tvMoney)).setText("300");
        ((TextView) BillSteps.row(accounts, "Bank").findViewById(R.id.tvMoney)).setText("20");
        shadowOf(accounts).clickMenuItem(R.id.menu_baseinfo_save);
        shadowOf(bill).receiveResult(asked, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        MenuScreens.waitForTexts(bill, "收款金额", "***");

        // Screens.save posts the bill and returns the json sent; its billtotal must still be 320,
        // that is 300 + 20 of the typed amounts, even though the screen shows ***.
        JSONObject title = Screens.save(standIn, bill, "submitreceiptbill").getJSONObject("billtitle");
        assertEquals("320", title.getString("billtotal"));
    }

    /** Taps the bill's 结算单位 row, which opens its party list. */
    static void chooseParty(Activity bill) {
        // The text found is a child view inside the row, so the loop climbs through parents until
        // it reaches the WLBRowBySelect, whose value view takes the click.
        View party = BillSteps.text(bill.getWindow().getDecorView(), "结算单位");
        while (!(party instanceof WLBRowBySelect)) {
            party = (View) party.getParent();
        }
        party.findViewById(R.id.wlbrowbyselect_value).performClick();
    }

    /** Adds Cash 300 and Bank 20 through 添加结算账户 (the account picker's own result), checks them above the total word and
     *  320, saves, and checks both accounts and the total are posted; returns the bill posted. */
    static JSONObject addTwoAccountsAndSave(StandIn standIn, Activity bill, String totalWord, String submitMethod) throws Exception {
        // The account picker is not run for real; its amounts are typed into the rows, and its
        // save result is handed back to the bill against the intent that started it.
        BillSteps.tap(bill, R.id.settle_header_btnAddSettletype);
        Intent asked = MenuScreens.started(bill, ListBaseAtypeEditActivity.class);
        ListBaseAtypeEditActivity accounts = Robolectric.buildActivity(ListBaseAtypeEditActivity.class, asked).setup().get();
        MenuScreens.waitForTexts(accounts, "Cash", "Bank");
        ((TextView) BillSteps.row(accounts, "Cash").findViewById(R.id.tvMoney)).setText("300");
        ((TextView) BillSteps.row(accounts, "Bank").findViewById(R.id.tvMoney)).setText("20");
        shadowOf(accounts).clickMenuItem(R.id.menu_baseinfo_save);
        shadowOf(bill).receiveResult(asked, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        // Waiting for the total's label and 320 shows the picker's result was applied and summed
        // before the layout is checked.
        MenuScreens.waitForTexts(bill, totalWord, "320");

        View root = bill.getWindow().getDecorView();
        // From top to bottom, the bill must show the party row, the add button, Cash, Bank, then
        // the total's label and 320.
        MenuScreens.onScreenInOrder(BillSteps.text(root, "结算单位"), bill.findViewById(R.id.settle_header_btnAddSettletype), BillSteps.text(root, "Cash"),
                BillSteps.text(root, "Bank"), BillSteps.text(root, totalWord), BillSteps.text(root, "320"));
        JSONObject sent = Screens.save(standIn, bill, submitMethod);
        // billsettle must hold exactly two entries in the order added, a1 with 300 and then a2
        // with 20, and the header must carry their sum 320 as billtotal.
        JSONArray settle = sent.getJSONArray("billsettle");
        assertEquals(2, settle.length());
        assertEquals("a1", settle.getJSONObject(0).getString("stypeid"));
        assertEquals("300", settle.getJSONObject(0).getString("settletotal"));
        assertEquals("a2", settle.getJSONObject(1).getString("stypeid"));
        assertEquals("20", settle.getJSONObject(1).getString("settletotal"));
        assertEquals("320", sent.getJSONObject("billtitle").getString("billtotal"));
        return sent;
    }
}
