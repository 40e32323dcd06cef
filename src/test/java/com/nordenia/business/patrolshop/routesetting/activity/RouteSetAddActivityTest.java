package com.nordenia.business.patrolshop.routesetting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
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
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Set up a visit route from customers picked in the customer list (its confirm button under the list on a phone), each customer once, and save it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class RouteSetAddActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** Picks the given rows (0-based) in the customer list the route screen opened and hands back its result. */
    private static void pick(RouteSetAddActivity route, int... rows) {
        Intent picker = shadowOf(route).getNextStartedActivityForResult().intent;
        assertEquals(BaseListCtypeMultiSelectionActivity.class.getName(), picker.getComponent().getClassName());
        BaseListCtypeMultiSelectionActivity list = Robolectric.buildActivity(BaseListCtypeMultiSelectionActivity.class, picker).setup().get();
        MenuScreens.waitForTexts(list, "Shop c1", "Shop c2");
        RecyclerView customers = list.findViewById(R.id.basebillptypeinfo_listview);
        // on a phone, with more customers than the screen holds, the confirm button stays under the list
        MenuScreens.onScreenInOrder(customers, list.findViewById(R.id.btn_selectptype));
        // none picked yet: the code's own 确定(0), not usable
        assertEquals("确定(0)", ((TextView) list.findViewById(R.id.btn_selectptype)).getText().toString());
        assertFalse(list.findViewById(R.id.btn_selectptype).isEnabled());
        for (int row : rows) {
            customers.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.checkBox).performClick();
        }
        list.findViewById(R.id.btn_selectptype).performClick();
        shadowOf(route).receiveResult(picker, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }

    @Test
    public void pickedCustomersAreSavedOnceEachUnderTheRouteName() throws Exception {
        standIn.server.answerJson("patrolshoprouteadd", "\"\"");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StringBuilder page = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            page.append(i == 1 ? "" : ",").append("{\"typeid\":\"c").append(i).append("\",\"fullname\":\"Shop c").append(i).append("\"}");
        }
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[" + page + "]}");
        RouteSetAddActivity route = MenuScreens.open("1011", "Menu 1011", RouteSetAddActivity.class);
        ((EditText) route.findViewById(R.id.edit_name)).setText("North");
        route.findViewById(R.id.btn_custom).performClick();
        pick(route, 0, 1);
        route.findViewById(R.id.btn_custom).performClick();
        pick(route, 1);
        // the route reads name, remark, the pickers and the customers (each its name, its drag handle, its delete), 保存 last
        View first = BillSteps.row(route, "Shop c1"), second = BillSteps.row(route, "Shop c2");
        MenuScreens.onScreenInOrder(route.findViewById(R.id.edit_name), route.findViewById(R.id.edit_remark), route.findViewById(R.id.button_person),
                route.findViewById(R.id.btn_custom), first.findViewById(R.id.text_name), first.findViewById(R.id.linear), first.findViewById(R.id.img_button),
                second.findViewById(R.id.text_name), route.findViewById(com.nordenia.wlbgmpad.R.id.btn_save));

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
