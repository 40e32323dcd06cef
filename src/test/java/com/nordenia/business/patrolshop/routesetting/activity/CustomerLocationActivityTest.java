/*
 * Opens the customer map from menu entry 1004, with a fixed user position and a fixed customer
 * distribution answer, then counts the Marker overlays on the map. A marker tap is simulated by
 * calling the map's click listener, read through reflection. The tap opens a CustomerDialog
 * fragment whose rows offer a way to the customer. Other tests check that the navigation dialog is
 * still there after the activity is recreated, and that searching for a customer without
 * coordinates shows a toast.
 */
package com.nordenia.business.patrolshop.routesetting.activity;

import static server.Screens.count;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.nordenia.business.main.MenuScreens;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbcore.view.wlbdialog.NevigateDialog;
import com.nordenia.wlbonline.patrolshop.routesetting.dialog.CustomerDialog;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.Screens;
import server.StandIn;

/** Customers around the user on a map, those within 200 m of each other under one marker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CustomerLocationActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void customersNearEachOtherShareAMarker() throws Exception {
        // The user's position is fixed before the screen opens; its longitude, 121.5, is what the
        // request later carries.
        Screens.locatedAt(new BDLocation(31.2, 121.5));
        // Shop A and Shop B differ by 0.0005° in each coordinate, about 55 m north and 48 m east,
        // so they are roughly 73 m apart and share a marker. Shop C is about 7 km away and gets
        // its own marker. Shop D has no coordinates and gets none, which makes 2 markers in all.
        standIn.server.answerJson("patrolshopctypedistribution", "{\"detail\":["
                + "{\"cfullname\":\"Shop A\",\"imgurl\":\"\",\"latitude\":\"31.2000\",\"longitude\":\"121.5000\"},"
                + "{\"cfullname\":\"Shop B\",\"imgurl\":\"\",\"latitude\":\"31.2005\",\"longitude\":\"121.5005\"},"
                + "{\"cfullname\":\"Shop C\",\"imgurl\":\"\",\"latitude\":\"31.2500\",\"longitude\":\"121.5500\"},"
                + "{\"cfullname\":\"Shop D\",\"imgurl\":\"\",\"latitude\":\"\",\"longitude\":\"\"}]}");
        CustomerLocationActivity map = MenuScreens.open("1004", "Menu 1004", CustomerLocationActivity.class);
        MenuScreens.onScreenInOrder(map.findViewById(R.id.wlbSearchView), map.findViewById(R.id.mapview));  // the map fills the screen under the search bar
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.mapview)).getMap();
        // Waits for at least two markers before the exact count is pinned.
        StandIn.until(() -> count(baiduMap, Marker.class) >= 2);
        Thread.sleep(200);  // the markers are added on a thread of their own: give a third one time to show
        assertEquals(2, count(baiduMap, Marker.class));
        JSONObject sent = new JSONObject(standIn.server.posted("patrolshopctypedistribution").get(0).get("json"));
        // The posted request carries the fixed longitude as "121.5", and the test pins its
        // kilometre value as "3000".
        assertEquals("121.5", sent.getString("longitude"));
        assertEquals("3000", sent.getString("kilometre"));

        // a tap on a marker lists its customers: the picture, the name over the distance, then the way there
        Marker last = (Marker) baiduMap.getOverlays().get(baiduMap.getOverlays().size() - 1);
        ((BaiduMap.OnMarkerClickListener) ReflectionHelpers.getField(baiduMap, "mOnMarkerClickListener")).onMarkerClick(last);
        // Idling lets the CustomerDialog fragment commit before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = map.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CustomerDialog).findFirst().get();
        RecyclerView customers = dialog.getView().findViewById(R.id.myRecyclerView);
        View row = customers.getChildAt(0);
        // In a customer row, the picture, name, distance and navigate icon must stand in this
        // order.
        MenuScreens.onScreenInOrder(row.findViewById(R.id.img), row.findViewById(R.id.txt_name), row.findViewById(R.id.txt_distance),
                row.findViewById(R.id.img_navigate));
    }

    @Test
    public void theWayToACustomerStaysOfferedWhenTheScreenTurns() {
        Screens.locatedAt(new BDLocation(31.2, 121.5));
        standIn.server.answerJson("patrolshopctypedistribution", "{\"detail\":["
                + "{\"cfullname\":\"Shop A\",\"imgurl\":\"\",\"latitude\":\"31.2000\",\"longitude\":\"121.5000\"}]}");
        ActivityController<CustomerLocationActivity> screen = Robolectric.buildActivity(CustomerLocationActivity.class,
                MenuScreens.intent("1004", "Menu 1004", CustomerLocationActivity.class)).setup();
        BaiduMap baiduMap = ((MapView) screen.get().findViewById(R.id.mapview)).getMap();
        StandIn.until(() -> count(baiduMap, Marker.class) >= 1);
        Marker shop = (Marker) baiduMap.getOverlays().get(baiduMap.getOverlays().size() - 1);
        ((BaiduMap.OnMarkerClickListener) ReflectionHelpers.getField(baiduMap, "mOnMarkerClickListener")).onMarkerClick(shop);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment customers = screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CustomerDialog).findFirst().get();
        ((RecyclerView) customers.getView().findViewById(R.id.myRecyclerView)).getChildAt(0).findViewById(R.id.img_navigate).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate rebuilds the activity as a configuration change would. The fragment manager
        // restores the NevigateDialog into the new instance, which is why it is looked up there.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        BaiduMap turned = ((MapView) screen.get().findViewById(R.id.mapview)).getMap();
        StandIn.until(() -> count(turned, Marker.class) >= 1);
        Fragment way = screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NevigateDialog).findFirst().get();
        // Baidu Maps is not installed in the test environment, so picking the Baidu option shows
        // the 尚未安装百度地图 toast, which shows the restored dialog still answers taps.
        way.getView().findViewById(R.id.baidu).performClick();
        assertEquals("尚未安装百度地图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchingACustomerWithoutALocationKeepsTheMap() throws Exception {
        Screens.locatedAt(new BDLocation(31.2, 121.5));
        standIn.server.answerJson("patrolshopctypedistribution", "{\"detail\":["
                + "{\"cfullname\":\"Shop A\",\"imgurl\":\"\",\"latitude\":\"31.2000\",\"longitude\":\"121.5000\"},"
                + "{\"cfullname\":\"Shop D\",\"imgurl\":\"\",\"latitude\":\"\",\"longitude\":\"\"}]}");
        CustomerLocationActivity map = MenuScreens.open("1004", "Menu 1004", CustomerLocationActivity.class);
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.mapview)).getMap();
        StandIn.until(() -> count(baiduMap, Marker.class) >= 1);
        WLBSearchView search = map.findViewById(R.id.wlbSearchView);
        search.edittext_search.setText("Shop D");
        // The search runs on an ENTER key-up event sent to the search field.
        search.edittext_search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Shop D has no latitude or longitude, so searching for it gives this toast instead of
        // moving the map.
        assertEquals("请输入正确的客户名称", ShadowToast.getTextOfLatestToast());
    }
}
