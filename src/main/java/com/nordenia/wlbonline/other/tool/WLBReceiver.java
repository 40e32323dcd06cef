/*
 * Handles JPush messages after the base JPushReceiver has processed them. Messages with a type
 * field stop there. Other messages are routed by voucher code and type: an allowed, non-zero
 * voucher opens the bill audit screen. Otherwise the user goes to the login screen or the main
 * screen, depending on the saved server address and ERP version.
 */
package com.nordenia.wlbonline.other.tool;

import android.content.Context;
import android.content.Intent;

import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.jpush.JPushReceiver;
import com.nordenia.business.bills.billaudit.BillAuditDetailActivity;
import com.nordenia.wlbonline.main.activity.LoginActivity;
import com.nordenia.wlbonline.main.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:极光推送的接收者
 */

public class WLBReceiver extends JPushReceiver {

    @Override
    protected void dealMessage(Context context, JSONObject json) {
        // The base handling always runs first, whatever this method decides afterwards.
        super.dealMessage(context, json);

        try {
            if (json.has("type")) {
                if (json.getString("type").equals("notice")) {
                    // 带 type 的消息在此不做处理
                }
            } else {
                String vchCode;
                if (json.has("vchcode")) {
                    vchCode = json.getString("vchcode");
                } else {
                    vchCode = "";
                }
                String vchType;
                if (json.has("vchtype")) {
                    vchType = json.getString("vchtype");
                } else {
                    vchType = "";
                }
                String dbName ;
                if (json.has("dbname")) {
                    dbName = json.getString("dbname");
                } else {
                    dbName = "";
                }

                // Missing keys were defaulted to "". So a push with no vchcode, with vchtype "0",
                // or with a type outside allowVchType falls back to the general screen choice in
                // personalMethod.
                if (vchCode.equals("") || vchCode.equals("0") ||
                        vchType.equals("") || vchType.equals("0") ||
                        !isAllowedVchType(vchType)) {

                    personalMethod(context);
                } else {

                    Intent intent = new Intent(context, BillAuditDetailActivity.class);
                    // The receiver's context is not an activity, so the new-task flag is required
                    // to start an activity from it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("vchcode", vchCode);
                    intent.putExtra("vchtype", vchType);
                    intent.putExtra("dbname", dbName);
                    context.startActivity(intent);
                }
            }
        } catch (JSONException e) {
            // A JSONException from any getString drops the message after the stack trace is
            // printed, so no screen opens.
            e.printStackTrace();
        }
    }

    protected void personalMethod(Context context) {
        String addr = AppConfig.getAppParams().getValue("linkurl");
        //没有域名
        if (addr.equals("")) {
            //去登录未去首页
            startLogin(context);
            return;
        }
        //有域名
        //判断是否获取了erp版本号
        if (StringUtils.isNullOrEmpty(ConfigComm.erpVersion())) {
            //去登录未去首页
            startLogin(context);
            return;
        }
        //判断版本
        if (DecimalUtils.stringToDouble(ConfigComm.erpVersion()) < DecimalUtils.stringToDouble("20.0")) {
            //如果小于20.0
            //去登录未去首页
            startLogin(context);
            return;
        }
        //去默认首页
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in its task, so the push
        // lands on that instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fromLogin", true);
        intent.putExtra("SHOULD_JUMP_TO_MSG", true);
        context.startActivity(intent);

    }

    private void startLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // 逐项比较，避免 "1" 之类的单号类型被 "11" 等误匹配
    private static boolean isAllowedVchType(String vchType) {
        // Each entry is trimmed before an exact match, so the mixed spacing in the list does not
        // matter. For example, "151" returns true, while "1" returns false because it does not
        // match "11" or "151".
        for (String item : allowVchType.split(",")) {
            if (item.trim().equals(vchType)) return true;
        }
        return false;
    }


    //安卓推送
    private static final String allowVchType =
            "4, 6, 9, 11, 14, 16, 21, 25, 26, 30, 34, 36, 37, 45, 46, " +
                    "47, 48, 66, 77, 93, 140, 141, 142, 143, 144, 145, 150, " +
                    "151, 171,172,174,148,2,3,260000,250000,57,161,49,300000";
}
