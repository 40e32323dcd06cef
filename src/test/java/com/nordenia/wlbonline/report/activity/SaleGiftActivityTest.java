/*
 * Starts the gift sales summary the way the menu does: MenuTool launches it from a bare
 * FragmentActivity host. The test then checks the order of one goods row.
 */
package com.nordenia.wlbonline.report.activity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.MenuTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The gift sales summary (the server's 赠品销售汇总 menu) lists each goods with its sales and its gifts, each beside its word. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SaleGiftActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void aGoodsRowReadsNameThenSalesThenGifts() {
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        // The record has no rownum and no spec. Its displayname Drinks is the line expected right
        // after the goods name.
        standIn.server.answerJson("publicquery[赠品销售汇总]", "{\"recordcount\":\"1\",\"detail\":[{\"fullname\":\"Green Tea\","
                + "\"displayname\":\"Drinks\",\"qty\":\"12\",\"total\":\"360\",\"giftqty\":\"2\",\"giftcost\":\"40\"}]}");
        // A plain FragmentActivity is enough as the launcher. follow then picks up the report
        // activity that MenuTool started from it.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuTool.ToNextActivity(home, new MenuModel("", "011", "01102", "赠品销售汇总", "icon_sjcx_zpxshz", "",
                SaleGiftActivity.class.getName(), "", "", "", ""));
        SaleGiftActivity report = MenuScreens.follow(home, SaleGiftActivity.class);
        MenuScreens.waitForTexts(report, "Green Tea", "Drinks", "360", "40");
        View list = report.findViewById(R.id.recycleView);
        // The answer carries no rownum, yet the row is expected to begin with 1. Each figure is
        // matched by its text right after its word, for example 销售数量 then 12 and 赠品成本 then 40.
        MenuScreens.onScreenInOrder(BillSteps.text(list, "1"), BillSteps.text(list, "Green Tea"), BillSteps.text(list, "Drinks"),
                BillSteps.text(list, "销售数量"), BillSteps.text(list, "12"), BillSteps.text(list, "销售金额"), BillSteps.text(list, "360"),
                BillSteps.text(list, "赠品数量"), BillSteps.text(list, "2"), BillSteps.text(list, "赠品成本"), BillSteps.text(list, "40"));
    }
}
