/*
 * Reads system parameters. One comes from the locally held app config. The other comes from an ERP
 * publicquery request, whose JSON reply is turned into a SysValueModel and sent to either the
 * success or the failure callback of the listener.
 */
package com.nordenia.wlbcore.tools;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.wlbcore.model.SysValueModel;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.tools.listener.GetSysValueListener;
import com.telvolia.core.network.LiteHttp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统参数工具
 */
public class SysUtil {

    /**
     * 系统参数 iniover：1 表示已期初结账
     */
    private static final String SYS_INIOVER = "iniover";

    /**
     * 是否PJ版本：登录时取到的配置参数 sys_pjversion（与 sys_ismanager 等一样由 publicquery "获取配置" 写入）
     */
    public static boolean isPJVersion() {
        return AppConfig.getAppParams().getBool("sys_pjversion");
    }

    /**
     * 向服务器查询是否已期初结账。已结账时回调 onSuccess；未结账时提示并回调 onFaild，请求失败时也回调 onFaild
     */
    public static void isIniOver(final Activity activity, final GetSysValueListener listener) {
        // The activity is cast to FragmentActivity, so passing any other Activity throws
        // ClassCastException.
        LiteHttp.with((FragmentActivity) activity)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "获取系统参数")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("subname", SYS_INIOVER)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String dataText, JSONObject result) throws JSONException {
                        // A negative code means the server rejected the query; its message is
                        // shown as a toast and passed to onFaild.
                        if (code < 0) {
                            WLBToast.showToast(activity, msg);
                            listener.onFaild(msg);
                            return;
                        }
                        // getJSONObject throws when "json" is missing, and that JSONException
                        // leaves onSuccess, which declares it.
                        JSONObject json = result.getJSONObject("json");
                        SysValueModel model = new SysValueModel();
                        // subname falls back to iniover when the reply omits it.
                        model.setSubname(json.optString("subname", SYS_INIOVER));
                        model.setSubvalue(json.optString("subvalue"));
                        model.setDes(json.optString("des"));
                        // Only a subvalue that converts to exactly 1 counts as closed; any other
                        // value takes the failure path.
                        int value = DecimalUtils.stringToInt(model.getSubvalue());
                        if (value != 1) {
                            // The server's des text is preferred as the prompt; the fixed text is
                            // used only when des is null or empty.
                            String tip = StringUtils.isNullOrEmpty(model.getDes()) ? "请先期初结账。" : model.getDes();
                            WLBToast.showToast(activity, tip);
                            listener.onFaild(tip);
                            return;
                        }
                        // On success the listener gets the value 1, des, the raw subvalue, the
                        // json object and the filled model.
                        listener.onSuccess(value, model.getDes(), model.getSubvalue(), json, model);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A request failure passes only the exception message, which may be null,
                        // and shows no toast.
                        listener.onFaild(e.getMessage());
                    }
                })
                .post();
    }
}
