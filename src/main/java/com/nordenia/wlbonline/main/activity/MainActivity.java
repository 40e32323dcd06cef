/*
 * Acts as the main tab host: three fragments for the home, apply and person tabs share one
 * container and are switched by a RadioGroup. onCreate draws the layout under a transparent status
 * bar, retries the push registration id and schedules two delayed jobs, one to start auto sign-in
 * and one for the notification guide. initData builds the fragment list in the order of the
 * FRAGMENT_ constants, and personalMethod routes radio changes to setupDrawerContent, which
 * updates the status bar through setState and swaps fragments through showFragment using the
 * shared currentFragmentIndex and selectedFragmentIndex. onActivityResult stores a picked stock as
 * an inventory or picking default, and the back key only hides the keyboard.
 */
package com.nordenia.wlbonline.main.activity;

import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.githang.statusbar.StatusBarCompat;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.jpush.JPushCommon;
import com.nordenia.wlbcore.tools.jpush.NotificationGuideHelper;
import com.nordenia.wlbonline.main.fragment.ApplyFragment;
import com.nordenia.wlbonline.main.fragment.HomeFragment;
import com.nordenia.wlbonline.main.fragment.PersonFragmentNew;
import com.nordenia.wlbonline.main.tool.MenuTool;
import com.zalderex.R;

import java.util.ArrayList;

@BaiduStatistics("主页面")
public class MainActivity extends BaseModelActivity {
    /**
     * 首页
     */
    public final static int FRAGMENT_HOME = 0;
    /**
     * 应用
     */
    public final static int FRAGMENT_APPLY = 1;
    /**
     * 我的
     */
    public final static int FRAGMENT_PERSON = 2;
    /**
     * Intent extra key under which start stores the boolean fromLogin flag.
     */
    public final static String FROMLOGIN = "fromLogin";
    /**
     * Index of the fragment currently visible; showFragment hides it, and it is updated only after
     * a switch has been committed.
     */
    private int currentFragmentIndex = 0;
    /**
     * Index of the fragment to show next; it must be one of the FRAGMENT_ constants, since it
     * indexes fragments directly.
     */
    private int selectedFragmentIndex = 0;
    private HomeFragment homeFragment;
    private ApplyFragment applyFragment;
    private PersonFragmentNew personFragment;

    private RadioGroup radioGroup;

    private ArrayList<Fragment> fragments;
    private FragmentTransaction fragmentTransaction;


    @Override
    protected void getPageParam() {
    }

    /**
     * Launches this screen from the given activity, passing fromLogin as an extra.
     */
    public static void start(ActivitySupportParent activity, boolean fromLogin) {
        Intent i = new Intent(activity, MainActivity.class);
        i.putExtra(FROMLOGIN, fromLogin);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, so it comes ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);


