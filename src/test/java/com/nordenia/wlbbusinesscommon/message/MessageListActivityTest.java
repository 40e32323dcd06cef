/*
 * Opens the message list from the home screen's bell and checks how it loads, how it is laid out,
 * and what tapping a row does. Each test first tells the rule's server what to answer for every
 * call the screens make, then drives the screens and waits on what they show. The first test
 * checks that a tap posts the read mark and the bill request for the tapped message. The second
 * test taps two rows in quick succession and checks that the right rows leave the list.
 */
package com.nordenia.wlbbusinesscommon.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.bills.billaudit.BillAuditDetailActivity;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.home.MainActivity;
import com.nordenia.wlbmiddleware.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Home's bell marks unread messages and opens them on the 未读 tab beside 已读; opening one marks it read and opens the bill to audit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class MessageListActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void openingAnUnreadMessageMarksItReadAndOpensItsBill() throws Exception {
        // One unread message whose two msgdetail parts make up the row text "Sale bill\n提交by
        // Wang\n" awaited below; its vchcode 55 is what the bill request must carry after the tap.
        standIn.server.answerJson("getmsglist", "{\"recordcount\":\"1\",\"detail\":[{\"msgid\":\"m1\",\"date\":\"12-14 10:00\","
                + "\"isread\":false,\"hasbutton\":\"Y\",\"vchcode\":\"55\",\"vchtype\":\"11\",\"dbname\":\"db1\","
                + "\"msgdetail\":[{\"content\":\"Sale bill\",\"bold\":\"true\",\"color\":\"\"},"
                + "{\"content\":\"提交by Wang\",\"bold\":\"false\",\"color\":\"#FF0000\"}]}]}");
        standIn.server.answerJson("setmsgread", "\"\"");
        standIn.server.answerJson("billauditdetail", "{\"ndx\":{}}");
        // The unread count of 1 gives the home screen something for its bell's red mark to show.
        standIn.server.answerJson("getmsgcount", "{\"count\":1}");
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_operatorefullname\",\"value\":\"Wang\"}]}");
        // home's bell shows the unread mark and opens the messages
        MainActivity home = Screens.home(standIn);
        // The mark appears only after the count call is answered, so the test waits for it before
        // tapping the bell.
        StandIn.until(() -> home.findViewById(R.id.imgRedRound).isShown());
        home.findViewById(R.id.llyt_msg).performClick();
        MessageListActivity messages = MenuScreens.follow(home, MessageListActivity.class);
        RecyclerView list = messages.findViewById(R.id.message_list);
        MenuScreens.waitForTexts(list, "Sale bill\n提交by Wang\n");
        // The first list request carries _type "0", which ties the selected tab to what the list
        // asked for.
        assertEquals("0", new JSONObject(standIn.server.posted("getmsglist").get(0).get("json")).getString("_type"));
        // the tabs stand side by side, 未读 (selected, as the list asked) before 已读, over the list; the older screen's toggle is not shown
        View unread = messages.findViewById(R.id.btn_unread);
        View readed = messages.findViewById(R.id.btn_readed);
        MenuScreens.onScreenInOrder(unread, readed, list);
        // Equal tops put both tabs on the same row, since the order check alone would also pass if
        // they were stacked.
        assertEquals(unread.getTop(), readed.getTop());
        assertTrue(unread.isSelected());
        assertFalse(messages.findViewById(R.id.btnRight).isShown());
        // a message reads its unread mark, the message, then its date under it
        View row = list.getChildAt(0);
        MenuScreens.onScreenInOrder(row.findViewById(R.id.message_list_item_un_read),
                row.findViewById(R.id.message_list_item_content), row.findViewById(R.id.message_list_item_date));

        // Tapping the row should post the read mark, request the bill and start the audit screen,
        // all from one click.
        list.getChildAt(0).performClick();
        MenuScreens.started(messages, BillAuditDetailActivity.class);
        assertEquals("m1", new JSONObject(standIn.server.posted("setmsgread").get(0).get("json")).getString("msgid"));
        // The bill is asked for by the message's vchcode, so "55" here traces back to the answered
        // message.
        assertEquals("55", new JSONObject(standIn.server.posted("billauditdetail").get(0).get("json")).getString("vchcode"));
        // The bars around the text match the whole row rather than part of another row, so this
        // passes only once the tapped row has left the list.
        StandIn.until(() -> !MenuScreens.texts(list).contains("|Sale bill\n提交by Wang\n|"));
    }

    @Test
    public void twoUnreadMessagesTappedTogetherLeaveTheThirdListed() throws Exception {
        // Three unread rows are listed in order: First at position 0, Second at 1 and Third at 2.
        standIn.server.answerJson("getmsglist", "{\"recordcount\":\"3\",\"detail\":["
                + "{\"msgid\":\"m1\",\"date\":\"12-14 10:00\",\"isread\":false,\"msgdetail\":[{\"content\":\"First\",\"bold\":\"false\",\"color\":\"\"}]},"
                + "{\"msgid\":\"m2\",\"date\":\"12-14 10:01\",\"isread\":false,\"msgdetail\":[{\"content\":\"Second\",\"bold\":\"false\",\"color\":\"\"}]},"
                + "{\"msgid\":\"m3\",\"date\":\"12-14 10:02\",\"isread\":false,\"msgdetail\":[{\"content\":\"Third\",\"bold\":\"false\",\"color\":\"\"}]}]}");
        standIn.server.answerJson("setmsgread", "\"\"");
        // A count of 3 matches the three messages, so the bell mark shows as in the first test.
        standIn.server.answerJson("getmsgcount", "{\"count\":3}");
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_operatorefullname\",\"value\":\"Wang\"}]}");
        MainActivity home = Screens.home(standIn);
        StandIn.until(() -> home.findViewById(R.id.imgRedRound).isShown());
        home.findViewById(R.id.llyt_msg).performClick();
        MessageListActivity messages = MenuScreens.follow(home, MessageListActivity.class);
        RecyclerView list = messages.findViewById(R.id.message_list);
        MenuScreens.waitForTexts(list, "First", "Second", "Third");

        // the first two are tapped within the 100 ms before the first leaves the list
        list.getChildAt(0).performClick();
        // First still sits at position 0 when this tap lands, so position 1 is Second.
        list.getChildAt(1).performClick();

        StandIn.until(() -> !MenuScreens.texts(list).contains("|First|"));
        // A second of main-looper time is well past the 100 ms delay, so both pending removals
        // have finished before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // both removals ran
        String shown = MenuScreens.texts(list);
        // Once First leaves, Third moves up to position 1, so a removal by that old position would
        // take Third; keeping Third and dropping Second shows the tapped message itself was
        // removed.
        assertTrue(shown, shown.contains("|Third|"));
        assertFalse(shown, shown.contains("|Second|"));
    }
}
