/*
 * Drives two more-boards screens under Robolectric, with a StandIn rule that gives scripted
 * answers keyed by call name and records what was posted. The first test seeds the rights table
 * and scripts the board list and the save answer. It then opens the screen with one board already
 * shown, enters edit mode, removes that board and confirms. It checks that the posted list is
 * empty and that back returns result code -100. The second test opens the newer screen with a
 * menu-model extra and checks only that its back button finishes it.
 */
package com.nordenia.business.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.board.model.BoardItem;
import com.nordenia.business.main.home.HomeFragment;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.database.SQLiteTemplate;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import server.StandIn;

/** Take a board off the home boards, save the choice to the server and tell home to reload. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MoreBoardActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void removedBoardIsSavedAndHomeReloads() throws Exception {
        // Clears the rights table so only the two rights inserted next exist for this run,
        // whatever an earlier test left behind.
        SQLiteTemplate.getSysDBInstance().execSQL("delete from t_user_menu_right");
        // The union-all select inserts both right ids in one statement.
        SQLiteTemplate.getSysDBInstance().execSQL("insert into t_user_menu_right(rightid) select '02005' union all select '02001'");
        standIn.server.answerJson("moremenuboard", "[{\"name\":\"sale trend\",\"menuid\":\"0603\",\"picurl\":\"\"},"
                + "{\"name\":\"stock\",\"menuid\":\"0609\",\"picurl\":\"\"}]");
        // The save call gets an empty JSON string as its answer; the test later waits for
        // mUpLoadSuccess after posting to it.
        standIn.server.answerJson("moremenuboardset", "\"\"");
        BoardItem shown = new BoardItem();
        shown.setName("sale trend");
        shown.setMenuid("0603");
        shown.setPicurl("");
        ArrayList<BoardItem> items = new ArrayList<>();
        items.add(shown);
        // The already-shown boards travel as a serializable ArrayList under HomeFragment.ITEMS.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreBoardActivity.class).putExtra(HomeFragment.ITEMS, items);
        ActivityController<MoreBoardActivity> controller = Robolectric.buildActivity(MoreBoardActivity.class, intent).setup();
        MoreBoardActivity activity = controller.get();

        MenuScreens.onScreenInOrder(activity.findViewById(R.id.more_application_backButton), activity.findViewById(R.id.title), activity.findViewById(R.id.edit_button));
        activity.findViewById(R.id.edit_button).performClick();
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.more_application_edit_navigation_cancel_button), activity.findViewById(R.id.more_application_title),
                activity.findViewById(R.id.more_application_edit_navigation_confirm_button));
        RecyclerView all = activity.findViewById(R.id.more_normalRecyclerView);
        StandIn.until(() -> all.getAdapter().getItemCount() == 2);  // every board the user may show
        RecyclerView shownBoards = activity.findViewById(R.id.more_editRecyclerView);
        // The edit list lays out asynchronously, so the test waits for its first holder before
        // tapping that row's button.
        StandIn.until(() -> shownBoards.findViewHolderForAdapterPosition(0) != null);
        shownBoards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.adapter_more_application_button).performClick();
        // Removing the only shown board leaves the edit list with zero rows.
        assertEquals(0, shownBoards.getAdapter().getItemCount());
        activity.findViewById(R.id.more_application_edit_navigation_confirm_button).performClick();
        // Waits for both the single post and the success flag, since the upload completes off the
        // test thread.
        StandIn.until(() -> standIn.server.posted("moremenuboardset").size() == 1 && activity.mUpLoadSuccess);

        // The posted form carries the chosen boards under its json key; an empty array means no
        // board stays on home.
        assertEquals(0, new JSONArray(standIn.server.posted("moremenuboardset").get(0).get("json")).length());
        activity.onBackPressed();
        // -100 is the same result code MainActivityTest feeds back to home to make it reload its
        // boards.
        assertEquals(-100, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void theNewerBoardListClosesOnItsBackButton() {
        // The newer screen takes MenuModel items under the newer HomeFragment's ITEMS key; of the
        // eleven constructor arguments, only a menu id and a name are filled.
        ArrayList<com.nordenia.wlbcore.other.MenuModel> items = new ArrayList<>();
        items.add(new com.nordenia.wlbcore.other.MenuModel("", "", "0603", "sale trend", "", "", "", "", "", "", ""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.nordenia.wlbonline.main.activity.MoreBoardActivity.class)
                .putExtra(com.nordenia.wlbonline.main.fragment.HomeFragment.ITEMS, items);  // as the newer home's more-boards row builds it
        com.nordenia.wlbonline.main.activity.MoreBoardActivity activity = Robolectric.buildActivity(com.nordenia.wlbonline.main.activity.MoreBoardActivity.class, intent).setup().get();

        activity.findViewById(R.id.more_application_backButton).performClick();
        // Finishing is the only effect checked; no server answers are scripted for this screen.
        assertEquals(true, activity.isFinishing());
    }
}
