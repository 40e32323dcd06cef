/*
 * Hosts MessageAuditDialog in a bare ActivitySupportParent, types a comment and clicks agree. The
 * first audit reply has code 2, which must bring up a second dialog with the server's message and
 * cancel and continue buttons. The reply is then switched to code 0 and continue is clicked. That
 * must post audit again with again set to true, hide the question and report approval through the
 * dismiss listener.
 */
package com.nordenia.business.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import server.StandIn;

/** Approve a bill in the quick dialog; a server warning (code 2) asks to approve again. */
@RunWith(RobolectricTestRunner.class)
public class MessageAuditDialogTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void approvalConfirmedAfterTheServersWarningIsSentAgain() throws Exception {
        // Code 2 with a msg is the warning case; that msg becomes the text of the follow-up
        // question.
        standIn.server.answer("audit", "{\"code\":\"2\",\"msg\":\"Stock goes negative\",\"json\":\"\"}");
        ActivitySupportParent detail = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        MessageAuditDialog dialog = MessageAuditDialog.instance(detail, "55", "11");
        dialog.show(detail.getSupportFragmentManager());
        dialog.setIsShowRefuse(true);
        AtomicBoolean approved = new AtomicBoolean();
        // The listener's boolean is stored in approved, which the test waits on after continue.
        dialog.setOnAuditDialogDismissListener(approved::set);
        // The dialog's views exist only once the fragment transaction has run, so the test waits
        // for the comment field before typing.
        StandIn.until(() -> dialog.getDialog() != null && dialog.getDialog().findViewById(R.id.dialog_audit_edit_content) != null);
        ((EditText) dialog.getDialog().findViewById(R.id.dialog_audit_edit_content)).setText("ok");
        dialog.getDialog().findViewById(R.id.dialog_audit_btn_agree).performClick();

        StandIn.until(() -> standIn.server.posted("audit").size() == 1);
        JSONObject first = new JSONObject(standIn.server.posted("audit").get(0).get("json"));
        assertEquals("1", first.getString("_type"));
        assertEquals("false", first.getString("again"));
        assertEquals("ok", first.getString("content"));

        // A one-element array lets the lambda below hand out the dialog it finds, because captured
        // locals must be effectively final.
        android.app.Dialog[] asked = {null};
        // peek stores each showing dialog that has the continue button as a side effect of count,
        // so asked[0] is set when the condition first holds.
        StandIn.until(() -> ShadowDialog.getShownDialogs().stream().filter(shown -> shown.isShowing()
                && shown.findViewById(R.id.dialog_btn_continnue) != null).peek(shown -> asked[0] = shown).count() > 0);
        // on a phone: the server's question first, then 取消 and 继续 side by side under it
        MenuScreens.onScreenInOrder(BillSteps.text(asked[0].getWindow().getDecorView(), "Stock goes negative"),
                asked[0].findViewById(R.id.dialog_btn_cancel), asked[0].findViewById(R.id.dialog_btn_continnue));
        // Queued before the click so that the second audit post receives the success reply.
        standIn.server.answer("audit", "{\"code\":\"0\",\"msg\":\"Approved\",\"json\":\"\"}");
        asked[0].findViewById(R.id.dialog_btn_continnue).performClick();
        StandIn.until(approved::get);
        // Idling the main looper runs any pending dismissal before the test checks that the
        // question is hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the question is gone after 继续", asked[0].isShowing());
        // Exactly two posts: the first with again false and the retry with again true.
        assertEquals(2, standIn.server.posted("audit").size());
        assertEquals("true", new JSONObject(standIn.server.posted("audit").get(1).get("json")).getString("again"));
    }
}
