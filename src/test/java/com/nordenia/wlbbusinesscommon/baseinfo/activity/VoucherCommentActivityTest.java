/*
 * Opens VoucherCommentActivity the way the voucher editor does, through
 * BaseInfoCommon.toVoucherComment on a bare activity, with one class of two summaries seeded. The
 * test reads the second row's name, then clicks that row's rv_parent and gets the chosen
 * ACommentModel back under the result extra.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbcore.view.accountcourseview.ACommentModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Choose a voucher summary (getvouchercomment, grouped by class) for the voucher editor. */
@RunWith(RobolectricTestRunner.class)
public class VoucherCommentActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void chosenSummaryGoesBackToTheVoucher() {
        // The answer is a JSON array of classes, each holding its own detail list of summaries,
        // unlike the object answers used for the other queries.
        standIn.server.answerJson("getvouchercomment", "[{\"commentclass\":\"Sales\",\"commentclassid\":\"1\",\"detail\":["
                + "{\"fullname\":\"Cash sale\",\"usercode\":\"01\"},{\"fullname\":\"Credit sale\",\"usercode\":\"02\"}]}]");
        Activity voucher = Robolectric.buildActivity(Activity.class).setup().get();
        BaseInfoCommon.toVoucherComment(voucher);
        VoucherCommentActivity pick = Robolectric.buildActivity(VoucherCommentActivity.class,
                shadowOf(voucher).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = pick.findViewById(R.id.rv_content);
        // With two summaries seeded and child 1 showing Credit sale, the rows are summaries only,
        // with no row for the Sales class ahead of them.
        StandIn.until(() -> rows.getChildCount() > 1);
        assertEquals("Credit sale", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        // The click goes to the row's rv_parent view, not the row itself.
        rows.getChildAt(1).findViewById(R.id.rv_parent).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        ACommentModel chosen = (ACommentModel) shadowOf(pick).getResultIntent().getSerializableExtra("result");
        assertEquals("Credit sale", chosen.getFullname());
    }
}
