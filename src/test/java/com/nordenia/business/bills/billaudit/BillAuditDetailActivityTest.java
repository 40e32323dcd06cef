/*
 * Drives two audit flows against canned server replies held by the StandIn rule. The first builds
 * the pending list from the intent a bare host activity starts, then taps the bill. It checks the
 * detail screen's reading order and label fit, draws the approval dialog to a bitmap, and reads
 * the request posted when 同意 is pressed. The second configures bill type 36 to open
 * BillMoneyChangeViewActivity, reaches it through BillCommon.viewBillFromAudit, and follows 审核详情
 * to the trail list. Each step waits for a started intent or for visible text before it reads the
 * next screen.
 */
package com.nordenia.business.bills.billaudit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.activity.BillAuditDetailListActivity;
import com.nordenia.wlbbusinesscommon.message.CheckList;
import com.nordenia.wlbbusinesscommon.message.CheckListActivity;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.activity.BillMoneyChangeViewActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.Screens;
import server.StandIn;

/** A pending bill's audit detail, approved from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillAuditDetailActivityTest {

    /**
     * Each test registers its replies here before opening the screen that asks for them;
     * posted(name) later gives back what the app sent under that request name.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Native graphics are needed for the pixel read near the end and for a real text layout behind
     * the ellipsis count.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pendingBillShowsItsDetailAndIsApproved() throws Exception {
        // One pending bill; its vchcode 90 is what the approval request is expected to carry at
        // the end.
        standIn.server.answerJson("getbillauditlist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"90\",\"billnumber\":\"XS-1\","
                + "\"mainfield\":\"Shop A\",\"date\":\"2026-12-01\",\"total\":\"12.00\"}]}");
        // One show field, whose label the ellipsis check measures, and one trail entry by Zhao Li
        // whose comment and time the order check reads.
        standIn.server.answerJson("billauditdetail", "{\"billtitle\":{\"billnumber\":\"XS-1\",\"mainfield\":\"Shop A\",\"date\":\"2026-12-01\","
                + "\"detailtitle\":\"Goods\",\"detailtype\":\"0\",\"isrefuse\":\"1\",\"showfields\":[{\"showname\":\"往来单位\",\"showvalue\":\"Shop A Trading\"}]},\"billtail\":[],\"billauditlist\":[{\"efullname\":\"Zhao Li\",\"state\":\"-2\","
                + "\"comment\":\"Please check\",\"date\":\"2026-12-01 09:00\"}]}");
        // The whole reply envelope (code, msg and json) is given here, rather than only the
        // payload that answerJson takes.
        standIn.server.answer("audit", "{\"code\":\"0\",\"msg\":\"approved\",\"json\":\"\"}");
        CheckList.VchtypelistBean type = new CheckList.VchtypelistBean();
        type.setVchtype("11");
        type.setVchname("Sales bill");
        // A bare activity acts as the caller, so the intent that startActivity fires can be taken
        // from its shadow and replayed into a real CheckListActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CheckListActivity.startActivity(host, type);
        // getNextStartedActivity removes the intent from the host's queue, so a second call would
        // find nothing.
        CheckListActivity pending = Robolectric.buildActivity(CheckListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        MenuScreens.waitForTexts(pending, "XS-1");

        BillSteps.tapRow(pending, "XS-1");
        // peekNextStartedActivity, unlike getNextStartedActivity, leaves the intent queued for the
        // follow call below.
        StandIn.until(() -> shadowOf(pending).peekNextStartedActivity() != null);
        BillAuditDetailActivity audit = MenuScreens.follow(pending, BillAuditDetailActivity.class);
        MenuScreens.waitForTexts(audit, "Shop A", "Zhao Li");
        // the bill reads first, then its audit trail: who and their step, the comment, then when
        View window = audit.getWindow().getDecorView();
        // 提交人 appears in no reply, so the screen produces it from the trail entry; the check fixes
        // its place between the name and the comment.
        MenuScreens.onScreenInOrder(BillSteps.text(window, "Shop A"), BillSteps.text(window, "Zhao Li"), BillSteps.text(window, "提交人"),
                BillSteps.text(window, "Please check"), BillSteps.text(window, "2026-12-01 09:00"));
        // a label of four characters and its colon reads whole beside its value
        assertEquals(0, BillSteps.text(window, "往来单位:").getLayout().getEllipsisCount(0));

        BillSteps.tap(audit, R.id.bill_audit_bill_btn_audit);
        // on a phone: the opinion, then 同意 and 不同意 side by side, each a finger high, on the dialog's own solid ground
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        View agree = dialog.findViewById(R.id.dialog_audit_btn_agree);
        View refuse = dialog.findViewById(R.id.dialog_audit_btn_un_agree);
        MenuScreens.onScreenInOrder(dialog.findViewById(R.id.dialog_audit_edit_content), agree, refuse);
        float dp = audit.getResources().getDisplayMetrics().density;
        // Heights are in pixels, so 48dp is scaled by density; at a density of 2.0 each button
        // must be at least 96 pixels high.
        assertTrue(agree.getHeight() >= 48 * dp && refuse.getHeight() >= 48 * dp);
        View ground = dialog.getWindow().getDecorView();
        // A new ARGB_8888 bitmap starts fully transparent, so any opaque pixel read from it was
        // painted by the dialog's window.
        Bitmap drawn = Bitmap.createBitmap(ground.getWidth(), ground.getHeight(), Bitmap.Config.ARGB_8888);
        ground.draw(new Canvas(drawn));
        int[] at = new int[2];
        agree.getLocationInWindow(at);
        // Samples 4dp inside the agree button's left edge at half its height, in window
        // coordinates; alpha 255 means an opaque ground was drawn there. At density 2.0 the sample
        // sits 8 pixels in.
        assertEquals(255, Color.alpha(drawn.getPixel(at[0] + Math.round(4 * dp), at[1] + agree.getHeight() / 2)));
        agree.performClick();
        StandIn.until(() -> !standIn.server.posted("audit").isEmpty());
        // The posted form carries its body under the json key; the test expects the listed bill's
        // vchcode and _type 1 after 同意.
        JSONObject sent = new JSONObject(standIn.server.posted("audit").get(0).get("json"));
        assertEquals("90", sent.getString("vchcode"));
        assertEquals("1", sent.getString("_type"));
    }

    /** The newer screens: a bill opened from the audit centre (BillCommon.viewBillFromAudit) shows 审核详情, which lists its audit trail. */
    @Test
    public void billFromTheAuditCentreListsItsAuditTrail() {
        standIn.server.answerJson("appsetting", "{}");
        // The billinfo_36 entry is a semicolon-separated record that names getbillview and
        // BillMoneyChangeViewActivity's class name; opening type 36 below is expected to land on
        // that activity.
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"},{\"name\":\"billinfo_36\",\"value\":\"36;调帐凭证;0;getbillview;;;"
                + BillMoneyChangeViewActivity.class.getName() + ";;0;;-\"}]}");
        Screens.home(standIn);
        standIn.server.answerJson("publicquery[获取单据是否进审核流]", "{\"hasaudit\":\"1\"}");
        standIn.server.answerJson("getbillview", "{\"billtitle\":{\"billnumber\":\"TZ-1\",\"date\":\"2026-12-01\"},\"billdetail\":[],\"annex\":[]}");
        // The trail entry carries a picture name, expected to show as the signature image placed
        // last in the order check.
        standIn.server.answerJson("billauditdetail", "{\"billtitle\":{\"billnumber\":\"TZ-1\",\"showfields\":[]},\"billtail\":[],\"billauditlist\":[{\"efullname\":\"Zhao Li\","
                + "\"state\":\"-2\",\"comment\":\"Please check\",\"date\":\"2026-12-01 09:00\",\"picnames\":\"sign.png\"}]}");
        // ActivitySupportParent is built bare as the audit centre, so the intent viewBillFromAudit
        // starts can be followed from it.
        ActivitySupportParent centre = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        // Type 36 matches the configured billinfo_36 entry; 9 is the bill's vchcode.
        BillCommon.viewBillFromAudit(centre, "36", "9", false, true, null, "");
        StandIn.until(() -> shadowOf(centre).peekNextStartedActivity() != null);
        BillMoneyChangeViewActivity bill = MenuScreens.follow(centre, BillMoneyChangeViewActivity.class);
        // The entry can appear after the bill's replies are applied, so the test waits for its
        // text before tapping it.
        StandIn.until(() -> MenuScreens.texts(bill.getWindow().getDecorView()).contains("审核详情"));
        BillSteps.text(bill.getWindow().getDecorView(), "审核详情").performClick();
        StandIn.until(() -> shadowOf(bill).peekNextStartedActivity() != null);
        BillAuditDetailListActivity trail = MenuScreens.follow(bill, BillAuditDetailListActivity.class);
        // 【提交】 is in no reply; the list renders the entry's step in brackets beside the name.
        MenuScreens.waitForTexts(trail, "Zhao Li", "【提交】");
        // a step reads who and their step on one line, the comment, then when beside the signature
        View window = trail.getWindow().getDecorView();
        MenuScreens.onScreenInOrder(BillSteps.text(window, "Zhao Li"), BillSteps.text(window, "【提交】"), BillSteps.text(window, "Please check"),
                BillSteps.text(window, "2026-12-01 09:00"), trail.findViewById(R.id.item_bill_audit_detail_img_sign));
    }
}
