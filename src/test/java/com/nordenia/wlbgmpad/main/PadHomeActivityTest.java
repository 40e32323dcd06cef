package com.nordenia.wlbgmpad.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbgmpad.report.tasksprocessed.TasksProcessedActivity;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import server.StandIn;

/** The pad home shows the menu tiles the server gives, and a tile opens its screen; on a phone its tabs
 *  首页, 消息 and 我的 sit under the tiles, and 我的 shows the settings with 退出登录. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PadHomeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void showsTheFrequentMenusAndOpensOne() {
        AppConfig.getAppParams().setValueWithoutApply("OPERATORID", "7").setValueWithoutApply("GMPAD", "true").apply();
        standIn.server.answerJson("appsetting", "{\"usermenuright\":[{\"rightid\":\"02014\"},{\"rightid\":\"02016\"}]}");
        standIn.server.answerJson("getmsgcount", "{\"count\":3}");
        standIn.server.answerJson("mainfrequentmenu", "[{\"name\":\"待处理任务\",\"menuid\":\"1601\",\"picurl\":\"\"},"
                + "{\"name\":\"序列号追溯\",\"menuid\":\"1606\",\"picurl\":\"\"}]");
        PadHomeActivity activity = Robolectric.buildActivity(PadHomeActivity.class).setup().visible().get();
        RecyclerView tiles = activity.findViewById(R.id.recyckerview);
        StandIn.until(() -> tiles.getChildCount() == 2);
        View window = activity.getWindow().getDecorView();
        MenuScreens.onScreenInOrder(tiles, activity.findViewById(R.id.bottom_bar));
        assertEquals("|首页|消息|我的|", MenuScreens.texts(activity.findViewById(R.id.bottom_bar)));
        BillSteps.text(window, "我的").performClick();
        MenuScreens.onScreenInOrder(BillSteps.text(window, "退出登录"));
        BillSteps.text(window, "首页").performClick();
        assertEquals("待处理任务", ((TextView) tiles.getChildAt(0).findViewById(R.id.menuname)).getText().toString());
        assertEquals("序列号追溯", ((TextView) tiles.getChildAt(1).findViewById(R.id.menuname)).getText().toString());

        tiles.getChildAt(0).performClick();
        Intent next = MenuScreens.started(activity, TasksProcessedActivity.class);
        assertEquals("1601", next.getStringExtra("pageparam"));
        assertEquals("待处理任务", next.getStringExtra("title"));
        settle();
    }

    /** Lets the home's calls answer before the test ends, so no answer lands in the next test. */
    private static void settle() {
        Dispatcher calls = ((OkHttpClient) ReflectionHelpers.getStaticField(LiteHttp.class, "sOkHttpClient")).dispatcher();
        StandIn.until(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server refuses the menus; then the window changes in a way the home takes without being rebuilt
     *  (resized within its size class, as a pad's split screen does): home stays up with its tabs. */
    @Test
    public void aWindowChangeAfterTheMenusFailedKeepsHome() {
        AppConfig.getAppParams().setValueWithoutApply("OPERATORID", "7").setValueWithoutApply("GMPAD", "true").apply();
        standIn.server.answerJson("appsetting", "{\"usermenuright\":[{\"rightid\":\"02014\"}]}");
        standIn.server.answerJson("getmsgcount", "{\"count\":0}");
        ActivityController<PadHomeActivity> home = Robolectric.buildActivity(PadHomeActivity.class).setup().visible();
        StandIn.until(() -> !standIn.server.posted("mainfrequentmenu").isEmpty());
        settle();  // the refusal taken: no tiles
        home.configurationChange(home.get().getResources().getConfiguration());
        assertEquals("|首页|消息|我的|", MenuScreens.texts(home.get().findViewById(R.id.bottom_bar)));
    }
}