        /* 沉浸式状态栏 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // LAYOUT_FULLSCREEN with LAYOUT_STABLE draws content behind the status bar, and
            // LIGHT_STATUS_BAR asks for dark icons; setState later adjusts the icon flag per tab.
            View decorView = getWindow().getDecorView();
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            // Overrides the white color set above, so the bar ends up transparent over the
            // content.
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Runs 500 ms after creation; the service is started only when auto sign-in is enabled in
        // config and it reports that it has not started yet, so a running service is not started
        // twice.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ConfigComm.openAutoSign()) {
                    boolean mStarted = SigninService.ismStarted();
                    if (!mStarted) SigninService.actionStart(MainActivity.this, true);
                }
            }
        }, 500);
        // 补发极光推送 regId
        try {
            // Any failure here is swallowed so that a push problem cannot stop the main screen
            // from opening.
            com.nordenia.wlbcore.tools.jpush.JPushCommon.retryPendingRegIdIfNeeded(MainActivity.this);
        } catch (Throwable ignore) {
        }

        // 延迟检查通知设置并引导用户开启
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs 2500 ms after creation, after the sign-in check; errors are ignored for
                    // the same reason as the push retry.
                    com.nordenia.wlbcore.tools.jpush.NotificationGuideHelper.checkAndGuide(MainActivity.this);
                } catch (Throwable ignore) {
                }
            }
        }, 2500);
    }

    @Override
    protected void ContentView() {
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_main);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        radioGroup = (RadioGroup) findViewById(com.nordenia.wlbmiddleware.R.id.radioGroup);
    }

    @Override
    protected void initData() {
        // Applies the home tab's status bar style first, matching both indices starting at
        // FRAGMENT_HOME.
        setState(com.nordenia.wlbmiddleware.R.id.radio_home);
        // Each fragment is created only once per activity instance; repeated initData calls reuse
        // them.
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
        }
        if (applyFragment == null) {
            applyFragment = ApplyFragment.newInstance();
        }
        if (personFragment == null) {
            personFragment = PersonFragmentNew.newInstance();
        }

        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            // Cleared before refilling so the list never holds more than the three entries.
            fragments.clear();
        }

        // Insertion order must match FRAGMENT_HOME, FRAGMENT_APPLY and FRAGMENT_PERSON (0, 1, 2),
        // because showFragment looks fragments up by those constants.
        fragments.add(homeFragment);
        fragments.add(applyFragment);
        fragments.add(personFragment);

        // On the first call both indices are 0, so the home fragment is added and shown.
        showFragment();

    }

    @Override
    protected void personalMethod() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setupDrawerContent(checkedId);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示fragment
     */
    private void showFragment() {
        // Each switch uses a fresh transaction; the field keeps only the latest one.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Hides the outgoing fragment only if it is already in the manager.
        if (fragments.get(currentFragmentIndex).isAdded()) {
            fragmentTransaction.hide(fragments.get(currentFragmentIndex));
        }
        // Fragments are added lazily the first time they are selected; after that they are only
        // shown or hidden, which keeps each fragment's state.
        if (!fragments.get(selectedFragmentIndex).isAdded()) {
            fragmentTransaction.add(com.nordenia.wlbmiddleware.R.id.frame_content, fragments.get(selectedFragmentIndex));
        }
        fragmentTransaction.show(fragments.get(selectedFragmentIndex));
        // Also hides the two fragments other than the selected one explicitly, so only the
        // selected one stays visible.
        switch (selectedFragmentIndex) {
            case FRAGMENT_HOME:


                fragmentTransaction.hide(fragments.get(FRAGMENT_APPLY));
                fragmentTransaction.hide(fragments.get(FRAGMENT_PERSON));
                break;
            case FRAGMENT_APPLY:
                fragmentTransaction.hide(fragments.get(FRAGMENT_HOME));
                fragmentTransaction.hide(fragments.get(FRAGMENT_PERSON));
                break;
            case FRAGMENT_PERSON:
                fragmentTransaction.hide(fragments.get(FRAGMENT_HOME));
                fragmentTransaction.hide(fragments.get(FRAGMENT_APPLY));
                break;
        }
        // Commits even if the activity state has already been saved, instead of throwing; the
        // change can then be lost if the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 选中菜单
     *
     * @param checkId
     */
    private void setupDrawerContent(int checkId) {

        // An id that matches none of the cases leaves selectedFragmentIndex unchanged, which the
        // equality check below then turns into a no-op.
        switch (checkId) {
            case com.nordenia.wlbmiddleware.R.id.radio_home:
                setState(checkId);
                selectedFragmentIndex = FRAGMENT_HOME;
                break;
            case com.nordenia.wlbmiddleware.R.id.radio_apply:
                setState(checkId);
                selectedFragmentIndex = FRAGMENT_APPLY;
                break;
            case com.nordenia.wlbmiddleware.R.id.radio_person:
                setState(checkId);
                selectedFragmentIndex = FRAGMENT_PERSON;
                break;
        }
        ComFunc.checkNotNull(fragments, "FragmentList is null");

        // Returns before any index lookup when no fragments exist yet.
        if (fragments.isEmpty()) {
            return;
        }

        // Reselecting the visible tab does nothing. For example, with current 0, tapping apply
        // sets selected to 1; showFragment hides 0, adds or shows 1, and current becomes 1.
        if (selectedFragmentIndex == currentFragmentIndex) {
            return;
        }
        showFragment();
        // Updated only after showFragment, because showFragment relies on currentFragmentIndex to
        // know which fragment to hide.
        currentFragmentIndex = selectedFragmentIndex;
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Clears the launcher badge every time the screen comes to the front; errors are
            // ignored.
            JPushInterface.setBadgeNumber(this, 0);
        } catch (Throwable ignore) {
        }

    }

    /**
     * Only applies on API 23 and above, where the light status bar flag exists. Home and person
     * use a transparent bar with light icons; apply uses a white bar with dark icons. Any other id
     * changes nothing.
     */
    public void setState(int checkId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (checkId) {
                case com.nordenia.wlbmiddleware.R.id.radio_home:
                    StatusBarCompat.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.transparent));
                    changStatusIconCollor(false);
                    break;
                case com.nordenia.wlbmiddleware.R.id.radio_apply:
                    StatusBarCompat.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.white));
                    changStatusIconCollor(true);
                    break;
                case com.nordenia.wlbmiddleware.R.id.radio_person:

                    StatusBarCompat.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.transparent));
                    changStatusIconCollor(false);
                    break;
            }
        }

    }

    /**
     * upMode true sets LIGHT_STATUS_BAR for dark icons, and false clears it for light icons. The
     * current flags are read and modified so that other visibility flags, such as the fullscreen
     * layout set in onCreate, are kept.
     */
    public void changStatusIconCollor(boolean upMode) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)

        {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();

                if (upMode) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {

                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with data, from the two stock pickers, is handled.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        if (requestCode != ConstResult.TO_SELECT_STOCK &&
                requestCode != ConstResult.TO_SELECT_STOCK_PICKINGGOODS) {
            return;
        }
        // The picked item comes back as a serializable extra named "result"; if it is missing,
        // nothing is stored.
        BaseInfoModel select = (BaseInfoModel) data.getSerializableExtra("result");
        if (select == null) {
            return;
        }
        // TO_SELECT_STOCK stores the picked item as the inventory default; TO_SELECT_STOCK_PICKINGGOODS stores it as the
        // picking-goods default.
        if (requestCode == ConstResult.TO_SELECT_STOCK) {
            ConfigComm.setInventoryKfullname(this, select.getFullname());
            ConfigComm.setInventoryKtypeid(this, select.getTypeid());
        } else if (requestCode == ConstResult.TO_SELECT_STOCK_PICKINGGOODS) {
            ConfigComm.setPickinggoodsKfullname(this, select.getFullname());
            ConfigComm.setPickinggoodsKtypeid(this, select.getTypeid());
        }
        // After storing the stock, a menuModel passed back with the result opens the matching
        // screen through MenuTool.
        MenuModel menuModel = (MenuModel) data.getSerializableExtra("menuModel");
        if (menuModel != null) {
            MenuTool.ToNomalActivity(this, menuModel);
            return;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never finishes this activity; it only hides the
        // keyboard.
        ComFunc.hideKeyboard(this);
    }
}
