/*
 * Fetches the image URLs of a product or of a fixed asset from the ERP server and opens them in
 * the image browser. Both methods build a one-key JSON body and post it through LiteHttp. They
 * read the reply's "json" array into ImageModel objects, keep each image URL in order, and start
 * WLBImageBrowseActivity at the first image. Request failures and unreadable replies both end in
 * the same error toast, and the browser opens only after a reply has been parsed.
 */
package com.nordenia.wlbbusinesscommon.other.tool;


import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.imagetool.ImageModel;
import com.nordenia.wlbcore.view.wlbimagebrowse.WLBImageBrowseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片工具类
 */

public class ImageTool {

    /**
     * 获取产品图片集合
     *
     * @param parent  调用Activity
     * @param ptypeid 产品ID
     */
    public static void getPtypeImageList(final ActivitySupportParent parent, String ptypeid) {

        // The id goes to the server as JSON text under the "json" form parameter; with Android's
        // org.json, a null id leaves the "ptypeid" key out instead of failing here.
        JSONObject json = new JSONObject();
        try {
            json.put("ptypeid", ptypeid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LiteHttp.with(parent)
                .erpServer()
                .method("getptypeimagelist")
                .requestParams("json", json.toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int t, String msg, String returntype, JSONObject json) {

                        // The reply's "json" field must be an array; if it is missing or not an
                        // array, getJSONArray throws and the catch below handles it.
                        try {
                            ArrayList<String> imageList = new ArrayList<>();

                            List<ImageModel> modelList = ComFunc.parseJsonArrayWithGson(json.getJSONArray("json"), ImageModel.class);

                            // URLs keep server order, so position 0 in the browser is the first
                            // image the server returned; an empty array still opens the browser,
                            // with an empty list.
                            for (int i = 0; i < modelList.size(); i++) {
                                imageList.add(modelList.get(i).getImgurl());
                            }

                            WLBImageBrowseActivity.start(parent.getApplicationContext(), imageList, 0, true);
                        } catch (Exception e) {
                            // A parse error is logged and a toast is shown. No browser opens.
                            e.printStackTrace();
                            WLBToast.showToast(parent.getApplicationContext(), parent.getRString(R.string.baseinfo_getptypeimagelist_error_msg));
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        // Network or server failures show the same message as a parse failure. The
                        // caller gets no callback in any case, because the method returns before
                        // the reply arrives.
                        WLBToast.showToast(parent.getApplicationContext(), parent.getRString(R.string.baseinfo_getptypeimagelist_error_msg));
                    }
                })
                .post();
    }

    /**
     * 获取固定资产图片集合
     *
     * @param parent    调用Activity
     * @param fixvchcode 固定资产ID
     */
    public static void getAssetImageList(final ActivitySupportParent parent, String fixvchcode) {

        // Same flow as getPtypeImageList, with the asset voucher code sent under "fixvchcode" and
        // the server method "getassetimagelist".
        JSONObject json = new JSONObject();
        try {
            json.put("fixvchcode", fixvchcode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LiteHttp.with(parent)
                .erpServer()
                .method("getassetimagelist")
                .requestParams("json", json.toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int t, String msg, String returntype, JSONObject json) {

                        try {
                            ArrayList<String> imageList = new ArrayList<>();

                            List<ImageModel> modelList = ComFunc.parseJsonArrayWithGson(json.getJSONArray("json"), ImageModel.class);

                            for (int i = 0; i < modelList.size(); i++) {
                                imageList.add(modelList.get(i).getImgurl());
                            }

                            WLBImageBrowseActivity.start(parent.getApplicationContext(), imageList, 0, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The asset path reuses the product-image error string, so both kinds
                            // of failure read the same to the user.
                            WLBToast.showToast(parent.getApplicationContext(), parent.getRString(R.string.baseinfo_getptypeimagelist_error_msg));
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        WLBToast.showToast(parent.getApplicationContext(), parent.getRString(R.string.baseinfo_getptypeimagelist_error_msg));
                    }
                })
                .post();
    }

}
