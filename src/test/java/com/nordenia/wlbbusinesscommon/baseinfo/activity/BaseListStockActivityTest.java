/*
 * Drives the store list of menu 0506 against the StandIn server. Rights answers are seeded and the
 * home screen opened first, so the rights are loaded before the list opens. The store query is
 * seeded next and the list opened. The test then checks the posted query and the options menu, and
 * taps a row to see the chosen store handed back. The order matters because the menu assertions
 * expect a user who lacks the add-store right once the rights have settled.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.StandIn;

/** Browsing the stores (menu 0506) and choosing one; 新增 only for a user with the add-store right. */
@RunWith(RobolectricTestRunner.class)
public class BaseListStockActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void storesAreListedAndOneIsChosen() throws Exception {
        // a user without the add-store right (menu 0714, ERP right 03005), as the start loads the rights
        standIn.server.answerJson("appsetting", "{\"usermenuright\":[{\"rightid\":\"03001\"}]}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"false\"}]}");
        Screens.home(standIn);
        // Waiting here keeps the list from opening before the rights answer is in effect, since
        // the list's menu is checked below for a user without 0714.
        StandIn.until(() -> !RecheckMenuJur.getERPJur("0714"));
        standIn.server.answerJson("getbasektypeinfo", "{\"recordcount\":\"2\",\"detail\":[{\"typeid\":\"k1\",\"fullname\":\"North\"},{\"typeid\":\"k2\",\"fullname\":\"South\"}]}");
        BaseListStockActivity stores = MenuScreens.open("0506", "menu 0506", BaseListStockActivity.class);
        MenuScreens.waitForTexts(stores, "South");
        // Only the first posted getbasektypeinfo call is read; its json field holds the query as a
        // JSON string, which is parsed to check the root parid 00000 and the useright flag.
        JSONObject query = new JSONObject(standIn.server.posted("getbasektypeinfo").get(0).get("json"));
        assertEquals("00000", query.getString("parid"));
        assertEquals("true", query.getString("useright"));
        Menu menu = shadowOf(stores).getOptionsMenu();
        assertNotNull(menu.findItem(R.id.menu_baseinfo_class));
        assertNull(menu.findItem(R.id.report_parent_menu_add));

        // North is the first of the two seeded rows, so the list must finish with RESULT_OK and a
        // BaseInfoModel under the result extra carrying typeid k1.
        BillSteps.tapRow(stores, "North");
        assertTrue(stores.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(stores).getResultCode());
        assertEquals("k1", ((BaseInfoModel) shadowOf(stores).getResultIntent().getSerializableExtra("result")).getTypeid());
    }
}
