package com.nordenia.business.bills.receiptNpaybill_V2_5;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.bills.billmodel.receiptNpaybill_V2_5.BillModel_ReceiptBill;
import com.telvolia.core.ActivitySupportParent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Job 4.6: view a receipt, opened as the bill lists open it (BillFactory.viewRemoteBill), and go on to edit it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BillViewReceiptBillActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void showsTheBillFromTheServer() {
        Screens.loggedIn();
        standIn.server.answerJson("viewreceiptbill", "{\"billtitle\":{\"vchcode\":\"55\",\"billnumber\":\"N-55\",\"billdate\":\"2026-12-01\","
                + "\"cfullname\":\"Party One\",\"bfullname\":\"Party One\",\"btypefullname\":\"Party One\",\"billtotal\":\"100\",\"_type\":\"\"},"
                + "\"billdetail\":[],\"billsn\":[],\"annex\":[],\"billsettle\":[{\"stypeid\":\"a1\",\"sfullname\":\"Cash\",\"settletotal\":\"100\"}]}");
        ActivitySupportParent host = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        BillFactory.viewRemoteBill(host, "receiptbill", "55");
        BillViewReceiptBillActivity view = MenuScreens.follow(host, BillViewReceiptBillActivity.class);
        MenuScreens.waitForTexts(view, "N-55", "2026-12-01", "Party One", "Cash", "100");
        RecyclerView bill = view.findViewById(com.nordenia.wlbmiddleware.R.id.view_receipt_recyclerview);
        bill.scrollToPosition(bill.getAdapter().getItemCount() - 1);
        MenuScreens.waitForTexts(view, "收款金额", "100");
        BillSteps.tap(view, com.nordenia.wlbmiddleware.R.id.view_receipt_btnCheck);
        Intent edit = MenuScreens.started(view, ReceiptBillActivityfromv300.class);
        assertEquals("55", edit.getStringExtra("vchcode"));
        assertEquals("N-55", ((BillModel_ReceiptBill) edit.getSerializableExtra("model")).getBilltitle().getBillnumber());
    }
}
