/*
 * Base for map screens: the subclass supplies a layout and a MapView, and the remaining set-up
 * runs in order in onCreate and mapInit. mapInit turns on the my-location layer and starts a
 * LocationClient that reports once a second. It also installs one map-wide marker click handler
 * that passes every click to all listeners in mOnMarkerClickListners. Each location update moves
 * the my-location dot; only the first one zooms to it and calls the onGetLocation hook. The
 * addMarker, addSortMarker and addNumMarker helpers each register a listener that checks whether
 * the clicked marker is its own. stopLocation, also called from onDestroy, unregisters and drops
 * the client.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.WLBLog;
import com.nordenia.wlbcore.tools.wlblocation.OnLocateDoneListner;
import com.nordenia.wlbcore.tools.wlblocation.WlbLocationUtil;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.routesetting.view.CustomerMarker;

import java.util.ArrayList;
import java.util.List;

public abstract class LocationBaseActivity extends ActivitySupportParent {

    /**
     * Assigned in onCreate; every helper below needs onCreate to have run first.
     */
    protected BaiduMap mBaiduMap;
    // UI相关
    private MapView mMapView;
    private LocationClient mLocClient;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private float mCurrentAccracy;
    private int mCurrentDirection = 0;
    // 定位相关
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Flipped to false on the first fix and not reset here, so the zoom and onGetLocation happen
     * once per activity.
     */
    boolean isFirstLoc = true; // 是否首次定位
    private MyLocationData locData;
    /**
     * The same instance is registered in mapInit and unregistered in stopLocation.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Holds every listener passed to addMarker, null ones included, and those of the sort and
     * number markers. The map-wide click handler calls each non-null one on every marker click.
     */
    public List<OnMarkerClickListner> mOnMarkerClickListners = new ArrayList<OnMarkerClickListner>();

    /**
     * setContentView must come before getMapView, because subclasses look the MapView up with
     * findViewById.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayout());
        // 地图初始化
        mMapView = getMapView();
        mBaiduMap = mMapView.getMap();

        mapInit();
    }

    protected abstract int getLayout();

    protected abstract MapView getMapView();

    private void mapInit() {
        // 开启定位图层
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationEnabled(true);

        // 定位初始化
        mLocClient = new LocationClient(this);
        // The listener is registered before start so the first fix is not missed.
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // 1000 ms scan span gives repeated updates every second until stopLocation.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();

        // marker click
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            // Returning true consumes the click. Each listener receives its own bound marker as
            // the third argument and decides by identity whether the click is meant for it.
            public boolean onMarkerClick(final Marker marker) {
                for (OnMarkerClickListner listener : mOnMarkerClickListners) {
                    if (listener != null) {
                        listener.onMarkerClick(mBaiduMap, marker, listener.thisMarker);
                    }
                }
                return true;
            }
        });

        //地图点击事件处理
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            public void onMapClick(LatLng point) {
                // Tapping the map hides the soft keyboard, for example after typing in a search
                // field.
                hideSoftKeyboard(LocationBaseActivity.this);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves POI taps to the map's default handling.
                return false;
            }
        });
    }

    /**
     * 停止定位
     */
    protected void stopLocation() {
        // The null check makes repeated calls harmless, since CustomerLocationActivity and
        // onDestroy can both call this.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);

            mLocClient.stop();
            mLocClient = null;
        }
    }


    /**
     * 添加 标记
     *
     * @param lat
     * @param longitude
     */
    protected Marker addMarker(String lat, String longitude) {
        Marker marker = null;
        // Returns null, and adds nothing, when either coordinate is null or empty. Otherwise it
        // adds a plain marker whose null listener shows nothing on click.
        if (lat != null && !lat.equals("") && longitude != null && !longitude.equals("")) {
            marker = addMarker(Double.valueOf(lat), Double.valueOf(longitude), R.drawable.icon_marka, null);
        }
        return marker;
    }


    /**
     * 添加 标记
     *
     * @param lat
     * @param longitude
     */
    protected Marker addMarker(String lat, String longitude, String cfullname) {
        // Unlike the two-string overload, this one has no empty check: a null coordinate throws
        // NullPointerException and an empty one throws NumberFormatException.
        return addMarker(Double.valueOf(lat), Double.valueOf(longitude), cfullname, R.drawable.icon_marka);
    }


    /**
     * 添加 标记
     *
     * @param lat
     * @param longitude
     */
    protected Marker addMarker(double lat, double longitude, String cfullname) {
        return addMarker(lat, longitude, cfullname, R.drawable.icon_marka);
    }

    /**
     * 添加 标记
     *
     * @param lat
     * @param longitude
     */
    protected Marker addMarker(double lat, double longitude, final String text, int drawable) {

        // The listener compares the clicked marker with thisMarker, which the core overload sets.
        // It pops up the text only for its own marker.
        return addMarker(lat, longitude, drawable, new OnMarkerClickListner() {
            @Override
            public void onMarkerClick(BaiduMap mBaiduMap, Marker marker, Marker thisRegestMarker) {
                if (marker == thisRegestMarker) {
                    TextView info = new TextView(LocationBaseActivity.this);
                    info.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    info.setGravity(Gravity.CENTER);
                    info.setTextColor(getResources().getColor(com.zalderex.R.color.black));
                    info.setText(text);

                    LatLng ll = marker.getPosition();
                    // The info window is drawn from the TextView and offset -110 vertically from
                    // the marker position.
                    InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(info), ll, -110, null);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }
            }
        });
    }




    /**
     * 添加 标记
     *
     * @param lat
     * @param longitude
     */
    protected Marker addMarker(double lat, double longitude, int drawable, OnMarkerClickListner listener) {
        // Core overload that the other addMarker variants end in: it adds the icon overlay, binds
        // and registers the listener.
        LatLng latLng = new LatLng(lat, longitude);
        MarkerOptions mo = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(drawable));
        Marker registerMarker = (Marker) mBaiduMap.addOverlay(mo);
        if (listener != null) {
            // Binding before the add lets the map-wide handler pass this marker as
            // thisRegestMarker.
            listener.thisMarker = registerMarker;
        }
        // The list only grows: nothing here removes entries, so handlers for earlier markers stay
        // active.
        mOnMarkerClickListners.add(listener);
        return registerMarker;
    }


    /**
     * 添加 序号 标记 点击出现详情
     *
     * @param lat
     * @param longitude
     */
    protected Marker addSortMarker(String lat, String longitude, int sort, final String text) {

        // Builds a 40dp text view showing the sequence number on a gray ring and uses it as the
        // marker icon. Its listener matches on the captured registerMarker, so thisMarker stays
        // unused for it.
        final TextView view = new TextView(LocationBaseActivity.this);
        view.setWidth(DimenUtil.dp2px(SampleApplicationContext.context, 40));
        view.setHeight(DimenUtil.dp2px(SampleApplicationContext.context, 40));
        view.setLayoutParams(new LinearLayout.LayoutParams(DimenUtil.dp2px(SampleApplicationContext.context, 40),
                DimenUtil.dp2px(SampleApplicationContext.context, 40)));
        view.setGravity(Gravity.CENTER);

        view.setBackgroundResource(R.drawable.ring_gray);
        view.setText(String.valueOf(sort));
        LatLng loc = new LatLng(Double.valueOf(lat), Double.valueOf(longitude));
        BitmapDescriptor marker = BitmapDescriptorFactory.fromView(view);
        MarkerOptions mo = new MarkerOptions().position(loc).icon(marker);
        final Marker registerMarker = (Marker) mBaiduMap.addOverlay(mo);

        mOnMarkerClickListners.add(new OnMarkerClickListner() {
            @Override
            public void onMarkerClick(BaiduMap mBaiduMap, Marker marker, Marker thisRegestMarker) {
                if (marker == registerMarker) {
                    TextView info = new TextView(LocationBaseActivity.this);
                    info.setBackgroundColor(getResources().getColor(com.zalderex.R.color.white));
                    info.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    info.setGravity(Gravity.LEFT);
                    info.setTextColor(getResources().getColor(com.zalderex.R.color.black));
                    info.setText(text);

                    LatLng ll = marker.getPosition();
                    // Left-aligned text on white, offset -100 above the marker.
                    InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(info), ll, -100, null);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }
            }
        });

        return registerMarker;

    }

    /**
     * 添加 数量 标记
     *
     * @param lat
     * @param longitude
     */
    protected Marker addNumMarker(double lat, double longitude, int num,  OnMarkerClickListner listner) {

        // Draws a CustomerMarker showing num as the icon. The registered wrapper forwards the
        // click to the caller's listener only for this marker, passing registerMarker directly, so
        // the caller's thisMarker is never set.
        CustomerMarker view = new CustomerMarker(LocationBaseActivity.this);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        view.setNum(num);
        LatLng loc = new LatLng(Double.valueOf(lat), Double.valueOf(longitude));
        BitmapDescriptor marker = BitmapDescriptorFactory.fromView(view);
        MarkerOptions mo = new MarkerOptions().position(loc).icon(marker);
        final Marker registerMarker = (Marker) mBaiduMap.addOverlay(mo);

        mOnMarkerClickListners.add(new OnMarkerClickListner() {
            @Override
            public void onMarkerClick(BaiduMap mBaiduMap, Marker marker, Marker thisRegestMarker) {
                if (marker == registerMarker) {
                    if (listner != null) {
                        listner.onMarkerClick(mBaiduMap, marker, registerMarker);
                    }
                }
            }
        });

        return registerMarker;
    }

    /**
     * 添加 路线
     *
     * @param lat1
     * @param longitude1
     * @param lat2
     * @param longitude2
     */
    protected Polyline addLine(String lat1, String longitude1, String lat2, String longitude2) {
        // Returns null unless all four coordinates are non-null and non-empty.
        Polyline polyLine = null;
        if (lat1 != null && !lat1.equals("") && longitude1 != null && !longitude1.equals("")
                && lat2 != null && !lat2.equals("") && longitude2 != null && !longitude2.equals("")) {
            polyLine = addLine(Double.valueOf(lat1), Double.valueOf(longitude1), Double.valueOf(lat2), Double.valueOf(longitude2));
        }
        return polyLine;
    }

    /**
     * 添加 路线
     *
     * @param lat1
     * @param longitude1
     * @param lat2
     * @param longitude2
     */
    protected Polyline addLine(double lat1, double longitude1, double lat2, double longitude2) {
        LatLng p1 = new LatLng(lat1, longitude1);
        LatLng p2 = new LatLng(lat2, longitude2);
        List<LatLng> points = new ArrayList<LatLng>();
        points.add(p1);
        points.add(p2);
        OverlayOptions ooPolyline = new PolylineOptions().width(8)
                .color(0xFFFF0000).points(points);
        return (Polyline) mBaiduMap.addOverlay(ooPolyline);
    }

    protected Polyline addLines(List<LatLng> points) {
        // Same style as addLine; the point list is handed to the map as given.
        OverlayOptions ooPolyline = new PolylineOptions().width(8)
                .color(0xFFFF0000).points(points);
        return (Polyline) mBaiduMap.addOverlay(ooPolyline);

    }

    /**
     * Recentres immediately without animation and keeps the current zoom.
     */
    protected void gotoPostion(double latitude, double longitude) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(latitude, longitude));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    protected void gotoPostion(double latitude, double longitude, String name) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(latitude, longitude));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        // Labels the point with a white box 80dp wide, at most two lines with an ellipsis at the
        // end, offset -100 above the target.
        TextView location = new TextView(LocationBaseActivity.this);
        location.setBackgroundColor(getResources().getColor(com.zalderex.R.color.white));
        location.setLayoutParams(new LinearLayout.LayoutParams(DimenUtil.dp2px(SampleApplicationContext.context, 80),
                LinearLayout.LayoutParams.WRAP_CONTENT));
        location.setTextColor(getResources().getColor(com.zalderex.R.color.black));
        location.setMaxLines(2);
        location.setEllipsize(TextUtils.TruncateAt.END);

        location.setGravity(Gravity.CENTER);
        location.setText(name);
        LatLng ll = new LatLng(latitude, longitude);
        InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(location), ll, -100, null);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    //将view转换成bitmap
    private Bitmap getViewBitmap(View addViewContent) {

        // Measuring with UNSPECIFIED specs lets the view take its natural size, and layout applies
        // that size before the cache is built. createBitmap copies the cache, so the result does
        // not depend on it.
        addViewContent.setDrawingCacheEnabled(true);

        addViewContent.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));

        addViewContent.layout(0, 0,
                addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());

        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        return bitmap;
    }

    /**
     * Instance registered with mLocClient; it runs on each location update until stopLocation
     * unregisters it.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // 位置或地图为空时不处理
            if (location == null || mMapView == null) {
                // Skips null fixes and any callback that arrives before mMapView is set.
                return;
            }
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            // mCurrentDirection is 0 at declaration and never changed here, so the dot always
            // points north.
            locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // Only the first fix zooms to level 18 and notifies the subclass.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                // The subclass receives the same coordinates that were just stored in mCurrentLat
                // and mCurrentLon.
                onGetLocation(mCurrentLat, mCurrentLon);
            }

        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * Hook called once, on the first fix; it does nothing unless a subclass overrides it.
     */
    protected void onGetLocation(double latitude, double longitude) {

    }


    /**
     * 隐藏软键盘
     *
     * @param Activity 上下文
     */
    protected static void hideSoftKeyboard(Activity Activity) {
        InputMethodManager imm = (InputMethodManager) Activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);

        // Hides the keyboard only when a view holds focus and has a window token; otherwise the
        // call does nothing.
        if (Activity.getCurrentFocus() != null && Activity.getCurrentFocus().getWindowToken() != null && imm != null) {
            imm.hideSoftInputFromWindow(Activity.getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // 关定位，资源释放
        stopLocation();
        super.onDestroy();
    }


    /**
     * Inner, non-static class, so instances hold the activity. addMarker fills thisMarker, and the
     * map-wide handler passes it as the third argument.
     */
    public abstract class OnMarkerClickListner {

        public Marker thisMarker;

        public abstract void onMarkerClick(BaiduMap mBaiduMap, Marker marker, Marker thisRegestMarker);
    }

    /**
     * Starts a separate location request through WlbLocationUtil, apart from mLocClient. Both
     * callbacks only write log lines.
     */
    protected void initLocationAndStart() {
        WlbLocationUtil.initBaidu(mContext, new OnLocateDoneListner() {
            @Override
            public void onLocationRecived(BDLocation location, Address address, String province, double
                    latitude, double longitude) {
                WLBLog.d("====签到", "签到一次 " + province + " " + latitude + " " + longitude);
            }

            @Override
            public void onLocationFaild(String putCacheStrng) {
                WLBLog.d("====签到", "获取地址失败");
            }
        });
    }
}
