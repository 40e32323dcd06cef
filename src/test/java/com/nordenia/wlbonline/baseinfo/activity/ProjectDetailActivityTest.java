/*
 * Opens ProjectDetailActivity for a project built with Gson and started for result from a bare
 * caller activity. Each test builds the detail from the intent that caller started. The first
 * checks the phone layout, and that 保存 posts savemymtype with the project's vchcode and comment
 * and then finishes with RESULT_OK. The others check that a typed quote is dropped from the
 * comment, and that a comment the project already has is shown and sent again.
 */
package com.nordenia.wlbonline.baseinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.baseinfo.model.ProjectModel;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** A project's detail, and saving its comment and photos (savemymtype). */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void projectShowsAndItsCommentIsSaved() throws Exception {
        // publicquery answers no rows to whatever the screen queries; savemymtype answers an empty
        // JSON string, and the screen still finishes after it.
        standIn.server.answerJson("publicquery", "{\"detail\":[]}");
        standIn.server.answerJson("savemymtype", "\"\"");
        ProjectModel.ProjectOverModel.DetailBean project = new Gson().fromJson("{\"vchcode\":\"V7\",\"mtypeid\":\"M7\","
                + "\"timestamp\":\"T1\",\"name\":\"Shop fit-out\",\"cfullname\":\"Lotus Market\",\"keyname\":\"Shelves\","
                + "\"overtime\":\"2026-12-31\",\"standard\":\"Photos of every aisle\",\"keydetail\":\"Before opening\","
                + "\"state\":\"0\",\"picnames\":[]}", ProjectModel.ProjectOverModel.DetailBean.class);
        Activity projects = Robolectric.buildActivity(Activity.class).setup().get();
        // Started for result; the intent is read back from the caller's shadow to build the
        // detail.
        ProjectDetailActivity.startActivityForResult(projects, project);
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class,
                shadowOf(projects).getNextStartedActivityForResult().intent).setup().get();
        // tv_name is looked up in the com.zalderex resources rather than this module's R.
        assertEquals("Shop fit-out", ((TextView) detail.findViewById(com.zalderex.R.id.tv_name)).getText().toString());
        assertEquals("客户名称：Lotus Market", ((TextView) detail.findViewById(R.id.tv_cfullname)).getText().toString());
        // on a phone: back, the project and its customer, the key matter with its pictures beside it, the comment and the photos (scrolled to);
        // 保存 stays shown under them
        MenuScreens.onScreenInOrder(detail.findViewById(R.id.ll_nav_title), detail.findViewById(com.zalderex.R.id.tv_name),
                detail.findViewById(R.id.tv_cfullname), detail.findViewById(R.id.tv_keyname), detail.findViewById(R.id.btn_projectimg),
                detail.findViewById(R.id.tv_overtime), detail.findViewById(R.id.edt_comment), detail.findViewById(R.id.imgbox_rece));
        // isShown needs the button and each of its ancestors visible, so it is not hidden below
        // the scrolled content.
        assertTrue(detail.findViewById(R.id.btn_save).isShown());

        ((EditText) detail.findViewById(R.id.edt_comment)).setText("Aisles done");
        // The post is asynchronous; the screen finishing marks that the save was answered.
        detail.findViewById(R.id.btn_save).performClick();
        StandIn.until(detail::isFinishing);
        JSONObject sent = new JSONObject(standIn.server.posted("savemymtype").get(0).get("json"));
        assertEquals("V7", sent.getString("vchcode"));
        assertEquals("Aisles done", sent.getString("comment"));
        // RESULT_OK tells the caller the project was saved.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aQuoteTypedIntoTheCommentKeepsWhatWasTyped() throws Exception {
        standIn.server.answerJson("publicquery", "{\"detail\":[]}");
        standIn.server.answerJson("savemymtype", "\"\"");
        ProjectModel.ProjectOverModel.DetailBean project = new Gson().fromJson("{\"vchcode\":\"V7\",\"mtypeid\":\"M7\","
                + "\"timestamp\":\"T1\",\"name\":\"Shop fit-out\",\"cfullname\":\"Lotus Market\",\"keyname\":\"Shelves\","
                + "\"overtime\":\"2026-12-31\",\"standard\":\"Photos of every aisle\",\"keydetail\":\"Before opening\","
                + "\"state\":\"0\",\"picnames\":[]}", ProjectModel.ProjectOverModel.DetailBean.class);
        Activity projects = Robolectric.buildActivity(Activity.class).setup().get();
        ProjectDetailActivity.startActivityForResult(projects, project);
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class,
                shadowOf(projects).getNextStartedActivityForResult().intent).setup().get();
        EditText comment = detail.findViewById(R.id.edt_comment);
        comment.setText("Aisles done");
        // Puts the cursor at the end, so each key below is added after the text.
        comment.setSelection(comment.length());
        // the quote is refused, then the next key goes on after the text
        for (String key : new String[]{"'", "!"}) {
            // Each key replaces the selection as typing does, so whatever the field does to typed
            // text applies here too.
            comment.getText().replace(comment.getSelectionStart(), comment.getSelectionEnd(), key);
        }
        detail.findViewById(R.id.btn_save).performClick();
        StandIn.until(detail::isFinishing);
        JSONObject sent = new JSONObject(standIn.server.posted("savemymtype").get(0).get("json"));
        // The quote was dropped and the ! kept: "Aisles done" plus "!".
        assertEquals("Aisles done!", sent.getString("comment"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void anOpenProjectsSavedCommentIsShownAndSavedAgain() throws Exception {
        standIn.server.answerJson("publicquery", "{\"detail\":[]}");
        standIn.server.answerJson("savemymtype", "\"\"");
        // This project comes with a saved comment and has none of the customer or key matter
        // fields.
        ProjectModel.ProjectOverModel.DetailBean project = new Gson().fromJson("{\"vchcode\":\"V8\",\"mtypeid\":\"M8\","
                + "\"timestamp\":\"T2\",\"name\":\"Shop fit-out\",\"comment\":\"Shelves ordered\",\"state\":\"0\",\"picnames\":[]}",
                ProjectModel.ProjectOverModel.DetailBean.class);
        Activity projects = Robolectric.buildActivity(Activity.class).setup().get();
        ProjectDetailActivity.startActivityForResult(projects, project);
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class,
                shadowOf(projects).getNextStartedActivityForResult().intent).setup().get();
        // The saved comment fills the comment field on open.
        assertEquals("Shelves ordered", ((EditText) detail.findViewById(R.id.edt_comment)).getText().toString());

        detail.findViewById(R.id.btn_save).performClick();
        StandIn.until(detail::isFinishing);
        JSONObject sent = new JSONObject(standIn.server.posted("savemymtype").get(0).get("json"));
        // Saving without an edit sends the shown comment unchanged.
        assertEquals("Shelves ordered", sent.getString("comment"));
    }
}
