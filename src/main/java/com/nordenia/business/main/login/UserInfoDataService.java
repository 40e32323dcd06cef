/*
 * Applies a login response: it optionally stores credentials, copies system settings and operator
 * details into static fields of WlbMiddlewareApplication and into shared preferences, fills
 * AppSetting, and rewrites the menu, role and right tables in the system SQLite database.
 * saveUserInfo drives everything. It reads the version from the sysset list first because
 * doUpdateApp compares it, and only when that check passes does it store session data and call
 * save, saveMenu and saveReport. The outcome is reported through the optional listener: onSuccess
 * at the end, or onFail for a rejected version check or a JSONException.
 */
package com.nordenia.business.main.login;

import android.content.Context;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.login.model.RoleValueModel;
import com.nordenia.business.set.AppSetting;
import com.nordenia.wlbbusinesscommon.UpdateAPKDialog;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.database.SQLiteTemplate;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each call to instance builds a fresh object, so a listener set on one instance does not reach
 * another.
 */
public class UserInfoDataService {
    private Context mContext;

    /**
     * Preferences in the file saveFileName_wlb; they hold the saved credentials, operator id and
     * name, and supply the connectsys value read by doUpdateApp.
     */
    private SharePreferenceUtil spUtil;

    /**
     * Callback for saveUserInfo: onSuccess after all login data is stored, onFail when the version
     * check rejects the login or the response cannot be read.
     */
    public interface OnUserInfoDataServiceListener{
        void onSuccess();
        void onFail();
    }

    /**
     * May stay null; every callback site checks for null first.
     */
    private OnUserInfoDataServiceListener mOnUserInfoDataServiceListener;

    public static UserInfoDataService instance(Context context){
        UserInfoDataService service = new UserInfoDataService();
        service.mContext = context;
        service.spUtil=new SharePreferenceUtil(context, "saveFileName_wlb");
        return service;
    }

    public void setOnUserInfoDataServiceListener(OnUserInfoDataServiceListener onUserInfoDataServiceListener) {
        this.mOnUserInfoDataServiceListener = onUserInfoDataServiceListener;
    }

