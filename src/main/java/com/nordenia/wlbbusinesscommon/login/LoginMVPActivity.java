/*
 * Implements the login screen: it reads launch extras and saved preferences into the company and
 * account fields, checks the input, and passes the login request to LoginPresenter. The presenter
 * replies through the LoginView callbacks: LoginHttpSuccess, LoginHttpFail, scanSuccess,
 * showDialog and tologin. onCreate runs getPageParam, initView, initData and personalMethod in
 * that order, so extras are read before the views are filled, and listeners are attached only
 * after the fields get their first values. Login state lives in the shared AppConfig parameters
 * (DEVICEID, DBNAME, ACCOUNT and others) and in the static sysDb handle that is passed to the
 * presenter. Reading the device id is routed through LoginMVPActivityPermissionsDispatcher.
 */
package com.nordenia.wlbbusinesscommon.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.ConstLogin;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.login.base.MVPBaseActivity;
import com.nordenia.wlbbusinesscommon.login.contract.LoginContract;
import com.nordenia.wlbbusinesscommon.login.model.LoginScanModel;
import com.nordenia.wlbbusinesscommon.login.presenter.LoginPresenter;
import com.nordenia.wlbbusinesscommon.set.Acount;
import com.nordenia.wlbbusinesscommon.set.AcountManager;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.database.SQLiteTemplate;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.tools.JPushCommon;
import com.telvolia.core.utils.InputFilterUtil;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.CustomButton;
import com.telvolia.core.view.listener.onDoubleClickListener;
import com.telvolia.core.watcher.InputTextWatcher;

public class LoginMVPActivity extends MVPBaseActivity<LoginContract.LoginView, LoginPresenter> implements LoginContract.LoginView {
    public EditText edtAccount;
    public EditText edtPwd;
    public EditText edtCompany;
    /**
     * Static, so it is shared by every instance; onCreate reassigns it before it is passed to
     * LoginPresenter.LoginHttp.
     */
    protected static SQLiteTemplate sysDb;
    private Button btn_agreement;
    private TextView text_version;
    private CustomButton btn_login, btn_demo;
    private Button btn_scan;
    private TextWatcher loginWatcher;
    /**
     * isQieHuan is a string flag, and only the exact value "true" counts as set (see initData).
     */
    private String company, account, isQieHuan;
    /**
     * The DATA keys are the intent extra names that the static start methods write and
     * getPageParam reads back; DATA4 is written only by startActivity and is never read in this
     * class.
     */
    public static final String DATA1 = "account";
    public static final String DATA2 = "company";
    public static final String DATA3 = "isQieHuan";
    public static final String DATA4 = "update";
    public SharePreferenceUtil spUtil;
    private InputTextWatcher loginWatcherChangeAccount;

    private TextView text_top;

    /**
     * 打开在线登录界面
     *
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public static void startActivity(Activity context, String account, String isQieHuan, String company, boolean update) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        // The activity class is loaded by name at runtime and an instance is created only so its
        // getClass() can be passed to the Intent; if the class is absent, ClassNotFoundException
        // reaches the caller.
        ActivitySupportParent activity = (ActivitySupportParent) Class.forName("com.nordenia.business.main.login.OnlineLoginActivity").newInstance();

        Intent intent = new Intent(context, activity.getClass());

        intent.putExtra(DATA1, account);
        intent.putExtra(DATA2, company);
        intent.putExtra(DATA3, isQieHuan);
        intent.putExtra(DATA4, update);

        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so the
        // opened login screen becomes the task's only entry.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(intent);
    }


    /**
     * The parameter order differs from startActivity: here it is account, company, isQieHuan. No
     * update extra or task flags are set, so the caller stays on the stack and receives the result
     * under requestCode.
     */
    public static void startActivityResult(Activity context, String account, String company, String isQieHuan, int requestCode) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        ActivitySupportParent activity = (ActivitySupportParent) Class.forName("com.nordenia.business.main.login.OnlineLoginActivity").newInstance();

