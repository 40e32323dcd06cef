package com.nordenia.wlbonline.stockdelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.MenuTool;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsTaskModel;
import com.telvolia.core.ActivitySupportParent;
import com.nordenia.wlbcore.other.AppConfig;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Job 14.2: the picking tasks of the chosen store; a task opens its bill for picking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")  // tall enough for the list under the screen's query bar
public class PickingGoodsTaskActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private static final MenuModel MENU = new MenuModel("", "", "00120", "Picking", "", "",
            PickingGoodsTaskActivity.class.getName(), "", "", "", "");

    @Test
    public void tasksOfTheStoreAreListedAndATaskOpensItsBill() throws Exception {
        AppConfig.getAppParams().setValueWithoutApply("sys_operatorefullname", "Wang")
                .setValueWithoutApply("user_pickinggoodskfullname", "Main")
                .setValueWithoutApply("user_pickinggoodsktypeid", "k1").apply();
        // publicquery answers the page's query set-up, the task list and the task's header alike
        standIn.server.answerJson("publicquery", "{\"detail\":[{\"vchtype\":\"11\",\"vchcode\":\"5\",\"date\":\"2020-01-01\","
                + "\"number\":\"XS-001\",\"bfullname\":\"Shop A\",\"ktypeid\":\"k1\",\"kfullname\":\"Main\",\"variety\":\"3\","
                + "\"summary\":\"\",\"deliveryroute\":\"\"}],"
                + "\"vchtype\":\"11\",\"vchcode\":\"5\",\"date\":\"2020-01-01\",\"number\":\"XS-001\",\"kfullname\":\"Main\"}");
        ActivitySupportParent home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        MenuTool.ToNextActivity(home, MENU);
        PickingGoodsTaskActivity tasks = MenuScreens.follow(home, PickingGoodsTaskActivity.class);
        View window = tasks.getWindow().getDecorView();
        MenuScreens.waitForTexts(window, "XS-001", "Shop A");
        assertEquals("拣货任务", new JSONObject(standIn.server.posted("publicquery").get(1).get("json")).getString("discribe"));

        window.findViewById(R.id.btn_pickinggoods).performClick();
        MenuScreens.started(tasks, PickingGoodsDetailActivity.class);
        JSONObject header = new JSONObject(standIn.server.posted("publicquery").get(2).get("json"));
        assertEquals("拣货清单表头信息", header.getString("discribe"));
        assertEquals("5", header.getString("vchcode"));
    }

    @Test
    public void anOperatorWithoutAnEmployeeMayNotPick() {
        AppConfig.getAppParams().setValueWithoutApply("sys_operatorefullname", "").apply();
        ActivitySupportParent home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        MenuTool.ToNextActivity(home, MENU);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("当前操作员没有对应名称的职员，不允许拣货", ShadowToast.getTextOfLatestToast());
    }
}
