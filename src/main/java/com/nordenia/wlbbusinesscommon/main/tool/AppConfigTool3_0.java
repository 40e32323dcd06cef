/*
 * Loads app settings with the appsettingfromv300 method, following the same flow as AppConfigTool:
 * getConfig posts the request, configData runs on a zero code, and then the Config callback fires.
 * configData writes a smaller sysset group to AppConfig, puts businessset, userset and auditright
 * entries into AppSetting, and rewrites the two right tables through save. Exceptions inside
 * configData are caught and shown as a toast, after which the callback still reports error false.
 * The callback parameter is AppConfigTool.Config, not the Config declared at the end of this
 * class.
 */
package com.nordenia.wlbbusinesscommon.main.tool;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.login.base.BaseLoginActivity;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.database.SQLiteTemplate;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.ToastUtils;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigTool3_0 {
    static final String loginKey = "loginKey";
    static final String messageKey = "messageKey";
    static final String updateKey = "updateKey";

    /**
     * Static, and replaced with a new instance built from the activity on every getConfig call.
     */
    static SharePreferenceUtil spUtil;

    public static void getConfig(ActivitySupportParent activity, AppConfigTool.Config config,
                                 String ap_version) {
        spUtil = new SharePreferenceUtil(activity);
        LiteHttp.with(activity)
                .method("appsettingfromv300")
                .erpServer()
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String data, JSONObject object) {
                        // Error false and an empty message unless the code is nonzero, in which
                        // case the server message is passed on with error true.
                        boolean error = false;
                        String configMessage = "";

                        if (code == 0) {
                            // This is the only path that stores data, and the callback below runs
                            // after configData returns.
                            configData(activity, object);
                        }else {
                            configMessage = message;
                            error = true;
                        }

                        if (config != null) {
                            config.config(error, configMessage);
                        }

                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String message) {
                        // Negative codes go to the callback with error true and the server
                        // message; nothing is stored.
                        if (config != null) {
                            config.config(true, message);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        e.printStackTrace();

                        // Failures report the localized connect_error string, and the exception
                        // itself only goes to the stack trace.
                        if (config != null) {
                            config.config(true, activity.getString(R.string.connect_error));
                        }
                    }
                })
                .post();
    }

    /**
     * object must contain json, or getJSONObject throws into the catch at the end and nothing is
     * written. A throw in any later section skips every section after it.
     */
    private static void configData(ActivitySupportParent activity, JSONObject object) {
        try {
            String ismanager;

            JSONObject json = object.getJSONObject("json");

            if (json.has("sysset")) {
                JSONObject syssetObj = json.getJSONObject("sysset");

                // Missing keys default to "false" for ismanager and to an empty string for all the
                // others, including dbupversion, which AppConfigTool defaults to "0".
                ismanager = "false";
                if (syssetObj.has("ismanager")) {
                    ismanager = syssetObj.getString("ismanager");
                }

                String updateinfourl= "";
                if (syssetObj.has("updateinfourl")) {
                    updateinfourl = syssetObj.getString("updateinfourl");
                }

                String currentPeriod = "";
                if (syssetObj.has("currentperiod")) {
                    currentPeriod = syssetObj.getString("currentperiod");
                }

                String ybxpda = "";
                if (syssetObj.has("ybxpda")) {
                    ybxpda = syssetObj.getString("ybxpda");
                }

                String xunhuapda = "";
                if (syssetObj.has("xunhuapda")) {
                    xunhuapda = syssetObj.getString("xunhuapda");
                }

                String thimfonepda = "";
                if (syssetObj.has("thimfonepda")) {
                    thimfonepda = syssetObj.getString("thimfonepda");
                }

                String yxlpda = "";
                if (syssetObj.has("yxlpda")) {
                    yxlpda = syssetObj.getString("yxlpda");
                }

                String newlandpda = "";
                if (syssetObj.has("newlandpda")) {
                    newlandpda = syssetObj.getString("newlandpda");
                }

                String idatapda = "";
                if (syssetObj.has("idatapda")) {
                    idatapda = syssetObj.getString("idatapda");
                }

                String dbupversion = "";
                if (syssetObj.has("dbupversion")) {
                    dbupversion = syssetObj.getString("dbupversion");
                }

                // Ten values, chained and finished by one apply() call. PROFILEID, USEPROPS,
                // PROPNAME1, PROPNAME2, VERSION_API and ERP_DISPLAY_VERSION are not written by
                // this class.
                AppConfig.getAppParams()
                        .setValueWithoutApply("ISMANAGER", ismanager)
                        .setValueWithoutApply("UPDATEINFOURL", updateinfourl)
                        .setValueWithoutApply("dbupversion", dbupversion)
                        .setValueWithoutApply("CURRENTPERIOD", currentPeriod)
                        .setValueWithoutApply("ybxpda", ybxpda)
                        .setValueWithoutApply("xunhuapda", xunhuapda)
                        .setValueWithoutApply("thimfonepda", thimfonepda)
                        .setValueWithoutApply("yxlpda", yxlpda)
                        .setValueWithoutApply("newlandpda", newlandpda)
                        .setValueWithoutApply("idatapda", idatapda)
                        .apply();
            }



            // Put before the server sections, so a businessset, userset or auditright entry with
            // either name is put later.
            AppSetting.getAppSetting().put("stockcheckstate", "1");
            AppSetting.getAppSetting().put("auditaddbillstatus", "1");

            if (json.has("businessset")) {
                JSONArray businesssetArray = json.getJSONArray("businessset");

                for (int i = 0; i < businesssetArray.length(); i++) {
                    JSONObject businesssetObj = businesssetArray.getJSONObject(i);

                    // A missing name or value makes getString throw, which skips the rest of this
                    // array and every section after it.
                    String name = businesssetObj.getString("name");
                    String value = businesssetObj.getString("value");

                    AppSetting.getAppSetting().put(name, value);
                }


            }

            // Runs after businessset, so for a name in both, the userset value is the last one
            // put.
            if (json.has("userset")) {
                JSONArray usersetArray = json.getJSONArray("userset");

                for (int i = 0; i < usersetArray.length(); i++) {
                    JSONObject usersetObj = usersetArray.getJSONObject(i);

                    String name = usersetObj.getString("name");
                    String value = usersetObj.getString("value");

                    AppSetting.getAppSetting().put(name, value);
                }

                AppSetting.getAppSetting().setToRestore(false);
            }

            // auditright entries are put into AppSetting keyed by vchtype, after userset, so a
            // vchtype equal to an earlier name is the last one put. Case 6 of save reads the same
            // two keys, but this loop writes to AppSetting rather than calling save.
            if (json.has("auditright")) {
                JSONArray usersetArray = json.getJSONArray("auditright");

                for (int i = 0; i < usersetArray.length(); i++) {
                    JSONObject usersetObj = usersetArray.getJSONObject(i);

                    String vchtype = usersetObj.getString("vchtype");
                    String value = usersetObj.getString("value");

                    AppSetting.getAppSetting().put(vchtype, value);
                }
            }

            //用户的菜单权限集合
            if (json.has("usermenuright")) {
                // Type 4 reads rightid. The table is emptied even when the array is empty, but it
                // keeps its rows when the key is absent.
                save(json.getJSONArray("usermenuright"),
                        4,
                        "delete from t_user_menu_right",
                        "insert into [t_user_menu_right](rightid)" +
                                " select ");
            }

            //用户的明细权限集合
            if (json.has("userdetailright")) {
                // Type 5 reads rightid for the detail table, with the same delete-then-insert
                // behaviour.
                save(json.getJSONArray("userdetailright"),
                        5,
                        "delete from t_user_detail_right",
                        "insert into [t_user_detail_right](rightid)" +
                                " select ");
            }

            // Called after both tables have been rewritten, whether or not either key was present.
            RecheckMenuJur.saveToDb();

            RecheckMenuJur.saveToDetailJur();

            String test = "0113";
            // Logs the getERPJur result for the fixed id "0113" at error level on each load that
            // gets this far.
            Log.e("msg", "菜单权限"+RecheckMenuJur.getERPJur(test));


        } catch (Exception ex) {

            // The toast shows the exception text, and because nothing is rethrown, getConfig's
            // callback still receives error false.
            ToastUtils.getInstance().show(activity,String.valueOf(ex));
        }
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escape(String value) {
        return value.replace("'", "''");
    }

    // SQLite's default limit on terms in one compound SELECT
    private static final int MAX_COMPOUND_SELECT = 500;

    /**
     * Deletes all rows, then builds INSERT ... SELECT statements joined with UNION ALL, at most
     * MAX_COMPOUND_SELECT rows each. Two rightids X
     * and Y give: insert into [t_user_detail_right](rightid) select 'X' union all select 'Y';.
     */
    private static void save(JSONArray array, int type, String delteSql, String inserSql) throws JSONException {

        // Executed before the empty check, so an empty array leaves the table empty.
        SQLiteTemplate.getSysDBInstance().execSQL(delteSql);

        if(array.length() <= 0) {
            return;
        }

        StringBuilder sql = new StringBuilder(inserSql);

        for (int i = 0; i < array.length(); i++) {

            JSONObject obj = array.getJSONObject(i);

            // Cases 0 to 3 and 6 append two or three quoted values per row, and 4 and 5 append
            // only rightid. The prefix's column list must match, and configData uses only types 4
            // and 5.
            switch (type) {

                case 0:
                    sql.append("'" + escape(obj.getString("name")) + "'" + ",");
                    sql.append("'" + escape(obj.getString("value")) + "'");
                    break;

                case 1:
                    sql.append("'" + escape(obj.getString("name")) + "'" + ",");
                    sql.append("'" + escape(obj.getString("value")) + "'");
                    break;

                case 2:
                    sql.append("'" + escape(obj.getString("name")) + "'" + ",");
                    sql.append("'" + escape(obj.getString("menuid")) + "'" + ",");
                    sql.append("'" + escape(obj.getString("picurl")) + "'");
                    break;

                case 3:
                    sql.append("'" + escape(obj.getString("parname")) + "'" + ",");
                    sql.append("'" + escape(obj.getString("parid")) + "'" + ",");
                    sql.append("'" + escape(obj.getString("comment")) + "'");
                    break;

                //用户的菜单权限集合
                case 4:
                    sql.append("'" + escape(obj.getString("rightid")) + "'");
                    break;

                //用户的明细权限集合
                case 5:
                    sql.append("'" + escape(obj.getString("rightid")) + "'");
                    break;

                case 6:
                    sql.append("'" + escape(obj.getString("vchtype")) + "'" + ",");
                    sql.append("'" + escape(obj.getString("value")) + "'");
                    break;
            }

            // A batch is executed once i+1 reaches a multiple of MAX_COMPOUND_SELECT and more
            // elements follow. For 1001 rows, statements run after rows 500 and 1000, and the
            // final single row runs after the loop as "insert ... select 'x';".
            if (i != (array.length() - 1)) {
                if ((i + 1) % MAX_COMPOUND_SELECT == 0) {
                    sql.append(";");
                    SQLiteTemplate.getSysDBInstance().execSQL(sql.toString());
                    sql = new StringBuilder(inserSql);
                } else {
                    sql.append(" union all select ");
                }

            }else {
                sql.append(";");
            }

        }

        // Rows go in batches. A missing field in an element throws before its batch runs, after
        // the delete has already happened.
        SQLiteTemplate.getSysDBInstance().execSQL(sql.toString());
    }


    private class MyHandler extends Handler {
        /**
         * The WeakReference lets the activity be garbage collected while this handler still
         * exists.
         */
        WeakReference<BaseLoginActivity> mActivity;

        MyHandler(BaseLoginActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
            }
        }
    }

    /**
     * Same shape as AppConfigTool.Config; getConfig in this class takes the AppConfigTool one.
     */
    public interface Config {
        void config(boolean error, String message);
    }

}
