/*
 * Checks StockDeliveryUtil.CheckTaskIsMySelf against two canned pick-state answers. A zero result
 * reaches the listener's onSuccess with its model after a query for task t1 is sent. A non-zero
 * result never reaches the listener and shows the server's msg as a toast.
 */
package com.nordenia.wlbonline.stockdelivery.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nordenia.wlbcore.model.ResultModel;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import server.StandIn;

/** The server's pick state lets the picking go on only when the task's result is 0, else shows why. */
@RunWith(RobolectricTestRunner.class)
public class StockDeliveryUtilTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Answers every publicquery with the given JSON, runs the check for task t1 from a fresh
     * screen and returns the model onSuccess received, or null when only a toast appeared.
     */
    private ResultModel check(String answer) {
        standIn.server.answerJson("publicquery", answer);
        AtomicReference<ResultModel> passed = new AtomicReference<>();
        ActivitySupportParent picking = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        StockDeliveryUtil.CheckTaskIsMySelf(picking, "t1", "1", new GetPickingServerBackListner() {
            @Override
            public void onSuccess(int code, String msg, String result, JSONObject json, ResultModel model) {
                passed.set(model);
            }

            @Override
            public void onFaild() {
            }
        });
        // Waits for either outcome, since the refused case reports through a toast and not through
        // the listener; onFaild is left empty.
        StandIn.until(() -> passed.get() != null || ShadowToast.getTextOfLatestToast() != null);
        return passed.get();
    }

    @Test
    public void aTaskOfMineGoesOn() throws Exception {
        ResultModel model = check("{\"result\":0,\"msg\":\"\"}");
        assertEquals(0, model.getResult());
        JSONObject sent = new JSONObject(standIn.server.posted("publicquery").get(0).get("json"));
        assertEquals("获取服务器端拣货状态返回", sent.getString("discribe"));
        assertEquals("t1", sent.getString("taskid"));
    }

    @Test
    public void aTaskTakenByAnotherStopsWithTheServersReason() {
        // Result 1 leaves passed unset, so check returns null.
        assertNull(check("{\"result\":1,\"msg\":\"Li is picking it\"}"));
        assertEquals("Li is picking it", ShadowToast.getTextOfLatestToast());
    }
}
