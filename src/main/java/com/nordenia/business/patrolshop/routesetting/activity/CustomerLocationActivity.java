/*
 * Shows the customers near the device on a map, grouped into numbered markers. A location fix from
 * the base activity triggers a patrolshopctypedistribution request around that point.
 * afterLoadData parses the reply into mDetail and, on a background thread, groups the customers
 * that have coordinates into mPointDetailMap. It then adds one marker per group, and clicking a
 * marker opens a dialog listing that group. The search box looks up an exact customer name in
 * mDetail and moves the map to it.
 */
package com.nordenia.business.patrolshop.routesetting.activity;

import com.nordenia.wlbonline.patrolshop.routesetting.activity.LocationBaseActivity;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.nordenia.wlbonline.patrolshop.routesetting.dialog.CustomerDialog;
import com.nordenia.wlbonline.patrolshop.routesetting.model.CustomerLocationDetail;
import com.nordenia.wlbonline.patrolshop.routesetting.model.CustomerLocationDetail.DetailBean;
import com.nordenia.wlbonline.patrolshop.routesetting.model.Point;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CustomerLocationActivity extends LocationBaseActivity {


    private CustomerLocationDetail mDetail;

    /**
     * Groups keyed by the Point of the customer that started each group, with each value listing
     * every customer in that group. afterLoadData fills it and marker clicks read it.
     */
    Map<Point,ArrayList<DetailBean>> mPointDetailMap=new HashMap<>();
    private WLBSearchView mWLBSearchView;
    /**
     * Set on any reply or failure. While it is false, every location fix sends the request again.
     */
    private boolean hasLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("客户分布");
        initLocationAndStart();
        mWLBSearchView = (WLBSearchView) findViewById(R.id.wlbSearchView);
        mWLBSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String value) {
                search(value);
            }

        });
    }

    /**
     * The match is exact and case-sensitive on the full name, and the first matching customer with
     * both coordinates is shown. Returns false only for empty input; an unknown name, or a search
     * before data has loaded, shows a toast and still returns true.
     */
    private boolean search(String str){
        if (str == null || str.equals("")){
            WLBToast.showToast(mContext, "请输入需要搜索的客户名称");
            return false;
        }
        boolean hasResult = false;
        if (mDetail != null) {
            for (DetailBean bean : mDetail.getDetail()){
                // Coordinates arrive as strings and are parsed with Double.valueOf.
                if (str.equals(bean.getCfullname()) && !StringUtils.isNullOrEmpty(bean.getLatitude())
                        && !StringUtils.isNullOrEmpty(bean.getLongitude())){
                    gotoPostion(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()), bean.getCfullname());
                    hasResult = true;
                    hideSoftKeyboard(this);
                    break;
                }
            }
        }
        if (!hasResult){
            WLBToast.showToast(mContext, "请输入正确的客户名称");
        }
        return true;
    }

    @Override
    protected void onGetLocation(final double latitude, final double longitude) {
        super.onGetLocation(latitude, longitude);
        if (!hasLoad){
            // Sends the fix's coordinates as strings together with a fixed kilometre value.
            LiteHttp.with(this).erpServer()
                    .method("patrolshopctypedistribution")
                    .jsonParam("longitude",String.valueOf(longitude))
                    .jsonParam("latitude",String.valueOf(latitude))
                    .jsonParam("kilometre","3000")
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String msg, String data, JSONObject originalJSON) {
                            // A non-zero code stops location and sets hasLoad, so the request is
                            // not sent again on the next fix.
                            if(code!=0){
                                WLBToast.showToast(mContext, msg);
                                stopLocation();
                                hasLoad = true;
                            }else{
                                afterLoadData(data,latitude,longitude);
                            }
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            stopLocation();
                            hasLoad = true;
                        }
                    })
                    .post();
        }
    }

    private void afterLoadData(String data,final double latitude, final double longitude) {
        // hasLoad is set and location stopped so later fixes send no request. The map is cleared
        // so a second call would not keep old groups.
        hasLoad = true;
        mDetail = new Gson().fromJson(data, CustomerLocationDetail.class);

        stopLocation();
        mPointDetailMap.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Customers lacking either coordinate are skipped and get no marker. Example: A,
                // then B 150 m from A, then C 500 m from A gives groups {A, B} and {C}. A customer
                // is compared only with each group's key point, not with every member.
                for(int i=0;i<mDetail.getDetail().size();i++){
                    DetailBean bean = mDetail.getDetail().get(i);
                    if (StringUtils.isNullOrEmpty(bean.getLatitude()) || StringUtils.isNullOrEmpty(bean.getLongitude())){
                        continue;
                    }

                    DetailBean bean1 = mDetail.getDetail().get(i);
                    Point point = new Point(bean1.getLatitude(), bean1.getLongitude());
                    // The first customer, if it has coordinates, always starts a group without any
                    // distance check.
                    if (i == 0){
                        ArrayList<DetailBean> beans = new ArrayList<DetailBean>();
                        beans.add(bean);
                        mPointDetailMap.put(point, beans);
                        continue;
                    }
                    // hasMinDisanceDetail both tests and adds: when it returns true, the customer
                    // has already been appended to a group.
                    if (!hasMinDisanceDetail(point,bean)){
                        Point mPoint = new Point(bean1.getLatitude(), bean1.getLongitude());
                        ArrayList<DetailBean> beans = new ArrayList<DetailBean>();
                        beans.add(bean1);
                        mPointDetailMap.put(mPoint, beans);
                    }
                }
                // One marker per group, numbered with the group's size.
                for (Map.Entry<Point, ArrayList<DetailBean>> stringIntegerEntry : mPointDetailMap.entrySet()) {
                    final Point point = stringIntegerEntry.getKey();
                    List<DetailBean> list = stringIntegerEntry.getValue();
                    addNumMarker(Double.valueOf(point.getLatitude()), Double.valueOf(point.getLongtitude()),list.size(), new OnMarkerClickListner() {
                        @Override
                        public void onMarkerClick(BaiduMap baiduMap, Marker marker, Marker lastMarker) {
                            // The dialog gets the group's customers and the fix coordinates the
                            // request was made with.
                            CustomerDialog.instance(mPointDetailMap.get(point), latitude, longitude).show(getSupportFragmentManager());
                        }
                    });
                }
            }
        }).start();

    }

    // Adds the customer to the first existing group less than 200 m away, if any
    private boolean hasMinDisanceDetail(Point point, DetailBean bean) {
        // Distance in metres runs from each group's key point to the new point, and keys are
        // visited in HashMap order. When no key is under 200 m it returns false and leaves the map
        // unchanged, so the caller starts a new group.
        for(Point key:mPointDetailMap.keySet()){
            double distance = DistanceUtil.getDistance(new LatLng(Double.valueOf(key.getLatitude()),
                            Double.valueOf(key.getLongtitude())),
                    new LatLng(Double.valueOf(point.getLatitude()),
                    Double.valueOf(point.getLongtitude())));
            if (distance < 200){
                mPointDetailMap.get(key).add(bean);
                return true;
            }
        }
        return false;
    }

    @Override
    protected MapView getMapView() {
        // Supplies the map view from the wlbmiddleware resource package, found in the layout that
        // getLayout returns.
        return (MapView) findViewById(com.nordenia.wlbmiddleware.R.id.mapview);
    }

    @Override
    protected int getLayout() {
        return com.nordenia.wlbmiddleware.R.layout.activity_cutomer_location;
    }
}
