/*
 * Fetches automatic sign-in times from the ERP server through LiteHttp method "getautosigntime"
 * and replaces the rows of table t_store_signintimer with them. It then reports the result to an
 * optional GetTimeListListener. The request is asynchronous, so results arrive only through the
 * listener, which must be set before getSignTimeFromServer to receive them. getInstance builds one
 * shared helper lazily, and both it and the public constructor overwrite the static context that
 * requests use.
 */
package com.nordenia.wlbmiddleware.autosign;

import android.content.ContentValues;
import android.util.Log;

import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.database.SQLiteTemplate;
import com.telvolia.core.network.LiteHttp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自动签到的帮助类
 */
public class AutoSignServiceHelper {

    private static AutoSignServiceHelper helper;
    /**
     * Static and shared by every instance, so whichever constructor or getInstance call ran last
     * decides the context used by the next request.
     */
    private static ActivitySupportParent mContext;
    private GetTimeListListener mGetTimeListListener;

    public AutoSignServiceHelper(ActivitySupportParent mContext) {
        AutoSignServiceHelper.mContext = mContext;
    }

    public static AutoSignServiceHelper getInstance(ActivitySupportParent context) {
        if (helper == null) {
            helper = new AutoSignServiceHelper(context);
        }
        // Reassigned even when the helper already exists, so a later caller's activity replaces
        // the earlier one.
        mContext = context;
        return helper;
    }

    public GetTimeListListener getGetTimeListListener() {
        return mGetTimeListListener;
    }

    /**
     * 从服务器获取自动签到时间集合
     */
    public void getSignTimeFromServer() {
        Log.i("111", "");
        LiteHttp.with(mContext).erpServer().method("getautosigntime").successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int errcode, String errmsg, String method, JSONObject json) {
                // A nonzero errcode sends only the failure callback and leaves the stored times
                // untouched.
                if (errcode == 0) {
                    try {
                        // A malformed payload throws here or inside the loop before
                        // saveTimeListToDB. The stored times then stay as they were, and the
                        // failure callback runs.
                        JSONArray autoJSONArray = json.getJSONArray("json");
                        ArrayList<String> timeList = new ArrayList<>();
                        for (int k = 0; k < autoJSONArray.length(); k++) {
                            JSONObject object = autoJSONArray.getJSONObject(k);
                            timeList.add(object.getString("signtime"));
                            Log.i("====获取签到列表成功=====", object.getString("signtime"));
                        }
                        // Saving runs before the success callback, so the table already holds the
                        // new times when the listener receives the same list, in server order.
                        saveTimeListToDB(timeList);
                        if (mGetTimeListListener != null) {
                            mGetTimeListListener.onGetTimeListSuccess(timeList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (mGetTimeListListener != null) {
                            mGetTimeListListener.onGetTimeListFail();
                        }
                    }
                } else {
                    if (mGetTimeListListener != null) {
                        mGetTimeListListener.onGetTimeListFail();
                    }
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {
            // Transport errors go to the failure callback too, and the table is not touched.
            @Override
            public void onFailure(Exception error) {
                if (mGetTimeListListener != null) {
                    mGetTimeListListener.onGetTimeListFail();
                }
                Log.e("====获取签到列表失败=====", "");
            }
        }).post();
    }

    /**
     * 删除所有的签到时间
     */
    public void deleteTimeListTODB() {
        // Removes every row. Nothing refills the table until a later successful fetch calls
        // saveTimeListToDB.
        SQLiteTemplate.getSysDBInstance().execSQL("delete from t_store_signintimer; ");
    }

    /**
     * 获取到从服务器获取到的时间集合之后，保存到本地
     */
    private void saveTimeListToDB(ArrayList<String> timeList) {
        SQLiteTemplate templateInstance = SQLiteTemplate.getSysDBInstance();
        //保存之前先删除所有
        templateInstance.execSQL("delete from t_store_signintimer; ");

        // Each time string becomes one row in column autosigntime, and duplicates are inserted as
        // separate rows. An empty list leaves the table empty after the delete above.
        for (int i = 0; i < timeList.size(); i++) {
            String time = timeList.get(i);
            ContentValues values = new ContentValues();
            values.put("autosigntime", time);
            templateInstance.insert("t_store_signintimer", values);
        }

    }

    /**
     * 获取自动签到时间集合的监听
     */
    public interface GetTimeListListener {

        void onGetTimeListSuccess(ArrayList<String> timeList);

        void onGetTimeListFail();
    }

    /**
     * Returns this so calls can be chained, as in
     * getInstance(ctx).setGetTimeListListener(l).getSignTimeFromServer(). Because the helper is
     * shared, the listener stays attached for later requests until it is replaced.
     */
    public AutoSignServiceHelper setGetTimeListListener(GetTimeListListener getTimeListListener) {
        this.mGetTimeListListener = getTimeListListener;
        return this;
    }
}
