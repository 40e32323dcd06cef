package com.nordenia.business.bills.scanbill.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Job 15.3: a scanned bill code opens that bill (getqrcodebill); an unknown code shows the server's message and closes. */
@RunWith(RobolectricTestRunner.class)
public class ScanBillActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private ScanBillActivity open(String code) {
        Intent fromScan = new Intent(RuntimeEnvironment.getApplication(), ScanBillActivity.class).putExtra("vchcode", code);
        return Robolectric.buildActivity(ScanBillActivity.class, fromScan).setup().get();
    }

    @Test
    public void scannedCodeLoadsTheBill() throws Exception {
        standIn.server.answerJson("getqrcodebill", "{\"vchname\":\"Sale bill XS-0042\",\"billtitle\":{\"row\":[]},"
                + "\"billdetail\":[],\"billsn\":[]}");
        ScanBillActivity bill = open("QR-0042");
        StandIn.until(() -> "Sale bill XS-0042".contentEquals(bill.getActionBar().getTitle()));
        assertEquals("QR-0042", new JSONObject(standIn.server.posted("getqrcodebill").get(0).get("json")).getString("vchcode"));
    }

    @Test
    public void unknownCodeShowsTheServersMessageAndCloses() {
        standIn.server.answer("getqrcodebill", "{\"code\":\"-1\",\"msg\":\"bill not found\",\"json\":\"\"}");
        ScanBillActivity bill = open("QR-9999");
        StandIn.until(bill::isFinishing);
        assertTrue(ShadowToast.showedToast("bill not found"));
    }
}
