package com.nordenia.wlbmiddleware.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.StandIn;

/**
 * Scan a barcode into a sale bill; a code that finds several goods lets the user choose one. The scan menu's bill codes are in ScanBillActivityTest.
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
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the chooser's height is set for rows of a device's text sizes
    public void aCodeOfSeveralGoodsOffersThemToChooseOne() throws Exception {
        standIn.server.answerJson("getptypescanbysalebill", "[{\"_typeid\":\"P1\",\"fullname\":\"Green tea\"},{\"_typeid\":\"P2\",\"fullname\":\"Black tea\"}]");
        WlbScanActivity scan = scanFromSaleBill(new ArrayList<>());
        scan.onScanQRCodeSuccess("6901234567892");
        View chooser = MenuScreens.dialogShowing(scan, "Black tea");
        // 取消 and 确定 on the bar, then each goods its check box beside its name, both within the dialog's height (they stood stacked
        // in id order: the bar's words one over the other, each goods a check box line, empty lines and a 选择 strip, taller than the dialog)
        ((androidx.recyclerview.widget.RecyclerView) chooser.findViewById(R.id.recycler)).scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View second = BillSteps.text(chooser, "Black tea");
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue("the second goods shows in the chooser", second.getGlobalVisibleRect(shown) && shown.height() == second.getHeight());
        MenuScreens.onScreenInOrder(BillSteps.text(chooser, "取消"), BillSteps.text(chooser, "确定"), chooser.findViewById(R.id.ck_checkbox),
                BillSteps.text(chooser, "Green tea"), second);
        ((View) second.getParent().getParent()).performClick();
        BillSteps.text(chooser, "确定").performClick();
        StandIn.until(() -> "已扫描1个商品".equals(ShadowToast.getTextOfLatestToast()));
        scan.finish();
        ArrayList<DetailModel_Bill> lines = (ArrayList<DetailModel_Bill>) shadowOf(scan).getResultIntent().getSerializableExtra("resultlist");
        assertEquals("P2", lines.get(0)._typeid);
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
