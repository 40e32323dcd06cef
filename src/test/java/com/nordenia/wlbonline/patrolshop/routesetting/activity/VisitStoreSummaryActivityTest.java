/*
 * Covers writing a shop visit's summary and reading it back. The visit screen's
 * startActivityForResult intent builds the summary screen. Saving with no text shows the
 * visitsummary_tips toast and posts nothing. Saving with text posts the comment with visitid 88
 * and returns the server's taskid as the result. The detail screen, opened with that taskid, loads
 * the summary and shows it in a disabled field.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Write a shop visit's summary (not an empty one), and view it afterwards (the copy the visit records open). */
@RunWith(RobolectricTestRunner.class)
public class VisitStoreSummaryActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void summaryIsSavedOnlyWithTextAndShownReadOnlyAfterwards() throws Exception {
        // The save call answers with taskid t9, which must come back as the summary screen's
        // result. The read call answers with the same comment, which the detail screen must show.
        standIn.server.answerJson("patrolshopvisitsetvisit", "{\"taskid\":\"t9\"}");
        standIn.server.answerJson("patrolshopvisittaskgetvisit", "{\"comment\":\"Shelf restocked\",\"picnamesarray\":[]}");
        Activity visit = Robolectric.buildActivity(Activity.class).setup().get();
        VisitStoreSummaryActivity.fromActivityWithResult(visit, "88", "0", 2);
        // The started intent is captured and used to build the summary screen, so that screen gets
        // the extras that fromActivityWithResult set.
        Intent write = shadowOf(visit).getNextStartedActivityForResult().intent;

        VisitStoreSummaryActivity summary = Robolectric.buildActivity(VisitStoreSummaryActivity.class, write).setup().get();
        // The text field is still empty here, so this first save must stop at the toast without
        // posting.
        shadowOf(summary).clickMenuItem(R.id.visitSummaryButton);
        assertEquals(summary.getString(com.zalderex.R.string.visitsummary_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(standIn.server.posted("patrolshopvisitsetvisit").isEmpty());

        ((EditText) summary.findViewById(R.id.visit_store_summary_editText)).setText("Shelf restocked");
        shadowOf(summary).clickMenuItem(R.id.visitSummaryButton);
        // The save posts and then finishes, so the test waits for RESULT_OK. The "result" extra
        // carries t9 from the server's answer.
        StandIn.until(() -> shadowOf(summary).getResultCode() == Activity.RESULT_OK);
        assertEquals("t9", shadowOf(summary).getResultIntent().getStringExtra("result"));
        JSONObject sent = new JSONObject(standIn.server.posted("patrolshopvisitsetvisit").get(0).get("json"));
        assertEquals("Shelf restocked", sent.getString("comment"));
        assertEquals("88", sent.getString("visitid"));

        // The detail screen is opened with visitid 88 and the t9 returned above, and t9 is then
        // checked as the taskid in its read request.
        VisitStoreSummaryDetailActivity.fromActivity(visit, "88", "t9", 2);
        VisitStoreSummaryDetailActivity detail = Robolectric.buildActivity(VisitStoreSummaryDetailActivity.class,
                shadowOf(visit).getNextStartedActivity()).setup().get();
        EditText text = detail.findViewById(R.id.visit_store_summary_editText);
        StandIn.until(() -> "Shelf restocked".contentEquals(text.getText()));
        // The loaded summary is shown read-only, so the field is disabled.
        assertFalse(text.isEnabled());
        assertEquals("t9", new JSONObject(standIn.server.posted("patrolshopvisittaskgetvisit").get(0).get("json")).getString("taskid"));
    }
}
