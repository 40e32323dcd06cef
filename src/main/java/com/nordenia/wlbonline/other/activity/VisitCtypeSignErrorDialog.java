/*
 * Shows a store visit sign-in error dialog with a Baidu map, the location name and address from a
 * SignArriveDataModel, and a warning when the store has no coordinates or the sign-in point is
 * more than 200 metres from the store. initView binds the views, then initData sets up the map and
 * location client and starts locating, then updateView renders the model. The first location fix
 * only centres the map on the model's own coordinates. Each later fix, started from the refresh
 * icon, writes the device position, address and recomputed distance back into the same model and
 * re-renders it. Cancel dismisses the dialog, and confirm hands the dialog and the possibly
 * updated model to the caller's callback.
 */
package com.nordenia.wlbonline.other.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.MapUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.BaseDialog;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.model.SignArriveDataModel;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * The dialog is also the geocoder result listener, and both result callbacks only test for a
 * missing or failed result.
 */
@BaiduStatistics(value = "签到异常对话框")
public class VisitCtypeSignErrorDialog extends BaseDialog implements OnGetGeoCoderResultListener {


    /**
     * Shows the model's map key name and is hidden when that value is null or empty.
     */
    private WLBTextViewParent txt_lockeyname;
    //地址
    private WLBTextViewParent txt_address;
    //异常信息
    private WLBTextViewParent txt_error_msg;
    //刷新定位
    private ImageView img_map_refresh;
    //定位异常图标
    private ImageView img_location_error;
    //百度地图
    private MapView map_view;

    //异常模型
    private SignArriveDataModel mSignData;

    /**
     * Map controller taken from map_view in initData and used for the location layer and camera
     * moves.
     */
    private BaiduMap mBaiduMap;

    private Context mContext;

    /**
     * Created in initData, then started, restarted and stopped through startLocation and
     * stopLocate.
     */
    private LocationClient mLocClient;
    private MyLocationListener myLocationListener = new MyLocationListener();
    /**
     * True until the first fix arrives, and that first fix shows the model's stored point instead
     * of the device position.
     */
    private boolean isFirstLoc = true;// 是否首次定位
    /**
     * Starts as the model's latitude and longitude and is replaced by the device position on each
     * fix after the first.
     */
    private LatLng currentLatLng;

