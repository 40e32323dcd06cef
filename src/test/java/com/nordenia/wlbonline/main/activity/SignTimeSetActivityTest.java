package com.nordenia.wlbonline.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.set.SystemSettingActivity;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByChange;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.database.SQLiteTemplate;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 1.12: the auto sign-in row of the settings opens the sign times, loaded from the server; switching it off is saved there. */
@RunWith(RobolectricTestRunner.class)
public class SignTimeSetActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void timesComeFromTheServerAndTheSwitchIsSaved() throws Exception {
        SQLiteTemplate.getSysDBInstance().execSQL("delete from t_user_menu_right");
        SQLiteTemplate.getSysDBInstance().execSQL("insert into t_user_menu_right(rightid) values (?)", new Object[]{"04012"});
        AppSetting.getAppSetting().put("printsize", "58mm");
        com.nordenia.wlbcore.other.AppConfig.getAppParams().setValueWithoutApply("user_openautosign", "1").apply();
        standIn.server.answerJson("getautosigntime", "[{\"signtime\":\"08:30\"},{\"signtime\":\"17:30\"}]");
        standIn.server.answerJson("setautosigntime", "\"\"");
        standIn.server.answerJson("usersysset", "\"\"");

        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        settings.findViewById(R.id.linear_autosign).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        SignTimeSetActivity activity = Robolectric.buildActivity(SignTimeSetActivity.class, intent).setup().get();
        RecyclerView times = activity.findViewById(R.id.recyclerView);
        StandIn.until(() -> times.getAdapter().getItemCount() == 2);

        ((WLBRowByChange) activity.findViewById(R.id.switchButton)).setChecked(false);
        activity.onBackPressed();
        StandIn.until(() -> standIn.server.posted("setautosigntime").size() == 1);
        JSONObject sent = new JSONObject(standIn.server.posted("setautosigntime").get(0).get("json"));
        assertFalse(sent.getBoolean("openautosign"));
        assertEquals("08:30", sent.getJSONArray("detail").getJSONObject(0).getString("signtime"));
    }
}
