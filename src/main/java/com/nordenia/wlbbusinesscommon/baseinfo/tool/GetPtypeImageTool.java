/*
 * Fetches a product's image list and opens the image browser on it. The method posts the ptypeid
 * as a JSON string under the "json" parameter to the "getptypeimagelist" method on the ERP server.
 * On success, it maps the reply's "json" array to ImageModel objects, collects their image URLs,
 * and starts WLBImageBrowseActivity with them. Everything runs in the request callbacks, so the
 * method itself returns before any result arrives.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.tool;

import android.content.Intent;
import android.util.Log;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.ImageViewModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbimagebrowse.WLBImageBrowseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品图片工具类
 */

public class GetPtypeImageTool {

    //获取商品图片列表并打开图片浏览
    public static void getPtypeImageList(final ActivitySupportParent activity, String ptypeID) {
        //1.设置传参
        JSONObject jObject = new JSONObject();
        try {
            // The parameter object holds the single key "ptypeid". The put sits in a try because
            // JSONObject.put declares JSONException; if it fails, the request still goes out with
            // an empty object.
            jObject.put("ptypeid", ptypeID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("result", "result = " + jObject.toString());
        //2.获取数据
        LiteHttp.with(activity)
                .erpServer()
                .method("getptypeimagelist")
                .requestParams("json", jObject.toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String headers, String body, JSONObject json) {
                        Log.e("result", "result = " + body);
                        try {

                            // The intent is built on the application context rather than the
                            // activity.
                            Intent intent = new Intent(activity.getApplicationContext(), WLBImageBrowseActivity.class);

                            // Holds only the URL strings, in the order the reply lists them. An
                            // empty array still opens the browser, with an empty list.
                            ArrayList<String> list = new ArrayList();
                            // The image list is read from the "json" array of the reply. If that
                            // key is missing, the JSONException is caught below and nothing opens,
                            // but an error toast is shown.
                            List m = ComFunc.parseJsonArrayWithGson(json.getJSONArray("json"), ImageViewModel.ImageModel.class);

                            for (int i = 0; i < m.size(); i++) {
                                // Each parsed element is cast to ImageModel, because the parse
                                // result is a raw List.
                                list.add(((ImageViewModel.ImageModel)m.get(i)).getImgurl());
                            }
                            // The URLs go under "photopaths", and the start position 0 goes under
                            // "index".
                            intent.putExtra("photopaths",list);
                            intent.putExtra("index",0);

                            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started
                            // from a non-activity context such as the application context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.getApplicationContext().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            WLBToast.showToast(activity.getApplicationContext(),activity.getRString(R.string.baseinfo_getptypeimagelist_error_msg));
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Request failures show this toast. A reply that cannot be parsed shows
                        // it too.
                        WLBToast.showToast(activity.getApplicationContext(),activity.getRString(R.string.baseinfo_getptypeimagelist_error_msg));
                    }
                }).post();
    }

}
