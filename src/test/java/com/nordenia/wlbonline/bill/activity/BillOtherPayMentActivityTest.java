package com.nordenia.wlbonline.bill.activity;

import android.view.View;


import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Newer screen, from its server menu: an expense bill's item row reads 费用1, then 费用项目, 金额 and 备注, each label before
 *  its field. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillOtherPayMentActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void itemRowReadsInOrder() {
        standIn.server.answerJson("appsetting", "{}");
        // Registers bill type 170 with initexpensesbill as its init call and this activity as its
        // bill class, so the menu entry carrying "170" opens it.
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"},{\"name\":\"billinfo_170\","
                + "\"value\":\"170;其他应付单;0805;getbillview;initexpensesbill;submitexpensesbill;v;" + BillOtherPayMentActivity.class.getName() + ";0;;-\"}]}");
        Screens.home(standIn);
        // Answered after home and before the bill opens, because the bill asks for it when it
        // starts.
        standIn.server.answerJson("initexpensesbill", Screens.billInit());
        BillOtherPayMentActivity bill = MenuScreens.serverMenu(new MenuModel("Money", "7", "00805", "其他应付单", "", "", BillOtherPayMentActivity.class.getName(), "170", "", "", ""), BillOtherPayMentActivity.class);
        // 付款账户 on screen shows the init answer has been drawn, so the add button is ready.
        MenuScreens.waitForTexts(bill, "付款账户");
        BillSteps.tap(bill, R.id.btnAddDetail);
        // The new row is found by its 费用1 heading.
        View row = BillSteps.row(bill, "费用1");
        MenuScreens.onScreenInOrder(BillSteps.text(row, "费用1"), BillSteps.text(row, "费用项目"), BillSteps.text(row, "金额"), BillSteps.text(row, "备注"));
    }
}
