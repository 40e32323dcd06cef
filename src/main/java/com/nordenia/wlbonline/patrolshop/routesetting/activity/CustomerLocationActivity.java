/*
 * Shows the customers around the user's first location fix as count markers on a Baidu map, and
 * lets the user jump to a customer by full name. The base class's location listener calls
 * onGetLocation on the first fix. That posts one request with the fix and a radius, and
 * afterLoadData parses the reply into mDetail. It then groups customers within 200 of a group's
 * first point into mPointDetailMap and adds one number marker per group; tapping a marker opens
 * CustomerDialog with that group. hasLoad and stopLocation keep the request to a single load,
 * whatever the outcome.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.activity;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.routesetting.dialog.CustomerDialog;
import com.nordenia.wlbonline.patrolshop.routesetting.model.CustomerLocationDetail;
import com.nordenia.wlbonline.patrolshop.routesetting.model.Point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@BaiduStatistics(value = "客户分布")
public class CustomerLocationActivity extends LocationBaseActivity {

    /**
     * Each key is the point of the first customer that started a group, and each value lists every
     * customer placed in that group. afterLoadData fills it and the marker click handlers read it
     * back.
     */
    Map<Point, ArrayList<CustomerLocationDetail.DetailBean>> mPointDetailMap = new HashMap<Point, ArrayList<CustomerLocationDetail.DetailBean>>();
    private CustomerLocationDetail mDetail;
    /**
     * Set true on success, on a non-zero server code and on network failure, so later location
     * callbacks never send the request again.
     */
    private boolean hasLoad = false;
    private WLBSearchView mWLBSearchView;

    @Override
    protected int getLayout() {
        return R.layout.activity_cutomer_location;
    }

    @Override
    protected MapView getMapView() {
        return findViewById(R.id.mapview);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("客户分布");

        initLocationAndStart();

        mWLBSearchView = (WLBSearchView) findViewById(R.id.wlbSearchView);
        mWLBSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String searchString) {
                search(searchString);
            }
        });

    }

    /**
     * Returns false only for null or empty input; an unmatched name still returns true after the
     * toast. Matching is exact equality on the full name, and the first customer with both
     * coordinates wins. Before data has loaded, mDetail is null, the loop runs over an empty list
     * and the "not found" toast shows.
     */
    private boolean search(String searchString) {

        boolean hascustomer = false;

        if (searchString == null || searchString.equals("")) {
            WLBToast.showToast(mContext, "请输入需要搜索的客户名称");
            return false;
        }

        for (CustomerLocationDetail.DetailBean bean : mDetail == null ? new ArrayList<CustomerLocationDetail.DetailBean>() : mDetail.getDetail()) {

            if (searchString.equals(bean.getCfullname()) && !StringUtils.isNullOrEmpty(bean.getLatitude())
                    && !StringUtils.isNullOrEmpty(bean.getLongitude())) {

                // Coordinates are strings, so a non-numeric value makes Double.valueOf throw
                // NumberFormatException here.
                gotoPostion(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()),bean.getCfullname());
                hideSoftKeyboard(this);

                hascustomer = true;

                break;
            }

        }

        if (!hascustomer) {
            WLBToast.showToast(mContext, "请输入正确的客户名称");

        }

        return true;
    }

    @Override
    protected void onGetLocation(final double latitude, final double longitude) {
        super.onGetLocation(latitude, longitude);
        // 只获取一次位置
        if (!hasLoad) {
            // Every parameter is sent as a string: the fix's longitude and latitude, plus a fixed
            // "kilometre" of "3000".
            LiteHttp.with(this).erpServer().method("patrolshopctypedistribution")
                    .jsonParam("longitude", String.valueOf(longitude))
                    .jsonParam("latitude", String.valueOf(latitude))
                    .jsonParam("kilometre", "3000")
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String msg, String data, JSONObject originalJO) {
                            // A non-zero code shows the server's message and ends location
                            // updates. It marks the load done, so the next fix does not retry.
                            if (code != 0) {
                                WLBToast.showToast(mContext, msg);
                                stopLocation();
                                hasLoad = true;
                                return;
                            }

                            afterLoadData(data, latitude, longitude);
                        }
                    }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // 失败时关闭定位，不再加载
                    stopLocation();
                    hasLoad = true;
                }
            }).post();
        }
    }

    private void afterLoadData(String data, final double latitude, final double longitude) {
        // Setting hasLoad first means any location callback still queued will not send a second
        // request.
        hasLoad = true;
        mDetail = new Gson().fromJson(data, CustomerLocationDetail.class);
        stopLocation();
        // Clearing first stops groups from an earlier load from mixing with the new ones.
        mPointDetailMap.clear();
        // The grouping and the addNumMarker calls run on this new thread, not the UI thread. The
        // thread reads mDetail and writes mPointDetailMap.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<CustomerLocationDetail.DetailBean> listPoint = new ArrayList<CustomerLocationDetail.DetailBean>();
                for (int i = 0; i < mDetail.getDetail().size(); i++) {
                    final CustomerLocationDetail.DetailBean bean = mDetail.getDetail().get(i);
                    // 减少进入循环判断，所以放到最前面。这里对经纬度作基本判断，如果这个客户的经纬度是空，则不加入判断
                    if (!StringUtils.isNullOrEmpty(bean.getLatitude()) && !StringUtils.isNullOrEmpty(bean.getLongitude())) {

                        final CustomerLocationDetail.DetailBean currentBean = mDetail.getDetail().get(i);
                        Point point = new Point(currentBean.getLatitude(), currentBean.getLongitude());
                        // Example: if A at index 0 has coordinates, it seeds the first group. B,
                        // 150 from A, joins A's list; C, 500 from A, becomes a new key. If index 0
                        // has no coordinates, this branch never runs, and the first customer that
                        // does have them reaches the else branch with an empty map, so it starts
                        // its own group.
                        if (i == 0) {
                            listPoint.add(bean);
                            mPointDetailMap.put(point, listPoint);
                        } else {
                            // On true, hasMinDisanceDetail has already appended the bean to an
                            // existing group. On false a fresh one-element group is created, keyed
                            // by this customer's point.
                            if (!hasMinDisanceDetail(point, bean)) {
                                point = new Point(currentBean.getLatitude(), currentBean.getLongitude());
                                ArrayList<CustomerLocationDetail.DetailBean> beanList = new ArrayList<CustomerLocationDetail.DetailBean>();
                                beanList.add(currentBean);
                                mPointDetailMap.put(point, beanList);
                            }
                        }
                    }
                }

                // 遍历Map绘制标记覆盖物
                for (Map.Entry<Point, ArrayList<CustomerLocationDetail.DetailBean>> entry : mPointDetailMap.entrySet()) {
                    Point point = entry.getKey();
                    final List<CustomerLocationDetail.DetailBean> value = entry.getValue();
                    // The marker sits at the group's first customer, and its badge shows the group
                    // size.
                    addNumMarker(Double.valueOf(point.getLatitude()), Double.valueOf(point.getLongtitude()), value.size(), new OnMarkerClickListner() {
                        @Override
                        public void onMarkerClick(BaiduMap mBaiduMap, Marker marker, Marker thisMarker) {
                            // The dialog receives the group's customers and the user's fix
                            // captured when the request was made.
                            CustomerDialog.instance(mPointDetailMap.get(point), latitude, longitude).show(getSupportFragmentManager());
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 如果map中有离参数point可以组合的,则组合进去
     *
     * @param point
     * @param detailBean
     * @return
     */
    private boolean hasMinDisanceDetail(Point point, CustomerLocationDetail.DetailBean detailBean) {

        // Distance is measured only to each group's key, never to later members, so a group can
        // hold customers up to 200 from its first point. When several keys are within 200, HashMap
        // iteration order decides which group gets the customer.
        for (Point point1 : mPointDetailMap.keySet()) {
            if (DistanceUtil.getDistance(new LatLng(Double.valueOf(point1.getLatitude()), Double.valueOf(point1.getLongtitude())),
                    new LatLng(Double.valueOf(point.getLatitude()), Double.valueOf(point.getLongtitude()))) < 200) {
                mPointDetailMap.get(point1).add(detailBean);
                return true;
            }
        }

        return false;
    }

}
