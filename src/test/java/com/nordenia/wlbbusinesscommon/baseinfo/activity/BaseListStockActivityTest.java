package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 8.12: choose a base record in a form, here a store from the store picker. */
@RunWith(RobolectricTestRunner.class)
public class BaseListStockActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void pickedStoreGoesBackToTheForm() throws Exception {
        standIn.server.answerJson("getbasektypeinfo", "{\"recordcount\":\"2\",\"detail\":[{\"typeid\":\"K1\",\"fullname\":\"Main store\","
                + "\"usercode\":\"K-01\"},{\"typeid\":\"K2\",\"fullname\":\"North depot\",\"usercode\":\"K-02\"}]}");
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        BaseInfoCommon.baseKtypeInfo(form);
        BaseListStockActivity picker = Robolectric.buildActivity(BaseListStockActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = picker.findViewById(R.id.baseinfo_listview);
        StandIn.until(() -> rows.getChildCount() > 1 && rows.getChildAt(1).findViewById(R.id.tvFullName) != null);
        assertEquals("North depot", ((TextView) rows.getChildAt(1).findViewById(R.id.tvFullName)).getText().toString());
        assertEquals("true", new JSONObject(standIn.server.posted("getbasektypeinfo").get(0).get("json")).getString("useright"));

        rows.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        BaseInfoModel chosen = (BaseInfoModel) shadowOf(picker).getResultIntent().getSerializableExtra("result");
        assertEquals("K2", chosen.getTypeid());
        assertEquals("North depot", chosen.getFullname());
    }
}
