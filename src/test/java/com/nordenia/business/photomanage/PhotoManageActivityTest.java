/*
 * Checks the photo task from menu 1009 at a fixed position. The nearby-customer lookup asks only
 * for located customers at the given longitude, and its single customer heads the form. The first
 * photo category's add tile starts the camera screen. A file path handed back as the camera's
 * result fills the tile, and upload posts the customer with that category's type id. A second test
 * checks that the keyboard's done action in the comment box neither closes the screen nor clears
 * the typed text.
 */
package com.nordenia.business.photomanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.nordenia.business.main.MenuScreens;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.nordenia.wlbcore.view.wlbphoto.WlbCameraActivity;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.view.PhotoChooseItem;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import server.Screens;
import server.StandIn;

/** The photo task opens for the one customer nearby, looked up by the user's position, and uploads the photo taken. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PhotoManageActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void photoTaskOpensForTheCustomerNearbyAndUploads() throws Exception {
        // Camera permission is granted before the screen opens, as the add tile's tap is expected
        // to start the camera screen directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BDLocation here = new BDLocation(31.2, 121.5);
        // The position carries a street, Road 1, the same as the customer's address.
        here.getAddress().street = "Road 1";
        Screens.locatedAt(here);
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c1\",\"fullname\":\"Shop A\",\"address\":\"Road 1\"}]}");
        PhotoManageActivity photos = MenuScreens.open("1009", Map.of("longitude", "121.5", "latitude", "31.2"), PhotoManageActivity.class);
        View window = photos.getWindow().getDecorView();
        MenuScreens.waitForTexts(window, "Shop A");
        JSONObject lookup = new JSONObject(standIn.server.posted("getbasectypeinfo").get(0).get("json"));
        // The lookup sends onlylocation as 1 with the user's longitude, so the customer comes from
        // the position.
        assertEquals("1", lookup.getString("onlylocation"));
        assertEquals("121.5", lookup.getString("longitude"));

        // a shelf photo: the add tile of the first category opens the camera, whose saved photo comes back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the add tile's double-tap guard
        // photochoose1 is the first photo category; its type id is checked as 1 in the upload.
        PhotoChooseItem shelf = photos.findViewById(R.id.photochoose1);
        shelf.findViewById(R.id.rl_photomanage).performClick();  // the category opens its photo box
        // The category's image box holds its tiles in this recycler, and position 0 is the add
        // tile.
        RecyclerView tiles = shelf.getWLBImageBox().findViewById(R.id.recyclerview);
        // On a phone: the customer, the address button, the category's title and photo box, then
        // the comment box.
        MenuScreens.onScreenInOrder(photos.findViewById(com.zalderex.R.id.tv_carname), photos.findViewById(R.id.btn_getaddress),
                shelf.findViewById(R.id.tv_itemtitle), shelf.getWLBImageBox(), photos.findViewById(R.id.et_comment));
        tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic).performClick();
        Intent camera = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(WlbCameraActivity.class.getName(), camera.getComponent().getClassName());
        // the camera on a phone: the preview taking the height, 取消 / 闪光灯 / 拍照 / 完成 side by side under it (stood in id
        // order: an empty preview strip, the buttons as full-width bars)
        WlbCameraActivity shooting = org.robolectric.Robolectric.buildActivity(WlbCameraActivity.class, camera).setup().get();
        // Preview first, then 取消, 闪光灯, 拍照 and 完成 in that order.
        MenuScreens.onScreenInOrder(shooting.findViewById(R.id.camera_preview), shooting.findViewById(R.id.btn_cancle),
                shooting.findViewById(R.id.btn_flash), shooting.findViewById(R.id.button_capture), shooting.findViewById(R.id.btn_done));
        // A one-byte file is written under the app's files directory so the path handed back
        // exists.
        File shot = new File(photos.getFilesDir(), "shelf.jpg");
        Files.write(shot.toPath(), new byte[]{1});
        ArrayList<String> saved = new ArrayList<>();
        saved.add(shot.getPath());
        // The path list comes back under the camera's save-photo key as an OK result, as the
        // camera screen would return it.
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, new Intent().putStringArrayListExtra(WlbCameraActivity.INTENT_SAVE_PHOTO_PATH, saved));
        MenuScreens.onScreenInOrder(photos.findViewById(R.id.btn_upload));  // the bar under the scrolled form
        photos.findViewById(R.id.btn_upload).performClick();
        // Waits until the upload request has been posted at least once.
        StandIn.until(() -> !standIn.server.posted("patrolshopvisitsetphototask").isEmpty());
        JSONObject upload = new JSONObject(standIn.server.posted("patrolshopvisitsetphototask").get(0).get("json"));
        assertEquals("c1", upload.getString("ctypeid"));
        // The first picture in piclist carries photographtypeid 1, from the first category.
        assertEquals("1", upload.getJSONArray("piclist").getJSONObject(0).getString("photographtypeid"));
    }

    @Test
    public void keyboardActionKeyInTheCommentKeepsThePhotoTaskOpen() {
        // Only the form is needed here, so no camera permission is granted.
        Screens.locatedAt(new BDLocation(31.2, 121.5));
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c1\",\"fullname\":\"Shop A\",\"address\":\"Road 1\"}]}");
        PhotoManageActivity photos = MenuScreens.open("1009", Map.of("longitude", "121.5", "latitude", "31.2"), PhotoManageActivity.class);
        MenuScreens.waitForTexts(photos.getWindow().getDecorView(), "Shop A");
        EditText comment = photos.findViewById(R.id.et_comment);
        comment.setText("shelf full");
        comment.onEditorAction(EditorInfo.IME_ACTION_DONE);  // the soft keyboard's action key: no KeyEvent
        // The action key must not finish the screen or clear the comment.
        assertFalse(photos.isFinishing());
        assertEquals("shelf full", comment.getText().toString());
    }
}
