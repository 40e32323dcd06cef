/*
 * Builds the rights-group page against a one-group server answer and waits for its load request.
 * The test then picks the add action and checks that the next started activity is the new-group
 * page.
 */
package com.nordenia.wlbbusinesscommon.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.nordenia.wlbbusinesscommon.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import server.StandIn;

/** The rights-group page asks the server for the groups and its "add" action opens the new-group page. */
@RunWith(RobolectricTestRunner.class)
public class PermissionSettingActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void loadsTheGroupsAndAddsOne() {
        standIn.server.answerJson("rightsgroup", "[{\"name\":\"sales\"}]");
        PermissionSettingActivity activity = Robolectric.buildActivity(PermissionSettingActivity.class).setup().get();
        // Exactly one rightsgroup post shows the page loaded its groups once before the menu is
        // used.
        StandIn.until(() -> standIn.server.posted("rightsgroup").size() == 1);

        // The item is handed straight to onOptionsItemSelected, so only its id matters and no menu
        // needs inflating.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_add));
        assertEquals(AddPermissionGroupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
