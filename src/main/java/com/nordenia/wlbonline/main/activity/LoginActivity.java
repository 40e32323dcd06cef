/*
 * Login screen offering two sign-in modes: a standard mode that needs company, operator and
 * password, and a cloud mode that needs only username and password. The current mode is kept in
 * the app parameter "iscloud". On each resume, initDataSelf reads the saved company and operator,
 * and initIsCloudChange picks the mode from logout and account-switch flags. changeCloud or
 * changeNomal then shows the matching tab and refills the fields from static per-mode fields. Text
 * watchers keep those fields, the view model and the login button in step, and login results come
 * back through onChanged.
 */
package com.nordenia.wlbonline.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.jpush.PushSettingHelper;
import com.nordenia.wlbcore.tools.watcher.InputFilterUtil;
import com.nordenia.wlbcore.tools.watcher.InputTextWatcher;
import com.nordenia.wlbcore.view.WLBOnClickListener;
import com.nordenia.wlbcore.view.wlbdialog.DialogHelper;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbmiddleware.databinding.ActivityLoginBinding;
import com.nordenia.wlbonline.main.model.Acount;
import com.nordenia.wlbonline.main.model.LoginViewModel;
import com.nordenia.wlbonline.main.tool.AcountManager;
import com.nordenia.wlbonline.main.tool.LoginViewStatus;
import com.nordenia.wlbonline.main.tool.PersonHelper;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jaeger.library.StatusBarUtil;
import com.zalderex.R;

import java.util.List;

@BaiduStatistics("登录")
public class LoginActivity extends BaseModelActivity implements Observer<LoginViewStatus> {

