/*
 * Exercises the notice screens opened from menu 1302, queuing each server reply before the action
 * that triggers it. The first test lists one notice and opens its detail from the started intent.
 * It then adds a notice through the options menu and checks that it is pushed by the new id.
 * Finally it deletes the first notice after a confirmation dialog, which reloads the list. The
 * other two tests cover failures: a detail whose viewnotice got no reply opens no editor, and a
 * refused addnotice leaves the add screen open after a toast.
 */
package com.nordenia.business.notice;

import static server.Screens.clickInDialog;
import static server.Screens.textViews;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Company notices: list, read, add (and push), delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class NoticeListActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void noticesAreListedReadAddedAndDeleted() throws Exception {
        // A single notice with id n1; that id must reach both the detail intent and the delete
        // request.
        standIn.server.answerJson("noticelist",
                "[{\"id\":\"n1\",\"title\":\"Holiday\",\"operatorname\":\"Wang\",\"picdate\":\"2026-12-14\"}]");
        // An empty picnamesarray is why the picture label must read 图片(0/5).
        standIn.server.answerJson("viewnotice", "{\"title\":\"Holiday\",\"comment\":\"Closed on Friday\",\"picnamesarray\":[]}");
        // The reply for the delete step at the end of the test is queued up front.
        standIn.server.answerJson("deletenotice", "\"\"");
        NoticeListActivity notices = MenuScreens.open("1302", "Menu 1302", NoticeListActivity.class);
        // The list's id comes from a different module's R class than the other ids in this test.
        RecyclerView list = notices.findViewById(com.nordenia.wlbgmpadp.R.id.recycler);
        MenuScreens.waitForTexts(list, "Holiday", "Wang");
        MenuScreens.onScreenInOrder(list.getChildAt(0).findViewById(R.id.txt_title), list.getChildAt(0).findViewById(R.id.txt_time));

        list.getChildAt(0).performClick();
        // The detail is not run on its own; the started intent is taken and built by hand with
        // buildActivity.
        Intent read = shadowOf(notices).getNextStartedActivity();
        assertEquals("n1", read.getStringExtra(NoticeDetailActivity.ID));
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, read).setup().get();
        StandIn.until(() -> "Closed on Friday".contentEquals(((TextView) detail.findViewById(R.id.txt_content)).getText()));
        assertEquals("图片(0/5)", ((TextView) detail.findViewById(R.id.tv_picture)).getText().toString());
        MenuScreens.onScreenInOrder(detail.findViewById(R.id.tv_title), detail.findViewById(R.id.txt_title), detail.findViewById(R.id.tv_content),
                detail.findViewById(R.id.txt_content), detail.findViewById(R.id.tv_picture));

        // the list's add: a notice saved, then pushed
        standIn.server.answerJson("addnotice", "{\"id\":\"n2\"}");
        standIn.server.answerJson("pushnoticetojiguangserver", "\"\"");
        // The PopupMenu only supplies an empty Menu to inflate into, so the add item's title can
        // be read before it is clicked.
        android.view.Menu menu = new android.widget.PopupMenu(notices, list).getMenu();
        notices.onCreateOptionsMenu(menu);
        assertEquals("新增公告", menu.findItem(R.id.item_add).getTitle().toString());
        // clickMenuItem calls the activity's item handler, which is expected to start
        // AddNoticeActivity.
        shadowOf(notices).clickMenuItem(R.id.item_add);
        AddNoticeActivity add = MenuScreens.follow(notices, AddNoticeActivity.class);
        ((EditText) add.findViewById(R.id.edit_title)).setText("News");
        ((EditText) add.findViewById(R.id.edit_content)).setText("Meeting at ten");
        MenuScreens.onScreenInOrder(add.findViewById(R.id.tv_title), add.findViewById(R.id.edit_title), add.findViewById(R.id.tv_content),
                add.findViewById(R.id.edit_content), add.findViewById(com.nordenia.wlbgmpadp.R.id.btn_apply));
        add.findViewById(com.nordenia.wlbgmpadp.R.id.btn_apply).performClick();
        // Waiting for the push post covers the add post too, because the push must carry the id n2
        // that only the add reply provides.
        StandIn.until(() -> !standIn.server.posted("pushnoticetojiguangserver").isEmpty());
        assertEquals("Meeting at ten", new JSONObject(standIn.server.posted("addnotice").get(0).get("json")).getString("comment"));
        assertEquals("n2", new JSONObject(standIn.server.posted("pushnoticetojiguangserver").get(0).get("json")).getString("id"));

        // A long press opens the delete confirmation; until retries clickInDialog until a 确定
        // button has been found and clicked.
        list.getChildAt(0).performLongClick();
        StandIn.until(() -> clickInDialog("确定"));
        // A second noticelist post shows that the list was reloaded after the delete.
        StandIn.until(() -> standIn.server.posted("noticelist").size() == 2);
        assertEquals("n1", new JSONObject(standIn.server.posted("deletenotice").get(0).get("json")).getString("id"));
    }

    @Test
    public void aNoticeThatDidNotLoadOpensNoEditor() throws Exception {
        standIn.server.answerJson("noticelist",
                "[{\"id\":\"n1\",\"title\":\"Holiday\",\"operatorname\":\"Wang\",\"picdate\":\"2026-12-14\"}]");
        NoticeListActivity notices = MenuScreens.open("1302", "Menu 1302", NoticeListActivity.class);
        RecyclerView list = notices.findViewById(com.nordenia.wlbgmpadp.R.id.recycler);
        MenuScreens.waitForTexts(list, "Holiday");
        list.getChildAt(0).performClick();
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, shadowOf(notices).getNextStartedActivity()).setup().get();
        // No viewnotice reply was queued for this test, so no notice loads; waiting for the post
        // means the request was sent before the edit click.
        StandIn.until(() -> !standIn.server.posted("viewnotice").isEmpty());  // the server has no such notice
        shadowOf(detail).clickMenuItem(R.id.item_edit);
        // No started intent means the edit item opened nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aNoticeTheServerRefusesStaysOnTheAddScreen() throws Exception {
        standIn.server.answerJson("noticelist", "[]");
        // A code 1 envelope with a msg is the refusal that must produce a toast.
        standIn.server.answer("addnotice", "{\"code\":\"1\",\"msg\":\"not saved\",\"json\":\"\"}");
        NoticeListActivity notices = MenuScreens.open("1302", "Menu 1302", NoticeListActivity.class);
        shadowOf(notices).clickMenuItem(R.id.item_add);
        AddNoticeActivity add = MenuScreens.follow(notices, AddNoticeActivity.class);
        ((EditText) add.findViewById(R.id.edit_title)).setText("News");
        ((EditText) add.findViewById(R.id.edit_content)).setText("Meeting at ten");
        add.findViewById(com.nordenia.wlbgmpadp.R.id.btn_apply).performClick();
        StandIn.until(() -> ShadowToast.getLatestToast() != null);
        // The activity not finishing is what keeps the user on the add screen with the typed title
        // and content.
        assertFalse(add.isFinishing());
    }
}
