/*
 * Shows a summary that was already submitted, read-only, by reusing the submit screen's views and
 * model. After the parent sets up the type and ids, initData picks a fetch method by type, loads
 * the comment and picture URLs into the inherited editor and image box, and keeps the editor
 * disabled whatever the outcome. A delayed call then hides the submit menu item. The screen is
 * opened with startActivity, so it returns no result.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.activity;

import android.app.Activity;
import android.content.Intent;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.WLBToast;
import com.zalderex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitStoreSummaryDetailActivity extends VisitStoreSummaryActivity {

    public static void fromActivity(Activity activity, String externalVchcode, String taskVchcode, int type) {
        Intent intent = new Intent(activity, VisitStoreSummaryDetailActivity.class);
        intent.putExtra("externalvchcode", externalVchcode);
        intent.putExtra("taskvchcode", taskVchcode);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Editing is disabled as soon as the views exist, before any data arrives.
     */
    @Override
    protected void initView() {
        super.initView();
        editText.setEnabled(false);
        editText.setTextColor(getResources().getColor(R.color.color_333333));
    }

    @Override
    public void initData() {
        // The parent's initData must run first. It fills the model's type and ids and configures
        // the image box, and the parameters below read them back.
        super.initData();
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            model.setGetMethod("getvisitsummary");
        } else if (type == 1) {
            model.setGetMethod("getvisitsellingsummary");
        } else if (type == 2) {
            model.setGetMethod("patrolshopvisittaskgetvisit");
        }
        Map<String, String> params = new HashMap<>();
        // Type 2 sends only the taskid. Other types send the taskvchcode.
        if (model.getType() == 2){
            params.put("taskid", model.getTaskvchcode());
        } else {
            params.put("taskvchcode", model.getTaskvchcode());
        }
        LiteHttp.with(this)
                .method(model.getGetMethod())
                .jsonParams(params)
                .erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int errcode, String errmsg, String result, JSONObject object) {
                        if (errcode == 0) {
                            try {
                                editText.setText(object.getJSONObject("json").getString("comment"));
                                // Gathers each array entry's picurl in order. For example, two
                                // entries give a two-item list shown as existing images.
                                JSONArray array = object.getJSONObject("json").getJSONArray("picnamesarray");
                                ArrayList<String> picNameList = new ArrayList<>();
                                for (int i = 0; i < array.length(); i++) {
                                    picNameList.add(array.getJSONObject(i).getString("picurl"));
                                }
                                imageBox.setMustinput(false);
                                imageBox.setImages(picNameList, false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            WLBToast.showToast(VisitStoreSummaryDetailActivity.this, getString(R.string.HttpAsyncTaskBase_sub_wrongback));
                        }
                        // Reapplied after both success and a server error, so the editor always
                        // ends up read-only and dark-coloured.
                        editText.setEnabled(false);
                        editText.setTextColor(getResources().getColor(R.color.color_333333));
                    }
                }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        WLBToast.showToast(VisitStoreSummaryDetailActivity.this, getString(R.string.HttpAsyncTaskBase_sub_wrongback));
                        editText.setEnabled(false);
                        editText.setTextColor(getResources().getColor(R.color.color_333333));
                    }
                }).post();

        // Hides the submit button about 100 ms later by clearing showRightTopItem and rebuilding
        // the menu.
        imageBox.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetAction();
            }
        }, 100);
    }

    /**
     * invalidateOptionsMenu makes onPrepareOptionsMenu run again. That hides the submit item and
     * clears the editor hint.
     */
    private void resetAction() {
        showRightTopItem = false;
        invalidateOptionsMenu();
    }
}
