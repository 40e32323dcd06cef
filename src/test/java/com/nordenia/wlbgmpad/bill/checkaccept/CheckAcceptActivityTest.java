/*
 * Each test first gives standIn.server an answer for scanbuildcheckacceptbill, then calls
 * scanBill, which opens menu 1605 and feeds the scanner a bill payload. When the answer is a bill,
 * the scanner finishes and its next started intent builds CheckAcceptActivity. The tests then
 * check the rows, the list-end button, the serial-number screen and its rule dialog by where views
 * stand on screen. When the answer is a refusal, the scanner stays open and shows the server's
 * msg. Answers must be in place before scanBill runs, because the scan is what sends the request.
 */
package com.nordenia.wlbgmpad.bill.checkaccept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.scanner.WlbScannerActivity;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbgmpad.main.GMTMenuTool;
import com.telvolia.core.network.AppConfig;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import server.Screens;
import server.StandIn;

/** Scan a bill (menu 1605) and see the check-accept bill the server builds from it: each row shows its type and
 *  store (no custom or batch fields the bill turns off), the list ends in one 报损 button, which adds a row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CheckAcceptActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Sets DBNAME to db1, the same dbname the payload carries, and opens menu 1605 from a bare
     * host Activity. It follows the started intent to the scanner and hands it a bill payload with
     * vchtype 190 and vchcode 55. It returns the scanner so the caller can wait on it.
     */
    private WlbScannerActivity scanBill() {
        AppConfig.getAppParams().setValueWithoutApply("DBNAME", "db1").apply();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GMTMenuTool.getInstance();
        GMTMenuTool.toNextActivity(host, "1605", null);
        WlbScannerActivity scan = MenuScreens.follow(host, WlbScannerActivity.class);
        scan.onScanQRCodeSuccess("{\"method\":\"bill\",\"dbname\":\"db1\",\"vchtype\":\"190\",\"vchcode\":\"55\"}");
        return scan;
    }

    @Test
    public void scannedBillOpensItsCheckAcceptRows() throws Exception {
        // A bill whose bsn, bcustom1 to bcustom4 and bblockno flags are all false, with one detail
        // row: overtype 0, qty 8, store Store A.
        standIn.server.answerJson("scanbuildcheckacceptbill", "{\"vchcode\":\"0\",\"vchtype\":\"191\",\"pfullname\":\"Gear\","
                + "\"bsn\":\"false\",\"bcustom1\":\"false\",\"bcustom2\":\"false\",\"bcustom3\":\"false\",\"bcustom4\":\"false\","
                + "\"bblockno\":\"false\",\"detail\":[{\"overtype\":\"0\",\"qty\":\"8\",\"kfullname\":\"Store A\",\"ktypeid\":\"3\"}]}");
        WlbScannerActivity scan = scanBill();
        // The scanner finishes only after it has taken the server's bill, so the post and the next
        // intent can be read after this wait.
        StandIn.until(scan::isFinishing);
        // The request carries the scanned vchcode 55, not the vchcode 0 in the answer.
        JSONObject sent = new JSONObject(standIn.server.posted("scanbuildcheckacceptbill").get(0).get("json"));
        assertEquals("55", sent.getString("vchcode"));

        CheckAcceptActivity accept = Robolectric.buildActivity(CheckAcceptActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
        RecyclerView list = accept.findViewById(R.id.recycleView);
        // Two adapter items: the single detail row, plus the 报损 button that ends the list.
        assertEquals(2, list.getAdapter().getItemCount());
        BaseInfoSelectorView ktype = list.getChildAt(0).findViewById(R.id.check_accept_list_ktype);
        assertEquals("Store A", ktype.getName());
        BaseInfoSelectorView overtype = list.getChildAt(0).findViewById(R.id.check_accept_list_overtype);
        // The detail's overtype 0 is shown by name as 正品.
        assertEquals("正品", overtype.getName());
        View window = accept.getWindow().getDecorView();
        // Only the row's two selectors, ktype and overtype, show; every optional flag in the
        // answer is false.
        assertEquals(2, BillSteps.shown(window, BaseInfoSelectorView.class));
        MenuScreens.waitForTexts(accept, "报损");
        assertEquals(1, Screens.textViews(window).stream().filter(text -> "报损".contentEquals(text.getText())).count());
        BillSteps.text(window, "报损").performClick();
        // A click adds a second row with its own two selectors, so the count waited for goes from
        // 2 to 4.
        StandIn.until(() -> BillSteps.shown(window, BaseInfoSelectorView.class) == 4);
    }

    @Test
    public void serialNumberRuleReadsEachFieldBesideItsWord() {
        // Same bill as above, but with bsn true and qty 2, so the row offers the serial-number
        // button.
        standIn.server.answerJson("scanbuildcheckacceptbill", "{\"vchcode\":\"0\",\"vchtype\":\"191\",\"pfullname\":\"Gear\","
                + "\"bsn\":\"true\",\"bcustom1\":\"false\",\"bcustom2\":\"false\",\"bcustom3\":\"false\",\"bcustom4\":\"false\","
                + "\"bblockno\":\"false\",\"detail\":[{\"overtype\":\"0\",\"qty\":\"2\",\"kfullname\":\"Store A\",\"ktypeid\":\"3\"}]}");
        WlbScannerActivity scan = scanBill();
        StandIn.until(scan::isFinishing);
        CheckAcceptActivity accept = Robolectric.buildActivity(CheckAcceptActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
        RecyclerView list = accept.findViewById(R.id.recycleView);
        list.getChildAt(0).findViewById(R.id.number_edit_btn_sn).performClick();
        CheckAcceptSerialNoActivity sns = MenuScreens.follow(accept, CheckAcceptSerialNoActivity.class);
        // Selecting the rule menu item opens the rule dialog, which is found by its 生成 button.
        sns.onOptionsItemSelected(new RoboMenuItem(R.id.check_accept_sn_menu_rule));
        View rule = MenuScreens.dialogShowing(sns, "生成");
        // on a phone: 前缀 and 后缀 beside their fields, 起始值 and 长度 beside theirs between - and +, then 生成
        MenuScreens.onScreenInOrder(BillSteps.text(rule, "前缀"), rule.findViewById(R.id.serialno_rule_edtPrefix), BillSteps.text(rule, "后缀"),
                rule.findViewById(R.id.serialno_rule_edtSubfix), BillSteps.text(rule, "起始值"), rule.findViewById(R.id.serialno_rule_btnStartReduce),
                rule.findViewById(R.id.serialno_rule_edtStart), rule.findViewById(R.id.serialno_rule_btnStartIncrease), BillSteps.text(rule, "长度"),
                rule.findViewById(R.id.serialno_rule_btnLenReduce), rule.findViewById(R.id.serialno_rule_edtLength),
                rule.findViewById(R.id.serialno_rule_btnLenIncrease), rule.findViewById(R.id.serialno_rule_btnCreate));
    }

    @Test
    public void refusedBillShowsTheServersMessageAndKeepsScanning() {
        // answer, not answerJson, so the test can set the whole reply itself: code 1 with msg
        // "already accepted".
        standIn.server.answer("scanbuildcheckacceptbill", "{\"code\":\"1\",\"msg\":\"already accepted\",\"json\":\"\"}");
        WlbScannerActivity scan = scanBill();
        StandIn.until(() -> "already accepted".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the scanner is not finished, so the user can scan again.
        assertFalse(scan.isFinishing());
    }

    @Test
    public void aRowsSerialNumbersReadNumberBesideItsFields() throws Exception {
        // bsn true and qty 2: the serial screen below is awaited at two rows, one per unit.
        standIn.server.answerJson("scanbuildcheckacceptbill", "{\"vchcode\":\"0\",\"vchtype\":\"191\",\"pfullname\":\"Gear\","
                + "\"bsn\":\"true\",\"bcustom1\":\"false\",\"bcustom2\":\"false\",\"bcustom3\":\"false\",\"bcustom4\":\"false\","
                + "\"bblockno\":\"false\",\"detail\":[{\"overtype\":\"0\",\"qty\":\"2\",\"kfullname\":\"Store A\",\"ktypeid\":\"3\"}]}");
        WlbScannerActivity scan = scanBill();
        StandIn.until(scan::isFinishing);
        CheckAcceptActivity accept = Robolectric.buildActivity(CheckAcceptActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
        RecyclerView list = accept.findViewById(R.id.recycleView);
        list.getChildAt(0).findViewById(R.id.number_edit_btn_sn).performClick();
        CheckAcceptSerialNoActivity serials = MenuScreens.follow(accept, CheckAcceptSerialNoActivity.class);
        RecyclerView rows = serials.findViewById(R.id.check_accept_serialno_list);
        // Rows are filled after the screen opens, so the test waits for both before reading them.
        StandIn.until(() -> rows.getChildCount() == 2);
        View row = rows.getChildAt(0).findViewById(R.id.check_accept_serialno_list_tvId);
        View serial = rows.getChildAt(0).findViewById(R.id.check_accept_serialno_list_edtSeriaalNo);
        // a row: its number beside the serial field with the comment under it (stood stacked in id order under a full-width 删除)
        MenuScreens.onScreenInOrder(row, serial, rows.getChildAt(0).findViewById(R.id.check_accept_serialno_list_edtComment),
                rows.getChildAt(1).findViewById(R.id.check_accept_serialno_list_tvId));
        // Beside, not stacked: the serial field's left edge is at or right of the number's right
        // edge, and its top is above the number's bottom. For example, a number at 0–40 across and
        // 0–30 down passes with a field at left 48 and top 0.
        android.graphics.Rect number = new android.graphics.Rect(), field = new android.graphics.Rect();
        row.getGlobalVisibleRect(number);
        serial.getGlobalVisibleRect(field);
        assertTrue("the number stands beside its serial field", field.left >= number.right && field.top < number.bottom);
    }
}
