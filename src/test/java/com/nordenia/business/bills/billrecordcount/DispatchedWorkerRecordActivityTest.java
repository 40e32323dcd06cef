/*
 * Opens dispatch bill PG-31 from menu 1405 through the open helper. The helper registers the list
 * and bill replies, taps the row, and waits for the view to show its first dispatch line. The
 * first test checks that the request carried vchcode 31 and the reading order of that line's
 * fields. The second fills the summary with a long sentence and drags the scroll view to prove
 * that the whole header can leave the screen.
 */
package com.nordenia.business.bills.billrecordcount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.bills.billview.billviewstock.BillViewDispatcherWorkActivity;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.Screens;
import server.StandIn;

/** The dispatch record (menu 1405) lists the dispatch bills; a tapped bill opens its view with its dispatch lines. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class DispatchedWorkerRecordActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1405OpensADispatchBillWithItsLines() throws Exception {
        // An empty summary keeps the header at its shortest.
        BillViewDispatcherWorkActivity bill = open("");
        // vchcode 31 comes from the tapped list row, so the view asked for the bill that was
        // tapped.
        assertEquals("31", new JSONObject(standIn.server.posted("viewdispatcherworkbill").get(0).get("json")).getString("vchcode"));
        // a line reads its number, the process beside its order, the group beside the device, then the two counts side by side
        View line = (View) BillSteps.text(bill.getWindow().getDecorView(), "派工单号:PGD-1").getParent();
        // The line is the parent of its number text; looking up each field inside that parent
        // keeps the check to one line.
        MenuScreens.onScreenInOrder(line.findViewById(R.id.txt_item_no), line.findViewById(R.id.txt_item_gx_name), line.findViewById(R.id.txt_item_workingprocess),
                line.findViewById(R.id.txt_item_wg_name), line.findViewById(R.id.txt_item_device_name),
                line.findViewById(R.id.txt_item_turnoutqty), line.findViewById(R.id.txt_item_workticketqty));
    }

    /** A summary that wraps in the bill's header: dragging the bill up scrolls the whole header away, above the lines. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the summary wraps as on a device
    public void aWrappedHeaderScrollsWhollyAway() {
        // A summary long enough to wrap over several lines makes the header taller, and the drag
        // must clear all of it.
        BillViewDispatcherWorkActivity bill = open("Cut the boards to the drawing, sand every edge, and pack each desk with its screws and the assembly sheet");
        View scroll = bill.findViewById(R.id.scrollView);
        View header = bill.findViewById(R.id.bill_view_ll_bill_detail);
        // Every event shares this down time; each event's own time grows with the distance dragged
        // so far.
        long down = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 700, 0));
        // Fourteen moves from y 650 to y 0 in steps of 50, each 50 ms after the last: y 650 at +50
        // ms and y 0 at +700 ms, for a 700-pixel drag from the down point.
        for (int y = 650; y >= 0; y -= 50) {
            scroll.dispatchTouchEvent(MotionEvent.obtain(down, down + 700 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The finger lifts 100 ms after the last move, at the same y.
        scroll.dispatchTouchEvent(MotionEvent.obtain(down, down + 800, MotionEvent.ACTION_UP, 100, 0, 0));
        // Runs the main looper's pending work so the scroll settles before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A scrollY at or past the header's bottom puts every part of the header above the visible
        // area; a shorter scroll fails with the given message.
        assertTrue("part of the header stays on screen", scroll.getScrollY() >= header.getBottom());
    }

    /** Opens dispatch bill PG-31 from the dispatch record (menu 1405), as a user taps it. */
    private BillViewDispatcherWorkActivity open(String summary) {
        Screens.loggedIn();
        standIn.server.answerJson("getdispatcherworkbilllist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"31\","
                + "\"vchtype\":\"dispatcherworkbill\",\"billnumber\":\"PG-31\",\"pfullname\":\"Desk\",\"qty\":\"10\",\"maker\":\"Wang\","
                + "\"date\":\"2026-12-14\",\"billstatus\":\"1\"}]}");
        // The summary is pasted into the JSON text unescaped, so it must contain no quote or
        // backslash.
        standIn.server.answerJson("viewdispatcherworkbill", "{\"billtitle\":{\"billnumber\":\"PG-31\",\"billdate\":\"2026-12-14\","
                + "\"pfullname\":\"Desk\",\"unitname\":\"pc\",\"billqty\":\"10\",\"tasknumber\":\"RW-1\",\"summary\":\"" + summary + "\"},"
                + "\"billdetail\":[{\"dispatcherworkno\":\"PGD-1\",\"gxfullname\":\"Cutting\",\"workingprocess\":\"1\","
                + "\"wgfullname\":\"Team A\",\"devicefullname\":\"Saw 2\",\"turnoutqty\":\"4\",\"workticketqty\":\"6\"}]}");
        DispatchedWorkerRecordActivity list = MenuScreens.open("1405", "派工记录", DispatchedWorkerRecordActivity.class);
        MenuScreens.waitForTexts(list, "PG-31", "Desk");
        MenuScreens.tapRow(list, "PG-31");
        // Waiting for the viewdispatcherworkbill post confirms that the tap sent the request
        // before the started view is followed.
        StandIn.until(() -> !standIn.server.posted("viewdispatcherworkbill").isEmpty());
        BillViewDispatcherWorkActivity bill = MenuScreens.follow(list, BillViewDispatcherWorkActivity.class);
        // The view shows the line's number behind its label once the bill detail has been applied.
        MenuScreens.waitForTexts(bill, "派工单号:PGD-1");
        return bill;
    }
}
