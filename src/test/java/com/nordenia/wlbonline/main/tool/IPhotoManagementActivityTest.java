package com.nordenia.wlbonline.main.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.home.MainActivity;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.activity.PhotoManagementActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** 拍照管理 on T's home's strip: the customers near the user's position are asked for, and the only one near by opens its photos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class IPhotoManagementActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theOnlyNearbyCustomerOpensItsPhotosFromTHome() throws Exception {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_operatorefullname\",\"value\":\"Wang\"}]}");
        MainActivity home = Screens.home(standIn);
        BDLocation here = new BDLocation(31.2, 121.5);
        Address address = new Address();
        address.street = "Road 1";
        here.setAddress(address);
        Screens.locatedAt(here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c9\",\"fullname\":\"Near Shop\"}]}");
        MenuTool.ToNextActivity(home, new MenuModel("", "", "1009", "拍照管理", "", "", PhotoManagementActivity.class.getName(), "", "", "", ""));
        PhotoManagementActivity photos = MenuScreens.follow(home, PhotoManagementActivity.class);
        JSONObject asked = new JSONObject(standIn.server.posted("getbasectypeinfo").get(0).get("json"));
        assertEquals("121.5", asked.getString("longitude"));
        assertEquals("31.2", asked.getString("latitude"));
        MenuScreens.waitForTexts(photos, "Near Shop");
        MenuScreens.onScreenInOrder(photos.findViewById(R.id.ctype_select), photos.findViewById(R.id.imgbox_goodsshelves), photos.findViewById(R.id.btn_save));
    }
}
