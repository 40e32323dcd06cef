/*
 * Tracks first-run and first-login state in two stores. firstrun keeps a one-shot flag in
 * SharedPreferences. isfirstlogin and setPaddingSetIsShow read and rewrite a JSON array of entries
 * keyed by database, operator and company, kept through SharePreferenceUtil and matched against
 * the current AppConfig parameters. isFirstLogin checks the system database table
 * t_company_first_login. When it finds no match, it calls saveLoginData, so the next call for the
 * same company, account and database name returns false.
 */
package com.telvolia.core.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.telvolia.core.database.SQLiteTemplate;
import com.telvolia.core.model.FirstLoginModel;
import com.telvolia.core.network.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FirstInstallUtil {

    /**
     * 保存第一次安装
     * 
     * @param context
     * @param isfirst
     * @return
     */
    public static boolean firstrun(Context context, boolean isfirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("FirstRun", 0);
        // Returns true only once: the first call with isfirst true clears the flag, and calls with
        // isfirst false never touch it.
        if (sharedPreferences.getBoolean("first", true) && isfirst) {
            // commit writes synchronously, so the flag is stored before the method returns.
            sharedPreferences.edit().putBoolean("first", false).commit();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断当前账套、操作员、公司是否第一次登录
     * 
     * @param context
     * @return
     */
    public static boolean isfirstlogin(Context context) {
        // An empty stored string means nothing has been recorded yet, so it counts as a first
        // login.
        String s = new SharePreferenceUtil(context).getIsPadFirstLogin();

        if (s.equals("")) {
            return true;
        }
        try {
            JSONArray array = new JSONArray(s);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);

                // An entry ends the first-login state only when all three keys match and isshow is
                // "true" in any letter case; a missing key throws JSONException, which makes the
                // method return false.
                if (jsonObject.get("dbName").equals(AppConfig.getAppParams().getValue("DBNAME"))
                        && jsonObject.get("operatorid").equals(AppConfig.getAppParams().getValue("OPERATORID"))
                        && jsonObject.get("companyinfo").equals(AppConfig.getAppParams().getValue("COMPANYINFO"))
                        && jsonObject.getString("isshow").toLowerCase().equals("true")) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {

            // Unparsable stored text also counts as not a first login.
            return false;

        }

    }

    public static void setPaddingSetIsShow(Context context, String isshow) {
        SharePreferenceUtil pre = new SharePreferenceUtil(context);
        String s = pre.getIsPadFirstLogin();
        if (s.equals("")) {
            return;
        }
        try {
            JSONArray array = new JSONArray(s);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);

                if (jsonObject.get("dbName").equals(AppConfig.getAppParams().getValue("DBNAME"))
                        && jsonObject.get("operatorid").equals(AppConfig.getAppParams().getValue("OPERATORID"))
                        && jsonObject.get("companyinfo").equals(AppConfig.getAppParams().getValue("COMPANYINFO"))) {
                    // Only the first matching entry is updated; with no match the array is written
                    // back unchanged, and no entry is ever added here.
                    jsonObject.put("isshow", isshow);
                    break;
                }
            }
            pre.setIsPadFirstLogin(array.toString());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
    /**
     * 判断是否第一次登陆
     * 
     * @param context
     * @return true:第一次登录，false：不是第一次登陆
     */
    public static boolean isFirstLogin(Context context) {
        SharePreferenceUtil pre = new SharePreferenceUtil(context);
        String company = pre.getCompany();
        String account = pre.getAccount();
        String dbName = pre.getDbName();

        boolean isFirstLogin = true;

        final List<FirstLoginModel> models = new ArrayList<>();
        SQLiteTemplate mTemplate = SQLiteTemplate.getSysDBInstance();
        SQLiteTemplate.RowMapper<FirstLoginModel> rowMapper = new SQLiteTemplate.RowMapper<FirstLoginModel>() {

            @Override
            public FirstLoginModel mapRow(Cursor cursor, int rowNum) {
                FirstLoginModel model = new FirstLoginModel();
                model.setCompanyName(cursor.getString(cursor.getColumnIndex("companyName")));
                model.setAccount(cursor.getString(cursor.getColumnIndex("account")));
                model.setOperator(cursor.getString(cursor.getColumnIndex("operator")));
                // The mapper collects rows into models itself, so the list returned by
                // queryForList is not needed.
                models.add(model);
                return model;
            }
        };

        mTemplate.queryForList(rowMapper, "select companyName,account,operator from t_company_first_login ", new String[0]);

        for (int i = 0; i < models.size(); i++) {
            FirstLoginModel flm = models.get(i);
            // The operator column is compared with the saved database name, which is the same
            // value passed to saveLoginData below, so a saved row is found again.
            if (flm.getCompanyName().equals(company) && flm.getAccount().equals(account) && flm.getOperator().equals(dbName)) {
                isFirstLogin = false;
                break;
            }
        }

        if (isFirstLogin) {
            //第一次登录，记录登录数据

            saveLoginData(company,account,dbName);
        }


        return isFirstLogin;
    }


    /**
     * 记录登录数据
     * @param company 公司名
     * @param account 账套
     * @param operator 操作员
     */
    public static void saveLoginData(String company,String account,String operator) {
        SQLiteTemplate template = SQLiteTemplate.getSysDBInstance();
        ContentValues values = new ContentValues();
        values.put("companyName",company);
        values.put("account",account);
        values.put("operator",operator);
        // Inserts without checking for an existing row; isFirstLogin only calls it after finding
        // no match.
        template.insert("t_company_first_login", values);
    }
}
