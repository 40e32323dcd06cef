package com.nordenia.business.message;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import server.StandIn;

/** Job 17.2: approve a bill in the quick dialog; a server warning (code 2) asks to approve again. */
@RunWith(RobolectricTestRunner.class)
public class MessageAuditDialogTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void approvalConfirmedAfterTheServersWarningIsSentAgain() throws Exception {
        standIn.server.answer("audit", "{\"code\":\"2\",\"msg\":\"Stock goes negative\",\"json\":\"\"}");
        ActivitySupportParent detail = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        MessageAuditDialog dialog = MessageAuditDialog.instance(detail, "55", "11");
        dialog.show(detail.getSupportFragmentManager());
        dialog.setIsShowRefuse(true);
        AtomicBoolean approved = new AtomicBoolean();
        dialog.setOnAuditDialogDismissListener(approved::set);
        StandIn.until(() -> dialog.getDialog() != null && dialog.getDialog().findViewById(R.id.dialog_audit_edit_content) != null);
        ((EditText) dialog.getDialog().findViewById(R.id.dialog_audit_edit_content)).setText("ok");
        dialog.getDialog().findViewById(R.id.dialog_audit_btn_agree).performClick();

        StandIn.until(() -> standIn.server.posted("audit").size() == 1);
        JSONObject first = new JSONObject(standIn.server.posted("audit").get(0).get("json"));
        assertEquals("1", first.getString("_type"));
        assertEquals("false", first.getString("again"));
        assertEquals("ok", first.getString("content"));

        standIn.server.answer("audit", "{\"code\":\"0\",\"msg\":\"Approved\",\"json\":\"\"}");
        StandIn.until(() -> {
            for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
                View again = shown.isShowing() ? shown.findViewById(R.id.dialog_btn_continnue) : null;
                if (again != null) {
                    return again.performClick();
                }
            }
            return false;
        });
        StandIn.until(approved::get);
        assertEquals("true", new JSONObject(standIn.server.posted("audit").get(1).get("json")).getString("again"));
    }
}
