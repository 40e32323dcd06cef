package com.nordenia.wlbonline.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Up to the camera: the loading photo opens with the user's car (beside its title, with the arrow that picks another),
 *  then the photos, comment, address and upload on a phone; no upload without a photo. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CarloadingPhotographActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void loadingPhotoShowsTheCarAndWaitsForAPhoto() {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"" + ConfigComm.KTYPE_ID + "\",\"value\":\"k7\"},"
                + "{\"name\":\"" + ConfigComm.KFULLNAME + "\",\"value\":\"Car 7\"}]}");
        Screens.home(standIn);
        BDLocation depot = new BDLocation(31.2, 121.5);
        Address address = new Address();
        address.city = "Shanghai";
        address.street = "Depot Road";
        depot.setAddress(address);
        Screens.locatedAt(depot);

        CarloadingPhotographActivity photo = MenuScreens.open("0303", "Menu 0303", CarloadingPhotographActivity.class);
        View window = photo.getWindow().getDecorView();
        MenuScreens.waitForTexts(window, "Car 7");
        assertFalse(window.findViewById(R.id.btn_upload).isEnabled());
        MenuScreens.onScreenInOrder(BillSteps.text(window, "提货车辆"), BillSteps.text(window, "Car 7"), window.findViewById(R.id.wlbrowbyselect_arrowright_img),
                window.findViewById(R.id.choose_photo_imgbox), window.findViewById(R.id.comment), window.findViewById(R.id.btn_getaddress),
                window.findViewById(R.id.btn_upload));
        // the photo box has no title here: its photos stand at its top, with no blank title row above them
        View box = window.findViewById(R.id.choose_photo_imgbox);
        assertEquals("a blank strip stands above the photos", box.getPaddingTop(), box.findViewById(R.id.recyclerview).getTop());
    }
}
