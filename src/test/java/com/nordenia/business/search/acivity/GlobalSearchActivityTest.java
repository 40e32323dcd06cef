/*
 * Checks the search page opened through its static starter. The hint passed in shows in the box,
 * and search trims the typed text and returns it with RESULT_OK. Cancel closes the page with
 * RESULT_CANCELED, and the starter can still open the page again afterwards.
 */
package com.nordenia.business.search.acivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.nordenia.wlbmiddleware.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search page hands the typed text (trimmed) back to the list that opened it, or closes on cancel. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchActivityTest {

    /**
     * Builds a bare activity as the caller and starts the search through the static starter with
     * the hint name/code. It then builds the search page from the intent that was started.
     */
    private GlobalSearchActivity open() {
        GlobalSearchActivity.isShowing = false;  // a page another test left open
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        GlobalSearchActivity.startActivityForResult(list, "name/code", false);
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(GlobalSearchActivity.class, intent).setup().get();
    }

    @Test
    public void searchReturnsTheText() {
        GlobalSearchActivity activity = open();
        EditText box = activity.findViewById(R.id.baseinfo_edittext_search);
        assertEquals("name/code", box.getHint().toString());
        // The spaces on both sides check that the returned text is trimmed.
        box.setText(" milk ");
        activity.findViewById(R.id.baseinfo_button_search).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // " milk " comes back as "milk" under the page's result key.
        assertEquals("milk", shadowOf(activity).getResultIntent().getStringExtra(GlobalSearchActivity.GLOBALSEARCH_RESULT));
    }

    @Test
    public void cancelClosesAndAllowsTheNextSearch() {
        GlobalSearchActivity activity = open();
        activity.findViewById(R.id.search_application_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // After cancel, a new start still produces an intent for the page, so cancel must not
        // leave the showing flag set.
        GlobalSearchActivity.startActivityForResult(list, "", false);
        assertEquals(GlobalSearchActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
