/*
 * Hosts four bottom-tab pages (home, apply, finder and settings) as fragments in one container and
 * switches between them by hiding and showing, not by replacing. onCreate builds or restores the
 * fragments, then runs getPageParam, initView, initData and personalMethod in that order. After
 * that the RadioGroup listener drives setupDrawerContent, which restyles the status bar and swaps
 * the visible fragment. As MainView it answers presenter callbacks by starting location, the auto
 * sign-in service and a register-info request.
 */
package com.nordenia.business.main.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.location.BDLocation;
import com.baidu.mobstat.StatService;
import com.githang.statusbar.StatusBarCompat;
import com.nordenia.business.main.Business_Tab_Apply;
import com.nordenia.business.main.finder.Business_Tab_Finder_Fragment;
import com.nordenia.business.set.WLBNormolSettingFragment;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbbusinesscommon.login.base.MVPBaseActivity;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.utils.CheckUtils;
import com.telvolia.core.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends MVPBaseActivity<MainContract.MainView, MainPresenter> implements MainContract.MainView {
    /**
     * These tab indexes must match the order in which initData adds the fragments to the list.
     */
    public static final int FRAGMENT_HOME = 0;
    public static final int FRAGMENT_APPLY = 1;
    public static final int FRAGMENT_FIND = 2;
    public static final int FRAGMENT_MINE = 3;
    private RadioGroup radioGroup;
    private FragmentTransaction fragmentTransaction;
    private ArrayList<Fragment> fragments;
    private HomeFragment fragment_home;
    private Business_Tab_Apply.Business_Tab_Apply_Fragment fragment_apply;
    private Business_Tab_Finder_Fragment fragment_find;
    private WLBNormolSettingFragment fragment_mine;
    /**
     * currentFragmentIndex is the tab on screen and selectedFragmentIndex is the tab just tapped.
     * They differ between a tap and the swap that follows it.
     */
    private int currentFragmentIndex = 0;
    private int selectedFragmentIndex = 0;//当前选择的index
    private HashMap<String, String> locationModel;

    private final static String FROM_LOGIN = "fromlogin_for_autosign";

    /**
     * Saves whether the launch came from login both in shared preferences and as an Intent extra
     * under the same key, then starts this activity.
     */
    public static void start(ActivitySupportParent mParent, boolean fromLogin) {
        SharePreferenceUtil mSharePreferenceUtil = new SharePreferenceUtil(mParent);
        mSharePreferenceUtil.save(FROM_LOGIN, fromLogin);
        Intent intent = new Intent(mParent, MainActivity.class);
        intent.putExtra(FROM_LOGIN, fromLogin);
        mParent.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main);

        // initFragment has to run before initData, which puts the fragment fields into the list.
        initFragment(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//内容延伸到状态栏下
        //启动时的一些配置
        getPageParam();
        initView();
        initData();
        personalMethod();
    }

    private void initFragment(Bundle savedInstanceState) {
        locationModel = new HashMap<>();
        // On a restore, the fragment manager has already re-added the fragments, so they are found
        // by the class-name tags used when they were added instead of being created again. Home is
        // shown, which matches currentFragmentIndex starting at 0.
        if (savedInstanceState != null) {
            fragment_home = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
            fragment_apply = (Business_Tab_Apply.Business_Tab_Apply_Fragment) getSupportFragmentManager().findFragmentByTag(Business_Tab_Apply.Business_Tab_Apply_Fragment.class.getName());
            fragment_find = (Business_Tab_Finder_Fragment) getSupportFragmentManager().findFragmentByTag(Business_Tab_Finder_Fragment.class.getName());
            fragment_mine = (WLBNormolSettingFragment) getSupportFragmentManager().findFragmentByTag(WLBNormolSettingFragment.class.getName());
            getSupportFragmentManager().beginTransaction()
                    .show(fragment_home)
                    .hide(fragment_apply)
                    .hide(fragment_find)
                    .hide(fragment_mine)
                    .commit();
        } else {
            if (fragment_home == null) {
                fragment_home = HomeFragment.newInstance();
            }
            if (fragment_apply == null) {
                // The same locationModel map instance is passed to the apply and finder fragments,
                // and onLocationRecivedBase later writes into it.
                fragment_apply = Business_Tab_Apply.Business_Tab_Apply_Fragment.getInstance(locationModel);
            }
            if (fragment_find == null) {
                fragment_find = Business_Tab_Finder_Fragment.getInstance(locationModel);
            }
            if (fragment_mine == null) {
                fragment_mine = WLBNormolSettingFragment.getInstanceMYfragment();
            }
            // All four fragments are added at once under class-name tags, and only home is left
            // visible.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_content, fragment_home, fragment_home.getClass().getName())
                    .add(R.id.frame_content, fragment_apply, fragment_apply.getClass().getName())
                    .add(R.id.frame_content, fragment_find, fragment_find.getClass().getName())
                    .add(R.id.frame_content, fragment_mine, fragment_mine.getClass().getName())
                    .hide(fragment_apply)
                    .hide(fragment_find)
                    .hide(fragment_mine)
                    .commit();
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void getPageParam() {
        mPresenter.getDataFormAppSetting(this);
    }

    @Override
    public void initView() {
        radioGroup = findViewById(R.id.radioGroup);
    }

    @Override
    public void initData() {
        // Applies the home tab's status bar look at start-up, because no tab switch has happened
        // yet and the checked-change listener is only set later, in personalMethod.
        setState(R.id.btn_integral_home);
        //新的fragment的容器
        if (fragments == null) {
            // Rebuilding the list on each call keeps indexes FRAGMENT_HOME through FRAGMENT_MINE
            // in step with the fragments.
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        fragments.add(fragment_home);
        fragments.add(fragment_apply);
        fragments.add(fragment_find);
        fragments.add(fragment_mine);
    }

    @Override
    public void personalMethod() {
        //底部导航切换页面
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setupDrawerContent(checkedId);
            }
        });
    }

    /**
     * Hides the current fragment and shows the selected one, adding the selected fragment to the
     * container first if it is not attached. commitAllowingStateLoss lets a tap go through even
     * after the state has been saved, but that change can be lost if the activity is later
     * restored.
     */
    private void showFragment() {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (fragments.get(currentFragmentIndex).isAdded()) {
            fragmentTransaction.hide(fragments.get(currentFragmentIndex));//隐藏上一个Fragment
        }
        if (!fragments.get(selectedFragmentIndex).isAdded()) {
            fragmentTransaction.add(R.id.frame_content, fragments.get(selectedFragmentIndex));
        }
        fragmentTransaction.show(fragments.get(selectedFragmentIndex));
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Maps the checked button id to a tab index and then swaps fragments. For example, on home
     * (0), tapping btn_personal gives light status icons, selects 3, hides fragment 0, shows
     * fragment 3 and makes 3 current. An unknown id leaves the selected index unchanged, so the
     * same-tab check normally stops there.
     */
    private void setupDrawerContent(final int checkedId) {
        switch (checkedId) {
            case R.id.btn_integral_home:
                setState(checkedId);
                selectedFragmentIndex = FRAGMENT_HOME;
                break;
            case R.id.btn_goods:
                setState(checkedId);
                selectedFragmentIndex = FRAGMENT_APPLY;
                break;
            case R.id.btn_integral_mall:
                setState(checkedId);
                selectedFragmentIndex = FRAGMENT_FIND;
                break;
            case R.id.btn_personal:
                setState(checkedId);
                selectedFragmentIndex = FRAGMENT_MINE;
                break;
        }

        //如果FragmentList为空
        CheckUtils.checkNotNull(fragments, "FragmentList is null");
        if (fragments.isEmpty()) {
            return;
        }
        //重复点击
        if (selectedFragmentIndex == currentFragmentIndex) {
            return;
        }
        showFragment();
        // The current index is updated only after showFragment, so the next tap hides the fragment
        // that is now on screen.
        currentFragmentIndex = selectedFragmentIndex;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The start and end of page statistics use the same page name, so the two calls pair up
        // for this activity.
        StatService.onPageStart(this, "MainActivityp  主页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "MainActivityp  主页面");
    }

    /**
     * Called when no re-login is needed. It starts location, then starts the sign-in service if
     * the openautosign setting is on and the service is not already running, and finally asks for
     * register info.
     */
    @Override
    public void noWantReLogin() {
        initLocationAndStart();
        //定位结束判断是否自动开启
        //开启自动签到的服务

        if (AppSetting.getAppSetting().getBool("openautosign") && !SigninService.ismStarted()) {
            SigninService.actionStart(this, true);
        }
        //获取注册信息
        mPresenter.getRegisterInfo(this);
    }

    @Override
    public void getInquiryVersionEnd() {

    }

    /**
     * Stores longitude and latitude as strings, plus the address, under fixed keys in
     * locationModel.
     */
    @Override
    protected void onLocationRecivedBase(BDLocation location, String address) {
        super.onLocationRecivedBase(location, address);
        if (locationModel == null) {
            locationModel = new HashMap<>();
        }
        locationModel.put("longitude", String.valueOf(location.getLongitude()));
        locationModel.put("latitude", String.valueOf(location.getLatitude()));
        locationModel.put("address", address);
    }

    /**
     * Sets the status bar per tab, on API 23 (M) and above only. The apply tab gets a white bar
     * and the others a transparent one, and every tab except personal uses dark icons. Choosing
     * the finder tab also sets the finder fragment's user-visible hint to true.
     */
    public void setState(int checkedId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断安卓版本改变标题俩的颜色
            switch (checkedId) {
                case R.id.btn_goods:
                    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
                    changStatusIconCollor(true);
                    break;
                case R.id.btn_integral_home:
                    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent));
                    changStatusIconCollor(true);
                    break;
                case R.id.btn_integral_mall:
                    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent));
                    changStatusIconCollor(true);
                    //刷新发现页面的数据
                    if (fragment_find != null) {
                        fragment_find.setUserVisibleHint(true);
                    }
                    break;
                case R.id.btn_personal:
                    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent));
                    changStatusIconCollor(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @param type 改变状态栏字体颜色
     */
    public void changStatusIconCollor(boolean type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decor = window.getDecorView();
            if (decor != null) {
                // Changing single bits of the current flags keeps the fullscreen layout flags set
                // in onCreate. true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark icons, and false
                // clears it for light icons.
                int ui = decor.getSystemUiVisibility();
                if (type) {
                    ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(ui);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed to the home fragment, whatever its request code.
        if (fragment_home != null) {
            fragment_home.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 132 && resultCode == RESULT_OK && data != null) {  // the picking store chosen for a menu (IPickingGoodsTaskActivity), as in wlbonline's MainActivity
            // The chosen store's full name and type id are saved through ConfigComm before the
            // returned menu is opened with MenuTool.
            BaseInfoModel store = (BaseInfoModel) data.getSerializableExtra("result");
            ConfigComm.setPickinggoodsKfullname(null, store.getFullname());
            ConfigComm.setPickinggoodsKtypeid(null, store.getTypeid());
            com.nordenia.wlbonline.main.tool.MenuTool.ToNomalActivity(this, (MenuModel) data.getSerializableExtra("menuModel"));
        }
    }
}
