/*
 * Feeds hand-built robot answers to the UnitDataUtils singleton and records each listener callback
 * as a tagged string. A sales-record answer with bill-state and date slots should reply, report
 * that it is querying, post getsalebilllist with the mapped fields and open the sale bill list. An
 * answer with no slots should only fail with a spoken example.
 */
package com.zalderex.unit.UnitData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nordenia.business.main.MenuScreens;
import com.google.gson.Gson;
import com.nordenia.business.bills.billactivity.sale.SaleBillListActivity;
import com.zalderex.unit.service_chat.UNITServiceChatResultModel;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import server.StandIn;

/** The robot's understood answer, as a voice query's, runs the ERP query it names. */
@RunWith(RobolectricTestRunner.class)
public class UnitDataUtilsTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Holds the callbacks in the order received, as success:, fail:msg:isAutoOpen, again: or
     * answer: strings; JUnit gives each test a fresh instance, so the list starts empty.
     */
    private final List<String> said = new ArrayList<>();

    private Activity resolve(String schema) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson builds the answer from JSON: the given schema plus one satisfy action, whose custom
        // reply 好的 is what success reports.
        UNITServiceChatResultModel.ResultBean.ResponseListBean answer = new Gson().fromJson(
                "{\"origin\":\"1059323\",\"schema\":" + schema + ",\"action_list\":[{\"type\":\"satisfy\",\"custom_reply\":\"好的\"}]}",
                UNITServiceChatResultModel.ResultBean.ResponseListBean.class);
        // The singleton is handed this test's activity before resolving; the list screen is then
        // started from that activity.
        UnitDataUtils utils = UnitDataUtils.getInstance();
        utils.setActivity(activity);
        utils.resolveData(new WeakReference<Context>(activity), answer, new UnitDataListenner() {
            @Override
            public void success(String text) {
                said.add("success:" + text);
            }

            @Override
            public void fail(String msg, boolean isAutoOpen) {
                said.add("fail:" + msg + ":" + isAutoOpen);
            }

            @Override
            public void askAgain(String msg, String session_id) {
                said.add("again:" + msg);
            }

            @Override
            public void answer(String text) {
                said.add("answer:" + text);
            }
        });
        return activity;
    }

    @Test
    public void salesRecordAnswerQueriesTheBillsAndOpensTheList() throws Exception {
        standIn.server.answerJson("getsalebilllist", "{\"detail\":[{\"billnumber\":\"XS-1\"}]}");
        Activity activity = resolve("{\"intent\":\"INTENT_SELECT_RECORD\",\"slots\":[{\"name\":\"user_billstate\",\"normalized_word\":\"已审核\"},"
                + "{\"name\":\"user_date\",\"normalized_word\":\"全部\"}]}");
        // Waits for both callbacks before reading them.
        StandIn.until(() -> said.size() == 2);
        assertEquals("success:好的", said.get(0));
        assertEquals("fail:正在查询中:false", said.get(1));
        JSONObject sent = new JSONObject(standIn.server.posted("getsalebilllist").get(0).get("json"));
        // The slot 已审核 becomes billstatus 2 and the date 全部 becomes an empty begindate; the list
        // screen gets the same values as extras.
        assertEquals("2", sent.getString("billstatus"));
        assertEquals("", sent.getString("begindate"));

        Intent list = MenuScreens.started(activity, SaleBillListActivity.class);
        assertEquals("全部", list.getStringExtra("dateSign"));
        assertEquals("2", list.getStringExtra("billStatus"));
    }

    @Test
    public void answerWithoutConditionsSaysAnExampleAndQueriesNothing() {
        Activity activity = resolve("{\"intent\":\"INTENT_SELECT_RECORD\",\"slots\":[]}");
        // Read at once without waiting: with no slots, the fail callback runs inside resolveData,
        // with isAutoOpen true.
        assertEquals("fail:您可以这样说查询重阳节的销售记录或者查询5月到7月的采购单:true", said.get(0));
        assertTrue(standIn.server.posted().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
