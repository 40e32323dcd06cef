/*
 * Posts a sign record to the "submitsign" endpoint, either at once through the static sign
 * overloads or, for an instance, after first getting a fresh Baidu location. The request body
 * comes from json(), which reads the static mSignModel plus operator fields held by the
 * application class, so every path sets that static before calling it. The instance path runs
 * signForBill() to initLocationAndStart to WLBLocationListener.onReceiveLocation, which writes
 * coordinates and address into the instance's own model, stops the client and then calls
 * signForBill(listeners). Each path first checks getAddressSuccess and quietly does nothing when
 * the model lacks an address or coordinates.
 */
package com.nordenia.business.storemanage;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.nordenia.business.storemanage.model.SigninModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.task.HttpAsyncTaskBase;
import com.nordenia.wlbmiddleware.util.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SignTool {

    /**
     * These are overwritten by both the constructor and sign(); an instance's signForBill restores
     * its own context and model here before building the request.
     */
    private static Context mContext;
    private static SigninModel mSignModel;
    /**
     * Per-instance copies that the location callback writes into and that survive later calls to
     * the static sign methods or other instances.
     */
    private final Context mOwnContext;
    private final SigninModel mOwnSignModel;
    // ------------------------------------------------------------------------------------------------------------------
    private LocationClient mLocationClient = null;

    private BDLocationListener locationListener = null;
    // -----------------------------------------------------------------------------------------------------------------
    // Sign Record Model
    public SignTool(Context c, SigninModel signModel) {
        mContext = c;
        mSignModel = signModel;
        mOwnContext = c;
        mOwnSignModel = signModel;
    }

    /**
     * Reads the static mSignModel, so callers must assign it first; operator name and id come from
     * the application statics, not from the model's own operator fields. getSignfrom throws
     * IllegalArgumentException when signfrom is null, which this catch does not handle, so it
     * leaves the calling sign method before any request is posted. A JSONException only prints a
     * trace and the partly filled object is still returned.
     */
    private static String json() {
        JSONObject json = new JSONObject();
        try {
            json.put(SigninModel.Tag.operatorname, WlbMiddlewareApplication.OPERATORNAME);
            json.put(SigninModel.Tag.operatorid, WlbMiddlewareApplication.OPERATORID);
            json.put(SigninModel.Tag.comment, mSignModel.getComment());
            json.put(SigninModel.Tag.address, mSignModel.getAddress());
            json.put(SigninModel.Tag.signdate, mSignModel.getSigndate());
            json.put(SigninModel.Tag.longitude, mSignModel.getLongitude());
            json.put(SigninModel.Tag.latitude, mSignModel.getLatitude());
            json.put(SigninModel.Tag.customer, mSignModel.getCustomer());
            json.put(SigninModel.Tag.signfrom, mSignModel.getSignfrom());
            json.put(SigninModel.Tag.billnumber, mSignModel.getBillnumber());
            json.put(SigninModel.Tag.vchtype, mSignModel.getVchtype());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Determine whether to get location information
     */
    public static boolean getAddressSuccess(SigninModel signModel) {
        // Example: address "X" with latitude "0" gives getLatitudeDouble 0, so this returns false;
        // null or empty coordinates also read as 0, and a non-numeric one makes Double.valueOf
        // throw NumberFormatException.
        return !(signModel.getAddress().equals("")
                || signModel.getLatitudeDouble() <= 0
                || signModel.getLongitudeDouble() <= 0);
    }

    /**
     * No-op listeners used by the short sign overloads and by the location callback, so those
     * posts ignore the response.
     */
    private static HttpAsyncTaskBase.OnHttpSucessListener<JSONObject> onSuccess = new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {
        @Override
        public void doHttpSucess(JSONObject result) {

        }
    };

    private static HttpAsyncTaskBase.OnHttpErroListener onError = new HttpAsyncTaskBase.OnHttpErroListener() {
        @Override
        public void doHttpError() {

        }
    };

    /**
     * 提交订单的 Sign
     * 提交订单的 Sign记录
     */
    public void signForBill(HttpAsyncTaskBase.OnHttpSucessListener<JSONObject> onSuccess, HttpAsyncTaskBase.OnHttpErroListener onError) {
        // Returns without calling either listener when the address or coordinates are missing.
        if (!getAddressSuccess(mOwnSignModel)) {
            return;
        }
        // The sign date is stamped at submission time and replaces any earlier value.
        mOwnSignModel.setSigndate(ComFunc.getSignDate());
        // Restored because json() reads mSignModel, and another instance or a static sign call may
        // have replaced it since construction.
        mContext = mOwnContext;
        mSignModel = mOwnSignModel;

        // -1 is passed for both prompt message ids, in place of the string resource ids the static
        // overload accepts.
        HttpUtils.httpWLBPostObject(mOwnContext, "submitsign", new String[]{"json"}, new String[]{json()}, -1, -1,
                onSuccess, onError, false);
    }

    public static void sign(Context context, SigninModel signModel, int signPromptMsg, int errorPromptMsg,
                            HttpAsyncTaskBase.OnHttpSucessListener<JSONObject> onSuccess, HttpAsyncTaskBase.OnHttpErroListener onError) {
        if (!getAddressSuccess(signModel)) {
            return;
        }
        // The statics are assigned only after the check passes; on failure they keep whatever an
        // earlier caller set.
        mContext = context;
        signModel.setSigndate(ComFunc.getSignDate());
        mSignModel = signModel;

        HttpUtils.httpWLBPostObject(context, "submitsign", new String[]{"json"}, new String[]{json()}, signPromptMsg, errorPromptMsg,
                onSuccess, onError, false);

    }

    public static void sign(Context context, SigninModel signModel,
                            HttpAsyncTaskBase.OnHttpSucessListener<JSONObject> onSuccess, HttpAsyncTaskBase.OnHttpErroListener onError) {
        // Uses the storemanage_signing string as the sign prompt and -1 as the error prompt.
        sign(context, signModel, R.string.storemanage_signing, -1, onSuccess, onError);
    }

    public static void sign(Context context, SigninModel signModel) {
        // Falls back to the static no-op listeners.
        sign(context, signModel, onSuccess, onError);
    }

    public static void signBackUp(Context context, SigninModel signModel) {
        // Same as sign(context, signModel) but with -1 for both prompt ids.
        sign(context, signModel, -1, -1, onSuccess, onError);

    }
    // -----------------------------------------------------------------------------------------------------------------

    public void initLocationAndStart(Context mContext) {
        // Each call creates a new client and listener; a previously created client is stopped
        // here.
        if (mLocationClient != null) {
            // Stops the earlier client before its reference and listener are replaced by new ones.
            mLocationClient.stop();
        }
        locationListener = new WLBLocationListener();
        mLocationClient = new LocationClient(mContext);
        mLocationClient.registerLocationListener(locationListener);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式
        option.setCoorType("bd09ll");//可选，设置返回的定位结果坐标
        // The listener stops the client on the first non-null location, so one start normally
        // leads to at most one signForBill call.
        option.setScanSpan(20000);//可选，设置发起定位请求的间隔
        option.setIsNeedAddress(true);//可选
        option.setOpenGps(true);//打开GPS

        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    // Locates first; the sign is submitted once the location arrives
    public void signForBill() {
        initLocationAndStart(mOwnContext);
    }

    /**
     * 实现定位回调监听
     */
    public class WLBLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location == null)
                return;
            // Stopped before any processing so only this location is used for the sign.
            mLocationClient.stop();

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            // Coordinates are stored as decimal strings, e.g. 31.2 becomes "31.2"; the accuracy
            // and direction set on locData are not copied to the model.
            mOwnSignModel.setLongitude(locData.longitude + "");
            mOwnSignModel.setLatitude(locData.latitude + "");

            // An empty province leaves address empty, so the following signForBill fails
            // getAddressSuccess and posts nothing; only the display text gets the no-address
            // message.
            if (TextUtils.isEmpty(location.getProvince())) {
                mOwnSignModel.setAddress("");
                mOwnSignModel.setAddressForShowing(mOwnContext.getResources().getString(R.string.storemanage_noaddress));
            } else {
                // The posted address includes the province; the display address starts at the
                // city.
                mOwnSignModel.setAddress(location.getProvince() + location.getCity() + location.getDistrict() + location.getStreet());
                mOwnSignModel.setAddressForShowing(location.getCity() + location.getDistrict() + location.getStreet());
            }

            // These names resolve to the static no-op listeners, so the result of this post is not
            // reported to any caller.
            signForBill(onSuccess, onError);
        }
    }
}
