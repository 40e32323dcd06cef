/*
 * Opens menu 1607 through GMTMenuTool and checks that TasksProcessedActivity asks
 * getwaitingtasklist for the first page. It also checks that the answered row sits under its
 * column headings on a w1280dp pad. The list fills asynchronously, so the test polls for a bound
 * row before reading it.
 */
package com.nordenia.wlbgmpad.report.tasksprocessed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbgmpad.main.GMTMenuTool;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Pad menu 1607 lists the waiting tasks from getwaitingtasklist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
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
        // A child can exist before it is bound, so the wait also needs its text_name view to be
        // found.
        StandIn.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.text_name) != null);
        // The name joins the taskbillnumber and the pfullname with a space: RW-1 and Gear give
        // "RW-1 Gear".
        assertEquals("RW-1 Gear", ((TextView) list.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
        // 1 is the first row's 序号.
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.text_number)).getText().toString());
        View screen = activity.getWindow().getDecorView();  // the column words over the row's columns
        MenuScreens.onScreenInOrder(BillSteps.text(screen, "序号"), BillSteps.text(screen, "名称"), BillSteps.text(screen, "应处理数"), BillSteps.text(screen, "已处理数"),
                list.getChildAt(0).findViewById(R.id.text_number), list.getChildAt(0).findViewById(R.id.text_name),
                list.getChildAt(0).findViewById(R.id.text_machining_number), list.getChildAt(0).findViewById(R.id.text_transfer_number));
        // Paging starts at index 0.
        assertEquals("0", new JSONObject(standIn.server.posted("getwaitingtasklist").get(0).get("json")).getString("pageindex"));
    }
}
