/*
 * Opens the store visit screen for a customer found near the device. beforeToActivity gets a
 * position from the Baidu locator, and chooseCtypeToVisitStore asks the ERP server for nearby
 * customers. With exactly one match, VisitStoreActivity opens directly with the customer's id,
 * name, address, outstanding total and the coordinates. Otherwise the customer picker opens with
 * VisitStoreActivity as the target. The screen title depends on the menu id, and a failed location
 * still sends the query with empty coordinates.
 */
package com.nordenia.wlbonline.main.tool;

import android.app.Activity;
import android.content.Intent;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.tools.DecimalUtils;
import androidx.fragment.app.FragmentActivity;
import com.nordenia.wlbcore.tools.wlblocation.OnLocateDoneListner;
import com.nordenia.wlbcore.tools.wlblocation.WlbLocationUtil;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.baseinfo.activity.ChooseCtypeInfoToNextActivity;
import com.nordenia.business.carsale.VisitStoreActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IVisitStoreActivity implements IMenuDeal {

    @Override
    public void beforeToActivity(final Activity activity, final MenuModel menuModel) {
        WlbLocationUtil.initBaidu(activity, new OnLocateDoneListner() {
            @Override
            public void onLocationFaild(String message) {
                // Empty coordinates keep the flow going when no fix is available; both possible
                // screens then receive empty strings.
                chooseCtypeToVisitStore(activity, menuModel, "", "");
            }

            @Override
            public void onLocationRecived(BDLocation arg0, Address address, String message, double longitude, double latitude) {
                // String.valueOf turns each double into text, e.g. 121.47 becomes "121.47", and
                // these strings go to both the request and the intents.
                String longitudeStr = String.valueOf(longitude);
                String latitudeStr = String.valueOf(latitude);
                chooseCtypeToVisitStore(activity, menuModel, longitudeStr, latitudeStr);
            }
        });
    }

    // 附近只有一个客户时直接进入拜访，否则先选择客户
    private void chooseCtypeToVisitStore(final Activity activity, final MenuModel menuModel, final String longitude, final String latitude) {
        // The cast means the caller must be a FragmentActivity. The parameters ask for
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
                            // Menu id 00015 selects the visitDocuments title and every other id
                            // selects the visitStore title. The title is worked out before the
                            // count check because both branches pass it on.
                            String title = menuModel.getMenuid().equals("00015") ? activity.getString(R.string.visitDocuments) : activity.getString(R.string.visitStore);
                            // Only a single result opens the visit screen directly; zero rows, or
                            // two to twenty, fall to the picker.
                            if (jsonArray.length() == 1) {
                                JSONObject ctypeInfo = jsonArray.getJSONObject(0);
                                // Balance is araptotal minus prearaptotal parsed with
                                // DecimalUtils.stringToDouble, e.g. "300" and "50" give 250.0.
                                Intent intent = new Intent(activity, VisitStoreActivity.class);
                                intent.putExtra("pageparam", title);
                                // The extras here use client-prefixed keys, unlike the typeid and
                                // fullname keys that the bill handler puts on its intent.
                                intent.putExtra("clientId", ctypeInfo.getString("typeid"));
                                intent.putExtra("clientName", ctypeInfo.getString("fullname"));
                                intent.putExtra("clientAddress", ctypeInfo.getString("address"));
                                intent.putExtra("clientTotal", DecimalUtils.stringToDouble(ctypeInfo.getString("araptotal")) - DecimalUtils.stringToDouble(ctypeInfo.getString("prearaptotal")));
                                intent.putExtra("longitude", longitude);
                                intent.putExtra("latitude", latitude);
                                activity.startActivity(intent);
                            } else {
                                // Zero or several customers open the picker with the title, the
                                // visit screen's class name, the coordinates and an empty search
                                // text.
                                ChooseCtypeInfoToNextActivity.startActivity(activity, title, VisitStoreActivity.class.getName(), longitude, latitude,"");
                            }
                        } catch (JSONException e) {
                            // A response without the json or detail key, or a customer row missing
                            // one of the read fields, ends here with the stack trace printed and
                            // no screen opened.
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                }).post();

    }

    @Override
    public String menuActivity() {
        return "com.nordenia.wlbonline.other.activity.VisitStoreActivity";
    }
}
