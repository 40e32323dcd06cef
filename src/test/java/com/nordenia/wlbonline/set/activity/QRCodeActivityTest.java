/*
 * Opens the collection QR page under Robolectric, taps the account row, and hands the picker's
 * result back by hand. It then checks the row's text and the stored app parameter. Pressing back
 * must upload the user settings to usersysset, whose JSON array of name/value pairs is folded into
 * a map before checking. Last, the test steps the main looper in 100 ms slices until the page
 * finishes.
 */
package com.nordenia.wlbonline.set.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import server.StandIn;

/** The collection QR page saves the WeChat account chosen and uploads the user settings on leaving. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void chosenWeixinAccountIsSavedAndUploaded() throws Exception {
        // An empty answer lets the upload made on leaving complete, so the page can go on to
        // close.
        standIn.server.answerJson("usersysset", "\"\"");
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        activity.findViewById(R.id.linear_weixin).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        BaseInfoModel account = new BaseInfoModel();
        account.setTypeid("a9");
        account.setFullname("WeChat Account");
        // Robolectric starts no real picker, so the result is delivered to the captured intent
        // with RESULT_OK and the account under the "result" extra.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result", account));
        assertEquals("WeChat Account", ((TextView) activity.findViewById(R.id.txt_weixin_pay_item)).getText().toString());
        assertEquals("a9", AppConfig.getAppParams().getValue("user_weixin"));

        activity.onBackPressed();
        StandIn.until(() -> !standIn.server.posted("usersysset").isEmpty());
        JSONArray sent = new JSONArray(standIn.server.posted("usersysset").get(0).get("json"));
        // Folding the array into a map keeps the checks independent of the order of the pairs; a
        // repeated name would keep its last value.
        Map<String, String> set = new HashMap<>();
        for (int i = 0; i < sent.length(); i++) {
            set.put(sent.getJSONObject(i).getString("name"), sent.getJSONObject(i).getString("value"));
        }
        assertEquals("a9", set.get("weixin"));
        assertEquals("WeChat Account", set.get("weixinfullname"));
        StandIn.until(() -> {  // the page closes 800 ms after the upload's answer
            // idleFor advances the paused main looper's clock, so the delayed close can run;
            // without it the wait would never see the page finishing.
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return activity.isFinishing();
        });
    }
}
