/*
 * Shows a saved visit summary read-only by reusing the summary form. initData first runs the
 * parent's setup from the intent extras. It then picks a fetch method by type and loads the
 * comment and photo URLs from the ERP server into the form. The text field is disabled whether the
 * fetch succeeds or fails. A delayed call then hides the submit button.
 */
package com.nordenia.business.carsale;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.wlbgmpad.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitStoreSummaryDetailActivity extends VisitStoreSummaryActivity {
    /**
     * Unlike the parent's launcher, this starts the screen without a request code, because nothing
     * is returned.
     */
    public static void fromActivity(Activity activity, String externalvchcode, String taskvchcode, int type) {
        Intent intent = new Intent(activity, VisitStoreSummaryDetailActivity.class);
        intent.putExtra("externalvchcode", externalvchcode);
        intent.putExtra("taskvchcode", taskvchcode);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Types other than 0, 1 or 2 leave the get method unset.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            model.setGetMethod("getvisitsummary");
        } else if (type == 1) {
            model.setGetMethod("getvisitsellingsummary");
        } else if (type == 2) {
            model.setGetMethod("patrolshopvisittaskgetvisit");
        }

        HashMap<String, Object> params = new HashMap<>();
        // The fetch sends only the task code, as taskid for type 2 and as taskvchcode otherwise.
        if(model.getType() == 2){
            params.put("taskid", model.getTaskvchcode());
        }else{
            params.put("taskvchcode", model.getTaskvchcode());
        }
        LiteHttp.with(this).method(model.getGetMethod()).jsonParams(params).erpServer().successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int statuCode, String statuMsg, String method, JSONObject json) {
                if (statuCode == 0) {
                    try {
                        editText.setText(json.getJSONObject("json").getString("comment"));
                        JSONArray jsonArray = json.getJSONObject("json").getJSONArray("picnamesarray");
                        ArrayList<String> list = new ArrayList<>();
                        // Each array element is an object whose picurl becomes one image in the
                        // box.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            list.add(jsonArray.getJSONObject(i).getString("picurl"));
                        }
                        // Photos are made optional before the loaded list is shown.
                        imageBox.setMustinput(false);
                        imageBox.setImages(list, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.getInstance().show(VisitStoreSummaryDetailActivity.this,getString(R.string.HttpAsyncTaskBase_sub_wrongback));
                }
                // Runs after both a success and an error status, so the field is read-only either
                // way.
                editText.setEnabled(false);
                editText.setTextColor(getResources().getColor(com.zalderex.R.color.color_333333));
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                ToastUtils.getInstance().show(VisitStoreSummaryDetailActivity.this,getString(R.string.HttpAsyncTaskBase_sub_wrongback));
                editText.setEnabled(false);
                editText.setTextColor(getResources().getColor(com.zalderex.R.color.color_333333));
            }
        }).post();
        // Hides the submit button 100 ms later through the image box's message queue rather than
        // during onCreate.
        imageBox.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetAction();
            }
        }, 100);
    }

    /**
     * invalidateOptionsMenu makes onPrepareOptionsMenu run again, and it then hides the button
     * because showRightTopItem is false.
     */
    private void resetAction() {
        showRightTopItem = false;
        invalidateOptionsMenu();
    }
}