        Intent intent = new Intent(context, activity.getClass());

        intent.putExtra(DATA1, account);
        intent.putExtra(DATA2, company);
        intent.putExtra(DATA3, isQieHuan);

        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Must run before any login call, because both Login and the demo button pass sysDb to the
        // presenter.
        sysDb = SQLiteTemplate.getSysDBInstance();


        getPageParam();
        initView();
        initData();
        personalMethod();

    }


    @Override
    public void getPageParam() {
        if (getIntent() != null) {
            account = getIntent().getStringExtra(DATA1);
            company = getIntent().getStringExtra(DATA2);
            isQieHuan = getIntent().getStringExtra(DATA3);
        }
    }

    @Override
    public void initView() {
        // Runs before any other setup; getDeviceId clears all AppConfig parameters, so clearing
        // here comes before the DBNAME write in initData when the permission is already held.
        LoginMVPActivityPermissionsDispatcher.getDeviceIdWithPermissionCheck(this,this);

        spUtil = new SharePreferenceUtil(this);

        edtCompany = (EditText) findViewById(R.id.login_tvcompany);
        edtAccount = (EditText) findViewById(R.id.edt_account);
        edtPwd = (EditText) findViewById(R.id.edt_pwd);
        text_version = (TextView) findViewById(R.id.text_version);
        text_version.setText(ConstLogin.getVersionName(this));
        btn_login = (CustomButton) findViewById(R.id.btn_login);
        btn_scan = (Button) findViewById(R.id.btn_scan);
        btn_demo = (CustomButton) findViewById(R.id.btn_demo);
        btn_agreement = (Button) findViewById(R.id.btn_agreement);
        text_top = findViewById(R.id.text_top);
    }

    @Override
    public void initData() {

        // A saved company takes precedence over the one from the intent; an empty saved value
        // falls back to the extra.
        if (!spUtil.getCompany().equals("")) {
            company = spUtil.getCompany();
        }

        edtCompany.setText(company);
        edtAccount.setText(account);

        // When the flag is "true", the database name saved in preferences is copied into the
        // DBNAME parameter.
        if (isQieHuan != null && isQieHuan.equals("true")) {
            AppConfig.getAppParams().setValueWithoutApply("DBNAME", spUtil.getDbName()).apply();
        }
    }

    @Override
    public void personalMethod() {
        btn_login.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Login();
            }
        });

        btn_scan.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ToScan();
            }
        });

        // Unlike the other buttons, this one uses a plain click listener with no double-click
        // guard. It logs in with fixed demo operator, database and password values, and writes the
        // demo database name to DBNAME first.
        btn_demo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("");
                AppConfig.getAppParams().setValueWithoutApply("DBNAME", "管家婆物联宝").apply();

                if (!ComFunc.isNetworkAvailable(mContext)) {
                    showToast(R.string.connect_error);
                    // Ends the loading state opened above without showing a failure message.
                    showSucceed();
                    return;
                }

                mPresenter.LoginHttp(LoginMVPActivity.this, "会计主管", "管家婆物联宝", "123456", sysDb);
            }
        });


        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        edtCompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Called each time the company field gains focus.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        //密码框右侧小眼睛点击事件
        edtPwd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Checks whether the release landed over the right-hand compound drawable. For
                    // example, with a width of 600 and a 48-pixel icon, any x of 552 or more
                    // counts as a tap on the eye.
                    if (event.getX() >= (edtPwd.getWidth() - edtPwd.getCompoundDrawables()[2].getBounds().width())) {
                        // 判断密码是否暴露
                        if ("0".equals(edtPwd.getTag())) {
                            edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//暴露密码
                            edtPwd.setTag("1");//暴露
                            edtPwd.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(
                                    R.drawable.login_icon_password), // left
                                    null, // top
                                    getResources().getDrawable(
                                            R.drawable.login_icon_see), // right
                                    null); // bottom
                            //移动光标
                            edtPwd.setSelection(edtPwd.getText().length());
                        } else {
                            edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                            edtPwd.setTag("0");
                            edtPwd.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(
                                    R.drawable.login_icon_password), // left
                                    null, // top
                                    getResources().getDrawable(
                                            R.drawable.login_icon_nosee), // right
                                    null); // bottom
                            //移动光标
                            edtPwd.setSelection(edtPwd.getText().length());
                        }
                        // Consuming the touch keeps the EditText's own handling from running for a
                        // tap on the icon.
                        return true;
                    }

                }
                return false;
            }
        });
        //更改企业账号输入框监听
        loginWatcherChangeAccount = new InputTextWatcher(edtAccount) {
            @Override
            public void afterTextChanged(Editable editable) {
                AppConfig.getAppParams().setValueWithoutApply("ACCOUNT", "").setValueWithoutApply("DBNAME", "").apply();
                // The button is enabled only when all three fields have text. Company and account
                // are trimmed here but the password is not, so a password of only spaces enables
                // the button; Login then rejects it with the empty-password toast.
                if (TextUtils.isEmpty(edtCompany.getText().toString().trim()) || TextUtils.isEmpty(edtAccount.getText().toString().trim()) || TextUtils.isEmpty(edtPwd.getText().toString())) {
                    btn_login.setEnabled(false);
                } else {
                    btn_login.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        // Attached to the password field only. It repeats the enable rule without clearing the
        // stored account parameters.
        loginWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(edtCompany.getText().toString().trim()) || TextUtils.isEmpty(edtAccount.getText().toString().trim()) || TextUtils.isEmpty(edtPwd.getText().toString())) {
                    btn_login.setEnabled(false);
                } else {
                    btn_login.setEnabled(true);
                }
            }
        };
        // Listeners are added after initData has filled the fields, so those first setText calls
        // do not clear DBNAME. Later setText calls from scanSuccess and onActivityResult do clear
        // it.
        edtCompany.addTextChangedListener(loginWatcherChangeAccount);
        edtAccount.addTextChangedListener(loginWatcherChangeAccount);
        edtPwd.addTextChangedListener(loginWatcher);

        //去除特殊字符仅对密码生效
        edtPwd.setFilters(new InputFilter[]{new InputFilterUtil.StringSpecialFilter()});

        btn_agreement.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(LoginMVPActivity.this, UserAgreementActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showMessage(String message) {
        showFailed(message);
    }

    @Override
    public void toNormalHome() {

    }

    @Override
    public void toPadHome() {

    }

    @Override
    public void LoginHttpSuccess() {
        // Starts push, marks the session as non-pad (GMPAD "false"), then calls toNormalHome,
        // which has no body in this class.
        JPushCommon.init(this).startJPush();//启动推送
        AppConfig.getAppParams().setValueWithoutApply("GMPAD", "false").apply();

        //跳转普通模式界面
        toNormalHome();
        spUtil.setIsExperienceLogin("false");//false不是体验用户
        // Reads back the parameters stored during login and records them as an Acount in
        // AcountManager.
        String companyInfo = AppConfig.getAppParams().getValue("COMPANYINFO");
        String operatorName = AppConfig.getAppParams().getValue("OPEARTORNAME");
        String accountName = AppConfig.getAppParams().getValue("ACCOUNT");
        String dbName = AppConfig.getAppParams().getValue("DBNAME");

        AcountManager.getInstance().addAcount(new Acount(companyInfo,operatorName,accountName,dbName));

        finish();
    }

    @Override
    public void LoginHttpFail(String message) {
        // An empty message just ends the loading state without showing an error.
        if (!message.equals("")) {
            showFailed(message);
        } else {
            showSucceed();
        }
    }

    @Override
    public void scanSuccess(String account, String company) {
        edtCompany.setText(company);
        edtAccount.setText(account);
        // The password is cleared because the scan supplies only company and account, so any old
        // password belonged to the previous account.
        edtPwd.setText("");
    }

    @Override
    public void showDialog() {
        showLoading("");
    }

    @Override
    public void tologin() {
        // Lets the presenter run the full validate-and-send path, the same one the login button
        // uses.
        Login();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Fields are checked in the order company, account, password; the first empty one shows its
     * toast and stops. All three values are trimmed before being sent.
     */
    public void Login() {
        if (TextUtils.isEmpty(edtCompany.getText().toString().trim())) {
            ToastUtils.getInstance().show(getApplicationContext(), getResources().getString(R.string.toast_company_null));
            return;
        }
        if (TextUtils.isEmpty(edtAccount.getText().toString().trim())) {
            ToastUtils.getInstance().show(getApplicationContext(), getResources().getString(R.string.toast_account_null));
            return;
        }
        if (TextUtils.isEmpty(edtPwd.getText().toString().trim())) {
            ToastUtils.getInstance().show(getApplicationContext(), getResources().getString(R.string.toast_pwd_null));
            return;
        }

        showLoading("");

        // The loading indicator is already showing at this point, so the offline branch must end
        // it after the toast.
        if (!ComFunc.isNetworkAvailable(mContext)) {
            showToast(R.string.connect_error);
            showSucceed();
            return;
        }

        mPresenter.LoginHttp(this, edtAccount.getText().toString().trim(), edtCompany.getText().toString().trim(), edtPwd.getText().toString().trim(), sysDb);
    }

    /**
     * 自动登录
     */
    public void autoLogin() {
        String company = spUtil.getCompany();
        String account = spUtil.getAccount();
        String pwd = spUtil.getLoginPassword();
        edtCompany.setText(company);
        edtAccount.setText(account);
        edtPwd.setText(pwd);

        if (company != null && company.equals("")) {
        }
    }

    public void ToScan() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end use the same label, which pairs them for the statistics service;
        // the two strings must stay identical.
        StatService.onPageStart(this, "LoginMVPActivityp 登录MVP架构界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "LoginMVPActivityp 登录MVP架构界面");
    }

    void showDeniedForPermissionRequest() {
        showToast("未授权");
        //申请失败，可以继续向用户解释。
    }

    void showNeverAskForForPermissionRequest() {
        showToast("未获取存储或者电话权限，请到设置中开启权限");
        //用户已经拒绝权限而且选中不再提示按钮（当再次调用requestPermissions（）时，系统并不会显示弹窗）。

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher picks the step to rerun or the denial message from the request code.
        LoginMVPActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;    //消费该事件
        }

        return super.onKeyDown(keyCode, event);
    }


    public void getDeviceId(Context context) {

        // Returns quietly without the phone-state permission, leaving the stored parameters
        // untouched.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = telephonyManager.getDeviceId();
        if (AppConfig.getAppParams() != null) {
            // Wipes every stored app parameter before writing DEVICEID, so anything stored earlier
            // is lost.
            AppConfig.getAppParams().clear();
            AppConfig.getAppParams().setValueWithoutApply("DEVICEID", deviceId);
        }

    }


    void checkPermission() {
        // If the app cannot change system settings, this opens the system screen for this package
        // under request code 1234. onActivityResult acts only on TO_SCAN, so that result is not
        // handled.
        if (!Settings.System.canWrite(this)) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 1234);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            // Only TO_SCAN results that return RESULT_OK fill the fields. The password
            // is cleared for the same reason as in scanSuccess.
            if (requestCode == ConstResult.TO_SCAN) {
                LoginScanModel model = (LoginScanModel) data.getSerializableExtra("model");

                edtAccount.setText(model.getA());
                edtCompany.setText(model.getC());
                edtPwd.setText("");
            }
        }
    }
}
