/*
 * Exercises the serial-number sale order screen opened from menu 0117 on a 360x780dp screen. A
 * shared set-up picks the customer Acme from the customer list. Each scan through the scanner
 * screen sends the serial as barcode to the scan-info query and adds the answered goods as a line.
 * One test scans two serials, checks the on-screen order of header, line controls, remark and
 * save, then saves and reads the submitted bill; the other checks how the plus button treats a
 * quantity that is a lone decimal point.
 */
package com.nordenia.wlbpluginfrom260scantosaleorderbill.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListCtypeActivity;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.scanner.WlbScannerActivity;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The sale order by serial number (menu 0117): pick a customer, scan a serial number, save the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SnPTypeOrderActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** The serial order opened from its menu, the customer Acme picked; a scan answers Drill. */
    private SnPTypeOrderActivity orderForAcme() {
        // The scan-info answer is registered first, so any scan made after this set-up is answered
        // as Drill (p1, price 3.5) until a test replaces it.
        standIn.server.answerJson("pluginfrom260scantosaleorderbillgetscaninfo", "{\"_typeid\":\"p1\",\"fullname\":\"Drill\",\"usercode\":\"D-1\","
                + "\"price\":\"3.5\",\"ktypeid\":\"k1\",\"pcustom1\":\"\",\"pcustom2\":\"\"}");
        standIn.server.answerJson("getbasectypeinfo", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"c8\",\"fullname\":\"Acme\"}]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SnPTypeOrderActivity order = MenuScreens.open("0117", "SN order", SnPTypeOrderActivity.class);
        ((BaseInfoSelectorView) order.findViewById(R.id.select_custom)).txtValue.performClick();
        BaseListCtypeActivity customers = MenuScreens.follow(order, BaseListCtypeActivity.class);
        MenuScreens.waitForTexts(customers, "Acme");
        // Tapping Acme picks it and returns to the order; its customer id c8 is checked later in
        // the saved bill.
        BillSteps.tapRow(customers, "Acme");
        return order;
    }

    @Test
    public void scannedGoodsAreOrdered() throws Exception {
        // The submit answer must be in place before save is tapped; the order screen finishes once
        // the save goes through.
        standIn.server.answerJson("pluginfrom260scantosaleorderbillsubmitbill", "{\"billnumber\":\"XD-1\",\"vchcode\":\"9\"}");
        SnPTypeOrderActivity order = orderForAcme();

        shadowOf(order).clickMenuItem(R.id.menu_sntrack_scan);
        WlbScannerActivity scan = MenuScreens.follow(order, WlbScannerActivity.class);
        scan.onScanQRCodeSuccess("SN-77");
        MenuScreens.waitForTexts(order, "Drill", "D-1", "3.5");
        // The scanned serial is sent unchanged as the barcode of the first scan-info query.
        assertEquals("SN-77", new JSONObject(standIn.server.posted("pluginfrom260scantosaleorderbillgetscaninfo").get(0).get("json")).getString("barcode"));
        // Replacing the answer makes the next scan add a second goods, Saw, as its own line.
        standIn.server.answerJson("pluginfrom260scantosaleorderbillgetscaninfo", "{\"_typeid\":\"p2\",\"fullname\":\"Saw\",\"usercode\":\"S-2\","
                + "\"price\":\"2\",\"ktypeid\":\"k1\",\"pcustom1\":\"\",\"pcustom2\":\"\"}");
        shadowOf(order).clickMenuItem(R.id.menu_sntrack_scan);
        MenuScreens.follow(order, WlbScannerActivity.class).onScanQRCodeSuccess("SN-78");
        MenuScreens.waitForTexts(order, "Saw");
        View saw = BillSteps.row(order, "Saw");
        MenuScreens.onScreenInOrder(saw);  // the new line, whole in the list above 备注 and 保存
        MenuScreens.onScreenInOrder(BillSteps.text(order.getWindow().getDecorView(), "客户"), order.findViewById(R.id.select_custom), BillSteps.text(saw, "Saw"),
                saw.findViewById(R.id.btn_reduce), saw.findViewById(R.id.editText_number), saw.findViewById(R.id.btn_plus),
                order.findViewById(R.id.edit_remark), order.findViewById(R.id.btn_save));

        order.findViewById(R.id.btn_save).performClick();
        StandIn.until(order::isFinishing);
        JSONObject bill = new JSONObject(standIn.server.posted("pluginfrom260scantosaleorderbillsubmitbill").get(0).get("json"));
        assertEquals("c8", bill.getJSONObject("billtitle").getString("ctypeid"));
        // Lines are sent in scan order, so Drill's p1 comes first, with quantity 1 from its single
        // scan.
        assertEquals("p1", bill.getJSONArray("billdetail").getJSONObject(0).getString("_typeid"));
        assertEquals("1", bill.getJSONArray("billdetail").getJSONObject(0).getString("qty"));
    }

    @Test
    public void aLoneDecimalPointCountsAsZeroForPlus() {
        SnPTypeOrderActivity order = orderForAcme();
        shadowOf(order).clickMenuItem(R.id.menu_sntrack_scan);
        MenuScreens.follow(order, WlbScannerActivity.class).onScanQRCodeSuccess("SN-77");
        MenuScreens.waitForTexts(order, "Drill");
        View drill = BillSteps.row(order, "Drill");
        EditText qty = drill.findViewById(R.id.editText_number);
        // With a lone decimal point in the box, plus treats it as 0 and adds 1, giving 1.
        qty.setText(".");
        drill.findViewById(R.id.btn_plus).performClick();
        assertEquals("1", qty.getText().toString());
    }
}
