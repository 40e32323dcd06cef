/*
 * Opens photo management for a customer found by location. beforeToActivity asks the Baidu locator
 * for a position, then chooseCtypeToPhotoManage asks the ERP server for nearby customers. A single
 * match opens PhotoManagementActivity with that customer's id and name. Any other count opens the
 * customer picker and gives it menuActivity() as the next screen. A failed location still runs the
 * query with empty coordinates, and a failed request only shows a loading-error toast.
 */
package com.nordenia.wlbonline.main.tool;

import android.app.Activity;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.MenuModel;
import androidx.fragment.app.FragmentActivity;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.wlblocation.OnLocateDoneListner;
import com.nordenia.wlbcore.tools.wlblocation.WlbLocationUtil;
import com.nordenia.wlbonline.baseinfo.activity.ChooseCtypeInfoToNextActivity;
import com.nordenia.wlbonline.patrolshop.activity.PhotoManagementActivity;
import com.zalderex.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IPhotoManagementActivity implements IMenuDeal{


    @Override
    public void beforeToActivity(final Activity activity, MenuModel menuModel) {
        WlbLocationUtil.initBaidu(activity, new OnLocateDoneListner() {
            @Override
            public void onLocationFaild(String message) {
                // Empty coordinates are passed so the lookup still happens without a fix.
                chooseCtypeToPhotoManage(activity, "", "");
            }

            @Override
            public void onLocationRecived(BDLocation arg0, Address address, String message, double longitude, double latitude) {
                String longitudeStr = String.valueOf(longitude);
                String latitudeStr = String.valueOf(latitude);
                chooseCtypeToPhotoManage(activity, longitudeStr, latitudeStr);
            }
        });
    }

    // 附近只有一个客户时直接进入，否则先选择客户
    private void chooseCtypeToPhotoManage(final Activity activity, final String longitude, final String latitude) {
        // The caller must be a FragmentActivity for this cast to succeed. The query asks for
        // location-only matches, the first page, at most 20 rows and an empty search text.
        LiteHttp.with((FragmentActivity) activity)
                .method("getbasectypeinfo")
                .erpServer()
                .jsonParam("longitude", longitude)
                .jsonParam("latitude", latitude)
                .jsonParam("searchstr", "")
                .jsonParam("onlylocation", "1")
                .jsonParam("parid", "00000")
                .jsonParam("pageindex", "0")
                .jsonParam("pagesize", "20")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultCode, String resultMessage, String logId, JSONObject jResult) {
                        JSONArray jsonArray = null;

                        try {
                            jsonArray = jResult.getJSONObject("json").getJSONArray("detail");
                            // Only exactly one row counts as a clear customer; an empty list or
                            // several rows go through the picker.
                            if (jsonArray.length() == 1) {
                                JSONObject ctypeInfo = jsonArray.getJSONObject(0);
                                // The screen title comes from the middleware string resources, not
                                // from the app's own R.
                                PhotoManagementActivity.startActivity(activity, activity.getResources().getString(com.nordenia.wlbmiddleware.R.string.title_photomanagement), ctypeInfo.getString("typeid"), ctypeInfo.getString("fullname"));
                            } else {
                                // The picker receives the coordinates used for this query,
                                // including the empty ones sent after a failed fix.
                                ChooseCtypeInfoToNextActivity.startActivity(activity, longitude, latitude,menuActivity());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(activity, activity.getString(R.string.common_loading_error));
                    }
                }).post();

    }

    @Override
    public String menuActivity() {
        return "com.nordenia.wlbonline.patrolshop.activity.PhotoManagementActivity";
    }
}
