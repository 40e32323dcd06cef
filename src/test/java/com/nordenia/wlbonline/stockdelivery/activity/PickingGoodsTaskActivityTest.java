package com.nordenia.wlbonline.stockdelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseKtypeActivity;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.MenuTool;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsTaskModel;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.Screens;
import server.StandIn;

/** The picking tasks of the chosen store, each value beside its word; a task's 拣货 opens its bill for picking, and a bill picked in full is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PickingGoodsTaskActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private static final MenuModel MENU = new MenuModel("", "", "00120", "Picking", "", "",
            PickingGoodsTaskActivity.class.getName(), "", "", "", "");

    /** Home, once the start has loaded the user's settings (the stand-in's 获取配置 answer holds these). */
    private Activity home(String settings) {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[" + settings + "]}");
        return Screens.home(standIn);
    }

    @Test
    public void tasksOfTheStoreAreListedAndATaskOpensItsBill() throws Exception {
        Activity home = home("{\"name\":\"sys_operatorefullname\",\"value\":\"Wang\"},{\"name\":\"user_pickinggoodskfullname\",\"value\":\"Main\"},"
                + "{\"name\":\"user_pickinggoodsktypeid\",\"value\":\"k1\"}");
        int before = standIn.server.posted("publicquery").size();
        // publicquery answers the page's query set-up, the task list and the task's header alike
        standIn.server.answerJson("publicquery", "{\"detail\":[{\"vchtype\":\"11\",\"vchcode\":\"5\",\"date\":\"2020-01-01\","
                + "\"number\":\"XS-001\",\"bfullname\":\"Shop A\",\"ktypeid\":\"k1\",\"kfullname\":\"Main\",\"variety\":\"3\","
                + "\"summary\":\"上午送达\",\"deliveryroute\":\"西湖线\"},{\"vchtype\":\"11\",\"vchcode\":\"6\",\"date\":\"2020-01-01\","
                + "\"number\":\"XS-002\",\"bfullname\":\"\",\"kfullname\":\"Main\",\"variety\":\"1\",\"summary\":\"\",\"deliveryroute\":\"\"}],"
                + "\"vchtype\":\"11\",\"vchcode\":\"5\",\"date\":\"2020-01-01\",\"number\":\"XS-001\",\"kfullname\":\"Main\"}");
        MenuTool.ToNextActivity(home, MENU);
        PickingGoodsTaskActivity tasks = MenuScreens.follow(home, PickingGoodsTaskActivity.class);
        View window = tasks.getWindow().getDecorView();
        MenuScreens.waitForTexts(window, "XS-001", "Shop A");
        assertEquals("拣货任务", new JSONObject(standIn.server.posted("publicquery").get(before + 1).get("json")).getString("discribe"));
        // a task reads its number and bill number with 拣货 beside them, then each value beside its word
        RecyclerView list = window.findViewById(R.id.recycleView);
        View row = list.getChildAt(0);
        MenuScreens.onScreenInOrder(row.findViewById(R.id.txt_rownum), BillSteps.text(row, "单据编号："), row.findViewById(R.id.txt_billnumber),
                row.findViewById(R.id.btn_pickinggoods), BillSteps.text(row, "往来单位："), BillSteps.text(row, "Shop A"),
                BillSteps.text(row, "仓库："), BillSteps.text(row, "Main"), BillSteps.text(row, "品种："), BillSteps.text(row, "3"),
                BillSteps.text(row, "配送路线："), BillSteps.text(row, "西湖线"), BillSteps.text(row, "摘要："), BillSteps.text(row, "上午送达"));
        assertFalse(BillSteps.text(list.getChildAt(1), "往来单位：").isShown());  // a task without a customer shows no bare word

        // the bill's lines are all picked: its header says so, and finishing the pick saves it
        standIn.server.answerJson("publicquery[拣货清单表头信息]", "{\"vchtype\":\"11\",\"vchcode\":\"5\",\"number\":\"XS-001\","
                + "\"kfullname\":\"Main\",\"billconfirmed\":\"true\",\"haspicked\":\"true\",\"timestamp\":\"t7\"}");
        standIn.server.answerJson("publicquery[拣货清单明细]", "{\"detail\":[]}");
        standIn.server.answerJson("submitpickinggoods", "\"\"");
        row.findViewById(R.id.btn_pickinggoods).performClick();
        PickingGoodsDetailActivity detail = MenuScreens.follow(tasks, PickingGoodsDetailActivity.class);
        JSONObject header = new JSONObject(standIn.server.posted("publicquery").get(before + 2).get("json"));
        assertEquals("拣货清单表头信息", header.getString("discribe"));
        assertEquals("5", header.getString("vchcode"));
        MenuScreens.waitForTexts(detail, "XS-001");
        View finish = MenuScreens.dialogShowing(detail, "完成拣货并打印");  // opens by itself once the lines are loaded
        BillSteps.text(finish.findViewById(R.id.dialog_normal_ll_buttons), "完成拣货").performClick();
        StandIn.until(detail::isFinishing);
        JSONObject sent = new JSONObject(standIn.server.posted("submitpickinggoods").get(0).get("json"));
        assertEquals("5", sent.getString("vchcode"));
        assertEquals("t7", sent.getString("timestamp"));
    }

    /** No picking store yet: the menu opens the store list on home, and 北仓 picked there opens the picking of 北仓. */
    @Test
    public void theStoreChosenFirstOpensPicking() {
        Activity home = home("{\"name\":\"sys_operatorefullname\",\"value\":\"Wang\"}");
        standIn.server.answerJson("getbasektypeinfo", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"k3\",\"fullname\":\"北仓\"}]}");
        MenuTool.ToNextActivity(home, MENU);
        Intent toStores = MenuScreens.started(home, ListBaseKtypeActivity.class);
        ListBaseKtypeActivity stores = Robolectric.buildActivity(ListBaseKtypeActivity.class, toStores).setup().get();
        MenuScreens.waitForTexts(stores, "北仓");
        BillSteps.tapRow(stores, "北仓");
        shadowOf(home).receiveResult(toStores, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
        assertEquals("拣货任务(北仓)", MenuScreens.follow(home, PickingGoodsTaskActivity.class).getActionBar().getTitle().toString());
    }

    @Test
    public void anOperatorWithoutAnEmployeeMayNotPick() {
        Activity home = home("{\"name\":\"sys_operatorefullname\",\"value\":\"\"}");
        MenuTool.ToNextActivity(home, MENU);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("当前操作员没有对应名称的职员，不允许拣货", ShadowToast.getTextOfLatestToast());
    }
}
