package com.nordenia.business.billsnew.billactivity.expense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.model.ExpenseItemModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseTextEditView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import server.StandIn;

/** Job 7.5: a reimbursement with one expense item, chosen from its 选择报销项目 row (menu 1804). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ExpenseReimbursementActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void reimbursementIsSubmitted() throws Exception {
        standIn.server.answerJson("initreimbursementbill", "{\"userdefinedname01\":\"\",\"userdefinedname02\":\"\",\"userdefinedname03\":\"\",\"userdefinedname04\":\"\",\"userdefinedname05\":\"\"}");
        standIn.server.answerJson("submitreimbursementbill", "{\"billnumber\":\"BX-1\",\"vchcode\":\"64\"}");
        ExpenseReimbursementActivity activity = MenuScreens.open("1804", "menu 1804", ExpenseReimbursementActivity.class);
        MenuScreens.waitForTexts(activity, "报销人", "关联借款单");

        ((BaseTextEditView) activity.findViewById(R.id.reimbursementReason)).editValue.setText("Fair expenses");
        BillSteps.choose(activity, "报销人", "etype", "e1", "Li");
        BillSteps.text(activity.getWindow().getDecorView(), "选择报销项目").performClick();
        ExpenseItemModel.DetailModel item = new ExpenseItemModel().new DetailModel();
        item.setTypeid("o3");
        item.setFullname("Meals");
        item.setAtypeid("a9");
        ArrayList<ExpenseItemModel.DetailModel> items = new ArrayList<>();
        items.add(item);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result", items));
        MenuScreens.waitForTexts(activity, "Meals");
        ((BaseTextEditView) BillSteps.row(activity, "Meals").findViewById(R.id.feeItemTotal)).editValue.setText("66");
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.billDateView), activity.findViewById(R.id.etypeView), activity.findViewById(R.id.contactLoanBill),
                activity.findViewById(R.id.modifyReceiveInfo), activity.findViewById(R.id.expenseItem), BillSteps.row(activity, "Meals"),
                activity.findViewById(R.id.reimbursementReason), activity.findViewById(R.id.txtReimbursementTotal),
                activity.findViewById(R.id.txtReimbursementPayTotal));
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.btnSave));  // the save bar under the bill
        BillSteps.tap(activity, com.nordenia.wlbgmpad.R.id.btnSave);

        StandIn.until(() -> !standIn.server.posted("submitreimbursementbill").isEmpty());
        JSONObject bill = new JSONObject(standIn.server.posted("submitreimbursementbill").get(0).get("json"));
        assertEquals("e1", bill.getJSONObject("billtitle").getString("etypeid"));
        assertEquals("a9", bill.getJSONArray("billdetail").getJSONObject(0).getString("atypeid"));
        assertEquals("66", bill.getJSONArray("billdetail").getJSONObject(0).getString("total"));
    }
}
