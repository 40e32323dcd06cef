/*
 * Opens the purchase bill view the way a bill list does: BillFactory.viewRemoteBill gets a host
 * activity, the bill type and vchcode 55, and the test follows to the started BillViewBuyActivity.
 * With a reply registered for that bill, it checks that the header parties, store and goods line
 * appear, that the totals label reads 合计金额 and that the line shows its price times its quantity.
 * It then checks that head, state stamp, totals, the line's parts and the buttons appear in that
 * order on a phone-sized screen.
 */
package com.nordenia.business.bills.billview.billviewbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.billview.BillViewProductDetailView;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** View a purchase bill, opened as the bill lists open it (BillFactory.viewRemoteBill): its head and lines over 修改, 打印, 分享. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillViewBuyActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void showsTheBillFromTheServer() {
        Screens.loggedIn();
        // billtitle carries the state text in _type and the bill total; the single line has qty 2
        // at price 3.5, from which the line text 3.5 X 2 is expected.
        standIn.server.answerJson("viewbuybill", "{\"billtitle\":{\"vchcode\":\"55\",\"billnumber\":\"N-55\",\"billdate\":\"2026-12-01\","
                + "\"cfullname\":\"Party One\",\"bfullname\":\"Party One\",\"kfullname\":\"Store One\",\"billtotal\":\"7\",\"_type\":\"已审核\"},"
                + "\"billdetail\":[{\"_typeid\":\"p1\",\"fullname\":\"Green Tea\",\"qty\":\"2\",\"price\":\"3.5\",\"total\":\"7\",\"taxprice\":\"3.5\",\"tax_total\":\"7\"}],"
                + "\"billsn\":[],\"annex\":[],\"billsettle\":[]}");
        // A bare ActivitySupportParent serves as the caller, since viewRemoteBill needs an
        // activity to start the view from.
        ActivitySupportParent host = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        BillFactory.viewRemoteBill(host, "buybill", "55");
        BillViewBuyActivity view = MenuScreens.follow(host, BillViewBuyActivity.class);
        // The bill arrives after the view starts, so the page text is polled until the number N-55
        // shows before everything shown is read; each check then reports the whole page text on
        // failure.
        StandIn.until(() -> MenuScreens.texts(view.getWindow().getDecorView()).contains("N-55"));
        String shown = MenuScreens.texts(view.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Party One"));
        assertTrue(shown, shown.contains("Store One"));
        MenuScreens.waitForTexts(view, "Green Tea");
        View line = BillSteps.text(view.getWindow().getDecorView(), "Green Tea");
        // Climbs from the goods name to its enclosing BillViewProductDetailView, so the line's
        // number, name and content fields are looked up inside that line alone.
        while (!(line instanceof BillViewProductDetailView)) {
            line = (View) line.getParent();
        }
        View page = view.getWindow().getDecorView();
        // the head's text beside its state stamp at the top, the lines' total (the bill gives no quantity) beside its word, a goods line (its
        // number, then the goods over its figures), the buttons at the foot
        assertEquals("合计金额", ((TextView) page.findViewById(R.id.label_qty)).getText().toString());
        // contains rather than equals, so other text in the same field around price and quantity
        // does not fail the check.
        assertTrue(((TextView) line.findViewById(R.id.tv_content)).getText().toString().contains("3.5 X 2"));
        MenuScreens.onScreenInOrder(page.findViewById(R.id.tv_head), page.findViewById(R.id.iv_state), page.findViewById(R.id.label_qty),
                page.findViewById(R.id.tv_qty), line.findViewById(R.id.tv_num),
                line.findViewById(R.id.tv_name), line.findViewById(R.id.tv_content), BillSteps.text(page, "修改"), BillSteps.text(page, "打印"),
                BillSteps.text(page, "分享"));
    }
}