    //取消、确认
    private WLBButtonParent btn_cancel;
    private WLBButtonParent btn_confirm;
    /**
     * Optional, and when it is null the confirm button does nothing.
     */
    private VisitCtypeSignErrorDialog.DialogButtonOnClick confirmClick;
    /**
     * One listener serves all three clickable views and tells them apart by reference identity.
     */
    private final onDoubleClickListener clickListener = new onDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            if (v == btn_cancel) {
                dismiss();
            } else if (v == btn_confirm) {
                if (confirmClick != null) {
                    // The model passed here is the same object the location listener updates, so
                    // after a refresh it carries the new address, coordinates and distance;
                    // closing the dialog is left to the callback.
                    confirmClick.onButtonClick(VisitCtypeSignErrorDialog.this, mSignData);
                }
            } else if (v == img_map_refresh) {
                // Asks for the permissions again and restarts locating, so the fix that follows
                // takes the listener's non-first branch.
                startLocation();
            }
        }
    };

    /**
     * 对话框显示
     *
     * @param context     上下文
     * @param signData    异常模型
     * @param confirmCick 确认点击事件
     */
    public static VisitCtypeSignErrorDialog initDialog(Context context, SignArriveDataModel signData, VisitCtypeSignErrorDialog.DialogButtonOnClick confirmCick) {
        // Builds the dialog through instance, then attaches the confirm callback.
        VisitCtypeSignErrorDialog visitCtypeSignErrorDialog = VisitCtypeSignErrorDialog.instance(context, signData);
        visitCtypeSignErrorDialog.confirmClick = confirmCick;
        return visitCtypeSignErrorDialog;
    }

    /**
     * The context must be a FragmentActivity for show to work, and signData must be non-null
     * before the view is built, because initData and updateView read it.
     */
    public static VisitCtypeSignErrorDialog instance(Context context, SignArriveDataModel signData) {
        VisitCtypeSignErrorDialog visitCtypeSignErrorDialog = new VisitCtypeSignErrorDialog();
        visitCtypeSignErrorDialog.mContext = context;
        visitCtypeSignErrorDialog.mSignData = signData;
        return visitCtypeSignErrorDialog;
    }

    @Override
    public void initView(View parentView) {
        txt_lockeyname = parentView.findViewById(R.id.txt_lockeyname);
        txt_address = parentView.findViewById(R.id.txt_address);
        txt_error_msg = parentView.findViewById(R.id.txt_error_msg);
        img_map_refresh = parentView.findViewById(R.id.img_map_refresh);
        img_map_refresh.setOnClickListener(clickListener);
        img_location_error = parentView.findViewById(R.id.img_location_error);
        map_view = parentView.findViewById(R.id.map_view);
        btn_cancel = parentView.findViewById(com.zalderex.R.id.btn_cancel);
        btn_confirm = parentView.findViewById(R.id.btn_confirm);
        btn_cancel.setOnClickListener(clickListener);
        btn_confirm.setOnClickListener(clickListener);

        // initData builds the map and client and starts locating; updateView then renders the
        // model as passed in, so the text shows the caller's data until a later fix replaces it.
        initData();


        updateView();
    }

    private void initData() {
        // Coordinates are parsed from the model's strings through DecimalUtils, and this point is
        // what the first fix displays.
        currentLatLng = new LatLng(DecimalUtils.stringToDouble(mSignData.getLatitude()), DecimalUtils.stringToDouble(mSignData.getLongitude()));

        mBaiduMap = map_view.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通地图

        map_view.setPadding(10, 0, 0, 10);
        map_view.showZoomControls(true);

        // Street-level zoom of 18 is set before any fix, so the later camera moves keep this
        // scale.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18f));

        //定位客户端LocationClient
        mLocClient = new LocationClient(getContext());
        //注册监听函数
        mLocClient.registerLocationListener(myLocationListener);

        //配置定位SDK参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps

        // bd09ll is Baidu's latitude-longitude coordinate system, so fixes and the map use the
        // same system.
        option.setCoorType("bd09ll");       // 设置坐标类型
        int span = 1000;
        // The 1000 ms interval asks for repeated fixes, but the listener stops the client on each
        // fix, so each start yields one update.
        option.setScanSpan(span);           //设置发起定位请求的间隔，单位ms

        //需要位置语义描述
        option.setIsNeedLocationDescribe(true);

        //需要周边POI列表
        option.setIsNeedLocationPoiList(true);

        //高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //需要地址信息
        option.setIsNeedAddress(true);


        mLocClient.setLocOption(option);
        mBaiduMap.setMyLocationEnabled(true);
        // Locating starts right away, and startLocation first asks for the location permissions.
        startLocation();
    }

    private void updateView() {
        //位置语义名称
        txt_lockeyname.setText(mSignData.getMapkeyname());
        // Hidden when the name is null or empty, so no blank row is shown.
        txt_lockeyname.setVisibility(StringUtils.isNullOrEmpty(mSignData.getMapkeyname()) ? View.GONE : View.VISIBLE);
        //定位的详细地址
        txt_address.setText(mSignData.getAddress());
        txt_address.setVisibility(StringUtils.isNullOrEmpty(mSignData.getAddress()) ? View.GONE : View.VISIBLE);
        //无经纬度或者点位偏差较远
        boolean isListViewError = StringUtils.isNullOrEmpty(mSignData.getLongitudebctype()) || StringUtils.isNullOrEmpty(mSignData.getLatitudebctype());
        // The distance is taken in metres, matching the metre suffix below, and anything above 200
        // counts as a position error.
        boolean isLocationSignError = mSignData.getDistance() > 200;
        // The error icon shows for either condition, and the missing-coordinates message takes
        // precedence when both hold.
        img_location_error.setVisibility((isListViewError || isLocationSignError) ? View.VISIBLE : View.GONE);
        // When neither condition holds, txt_error_msg keeps whatever text it already had.
        if (isListViewError) {
            txt_error_msg.setText("位置异常（未设置门店坐标）");
        } else if (isLocationSignError) {
            String distanceStr;
            // Below 10000 the distance is rounded to whole metres, so 350.6 shows as 351米; from
            // 10000 up it is divided by 1000, so 12500 becomes 12.5 before DecimalUtils formats it
            // as kilometres.
            if (mSignData.getDistance() < 10000) {
                distanceStr = String.format("%.0f米", mSignData.getDistance());
            } else {
                distanceStr = String.format("%s千米", DecimalUtils.totalToZeroWithDouble(mSignData.getDistance() / 1000));
            }
            txt_error_msg.setText(String.format("位置异常（距离门店%s）", distanceStr));
        }
    }

    @Override
    public VisitCtypeSignErrorDialog showBottom(boolean mShowBottom) {
        // Returns this dialog type so the call can be chained into show.
        super.showBottom(mShowBottom);
        return this;
    }

    /**
     * 开启百度地图定位
     */
    private void startLocation() {
        // Asks for fine, coarse and background location together, and locating starts only in
        // onGranted.
        XXPermissions.with(mContext).permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_BACKGROUND_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Returns early when the callback arrives and no client exists.
                        if (mLocClient == null) {
                            return;
                        }
                        // A running client is restarted so that a new fix is produced; otherwise
                        // it is started.
                        if (mLocClient != null && mLocClient.isStarted()) {
                            mLocClient.restart();
                        } else {
                            mLocClient.start();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // The toast appears only when all three permissions are denied and the
                        // denial is permanent; partial or one-time denials pass silently.
                        if (permissions.size() == 3 && never) {
                            WLBToast.showToast(mContext, "定位失败，请开启应用定位权限。");
                        }
                    }
                });
    }

    /**
     * 定位监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes that arrive after onDestroyView has nulled map_view are dropped.
            if (location == null || map_view == null) {
                return;
            }
            // Because the client stops on every fix, each start or restart delivers a single
            // update.
            stopLocate();
            if (isFirstLoc) {
                isFirstLoc = false;
                // 构造定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())//定位精度半径,单位是米
                        .latitude(currentLatLng.latitude)
                        .longitude(currentLatLng.longitude)
                        .build();
                // Puts the location marker on the model's stored point; this fix contributes only
                // its accuracy radius, not its device coordinates.
                mBaiduMap.setMyLocationData(locData);

                //定义地图状态
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                        .newLatLng(currentLatLng);
                //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                mBaiduMap.animateMapStatus(mMapStatusUpdate);
                //反地理编码
                reverseGeoCode(currentLatLng);
            } else {
                // 构造定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())//定位精度半径,单位是米
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                // From the second fix on, the marker and the camera follow the device position.
                mBaiduMap.setMyLocationData(locData);

                Double currentLatitude = location.getLatitude();
                Double currentLongitude = location.getLongitude();

                currentLatLng = new LatLng(currentLatitude, currentLongitude);
                // 定义地图状态
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                        .newLatLng(currentLatLng);
                mBaiduMap.animateMapStatus(mMapStatusUpdate);

                // 经度
                String sLongitude = String.valueOf(location.getLongitude());
                // 纬度
                String sLatitude = String.valueOf(location.getLatitude());

                // String.valueOf gives 4.9E-324 for Double.MIN_VALUE, and such a coordinate is
                // stored as an empty string instead.
                if (sLongitude.equals("4.9E-324")) {
                    sLongitude = "";
                }
                if (sLatitude.equals("4.9E-324")) {
                    sLatitude = "";
                }

                // Joins province, city, district, street and street number, with null parts
                // converted through StringUtils.convertNull; if the result is empty, the fix is
                // treated as failed and the model is left unchanged.
                String address = StringUtils.convertNull(location.getAddress().province) +
                        StringUtils.convertNull(location.getAddress().city) +
                        StringUtils.convertNull(location.getAddress().district) +
                        StringUtils.convertNull(location.getAddress().street) +
                        StringUtils.convertNull(location.getAddress().streetNumber);
                if (TextUtils.isEmpty(address)) {
                    WLBToast.showToast(mContext, "定位失败，请重试。");
                    return;
                }

                // The first nearby POI name, if there is one, is appended to the address.
                List<Poi> pois = location.getPoiList();
                if (pois != null && pois.size() > 0) {
                    address += pois.get(0).getName();
                }
                // Distance is measured from the store coordinates in the model's bctype fields to
                // the new device position.
                double distance = MapUtil.distance(DecimalUtils.stringToDouble(mSignData.getLongitudebctype()), DecimalUtils.stringToDouble(mSignData.getLatitudebctype()), currentLongitude, currentLatitude);

                //设置数据源最新信息
                mSignData.setMapkeyname(location.getSemaAptag());
                // The model is updated in place and the view re-rendered, so confirm receives the
                // new values.
                mSignData.setAddress(address);
                mSignData.setDistance(distance);
                mSignData.setLatitude(sLatitude);
                mSignData.setLongitude(sLongitude);
                updateView();
            }
        }

        /**
         * When this callback fires, it stops locating and reports a failure.
         */
        public void onReceivePoi(BDLocation poiLocation) {
            stopLocate();
            WLBToast.showToast(mContext, "定位失败，请重试。");
        }
    }

    /**
     * 反地理编码
     */
    private void reverseGeoCode(LatLng latLng) {
        // Requests the same three permissions as startLocation and uses the same toast rule on
        // permanent denial.
        XXPermissions.with(mContext).permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_BACKGROUND_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        new ReverseGeoCodeOption().location(latLng);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (permissions.size() == 3 && never) {
                            WLBToast.showToast(mContext, "定位失败，请开启应用定位权限。");
                        }
                    }
                });
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //没有检索到结果
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            //没有检索到结果
        }
    }

    /**
     * 停止自动定位
     */
    private void stopLocate() {
        // The null check lets this run from the listener or from onDestroyView whether or not a
        // client was created.
        if (mLocClient != null) {
            mLocClient.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        map_view.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        map_view.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //停止百度定位
        stopLocate();
        //不显示定位图层
        mBaiduMap.setMyLocationEnabled(false);
        //地图清除、销毁
        map_view.onDestroy();
        // Nulling map_view makes any late location callback return early.
        map_view = null;
    }

    public VisitCtypeSignErrorDialog show() {
        if (!isShowing()) {
            // Casts the stored context, so it must be a FragmentActivity, and does nothing if the
            // dialog is already showing.
            show(((FragmentActivity) mContext).getSupportFragmentManager());
        }

        return this;
    }

    @Override
    public int intLayoutId() {
        // Layout inflated by BaseDialog, and it must contain every view id that initView looks up.
        return R.layout.dialog_visitctype_signerror;
    }


    /**
     * 操作监听器
     */
    public interface DialogButtonOnClick {
        /**
         * 确认操作
         *
         * @param dialog 当前对话框
         * @param model  异常模型
         */
        void onButtonClick(VisitCtypeSignErrorDialog dialog, SignArriveDataModel model);
    }
}