    /**
     * Credentials are written before any parsing, so they stay saved even when a later step ends
     * in onFail. The result is read two ways: Gson maps it to RoleValueModel for sysset and role
     * data, while the org.json object is read directly for everything else.
     */
    public void saveUserInfo(boolean isSaveCompanyInfo, String company_no, String account, String password, JSONObject result){
        try {
            if (isSaveCompanyInfo){
                spUtil.setCompany(company_no);
                spUtil.setAccount(account);
                spUtil.setLoginPassword(password);
            }
            RoleValueModel valueModel = new Gson().fromJson(result.toString(), RoleValueModel.class);

            // VERSION_API must be set here, before doUpdateApp parses it; sysset entries with
            // other names are ignored.
            for(int i = 0; i < valueModel.getSysset().size(); i++){
                switch (valueModel.getSysset().get(i).getName()){
                    case "dtypeid":
                        WlbMiddlewareApplication.DTYPEID=valueModel.getSysset().get(i).getValue();
                        break;
                    case "dfullname":
                        WlbMiddlewareApplication.DFULLNAME=valueModel.getSysset().get(i).getValue();
                        break;
                    case "erpversion":
                        WlbMiddlewareApplication.VERSION_API =valueModel.getSysset().get(i).getValue();
                        break;
                }
            }
            // Set before the version check because the update dialog opened there uses this URL; a
            // missing key stores null.
            WlbMiddlewareApplication.DOWNLOADURL =returnParams(result,"downloadurl");
            // When the check returns false nothing below runs and only onFail is called.
            if (doUpdateApp()) {
                // Unlike returnParams, getString throws a JSONException when operatorid is
                // missing, which ends in onFail.
                spUtil.setOperatorid(result.getString("operatorid"));

                // A second preferences file, login, keeps the server url and token apart from
                // saveFileName_wlb.
                SharePreferenceUtil pUtil = new SharePreferenceUtil(mContext , "login");
                WlbMiddlewareApplication.OPERATORID = returnParams(result,"operatorid");
                WlbMiddlewareApplication.OPERATORNAME = returnParams(result,"operatorname");
                spUtil.save("operatorname", WlbMiddlewareApplication.OPERATORNAME );
                WlbMiddlewareApplication.ISMANAGER = returnParams(result,"ismanager");
                WlbMiddlewareApplication.ERPSERVERURL = returnParams(result,"linkurl");
                pUtil.save("url", WlbMiddlewareApplication.ERPSERVERURL);
                WlbMiddlewareApplication.ACCOUNT = returnParams(result,"account");
                WlbMiddlewareApplication.DBNAME = returnParams(result,"dbname");
                WlbMiddlewareApplication.TOKEN = returnParams(result,"token");
                pUtil.save("token" ,  returnParams(result,"token") );
                WlbMiddlewareApplication.APPKEY = returnParams(result,"appkey");
                WlbMiddlewareApplication.QUERYVERSION = returnParams(result,"queryversion");
                WlbMiddlewareApplication.LOCALSERIALNO = returnParams(result,"localserialno");
                WlbMiddlewareApplication.UNIQUENO = returnParams(result,"uniqueno");
                // Opens the same saveFileName_wlb file as spUtil, but through the application
                // context; it receives the sign key and the property settings below.
                SharePreferenceUtil util = new SharePreferenceUtil(WlbMiddlewareApplication.getContext(),
                        "saveFileName_wlb");
                String signkey =returnParams(result,"signkey");
                util.setSignKey(signkey);
                // businessset and userset write into the same AppSetting map, and userset is
                // applied second, so a name present in both ends with the userset value.
                if (result.has("businessset")) {
                    JSONArray jsonArray = result.getJSONArray("businessset");

                    for(int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String key = jsonObject.getString("name");
                        String value = jsonObject.getString("value");

                        AppSetting.getAppSetting().put(key, value);
                    }
                }

                if (result.has("userset")) {
                    JSONArray jsonArray = result.getJSONArray("userset");

                    for(int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String key = jsonObject.getString("name");
                        String value = jsonObject.getString("value");

                        AppSetting.getAppSetting().put(key, value);
                    }
                    // Only reached when userset exists; without it the restore flag is left as it
                    // was.
                    AppSetting.getAppSetting().setToRestore(false);
                }


                // Each table is emptied before its rows are inserted, so a key present with an
                // empty array leaves the table empty, while an absent key leaves the old rows in
                // place.
                if (result.has("menu")) {
                    String sql = "delete from t_menu";
                    String sql2 = "insert into [t_menu](name,menuid,picurl) select ";
                    save(result.getJSONArray("menu"), 2, sql, sql2);
                }
                if (result.has("role")) {
                    String sql = "delete from t_role_key";
                    String sql2 = "insert into [t_role_key](parname,parid,comment) select ";
                    save(result.getJSONArray("role"), 3, sql, sql2);
                }
                if (result.has("usermenuright")) {
                    String sql = "delete from t_user_menu_right";
                    String sql2 = "insert into [t_user_menu_right](rightid) select ";
                    save(result.getJSONArray("usermenuright"), 4, sql, sql2);
                }
                if (result.has("userdetailright")) {
                    String sql = "delete from t_user_detail_right";
                    String sql2 = "insert into [t_user_detail_right](rightid) select ";
                    save(result.getJSONArray("userdetailright"), 5, sql, sql2);
                }
                // Runs after the menu and right tables above have been rewritten and before the
                // role menu and report tables below.
                RecheckMenuJur.saveToDb();
                RecheckMenuJur.saveToDetailJur();


                // The presence check is on the raw JSON, but the rows come from the Gson model
                // parsed earlier.
                if (result.has("role")) {
                    String sql = "delete from t_role_menu";
                    String sql2 = "insert into [t_role_menu](parid,name,menuid,picurl) ";
                    saveMenu(valueModel,sql, sql2);
                }

                if (result.has("role")) {
                    String sql = "delete from t_role_report";
                    String sql2 = "insert into [t_role_report](parid,name,menuid,picurl) ";
                    saveReport(valueModel,sql, sql2);
                }

                if (result.has("profileid")) {
                    WlbMiddlewareApplication.PROFILEID = result.getString("profileid");
                }
                // True only when picfullpath is present and reads as true; an absent key gives
                // false.
                WlbMiddlewareApplication.PICFULLPATH = (result.has("picfullpath") && result.getBoolean("picfullpath"))?true:false;
                if (result.has("useprops")) {
                    util.setUseProps(result.getString("useprops"));
                    AppSetting.getAppSetting().put("useprops", result.getString("useprops"));
                }
                if (result.has("propname1")) {
                    util.setPropName1(result.getString("propname1"));
                }
                if (result.has("propname2")) {
                    util.setPropName2(result.getString("propname2"));
                }
                if (result.has("clothingcloud")) {
                    WlbMiddlewareApplication.CLOTHINGCLOUD = result.getString("clothingcloud");
                }
                if (result.has("mobile")) {
                    WlbMiddlewareApplication.MOBILE = result.getString("mobile");
                }

                if (result.has("serviceid")) {
                    WlbMiddlewareApplication.SERVICEID = result.getString("serviceid");
                }
                // onSuccess comes last, after every table and setting has been written.
                if (mOnUserInfoDataServiceListener!=null){
                    mOnUserInfoDataServiceListener.onSuccess();
                }
            }else {
                if (mOnUserInfoDataServiceListener!=null){
                    mOnUserInfoDataServiceListener.onFail();
                }
            }
        }catch (JSONException e) {
            e.printStackTrace();
            if (mOnUserInfoDataServiceListener!=null){
                mOnUserInfoDataServiceListener.onFail();
            }
        }
    }

