/*
 * Covers menu 1602. The process chosen earlier is read from AppSetting, and the scanned job card,
 * itself JSON, supplies vchcode and vchtype; all three go to getworkinginstruction. The files in
 * the answer are then listed in SOCActivity, where tapping a row opens PDFActivity. With no
 * process set, the scan is refused on the spot and nothing is posted.
 */
package com.nordenia.wlbgmpad.report.soc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.scanner.WlbScannerActivity;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbgmpad.main.GMTMenuTool;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Scan a job card (menu 1602) and see the work instructions of the chosen process. */
@RunWith(RobolectricTestRunner.class)
public class SOCActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Stores the process id and name before opening the menu, because the scan is checked against
     * them; the second test passes empty strings so that no process is chosen.
     */
    private WlbScannerActivity scanWithProcess(String gxtypeid, String gxfullname) {
        AppSetting.getAppSetting().setGXtypeId(gxtypeid);
        AppSetting.getAppSetting().setGXfullname(gxfullname);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GMTMenuTool.getInstance();
        GMTMenuTool.toNextActivity(host, "1602", null);
        Intent intent = MenuScreens.started(host, WlbScannerActivity.class);
        return Robolectric.buildActivity(WlbScannerActivity.class, intent).setup().get();
    }

    @Test
    public void scannedCardShowsTheInstructionsOfTheProcess() throws Exception {
        // The answer holds a single file, so the list below has one row.
        standIn.server.answerJson("getworkinginstruction", "{\"detail\":[{\"filename\":\"cutting.pdf\",\"fileurl\":\"${server}/cutting.pdf\"}]}");
        WlbScannerActivity scan = scanWithProcess("12", "Cutting");
        // The card's JSON fields vchcode 55 and vchtype 190 are copied into the request beside
        // gxtypeid 12.
        scan.onScanQRCodeSuccess("{\"vchcode\":\"55\",\"vchtype\":\"190\"}");
        StandIn.until(scan::isFinishing);
        JSONObject sent = new JSONObject(standIn.server.posted("getworkinginstruction").get(0).get("json"));
        assertEquals("12", sent.getString("gxtypeid"));
        assertEquals("55", sent.getString("vchcode"));
        assertEquals("190", sent.getString("vchtype"));

        SOCActivity soc = Robolectric.buildActivity(SOCActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
        RecyclerView list = soc.findViewById(R.id.recycleView);
        assertEquals("cutting.pdf", ((TextView) list.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
        // The second text shows the process name Cutting from AppSetting; the answer has no such
        // field.
        assertEquals("Cutting", ((TextView) list.getChildAt(0).findViewById(R.id.text_machining_number)).getText().toString());
        // Tapping the row starts PDFActivity for that file.
        list.getChildAt(0).performClick();
        assertEquals(PDFActivity.class.getName(), shadowOf(soc).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noProcessChosenAsksForOneAndSendsNothing() {
        WlbScannerActivity scan = scanWithProcess("", "");
        scan.onScanQRCodeSuccess("{\"vchcode\":\"55\",\"vchtype\":\"190\"}");
        // Read without waiting: the refusal happens inside onScanQRCodeSuccess, before any
        // request.
        assertEquals("请选择工序", ShadowToast.getTextOfLatestToast());
        assertTrue(standIn.server.posted("getworkinginstruction").isEmpty());
        assertFalse(scan.isFinishing());
    }
}
