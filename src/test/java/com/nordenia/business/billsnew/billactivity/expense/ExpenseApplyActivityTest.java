package com.nordenia.business.billsnew.billactivity.expense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.model.AuditorAndReceiverModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseTextEditView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import server.StandIn;

/** Job 7.3: an expense request with a reason, an applicant and an auditor, picked from the 指定审核人 row (menu 1802). */
@RunWith(RobolectricTestRunner.class)
public class ExpenseApplyActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void requestIsSubmittedWithItsAuditor() throws Exception {
        standIn.server.answerJson("submitquestbill", "{\"billnumber\":\"SQ-1\",\"vchcode\":\"61\"}");
        ExpenseApplyActivity activity = MenuScreens.open("1802", "menu 1802", ExpenseApplyActivity.class);

        ((BaseTextEditView) activity.findViewById(R.id.questReason)).editValue.setText("Trip to the fair");
        BillSteps.choose(activity, "申请人", "etype", "e1", "Li");
        MenuScreens.tapRow(activity, "指定审核人");
        AuditorAndReceiverModel.DetailModel auditor = new AuditorAndReceiverModel().new DetailModel();
        auditor.setTypeid("a1");
        auditor.setFullname("Boss");
        ArrayList<AuditorAndReceiverModel.DetailModel> auditors = new ArrayList<>();
        auditors.add(auditor);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result", auditors));
        BillSteps.tap(activity, R.id.btnSave);

        StandIn.until(() -> !standIn.server.posted("submitquestbill").isEmpty());
        JSONObject bill = new JSONObject(standIn.server.posted("submitquestbill").get(0).get("json"));
        assertEquals("Trip to the fair", bill.getJSONObject("billtitle").getString("questreason"));
        assertEquals("e1", bill.getJSONObject("billtitle").getString("etypeid"));
        assertEquals("a1", bill.getJSONArray("auditorlist").getJSONObject(0).getString("auditorid"));
    }
}
