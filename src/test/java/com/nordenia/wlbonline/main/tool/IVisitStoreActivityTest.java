package com.nordenia.wlbonline.main.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.home.MainActivity;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.business.carsale.VisitStoreActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_operatorefullname\",\"value\":\"Wang\"}]}");
        MainActivity home = Screens.home(standIn);
        BDLocation here = new BDLocation(31.2, 121.5);
        Address address = new Address();
        address.street = "Road 1";
        here.setAddress(address);
        Screens.locatedAt(here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c9\",\"fullname\":\"Near Shop\",\"address\":\"Road 2\","
                + "\"araptotal\":\"300\",\"prearaptotal\":\"50\"}]}");
        MenuTool.ToNextActivity(home, new MenuModel("", "", "00014", "拜访门店", "", "", "com.nordenia.wlbonline.other.activity.VisitStoreActivity", "", "", "", ""));
        VisitStoreActivity visit = MenuScreens.follow(home, VisitStoreActivity.class);
        JSONObject asked = new JSONObject(standIn.server.posted("getbasectypeinfo").get(0).get("json"));
        assertEquals("121.5", asked.getString("longitude"));
        assertEquals("31.2", asked.getString("latitude"));
        assertEquals("c9", visit.getIntent().getStringExtra("clientId"));
        assertEquals(250.0, visit.getIntent().getDoubleExtra("clientTotal", 0), 0.001);
        MenuScreens.waitForTexts(visit, "Near Shop\nRoad 2", "到店");
    }
}
