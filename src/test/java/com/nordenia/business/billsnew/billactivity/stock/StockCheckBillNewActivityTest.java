/*
 * Counts stock for menu 0511 and checks what the stock check posts, how a counted line is laid out
 * on the 3.0 screen and how a line's unit is changed. The helper count answers initcheckbill,
 * chooses the store and counter, picks 12 of G7 and taps the button it is given. Each test answers
 * the submit method before calling count, then waits until a post of that method is recorded. The
 * last test opens a bill through BillFactory.viewRemoteBill instead of the menu, so that the line
 * editor is reached the way the bill lists reach it.
 */
package com.nordenia.business.billsnew.billactivity.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billactivity.stock.StockCheckBillDetailEdit;
import com.nordenia.business.bills.billview.billviewstock.BillViewStockCheckActivity;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.controls.NumberEditView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Count stock in a store and submit the stock check (menu 0511), or submit it and build the gain/loss bills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class StockCheckBillNewActivityTest {

    /**
     * JUnit makes a new instance per test, so every test starts with its own StandIn and answers.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Takes the id of the button to tap last, so the same counting steps can either submit or
     * submit and build.
     */
    private void count(int button) {
        // showdeadlinedate false is the init answer the screen opens with; the test then waits for
        // the 盘点人 label before choosing anything.
        standIn.server.answerJson("initcheckbill", "{\"showdeadlinedate\":\"false\"}");
        StockCheckBillNewActivity activity = MenuScreens.open("0511", "menu 0511", StockCheckBillNewActivity.class);
        MenuScreens.waitForTexts(activity, "盘点人");

        BillSteps.choose(activity, "仓库", "ktype", "k1", "North");
        BillSteps.choose(activity, "盘点人", "etype", "e1", "Li");
        // The goods list is answered only after the store is chosen and just before goods are
        // picked, under the check's own method name.
        standIn.server.answerJson("getbaseptypelistcheck", BillSteps.GOODS);
        BillSteps.pickGoods(activity, 12);
        // The goods row, the tapped button and both header selectors must appear on screen in this
        // order before the tap.
        BillSteps.onScreenInOrder(activity, "G7", button, BillSteps.selector(activity, "仓库"), BillSteps.selector(activity, "盘点人"));
        BillSteps.tap(activity, button);
    }

    @Test
    public void countedGoodsAreSubmitted() throws Exception {
        standIn.server.answerJson("submitcheckbill", "{\"billnumber\":\"PD-1\",\"vchcode\":\"57\"}");
        count(R.id.btnsubmit);
        // The post is read only once its list is non-empty, since the submit may be recorded after
        // count returns.
        StandIn.until(() -> !standIn.server.posted("submitcheckbill").isEmpty());
        JSONObject bill = new JSONObject(standIn.server.posted("submitcheckbill").get(0).get("json"));
        assertEquals("k1", bill.getJSONObject("billtitle").getString("ktypeid"));
        assertEquals("e1", bill.getJSONObject("billtitle").getString("etypeid"));
        assertEquals("G7", bill.getJSONArray("billdetail").getJSONObject(0).getString("_typeid"));
        // The count is sent as a string: 12 picked gives qty 12.
        assertEquals("12", bill.getJSONArray("billdetail").getJSONObject(0).getString("qty"));
    }

    @Test
    public void submitAndBuildSendsTheCountToTheBuildingMethod() throws Exception {
        standIn.server.answerJson("submitandbuildcheckbill", "{\"billnumber\":\"PD-2\",\"vchcode\":\"58\"}");
        count(R.id.btnmakebill);
        StandIn.until(() -> !standIn.server.posted("submitandbuildcheckbill").isEmpty());
        JSONObject bill = new JSONObject(standIn.server.posted("submitandbuildcheckbill").get(0).get("json"));
        assertEquals("G7", bill.getJSONArray("billdetail").getJSONObject(0).getString("_typeid"));
        // The build button posts only to submitandbuildcheckbill and never to the plain submit.
        assertTrue(standIn.server.posted("submitcheckbill").isEmpty());
    }

    /** On a 3.0 server the counted line reads its name, then 盘点数量 beside the count and unit, then the book and difference counts. */
    @Test
    public void countedLineReadsInOrderOn30() {
        // This test logs in first, unlike the two above, and opens the 3.0 screen class on the
        // same menu code.
        Screens.loggedIn();
        standIn.server.answerJson("initcheckbill", "{\"showdeadlinedate\":\"false\"}");
        StockCheckBillActivityfromv300 activity = MenuScreens.open("0511", "menu 0511", StockCheckBillActivityfromv300.class);
        MenuScreens.waitForTexts(activity, "盘点人");
        BillSteps.choose(activity, "仓库", "ktype", "k1", "North");
        standIn.server.answerJson("getbaseptypelistcheck", BillSteps.GOODS);
        BillSteps.pickGoods(activity, 12);
        View row = BillSteps.row(activity, "G7");
        // The row must show the goods' name, the 盘点数量 label, the count 12 and the unit box before
        // its order is checked.
        MenuScreens.waitForTexts(row, "G7", "盘点数量", "12", "box");
        MenuScreens.onScreenInOrder(row.findViewById(R.id.textview_name), row.findViewById(R.id.label_qty), row.findViewById(R.id.bill_list_item_qty),
                row.findViewById(R.id.bill_list_item_unitname), row.findViewById(R.id.bill_item_paperqty), row.findViewById(R.id.bill_item_differqty));
    }

    /** A counted line of goods with colours, opened from the viewed bill (as the bill lists open it), lists its own colour's units and
     *  takes the unit tapped (the list held every colour's units, and the tapped place was read in this colour's: another unit, or none). */
    @Test
    public void lineOfGoodsWithPropsTakesTheUnitTapped() {
        // The viewed bill has one line of P2 in Red (c2) and size M, counted as 3 pc.
        standIn.server.answerJson("viewcheckbill", "{\"billtitle\":{\"billnumber\":\"PD-3\",\"ktypeid\":\"k1\",\"kfullname\":\"North\"},\"billdetail\":["
                + "{\"_typeid\":\"P2\",\"fullname\":\"Linen shirt\",\"qty\":\"3\",\"unit\":\"1\",\"unitname\":\"pc\",\"hasprops\":\"true\","
                + "\"propid1\":\"c2\",\"propname1\":\"Red\",\"propid2\":\"s1\",\"propname2\":\"M\"}],\"billsn\":[]}");
        standIn.server.answerJson("getpaperqty", "{\"paperqty\":\"4\",\"basepaperqty\":\"4\"}");
        // Four unit rows in which the colours alternate, Blue then Red for pc and again for dozen,
        // so a position counted across all colours doesn't match a position within Red.
        standIn.server.answerJson("getptypepropscheck", "[" + unit("c1", "Blue", "1", "pc") + "," + unit("c2", "Red", "1", "pc") + ","
                + unit("c1", "Blue", "2", "dozen") + "," + unit("c2", "Red", "2", "dozen") + "]");
        // A bare ActivitySupportParent serves as the list that opens the bill.
        ActivitySupportParent list = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        BillFactory.viewRemoteBill(list, "checkbill", "57");
        BillViewStockCheckActivity bill = MenuScreens.follow(list, BillViewStockCheckActivity.class);
        MenuScreens.waitForTexts(bill, "Linen shirt");
        BillSteps.row(bill, "Linen shirt").performClick();
        StockCheckBillDetailEdit line = MenuScreens.follow(bill, StockCheckBillDetailEdit.class);

        NumberEditView qty = line.findViewById(com.nordenia.wlbbusinesscommon.R.id.bill_detail_qtyView);
        qty.tvUnit.performClick();
        View units = MenuScreens.dialogShowing(line, "切换单位");
        View dozen = BillSteps.text(units, "dozen");
        // The dozen text may not be clickable itself, so the loop climbs to the nearest ancestor
        // that has a click listener and taps that one.
        while (!dozen.hasOnClickListeners()) {
            dozen = (View) dozen.getParent();
        }
        dozen.performClick();
        assertEquals("dozen", qty.getUnitName());
    }

    /**
     * Builds one row for getptypepropscheck: the given colour and unit with size s1/M and book
     * quantity 4 fixed, as the viewed line carries.
     */
    private static String unit(String colourId, String colour, String unit, String unitName) {
        return "{\"propid1\":\"" + colourId + "\",\"propname1\":\"" + colour + "\",\"propid2\":\"s1\",\"propname2\":\"M\",\"unit\":\"" + unit
                + "\",\"unitname\":\"" + unitName + "\",\"paperqty\":\"4\",\"basepaperqty\":\"4\"}";
    }
}
