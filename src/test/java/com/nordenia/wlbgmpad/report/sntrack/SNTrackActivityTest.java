/*
 * Drives menu 1606 through the scanner end to end. A scanned code is posted to getsnreviewbybill;
 * on success the scanner finishes and starts SNTrackActivity with the answer. The track screen's
 * scan menu then opens a second scanner, whose code is posted to snreviewbinding and adds a row.
 * Each step builds its screen from the intent the previous activity started, so the steps must run
 * in this order. The second test checks that an error answer keeps the scanner open and starts
 * nothing.
 */
package com.nordenia.wlbgmpad.report.sntrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.scanner.WlbScannerActivity;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbgmpad.main.GMTMenuTool;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Scan a product SN (menu 1606), see its bound SNs (each with its 删除), and bind one more by scanning. */
@RunWith(RobolectricTestRunner.class)
public class SNTrackActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Checks the target class before building, so a menu that opens some other screen fails here
     * on the class name rather than later on a missing view.
     */
    private static WlbScannerActivity scanner(Intent intent) {
        assertEquals(WlbScannerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WlbScannerActivity.class, intent).setup().get();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w1280dp-h800dp")
    public void scanShowsTheBoundSnsAndBindsAScannedOne() throws Exception {
        // The lookup answer holds one bound part, Rotor with SN S1, under the product Motor; ptype
        // is empty, and the 规格 型号 line below is expected to read just A.
        standIn.server.answerJson("getsnreviewbybill", "{\"pfullname\":\"Motor\",\"pusercode\":\"M-1\",\"pstandard\":\"A\","
                + "\"ptype\":\"\",\"wsfullname\":\"WS1\",\"detail\":[{\"pfullname\":\"Rotor\",\"sn\":\"S1\",\"ndxsn\":\"N1\"}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Creates the menu tool before routing through its static toNextActivity, as every test
        // here does.
        GMTMenuTool.getInstance();
        GMTMenuTool.toNextActivity(host, "1606", null);
        WlbScannerActivity scan = scanner(shadowOf(host).getNextStartedActivity());
        // Gives the scanner the decoded text directly; N1 is the product's code, sent below as
        // ndxsn.
        scan.onScanQRCodeSuccess("N1");
        // The scanner finishes once the lookup has been answered, and the next lines need both the
        // posted form and the started intent.
        StandIn.until(scan::isFinishing);
        // The scanned text goes out in the ndxsn field of the posted json form, not in sn.
        assertEquals("N1", new JSONObject(standIn.server.posted("getsnreviewbybill").get(0).get("json")).getString("ndxsn"));

        // Built from the intent the scanner started, so it shows what getsnreviewbybill answered.
        SNTrackActivity track = Robolectric.buildActivity(SNTrackActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
        assertEquals("产成品名称：Motor", ((TextView) track.findViewById(R.id.sntrack_pfullname)).getText().toString());
        assertEquals("规格 型号：A", ((TextView) track.findViewById(R.id.sntrack_pstandardtype)).getText().toString());
        // The count is the number of detail rows in the answer: one here.
        assertEquals("1", ((TextView) track.findViewById(R.id.sntrack_totalcount)).getText().toString());
        RecyclerView list = track.findViewById(R.id.sntrack_recyclerView);
        assertEquals("S1", ((TextView) list.getChildAt(0).findViewById(R.id.sntrack_item_sn)).getText().toString());
        assertEquals(1, BillSteps.shown(track.getWindow().getDecorView(), Button.class));  // the one row's 删除
        // on the pad: the part's name, 序列号 beside its SN, its 删除 on the same line
        View row = list.getChildAt(0);
        // Runs on the w1280dp pad layout set by this test's Config.
        MenuScreens.onScreenInOrder(row.findViewById(R.id.sntrack_item_pfullname), BillSteps.text(row, "序列号"),
                row.findViewById(R.id.sntrack_item_sn), row.findViewById(R.id.sntrack_item_remove));

        // The binding answer is a second row, Stator with S2, under the same ndxsn N1, which
        // should raise the count from 1 to 2.
        standIn.server.answerJson("snreviewbinding", "{\"pfullname\":\"Stator\",\"sn\":\"S2\",\"ndxsn\":\"N1\"}");
        track.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sntrack_scan));
        // The scan menu item starts a fresh scanner, checked and built like the first.
        WlbScannerActivity bind = scanner(shadowOf(track).getNextStartedActivity());
        bind.onScanQRCodeSuccess("S2");
        // The bind is answered asynchronously, so the test polls until the count text changes to
        // 2.
        StandIn.until(() -> "2".equals(((TextView) track.findViewById(R.id.sntrack_totalcount)).getText().toString()));
        // the goods, then the count beside its word, the SNs under them (the count stood as a bare number)
        MenuScreens.waitForTexts(track, "SN数量：");
        MenuScreens.onScreenInOrder(track.findViewById(R.id.sntrack_pfullname), track.findViewById(R.id.sntrack_wsfullanme),
                track.findViewById(R.id.sntrack_totalcount), list.getChildAt(0));
        // The bind sends both the scanned sn S2 and the product's ndxsn N1 from the first lookup.
        JSONObject sent = new JSONObject(standIn.server.posted("snreviewbinding").get(0).get("json"));
        assertEquals("S2", sent.getString("sn"));
        assertEquals("N1", sent.getString("ndxsn"));
        // Unlike the lookup scanner, this one is still open after the bind succeeds.
        assertFalse(bind.isFinishing());
    }

    @Test
    public void unknownSnShowsTheServersMessageAndKeepsScanning() {
        // Uses answer rather than answerJson, giving the whole reply raw: code -1, a msg, and an
        // empty json.
        standIn.server.answer("getsnreviewbybill", "{\"code\":\"-1\",\"msg\":\"no such SN\",\"json\":\"\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GMTMenuTool.getInstance();
        GMTMenuTool.toNextActivity(host, "1606", null);
        WlbScannerActivity scan = scanner(shadowOf(host).getNextStartedActivity());
        scan.onScanQRCodeSuccess("N9");
        // The server's msg text is expected as the toast.
        StandIn.until(() -> "no such SN".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(scan.isFinishing());
        // A null next intent means no screen was started after the failed lookup.
        assertEquals(null, shadowOf(scan).getNextStartedActivity());
    }
}
