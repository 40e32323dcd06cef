package com.nordenia.business.patrolshop.routesetting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.model.RouteSetInfoModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.StandIn;

/** Job 12.8: set up a visit route from picked customers, each customer once, and save it. */
@RunWith(RobolectricTestRunner.class)
public class RouteSetAddActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private static Intent picked(String... ids) {
        ArrayList<RouteSetInfoModel> customers = new ArrayList<>();
        for (String id : ids) {
            RouteSetInfoModel customer = new RouteSetInfoModel();
            customer.setCtypeid(id);
            customer.setCfullname("Shop " + id);
            customers.add(customer);
        }
        return new Intent().putExtra("resultlist", customers);
    }

    @Test
    public void pickedCustomersAreSavedOnceEachUnderTheRouteName() throws Exception {
        standIn.server.answerJson("patrolshoprouteadd", "\"\"");
        RouteSetAddActivity route = MenuScreens.open("1011", "Menu 1011", RouteSetAddActivity.class);
        ((EditText) route.findViewById(R.id.edit_name)).setText("North");
        route.findViewById(R.id.btn_custom).performClick();
        Intent picker = shadowOf(route).getNextStartedActivityForResult().intent;
        assertEquals(BaseListCtypeMultiSelectionActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(route).receiveResult(picker, Activity.RESULT_OK, picked("c1", "c2"));
        route.findViewById(R.id.btn_custom).performClick();
        shadowOf(route).receiveResult(shadowOf(route).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked("c2"));

        route.findViewById(com.nordenia.wlbgmpad.R.id.btn_save).performClick();
        StandIn.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = new JSONObject(standIn.server.posted("patrolshoprouteadd").get(0).get("json"));
        assertEquals("North", sent.getString("name"));
        JSONArray customers = sent.getJSONArray("list");
        assertEquals(2, customers.length());
        assertEquals("c1", customers.getJSONObject(0).getString("ctypeid"));
        assertEquals("c2", customers.getJSONObject(1).getString("ctypeid"));
        assertEquals("", ((EditText) route.findViewById(R.id.edit_name)).getText().toString());
    }
}
