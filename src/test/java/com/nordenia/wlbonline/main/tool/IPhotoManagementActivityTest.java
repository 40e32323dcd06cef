/*
 * Opens 拍照管理 from a located home screen and checks that the one customer near the position opens
 * its photo page directly. The page must show the customer's name. Its customer selector, shelf
 * image box and save button must appear in that order.
 */
package com.nordenia.wlbonline.main.tool;



import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.home.MainActivity;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.activity.PhotoManagementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        MainActivity home = Screens.homeLocated(standIn);
        // A single customer in the answer makes the menu skip the picker, and its fullname is the
        // text waited for on the photo page.
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c9\",\"fullname\":\"Near Shop\"}]}");
        MenuTool.ToNextActivity(home, new MenuModel("", "", "1009", "拍照管理", "", "", PhotoManagementActivity.class.getName(), "", "", "", ""));
        PhotoManagementActivity photos = MenuScreens.follow(home, PhotoManagementActivity.class);
        Screens.askedNearHome(standIn);
        MenuScreens.waitForTexts(photos, "Near Shop");
        // The top-to-bottom order of the customer selector, the shelf photos and the save button
        // is part of what is checked, so moving these views in the layout fails the test.
        MenuScreens.onScreenInOrder(photos.findViewById(R.id.ctype_select), photos.findViewById(R.id.imgbox_goodsshelves), photos.findViewById(R.id.btn_save));
    }
}
