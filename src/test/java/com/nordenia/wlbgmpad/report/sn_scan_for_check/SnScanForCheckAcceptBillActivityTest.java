/*
 * Opens menu 1614 from a bare host and builds the scanner from the intent the host starts. It
 * scans a plain SN string rather than a JSON bill payload. Once the server answers, the scanner
 * finishes and starts the bill screen with the answer's vchcode. The test then checks that the
 * bill's first row shows the scanned SN and the product name.
 */
package com.nordenia.wlbgmpad.report.sn_scan_for_check;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.scanner.WlbScannerActivity;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbgmpad.main.GMTMenuTool;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Scan a product SN (menu 1614) and open the SN check-accept bill it belongs to. */
@RunWith(RobolectricTestRunner.class)
public class SnScanForCheckAcceptBillActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void scannedSnOpensItsBill() throws Exception {
        // The answer ties the SN to bill 55 of vchtype 190, product Gear.
        standIn.server.answerJson("pluginfrom260sncheckacceptscanfirst", "{\"vchcode\":\"55\",\"vchtype\":\"190\",\"pfullname\":\"Gear\",\"sncomment\":\"ok\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GMTMenuTool.getInstance();
        GMTMenuTool.toNextActivity(host, "1614", null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        WlbScannerActivity scan = Robolectric.buildActivity(WlbScannerActivity.class, intent).setup().get();
        scan.onScanQRCodeSuccess("SN-001");
        StandIn.until(scan::isFinishing);
        // The scanned text is sent as the request's sn field.
        assertEquals("SN-001", new JSONObject(standIn.server.posted("pluginfrom260sncheckacceptscanfirst").get(0).get("json")).getString("sn"));

        Intent next = shadowOf(scan).getNextStartedActivity();
        // The vchcode comes from the server's answer, not from the scan.
        assertEquals("55", next.getStringExtra("vchcode"));
        SnScanForCheckAcceptBillActivity bill = Robolectric.buildActivity(SnScanForCheckAcceptBillActivity.class, next).setup().get();
        RecyclerView list = bill.findViewById(R.id.recycleView);
        assertEquals("SN-001", ((TextView) list.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
        // text_machining_number shows the answer's pfullname.
        assertEquals("Gear", ((TextView) list.getChildAt(0).findViewById(R.id.text_machining_number)).getText().toString());
    }
}