    /**
     * 转义SQL字符串字面量中的单引号
     */
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside its quoted literal: O'Neil becomes
        // O''Neil. A null input returns null, which the callers' concatenation and String.format
        // then write as the text null inside the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Clears the table with sql, then inserts every array element in one statement of selects
     * joined by union all. form picks the JSON fields per element; the callers here pass 2 to 5,
     * and a form with no case appends no values. With form 4 and rightid elements a and b the
     * statement becomes insert into [t_user_menu_right](rightid) select 'a' union all select 'b';.
     * An empty array leaves the table empty after the delete.
     */
    private void save(JSONArray jsonArray, int form, String sql, String sql2) throws JSONException {
        SQLiteTemplate.getSysDBInstance().execSQL(sql);
        if (jsonArray.length() > 0) {
            StringBuilder sqlBuulder = new StringBuilder(sql2);
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject obj = jsonArray.getJSONObject(j);
                switch (form) {
                    case 0:
                        sqlBuulder.append("'" + escapeSql(obj.getString("name")) + "','" + escapeSql(obj.getString("value")) + "'");
                        break;
                    case 1:
                        sqlBuulder.append("'" + escapeSql(obj.getString("name")) + "','" + escapeSql(obj.getString("value")) + "'");
                        break;
                    case 2:
                        sqlBuulder.append("'" + escapeSql(obj.getString("name")) + "','" + escapeSql(obj.getString("menuid")) + "','" + escapeSql(obj.getString("picurl")) + "'");
                        break;
                    case 3:
                        sqlBuulder.append("'" + escapeSql(obj.getString("parname")) + "','" + escapeSql(obj.getString("parid")) + "','" + escapeSql(obj.getString("comment")) + "'");
                        break;
                    case 4:
                        sqlBuulder.append("'" + escapeSql(obj.getString("rightid")) + "'");
                        break;
                    case 5:
                        sqlBuulder.append("'" + escapeSql(obj.getString("rightid")) + "'");

                        break;
                }

                // Joins rows with union all and ends the statement with a semicolon after the last
                // element.
                if (j != jsonArray.length() - 1) {
                    sqlBuulder.append(" union all select ");
                } else {
                    sqlBuulder.append(";");
                }
            }
            SQLiteTemplate.getSysDBInstance().execSQL(sqlBuulder.toString());
        }
    }

    /**
     * 保存菜单权限
     */
    private void saveMenu(RoleValueModel valueModel, String sql, String sql2) throws JSONException {
        // Deletes all rows first, then inserts one row per role and menu pair, each carrying the
        // role's parid. hasRows makes the first pair start with select and every later one with
        // union all select, so a role P1 with menus A and B yields select 'P1','A',... union all
        // select 'P1','B',...;.
        SQLiteTemplate.getSysDBInstance().execSQL(sql);
        if (valueModel.getRole().size() == 0) {
            return;
        }
        boolean hasRows = false;
        for (int i = 0; i < valueModel.getRole().size(); i++) {
            for (int j = 0; j < valueModel.getRole().get(i).getMenu().size(); j++) {
                if (!hasRows) {
                    hasRows = true;
                    sql2 = String.format("%s select '%s','%s','%s','%s'", sql2
                            , escapeSql(valueModel.getRole().get(i).getParid())
                            , escapeSql(valueModel.getRole().get(i).getMenu().get(j).getName())
                            , escapeSql(valueModel.getRole().get(i).getMenu().get(j).getMenuid())
                            , escapeSql(valueModel.getRole().get(i).getMenu().get(j).getPicurl()));
                } else {
                    sql2 = String.format("%s union all select '%s','%s','%s','%s'", sql2
                            , escapeSql(valueModel.getRole().get(i).getParid())
                            , escapeSql(valueModel.getRole().get(i).getMenu().get(j).getName())
                            , escapeSql(valueModel.getRole().get(i).getMenu().get(j).getMenuid())
                            , escapeSql(valueModel.getRole().get(i).getMenu().get(j).getPicurl()));

                }
            }
        }
        // Every role had an empty menu list, so the table stays empty after the delete.
        if (!hasRows) {
            return;
        }
        StringBuilder sqlBuulder = new StringBuilder(sql2);
        sqlBuulder.append(";");
        SQLiteTemplate.getSysDBInstance().execSQL(sqlBuulder.toString());
    }

    /**
     * 保存报表权限
     */
    private void saveReport(RoleValueModel valueModel, String sql, String sql2) throws JSONException {
        // Same construction as saveMenu, but over each role's report list and into the report
        // table.
        SQLiteTemplate.getSysDBInstance().execSQL(sql);
        if (valueModel.getRole().size() == 0) {
            return;
        }
        boolean hasRows = false;
        for (int i = 0; i < valueModel.getRole().size(); i++) {
            for (int j = 0; j < valueModel.getRole().get(i).getReport().size(); j++) {
                if (!hasRows) {
                    hasRows = true;
                    sql2 = String.format("%s select '%s','%s','%s','%s'", sql2
                            , escapeSql(valueModel.getRole().get(i).getParid())
                            , escapeSql(valueModel.getRole().get(i).getReport().get(j).getName())
                            , escapeSql(valueModel.getRole().get(i).getReport().get(j).getMenuid())
                            , escapeSql(valueModel.getRole().get(i).getReport().get(j).getPicurl()));
                } else {
                    sql2 = String.format("%s union all select '%s','%s','%s','%s'", sql2
                            , escapeSql(valueModel.getRole().get(i).getParid())
                            , escapeSql(valueModel.getRole().get(i).getReport().get(j).getName())
                            , escapeSql(valueModel.getRole().get(i).getReport().get(j).getMenuid())
                            , escapeSql(valueModel.getRole().get(i).getReport().get(j).getPicurl()));

                }
            }
        }
        if (!hasRows) {
            return;
        }
        StringBuilder sqlBuulder = new StringBuilder(sql2);
        sqlBuulder.append(";");
        SQLiteTemplate.getSysDBInstance().execSQL(sqlBuulder.toString());
    }

    /**
     * Returns null for a missing key instead of throwing, so optional fields leave their static
     * targets null.
     */
    public String returnParams(JSONObject object , String str) throws JSONException {
        if (object.has(str)) {
            return  object.getString(str);
        }
        return null;
    }

    /**
     * Holds the dialog shown when doUpdateApp finds the erpversion value ahead of
     * VERSION_TOSERVER.
     */
    private UpdateAPKDialog updateAPKDialog;
    /**
     * 执行更新
     */
    protected boolean doUpdateApp() {
        // Decides whether login may go on by comparing VERSION_TOSERVER, parsed as an integer,
        // with the erpversion value from sysset, parsed as a double. Equal values return true and
        // a larger erpversion opens the update dialog and returns false. A smaller one shows a
        // restart or update message chosen by the connectsys preference and returns true only when
        // the gap is at most 2: with 5 and 4.5 the gap is 0.5 and login goes on, with 5 and 2.5 it
        // is 2.5 and login stops.
        int VERSION_TOSERVERs = Integer.valueOf(WlbMiddlewareApplication.VERSION_TOSERVER);
        double VERSION_APIs = Double.valueOf(WlbMiddlewareApplication.VERSION_API);
        // The int is widened to double, so 3 against 3.0 counts as equal.
        if (VERSION_TOSERVERs == VERSION_APIs) {//版本相等
            return true;
        }
        if (VERSION_TOSERVERs < VERSION_APIs) {
            updateAPKDialog = new UpdateAPKDialog(mContext, WlbMiddlewareApplication.DOWNLOADURL ,"");
            updateAPKDialog.showDialog();
            return false;
        } else if (VERSION_TOSERVERs > VERSION_APIs) {
            if ((double)VERSION_TOSERVERs -VERSION_APIs>2.0) {//版本差大于2
                // Both gap branches show the same message; only the return value differs.
                if (spUtil.get("connectsys").equals("cm")) {
                    ToastUtil.showMessage(mContext, "请重启ERP服务器");
                } else {
                    ToastUtil.showMessage(mContext, "请更新ERP服务器");
                }
                return false;
            } else {
                if (spUtil.get("connectsys").equals("cm")) {
                    ToastUtil.showMessage(mContext, "请重启ERP服务器");
                } else {
                    ToastUtil.showMessage(mContext, "请更新ERP服务器");
                }
                return true;
            }
        }
        // Only reached when both comparisons are false, as when erpversion parses to NaN.
        return false;
    }
}
