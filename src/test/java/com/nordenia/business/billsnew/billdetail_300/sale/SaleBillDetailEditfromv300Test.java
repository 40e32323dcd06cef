package com.nordenia.business.billsnew.billdetail_300.sale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.billsnew.billactivity.sale.SaleBillActivityfromv300;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.telvolia.core.controls.NumberEditView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.StandIn;

/** Job 8.4: a line of a 3.0 sale bill, tapped, opens the line editor; the quantity changed there is what the bill saves. */
@RunWith(RobolectricTestRunner.class)
public class SaleBillDetailEditfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void editedQuantityGoesBackIntoTheBill() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("initsalebill", Screens.billInit());
        standIn.server.answerJson("submitsalebill", "{\"billnumber\":\"N-1\",\"vchcode\":\"99\"}");
        SaleBillActivityfromv300 bill = MenuScreens.open("0103", "menu 0103", SaleBillActivityfromv300.class);
        DetailModel_Sale goods = new DetailModel_Sale();
        goods._typeid = "p1";
        goods.fullname = "Tea";
        goods.qty = "2";
        goods.price = "3.5";
        goods.hasserialno = "false";
        Screens.addGoods(bill, goods);

        Screens.clickable(BillSteps.row(bill, "Tea"), com.nordenia.wlbmiddleware.R.id.bill_item_content).performClick();
        Intent open = shadowOf(bill).getNextStartedActivity();
        assertEquals(SaleBillDetailEditfromv300.class.getName(), open.getComponent().getClassName());
        SaleBillDetailEditfromv300 editor = Robolectric.buildActivity(SaleBillDetailEditfromv300.class, open).setup().get();
        NumberEditView qty = editor.findViewById(com.nordenia.wlbbusinesscommon.R.id.bill_detail_qtyView);
        qty.editQty.setText("5");
        BillSteps.tap(editor, com.nordenia.wlbbusinesscommon.R.id.bill_detail_btnconfirm);
        shadowOf(getMainLooper()).idle();
        assertEquals(true, editor.isFinishing());
        shadowOf(bill).receiveResult(open, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        shadowOf(getMainLooper()).idle();

        JSONObject line = Screens.save(standIn, bill, "submitsalebill").getJSONArray("billdetail").getJSONObject(0);
        assertEquals("p1", line.getString("_typeid"));
        assertEquals("5", line.getString("qty"));
    }
}
