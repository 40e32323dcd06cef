package com.nordenia.wlbmiddleware.scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.StandIn;

/**
 * Job 15.1 (scan a barcode into a sale bill); the scan menu's bill codes (15.4) are in ScanBillActivityTest.
 * The camera is a device: the tests hand the screen the text its decoder would report.
 */
@RunWith(RobolectricTestRunner.class)
public class WlbScanActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private WlbScanActivity scanFromSaleBill(ArrayList<BillSNModel> billSns) {
        Activity saleBill = Robolectric.buildActivity(Activity.class).setup().get();
        WlbScanActivity.startKCTypeScan(saleBill, "salebill", true, "K1", "C1", billSns);
        return Robolectric.buildActivity(WlbScanActivity.class, shadowOf(saleBill).getNextStartedActivity()).setup().get();
    }

    @Test
    public void scannedBarcodeFindsTheGoodsAndReturnsThemToTheBill() throws Exception {
        standIn.server.answerJson("getptypescanbysalebill", "[{\"_typeid\":\"P1\",\"fullname\":\"Green tea\",\"qty\":\"5\"}]");
        WlbScanActivity scan = scanFromSaleBill(new ArrayList<>());
        scan.onScanQRCodeSuccess("6901234567892");
        StandIn.until(() -> "已扫描1个商品".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject asked = new JSONObject(standIn.server.posted("getptypescanbysalebill").get(0).get("json"));
        assertEquals("6901234567892", asked.getString("barcode"));
        assertEquals("K1", asked.getString("ktypeid"));
        assertEquals("C1", asked.getString("ctypeid"));

        scan.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        ArrayList<DetailModel_Bill> lines = (ArrayList<DetailModel_Bill>) shadowOf(scan).getResultIntent().getSerializableExtra("resultlist");
        assertEquals(1, lines.size());
        assertEquals("P1", lines.get(0)._typeid);
        assertEquals("1", lines.get(0).getQty());
    }

    @Test
    public void serialNumberAlreadyInTheBillIsNotAddedAgain() {
        standIn.server.answerJson("getptypescanbysalebill", "[{\"_typeid\":\"P1\",\"fullname\":\"Phone\",\"sn\":\"SN-1\"}]");
        BillSNModel inBill = new BillSNModel();
        inBill.sn = "SN-1";
        ArrayList<BillSNModel> billSns = new ArrayList<>();
        billSns.add(inBill);
        WlbScanActivity scan = scanFromSaleBill(billSns);
        scan.onScanQRCodeSuccess("SN-1");
        StandIn.until(() -> "已添加该序列号".equals(ShadowToast.getTextOfLatestToast()));
        scan.finish();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
    }
}
