package com.nordenia.wlbonline.other.activity;

import com.nordenia.business.main.MenuScreens;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Job 13.5: the car-loading records: which car, who and when, with the note. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")  // tall enough for the list under the screen's query bar
public class ListCarloadingPhotographActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void loadingRecordsShowTheCarWhoAndWhen() {
        standIn.server.answerJson("publicquery", "{\"detail\":[]}");
        standIn.server.answerJson("getphotographdatalist", "{\"recordcount\":\"1\",\"detail\":[{\"kfullname\":\"Car 1\","
                + "\"operatorname\":\"Wang\",\"datetime\":\"2026-12-14 08:00\",\"comment\":\"Full load\",\"address\":\"Depot\","
                + "\"picnamesarray\":[]}]}");
        ListCarloadingPhotographActivity records = MenuScreens.open("0304", "Menu 0304", ListCarloadingPhotographActivity.class);
        View window = records.getWindow().getDecorView();
        MenuScreens.waitForTexts(window, "Car 1", "Wang 2026-12-14 08:00", "Full load", "Depot");
    }
}
