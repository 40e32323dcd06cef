package com.nordenia.wlbonline.main.tool;

import static org.junit.Assert.assertEquals;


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
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c1\",\"fullname\":\"Near Shop\",\"address\":\"Road 2\"},"
                + "{\"typeid\":\"c2\",\"fullname\":\"Far Shop\",\"address\":\"Road 90\"}]}");
        MenuTool.ToNextActivity(home, new MenuModel("", "", "1010", "临时拜访", "", "", TemporaryVisitActivity.class.getName(), "", "", "", ""));
        ChooseCtypeInfoToNextActivity picker = MenuScreens.follow(home, ChooseCtypeInfoToNextActivity.class);
        Screens.askedNearHome(standIn);
        assertEquals(TemporaryVisitActivity.class.getName(), picker.getIntent().getStringExtra("toclassname"));
        assertEquals("121.5", picker.getIntent().getStringExtra("longitude"));
        MenuScreens.waitForTexts(picker, "Near Shop", "Far Shop");
    }
}
