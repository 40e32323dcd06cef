/*
 * Tests the package scan screen for purchase orders, menu 0416. A package code typed into the
 * barcode field and sent with the scan button is posted as barcode, and the answered supplier and
 * order lines are shown. Save then submits those lines as a purchase bill. A second test checks
 * that a package with no lines still lets the next package be scanned.
 */
package com.nordenia.wlbpluginfrom290scanbuyordertobuybill;

import static org.junit.Assert.assertEquals;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseTextEditView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Scan a purchase order's package code (menu 0416), see its lines and save them as a purchase bill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ScanBuyOrderToBuybillActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void scannedOrderIsReceived() throws Exception {
        // One order line with needqty 5 and qty 4, vchcode 40 and dlyorder 2; the bill is expected
        // to carry qty 4, not needqty.
        standIn.server.answerJson("pluginfrom290scanbuyorderbillgetscaninfo", "{\"bfullname\":\"Relay Works\",\"detail\":[{\"billnumber\":\"CD-1\","
                + "\"_typeid\":\"p1\",\"fullname\":\"Relay\",\"standard\":\"R1\",\"unitname\":\"pc\",\"needqty\":\"5\",\"qty\":\"4\",\"vchcode\":\"40\",\"dlyorder\":\"2\"}]}");
        standIn.server.answerJson("pluginfrom290scanbuyorderbillsubmitbuybill", "{\"billnumber\":\"CG-1\",\"vchcode\":\"9\"}");
        ScanBuyOrderToBuybillActivity scan = MenuScreens.open("0416", "Scan in", ScanBuyOrderToBuybillActivity.class);
        ((BaseTextEditView) scan.findViewById(R.id.et_barcode)).editValue.setText("PK-1");
        scan.findViewById(R.id.bt_scan).performClick();
        MenuScreens.waitForTexts(scan, "Relay Works", "CD-1", "Relay", "4");
        assertEquals("PK-1", new JSONObject(standIn.server.posted("pluginfrom290scanbuyorderbillgetscaninfo").get(0).get("json")).getString("barcode"));

        // The barcode field, scan button, Relay line and save button must appear top to bottom on
        // screen.
        MenuScreens.onScreenInOrder(scan.findViewById(R.id.et_barcode), scan.findViewById(R.id.bt_scan), BillSteps.row(scan, "Relay"), scan.findViewById(R.id.btn_save));
        scan.findViewById(R.id.btn_save).performClick();
        // once saved, the lines are cleared and the next package may be scanned
        StandIn.until(() -> ScanBuyOrderToBuybillActivity.barcode.isEmpty());
        JSONObject line = new JSONObject(standIn.server.posted("pluginfrom290scanbuyorderbillsubmitbuybill").get(0).get("json")).getJSONArray("billdetail").getJSONObject(0);
        assertEquals("p1", line.getString("_typeid"));
        assertEquals("4", line.getString("qty"));
        // The line's source voucher is the order's vchcode 40, which links the bill to the order
        // it came from.
        assertEquals("40", line.getString("sourcevchcode"));
    }

    @Test
    public void packageWithoutLinesLeavesScanningOpen() throws Exception {
        // An empty detail array, so only the supplier name can appear.
        standIn.server.answerJson("pluginfrom290scanbuyorderbillgetscaninfo", "{\"bfullname\":\"Relay Works\",\"detail\":[]}");
        ScanBuyOrderToBuybillActivity scan = MenuScreens.open("0416", "Scan in", ScanBuyOrderToBuybillActivity.class);
        ((BaseTextEditView) scan.findViewById(R.id.et_barcode)).editValue.setText("PK-0");
        scan.findViewById(R.id.bt_scan).performClick();
        MenuScreens.waitForTexts(scan, "Relay Works");

        // the next package is still taken
        standIn.server.answerJson("pluginfrom290scanbuyorderbillgetscaninfo", "{\"bfullname\":\"Relay Works\",\"detail\":[{\"billnumber\":\"CD-1\","
                + "\"_typeid\":\"p1\",\"fullname\":\"Relay\",\"standard\":\"R1\",\"unitname\":\"pc\",\"needqty\":\"5\",\"qty\":\"4\",\"vchcode\":\"40\",\"dlyorder\":\"2\"}]}");
        ((BaseTextEditView) scan.findViewById(R.id.et_barcode)).editValue.setText("PK-1");
        // Scanning again after replacing the answer shows the new lines, so the empty result did
        // not block further scans.
        scan.findViewById(R.id.bt_scan).performClick();
        MenuScreens.waitForTexts(scan, "CD-1", "Relay");
    }
}
