/*
 * Decides how a bill menu entry opens. For two specific menu ids it first asks the Baidu locator
 * for the device position, then asks the ERP server for customers near that point. When exactly
 * one customer comes back, it opens the order or return detail screen for that customer directly.
 * Otherwise, and for every other menu id, it hands the menu to MenuTool.ToNomalActivity. A failed
 * location does not stop the flow, and because both callbacks arrive later, beforeToActivity
 * returns before any screen opens.
 */
package com.nordenia.wlbonline.main.tool;

import android.app.Activity;
import android.content.Intent;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.MenuModel;
import androidx.fragment.app.FragmentActivity;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.wlblocation.OnLocateDoneListner;
import com.nordenia.wlbcore.tools.wlblocation.WlbLocationUtil;
import com.nordenia.wlbonline.bill.activity.BillBackChooseOrderDetailsActivity;
import com.nordenia.wlbonline.bill.activity.BillChooseOrderDetailsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订货单功能选择
 */

public class IBillChooseActivity implements IMenuDeal {
    @Override
    public void beforeToActivity(final Activity activity, final MenuModel menuModel) {
        if ((menuModel.getMenuid().equals("00005") || menuModel.getMenuid().equals("00006"))) {
            WlbLocationUtil.initBaidu(activity, new OnLocateDoneListner() {
                @Override
                public void onLocationFaild(String message) {
                    // Empty coordinates are passed so the customer query still runs after a failed
                    // fix.
                    chooseCtypeToBillChoose(activity, menuModel, "", "");
                }

                @Override
                public void onLocationRecived(BDLocation arg0, Address address, String message, double longitude, double latitude) {
                    // Coordinates are turned into text, e.g. 116.4 becomes "116.4", and the same
                    // strings go to the request and to the intent extras.
                    String longitudeStr = String.valueOf(longitude);
                    String latitudeStr = String.valueOf(latitude);
                    chooseCtypeToBillChoose(activity, menuModel, longitudeStr, latitudeStr);
                }
            });
        } else {
            MenuTool.ToNomalActivity(activity, menuModel);
        }
    }

    // 附近只有一个客户时直接进入该客户的单据选择
    private void chooseCtypeToBillChoose(final Activity activity, final MenuModel menuModel, final String longitude, final String latitude) {
        // The cast needs the caller to be a FragmentActivity, or it throws ClassCastException. The
        // request asks for the first page of at most 20 customers matched by location only, with
        // an empty search text.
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
                            // A single nearby customer skips the customer list; zero matches, or
                            // two to twenty, fall back to the menu's normal route.
                            if (jsonArray.length() == 1) {
                                JSONObject ctypeInfo = jsonArray.getJSONObject(0);
                                Intent intent = new Intent();
                                // Any menuparam that contains the substring order, anywhere in it,
                                // opens the order detail screen; every other value opens the
                                // return detail screen.
                                if (menuModel.getMenuparam().contains("order")) {
                                    intent.setClass(activity, BillChooseOrderDetailsActivity.class);
                                } else {
                                    intent.setClass(activity, BillBackChooseOrderDetailsActivity.class);
                                }
                                intent.putExtra("longitude", longitude);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("isClient", true);
                                intent.putExtra("typeid", ctypeInfo.getString("typeid"));
                                intent.putExtra("fullname", ctypeInfo.getString("fullname"));
                                // The outstanding amount is araptotal minus prearaptotal after
                                // parsing, e.g. "300" and "50" give 250.0.
                                intent.putExtra("total", DecimalUtils.stringToDouble(ctypeInfo.getString("araptotal")) - DecimalUtils.stringToDouble(ctypeInfo.getString("prearaptotal")));
                                activity.startActivity(intent);
                            } else {
                                MenuTool.ToNomalActivity(activity, menuModel);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed request still opens the menu's normal route instead of leaving
                        // the user on the menu.
                        MenuTool.ToNomalActivity(activity, menuModel);

                    }
                }).post();
    }

    @Override
    public String menuActivity() {
        return "com.nordenia.wlbonline.bill.activity.BillChooseActivity";
    }
}
