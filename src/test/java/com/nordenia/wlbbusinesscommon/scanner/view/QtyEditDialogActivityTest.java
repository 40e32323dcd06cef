package com.nordenia.wlbbusinesscommon.scanner.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.scanner.tool.WlbScanTool;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import server.Screens;
import server.StandIn;

/** Scanning goods into a 3.0 sale bill: the quantity editor, opened with the Intent the bill builds for the
 *  scanned goods, reads the goods' name, then 数量 with 减, the quantity, 加 and the unit, then its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class QtyEditDialogActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void scannedGoodsQuantityReadsInOrder() throws Exception {
        Screens.loggedIn();
        String method = WlbScanTool.methodFormBillType("salebill");
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), QtyEditDialogActivity.class)
                .putExtra("barcode", "6901234567890").putExtra("billtype", "salebill")
                .putExtra("model", WlbScanTool.modelFromJson(method, "{\"ptypeid\":\"G7\",\"_typeid\":\"G7\",\"fullname\":\"Green Tea\","
                        + "\"unit\":\"1\",\"unitname\":\"box\",\"qty\":\"1\",\"price\":\"4.25\",\"discount\":\"1\"}"));
        QtyEditDialogActivity dialog = Robolectric.buildActivity(QtyEditDialogActivity.class, scanned).setup().visible().get();
        MenuScreens.waitForTexts(dialog, "Green Tea", "数量", "box", "保存");
        assertNull(dialog.getActionBar());  // a dialog over the bill, without the bar with the app's name
        MenuScreens.onScreenInOrder(dialog.findViewById(R.id.txtPname), dialog.findViewById(R.id.btnReduce), dialog.findViewById(R.id.edtNum),
                dialog.findViewById(R.id.btnPlus), dialog.findViewById(R.id.txtUnit), dialog.findViewById(R.id.btnSave));
    }

    @Test
    public void quantityKeepsItsDigitsOnASecondPointOrTooManyPastedDecimals() throws Exception {
        Screens.loggedIn();
        String method = WlbScanTool.methodFormBillType("salebill");
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), QtyEditDialogActivity.class)
                .putExtra("barcode", "6901234567890").putExtra("billtype", "salebill")
                .putExtra("model", WlbScanTool.modelFromJson(method, "{\"ptypeid\":\"G7\",\"_typeid\":\"G7\",\"fullname\":\"Green Tea\","
                        + "\"unit\":\"1\",\"unitname\":\"box\",\"qty\":\"1\",\"price\":\"4.25\",\"discount\":\"1\"}"));
        QtyEditDialogActivity dialog = Robolectric.buildActivity(QtyEditDialogActivity.class, scanned).setup().visible().get();
        EditText qty = dialog.findViewById(R.id.edtNum);
        qty.setText("12.5");
        qty.setSelection(1);
        qty.getText().insert(1, ".");  // a second point typed after the 1: that point goes, the digits stay
        assertEquals("12.5", qty.getText().toString());
        qty.getText().append("4567");  // five decimals pasted: the quantity stays as it was
        assertEquals("12.5", qty.getText().toString());
    }

    @Test
    public void aMinusTypedOnASaleOrderGoesAndTheDigitsStay() throws Exception {
        ShadowBuild.setBrand("samsung");  // the field takes any key there, and the watcher refuses the minus a sale order may not have
        Screens.loggedIn();
        String method = WlbScanTool.methodFormBillType("saleorderbill");
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), QtyEditDialogActivity.class)
                .putExtra("barcode", "6901234567890").putExtra("billtype", "saleorderbill")
                .putExtra("model", WlbScanTool.modelFromJson(method, "{\"ptypeid\":\"G7\",\"_typeid\":\"G7\",\"fullname\":\"Green Tea\","
                        + "\"unit\":\"1\",\"unitname\":\"box\",\"qty\":\"1\",\"price\":\"4.25\",\"discount\":\"1\"}"));
        QtyEditDialogActivity dialog = Robolectric.buildActivity(QtyEditDialogActivity.class, scanned).setup().visible().get();
        EditText qty = dialog.findViewById(R.id.edtNum);
        qty.setText("12");
        qty.setSelection(0);
        qty.getText().insert(0, "-");  // a minus typed before the 12: the minus goes, the digits stay
        assertEquals("12", qty.getText().toString());
    }
}
