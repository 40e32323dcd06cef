package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 6.10: browsing the stores (menu 0506) and choosing one. */
@RunWith(RobolectricTestRunner.class)
public class BaseListStockActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void storesAreListedAndOneIsChosen() throws Exception {
        standIn.server.answerJson("getbasektypeinfo", "{\"recordcount\":\"2\",\"detail\":[{\"typeid\":\"k1\",\"fullname\":\"North\"},{\"typeid\":\"k2\",\"fullname\":\"South\"}]}");
        BaseListStockActivity stores = MenuScreens.open("0506", "menu 0506", BaseListStockActivity.class);
        MenuScreens.waitForTexts(stores, "South");
        JSONObject query = new JSONObject(standIn.server.posted("getbasektypeinfo").get(0).get("json"));
        assertEquals("00000", query.getString("parid"));
        assertEquals("true", query.getString("useright"));

        BillSteps.tapRow(stores, "North");
        assertTrue(stores.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(stores).getResultCode());
        assertEquals("k1", ((BaseInfoModel) shadowOf(stores).getResultIntent().getSerializableExtra("result")).getTypeid());
    }
}
