/*
 * Extends the shared login screen for the pad app. It can be started in a fresh task with the
 * account and company passed as extras. It can also fill the account and company fields from a
 * scanned code. Once login reaches toPadHome, it records the current database, operator and
 * company in a JSON array held by spUtil and then opens PadHomeActivity. A new entry is added only
 * when no stored entry matches all three values, so repeated logins by the same operator leave a
 * single entry.
 */
package com.nordenia.wlbgmpad.login;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.wlbbusinesscommon.login.LoginMVPActivity;
import com.nordenia.wlbbusinesscommon.login.model.LoginScanModel;
import com.nordenia.wlbbusinesscommon.login.presenter.LoginPresenter;
import com.nordenia.wlbbusinesscommon.scanner.CommonScanActivity;
import com.nordenia.wlbbusinesscommon.scanner.OnScanResultListener;
import com.nordenia.wlbgmpad.main.PadHomeActivity;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PadLoginActivity extends LoginMVPActivity {

    /**
     * Passes account, company, isQieHuan and update as extras. NEW_TASK together with CLEAR_TASK
     * removes every activity already in the task, so this login screen becomes the task's root and
     * Back does not return to the caller.
     */
    public static void startActivity(Activity activity, String account, String isQieHuan, String company, boolean update){


        Intent intent = new Intent(activity, PadLoginActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("company", company);
        intent.putExtra("isQieHuan", isQieHuan);
        intent.putExtra("update", update);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );

        activity.startActivity(intent);

    }

    @Override
    public void toPadHome() {
        super.toPadHome();

        // Runs after the parent's toPadHome and before the home screen is started, so the login
        // record is already saved when PadHomeActivity opens.
        recordpadloginnum();

        startActivity(new Intent(PadLoginActivity.this, PadHomeActivity.class));
    }


    /**
     * Returns true only when some stored entry has dbName, operatorid and companyinfo all equal to
     * the current AppConfig values. If the stored string is not a JSON array, the error is logged
     * and the result is false.
     */
    private boolean loginInfoHasExists() {
        try {
            JSONArray array = new JSONArray(spUtil.getIsPadFirstLogin());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                if ((object.get("dbName")).equals(AppConfig.getAppParams().getValue("DBNAME")) && (object.get("operatorid")).equals(AppConfig.getAppParams().getValue("OPERATORID")) && (object.get("companyinfo")).equals(AppConfig.getAppParams().getValue("COMPANYINFO"))) {
                    return true;
                }
            }
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void recordpadloginnum() {
        try {

            JSONObject object = new JSONObject();
            object.put("companyinfo", AppConfig.getAppParams().getValue("COMPANYINFO"));
            object.put("operatorid", AppConfig.getAppParams().getValue("OPERATORID"));
            object.put("dbName", AppConfig.getAppParams().getValue("DBNAME"));
            // Every new entry starts with isshow set to the string "false", not a boolean.
            object.put("isshow", "false");
            // An empty stored string means nothing has been recorded yet, so a new array holding
            // just this object is written.
            if (spUtil.getIsPadFirstLogin().equals("")) {

                JSONArray array = new JSONArray();

                array.put(object);

                spUtil.setIsPadFirstLogin(array.toString());
            } else {
                if (loginInfoHasExists()) {//如果不包含这次登录，就加到ArrayList
                    return;
                }
                // The stored array is parsed again and written back whole with the new object
                // appended. A JSONException anywhere before the write leaves the stored value
                // unchanged.
                JSONArray array = new JSONArray(spUtil.getIsPadFirstLogin());

                array.put(object);

                spUtil.setIsPadFirstLogin(array.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ToScan() {
        super.ToScan();

        // The scanned text goes to LoginPresenter.scanForLogin. A null model shows an error toast.
        // Otherwise account and company are filled from the model and the password field is
        // emptied.
        CommonScanActivity.startNormalScanWithResult(PadLoginActivity.this, new OnScanResultListener() {
            @Override
            public void onScanResult(ActivitySupportParent aty, String result) {
                LoginScanModel model = LoginPresenter.scanForLogin(result);
                if (model == null)
                    showToast("扫码错误");
                else {
                    edtAccount.setText(model.getA());
                    edtCompany.setText(model.getC());
                    edtPwd.setText("");
                }
            }

            @Override
            public void onScanResultSOC(ActivitySupportParent aty, String worksopID, String worksopNo, String worksopName) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For TO_SCAN, a LoginScanModel in extra "model" fills the same fields as a direct
        // scan.
        if (resultCode == RESULT_OK && requestCode == ConstResult.TO_SCAN) {
            LoginScanModel model = (LoginScanModel) data.getSerializableExtra("model");
            edtAccount.setText(model.getA());
            edtCompany.setText(model.getC());
            edtPwd.setText("");
        }
    }
}
