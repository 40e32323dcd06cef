/*
 * Asks the ERP server whether the user holds a module right or a module detail right, and reports
 * through GetRightsOnlineInfoListner. Both methods check functionno, build a "publicquery" request
 * with JSON parameters, choose whether LiteHttp shows its default dialog, then post. The answer
 * arrives later on the listener, not as a return value. onSuccess fires only for a server result
 * of zero or more, and onFaild fires for an empty functionno or a failed request.
 */
package com.nordenia.wlbbusinesscommon.other.tool;

import com.nordenia.wlbcore.model.ResultModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线获取 模块菜单/模块明细 权限信息工具类
 */
public class RightsOnlineUtil {

    /**
     * 在线获取 模块菜单权限信息
     * 判断模块菜单是否显示
     *
     * @param activity  调用Activity
     * @param functionno 模块functionno
     * @param listner 权限监听器
     */
    public static void checkLimit(final ActivitySupportParent activity, String functionno, boolean isAutoDialog, final GetRightsOnlineInfoListner listner){
        // An empty functionno is rejected before any request: a toast is shown and onFaild is
        // called at once, on the caller's thread.
        if(StringUtils.isNullOrEmpty(functionno)){
            WLBToast.showToast(activity, "模块functionno不能传空。");
            if(listner != null){
                listner.onFaild();
            }
            return;
        }
        // returntype asks the server for a JSON object reply, and discribe is a description text
        // sent with the query.
        LiteHttp http = LiteHttp.with(activity)
                .erpServer()
                .method("publicquery")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("discribe", "在线获取模块权限")         //接口描述
                .jsonParam("functionno", functionno);

        // isAutoDialog only controls LiteHttp's default dialog; the listener calls are the same
        // either way.
        if(isAutoDialog){
            http.useDefaultDialog();
        }else{
            http.doNotUseDefaultDialog();
        }

        http.successListener(new LiteHttp.SuccessListener() {      //结果返回
            @Override
            public void onSuccess(int t, String msg, String returntype, JSONObject json) throws JSONException {
                // The ResultModel is read from the returntype string passed to the callback, not
                // from the json object.
                ResultModel resultModel = ComFunc.parseJsonWithGson(returntype, ResultModel.class);
                // For a negative result, the server message is toasted and neither callback runs,
                // so a caller waiting on onSuccess or onFaild hears nothing.
                if(resultModel.getResult() < 0){
                    WLBToast.showToast(activity, resultModel.getMsg());
                    return;
                }

                if(listner != null){
                    listner.onSuccess(resultModel);
                }
            }
        })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A null listener is allowed; the request still runs, and nothing is
                        // reported on failure.
                        if(listner != null){
                            listner.onFaild();
                        }
                    }
                }).post();
    }

    /**
     * 在线获取 模块明细权限信息
     * 判断模块明细是否显示
     *
     * @param activity  调用Activity
     * @param functionno 模块functionno
     * @param listner 权限监听器
     */
    public static void checkDetailLimit(final ActivitySupportParent activity, String functionno, int detailno, boolean isAutoDialog, final GetRightsOnlineInfoListner listner){
        // Same flow as checkLimit, with the detail number added to the query.
        if(StringUtils.isNullOrEmpty(functionno)){
            WLBToast.showToast(activity, "模块functionno不能传空。");
            if(listner != null){
                listner.onFaild();
            }
            return;
        }
        LiteHttp http = LiteHttp.with(activity)
                .erpServer()
                .method("publicquery")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("discribe", "在线获取模块明细权限")         //接口描述
                .jsonParam("functionno", functionno)
                .jsonParam("detailno", String.format("%d", detailno));

        if(isAutoDialog){
            http.useDefaultDialog();
        }else{
            http.doNotUseDefaultDialog();
        }

        http.successListener(new LiteHttp.SuccessListener() {      //结果返回
            @Override
            public void onSuccess(int t, String msg, String returntype, JSONObject json) throws JSONException {
                ResultModel resultModel = ComFunc.parseJsonWithGson(returntype, ResultModel.class);
                if(resultModel.getResult() < 0){
                    WLBToast.showToast(activity, resultModel.getMsg());
                    return;
                }

                if(listner != null){
                    listner.onSuccess(resultModel);
                }
            }
        })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if(listner != null){
                            listner.onFaild();
                        }
                    }
                }).post();
    }

}
