/*
 * Login screen that sends company, account and password to LoginPresenter and reacts to its
 * results through the LoginView callbacks. onCreate registers with EventBus, reads the intent
 * extras, builds the views and then wires the buttons, in that order, because initView uses the
 * extras and personalMethod uses the buttons. Unless DATA3 is "true", it tries an automatic login
 * from saved credentials. Both manual and automatic login run only after the storage and
 * phone-state permissions pass through LoginMVPActivityPermissionsDispatcher. The callbacks chain
 * the requests: a token success starts the product-type request, its success starts the final
 * login, and a login success opens the home screen and records the account.
 */
package com.nordenia.business.main.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mobstat.StatService;
import com.nordenia.business.main.Business_Activity_Home;
import com.nordenia.wlbbusinesscommon.mine.WebActivity;
import com.nordenia.business.main.login.base.MVPBaseActivity;
import com.nordenia.business.main.login.contract.LoginContract;
import com.nordenia.business.main.login.presenter.LoginPresenter;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.view.CustomButton;
import com.telvolia.core.view.listener.onDoubleClickListener;
import com.nordenia.business.set.Acount;
import com.nordenia.business.set.AcountManager;
import com.nordenia.business.set.AppConfig;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;
import com.nordenia.wlbmiddleware.view.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class LoginMVPActivity  extends MVPBaseActivity<LoginContract.LoginView,LoginPresenter> implements LoginContract.LoginView
{


    /**
     * Opens the login screen with the account and company prefilled; the argument order here is
     * account, isQieHuan, company, unlike startActivityResult.
     */
    public static void startActivity(Activity activity,String account,String isQieHuan,String company){
        Intent intent = new Intent(activity,LoginMVPActivity.class);
        intent.putExtra(DATA1, account);
        intent.putExtra(DATA2, company);
        intent.putExtra(DATA3, isQieHuan);
        activity.startActivity(intent);
    }

    /**
     * Same as startActivity but waits for a result under requestCode; here the arguments come in
     * the order account, company, isQieHuan.
     */
    public static void startActivityResult(Activity activity,String account,String company,String isQieHuan, int requestCode){
        Intent intent = new Intent(activity,LoginMVPActivity.class);
        intent.putExtra(DATA1, account);
        intent.putExtra(DATA2, company);
        intent.putExtra(DATA3, isQieHuan);
        activity.startActivityForResult(intent,requestCode);
    }



    /**
     * Intent extra keys shared by the two launch helpers and getPageParam; DATA3 matters only when
     * it equals "true", which suppresses automatic login.
     */
    public static final String DATA1 = "account";
    public static final String DATA2 = "company";
    public static final String DATA3 = "isQieHuan";

    private String account;
    private String company;

    private String isQieHuan;

    private SharePreferenceUtil spUtil;//本地数据存储
    private CustomButton btn_login,btn_scan;
    private EditText edtCompany,edtAccount,edtPwd;
    private TextView text_version;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EventBus.getDefault().register(this);
        getPageParam();
        initView();
        personalMethod();
    }

    @Override
    public void getPageParam() {
        // A missing extra stays null, and a null DATA3 does not equal "true", so automatic login
        // is attempted.
        if (getIntent()!=null){
            this.account = getIntent().getStringExtra(DATA1);
            this.company = getIntent().getStringExtra(DATA2);
            this.isQieHuan = getIntent().getStringExtra(DATA3);
        }
    }

    @Override
    public void initView() {
       //清除参数并重新设置设备ID
        if (AppConfig.getAppParams()!=null){
            AppConfig.getAppParams().clear();
            AppConfig.getAppParams().setValueWithoutApply("DEVICEID", WlbMiddlewareApplication.deviceid(this));
        }

        //存储在本地的数据
        spUtil = new SharePreferenceUtil(mContext,"saveFileName_wlb");
        edtCompany = (EditText) findViewById(R.id.login_tvcompany);
        edtAccount = (EditText) findViewById(R.id.edt_account);
        edtPwd = (EditText) findViewById(R.id.edt_pwd);

        text_version = (TextView) findViewById(R.id.text_version);
        text_version.setText(WlbMiddlewareApplication.VERSION_DISPLAY);

        btn_login = (CustomButton) findViewById(R.id.btn_login);
        btn_scan = (CustomButton) findViewById(R.id.btn_scan);

        edtCompany.setText(company);
        edtAccount.setText(account);

        //打开网页界面
        findViewById(R.id.btn_web).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginMVPActivity.this,WebActivity.class);
                startActivity(intent);
            }
        });

        //非切换账号时自动登录
        if (isQieHuan == null || !isQieHuan.equals("true")) {
            LoginMVPActivityPermissionsDispatcher.autoLoginWithPermissionCheck(this);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void personalMethod() {
        btn_login.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                LoginMVPActivityPermissionsDispatcher.LoginWithPermissionCheck(LoginMVPActivity.this);
            }
        });
        btn_scan.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ToScan();
            }
        });
    }
    @Override
    public void showMessage(String msg) {
        showFailed(msg);
    }

    @Override
    public void GetTokenHttpSuccess(String msg) {
        // The token text in msg is passed on as the argument of the product-type request.
        showLoading("");
        mPresenter.GetProductTypeHttp(LoginMVPActivity.this,edtCompany.getText().toString(),msg);
    }

    @Override
    public void GetTokenHttpFail(String msg) {
        showFailed(msg);
    }

    @Override
    public void GetProductTypeHttpSuccess() {
        // Values are read again from the fields at this point rather than carried over from the
        // first request.
        mPresenter.LoginHttpT(LoginMVPActivity.this,edtAccount.getText().toString().trim(),edtCompany.getText().toString().trim(),
                edtPwd.getText().toString().trim(),sysDb);

    }

    @Override
    public void GetProductTypeFail(String msg) {
        showFailed(msg);
    }

    @Override
    public void LoginHttpSuccess() {
        //启动推送
        PushManager.startWork(getApplicationContext(), 0, getMetaValue(this, ""));

        Intent intent = new Intent(this, Business_Activity_Home.class);
        startActivity(intent);

        // Marks the session as a normal login, replacing a flag that ExperienceActivity may have
        // set; finish then removes the login screen from the back stack.
        spUtil.setIsExperienceLogin("false");
        String acount =AppConfig.getAppParams().getValue("ACCOUNT");
        // When ACCOUNT is empty, the DBNAME value becomes the recorded account name. For example,
        // ACCOUNT "" with DBNAME "db1" records "db1". A null ACCOUNT does not equal "" and is kept
        // as null.
        if ("".equals(acount)){
            acount = AppConfig.getAppParams().getValue("DBNAME");
        }
        AcountManager.getInstance().addAcount(new Acount(edtCompany.getText().toString().trim(), edtAccount.getText().toString().trim(),acount));

        finish();
    }

    @Override
    public void LoginHttpFail(String msg) {
        showFailed(msg);
    }

    @Override
    public void SaveUserNewsHttpSuccess() {
        showSucceed();
    }

    @Override
    public void SaveUserNewsHttpFail(String msg) {
        showFailed(msg);
    }

    @Override
    public void scanSuccess(String account, String company) {
        // Fills company and account from the scanned data and clears the password, so a password
        // typed for the previous account is not sent with the new one.
        edtCompany.setText(company);
        edtAccount.setText(account);

        edtPwd.setText("");
    }

    @Override
    public void showDialog() {
        showLoading("");
    }


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @NeedsPermission({"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_PHONE_STATE"})
    public void Login(){
        if (!ComFunc.isNetworkAvailable(this)) {
            showToast("网络连接失败，请查看你的网络");
            return;
        }

        if (TextUtils.isEmpty(edtAccount.getText())) {
            ToastUtil.showMessage(this, getResources().getString(R.string.toast_account_null));
            return;
        }
        if (TextUtils.isEmpty(edtCompany.getText())) {
            ToastUtil.showMessage(this, getResources().getString(R.string.toast_company_null));
            return;
        }
        if (TextUtils.isEmpty(edtPwd.getText())) {
            ToastUtil.showMessage(this, getResources().getString(R.string.toast_pwd_null));
            return;
        }

        showLoading("");
        mPresenter.LoginHttp(LoginMVPActivity.this, edtAccount.getText().toString().trim(), edtCompany.getText().toString().trim(),
                edtPwd.getText().toString().trim(), sysDb);
    }

    public void ToScan(){
        Intent intent = new Intent(this, WlbScanActivity.class);
        intent.putExtra("showBottomPtypeView", false);
        intent.putExtra("from", "Login");
        startActivityForResult(intent, ConstResult.TO_SCAN);
    }

    @NeedsPermission({"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_PHONE_STATE"})
    public void autoLogin(){
        if (!ComFunc.isNetworkAvailable(this)){
            showToast("网络连接失败，请查看你的网络");
            return;
        }
        // Saved credentials are shown in the fields even when incomplete, so the user can finish
        // them by hand. The request is sent only when all three are non-empty: a saved company and
        // account with no password fills two fields and stops there.
        final String company = spUtil.getCompany();
        final String account = spUtil.getAccount();
        final String pwd = spUtil.getLoginPassword();

        edtCompany.setText(company);
        edtAccount.setText(account);
        edtPwd.setText(pwd);

        if (company == null || company.equals("") || account == null || account.equals("") || pwd == null || pwd.equals("") ) {
            return;
        }

        showLoading("");
        // Unlike the manual path, this goes through AutomaticLogin instead of LoginHttp and passes
        // the saved password first.
        mPresenter.AutomaticLogin(pwd,LoginMVPActivity.this,account,company,sysDb);

    }

    /**
     * Scan results arrive as MessageEvent posts through the EventBus registration made in
     * onCreate, and the message text is handed to mPresenter.scan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //在主线程处理收到的扫码消息
    public void Event(MessageEvent messageEvent){
        mPresenter.scan(messageEvent.getMessage());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name matches the one in onPause, so StatService pairs the start and end calls.
        StatService.onPageStart(this,"LoginMVPActivityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"LoginMVPActivityp");
    }

    @OnPermissionDenied({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"})
    void showDeniedForPermissionRequest() {
        Toast.makeText(this, "未获取到权限", Toast.LENGTH_SHORT).show();

    }



    @OnNeverAskAgain({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"})
    void showNeverAskForForPermissionRequest() {
        Toast.makeText(this, "未获取到权限，请到设置中开启权限", Toast.LENGTH_SHORT).show();

    }


    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to the dispatcher is what resumes Login or autoLogin after the user answers
        // the permission request.
        LoginMVPActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

    }

}
