package com.nordenia.wlbonline.bill.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseAtypeEditActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseBtypeActivity;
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
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Job 4.2 (newer screen, from home's strip): a payment with two accounts added through 添加结算账户 posts both accounts with their
 *  amounts and the 付款金额 the bill shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillPayMentActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void postsTheAccountsAndTotalShown() throws Exception {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"},{\"name\":\"billinfo_66\","
                + "\"value\":\"66;付款单;0803;getbillview;initpaymentbill;submitpaymentbill;v;" + BillPayMentActivity.class.getName() + ";0;;-\"}]}");
        Screens.home(standIn);
        standIn.server.answerJson("initpaymentbill", Screens.billInit());
        standIn.server.answerJson("getbasebtypeinfo", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"b9\",\"fullname\":\"Supplier Nine\"}]}");
        standIn.server.answerJson("getbaseatypeapinfo", "{\"recordcount\":\"2\",\"detail\":[{\"typeid\":\"a1\",\"fullname\":\"Cash\",\"settletotal\":\"\"},"
                + "{\"typeid\":\"a2\",\"fullname\":\"Bank\",\"settletotal\":\"\"}]}");
        standIn.server.answerJson("submitpaymentbill", "{\"billnumber\":\"FK-1\",\"vchcode\":\"6\"}");
        BillPayMentActivity bill = MenuScreens.serverMenu(new MenuModel("Money", "4", "00803", "付款单", "", "", BillPayMentActivity.class.getName(), "66", "", "", ""), BillPayMentActivity.class);
        MenuScreens.waitForTexts(bill, "结算单位");

        View supplier = BillSteps.text(bill.getWindow().getDecorView(), "结算单位");
        while (!(supplier instanceof WLBRowBySelect)) {
            supplier = (View) supplier.getParent();
        }
        supplier.findViewById(R.id.wlbrowbyselect_value).performClick();
        ListBaseBtypeActivity suppliers = MenuScreens.follow(bill, ListBaseBtypeActivity.class);
        MenuScreens.waitForTexts(suppliers, "Supplier Nine");
        MenuScreens.tapRow(suppliers, "Supplier Nine");
        MenuScreens.waitForTexts(bill, "Supplier Nine");

        BillSteps.tap(bill, R.id.settle_header_btnAddSettletype);
        Intent asked = MenuScreens.started(bill, ListBaseAtypeEditActivity.class);
        ListBaseAtypeEditActivity accounts = Robolectric.buildActivity(ListBaseAtypeEditActivity.class, asked).setup().get();
        MenuScreens.waitForTexts(accounts, "Cash", "Bank");
        ((TextView) BillSteps.row(accounts, "Cash").findViewById(R.id.tvMoney)).setText("300");
        ((TextView) BillSteps.row(accounts, "Bank").findViewById(R.id.tvMoney)).setText("20");
        shadowOf(accounts).clickMenuItem(R.id.menu_baseinfo_save);
        shadowOf(bill).receiveResult(asked, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        MenuScreens.waitForTexts(bill, "付款金额", "320");

        View root = bill.getWindow().getDecorView();
        MenuScreens.onScreenInOrder(BillSteps.text(root, "结算单位"), bill.findViewById(R.id.settle_header_btnAddSettletype), BillSteps.text(root, "Cash"),
                BillSteps.text(root, "Bank"), BillSteps.text(root, "付款金额"), BillSteps.text(root, "320"));
        JSONObject sent = Screens.save(standIn, bill, "submitpaymentbill");
        JSONArray settle = sent.getJSONArray("billsettle");
        assertEquals(2, settle.length());
        assertEquals("a1", settle.getJSONObject(0).getString("stypeid"));
        assertEquals("300", settle.getJSONObject(0).getString("settletotal"));
        assertEquals("a2", settle.getJSONObject(1).getString("stypeid"));
        assertEquals("20", settle.getJSONObject(1).getString("settletotal"));
        assertEquals("320", sent.getJSONObject("billtitle").getString("billtotal"));
        assertEquals("b9", sent.getJSONObject("billtitle").getString("btypeid"));
    }
}
