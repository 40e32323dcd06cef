/*
 * Lets the user pick a place on a Baidu map and returns it to the caller. On start it requests one
 * location fix, centres the map there and reverse-geocodes that point; a map tap or the
 * back-to-origin button reverse-geocodes another point. Each lookup records its point in
 * currentLatLng. Its result refills positions with the address, plus nearby POI names only when
 * the point is the fixed location. Tapping a row builds the result intent from that row and
 * currentLatLng, then finishes; location and lookups go through
 * LocationActivityPermissionsDispatcher.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.nordenia.wlbbusinesscommon.databinding.ActivityLocationBinding;
import com.telvolia.core.ActivitySupportParent;

import java.util.ArrayList;

/**
 * 地图选点：定位当前位置，点击地图取该点地址，从候选位置中选择一项返回。
 * 返回（RESULT_OK）：position（选中的位置名称）、longitude、latitude、province、city、area、street
 * （省市区街道只在选中定位点时有值）。
 */
public class LocationActivity extends ActivitySupportParent {
    private ActivityLocationBinding binding;
    /**
     * Taken from the binding's map view in onCreate; the location fix and the back-to-origin
     * button move it.
     */
    private BaiduMap mBaiduMap;
    /**
     * Created inside startLocation, so it stays null until that runs; onDestroy checks for that.
     */
    private LocationClient mLocClient;
    /**
     * One geocoder serves every lookup; its single listener is installed in onCreate before any
     * lookup can start.
     */
    private GeoCoder mGeoCoder;
    //定位得到的位置（省市区街道来自定位结果）
    private BDLocation mLocation;
    //当前选中的点
    private LatLng currentLatLng;
    /**
     * Backing list of the adapter: cleared and refilled on each geocode result and read by index
     * on row click, so notifyDataSetChanged must follow every change to keep rows and entries
     * aligned.
     */
    private final ArrayList<String> positions = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("选择位置");
        mBaiduMap = binding.bmapView.getMap();
        mGeoCoder = GeoCoder.newInstance();
        // The reverse-geocode callback hides the progress bar and rebuilds the candidate list;
        // forward-geocode results are ignored.
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                binding.pbLocationLoadBar.setVisibility(View.GONE);
                // Cleared first so a failed lookup leaves an empty list rather than the previous
                // point's candidates.
                positions.clear();
                // The address is added only when the lookup succeeded and returned non-empty text,
                // so a failed lookup at a tapped point leaves the list empty.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR && !TextUtils.isEmpty(result.getAddress())) {
                    positions.add(result.getAddress());
                }
                // 在定位点上时附带定位返回的周边地点
                if (mLocation != null && mLocation.getPoiList() != null && isLocatedPoint(currentLatLng)) {
                    for (Poi poi : mLocation.getPoiList()) {
                        positions.add(poi.getName());
                    }
                }
                // Needed after every rebuild; without it the ListView keeps showing stale rows.
                adapter.notifyDataSetChanged();
            }
        });
        // Assigned here, before startLocation at the end of onCreate issues the first lookup, so
        // the callback above finds it set.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, positions);
        binding.lvLocationPosition.setAdapter(adapter);
        binding.lvLocationPosition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row index maps straight into positions because the adapter was built on that
                // same list.
                returnPosition(positions.get(position));
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                // A tapped point passes the permission check and then goes to reverseGeoCode,
                // which replaces currentLatLng.
                LocationActivityPermissionsDispatcher.reverseGeoCodeWithPermissionCheck(LocationActivity.this, point);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        binding.imgLocationBackOrigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a location fix has succeeded.
                if (mLocation != null) {
                    // Built from the fix's own doubles so that isLocatedPoint matches, and the
                    // POIs and the province-to-street fields come back.
                    LatLng latLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                    LocationActivityPermissionsDispatcher.reverseGeoCodeWithPermissionCheck(LocationActivity.this, latLng);
                }
            }
        });
        // Starts the one-shot location through the permission check; the first lookup follows from
        // its listener.
        LocationActivityPermissionsDispatcher.startLocationWithPermissionCheck(this);
    }

    /**
     * 开始定位，定位一次
     */
    void startLocation() {
        // Shown here and hidden either on a failed fix or when the geocode result arrives.
        binding.pbLocationLoadBar.setVisibility(View.VISIBLE);
        // A new client is made on each call; only the latest is stored for onDestroy to stop.
        mLocClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Coordinates come back as BD-09 latitude/longitude, the system GPSConverterUtils takes as
        // input.
        option.setCoorType("bd09ll");
        // Address and POI list are requested because returnPosition reads province through street
        // and the geocode callback reads getPoiList.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        mLocClient.setLocOption(option);
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping on the first callback makes this a single fix, even when that fix
                // failed.
                mLocClient.stop();
                // Only GPS, network, offline and cache fixes count. Any other type, or null, is
                // treated as failure and leaves mLocation unchanged.
                if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                        && location.getLocType() != BDLocation.TypeNetWorkLocation
                        && location.getLocType() != BDLocation.TypeOffLineLocation
                        && location.getLocType() != BDLocation.TypeCacheLocation)) {
                    binding.pbLocationLoadBar.setVisibility(View.GONE);
                    showToast("定位失败");
                    return;
                }
                // Stored before the lookup below so that the geocode callback and isLocatedPoint
                // see this fix.
                mLocation = location;
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Jumps without animation, unlike the back-to-origin button.
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
                LocationActivityPermissionsDispatcher.reverseGeoCodeWithPermissionCheck(LocationActivity.this, latLng);
            }
        });
        mLocClient.start();
    }

    /**
     * 取该点的地址
     */
    void reverseGeoCode(LatLng latLng) {
        // Set before the request because the asynchronous result and a later row click both read
        // it to decide what to show and return.
        currentLatLng = latLng;
        binding.pbLocationLoadBar.setVisibility(View.VISIBLE);
        // The result arrives in the listener installed in onCreate.
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    /**
     * Uses exact double equality, so it is true only for points built from mLocation's own
     * coordinates. A tap at latitude 31.2001 when the fix is 31.2 gives false, as does any point
     * before a fix.
     */
    private boolean isLocatedPoint(LatLng latLng) {
        return latLng != null && mLocation != null && latLng.latitude == mLocation.getLatitude()
                && latLng.longitude == mLocation.getLongitude();
    }

    private void returnPosition(String position) {
        // With no chosen point there are no coordinates to return, so the click is ignored.
        if (currentLatLng == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("position", position);
        // Coordinates are passed as strings through String.valueOf; for example, 121.5 becomes
        // "121.5".
        intent.putExtra("longitude", String.valueOf(currentLatLng.longitude));
        intent.putExtra("latitude", String.valueOf(currentLatLng.latitude));
        // 省市区街道只有定位点才有；地图上点选的点，其完整地址就是 position
        boolean located = isLocatedPoint(currentLatLng);
        // For a tapped point the four address parts are empty strings, not null; mLocation is
        // dereferenced only when located is true.
        intent.putExtra("province", located ? mLocation.getProvince() : "");
        intent.putExtra("city", located ? mLocation.getCity() : "");
        intent.putExtra("area", located ? mLocation.getDistrict() : "");
        intent.putExtra("street", located ? mLocation.getStreet() : "");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to the permission dispatcher that gates startLocation and
        // reverseGeoCode.
        LocationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity's resume, pause and destroy events forwarded to it.
        binding.bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Null if startLocation never ran.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        // The geocoder and the map view are released before super.onDestroy.
        mGeoCoder.destroy();
        binding.bmapView.onDestroy();
        super.onDestroy();
    }
}
