/*
 * Checks that asking for a goods' images opens the full-screen image browser with one page per
 * image. The StandIn server answers the getptypeimagelist call, the tool starts the browser with
 * the image paths, and the test then builds that browser from the started intent. The test waits
 * for the start to happen before checking anything.
 */
package com.nordenia.wlbbusinesscommon.baseinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.R;
import com.telvolia.core.view.photochooser.ImageBrowseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;

/** A goods' images (getptypeimagelist) open full-screen, one page per image. */
@RunWith(RobolectricTestRunner.class)
public class GetPtypeImageToolTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void goodsImagesOpenInTheBrowser() {
        // Each ${server} in the reply becomes the StandIn server's own url, as the check below
        // shows: "${server}?img=back" must arrive as url() + "?img=back".
        standIn.server.answerJson("getptypeimagelist", "[{\"imgurl\":\"${server}?img=front\"},{\"imgurl\":\"${server}?img=back\"}]");
        ActivitySupportParent goodsList = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        GetPtypeImageTool.getPtypeImageList(goodsList, "P1");
        Intent[] started = new Intent[1];
        // The one-slot array lets the lambda keep the intent it read. Reading the next started
        // activity takes it off the queue, so it could not be fetched a second time.
        StandIn.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ImageBrowseActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(standIn.server.url() + "?img=back", started[0].getStringArrayListExtra("photopaths").get(1));

        ImageBrowseActivity browse = Robolectric.buildActivity(ImageBrowseActivity.class, started[0]).setup().get();
        assertEquals(2, ((ViewPager) browse.findViewById(R.id.image_vp)).getAdapter().getCount());
        // The first of the two pages is shown, hence the title "1/2".
        assertEquals("1/2", browse.getActionBar().getTitle().toString());
    }
}
