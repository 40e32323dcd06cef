package com.nordenia.wlbonline.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.home.MainActivity;
import com.nordenia.business.set.SystemSettingActivity;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbcore.view.WLBChange;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByChange;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.database.SQLiteTemplate;
import com.telvolia.core.network.LiteHttp;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;

import server.Screens;
import server.StandIn;

/** The auto sign-in row of the settings opens the sign times, loaded from the server; switching it off is saved there; a time added there is the one the sign-in service schedules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SignTimeSetActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** The screen open() opened, to close it as the system does when the user leaves it. */
    private ActivityController<SignTimeSetActivity> opened;

    private SignTimeSetActivity open(String times, boolean autoSign) {
        SQLiteTemplate.getSysDBInstance().execSQL("delete from t_store_signintimer");
        // the user's settings (home starts the sign-in service when on; the paper the settings show) and the right to set auto sign-in
        standIn.server.answerJson("appsetting", "{\"userset\":[{\"name\":\"openautosign\",\"value\":\"" + autoSign + "\"},"
                + "{\"name\":\"printsize\",\"value\":\"58mm\"}],\"usermenuright\":[{\"rightid\":\"04012\"}]}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"user_openautosign\",\"value\":\"" + (autoSign ? 1 : 0) + "\"}]}");
        MainActivity home = Screens.home(standIn);
        standIn.server.answerJson("getautosigntime", times);
        standIn.server.answerJson("setautosigntime", "\"\"");
        standIn.server.answerJson("usersysset", "\"\"");
        View window = home.getWindow().getDecorView();
        BillSteps.text(window, "我的").performClick();
        TextView systemSetting = BillSteps.text(window, "系统设置");
        MenuScreens.onScreenInOrder(systemSetting);
        ViewGroup rows = (ViewGroup) systemSetting.getParent();  // the 我的 tab's rows: each one a finger taps is at least 48dp high
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            assertFalse(row + " is " + row.getHeight() / row.getResources().getDisplayMetrics().density + "dp high",
                    row.isShown() && row.hasOnClickListeners() && row.getHeight() < Math.round(48 * row.getResources().getDisplayMetrics().density));
        }
        systemSetting.performClick();
        SystemSettingActivity settings = MenuScreens.follow(home, SystemSettingActivity.class);
        View autoSignRow = BillSteps.text(settings.getWindow().getDecorView(), "自动签到");
        MenuScreens.onScreenInOrder(autoSignRow);
        autoSignRow.performClick();
        opened = Robolectric.buildActivity(SignTimeSetActivity.class, MenuScreens.started(settings, SignTimeSetActivity.class)).setup();
        SignTimeSetActivity screen = opened.get();
        answered();  // the screen has taken the server's times (an empty list shows nothing to wait for) before the user acts
        return screen;
    }

    /** Runs the main looper until the app's calls are answered and their answers taken (else a late answer replaces the times added). */
    private static void answered() {
        try {
            Field client = LiteHttp.class.getDeclaredField("sOkHttpClient");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
            StandIn.until(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void timesComeFromTheServerAndTheSwitchIsSaved() throws Exception {
        SignTimeSetActivity activity = open("[{\"signtime\":\"08:30\"},{\"signtime\":\"17:30\"}]", true);
        RecyclerView times = activity.findViewById(R.id.recyclerView);
        StandIn.until(() -> times.getAdapter().getItemCount() == 2);
        assertTrue(((WLBRowByChange) activity.findViewById(R.id.switchButton)).isChecked());  // the server's setting
        // the switch with its caption (it had none), then the times
        MenuScreens.onScreenInOrder(BillSteps.text(activity.findViewById(R.id.switchButton), "自动签到"), times.getChildAt(0), times.getChildAt(1));
        // each time on its own line, with no blank line (the empty number) over it
        View number = times.getChildAt(0).findViewById(R.id.tv_num);
        assertFalse("an empty line stands over the time", number.getWidth() > 0 && number.getHeight() > 0);
        MenuScreens.onScreenInOrder(times.getChildAt(0).findViewById(R.id.tv_signtime), times.getChildAt(1).findViewById(R.id.tv_signtime));

        ((WLBRowByChange) activity.findViewById(R.id.switchButton)).setChecked(false);
        activity.onBackPressed();
        StandIn.until(() -> standIn.server.posted("setautosigntime").size() == 1);
        JSONObject sent = new JSONObject(standIn.server.posted("setautosigntime").get(0).get("json"));
        assertFalse(sent.getBoolean("openautosign"));
        assertEquals("08:30", sent.getJSONArray("detail").getJSONObject(0).getString("signtime"));
    }

    @Test
    public void openedAgainTheScreenShowsTheServersTimes() {
        SignTimeSetActivity first = open("[]", true);  // no times yet
        opened.pause().stop().destroy();  // the user left the screen
        standIn.server.answerJson("getautosigntime", "[{\"signtime\":\"08:30\"}]");
        SignTimeSetActivity again = Robolectric.buildActivity(SignTimeSetActivity.class, first.getIntent()).setup().get();
        answered();
        RecyclerView times = again.findViewById(R.id.recyclerView);
        StandIn.until(() -> times.getAdapter().getItemCount() == 1);
    }

    @Test
    public void anAddedTimeIsScheduledByTheService() {
        SignTimeSetActivity activity = open("[]", true);
        // the service runs as home started it (no times yet)
        ServiceController<SigninService> service = Robolectric.buildService(SigninService.class, signInStart(activity)).create().startCommand(0, 1);
        shadowOf(activity).clickMenuItem(R.id.action_addtime);
        BillSteps.press(ShadowDialog.getLatestDialog(), "确定");
        String time = ((TextView) activity.findViewById(R.id.tv_signtime)).getText().toString();
        activity.onBackPressed();
        StandIn.until(() -> {  // the times saved, the service started again, the screen closed a second later
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return activity.isFinishing();
        });
        service.withIntent(signInStart(activity)).startCommand(0, 2);  // started again by the save
        long at = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm().triggerAtTime;
        assertEquals(time, new SimpleDateFormat("HH:mm").format(at));
        service.destroy();
    }

    @Test
    public void switchedOnAndSavedOnceTheAddedTimeIsScheduled() throws Exception {
        SignTimeSetActivity activity = open("[]", false);
        WLBRowByChange autoSign = activity.findViewById(R.id.switchButton);
        assertFalse(autoSign.isChecked());  // off at login
        ((WLBChange) autoSign.findViewById(R.id.wlbrowbychange)).checkBox.performClick();
        shadowOf(activity).clickMenuItem(R.id.action_addtime);
        BillSteps.press(ShadowDialog.getLatestDialog(), "确定");
        String time = ((TextView) activity.findViewById(R.id.tv_signtime)).getText().toString();
        activity.onBackPressed();  // saved once
        StandIn.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return activity.isFinishing();
        });
        assertTrue(new JSONObject(standIn.server.posted("setautosigntime").get(0).get("json")).getBoolean("openautosign"));
        ServiceController<SigninService> service = Robolectric.buildService(SigninService.class, signInStart(activity)).create().startCommand(0, 1);
        long at = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm().triggerAtTime;
        assertEquals(time, new SimpleDateFormat("HH:mm").format(at));
        service.destroy();
    }

    /** The sign-in service's last start not yet taken (those the SDKs started on home passed over). */
    private static Intent signInStart(SignTimeSetActivity activity) {
        Intent start = null;
        for (Intent started; (started = shadowOf(activity).getNextStartedService()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(SigninService.class.getName())) {
                start = started;
            }
        }
        assertTrue("the sign-in service was not started", start != null);
        return start;
    }
}
