package com.nordenia.wlbonline.patrolshop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.home.MainActivity;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.view.wlbphoto.LCCSelectMediaDialog;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.MenuTool;
import com.nordenia.wlbonline.patrolshop.view.PhotoChooseItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import server.Screens;
import server.StandIn;

/** With one customer near the operator, the shop photo menu opens that customer's photos, each kind under the other, the note last; where the server allows the album, a kind's add tile opens the media chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PhotoManagementActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private static final MenuModel MENU = new MenuModel("", "", "1009", "Shop photos", "", "",
            PhotoManagementActivity.class.getName(), "", "", "", "");

    @Test
    public void theOnlyNearbyCustomerOpensItsPhotos() throws Exception {
        Screens.locatedAt(new BDLocation(31.2, 121.5));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);  // the user allows it
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c9\",\"fullname\":\"Near Shop\"}]}");
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_canchoosealbum\",\"value\":\"true\"}]}");
        MainActivity home = Screens.home(standIn);  // the server allows the album
        MenuTool.ToNextActivity(home, MENU);
        StandIn.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        PhotoManagementActivity photos = MenuScreens.follow(home, PhotoManagementActivity.class);
        MenuScreens.waitForTexts(photos, "Near Shop");
        MenuScreens.onScreenInOrder(photos.findViewById(R.id.ctype_select), photos.findViewById(R.id.tv_address),
                photos.findViewById(R.id.btn_getaddress), photos.findViewById(R.id.imgbox_goodsshelves), photos.findViewById(R.id.imgbox_stack),
                photos.findViewById(R.id.imgbox_promotional), photos.findViewById(R.id.imgbox_competitive), photos.findViewById(R.id.imgbox_poster),
                photos.findViewById(R.id.imgbox_doorheader), photos.findViewById(R.id.comment), photos.findViewById(R.id.btn_save));

        // a kind's add tile (the album allowed) opens the media chooser: 拍照, 从相册选择, then one 取消 (a second 取消 stood between them)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the add tile's double-tap guard
        PhotoChooseItem shelf = photos.findViewById(R.id.imgbox_goodsshelves);
        shelf.findViewById(R.id.rl_photomanage).performClick();  // the kind opens its photo box
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tiles = shelf.getWLBImageBox().findViewById(R.id.recyclerview);
        tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic).performClick();
        LCCSelectMediaDialog chooser = MenuScreens.follow(photos, LCCSelectMediaDialog.class);
        assertNull(chooser.getActionBar());  // a sheet over the photos, without the bar with the app's name
        MenuScreens.onScreenInOrder(chooser.findViewById(R.id.btn_take_photo), chooser.findViewById(R.id.btn_pick_photo), chooser.findViewById(R.id.btn_cancel));
        ArrayList<View> cancels = new ArrayList<>();
        chooser.getWindow().getDecorView().findViewsWithText(cancels, "取消", View.FIND_VIEWS_WITH_TEXT);
        cancels.removeIf(cancel -> !cancel.isShown());
        assertEquals(1, cancels.size());
    }
}
