/*
 * Edits a picked line of a 3.0 sale bill in its line editor and checks what goes back into the
 * bill and what the save posts. Each test logs in, answers the bill init, the goods list and
 * submitsalebill, opens menu 0103, picks goods, taps the row's content and follows the editor.
 * Because the editor runs as its own activity, its result is passed to the bill by hand before the
 * bill is saved. The first test also walks the editor's fields in order and opens the price
 * history. The second checks that a typed amount keeps its exact unit price.
 */
package com.nordenia.business.billsnew.billdetail_300.sale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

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

/** A picked line of a 3.0 sale bill, tapped, opens the line editor, its tax (税额) and amount with tax (含税金额) each beside its own word;
 *  the quantity changed there is what the bill shows and saves; its 历史价格 shows the goods over its earlier prices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SaleBillDetailEditfromv300Test {

    /**
     * JUnit builds a new test instance per test, so each test gets a fresh StandIn and its own
     * server answers.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void editedQuantityGoesBackIntoTheBill() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("initsalebill", Screens.billInit());
        // One goods row at price 50, discount 0.9 and tax 13, so picking 4 gives the tax and
        // totals checked below.
        standIn.server.answerJson("getbaseptypelist", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"G7\",\"fullname\":\"G7\",\"unit\":\"1\",\"unitname\":\"box\",\"qty\":\"10\",\"price\":\"50\",\"discount\":\"0.9\",\"tax\":\"13\",\"hasprops\":\"false\",\"hasblockno\":\"false\",\"hasserialno\":\"false\"}]}");
        standIn.server.answerJson("submitsalebill", "{\"billnumber\":\"N-1\",\"vchcode\":\"99\"}");
        SaleBillActivityfromv300 bill = MenuScreens.open("0103", "销售单", SaleBillActivityfromv300.class);
        MenuScreens.waitForTexts(bill, "Client One");
        BillSteps.pickGoods(bill, 4);
        // The tap goes to the row's bill_item_content view, not the row itself.
        BillSteps.row(bill, "G7").findViewById(com.nordenia.wlbmiddleware.R.id.bill_item_content).performClick();
        SaleBillDetailEditfromv300 editor = MenuScreens.follow(bill, SaleBillDetailEditfromv300.class);
        NumberEditView qty = editor.findViewById(com.nordenia.wlbbusinesscommon.R.id.bill_detail_qtyView);
        // Name, then the quantity stepper (minus, field, plus), then price, discount, amount and
        // comment, in the order they must appear on screen.
        MenuScreens.onScreenInOrder(BillSteps.text(editor.getWindow().getDecorView(), "G7"), qty.btnReduce, qty.editQty, qty.btnPlus,
                ((BaseTextEditView) editor.findViewById(R.id.bill_detail_edit_priceview)).editValue, editor.findViewById(R.id.carsale_bill_detail_tvDiscount),
                editor.findViewById(R.id.bill_detail_edit_edit_total), editor.findViewById(R.id.bill_detail_edit_edit_comment));
        TextView tax = editor.findViewById(R.id.carsale_bill_detail_tvTaxTotal), withTax = editor.findViewById(R.id.carsale_bill_detail_tvTax_Total);
        assertEquals("23.4", tax.getText().toString());  // 4 x 50 at 0.9 is 180, and 13% of it
        // 180 plus its 23.4 tax is 203.4.
        assertEquals("203.4", withTax.getText().toString());
        MenuScreens.onScreenInOrder(BillSteps.text(editor.getWindow().getDecorView(), "税额"), tax, BillSteps.text(editor.getWindow().getDecorView(), "含税金额"), withTax);
        // Checks only that the confirm button is on screen.
        MenuScreens.onScreenInOrder(editor.findViewById(R.id.bill_detail_btnconfirm));  // the foot, below the scrolled fields

        // its 历史价格: the goods' name over its spec beside the picture, then the earlier prices (name and spec stood under the list)
        standIn.server.answerJson("gethistorypricebysalebill", "{\"recordcount\":\"1\",\"detail\":[{\"date\":\"2026-11-30\",\"vchname\":\"销售单\","
                + "\"cfullname\":\"Client One\",\"price\":\"48\",\"discount\":\"1\",\"discountprice\":\"48\"}]}");
        // In this editor the menu item with the id action_bill_detail_save leads to
        // HistoryPriceActivity, which the next line follows.
        shadowOf(editor).clickMenuItem(R.id.action_bill_detail_save);
        com.nordenia.business.bills.HistoryPriceActivity prices = MenuScreens.follow(editor, com.nordenia.business.bills.HistoryPriceActivity.class);
        MenuScreens.waitForTexts(prices, "Client One");
        // Picture, name and date must read left to right or top to bottom in this order; the next
        // line checks spec, client and price the same way.
        MenuScreens.onScreenInOrder(prices.findViewById(R.id.img_product), prices.findViewById(R.id.txt_name), prices.findViewById(R.id.txt_date));
        MenuScreens.onScreenInOrder(prices.findViewById(R.id.txt_standard), prices.findViewById(R.id.txt_fullname), prices.findViewById(R.id.txt_unit_price));
        // The quantity is changed only after the history screen is checked, and the editor object
        // is still usable here.
        qty.editQty.setText("5");
        BillSteps.tap(editor, com.nordenia.wlbbusinesscommon.R.id.bill_detail_btnconfirm);
        // The editor's result code and intent are handed to the bill by hand, because Robolectric
        // doesn't return a result between these activities by itself.
        shadowOf(bill).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // With 5 boxes: 5 x 50 = 250, at 0.9 that is 225, and 13% tax of 29.25 makes 254.25.
        MenuScreens.waitForTexts(bill, "¥254.25 ", "254.25");

        JSONObject sent = Screens.save(standIn, bill, "submitsalebill");
        assertEquals("254.25", sent.getJSONObject("billtitle").getString("billtotal"));
        JSONObject line = sent.getJSONArray("billdetail").getJSONObject(0);
        assertEquals("5", line.getString("qty"));
        // The line's total is the undiscounted 5 x 50, while billtotal carries the discount and
        // tax.
        assertEquals("250", line.getString("total"));
    }

    @Test
    public void amountTypedForThreeBoxesKeepsTheExactUnitPrice() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("initsalebill", Screens.billInit());
        // Discount 1 and tax 0, so the typed amount alone sets the unit price.
        standIn.server.answerJson("getbaseptypelist", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"G7\",\"fullname\":\"G7\",\"unit\":\"1\",\"unitname\":\"box\",\"qty\":\"10\",\"price\":\"50\",\"discount\":\"1\",\"tax\":\"0\",\"hasprops\":\"false\",\"hasblockno\":\"false\",\"hasserialno\":\"false\"}]}");
        standIn.server.answerJson("submitsalebill", "{\"billnumber\":\"N-1\",\"vchcode\":\"99\"}");
        SaleBillActivityfromv300 bill = MenuScreens.open("0103", "销售单", SaleBillActivityfromv300.class);
        MenuScreens.waitForTexts(bill, "Client One");
        // Three boxes are picked, so an amount of 100 gives a unit price of 100 / 3.
        BillSteps.pickGoods(bill, 3);
        BillSteps.row(bill, "G7").findViewById(com.nordenia.wlbmiddleware.R.id.bill_item_content).performClick();
        SaleBillDetailEditfromv300 editor = MenuScreens.follow(bill, SaleBillDetailEditfromv300.class);
        ((TextView) editor.findViewById(R.id.bill_detail_edit_edit_total)).setText("100");
        BillSteps.tap(editor, com.nordenia.wlbbusinesscommon.R.id.bill_detail_btnconfirm);
        shadowOf(bill).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        // Saving posts submitsalebill, and its first detail line is read.
        JSONObject line = Screens.save(standIn, bill, "submitsalebill").getJSONArray("billdetail").getJSONObject(0);
        assertEquals("100", line.getString("total"));
        // 100 / 3 is 33.333333… and it is sent to six decimals.
        assertEquals("33.333333", line.getString("discountprice"));  // as its price, not cut to 33.33
    }
}
