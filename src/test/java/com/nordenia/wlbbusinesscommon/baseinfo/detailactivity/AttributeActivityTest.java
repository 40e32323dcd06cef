/*
 * Opens AttributeActivity through startAttributeActivity from a bare activity with an empty list
 * of chosen items, with two props seeded. The test first checks the getbasepropinfo request and
 * the layout of the rows and the search bar at phone size. It then picks the second prop and
 * presses back, which must return RESULT_OK with the pick under AttributeActivity.ITEM1.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.AttributeItem;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import server.StandIn;

/** Pick goods attributes (props of the first kind) and hand them back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AttributeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void chosenAttributesGoBack() throws Exception {
        standIn.server.answerJson("getbasepropinfo", "{\"recordcount\":\"2\",\"detail\":[{\"propid\":\"1\",\"propname\":\"Red\"},"
                + "{\"propid\":\"2\",\"propname\":\"Blue\"}]}");
        Activity attributeSet = Robolectric.buildActivity(Activity.class).setup().get();
        // The empty list means nothing is chosen beforehand; 1 is the value expected as proptype
        // in the posted query.
        AttributeActivity.startAttributeActivity(attributeSet, new ArrayList<>(), 1, 7);
        AttributeActivity pick = Robolectric.buildActivity(AttributeActivity.class,
                shadowOf(attributeSet).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = pick.findViewById(R.id.recycler);
        // Children are required past index 1 with a txt_name, so Blue's row is bound before its
        // text and positions are read.
        StandIn.until(() -> rows.getChildCount() > 1 && rows.getChildAt(1).findViewById(R.id.txt_name) != null);
        assertEquals("Blue", ((TextView) rows.getChildAt(1).findViewById(R.id.txt_name)).getText().toString());
        // on a phone: each attribute's name, then the box that picks it
        MenuScreens.onScreenInOrder(rows.getChildAt(0).findViewById(R.id.txt_name), rows.getChildAt(0).findViewById(R.id.img_choose),
                rows.getChildAt(1).findViewById(R.id.txt_name), rows.getChildAt(1).findViewById(R.id.img_choose));
        // and above the list the search field with its 删除 and 搜索 beside it
        MenuScreens.onScreenInOrder(pick.findViewById(R.id.edt_search), pick.findViewById(R.id.btn_delete),
                pick.findViewById(R.id.btn_search), rows.getChildAt(0).findViewById(R.id.txt_name));
        assertEquals("1", new JSONObject(standIn.server.posted("getbasepropinfo").get(0).get("json")).getString("proptype"));

        rows.getChildAt(1).findViewById(R.id.img_choose).performClick();
        // Back, not a confirm button, ends the pick here, and it must still leave RESULT_OK with
        // the chosen items.
        pick.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        ArrayList<AttributeItem> chosen = shadowOf(pick).getResultIntent().getParcelableArrayListExtra(AttributeActivity.ITEM1);
        // Only Blue's box was clicked, so the list holds a single item although Red was listed
        // too.
        assertEquals(1, chosen.size());
        assertEquals("Blue", chosen.get(0).getPropname());
    }
}
