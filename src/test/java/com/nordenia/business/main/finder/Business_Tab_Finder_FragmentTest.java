/*
 * Builds MainActivity with scripted answers for settings, banner ads and the find call, then taps
 * the discover tab button; all of this happens in discoverTab. The tests read the goods and link
 * lists and follow a goods card to its detail screen. They also check that several cards sit along
 * the strip. Finally, they check that the banner images the ads name are downloaded, listed under
 * advertising_json in shared preferences, and given a local file each.
 */
package com.nordenia.business.main.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.home.MainActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.utils.SharePreferenceUtil;

import org.json.JSONArray;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The discover tab shows the server's "find goods" and links; a goods card opens its detail; its banner images are downloaded in the background and kept. */
@RunWith(RobolectricTestRunner.class)
public class Business_Tab_Finder_FragmentTest {

    @Rule
    public StandIn standIn = new StandIn();

    private MainActivity discoverTab(String advertisings) {
        // The one-argument form shows a single Tea farm card.
        return discoverTab(advertisings, find("Tea farm"));
    }

    /**
     * Goods entries differ only in title; the comment green tea, the empty picture, tel 123 and
     * the empty qq are fixed for every card.
     */
    private static String find(String title) {
        return "{\"title\":\"" + title + "\",\"comment\":\"green tea\",\"pictureurl\":\"\",\"tel\":\"123\",\"qq\":\"\",\"detail\":[]}";
    }

    private MainActivity discoverTab(String advertisings, String finds) {
        // Writes the operator id before the activity is built, chaining the set and committing it
        // with one apply.
        AppConfig.getAppParams().setValueWithoutApply("OPERATORID", "7").apply();
        standIn.server.answerJson("appsetting", "{\"sysset\":{}}");
        standIn.server.answerJson("mainadvertising", "{\"advertisings\":" + advertisings + "}");
        // Every find answer carries the one News link, whatever goods are passed, so each test can
        // expect exactly one link.
        standIn.server.answerJson("wlbserverfind", "{\"turnout\":[],"
                + "\"find\":[" + finds + "],"
                + "\"outad\":[{\"title\":\"News\",\"comment\":\"weekly\",\"weburl\":\"http://127.0.0.1/\",\"pictureurl\":\"\"}]}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taps the third tab, so the returned activity already shows discover.
        activity.findViewById(R.id.btn_integral_mall).performClick();
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void showsTheFoundGoodsAndOpensOne() {
        MainActivity activity = discoverTab("[]");
        RecyclerView goods = activity.findViewById(R.id.recycler_FindGoods);
        RecyclerView links = activity.findViewById(R.id.recycler_ExternalLink);
        StandIn.until(() -> goods.getAdapter().getItemCount() == 1 && links.getAdapter().getItemCount() == 1);
        // Reads the card through bound, because the row may not be laid out on screen.
        View card = bound(goods, 0);
        assertEquals("Tea farm", ((TextView) card.findViewById(R.id.findgoods_item_name)).getText().toString());
        assertEquals("News", ((TextView) bound(links, 0).findViewById(R.id.finder_externallink_item_title)).getText().toString());

        card.findViewById(R.id.finder_findgoods_llyt).performClick();
        Intent detail;
        // Skips started intents that have no component until one names a screen; if the queue
        // empties first, getNextStartedActivity returns null and the loop throws.
        do {
            detail = shadowOf(activity).getNextStartedActivity();
        } while (detail.getComponent() == null);
        // Builds the detail screen from the captured intent, since Robolectric records started
        // activities without launching them.
        FinderFindGoodsDetailActivity shown = Robolectric.buildActivity(FinderFindGoodsDetailActivity.class, detail).setup().get();
        assertEquals("green tea", ((TextView) shown.findViewById(R.id.findgoods_detail_comment)).getText().toString());
        MenuScreens.onScreenInOrder(shown.findViewById(R.id.findgoods_detail_goodspic), shown.findViewById(R.id.findgoods_detail_name),
                shown.findViewById(R.id.findgoods_detail_comment), shown.findViewById(R.id.finder_findgoods_detail_llyt_phone),
                shown.findViewById(R.id.finder_findgoods_detail_llyt_qq));  // the goods' picture, name and words, then call or QQ under them
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theGoodsStripShowsSeveralCardsAcross() {
        // Joins three cards with commas to form the find array.
        MainActivity activity = discoverTab("[]", find("Tea farm") + "," + find("Rice mill") + "," + find("Fish pond"));
        RecyclerView goods = activity.findViewById(R.id.recycler_FindGoods);
        StandIn.until(() -> goods.getAdapter().getItemCount() == 3);
        MenuScreens.waitForTexts(activity, "Tea farm", "Rice mill");
        // Tea farm must come before Rice mill in screen order, and both are found on the 360dp
        // screen at once.
        MenuScreens.onScreenInOrder(BillSteps.row(activity, "Tea farm"), BillSteps.row(activity, "Rice mill"));
    }

    @Test
    public void bannerImagesAreKeptForTheNextStart() throws Exception {
        StringBuilder ads = new StringBuilder("[");
        for (int i = 1; i <= 3; i++) {
            // Builds [{ad=1},{ad=2},{ad=3}] in pictureurl form, adding a comma before every entry
            // after the first.
            ads.append(i > 1 ? "," : "").append("{\"pictureurl\":\"${server}?ad=").append(i).append("\",\"weburl\":\"\"}");
        }
        MainActivity activity = discoverTab(ads.append("]").toString());
        SharePreferenceUtil saved = new SharePreferenceUtil(activity);
        // The downloads run in the background, so this waits until the saved JSON is no longer
        // empty.
        StandIn.until(() -> !saved.get("advertising_json").isEmpty());
        JSONArray kept = new JSONArray(saved.get("advertising_json"));
        assertEquals(3, kept.length());
        for (int i = 0; i < 3; i++) {
            // Each kept entry's localpath must name an existing file, so the images are on disk
            // and not only listed.
            assertTrue(new File(kept.getJSONObject(i).getString("localpath")).isFile());
        }
    }

    /** The row the list shows at a position (the placeholder rows fill the screen, so not every row gets laid out). */
    private static View bound(RecyclerView list, int position) {
        // Creates and binds a fresh holder for the position straight through the adapter,
        // bypassing layout; the returned view is not attached to the list.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
