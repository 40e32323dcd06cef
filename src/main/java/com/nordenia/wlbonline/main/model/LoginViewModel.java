/*
 * Backs the login screen: the bound fields hold what the user typed, the click handlers check it
 * and hand the credentials to LoginModel, and LoginModel answers through loginSuccess or
 * loginError. Those callbacks post a status, an error text and a re-enabled login flag through
 * LiveData. The static doNetworking flag and canLogin LiveData are shared by every instance and
 * mark a request in flight. setActivity must be called before any click, since the stored activity
 * is passed to each request and to LiteHttp in onCleared.
 */
package com.nordenia.wlbonline.main.model;

import android.app.Activity;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbonline.main.tool.LoginViewStatus;

import java.util.Calendar;

public class LoginViewModel extends ViewModel implements LoginModel.ILogin {
    public ObservableField<String> company = new ObservableField<>();
    public ObservableField<String> userName = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    /**
     * Starts at 0; any value below 1 stops both login handlers, which post true to rightChecked
     * instead of logging in.
     */
    public ObservableField<Integer> ckb = new ObservableField<>();

    public MutableLiveData<LoginViewStatus> loginViewModelMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> errorMsg = new MutableLiveData<>();
    public static MutableLiveData<Boolean> canLogin = new MutableLiveData<>();
    public static MutableLiveData<Boolean> rightChecked = new MutableLiveData<>();

    private Activity mActivity;

    private LoginModel model;
    public static boolean doNetworking = false;
    public static int checkCount = 0;
    private static int loginCount = 0;
    private long lastClickTime = 0;
    /**
     * Clicks within 1500 ms of the last accepted one are dropped, e.g. accepted at 10000 ms, a
     * click at 11400 returns, one at 11600 goes on.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1500;


    public LoginViewModel() {
        model = new LoginModel(this);

        ckb.set(0);
        rightChecked.postValue(false);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        if (model != null) {
            // Runs only while model is still set, and casts the stored activity, so setActivity
            // must have received an ActivitySupportParent.
            LiteHttp.with((ActivitySupportParent) mActivity).cancle();
            mActivity = null;
            model = null;
        }
    }

    public void onLoginClicked(String userName, String company, String password) {
        // Returns only when all three fields are empty; one filled field is enough to continue.
        // The arguments must be non-null or equals throws.
        if (userName.equals("") && company.equals("") && password.equals("")) {
            return;
        }

        if (ckb.get() < 1) {
            rightChecked.postValue(true);
            return;
        } else {  //确保点击登录按钮时不在闪烁
            rightChecked.postValue(false);
        }

        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        if (currentClickTime - lastClickTime <= MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = currentClickTime;
        // Static, so accepted clicks are counted across instances and are not reset by success or
        // error.
        loginCount = loginCount + 1;

        // A second accepted click while a request is pending sends nothing new but still raises
        // loginCount.
        if (doNetworking == false) {
            doNetworking = true;
            canLogin.postValue(false);

            model.getLoginData(mActivity, company, userName, password);
        }

        // Once more than two clicks are counted the in-flight flag is cleared whether or not a
        // request is pending, e.g. a request started at count 1 is released by two more accepted
        // clicks, and the next click may send again.
        if (loginCount > 2) {
            doNetworking = false;
            canLogin.postValue(true);
            loginCount = 0;
        }
    }

    public void onDemoClicked() {
        if (ckb.get() < 1) {
            rightChecked.postValue(true);
            return;
        } else {  //确保点击登录按钮时不在闪烁
            rightChecked.postValue(false);
        }

        // Sends fixed credentials straight to the model, without the empty-field check, the click
        // delay or the in-flight flag.
        model.getLoginData(mActivity, "会计主管", "管家婆物联宝", "123456");
    }

    public void onAgreementClicked() {
        loginViewModelMutableLiveData.postValue(LoginViewStatus.TOAGREEMENT);
    }

    public void onLearnMoreClicked() {
        loginViewModelMutableLiveData.postValue(LoginViewStatus.TOLEARNMORE);
    }

    @Override
    public void loginSuccess() {
        loginViewModelMutableLiveData.postValue(LoginViewStatus.LOGINSUCESS);
        doNetworking = false;
        canLogin.postValue(true);
    }

    @Override
    public void loginError(String msg) {
        // An empty message posts neither the error status nor a text, yet the flag and canLogin
        // are still reset, so the button unlocks silently.
        if (!"".equals(msg))
        {
            loginViewModelMutableLiveData.postValue(LoginViewStatus.LOGINERROR);
            errorMsg.postValue(msg);
        }
        doNetworking = false;
        canLogin.postValue(true);
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;

    }


}
