/*
 * Covers 临时拜访 from a located home screen. With two customers near the position, the menu opens the
 * customer picker, passing the visit's class name and the position on, and lists both customers.
 * The second test goes through the picker into the visit. There a refused arrival must leave 抵达
 * usable, and a second tap sends a second arrival.
 */
package com.nordenia.wlbonline.main.tool;

import static org.junit.Assert.assertEquals;


import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.home.MainActivity;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbonline.baseinfo.activity.ChooseCtypeInfoToNextActivity;
import com.nordenia.wlbonline.patrolshop.routesetting.activity.TemporaryVisitActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.Screens;
import server.StandIn;

/** 临时拜访 on T's home's strip: with several customers about the user's position, the customer picker lists them, to go on to the visit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ITemporaryVisitActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void severalCustomersOpenThePickerFromTHome() throws Exception {
        MainActivity home = Screens.homeLocated(standIn);
        // Two customers rather than one are what route the menu through
        // ChooseCtypeInfoToNextActivity instead of opening the visit directly.
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c1\",\"fullname\":\"Near Shop\",\"address\":\"Road 2\"},"
                + "{\"typeid\":\"c2\",\"fullname\":\"Far Shop\",\"address\":\"Road 90\"}]}");
        MenuTool.ToNextActivity(home, new MenuModel("", "", "1010", "临时拜访", "", "", TemporaryVisitActivity.class.getName(), "", "", "", ""));
        ChooseCtypeInfoToNextActivity picker = MenuScreens.follow(home, ChooseCtypeInfoToNextActivity.class);
        Screens.askedNearHome(standIn);
        // The picker is told which screen to open next by class name, and gets the home position's
        // longitude as a string, here 121.5.
        assertEquals(TemporaryVisitActivity.class.getName(), picker.getIntent().getStringExtra("toclassname"));
        assertEquals("121.5", picker.getIntent().getStringExtra("longitude"));
        MenuScreens.waitForTexts(picker, "Near Shop", "Far Shop");
    }

    /** The arrival the server refuses (code 1) is not taken as done: the user taps 抵达 again and the arrival is sent again. */
    @Test
    public void aRefusedArrivalCanBeSentAgain() throws Exception {
        MainActivity home = Screens.homeLocated(standIn);
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c1\",\"fullname\":\"Near Shop\",\"address\":\"Road 2\"},"
                + "{\"typeid\":\"c2\",\"fullname\":\"Far Shop\",\"address\":\"Road 90\"}]}");
        // An empty visit with no arrivedate stands for a visit not yet arrived at, so the screen
        // offers 抵达, and no address has been found for it.
        standIn.server.answerJson("patrolshopvisit", "{\"visitid\":\"0\",\"arrivedate\":\"\",\"arrivedistance\":\"\",\"leavedate\":\"\","
                + "\"leavedistance\":\"\",\"ctypeid\":\"c1\",\"cfullname\":\"Near Shop\",\"planid\":\"\",\"items\":[]}");
        // Answered as plain text rather than through answerJson, so the body carries code 1 with
        // the message that the toast must show.
        standIn.server.answer("patrolshopvisitarrive", "{\"code\":\"1\",\"msg\":\"too far\",\"json\":\"\"}");
        MenuTool.ToNextActivity(home, new MenuModel("", "", "1010", "临时拜访", "", "", TemporaryVisitActivity.class.getName(), "", "", "", ""));
        ChooseCtypeInfoToNextActivity picker = MenuScreens.follow(home, ChooseCtypeInfoToNextActivity.class);
        MenuScreens.waitForTexts(picker, "Near Shop");
        BillSteps.tapRow(picker, "Near Shop");
        TemporaryVisitActivity visit = MenuScreens.follow(picker, TemporaryVisitActivity.class);
        MenuScreens.waitForTexts(visit, "Near Shop", "抵达", "未获取到地址");
        BillSteps.text(visit.getWindow().getDecorView(), "抵达").performClick();
        // The first tap must post exactly one arrival before the refusal is looked for.
        StandIn.until(() -> standIn.server.posted("patrolshopvisitarrive").size() == 1);
        StandIn.until(() -> "too far".equals(ShadowToast.getTextOfLatestToast()));  // the refusal shown
        // After the refusal the same button is tapped again, and a count of 2 proves a second
        // arrival was sent rather than the first being treated as done.
        BillSteps.text(visit.getWindow().getDecorView(), "抵达").performClick();
        StandIn.until(() -> standIn.server.posted("patrolshopvisitarrive").size() == 2);
    }
}
