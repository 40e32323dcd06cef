/*
 * Opens 拜访门店 from a located home screen and checks the single nearby customer's visit screen. The
 * menu entry names its class as a string, and the screen that follows is carsale's
 * VisitStoreActivity. Its extras carry the customer's id and a balance worked out from the
 * receivable and the prepaid amount. The second test shows an empty receivable counting as zero.
 */
package com.nordenia.wlbonline.main.tool;

import static org.junit.Assert.assertEquals;


import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.home.MainActivity;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.business.carsale.VisitStoreActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** 拜访门店 on T's home's strip: the only customer near the user's position opens its visit, with its balance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class IVisitStoreActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theOnlyNearbyCustomerOpensItsVisitFromTHome() throws Exception {
        MainActivity home = Screens.homeLocated(standIn);
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c9\",\"fullname\":\"Near Shop\",\"address\":\"Road 2\","
                + "\"araptotal\":\"300\",\"prearaptotal\":\"50\"}]}");
        // The activity is given by its full name as a string, and MenuScreens.follow below expects
        // business.carsale's VisitStoreActivity to be the screen started.
        MenuTool.ToNextActivity(home, new MenuModel("", "", "00014", "拜访门店", "", "", "com.nordenia.wlbonline.other.activity.VisitStoreActivity", "", "", "", ""));
        VisitStoreActivity visit = MenuScreens.follow(home, VisitStoreActivity.class);
        Screens.askedNearHome(standIn);
        assertEquals("c9", visit.getIntent().getStringExtra("clientId"));
        // clientTotal is araptotal less prearaptotal: 300 − 50 gives 250.0.
        assertEquals(250.0, visit.getIntent().getDoubleExtra("clientTotal", 0), 0.001);
        // Name and address are expected together in one text, split by a newline, beside the 到店
        // action.
        MenuScreens.waitForTexts(visit, "Near Shop\nRoad 2", "到店");
    }

    @Test
    public void theOnlyNearbyCustomerWithNoReceivableOpensItsVisit() throws Exception {
        MainActivity home = Screens.homeLocated(standIn);
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c9\",\"fullname\":\"Near Shop\",\"address\":\"Road 2\","
                + "\"araptotal\":\"\",\"prearaptotal\":\"50\"}]}");
        MenuTool.ToNextActivity(home, new MenuModel("", "", "00014", "拜访门店", "", "", "com.nordenia.wlbonline.other.activity.VisitStoreActivity", "", "", "", ""));
        VisitStoreActivity visit = MenuScreens.follow(home, VisitStoreActivity.class);
        assertEquals("c9", visit.getIntent().getStringExtra("clientId"));
        // With araptotal empty it counts as zero, so 0 − 50 gives −50.0.
        assertEquals(-50.0, visit.getIntent().getDoubleExtra("clientTotal", 0), 0.001);
    }
}
