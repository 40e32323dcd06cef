/*
 * Checks that the car-loading records list lays out one record from the server in reading order.
 * The order is the car label, the car, the operator and time as one text, the note, then the
 * address. The setup query gets an empty detail list, and the record list gets a single row.
 */
package com.nordenia.wlbonline.other.activity;

import static com.nordenia.business.billsnew.BillSteps.text;

import com.nordenia.business.main.MenuScreens;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The car-loading records: which car, who and when, with the note. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ListCarloadingPhotographActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void loadingRecordsShowTheCarWhoAndWhen() {
        standIn.server.answerJson("publicquery", "{\"detail\":[]}");
        // A recordcount of "1" matches the one detail row, and the empty picnamesarray leaves the
        // row with no photos to show.
        standIn.server.answerJson("getphotographdatalist", "{\"recordcount\":\"1\",\"detail\":[{\"kfullname\":\"Car 1\","
                + "\"operatorname\":\"Wang\",\"datetime\":\"2026-12-14 08:00\",\"comment\":\"Full load\",\"address\":\"Depot\","
                + "\"picnamesarray\":[]}]}");
        ListCarloadingPhotographActivity records = MenuScreens.open("0304", "Menu 0304", ListCarloadingPhotographActivity.class);
        View window = records.getWindow().getDecorView();
        // The operator name and the time are expected as a single text joined by one space, not as
        // two views.
        MenuScreens.waitForTexts(window, "Car 1", "Wang 2026-12-14 08:00", "Full load", "Depot");
        MenuScreens.onScreenInOrder(text(window, "车辆"), text(window, "Car 1"), text(window, "Wang 2026-12-14 08:00"), text(window, "Full load"),
                text(window, "Depot"));
    }
}
