/*
 * Two tests fill and submit an expense request from menu 1802, one on the older screen and one on
 * the 3.0 screen. Each adds a reason, applicant e1 and auditor a1 picked from the auditor list.
 * Both register the auditor query reply and the submitquestbill reply before opening, check the
 * row order down to save, and read the first posted body. The 3.0 test first saves with nothing
 * filled in, checks the 提示 dialog's messages and its 确定 button, and closes the dialog.
 */
package com.nordenia.business.billsnew.billactivity.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.Reimbursement.billsubsidiary.activity.ActiveAuditorListActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.BaseTextEditViewfromv300;
import com.telvolia.core.controls.LabelMultiEditView;
import com.telvolia.core.controls.LabelMultiEditViewfromv300;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** An expense request with a reason, an applicant and an auditor, picked in the auditor picker the 指定审核人 row opens
 *  (its search bar, the list and 确定 under it, on a phone) (menu 1802); on apiversion 300 the 3.0 request reads date, reason, people,
 *  comment, auditors, with save at the bottom. The optional 备注 shows no must-input mark; saving an empty 3.0 request lists what is
 *  missing in the 提示 dialog, closed by its 确定 button right under the messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ExpenseApplyActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void requestIsSubmittedWithItsAuditor() throws Exception {
        // The auditor query answers one record, typeid a1 named Boss; the picker lists it and the
        // bill later sends it as auditorid.
        standIn.server.answerJson("publicquery[获取申请审核人]", "{\"recordcount\":1,\"detail\":[{\"typeid\":\"a1\",\"fullname\":\"Boss\"}]}");
        standIn.server.answerJson("submitquestbill", "{\"billnumber\":\"SQ-1\",\"vchcode\":\"61\"}");
        ExpenseApplyActivity activity = MenuScreens.open("1802", "menu 1802", ExpenseApplyActivity.class);
        // The must-input mark is the control's own imgMustInput view, and it must be hidden here.
        assertFalse(((LabelMultiEditView) activity.findViewById(R.id.commentView)).imgMustInput.isShown());  // 备注 is optional

        ((BaseTextEditView) activity.findViewById(R.id.questReason)).editValue.setText("Trip to the fair");
        BillSteps.choose(activity, "申请人", "etype", "e1", "Li");
        // Tapping the row opens the auditor picker; Boss is chosen there and the result comes back
        // to this screen.
        MenuScreens.tapRow(activity, "指定审核人");
        BillSteps.pickMultipleChoice(activity, ActiveAuditorListActivity.class, "Boss");
        MenuScreens.waitForTexts(activity, "Boss");
        // Date, reason, applicant, comment, auditor block, the Boss row and save must read top to
        // bottom in this order.
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.billDateView), activity.findViewById(R.id.questReason), activity.findViewById(R.id.etypeView),
                activity.findViewById(R.id.commentView), activity.findViewById(R.id.llyt_addauditperson), BillSteps.row(activity, "Boss"),
                activity.findViewById(R.id.btnSave));
        BillSteps.tap(activity, R.id.btnSave);

        StandIn.until(() -> !standIn.server.posted("submitquestbill").isEmpty());
        JSONObject bill = new JSONObject(standIn.server.posted("submitquestbill").get(0).get("json"));
        assertEquals("Trip to the fair", bill.getJSONObject("billtitle").getString("questreason"));
        assertEquals("e1", bill.getJSONObject("billtitle").getString("etypeid"));
        // The first auditorlist entry carries the picked auditor's typeid a1.
        assertEquals("a1", bill.getJSONArray("auditorlist").getJSONObject(0).getString("auditorid"));
    }

    @Test
    public void onApiVersion300TheRequestReadsInOrderAndIsSubmitted() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("publicquery[获取申请审核人]", "{\"recordcount\":1,\"detail\":[{\"typeid\":\"a1\",\"fullname\":\"Boss\"}]}");
        standIn.server.answerJson("submitquestbill", "{\"billnumber\":\"SQ-2\",\"vchcode\":\"62\"}");
        ExpenseApplyActivityfromv300 activity = MenuScreens.open("1802", "menu 1802", ExpenseApplyActivityfromv300.class);
        assertFalse(((LabelMultiEditViewfromv300) activity.findViewById(R.id.commentView)).imgMustInput.isShown());  // 备注 is optional
        // The reason field's own must-input image must show, unlike the comment's.
        assertTrue(activity.findViewById(R.id.questReason).findViewById(R.id.base_text_edit_img_must_input).isShown());  // 申请事由 must be filled
        BillSteps.tap(activity, R.id.btnSave);  // nothing filled in: the 提示 dialog lists what is missing, 确定 a button under the list
        // Waits for the dialog that holds the missing-reason message and returns its view.
        View prompt = MenuScreens.dialogShowing(activity, "申请事由不能为空，请录入申请事由");
        View ok = BillSteps.text(prompt, "确定");
        // The missing reason, then the missing auditor, then 确定 must read in that order.
        MenuScreens.onScreenInOrder(BillSteps.text(prompt, "申请事由不能为空，请录入申请事由"), BillSteps.text(prompt, "请选择审核人"), ok);
        // 确定 must be at least 48dp high, converted to pixels with the display density.
        assertTrue("确定 is a bare text line", ok.getHeight() >= 48 * activity.getResources().getDisplayMetrics().density);
        // The bottom of 确定 must equal the dialog's height, leaving no space under it.
        assertEquals("a blank strip under 确定", prompt.getHeight(), ok.getBottom());
        ok.performClick();
        MenuScreens.texts(activity.getWindow().getDecorView());
        // Clicking 确定 must close the dialog.
        assertFalse(prompt.isShown());

        ((BaseTextEditViewfromv300) activity.findViewById(R.id.questReason)).editValue.setText("Trip to the fair");
        BillSteps.choose(activity, "申请人", "etype", "e1", "Li");
        MenuScreens.tapRow(activity, "指定审核人");
        BillSteps.pickMultipleChoice(activity, ActiveAuditorListActivity.class, "Boss");
        MenuScreens.waitForTexts(activity, "Boss");
        // The order is the same as on the older screen, now with the 3.0 controls.
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.billDateView), activity.findViewById(R.id.questReason), activity.findViewById(R.id.etypeView),
                activity.findViewById(R.id.commentView), activity.findViewById(R.id.llyt_addauditperson), BillSteps.row(activity, "Boss"),
                activity.findViewById(R.id.btnSave));  // the save bar under the request
        BillSteps.tap(activity, R.id.btnSave);

        StandIn.until(() -> !standIn.server.posted("submitquestbill").isEmpty());
        JSONObject bill = new JSONObject(standIn.server.posted("submitquestbill").get(0).get("json"));
        assertEquals("Trip to the fair", bill.getJSONObject("billtitle").getString("questreason"));
        // The 3.0 body is checked for the reason and the auditor only.
        assertEquals("a1", bill.getJSONArray("auditorlist").getJSONObject(0).getString("auditorid"));
    }
}
