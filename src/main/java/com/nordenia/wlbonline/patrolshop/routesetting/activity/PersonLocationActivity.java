/*
 * Shows operators on a map around the device's position. On a location fix it posts the
 * coordinates with a 3000 kilometre radius to the server, parses the reply into a
 * PersonLocationDetail, stops location updates and adds one labelled marker per operator. A search
 * box then looks up an operator by exact name in the same loaded data and moves the map there. The
 * loaded model and the hasLoaded flag are the state shared between the location callback and the
 * search.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.activity;

import android.os.Bundle;

import com.baidu.mapapi.map.MapView;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.routesetting.model.PersonLocationDetail;

import org.json.JSONObject;

import java.util.List;

@BaiduStatistics("人员分布")
public class PersonLocationActivity extends LocationBaseActivity {

    /**
     * Set only by a successful response and stays null until then, which search checks for.
     */
    private PersonLocationDetail mPersonLocationDetail;
    private WLBSearchView mWLBSearchView;
    /**
     * Becomes true after a response of either kind, so later location fixes skip the request.
     */
    private boolean hasLoaded=false;


    @Override
    protected int getLayout() {
        return R.layout.activity_person_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("人员分布");
        // Location starts here, and the request to the server waits for a fix in onGetLocation.
        initLocationAndStart();
        mWLBSearchView= findViewById(R.id.wlbSearchView);
        mWLBSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String words) {
                search(words);
            }
        });
    }

    @Override
    protected MapView getMapView() {
        return  findViewById(R.id.mapview);
    }

    @Override
    protected void onGetLocation(double latitude, double longitude) {
        super.onGetLocation(latitude, longitude);
        //拿到定位后，拿到数据
        if (!hasLoaded){
            LiteHttp.with(this)
                    .erpServer()
                    .method("patrolshopoperatordistribution")
                    .jsonParam("latitude", String.valueOf(latitude))
                    .jsonParam("longitude", String.valueOf(longitude))
                    .jsonParam("kilometre", "3000")
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int results, String errorcode, String message, JSONObject json) {
                            mPersonLocationDetail= new Gson().fromJson(message, PersonLocationDetail.class);
                            //拿到数据后先停止定位
                            stopLocation();
                            //然后拿到数据之后添加自定义的图层
                            List<PersonLocationDetail.DetailBean> detail = mPersonLocationDetail.getDetail();
                            for (PersonLocationDetail.DetailBean detailBean : detail) {
                                String operatorname = detailBean.getOperatorname();
                                // Labels are capped at 30 characters plus an ellipsis: a
                                // 35-character name shows its first 30 characters and then "...",
                                // 33 in all. Search still matches the full name.
                                if (operatorname.length()>30){
                                    operatorname =operatorname.substring(0,30)+"...";
                                }
                                // Coordinates arrive as strings and are parsed here, and the label
                                // puts the name above the end date.
                                addMarker( Double.valueOf(detailBean.getLatitude()), Double.valueOf(detailBean.getLongitude()), operatorname + "\n"+detailBean.getEnddate());
                            }
                            hasLoaded=true;
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            stopLocation();
                            // A failed request also ends location and is not retried.
                            hasLoaded=true;
                        }
                    })
                    .post();
        }

    }

    private boolean search(String words) {
        // Empty input returns false, and every other input returns true whether or not a match is
        // found.
        if (words == null || words.equals("")) {
            WLBToast.showToast(mContext, "请输入需要搜索的操作员名称");
            return false;
        }
        boolean isFind = false;
        // data may be missing if loading failed or has not finished yet
        if (mPersonLocationDetail != null) {
            List<PersonLocationDetail.DetailBean> detail = mPersonLocationDetail.getDetail();
            for (PersonLocationDetail.DetailBean detailBean : detail) {
                String operatorname = detailBean.getOperatorname();
                // This is an exact, case-sensitive match on the full name, so the first matching
                // operator wins and the loop stops.
                if (words.equals(operatorname)) {
                    isFind = true;
                    gotoPostion( Double.valueOf(detailBean.getLatitude()), Double.valueOf(detailBean.getLongitude()), detailBean.getOperatorname() + "\n"+detailBean.getEnddate());
                    hideSoftKeyboard(PersonLocationActivity.this);
                    break;
                }
            }
        }
        // Also reached when no data is loaded yet, so the user sees the not-found message.
        if (!isFind) {
            WLBToast.showToast(mContext, "请输入正确的操作员名称");
        }
        return true;
    }
}
