/*
 * Loads a customer visit record from the ERP server and opens either an editing screen or a
 * read-only screen for it. getVisitCtypeInfo posts the request and parses the response into a
 * VisitCtypeInfoModel. The model's item list arrives as a nested JSON string, so it is parsed in a
 * second step before the listener is called. VisitStoreView makes that call with a dialog and
 * picks the screen from the returned bill state and edit flag.
 */
package com.nordenia.wlbonline.other.tool;

import android.content.Context;

import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbonline.other.activity.VisitCtypeMainActivity;
import com.nordenia.wlbonline.other.activity.VisitCtypeMainViewActivity;
import com.nordenia.wlbonline.other.model.VisitCtypeInfoModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 客户拜访查看以及编辑的Util
 */
public class VisitCtypeUtil
{

    /**
     * Description 首先调用该方法，获取信息
     */
    public static void getVisitCtypeInfo(final Context context, String visitId, String bctypeid, boolean showDialog, final GetVisitCtypeInfoListner listner)
    {
        // The context is cast to ActivitySupportParent, so callers must pass an activity of that
        // type or the cast throws ClassCastException.
        LiteHttp http = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .method("getvisitstoreinfo")
                .jsonParam("visitid",visitId)
                .jsonParam("date", DateTimeUtils.getNowDateString())
                .jsonParam("bctypeid",bctypeid);
        if (showDialog) {
            http.useDefaultDialog();
        } else {
            http.doNotUseDefaultDialog();
        }
        http.successListener(new LiteHttp.SuccessListener()
                {
                    @Override
                    public void onSuccess(int stateCode, String msg, String data, JSONObject json) throws JSONException
                    {
                        VisitCtypeInfoModel info = ComFunc.parseJsonWithGson(data, VisitCtypeInfoModel.class);
                        // The item list comes back as a string field inside data, so it is turned
                        // into a JSONArray and parsed separately; a malformed string throws
                        // JSONException out of this listener.
                        info.setVisitctypeitemlist( ComFunc.parseJsonArrayWithGson(new JSONArray(info.getVisitctypeitemliststr()), VisitCtypeInfoModel.VisitCtypeItemInfoModel.class));
                        if (listner != null) listner.onSuccess(info);
                    }
                })
                .failureListener(new LiteHttp.FailureListener()
                {
                    @Override
                    public void onFailure(Exception e)
                    {
                        // The error is shown to the user here, so listeners only need to handle
                        // any follow-up work.
                        WLBToast.showToast(context, e.getMessage());
                        if (listner != null) listner.onFaild();
                    }
                })
                .post();
    }

    public static void VisitStoreView(final Context context, String visitId, String bctypeid){
        // A visitId of "0" is rejected with a toast, and no request is sent.
        if (visitId.equals("0")) {
            WLBToast.showToast(context, "\u4f20\u5165\u7684\u5ba2\u6237\u62dc\u8bbfid\u4e0d\u5bf9\u3002");
            return;
        }
        getVisitCtypeInfo(context, visitId, bctypeid,true, new GetVisitCtypeInfoListner() {
            @Override
            public void onSuccess(VisitCtypeInfoModel info) {

                // The editing screen opens only when billstate is "1" and canedit reads "true" in
                // any letter case, such as "True"; every other combination opens the read-only
                // screen.
                if (info.getBillstate().equals("1") && info.getCanedit().toLowerCase().equals("true")){// 编辑页面
                    VisitCtypeMainActivity.startActivity(context, info);
                }else {//查看页面
                    VisitCtypeMainViewActivity.startActivity(context,info);
                }
            }

            @Override
            public void onFaild() {

            }
        });
    }
}
