/*
 * Checks the finished-goods acceptance detail row on a phone-sized screen. The page-parameter
 * query is answered with an empty detail list and the report query with one bill line. The screen
 * is opened through a server menu entry whose name matches the report query's bracketed name.
 * After the row's texts appear, its views are checked in reading order.
 */
package com.nordenia.wlbonline.report.activity;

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

/** Newer screen, from its server menu: the finished-goods acceptance detail lists each bill line with rank and bill
 *  number, goods name, properties and detail type, then its quantity, price, total price, costs and total, each word before its value. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ProduceQtyCheckAcceptDetailActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void acceptanceDetailRowReadsInOrder() {
        Screens.loggedIn();
        // The page parameters are an empty list, so this test sets up no tabs or filters for the
        // query page.
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        // Each cost, 21 to 24, differs from the others and from qty 4, price 50, totalprice 200
        // and total 290, so a figure bound to the wrong view shows up in the check.
        standIn.server.answerJson("publicquery[完工验收明细表]", "{\"recordcount\":\"1\",\"detail\":[{\"rownum\":\"1\",\"billnumber\":\"WG-0031\",\"fullname\":\"Oak Desk\",\"prop\":\"Walnut\",\"detailtype\":\"产成品\",\"qty\":\"4\",\"price\":\"50\",\"totalprice\":\"200\",\"peopleprice\":\"21\",\"assistantprice\":\"22\",\"produceprice\":\"23\",\"otherprice\":\"24\",\"total\":\"290\"}]}");
        ProduceQtyCheckAcceptDetailActivity report = MenuScreens.serverMenu(new MenuModel("Report", "11", "", "完工验收明细表", "", "", ProduceQtyCheckAcceptDetailActivity.class.getName(), "", "", "", ""), ProduceQtyCheckAcceptDetailActivity.class);
        MenuScreens.waitForTexts(report, "Oak Desk", "290");
        View row = BillSteps.row(report, "Oak Desk");
        // Position, bill number, name, properties and detail type come first. Then every figure
        // from 数量 to 合计 is checked as its word view followed by its value view.
        MenuScreens.onScreenInOrder(row.findViewById(R.id.txtPosition),
                row.findViewById(R.id.txtBillNumber),
                row.findViewById(R.id.txtfullname),
                row.findViewById(R.id.txtProp),
                row.findViewById(R.id.txtDetailType),
                BillSteps.text(row, "数量"),
                row.findViewById(R.id.txtQty),
                BillSteps.text(row, "单价"),
                row.findViewById(R.id.txtPrice),
                BillSteps.text(row, "金额"),
                row.findViewById(R.id.txtTotalPrice),
                BillSteps.text(row, "人工费"),
                row.findViewById(R.id.txtPeoplePrice),
                BillSteps.text(row, "辅助费"),
                row.findViewById(R.id.txtAssistantPrice),
                BillSteps.text(row, "生产费"),
                row.findViewById(R.id.txtProducePrice),
                BillSteps.text(row, "其他费"),
                row.findViewById(R.id.txtOtherPrice),
                BillSteps.text(row, "合计"),
                row.findViewById(R.id.txtTOTAL));
    }
}
