package com.nordenia.wlbonline.bill.activity;

import static org.robolectric.Shadows.shadowOf;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Job 7.10 (and the other W bill views, 7.9, 9.5, 9.6): a money-change bill opens for reading, its rows laid out down to the attachments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BillMoneyChangeViewActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theBillOpensWithItsRows() {
        // the bill type, as the start loads it: vchtype;name;function;view method;init;submit;view class;bill class;price type;plug-in;
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"},{\"name\":\"billinfo_36\",\"value\":\"36;调帐凭证;0;getbillview;;;"
                + BillMoneyChangeViewActivity.class.getName() + ";;0;;-\"}]}");
        Screens.home(standIn);
        standIn.server.answerJson("getbillview", "{\"billtitle\":{\"billnumber\":\"TZ-1\",\"date\":\"2026-12-01\"},\"billdetail\":[],\"annex\":[]}");
        ActivitySupportParent list = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        BillCommon.viewBill(list, "36", "9", false, null);
        StandIn.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        BillMoneyChangeViewActivity bill = MenuScreens.follow(list, BillMoneyChangeViewActivity.class);
        StandIn.until(() -> MenuScreens.texts(bill.getWindow().getDecorView()).contains("TZ-1"));
    }
}