    /**
     * Assigned in ContentView; every other method dereferences it, so they all depend on
     * ContentView having run first.
     */
    private ActivityLoginBinding viewDataBinding;
    LoginViewModel loginViewModel;
    /**
     * The six static fields remember typed text separately for each mode, so switching tabs
     * restores what was typed in that mode. Being static, they outlive this activity instance;
     * initIsCloudChange clears them on every resume before refilling them.
     */
    private static String UserNameNomal = "";// 操作员(标准版)
    private static String CompanyNomal = "";// 公司(标准版)
    private static String PasswordNomal = "";// 密码(标准版)
    private static String UserNameCloud = "";// 用户名(经营版)
    private static String CompanyCloud = "";// 公司(经营版)
    private static String PasswordCloud = "";// 密码(经营版)
    /**
     * Account name captured by initIsCloudChange and matched against saved accounts when returning
     * from an account switch.
     */
    private static String tempOpratorName = "";
    /**
     * Launches the login screen from the given activity without finishing the caller.
     */
    public static void start(Activity mContext) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }
    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initData() {


    }

    /**
     * Marks the session as logged out before clearing, so the next initIsCloudChange (from
     * onResume, which follows onRestart) takes its logout branch.
     */
    private void dealToLogin() {
        PersonHelper helper = new PersonHelper(mContext);
        AppConfig.getAppParams().setValueWithoutApply("islogout","true").apply();
        helper.logoutOtherService();
        helper.clearCache(false);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // A window feature must be requested before any content view is set, which is why this
        // call precedes super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);    //无title
        super.onCreate(savedInstanceState);
        // Clears the relogin flag that onRestart checks, so a fresh screen does not immediately
        // run dealToLogin on its first restart.
        AppConfig.getAppParams().setValueWithoutApply("relogin","false").apply();
        if (!PushSettingHelper.isIgnoringBatteryOptimizations(this)) {
            PushSettingHelper.requestIgnoreBatteryOptimization(this);
        }
        // The binding is used right after super.onCreate, so the base class must already have
        // called ContentView at this point.
        viewDataBinding.textVersion.setText(ComFunc.getVersionName(mContext));
        // canLogin is a static LiveData on the view model; its value drives the login button
        // alongside textWatcher, which sets the button directly.
        LoginViewModel.canLogin.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewDataBinding.btnLogin.setEnabled(aBoolean);
            }
        });
        initWLBCheckBox();
        // When the view model raises rightChecked while the agreement box is unticked, the user is
        // told to accept the agreement; a true value with the box ticked shows nothing.
        LoginViewModel.rightChecked.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean.booleanValue()) {
                    if (!viewDataBinding.ckbRight.getCheckedState()) {
                        WLBToast.showToast(mContext, "请勾选我已阅读并同意《用户协议》");
                    }
                }
            }
        });

        viewDataBinding.btnCloud.setOnClickListener(new WLBOnClickListener() {
            @Override
            protected void onClickDelay(View v) {
                changeCloud();
            }
        });

        viewDataBinding.btnNomal.setOnClickListener(new WLBOnClickListener() {
            @Override
            protected void onClickDelay(View v) {
                changeNomal();
            }
        });

    }

    /**
     * 切换经营版
     */
    private void changeCloud() {
        hideKeyboard(this);
        viewDataBinding.btnNomal.setTextColor(getResources().getColor(R.color.black));
        viewDataBinding.viewNomal.setVisibility(View.INVISIBLE);
        viewDataBinding.btnCloud.setTextColor(getResources()
                .getColor(R.color.color_4F60CB));
        viewDataBinding.viewCloud.setVisibility(View.VISIBLE);
        viewDataBinding.edtCompany.setVisibility(View.GONE);
        viewDataBinding.viewCompany.setVisibility(View.GONE);

        viewDataBinding.edtUserName.setHint("请录入用户手机号或邮箱");
        viewDataBinding.edtPwd.setHint("请录入密码");
        AppConfig.getAppParams().setValueWithoutApply("iscloud", "true").apply();

        if (!UserNameCloud.equals("")) {
            viewDataBinding.edtUserName.setText(UserNameCloud);
            viewDataBinding.edtUserName.setSelection(viewDataBinding.edtUserName.getText().length());
        }else {
            viewDataBinding.edtUserName.setText("");
        }

        if (!CompanyCloud.equals("")) {
            viewDataBinding.edtCompany.setText(CompanyCloud);
            viewDataBinding.edtCompany.setSelection(viewDataBinding.edtCompany.getText().length());
        }else {
            viewDataBinding.edtCompany.setText("");
        }
        if (!PasswordCloud.equals("")) {
            viewDataBinding.edtPwd.setText(PasswordCloud);
            viewDataBinding.edtPwd.setSelection(viewDataBinding.edtPwd.getText().length());
        }else{
            viewDataBinding.edtPwd.setText("");
        }
    }

    /**
     * peekDecorView returns null if the window has no decor view yet; in that case there is no
     * window token and nothing is hidden.
     */
    public static void hideKeyboard(final Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        View v = activity.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 切换标准版
     */
    private void changeNomal() {
        hideKeyboard(this);
        viewDataBinding.btnNomal.setTextColor(getResources()
                .getColor(R.color.color_4F60CB));
        viewDataBinding.viewNomal.setVisibility(View.VISIBLE);
        viewDataBinding.btnCloud.setTextColor(getResources().getColor(R.color.black));
        viewDataBinding.viewCloud.setVisibility(View.INVISIBLE);
        viewDataBinding.edtCompany.setVisibility(View.VISIBLE);
        viewDataBinding.viewCompany.setVisibility(View.VISIBLE);

        viewDataBinding.edtUserName.setHint("请录入操作员账号");
        viewDataBinding.edtPwd.setHint("请录入操作员密码");
        AppConfig.getAppParams().setValueWithoutApply("iscloud", "false").apply();

        if (!UserNameNomal.equals("")) {
            viewDataBinding.edtUserName.setText(UserNameNomal);
            viewDataBinding.edtUserName.setSelection(viewDataBinding.edtUserName.getText().length());
        }else {
            viewDataBinding.edtUserName.setText("");
        }

        if (!CompanyNomal.equals("")) {
            viewDataBinding.edtCompany.setText(CompanyNomal);
            viewDataBinding.edtCompany.setSelection(viewDataBinding.edtCompany.getText().length());
        }else {
            viewDataBinding.edtCompany.setText("");
        }
        if (!PasswordNomal.equals("")) {
            viewDataBinding.edtPwd.setText(PasswordNomal);
            viewDataBinding.edtPwd.setSelection(viewDataBinding.edtPwd.getText().length());
        }else{
            viewDataBinding.edtPwd.setText("");
        }

    }

    @Override
    protected void ContentView() {
        // Inflates the layout through data binding and creates the view model from the
        // application-scoped factory before anything reads the binding.
        viewDataBinding = DataBindingUtil.setContentView(this, com.nordenia.wlbmiddleware.R.layout.activity_login_wlb);
        loginViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(
                LoginViewModel.class);
        loginViewModel.setActivity(this);
        // postValue delivers asynchronously on the main thread, so this initial true may be
        // replaced by the value onResume posts once the fields are filled.
        LoginViewModel.canLogin.postValue(true);
        viewDataBinding.setViewModel(loginViewModel);
        StatusBarUtil.setTranslucentForImageView(this, 0, findViewById(niuedu.com.R.id.image));
        StatusBarUtil.setLightMode(this);
        //适配
        int height = 0;
        int width = 0;
        // Reads the system display metrics in pixels. For example, a screen 1280 px tall is under
        // 1500, so the standard-mode tab gets 40dp left, the login_tab_margin_top dimension on
        // top, 17dp right and 0 bottom margins.
        height = Resources.getSystem().getDisplayMetrics().heightPixels;
        width = Resources.getSystem().getDisplayMetrics().widthPixels;
        if ( height < 1500) {
            margin(viewDataBinding.btnNomal, DimenUtil.dp2px(this, 40), getResources().getDimensionPixelSize(com.nordenia.wlbmiddleware.R.dimen.login_tab_margin_top), DimenUtil.dp2px(this, 17), DimenUtil.dp2px(this, 0));
        }

    }

    /**
     * Does nothing unless the view's layout params support margins; requestLayout is needed so the
     * new margins take effect on the next layout pass.
     */
    public void margin(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * The view must sit inside a RelativeLayout, otherwise the cast fails. The view stops aligning
     * to the parent's bottom and is placed below the login button instead.
     */
    public void below(View view){
        RelativeLayout.LayoutParams  params = (RelativeLayout.LayoutParams)view.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.BELOW, com.nordenia.wlbmiddleware.R.id.btn_login);
        view.setLayoutParams(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads saved data and picks the mode first, so the emptiness checks below see the
        // refilled fields.
        initDataSelf();
        //设置button是否可点击
        if (AppConfig.getAppParams().getValue("iscloud").equals("true")) {// 经营云
            // Unlike textWatcher, these checks do not trim, so a username made only of spaces
            // counts as filled here; cloud mode ignores the company field.
            if ("".equals(viewDataBinding.edtUserName.getText().toString()) ||
                    "".equals(viewDataBinding.edtPwd.getText().toString())) {
                LoginViewModel.canLogin.postValue(false);
            } else {
                LoginViewModel.canLogin.postValue(true);
            }
        } else {
            if ("".equals(viewDataBinding.edtCompany.getText().toString()) ||
                    "".equals(viewDataBinding.edtUserName.getText().toString()) ||
                    "".equals(viewDataBinding.edtPwd.getText().toString())) {
                LoginViewModel.canLogin.postValue(false);
            } else {
                LoginViewModel.canLogin.postValue(true);
            }
        }

    }


    /**
     * 文本监听事件
     */
    private void textWatcher() {
        if (AppConfig.getAppParams().getValue("iscloud").equals("true")) {
            if (!TextUtils.isEmpty(viewDataBinding.edtUserName.getText()
                    .toString().trim())
                    && !TextUtils.isEmpty(viewDataBinding.edtPwd.getText()
                    .toString())) {
                viewDataBinding.btnLogin.setEnabled(true);
            }else {
                viewDataBinding.btnLogin.setEnabled(false);
            }

        } else {
            if (TextUtils.isEmpty(viewDataBinding.edtCompany.getText()
                    .toString().trim())
                    || TextUtils.isEmpty(viewDataBinding.edtUserName.getText()
                    .toString().trim())
                    || TextUtils.isEmpty(viewDataBinding.edtPwd.getText()
                    .toString())) {
                viewDataBinding.btnLogin.setEnabled(false);
            } else {
                viewDataBinding.btnLogin.setEnabled(true);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // All input listeners and filters are installed here, before onResume fills the fields, so
        // the first setText calls already reach the watchers.
        filter();
    }

    private void filter() {
        // Each watcher first runs the base InputTextWatcher handling, then re-evaluates the
        // button, mirrors the text into the view model field, and saves it into the static field
        // for the current mode.
        viewDataBinding.edtCompany.addTextChangedListener(new InputTextWatcher(viewDataBinding.edtCompany) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                textWatcher();
                loginViewModel.company.set(viewDataBinding.edtCompany.getText().toString());
                if (AppConfig.getAppParams().getValue("iscloud").equals("true")) {
                    CompanyCloud = viewDataBinding.edtCompany.getText().toString();
                } else {
                    CompanyNomal = viewDataBinding.edtCompany.getText().toString();
                }
            }
        });
        viewDataBinding.edtUserName.addTextChangedListener(new InputTextWatcher(viewDataBinding.edtUserName) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                textWatcher();
                loginViewModel.userName.set(viewDataBinding.edtUserName.getText().toString());
                if (AppConfig.getAppParams().getValue("iscloud").equals("true")) {
                    UserNameCloud = viewDataBinding.edtUserName.getText().toString();
                } else {
                    UserNameNomal = viewDataBinding.edtUserName.getText().toString();
                }
            }
        });
        viewDataBinding.edtPwd.addTextChangedListener(new InputTextWatcher(viewDataBinding.edtPwd) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                textWatcher();
                loginViewModel.password.set(viewDataBinding.edtPwd.getText().toString());
                if (AppConfig.getAppParams().getValue("iscloud").equals("true")) {
                    PasswordCloud = viewDataBinding.edtPwd.getText().toString();
                } else {
                    PasswordNomal = viewDataBinding.edtPwd.getText().toString();
                }
            }
        });
        // setFilters replaces any filters already on the field with this single special-character
        // filter.
        viewDataBinding.edtPwd.setFilters(new InputFilter[]{new InputFilterUtil.StringSpecialFilter()});
        viewDataBinding.edtPwd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A release counts as a tap on the right-hand drawable when it lands within that
                // drawable's width from the right edge. For example, a field 600 px wide with a 48
                // px icon toggles for x >= 552.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getX() >= (viewDataBinding.edtPwd.getWidth() - viewDataBinding.edtPwd.getCompoundDrawables()[2]
                            .getBounds().width())) {
                        // Tag "0" means hidden, so this tap reveals the password and switches to
                        // the open-eye icon. Any other tag, including none, falls to the else
                        // branch and hides it.
                        if ("0".equals(viewDataBinding.edtPwd.getTag())) {
                            viewDataBinding.edtPwd.setTransformationMethod(HideReturnsTransformationMethod
                                    .getInstance());
                            viewDataBinding.edtPwd.setTag("1");
                            viewDataBinding.edtPwd.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(com.nordenia.wlbmiddleware.R.mipmap.ic_input_password), null, getResources()
                                    .getDrawable(com.nordenia.wlbmiddleware.R.mipmap.ic_eye), null);
                            // Puts the cursor back at the end of the text after the transformation
                            // changes.
                            viewDataBinding.edtPwd.setSelection(viewDataBinding.edtPwd.getText().length());
                        } else {
                            viewDataBinding.edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            viewDataBinding.edtPwd.setTag("0");
                            viewDataBinding.edtPwd.setCompoundDrawablesWithIntrinsicBounds(getResources()
                                    .getDrawable(com.nordenia.wlbmiddleware.R.mipmap.ic_input_password), null, getResources()
                                    .getDrawable(com.nordenia.wlbmiddleware.R.mipmap.ic_eye_close), null);
                            viewDataBinding.edtPwd.setSelection(viewDataBinding.edtPwd.getText().length());
                        }

                        // Consuming the event stops the field's own touch handling from running
                        // for a tap on the icon; any other touch falls through with false.
                        return true;
                    }
                }
                return false;
            }

        });
    }

    /**
     * 读取已保存的公司名与操作员并填入输入框
     */
    protected void initDataSelf() {

        String companyinfo = AppConfig.getAppParams().getValue("companyinfo");
        String AccountName = "";

        // Both branches leave companyinfo holding the stored value (or an empty string when none
        // is stored).
        if (!companyinfo.equals("")) {
            companyinfo = AppConfig.getAppParams().getValue("companyinfo");
        }else {
            companyinfo = "";
        }

        if (!AppConfig.getAppParams().getValue("operatorname").equals("")) {
            AccountName = AppConfig.getAppParams().getValue("operatorname");
        }

        // These setText calls fire the watchers, but initIsCloudChange clears the static fields
        // straight after, so only its own assignments count.
        viewDataBinding.edtCompany.setText(companyinfo);
        viewDataBinding.edtUserName.setText(AccountName);
        initIsCloudChange(companyinfo,AccountName);// 初始化标准版:经营版
    }

    /**
     * 初始化标准版:经营版
     */
    private void initIsCloudChange(String companyinfo,String AccountName) {
        // The static fields are cleared first, so the mode chosen below starts from empty fields
        // unless a branch fills them.
        tempOpratorName = AccountName;
        UserNameNomal = "";// 用户名(标准版)
        UserNameCloud = "";// 用户名(经营版)
        CompanyNomal = "";// 公司(标准版)
        CompanyCloud = "";// 公司(经营版)
        PasswordNomal = "";// 密码(标准版)
        PasswordCloud = "";// 密码(经营版)
        // 判断是否经营版
        if (AppConfig.getAppParams().getValue("String").equals("true")) {// 是否有多个版本标识
            if (AppConfig.getAppParams().getValue("iscloud").equals("")) {
                AppConfig.getAppParams().setValueWithoutApply("iscloud", "true").apply();
            }
        }
        // 判断是否来自于切换账号为退出后登录的
        if (AppConfig.getAppParams().getValue("islogout").equals("true")) {// 来自于从主页的退出按钮点击处
            String tempOprator = AppConfig.getAppParams().getValue("operatorname");

            String isstandard = AppConfig.getAppParams().getValue("clothingcloud");// 标准版还是经营版

            if (isstandard.equals("false") || isstandard.equals("False")) {// 标准版
                UserNameNomal = "";
                CompanyNomal = companyinfo;
                PasswordNomal = "";
                UserNameCloud = "";
                CompanyCloud = "";
                PasswordCloud = "";
            } else {// 经营版
                UserNameNomal = "";
                CompanyNomal = "";
                PasswordNomal = "";
                if (companyinfo.equals("演示企业")
                        ||companyinfo.equals("13800000000")
                        ) {
                    UserNameCloud = "";
                }else {
                    UserNameCloud = AppConfig.getAppParams().getValue("username");
                }
                CompanyCloud = "";
                PasswordCloud = "";
            }
            // Both branches still force cloud mode. So after a standard-mode logout the cloud tab
            // shows empty, and tapping the standard tab restores the saved company. Clearing
            // "ischangeeaccount" here means the account-switch block below never runs in the same
            // call.
            AppConfig.getAppParams().setValueWithoutApply("iscloud", "true").apply();
            AppConfig.getAppParams().setValueWithoutApply("islogout", "false").apply();
            AppConfig.getAppParams().setValueWithoutApply("ischangeeaccount", "false").apply();
        }

        //增加判断是否为切换账号后登录的
        if (AppConfig.getAppParams().getValue("ischangeeaccount").equals("true")) {
            AppConfig.getAppParams().setValueWithoutApply("ischangeeaccount", "false").apply();

            // Every saved account whose company and name match is applied in turn, so with
            // duplicates the last match decides the mode. A missing or empty cloud flag counts as
            // standard.
            List<Acount> acountList = AcountManager.getInstance(mContext).getAcounts();

            for (int i = 0; i < acountList.size(); i++) {
                if (companyinfo.equals(acountList.get(i).getCompanyName()) && tempOpratorName.equals(acountList.get(i).getName())) {
                    String isCloud = "";
                    isCloud = acountList.get(i).getIsCloud();
                    if (isCloud == null || isCloud.equals("")) {
                        isCloud = "false";
                    }
                    if (isCloud.equals("true")) {//经营云
                        UserNameNomal = "";
                        CompanyNomal = "";
                        PasswordNomal = "";

                        UserNameCloud = acountList.get(i).getName();
                        CompanyCloud = "";
                        PasswordCloud = "";
                    } else {
                        UserNameNomal = acountList.get(i).getName();
                        CompanyNomal = acountList.get(i).getCompanyName();
                        PasswordNomal = "";

                        UserNameCloud = "";
                        CompanyCloud = "";
                        PasswordCloud = "";
                    }
                    AppConfig.getAppParams().setValueWithoutApply("iscloud", isCloud).apply();
                }
            }
        }

        // 按版本切换登录界面
        Boolean isCloud = Boolean.valueOf(AppConfig.getAppParams().getValue("iscloud"));

        if (isCloud) {
            changeCloud();
        } else {
            changeNomal();
        }
    }

    @Override
    protected void personalMethod() {
        // Registers this activity as the observer of login results; this is why the class
        // implements Observer.
        loginViewModel.loginViewModelMutableLiveData.observe(this, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the whole task to the background instead of finishing, so this screen
            // stays under its task when reopened. Returning true stops further handling of the
            // key.
            moveTaskToBack(true);// 返回键时退到后台
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onChanged(LoginViewStatus loginViewStatus) {
        switch (loginViewStatus) {
            case LOGINSUCESS:
                // Skipped while the activity is finishing. Location, storage and phone-state
                // permissions are requested, and both callbacks open the main screen, so login
                // continues whether or not they are granted.
                if (!isFinishing()) {
                    XXPermissions.with(mContext)
                            // 定位权限
                            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                            //存储权限
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            //电话权限
                            .permission(Manifest.permission.READ_PHONE_STATE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    MainActivity.start(LoginActivity.this, true);
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    MainActivity.start(LoginActivity.this, true);
                                }

                            });
                }
                break;
            case LOGINERROR:
                // The error observer is added only when none is active, so repeated failures do
                // not stack duplicates. A newly added observer is given the current message as
                // soon as it is active.
                if(!loginViewModel.errorMsg.hasActiveObservers()){
                    loginViewModel.errorMsg.observe(this, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            // The message matching main_login_no_port opens a two-button dialog
                            // whose button leads to LoginSolutionPageActivity; an empty message
                            // shows nothing, and any other message is toasted.
                            if(getRString(R.string.main_login_no_port).equals(s)){
                                DialogHelper.showTwoBtnDiaog(mContext, "", s, new NormalDialog.DialogButtonOnClick() {
                                            @Override
                                            public void onButtonClick(NormalDialog dialog, View button) {
                                                dialog.dismiss();
                                                LoginSolutionPageActivity.startActivity(LoginActivity.this);
                                            }
                                        },
                                        null, getRString(R.string.common_way));
                            }else if(!"".equals(s)){
                                WLBToast.showToast(mContext, s);
                            }
                        }
                    });
                }
                //登录失败提示信息
                break;
            // The other two statuses only open an information page; any status not listed here is
            // ignored.
            case TOLEARNMORE:
                startActivity(new Intent(LoginActivity.this,LoginExplainActivity.class));
                break;
            case TOAGREEMENT:
                startActivity(new Intent(LoginActivity.this,UserAgreementActivity.class));
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // relogin is "true" here only if something set it after onCreate cleared it; dealToLogin
        // then makes the following onResume treat this as a logout.
        if((AppConfig.getAppParams().getValue("relogin")).equals("true")){
            dealToLogin();
        }

        // Returning to the screen always hides the password again and sets tag "0", matching the
        // closed-eye icon.
        viewDataBinding.edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        viewDataBinding.edtPwd.setTag("0");
        viewDataBinding.edtPwd.setCompoundDrawablesWithIntrinsicBounds(getResources()
                .getDrawable(com.nordenia.wlbmiddleware.R.mipmap.ic_input_password), null, getResources()
                .getDrawable(com.nordenia.wlbmiddleware.R.mipmap.ic_eye_close), null);
        viewDataBinding.edtPwd.setSelection(viewDataBinding.edtPwd.getText().length());
        // setChecked fires the listener only when the state actually changes, so ckb is also set
        // explicitly to cover a box that was already unticked.
        viewDataBinding.ckbRight.setChecked(false);
        loginViewModel.ckb.set(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initWLBCheckBox() {
        // Mirrors the agreement checkbox into the view model as 1 for ticked and 0 for unticked.
        viewDataBinding.ckbRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    loginViewModel.ckb.set(1);
                }else {
                    loginViewModel.ckb.set(0);
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        ComFunc.hideKeyboard(this);
    }
}
