/*
 * Walks the menu 0410 purchase flow under Robolectric. Each test primes the server of the StandIn
 * rule with JSON answers keyed by method name, builds the supplier list from a MenuScreens intent
 * and follows each started activity to the next screen. The first test goes from supplier b7 to
 * its order chooser and then to the purchase bill, and checks the submitbuybill payload. The
 * second serves a first page of 20 orders under a count of 21, answers the next page with none,
 * and checks the list still holds 20 groups. Answers are registered before the screen that asks
 * for them, and the second test swaps in the next-page answer only after the first page is shown.
 */
package com.nordenia.business.billsnew.choosebills;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import com.nordenia.business.billsnew.billactivity.buy.PurchaseBillActivityfromv300;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBTypeActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.Screens;
import server.StandIn;

/**
 * Menu 0410, apiversion 300: a supplier picked in the supplier list opens its purchase orders; a line ticked
 * there makes the purchase bill, which is saved with the order as the line's source. An empty next page keeps the orders shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the lines of an order lay out as on a phone
public class ChooseOrderBillWithBtypefromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void anOrderLineOfThePickedSupplierBecomesThePurchaseBill() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("getbasebtypeinfo", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"b7\",\"fullname\":\"Supplier Seven\",\"araptotal\":\"0\",\"prearaptotal\":\"0\"}]}");
        // One order with vchcode 301, shown as CG-301, for supplier b7; recordcount 1 matches the
        // single row, so no further page is offered.
        standIn.server.answerJson("publicquery[选单获取表头列表]", "{\"recordcount\":1,\"detail\":[{\"vchcode\":\"301\",\"billnumber\":\"CG-301\",\"date\":\"2024-05-01\","
                + "\"bcfullname\":\"Supplier Seven\",\"displayname\":\"\",\"efullname\":\"Li\",\"kfullname\":\"North\",\"arrivedate\":\"\",\"summary\":\"\"}]}");
        // The order's one line: qty 5 is untoqty 4 plus toqty 1, and dlyorder 11 is the line's
        // number within order 301.
        standIn.server.answerJson("publicquery[选订单获取单个表体数据]", "{\"detail\":[{\"pfullname\":\"G7\",\"displayname\":\"\",\"qty\":\"5\",\"untoqty\":\"4\",\"toqty\":\"1\","
                + "\"unitname\":\"box\",\"dlyorder\":\"11\",\"gift\":\"0\"}]}");
        // The made bill has qty 4 at price 2, so total 8 (4 × 2), and its source fields 34, 301
        // and 11 tie the line back to the order and its line.
        String made = "{\"billtitle\":[{\"bctypeid\":\"b7\",\"bcfullname\":\"Supplier Seven\"}],\"billdetail\":[{\"_typeid\":\"G7\",\"fullname\":\"G7\","
                + "\"qty\":\"4\",\"unit\":\"1\",\"hasserialno\":\"false\",\"hasblockno\":\"false\",\"hasprops\":\"false\",\"price\":\"2\",\"total\":\"8\",\"discount\":\"1\",\"discountprice\":\"2\",\"discounttotal\":\"8\",\"tax\":\"0\",\"taxprice\":\"2\",\"taxtotal\":\"0\",\"tax_total\":\"8\",\"unitname\":\"box\",\"sourcevchtype\":\"34\",\"sourcevchcode\":\"301\",\"sourcedlyorder\":\"11\"}]}";
        // The same body answers both makebuybill and makesalebillfromv300, so the chooser gets a
        // bill whichever of the two it posts.
        standIn.server.answerJson("makebuybill", made);
        standIn.server.answerJson("makesalebillfromv300", made);
        // The purchase bill screen asks initbuybill when it opens, so its answer must be in place
        // before the bill is followed.
        standIn.server.answerJson("initbuybill", Screens.billInit());
        standIn.server.answerJson("submitbuybill", "{\"billnumber\":\"N-1\",\"vchcode\":\"99\"}");
        // setup().visible() lays the list out so its rows can be tapped.
        BaseListBTypeActivity suppliers = Robolectric.buildActivity(BaseListBTypeActivity.class,
                MenuScreens.intent("0410", "menu 0410", BaseListBTypeActivity.class)).setup().visible().get();
        BillSteps.tapRow(suppliers, "Supplier Seven");
        ChooseOrderBillWithBtypefromv300 chooser = MenuScreens.follow(suppliers, ChooseOrderBillWithBtypefromv300.class);
        // Waits for both the order number and the 生单 text, so the header row has loaded before its
        // detail button is tapped.
        MenuScreens.waitForTexts(chooser, "CG-301", "生单");
        // btn_detail opens the order's lines, which asks for the single-body query answered above.
        BillSteps.tap(chooser, com.nordenia.wlbmiddleware.R.id.btn_detail);
        MenuScreens.waitForTexts(chooser, "G7");
        // The line is ticked before btn_createsalebill, and the next step expects a
        // PurchaseBillActivityfromv300 to start from it.
        BillSteps.tap(chooser, com.nordenia.wlbmiddleware.R.id.choosebill_child_checkbox);
        BillSteps.tap(chooser, com.nordenia.wlbmiddleware.R.id.btn_createsalebill);
        PurchaseBillActivityfromv300 bill = MenuScreens.follow(chooser, PurchaseBillActivityfromv300.class);
        MenuScreens.waitForTexts(bill, "G7");
        // Picks warehouse k1, shown as North, in the 仓库 field before saving.
        BillSteps.choose(bill, "仓库", "ktype", "k1", "North");
        JSONObject sent = Screens.save(standIn, bill, "submitbuybill");
        // The saved head carries the supplier tapped in the list, b7.
        assertEquals("b7", sent.getJSONObject("billtitle").getString("btypeid"));
        // qty 4 is the order line's untoqty, not its ordered 5.
        assertEquals("4", sent.getJSONArray("billdetail").getJSONObject(0).getString("qty"));
        // wlbcustom02 holds the source order's vchcode 301.
        assertEquals("301", sent.getJSONArray("billdetail").getJSONObject(0).getString("wlbcustom02"));
    }

    /** 查看更多 answered with an empty page (the 21st order the server counted was taken meanwhile) keeps the orders shown. */
    @Test
    public void anEmptyNextPageKeepsTheOrdersShown() {
        Screens.loggedIn();
        standIn.server.answerJson("getbasebtypeinfo", "{\"recordcount\":\"1\",\"detail\":[{\"typeid\":\"b7\",\"fullname\":\"Supplier Seven\",\"araptotal\":\"0\",\"prearaptotal\":\"0\"}]}");
        // Rows 1 to 20 get vchcode and billnumber 301 to 320; a comma goes before every row but
        // the first, so the array stays valid JSON.
        StringBuilder page = new StringBuilder();  // a full first page of the 21 orders the server counts
        for (int i = 1; i <= 20; i++) {
            page.append(i > 1 ? "," : "").append("{\"vchcode\":\"").append(300 + i).append("\",\"billnumber\":\"CG-").append(300 + i)
                    .append("\",\"date\":\"2024-05-01\",\"bcfullname\":\"Supplier Seven\",\"displayname\":\"\",\"efullname\":\"Li\",\"kfullname\":\"North\","
                            + "\"arrivedate\":\"\",\"summary\":\"\"}");
        }
        // recordcount 21 is one more than the 20 rows served, so the chooser has a further page to
        // offer.
        standIn.server.answerJson("publicquery[选单获取表头列表]", "{\"recordcount\":21,\"detail\":[" + page + "]}");
        BaseListBTypeActivity suppliers = Robolectric.buildActivity(BaseListBTypeActivity.class,
                MenuScreens.intent("0410", "menu 0410", BaseListBTypeActivity.class)).setup().visible().get();
        BillSteps.tapRow(suppliers, "Supplier Seven");
        ChooseOrderBillWithBtypefromv300 chooser = MenuScreens.follow(suppliers, ChooseOrderBillWithBtypefromv300.class);
        MenuScreens.waitForTexts(chooser, "CG-301");
        ExpandableListView list = chooser.findViewById(com.nordenia.wlbmiddleware.R.id.choosebill_eplistview);
        list.setSelection(list.getCount() - 1);  // scrolled to the end
        // CG-320 is the last row of the first page, and 查看更多 is the footer that fetches the next
        // one.
        MenuScreens.waitForTexts(chooser, "CG-320", "查看更多");
        // Swapped in only now: the next page brings zero rows and a count of 20.
        standIn.server.answerJson("publicquery[选单获取表头列表]", "{\"recordcount\":20,\"detail\":[]}");
        View more = BillSteps.text(chooser.getWindow().getDecorView(), "查看更多");
        // The text found sits inside the footer, so the walk climbs parents until it reaches the
        // view that has the click listener.
        while (!more.hasOnClickListeners()) {
            more = (View) more.getParent();  // the list's footer
        }
        more.performClick();
        // Two header-list posts means the first page and the next-page request have both been
        // sent.
        StandIn.until(() -> standIn.server.posted("publicquery").stream().filter(form -> form.get("json").contains("选单获取表头列表")).count() == 2);
        // Runs the main looper so the empty answer is handled before the groups are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Still 20 groups: the empty page neither cleared the first page's orders nor added any.
        assertEquals(20, list.getExpandableListAdapter().getGroupCount());
    }
}
