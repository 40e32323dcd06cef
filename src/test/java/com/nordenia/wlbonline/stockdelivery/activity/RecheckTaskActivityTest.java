package com.nordenia.wlbonline.stockdelivery.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.MenuTool;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Job 14.4: the recheck tasks; a picked task opens its bill for the recheck. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")  // tall enough for the list under the screen's query bar
public class RecheckTaskActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void aPickedTaskOpensItsBillForTheRecheck() throws Exception {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_operatorefullname\",\"value\":\"Wang\"}]}");
        Activity home = Screens.home(standIn);
        int before = standIn.server.posted("publicquery").size();
        // publicquery answers the page's query set-up, the task list and the task's header alike
        standIn.server.answerJson("publicquery", "{\"detail\":[{\"vchtype\":\"11\",\"vchcode\":\"6\",\"date\":\"2020-01-01\","
                + "\"number\":\"XS-002\",\"bfullname\":\"Shop B\",\"kfullname\":\"Main\",\"variety\":\"2\","
                + "\"summary\":\"\",\"deliveryroute\":\"\",\"pickingtime\":\"2020-01-02\"}],"
                + "\"vchtype\":\"11\",\"vchcode\":\"6\",\"date\":\"2020-01-01\",\"number\":\"XS-002\",\"pickingtime\":\"2020-01-02\"}");
        MenuTool.ToNextActivity(home, new MenuModel("", "", "00121", "Recheck", "", "",
                RecheckTaskActivity.class.getName(), "", "", "", ""));
        RecheckTaskActivity tasks = MenuScreens.follow(home, RecheckTaskActivity.class);
        View window = tasks.getWindow().getDecorView();
        MenuScreens.waitForTexts(window, "XS-002");
        window.findViewById(R.id.btn_recheck).performClick();
        MenuScreens.started(tasks, RecheckDetailActivity.class);
        JSONObject header = new JSONObject(standIn.server.posted("publicquery").get(before + 2).get("json"));
        assertEquals("复核清单表头信息", header.getString("discribe"));
        assertEquals("6", header.getString("vchcode"));
    }
}
