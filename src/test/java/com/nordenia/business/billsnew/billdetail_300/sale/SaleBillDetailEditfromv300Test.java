package com.nordenia.business.billsnew.billdetail_300.sale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.billsnew.billactivity.sale.SaleBillActivityfromv300;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.NumberEditView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Job 8.4: a picked line of a 3.0 sale bill, tapped, opens the line editor; the quantity changed there is what the bill shows and saves. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SaleBillDetailEditfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void editedQuantityGoesBackIntoTheBill() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("initsalebill", Screens.billInit());
        standIn.server.answerJson("getbaseptypelist", BillSteps.GOODS);
        standIn.server.answerJson("submitsalebill", "{\"billnumber\":\"N-1\",\"vchcode\":\"99\"}");
        SaleBillActivityfromv300 bill = MenuScreens.open("0103", "销售单", SaleBillActivityfromv300.class);
        MenuScreens.waitForTexts(bill, "Client One");
        BillSteps.pickGoods(bill, 2);
        BillSteps.row(bill, "G7").findViewById(com.nordenia.wlbmiddleware.R.id.bill_item_content).performClick();
        SaleBillDetailEditfromv300 editor = MenuScreens.follow(bill, SaleBillDetailEditfromv300.class);
        NumberEditView qty = editor.findViewById(com.nordenia.wlbbusinesscommon.R.id.bill_detail_qtyView);
        MenuScreens.onScreenInOrder(BillSteps.text(editor.getWindow().getDecorView(), "G7"), qty.btnReduce, qty.editQty, qty.btnPlus,
                ((BaseTextEditView) editor.findViewById(R.id.bill_detail_edit_priceview)).editValue, editor.findViewById(R.id.carsale_bill_detail_tvDiscount),
                editor.findViewById(R.id.bill_detail_edit_edit_total), editor.findViewById(R.id.bill_detail_edit_edit_comment));
        MenuScreens.onScreenInOrder(editor.findViewById(R.id.bill_detail_btnconfirm));  // the foot, below the scrolled fields
        qty.editQty.setText("5");
        BillSteps.tap(editor, com.nordenia.wlbbusinesscommon.R.id.bill_detail_btnconfirm);
        shadowOf(bill).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        MenuScreens.waitForTexts(bill, "¥21.25 ", "21.25");

        JSONObject sent = Screens.save(standIn, bill, "submitsalebill");
        assertEquals("21.25", sent.getJSONObject("billtitle").getString("billtotal"));
        JSONObject line = sent.getJSONArray("billdetail").getJSONObject(0);
        assertEquals("5", line.getString("qty"));
        assertEquals("21.25", line.getString("total"));
    }
}
