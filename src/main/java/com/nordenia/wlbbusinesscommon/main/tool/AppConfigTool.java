/*
 * Fetches app settings from the ERP server with the appsetting method and spreads the reply over
 * three stores: AppConfig parameters from sysset, AppSetting entries from businessset and userset,
 * and the SQLite tables t_user_menu_right and t_user_detail_right from the two right arrays.
 * getConfig sends the request, and on a zero code it calls configData, which fills the stores in
 * that order before the Config callback fires. configData catches exceptions itself and only shows
 * a toast, so the callback then still receives error false.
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

public class AppConfigTool {
    static final String loginKey = "loginKey";
    static final String messageKey = "messageKey";
    static final String updateKey = "updateKey";

    /**
     * Static, and replaced with a new instance built from the activity on every getConfig call.
     */
    static SharePreferenceUtil spUtil;

    public static void getConfig(ActivitySupportParent activity, Config config, String ap_version) {
        spUtil = new SharePreferenceUtil(activity);
        LiteHttp.with(activity)
                .method("appsetting")
                .erpServer()
                .doNotUseDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String data, JSONObject object) {
                        // Success values, error false and an empty message, kept unless the code
                        // is nonzero.
                        boolean error = false;
                        String configMessage = "";

                        // Only code 0 stores anything; any other code passes the server message on
                        // with error true and leaves the stores as they were.
                        if (code == 0) {
                            configData(activity, object);
                        }else {
                            configMessage = message;
                            error = true;
                        }

                        // configData has returned by this point, so a callback that reads
                        // AppConfig or AppSetting sees the values just written.
                        if (config != null) {
                            config.config(error, configMessage);
                        }

                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String message) {
                        // Negative codes go to the callback with the server message and error
                        // true, and nothing is stored.
                        if (config != null) {
                            config.config(true, message);
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                        e.printStackTrace();

                        // Network failures report the localized connect_error string; the
                        // exception text goes only to the stack trace.
                        if (config != null) {
                            config.config(true, activity.getString(R.string.connect_error));
                        }
                    }
                })
                .post();
    }

    /**
     * Reads object.json, which must be present: if it is absent, getJSONObject throws, the catch
     * below shows the exception, and nothing is written. Each later section runs only when its key
     * exists, and a throw in any section skips all the sections after it.
     */
    private static void configData(ActivitySupportParent activity, JSONObject object) {
        try {
            String profileid;
            String ismanager;
            String useprops;
            String propname1 = "";
            String propname2 = "";

            JSONObject json = object.getJSONObject("json");

            if (json.has("sysset")) {
                JSONObject syssetObj = json.getJSONObject("sysset");

                // A missing sysset key falls back to a default: "0" for erpversion,
                // erpdisplayversion and dbupversion, "false" for ismanager, and an empty string
                // for the rest.
                String version = "0";
                if (syssetObj.has("erpversion")) {
                    version = syssetObj.getString("erpversion");
                }

                ismanager = "false";
                if (syssetObj.has("ismanager")) {
                    ismanager = syssetObj.getString("ismanager");
                }

                profileid = "";
                if (syssetObj.has("profileid")) {
                    profileid = syssetObj.getString("profileid");
                }

                if (syssetObj.has("propname1")) {
                    propname1 = syssetObj.getString("propname1");
                }

                if (syssetObj.has("propname2")) {
                    propname2 = syssetObj.getString("propname2");
                }

                useprops = "";
                if (syssetObj.has("useprops")) {
                    useprops = syssetObj.getString("useprops");
                }

                String updateinfourl= "";
                if (syssetObj.has("updateinfourl")) {
                    updateinfourl = syssetObj.getString("updateinfourl");
                }

                String erpdisplayversion = "0";
                if (syssetObj.has("erpdisplayversion")) {
                    erpdisplayversion = syssetObj.getString("erpdisplayversion");
                }

                String dbupversion = "0";
                if (syssetObj.has("dbupversion")) {
                    dbupversion = syssetObj.getString("dbupversion");
                }

                String currentPeriod = "";
                if (syssetObj.has("currentperiod")) {
                    currentPeriod = syssetObj.getString("currentperiod");
                }

                String ybxpda = "";
                if (syssetObj.has("ybxpda")) {
                    ybxpda = syssetObj.getString("ybxpda");
                }

                String newlandpda = "";
                if (syssetObj.has("newlandpda")) {
                    newlandpda = syssetObj.getString("newlandpda");
                }

                String yxlpda = "";
                if (syssetObj.has("yxlpda")) {
                    yxlpda = syssetObj.getString("yxlpda");
                }

                String thimfonepda = "";
                if (syssetObj.has("thimfonepda")) {
                    thimfonepda = syssetObj.getString("thimfonepda");
                }

                String idatapda = "";
                if (syssetObj.has("idatapda")) {
                    idatapda = syssetObj.getString("idatapda");
                }

                String xunhuapda = "";
                if (syssetObj.has("xunhuapda")) {
                    xunhuapda = syssetObj.getString("xunhuapda");
                }

                // All sixteen values are chained with setValueWithoutApply and finished by one
                // apply() call. Key names keep the mixed case written here, and erpversion is
                // stored under VERSION_API.
                AppConfig.getAppParams()
                        .setValueWithoutApply("PROFILEID", profileid)
                        .setValueWithoutApply("ISMANAGER", ismanager)
                        .setValueWithoutApply("USEPROPS", useprops)
                        .setValueWithoutApply("PROPNAME1", propname1)
                        .setValueWithoutApply("PROPNAME2", propname2)
                        .setValueWithoutApply("VERSION_API", version)
                        .setValueWithoutApply("UPDATEINFOURL", updateinfourl)
                        .setValueWithoutApply("ERP_DISPLAY_VERSION", erpdisplayversion)
                        .setValueWithoutApply("dbupversion", dbupversion)
                        .setValueWithoutApply("CURRENTPERIOD", currentPeriod)
                        .setValueWithoutApply("ybxpda", ybxpda)
                        .setValueWithoutApply("newlandpda", newlandpda)
                        .setValueWithoutApply("yxlpda", yxlpda)
                        .setValueWithoutApply("thimfonepda", thimfonepda)
                        .setValueWithoutApply("idatapda", idatapda)
                        .setValueWithoutApply("xunhuapda", xunhuapda)
                        .apply();
            }



            // These two are put before businessset and userset, so a server entry with either name
            // is put after them.
            AppSetting.getAppSetting().put("stockcheckstate", "1");
            AppSetting.getAppSetting().put("auditaddbillstatus", "1");

            if (json.has("businessset")) {
                JSONArray businesssetArray = json.getJSONArray("businessset");

                for (int i = 0; i < businesssetArray.length(); i++) {
                    JSONObject businesssetObj = businesssetArray.getJSONObject(i);

                    // getString throws when name or value is missing, which skips the remaining
                    // entries, userset and both right tables.
                    String name = businesssetObj.getString("name");
                    String value = businesssetObj.getString("value");

                    AppSetting.getAppSetting().put(name, value);
                }


            }

            // userset is put after businessset, so for a name in both, the userset value is the
            // last one put.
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

            //用户的菜单权限集合
            if (json.has("usermenuright")) {
                // Type 4 takes rightid from each element. save deletes the table first, so an
                // empty usermenuright array leaves the table empty, while an absent key leaves the
                // old rows in place.
                save(json.getJSONArray("usermenuright"),
                        4,
                        "delete from t_user_menu_right",
                        "insert into [t_user_menu_right](rightid)" +
                                " select ");
            }

            //用户的明细权限集合
            if (json.has("userdetailright")) {
                // Same as the menu rights, with type 5 writing into the detail table.
                save(json.getJSONArray("userdetailright"),
                        5,
                        "delete from t_user_detail_right",
                        "insert into [t_user_detail_right](rightid)" +
                                " select ");
            }

            // Called after both right tables have been rewritten, and also when neither key was
            // present.
            RecheckMenuJur.saveToDb();

            RecheckMenuJur.saveToDetailJur();

            String test = "0113";
            // Logs the getERPJur result for the fixed id "0113" at error level on every load that
            // reaches this point.
            Log.e("msg", "菜单权限"+RecheckMenuJur.getERPJur(test));


        } catch (Exception ex) {

            // Any exception, such as a JSONException from a missing key, ends here and its text is
            // shown as a toast; nothing is rethrown, so getConfig still reports error false.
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
     * Deletes all rows, then inserts the array as INSERT ... SELECT statements joined with UNION
     * ALL, at most MAX_COMPOUND_SELECT rows each. For rightids A and B the SQL is: insert into [t_user_menu_right](rightid) select 'A'
     * union all select 'B';. The columns listed in inserSql must match the number of values the
     * chosen case appends.
     */
    private static void save(JSONArray array, int type, String delteSql, String inserSql) throws JSONException {

        // Runs before the empty check, so an empty array still clears the table.
        SQLiteTemplate.getSysDBInstance().execSQL(delteSql);

        if(array.length() <= 0) {
            return;
        }

        // The prefix ends in " select ", so the first row's values follow it directly.
        StringBuilder sql = new StringBuilder(inserSql);

        for (int i = 0; i < array.length(); i++) {

            JSONObject obj = array.getJSONObject(i);

            // type picks the keys read from each element: 0 and 1 read name and value, 2 reads
            // name, menuid and picurl, 3 reads parname, parid and comment, and 4 and 5 read
            // rightid. configData uses only types 4 and 5.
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
            }

            // After each element except the last, a full batch of MAX_COMPOUND_SELECT rows is
            // closed with ';', executed, and restarted from inserSql; otherwise " union all select
            // " joins the next row. With 1200 rows, statements run after rows 500 and 1000, and
            // the last 200 run after the loop. With exactly 500 rows, i=499 is the last element,
            // so there is no early run and a single statement follows the loop.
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

        // Rows go in batches, so a missing field in an element throws before its batch is
        // inserted. The delete has already run by then.
        SQLiteTemplate.getSysDBInstance().execSQL(sql.toString());
    }


    private class MyHandler extends Handler {
        /**
         * Held through a WeakReference, which does not keep the activity from being garbage
         * collected.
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
     * Receives the outcome of getConfig: error false with an empty message for a zero code,
     * otherwise error true with the server message or the connect_error text.
     */
    public interface Config {
        void config(boolean error, String message);
    }

}
