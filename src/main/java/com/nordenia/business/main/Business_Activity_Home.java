/*
 * Main home screen: five tab fragments sit in a vertical pager driven by a bottom RadioGroup, plus
 * a floating scan button. onCreate records the current account, builds the tab models (each adds a
 * RadioButton whose id equals its index), creates the pager adapter and registers a logout
 * receiver. It then holds a blocking dialog while AppConfigTool loads configuration. The callback
 * either forces a re-login, clearing session state, opening login and broadcasting loginOutKey so
 * listening activities finish, or completes setup: scan button visibility, home data, location,
 * camera permission and a battery prompt when auto sign-in is on.
 */
package com.nordenia.business.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.baidu.location.BDLocation;
import com.baidu.mobstat.StatService;
import com.nordenia.business.main.login.OnlineLoginActivity;
import com.nordenia.business.main.model.ActivityHomeModel;
import com.nordenia.business.set.WLBNormolSettingFragment;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbbusinesscommon.main.tool.AppConfigTool;
import com.nordenia.wlbbusinesscommon.set.Acount;
import com.nordenia.wlbbusinesscommon.set.AcountManager;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.scanner.WlbScanActivity;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.tools.JPushCommon;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.VerticalViewPager;
import com.telvolia.core.view.dialog.BaseDialog;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.dialog.PaoPaoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Business_Activity_Home extends ActivitySupportParent implements RadioGroup.OnCheckedChangeListener {
    //region 实体变量
    private ArrayList<ActivityHomeModel> models = new ArrayList<>();
    /**
     * Passed to the home and apply fragments at creation, and filled by onLocationRecivedBase with
     * string values under longitude, latitude and address.
     */
    protected Map locationModel = new HashMap();
    //endregion

    //region view

    /**
     * view : bottom bar
     */
    private RadioGroup radioGroup;
    /**
     * view : centerbutton
     */
    private RelativeLayout centerButton;

    /**
     * view : viewpager
     */
    private VerticalViewPager mainPager;

    //endregion

    private BaseDialog dialog;

    //region data adapter
    private MainPageAdapter adapter;
    //endregion

    //region string r
    private static String btnHome = "首页";
    private static String btnApply = "应用";
    private static String btnCenter = "中间";
    private static String btnBoard = "看板";
    private static String btnMine = "我的";
    //endregion

    private long mExitTime;

    /**
     * Action broadcast on forced re-login; each registered LoginOutReceiver, including this
     * activity's own, finishes its activity when it arrives.
     */
    public static String loginOutKey = "com.nordenia.business.loginOutKey";

    private LoginOutReceiver receiver;
    private IntentFilter filter;

    /**
     * Used both as a shared-preferences key and as the Intent extra name.
     */
    private static final String FROM_LOGIN = "fromlogin_for_autosign";

    /**
     * Stores fromlogin in preferences and as an extra, then starts the home screen from the given
     * activity.
     */
    public static void start(ActivitySupportParent activity, boolean fromlogin) {
        //添加是否为登陆状态
        SharePreferenceUtil spu = new SharePreferenceUtil(activity);
        spu.save(FROM_LOGIN, fromlogin);
        Intent _home = new Intent(activity, Business_Activity_Home.class);
        _home.putExtra(FROM_LOGIN, fromlogin);
        activity.startActivity(_home);
    }

    //region activity主动气生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.business_activity_home_ca);

        // Non-cancelable dialog that stays up until the config callback dismisses it.
        dialog = PaoPaoDialog.init(this);
        dialog.outCancel(false);

        //去掉状态栏颜色
        Window window = getWindow();
        // On API 21 and above, makes the status bar transparent and lays content out beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        //保存账套信息
        String opeartorName = AppConfig.getAppParams().getValue("OPEARTORNAME");
        String account = AppConfig.getAppParams().getValue("ACCOUNT");
        String comId = AppConfig.getAppParams().getValue("DBNAME");
        SharePreferenceUtil mSPUtil = new SharePreferenceUtil(this);
        String companyName = mSPUtil.getCompany();
        // companyName is trimmed here, so getCompany must not return null at this point.
        AcountManager.getInstance().addAcount(new Acount(companyName.trim(), opeartorName, account, comId));

        //region view init
        mainPager = (VerticalViewPager) findViewById(com.nordenia.wlbgmpadp.R.id.vPager);
        radioGroup = (RadioGroup) findViewById(com.nordenia.wlbgmpadp.R.id.bottom_bar);
        radioGroup.setOnCheckedChangeListener(this);

        centerButton = (RelativeLayout) findViewById(R.id.centerButton);
        centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // equals is called on the param value, so QUERYVERSION must be set; when it is
                // "true", scanning is blocked with a toast.
                if (AppConfig.getAppParams().getValue("QUERYVERSION").equals("true")) {
                    ToastUtils.getInstance().show(getApplicationContext(), getString(com.telvolia.core.R.string.queryVersionPermission));
                } else {
                    doCenterButton();
                }
            }
        });
        //endregion

        //region initdata
        initTabActivity();
        initViews();
        //endregion

        initReceiver();

        dialog.show(getSupportFragmentManager());
        AppConfigTool.getConfig(this, new AppConfigTool.Config() {
            @Override
            public void config(boolean isReLogin, String msg) {
                dialog.dismiss();
                // On re-login, auto sign-in and push are stopped, a logout request is posted,
                // settings and params are cleared, and stored account and password are removed
                // before returning to login.
                if (isReLogin) {
                    NormalDialog.initConfirmDialog(Business_Activity_Home.this, "提示:重新登录", msg, new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View v) {
                            SigninService.actionStop(Business_Activity_Home.this);
                            JPushCommon.init(Business_Activity_Home.this).stopJPush();
                            LiteHttp.with(Business_Activity_Home.this).method("logout").erpServer().doNotUseDefaultDialog().post();
                            AppSetting.getAppSetting().clear();//放在弹出广播之前
                            AppConfig.getAppParams().clear();
                            SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(Business_Activity_Home.this);
                            //重登录保留用户名
                            String users = sharePreferenceUtil.getCompany();
                            sharePreferenceUtil.removeAccount();
                            sharePreferenceUtil.removePassword();
                            // The company value read before the removals is handed to the login
                            // screen.
                            OnlineLoginActivity.startActivity(Business_Activity_Home.this, "", "true", users);
                            finish();
                            //发送广播，告诉其他的activity销毁
                            Intent intent = new Intent(loginOutKey);
                            sendBroadcast(intent);
                            // This dismisses the confirm dialog passed to the handler, which
                            // shadows the progress dialog field.
                            dialog.dismiss();
                        }
                    }).show().outCancel(false);
                } else {
                    hiddenCenterButton();
                    // Index 0 is the home fragment added first in initTabActivity, so this cast
                    // depends on that order.
                    Business_Tab_Home.Business_Tab_Home_Fragment fragment = (Business_Tab_Home.Business_Tab_Home_Fragment) adapter.getItem(0);
                    fragment.setUserVisibleHint(true);
                    fragment.initDataWithApply();
                    initLocationAndStart();
                    requestCameraPermission();
                    if (AppSetting.getAppSetting().getBool("openautosign")) {
                        BatteryTool.gotoSettingIgnoringBatteryOptimizations(Business_Activity_Home.this);
                    }
                }
            }
        },"false");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void doCenterButton() {
        WlbScanActivity.startActivityForCreateBill(Business_Activity_Home.this);
    }

    /**
     * With showhomescan set, the floating button shows and the third tab stays INVISIBLE, keeping
     * its space under the button; otherwise both are GONE and the other four tabs share the width.
     */
    private void hiddenCenterButton() {
        AppSetting appSetting = AppSetting.getAppSetting();
        if (appSetting.getBool("showhomescan")) {
            centerButton.setVisibility(View.VISIBLE);
            radioGroup.getChildAt(2).setVisibility(View.INVISIBLE);
        } else {
            centerButton.setVisibility(View.GONE);
            radioGroup.getChildAt(2).setVisibility(View.GONE);
        }
    }

    private void initTabActivity() {
        //1.添加数据源
        models.clear();
        radioGroup.removeAllViews();
        addModel(new ActivityHomeModel(com.nordenia.wlbgmpadp.R.drawable.home_main_normal, com.nordenia.wlbgmpadp.R.drawable.icon_sy_mr, btnHome, Business_Tab_Home.Business_Tab_Home_Fragment.getInstance(locationModel)));//首页
        addModel(new ActivityHomeModel(R.drawable.home_apply_normal, R.drawable.icon_yy_mr, btnApply, Business_Tab_Apply.Business_Tab_Apply_Fragment.getInstance(locationModel)));//应用
        // The empty fragment fills the scan slot so pager positions 0 to 4 line up with button
        // indices.
        addModel(new ActivityHomeModel(R.drawable.home_scanning, R.drawable.home_scanning, btnCenter, new Fragment()));//中间按钮添加一个空到Adapter里面
        addModel(new ActivityHomeModel(R.drawable.home_board_normal, R.drawable.icon_kb_mr, btnBoard, Business_Tab_Data_Board_Fragment.getInstance()));//看板
        addModel(new ActivityHomeModel(com.nordenia.wlbgmpadp.R.drawable.home_mine_normal, com.nordenia.wlbgmpadp.R.drawable.icon_wd_mr, btnMine, WLBNormolSettingFragment.getInstanceMYfragment()));//我的

        // With a single tab, the bar collapses to zero height and its divider hides; with the five
        // tabs added above, this branch is not taken.
        if (models.size() == 1) {//如果只有一个元素就将下面的下划线隐藏掉
            findViewById(niuedu.com.R.id.line1).setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) radioGroup.getLayoutParams();
            layoutParams.height = 0;
            radioGroup.setLayoutParams(layoutParams);
        }
        hiddenCenterButton();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    protected void onLocationRecivedBase(BDLocation location, String site) {
        super.onLocationRecivedBase(location, site);
        // The fix's doubles are stored as strings, and site is stored as the address.
        locationModel.put("longitude", String.valueOf(location.getLongitude()));
        locationModel.put("latitude", String.valueOf(location.getLatitude()));
        locationModel.put("address", site);
    }

    //endregion

    //region tools
    //添加应用模板
    private void addModel(ActivityHomeModel add) {
        // Only the first model added gets the selected icon and highlight colour; later ones get
        // the unselected icon. The button id is the model's index, which onCheckedChanged uses as
        // the pager position.
        RadioButton radioButton = new RadioButton(this);

        // A weight of 1 for every button splits the bar width equally.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        params.topMargin = DimenUtil.dp2px(getApplicationContext(), 5);
        radioButton.setLayoutParams(params);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);//设置显示大小
        int drawable = models.size() == 0 ? add.getSelectedImage() : add.getUnSelectedImage();
        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(drawable), null, null);
        radioButton.setId(models.size());

        radioButton.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_555555));
        radioButton.setText(add.getName());
        // Set to GONE and then VISIBLE, so the button ends up visible.
        radioButton.setVisibility(View.GONE);
        radioButton.setVisibility(View.VISIBLE);
        // A transparent button drawable hides the radio circle, leaving only the top icon and the
        // text.
        radioButton.setButtonDrawable(com.zalderex.R.color.transparent);
        radioButton.setTag(add.getName());
        if (models.size() == 0)
            radioButton.setTextColor(getResources().getColor(com.zalderex.R.color.color_FF3F1E));//第一个view
        radioGroup.addView(radioButton);
        models.add(add);
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        adapter = new MainPageAdapter(getSupportFragmentManager(), models);
        mainPager.setAdapter(adapter);
        // The offscreen limit equals the tab count, so every page is kept alive; together with the
        // empty destroyItem, switching tabs does not tear fragments down.
        mainPager.setOffscreenPageLimit(models.size());
    }

    /**
     * 底部tab点击的切换
     */
    private void updateTab(RadioGroup view, int ID) {
        // Every button is reset to unselected, then the one at ID is highlighted; ID serves as a
        // child index because ids were assigned from 0 in the order the buttons were added.
        for (int i = 0; i < models.size(); i++) {
            RadioButton radioButton = (RadioButton) view.getChildAt(i);
            radioButton.setTextColor(getResources().getColor(com.telvolia.core.R.color.color_555555));
            radioButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(models.get(i).getUnSelectedImage()), null, null);
        }
        RadioButton radioButton = (RadioButton) view.getChildAt(ID);
        radioButton.setTextColor(getResources().getColor(com.zalderex.R.color.color_FF3F1E));
        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(models.get(ID).getSelectedImage()), null, null);
    }
    //endregion

    //region listener-on

    @Override
    public void onCheckedChanged(RadioGroup view, int ID) {
        RadioButton radioButton = (RadioButton) view.findViewById(ID);

        // false skips the page animation, and ID doubles as the page index.
        mainPager.setCurrentItem(ID, false);

        updateTab(view, ID);
    }

    class MainPageAdapter extends FragmentStatePagerAdapter {
        /**
         * Fragments are taken from the models once at construction; setModels rebuilds this list
         * but makes no notify call itself.
         */
        private ArrayList activityArray = new ArrayList();

        public MainPageAdapter(FragmentManager fm, ArrayList<ActivityHomeModel> models) {
            super(fm);
            for (int i = 0; i < models.size(); i++) {
                ActivityHomeModel object = models.get(i);
                activityArray.add(object.getFragment());
            }
        }

        public void setModels(ArrayList<ActivityHomeModel> models) {
            activityArray = new ArrayList();
            for (int i = 0; i < models.size(); i++) {
                ActivityHomeModel object = models.get(i);
                activityArray.add(object.getFragment());
            }
        }

        @Override
        public Fragment getItem(int pos) {
            return (Fragment) activityArray.get(pos);
        }

        @Override
        public int getCount() {
            return activityArray.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    /**
     * 双击退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit the app: a second press 1500 ms after the first
            // exits, while one 2500 ms after toasts again. mExitTime starts at 0, so the first
            // press always toasts.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                showToast(getResources().getString(com.telvolia.core.R.string.lougoutwhenclicktwice));
                mExitTime = System.currentTimeMillis();
            } else {
                // System.exit does not return normally, so the onBackPressed call after it does
                // not run.
                ActivityManager.getInstance().exit();
                System.exit(0);
                super.onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initReceiver during onCreate.
        unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one in onPause so the start and end statistics pair up.
        StatService.onPageStart(this, "Business_Activity_Homep  首页界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "Business_Activity_Homep  首页界面");
    }

    public void initReceiver() {
        receiver = new LoginOutReceiver();
        filter = new IntentFilter();
        filter.addAction(loginOutKey);
        registerReceiver(receiver, filter);
    }

    public class LoginOutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Finishes the activity on loginOutKey, including when this activity sent the
            // broadcast itself.
            finish();
        }
    }
}
