package com.nordenia.wlbbusinesscommon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.nordenia.wlbbusinesscommon.R;

import org.junit.Test;

import com.nordenia.business.main.MenuScreens;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The search view page hands the searched text back to the list that opened it, or closes on cancel. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchActivity2Test {

    private GlobalSearchActivity2 open() {
        GlobalSearchActivity2.isShowing = false;  // a page another test left open
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        GlobalSearchActivity2.startActivityForResult(list, "route name", false);
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(GlobalSearchActivity2.class, intent).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void searchReturnsTheText() {
        GlobalSearchActivity2 activity = open();
        assertNull(activity.getActionBar());  // the search bar at the top, without the bar with the app's name over it
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.edit_goods), activity.findViewById(R.id.tv_search),
                activity.findViewById(R.id.search_application_cancel));  // the search bar with 取消 (close) beside it at the top
        ((EditText) activity.findViewById(R.id.edit_goods)).setText("north");
        activity.findViewById(R.id.tv_search).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("north", shadowOf(activity).getResultIntent().getStringExtra(GlobalSearchActivity2.GLOBALSEARCH_RESULT));
    }

    @Test
    public void cancelCloses() {
        GlobalSearchActivity2 activity = open();
        activity.findViewById(R.id.search_application_cancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
