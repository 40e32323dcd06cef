/*
 * Fetches the image list for one goods item from the ERP server and opens an image browser on the
 * returned URLs. getPtypeImageList wraps the id in a JSON object sent as the json request
 * parameter. On success it maps each entry of the response's json array to its image URL and
 * starts the browser at index 0 from the application context. A parse or start error ends in the
 * same error toast as a network failure.
 */
package com.nordenia.wlbbusinesscommon.baseinfo;

import android.content.Intent;
import android.util.Log;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.ImageViewModel;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.photochooser.ImageBrowseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPtypeImageTool {


    public static void getPtypeImageList(final ActivitySupportParent activity, String ptypeid) {
        JSONObject object = new JSONObject();
        // A JSONException from put is only printed, and the request still goes out with whatever
        // the object holds.
        try {
            object.put("ptypeid", ptypeid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("result", "result = " + object.toString());

        LiteHttp.with(activity).erpServer()
                .method("getptypeimagelist")
                .requestParams("json", object.toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultcode, String strErrorMsg, String result, JSONObject resultobj) {
                        Log.e("result", "result = " + result);
                        // resultcode is not checked; success is judged only by whether the json
                        // array parses and the browser starts.
                        try {
                            Intent intent = new Intent(activity.getApplicationContext(), ImageBrowseActivity.class);
                            ArrayList<String> picList = new ArrayList<>();
                            // A missing "json" array throws into the catch, and nothing opens but
                            // the error toast. An empty array still opens the browser with no paths.
                            List<ImageViewModel.ImageModel> images = ComFunc.parseJsonArrayWithGson(resultobj.getJSONArray("json"), ImageViewModel.ImageModel.class);
                            for (int i = 0; i < images.size(); i++) {
                                picList.add(images.get(i).getImgurl());
                            }
                            intent.putExtra("photopaths", picList);
                            intent.putExtra("index", 0);
                            // The browser starts from the application context rather than the
                            // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK to start an
                            // activity from a non-Activity context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.getApplicationContext().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.getInstance().show(activity.getApplicationContext(), activity.getRString(R.string.getptypeimagelist_error_msg));
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A transport failure shows the same string resource as a parse failure,
                        // so the user sees one message for both.
                        ToastUtils.getInstance().show(activity.getApplicationContext(), activity.getRString(R.string.getptypeimagelist_error_msg));
                    }
                })
                .post();
    }
}
