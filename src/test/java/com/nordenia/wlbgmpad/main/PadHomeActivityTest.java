package com.nordenia.wlbgmpad.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbgmpad.report.tasksprocessed.TasksProcessedActivity;
import com.telvolia.core.network.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 20.1: the pad home shows the menu tiles the server gives, and a tile opens its screen. */
@RunWith(RobolectricTestRunner.class)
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
        PadHomeActivity activity = Robolectric.buildActivity(PadHomeActivity.class).setup().get();
        RecyclerView tiles = activity.findViewById(R.id.recyckerview);
        StandIn.until(() -> tiles.getChildCount() == 2);
        assertEquals("待处理任务", ((TextView) tiles.getChildAt(0).findViewById(R.id.menuname)).getText().toString());
        assertEquals("序列号追溯", ((TextView) tiles.getChildAt(1).findViewById(R.id.menuname)).getText().toString());

        tiles.getChildAt(0).performClick();
        Intent next = MenuScreens.started(activity, TasksProcessedActivity.class);
        assertEquals("1601", next.getStringExtra("pageparam"));
        assertEquals("待处理任务", next.getStringExtra("title"));
    }
}
