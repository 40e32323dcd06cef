package com.nordenia.wlbgmpad.report.tasksprocessed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbgmpad.main.GMTMenuTool;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 20.2: pad menu 1607 lists the waiting tasks from getwaitingtasklist. */
@RunWith(RobolectricTestRunner.class)
public class TasksProcessedActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1607ListsTheRows() throws Exception {
        standIn.server.answerJson("getwaitingtasklist", "{\"recordcount\":\"1\",\"detail\":[{\"taskbillnumber\":\"RW-1\",\"pfullname\":\"Gear\",\"qty\":\"10\",\"processedqty\":\"4\"}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GMTMenuTool.getInstance();
        GMTMenuTool.toNextActivity(host, "1607", null);
        TasksProcessedActivity activity = MenuScreens.follow(host, TasksProcessedActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycleView);
        StandIn.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.text_name) != null);
        assertEquals("RW-1 Gear", ((TextView) list.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.text_number)).getText().toString());
        assertEquals("0", new JSONObject(standIn.server.posted("getwaitingtasklist").get(0).get("json")).getString("pageindex"));
    }
}
