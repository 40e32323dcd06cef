/*
 * Opens a receipt view through BillFactory.viewRemoteBill on a phone-sized screen with native
 * graphics, so text is measured as on a device. The test checks that header fields, settlement
 * account, settled bill and its amount appear in order and that the amount's digits sit above the
 * field's own line. It also checks that read-only amounts show no must-input mark, that the
 * bill-number label keeps a gap from its value and that no editing buttons show. Last, it scrolls
 * to the list's end for the 收款金额 row and taps the check button, which must start the receipt
 * editor with the same vchcode and the bill model.
 */
package com.nordenia.business.bills.receiptNpaybill_V2_5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.bills.billmodel.receiptNpaybill_V2_5.BillModel_ReceiptBill;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.controls.BaseMoneyEditView;
import com.telvolia.core.controls.LabelTextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.Screens;
import server.StandIn;

/** View a receipt, opened as the bill lists open it (BillFactory.viewRemoteBill), and go on to edit it; on a phone's screen
 *  it shows the header, the settlement account and the settled bill's amounts (their digits clear of a field's line, no must-input
 *  mark), and no editor buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the text measured as on a device
public class BillViewReceiptBillActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void showsTheBillFromTheServer() {
        Screens.loggedIn();
        // The settled bill XS-1 totals 150, with 50 unsettled and 100 settled, matching billtotal
        // 100 and the one Cash account's settletotal 100.
        standIn.server.answerJson("viewreceiptbill", "{\"billtitle\":{\"vchcode\":\"55\",\"billnumber\":\"N-55\",\"billdate\":\"2026-12-01\","
                + "\"cfullname\":\"Party One\",\"bfullname\":\"Party One\",\"btypefullname\":\"Party One\",\"billtotal\":\"100\",\"_type\":\"\"},"
                + "\"billdetail\":[{\"billnumber\":\"XS-1\",\"total\":\"150\",\"notsettletotal\":\"50\",\"settletotal\":\"100\"}],\"billsn\":[],\"annex\":[],\"billsettle\":[{\"stypeid\":\"a1\",\"sfullname\":\"Cash\",\"settletotal\":\"100\"}]}");
        // A bare ActivitySupportParent is the activity that viewRemoteBill starts the view from.
        ActivitySupportParent host = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        BillFactory.viewRemoteBill(host, "receiptbill", "55");
        BillViewReceiptBillActivity view = MenuScreens.follow(host, BillViewReceiptBillActivity.class);
        // Waits until every listed text is on screen before the order checks run.
        MenuScreens.waitForTexts(view, "N-55", "2026-12-01", "Party One", "Cash", "100", "XS-1");
        MenuScreens.onScreenInOrder(view.findViewById(R.id.receipt_header_billnumber), view.findViewById(R.id.receipt_header_dateView),
                view.findViewById(R.id.receipt_header_ctypeView), BillSteps.text(view.getWindow().getDecorView(), "Cash"),
                BillSteps.text(view.getWindow().getDecorView(), "XS-1"), ((BaseMoneyEditView) view.findViewById(R.id.receipt_list_settletotal)).editValue);
        EditText settled = ((BaseMoneyEditView) view.findViewById(R.id.receipt_list_settletotal)).editValue;
        Rect line = new Rect();  // a field's own line is drawn in its background's bottom padding: 100 stands on a baseline above it, within its 25dp row
        // Without a background the padding stays zero, so the check then compares the baseline
        // against the field's full height.
        if (settled.getBackground() != null) {
            settled.getBackground().getPadding(line);
        }
        // The baseline must sit at or above the top of the bottom padding; for example, with
        // height 75 and bottom padding 10 px, a baseline of 65 passes and 66 fails.
        assertTrue("the line crosses 100", settled.getBaseline() <= settled.getHeight() - line.bottom);
        // All three read-only amount rows are checked, not just the settled one.
        for (int id : new int[]{R.id.receipt_list_notsettletotal, R.id.receipt_list_settletotal, R.id.receipt_list_total}) {
            assertFalse("a read-only amount shows a must-input mark", view.findViewById(id).findViewById(R.id.base_money_text_img_must_input).isShown());
        }
        LabelTextView number = view.findViewById(R.id.receipt_header_billnumber);
        // The label must come before its value on screen.
        MenuScreens.onScreenInOrder(number.txtLabel, number.txtValue);
        int[] label = new int[2];
        int[] value = new int[2];
        number.txtLabel.getLocationOnScreen(label);
        number.txtValue.getLocationOnScreen(value);
        // The gap from the label's right edge to the value's left edge must be at least 8dp;
        // density turns that into pixels, 16 px at density 2.
        assertTrue("单据编号 runs into its value", value[0] - (label[0] + number.txtLabel.getWidth()) >= 8 * view.getResources().getDisplayMetrics().density);
        for (int id : new int[]{R.id.bill_btnSubmit, R.id.receipt_header_btnAddCtype, R.id.receipt_header_btnAddBill}) {
            View button = view.findViewById(id);
            // A button passes if the layout lacks it or it is not shown.
            assertTrue(button == null || !button.isShown());
        }
        RecyclerView bill = view.findViewById(R.id.view_receipt_recyclerview);
        // Scrolls the recycler view to its last item so the 收款金额 row is bound and can be found.
        bill.scrollToPosition(bill.getAdapter().getItemCount() - 1);
        MenuScreens.waitForTexts(view, "收款金额", "100");
        BillSteps.tap(view, R.id.view_receipt_btnCheck);
        // The editor gets vchcode 55 and a serialized BillModel_ReceiptBill whose bill number must
        // be the viewed bill's, N-55.
        Intent edit = MenuScreens.started(view, ReceiptBillActivityfromv300.class);
        assertEquals("55", edit.getStringExtra("vchcode"));
        assertEquals("N-55", ((BillModel_ReceiptBill) edit.getSerializableExtra("model")).getBilltitle().getBillnumber());
    }
}
