/*
 * Checks that the common-menus editor saves the menus it was given in the given order and then
 * tells home to reload. Two menus are passed in the intent's array extra, Sale order before Sale
 * bill, while publicquery answers with them in the reverse order. Confirming posts moremenuhomeset
 * and finishes the page. The static updateCallback is set before the page is built, so the test
 * sees the reload call.
 */
package com.nordenia.wlbonline.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import server.StandIn;

/** The home's common menus, opened from the home head, are saved in their order and home reloads them. */
@RunWith(RobolectricTestRunner.class)
public class ConstantApplyActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Builds a menu under parent Sales with parid 01, setting only the menu id and name. Every
     * other field is an empty string.
     */
    private static MenuModel menu(String menuid, String name) {
        return new MenuModel("Sales", "01", menuid, name, "", "", "", "", "", "", "");
    }

    @Test
    public void commonMenusAreSavedInOrder() throws Exception {
        standIn.server.answerJson("publicquery", "{\"detail\":[{\"parname\":\"Sales\",\"parid\":\"01\",\"menuid\":\"00101\",\"menuname\":\"Sale bill\"},"
                + "{\"parname\":\"Sales\",\"parid\":\"01\",\"menuid\":\"00102\",\"menuname\":\"Sale order\"}]}");
        standIn.server.answerJson("moremenuhomeset", "\"\"");
        // A one-element array lets the lambda set the flag, because a Java lambda can capture only
        // effectively final locals.
        boolean[] homeReloaded = {false};
        // updateCallback is assigned on the class itself, so it is in place before the activity
        // exists.
        ConstantApplyActivity.updateCallback = () -> homeReloaded[0] = true;
        ArrayList<MenuModel> common = new ArrayList<>();
        common.add(menu("00102", "Sale order"));
        common.add(menu("00101", "Sale bill"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConstantApplyActivity.class).putExtra("array", common);
        ConstantApplyActivity activity = Robolectric.buildActivity(ConstantApplyActivity.class, intent).setup().get();
        // The confirm button is pressed only after isEdit becomes true.
        StandIn.until(() -> activity.isEdit);

        activity.findViewById(R.id.more_application_edit_navigation_confirm_button).performClick();
        StandIn.until(activity::isFinishing);
        assertTrue(homeReloaded[0]);
        JSONArray saved = new JSONArray(standIn.server.posted("moremenuhomeset").get(0).get("json"));
        assertEquals("00102", saved.getJSONObject(0).getString("menuid"));
        // The order comes from the positions in the extra: Sale order, passed first, is saved
        // first with order 0, although publicquery listed it second.
        assertEquals(0, saved.getJSONObject(0).getInt("order"));
        assertEquals("00101", saved.getJSONObject(1).getString("menuid"));
    }
}
