/*
 * Checks the photo records list with one server record. The record has a shop, a photo kind, an
 * operator, a time, one photo and an empty address. The row must read shop, kind, operator and
 * time, then the nine-grid of photos, then the address line.
 */
package com.nordenia.wlbonline.patrolshop.activity;

import static com.nordenia.business.billsnew.BillSteps.text;

import com.nordenia.business.main.MenuScreens;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The photo records list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ListPhotoManageActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void photoRecordsShowWhoTookWhichPhotosWhere() {
        standIn.server.answerJson("publicquery", "{\"detail\":[]}");
        // The address is left empty on purpose, so the row is expected to show the
        // common_none_address text in its place.
        standIn.server.answerJson("patrolshopvisittaskgetphotolist", "{\"detail\":[{\"cfullname\":\"Shop A\","
                + "\"address\":\"\",\"operatorname\":\"Wang\",\"datetime\":\"2026-12-14 10:00\",\"comment\":\"\","
                + "\"photographtypename\":\"Shelf\",\"picnamesarray\":[{\"picurl\":\"${server}/p1.jpg\"}]}]}");
        ListPhotoManageActivity records = MenuScreens.open("1010", "Menu 1010", ListPhotoManageActivity.class);
        View window = records.getWindow().getDecorView();
        // Waiting for the common_none_address string proves that the empty address was replaced by
        // that text and not shown blank.
        MenuScreens.waitForTexts(window, "Shop A", "Shelf", "2026-12-14 10:00", records.getString(com.zalderex.R.string.common_none_address));
        MenuScreens.onScreenInOrder(text(window, "Shop A"), text(window, "Shelf"), text(window, "Wang"), text(window, "2026-12-14 10:00"),
                window.findViewById(com.nordenia.wlbmiddleware.R.id.nineGridLayout), window.findViewById(com.nordenia.wlbmiddleware.R.id.tv_address));
    }
}
