package com.nordenia.wlbonline.main.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.home.MainActivity;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbonline.baseinfo.activity.ChooseCtypeInfoToNextActivity;
import com.nordenia.wlbonline.patrolshop.routesetting.activity.TemporaryVisitActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_operatorefullname\",\"value\":\"Wang\"}]}");
        MainActivity home = Screens.home(standIn);
        BDLocation here = new BDLocation(31.2, 121.5);
        Address address = new Address();
        address.street = "Road 1";
        here.setAddress(address);
        Screens.locatedAt(here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c1\",\"fullname\":\"Near Shop\",\"address\":\"Road 2\"},"
                + "{\"typeid\":\"c2\",\"fullname\":\"Far Shop\",\"address\":\"Road 90\"}]}");
        MenuTool.ToNextActivity(home, new MenuModel("", "", "1010", "临时拜访", "", "", TemporaryVisitActivity.class.getName(), "", "", "", ""));
        ChooseCtypeInfoToNextActivity picker = MenuScreens.follow(home, ChooseCtypeInfoToNextActivity.class);
        JSONObject asked = new JSONObject(standIn.server.posted("getbasectypeinfo").get(0).get("json"));
        assertEquals("121.5", asked.getString("longitude"));
        assertEquals("31.2", asked.getString("latitude"));
        assertEquals(TemporaryVisitActivity.class.getName(), picker.getIntent().getStringExtra("toclassname"));
        assertEquals("121.5", picker.getIntent().getStringExtra("longitude"));
        MenuScreens.waitForTexts(picker, "Near Shop", "Far Shop");
    }
}
