/*
 * Contract for the login screen: the presenter side takes credentials, scan strings and server
 * replies, and the view side receives outcomes, messages and navigation requests.
 */
package com.nordenia.wlbbusinesscommon.login.contract;

import android.app.Activity;

import com.telvolia.core.database.SQLiteTemplate;

import java.util.List;

import org.json.JSONObject;

public interface LoginContract  {

interface LoginPresent  {
    void LoginHttp(Activity context,String account, String company, String password, SQLiteTemplate sqLiteTemplate);

    void checkVersion(JSONObject json);
    void scan(String s);
    List<String> getAccountlist();
    List<String> getDbnamelist();
}
interface  LoginView {
    void LoginHttpSuccess();

    void LoginHttpFail(String msg);

    void scanSuccess(String a,String c);

    void showMessage(String msg);

    void tologin();
    void showDialog();
    void toPadHome();
    void toNormalHome();
}


}
