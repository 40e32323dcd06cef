/*
 * Runs the goods-inspection flow end to end in one Robolectric test. Scripted server answers fill
 * the order list. The 验货 tap opens the detail screen, and a scanned barcode raises the checked
 * count. Saving then goes through the count-mismatch dialog before the submit request is posted.
 * The StandIn rule's server both answers requests by name and records what was posted, so the test
 * checks the requests as well as the screens. Each answer is scripted before the step that sends
 * its request.
 */
package com.nordenia.business.checkgoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.Screens;
import server.StandIn;

/** Inspecting goods against sale orders (menu 1901, API 3.0) starts from the list of orders to inspect (search bar above the
 *  rows, each row its number, customer and 验货, on a phone); an order's 验货 opens
 *  its lines under the bill number, customer and scan bar, with the worded 保存 at the bottom; each scan of a barcode counts one,
 *  and when the count differs from the order a dialog (继续 / 提交) asks before the count is saved. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class CheckGoodsListActivityfromv300Test {

    /**
     * Gives the test its scripted server, whose posted forms the assertions below read back.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void saleOrdersToInspectAreListed() throws Exception {
        // A single-record answer, so XD-1 is the only row the list has to show.
        standIn.server.answerJson("publicquery", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"70\",\"billnumber\":\"XD-1\",\"date\":\"2026-12-01\","
                + "\"bcfullname\":\"Shop A\",\"efullname\":\"Li\",\"kfullname\":\"North\",\"status\":\"未完成\"}]}");
        Screens.loggedIn();
        CheckGoodsListActivityfromv300 list = MenuScreens.open("1901", "menu 1901", CheckGoodsListActivityfromv300.class);
        // Menu 1901 must reach the list with vchtype 151 in its extras; the value is checked as it
        // stands.
        assertEquals("151", list.getIntent().getStringExtra("vchtype"));
        MenuScreens.waitForTexts(list, "XD-1", "验货");
        View row = BillSteps.row(list, "XD-1");
        MenuScreens.onScreenInOrder(list.findViewById(com.nordenia.wlbmiddleware.R.id.searchView), row.findViewById(com.nordenia.wlbmiddleware.R.id.tvBillNumber),
                row.findViewById(com.nordenia.wlbmiddleware.R.id.tvFullname), row.findViewById(com.nordenia.wlbmiddleware.R.id.tvCheck));
        // A list row holds no editable field; counting happens only on the detail screen.
        assertEquals(0, BillSteps.shown(row, android.widget.EditText.class));
        boolean asked = false;
        // Several publicquery calls may be posted, so the flag is ORed across all of them. Only
        // one needs the order-list discribe value.
        for (java.util.Map<String, String> form : standIn.server.posted("publicquery")) {
            asked |= "获取验货列表-订单类".equals(new JSONObject(form.get("json")).optString("discribe"));
        }
        assertTrue(asked);

        // One line ordered 2 with 0 checked so far. A single scan leaves 1 against 2, which is why
        // saving raises the mismatch dialog.
        standIn.server.answerJson("publicquery[获取验货单据详情]", "{\"detail\":[{\"pfullname\":\"G7\",\"barcode\":\"690001\",\"dlyorder\":\"5\","
                + "\"qty\":\"2\",\"allcheckqty\":\"2\",\"checkqty\":\"0\",\"unitname\":\"box\"}]}");
        // Scripted now so the submit after the dialog gets an answer. Nothing is posted to it
        // until 提交 is pressed.
        standIn.server.answerJson("submitcheckgoods", "{\"billnumber\":\"YH-1\",\"vchcode\":\"71\"}");
        BillSteps.tap(list, com.nordenia.wlbgmpad.R.id.tvCheck);
        CheckGoodsDetailActivityfromv300 detail = MenuScreens.follow(list, CheckGoodsDetailActivityfromv300.class);
        MenuScreens.waitForTexts(detail, "G7");
        WLBSearchView scan = detail.findViewById(com.nordenia.wlbmiddleware.R.id.searchView);
        scan.edittext_search.setText("690001");
        // An Enter key-up on the search field submits the barcode. 690001 matches the line's
        // barcode, so its checked count goes from 0 to 1.
        scan.edittext_search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the button's double-tap guard
        android.widget.Button submit = detail.findViewById(com.nordenia.wlbmiddleware.R.id.btnSubmit);
        assertEquals("保存", submit.getText().toString());
        MenuScreens.onScreenInOrder(detail.findViewById(com.nordenia.wlbmiddleware.R.id.tvBillInfo), detail.findViewById(com.nordenia.wlbmiddleware.R.id.tvFullname),
                scan, ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(com.nordenia.wlbmiddleware.R.id.detailListView)).getChildAt(0), submit);
        BillSteps.tap(detail, com.nordenia.wlbmiddleware.R.id.btnSubmit);
        android.app.Dialog differ = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View dialogView = differ.getWindow().getDecorView();
        // The numbers come from the scripted line after one scan: 1 checked against 2 ordered.
        MenuScreens.waitForTexts(dialogView, "已验数: 1", "原单数: 2", "继续", "提交");
        View dialogContent = (View) BillSteps.text(dialogView, "提交").getParent().getParent();
        // The content two parents above the 提交 text must be at least 300dp wide, e.g. 900px at
        // density 3.
        assertTrue(dialogContent.getWidth() >= 300 * dialogContent.getResources().getDisplayMetrics().density);
        MenuScreens.onScreenInOrder(BillSteps.text(dialogView, "继续"), BillSteps.text(dialogView, "提交"));
        // Until a choice is made the dialog holds the save, so no submit has been posted yet.
        assertTrue(standIn.server.posted("submitcheckgoods").isEmpty());
        BillSteps.press(differ, "提交");
        StandIn.until(() -> !standIn.server.posted("submitcheckgoods").isEmpty());
        // The first posted submit carries billdetail in its json form field. Its first line must
        // report checkqty 1.0, the single scan, not the ordered 2.
        JSONObject line = new JSONObject(standIn.server.posted("submitcheckgoods").get(0).get("json")).getJSONArray("billdetail").getJSONObject(0);
        assertEquals(1.0, line.getDouble("checkqty"), 0);
    }
}
