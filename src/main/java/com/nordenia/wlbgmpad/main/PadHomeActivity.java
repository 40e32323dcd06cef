package com.nordenia.wlbgmpad.main;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbbusinesscommon.controls.ViewCommon;
import com.nordenia.wlbbusinesscommon.dialog.ListBaseInfoSelectorDialog;
import com.nordenia.wlbbusinesscommon.main.model.ActivityHomeModel;
import com.nordenia.wlbbusinesscommon.main.tool.AppConfigTool;
import com.nordenia.wlbbusinesscommon.message.MessageListActivity;
import com.nordenia.wlbbusinesscommon.set.Acount;
import com.nordenia.wlbbusinesscommon.set.AcountManager;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbgmpad.mine.WLBPadSettingFragment;
import com.nordenia.wlbcore.other.ActivityManager;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.tools.JPushCommon;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.FirstInstallUtil;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.VerticalViewPager;
import com.telvolia.core.view.dialog.NormalDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the tab pages in a vertical pager switched by a bottom RadioGroup. For each tab, the index
 * in models, the radio button's child index and id, and the pager position are the same number.
 */
public class PadHomeActivity  extends ActivitySupportParent implements
        RadioGroup.OnCheckedChangeListener {
    private MainPageAdapter mMainPageAdapter;
    private VerticalViewPager mainPager;
    private static String btnHome = "首页";
    private static String btnApply = "消息";
    private static String btnMine = "我的";
    private ArrayList<ActivityHomeModel> models = new ArrayList<ActivityHomeModel>();

    private int mCurrentCheckedid = 0;

    private RadioGroup radioGroup;

    public static String loginOutKey = "com.nordenia.business.loginOutKey";

    public static void start(ActivitySupportParent activity, boolean isSwitch) {
        Intent intent = new Intent(activity, com.nordenia.wlbgmpad.main.PadHomeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().hide();
        setContentView(R.layout.activity_pad_home);
        SharePreferenceUtil smu=new SharePreferenceUtil(this);
        Acount acount=new Acount(smu.getCompany().trim(),smu.getAccount().trim(), AppConfig.getAppParams().getValue("ACCOUNT"),AppConfig.getAppParams().getValue("DBNAME"));
        AcountManager.getInstance().addAcount(acount);
        mainPager = (VerticalViewPager) findViewById(R.id.vPager);

        radioGroup = (RadioGroup) findViewById(R.id.bottom_bar);
        radioGroup.setOnCheckedChangeListener(this);

        // The tabs must be added before initViews, because the adapter copies the fragment list
        // when it is built. If models were empty here, the pager would have no pages.
        initTabActivity();

        initViews();
        AppConfigTool.getConfig(this, new AppConfigTool.Config() {
            @Override
            public void config(boolean isLoginOut, String message) {
                if (isLoginOut) {
                    NormalDialog.initConfirmDialog(PadHomeActivity.this, "提示:重新登录", message, new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View view) {
                            SigninService.actionStop(PadHomeActivity.this);
                            JPushCommon.init(PadHomeActivity.this).stopJPush();
                            LiteHttp.with(PadHomeActivity.this).method("logout").erpServer().doNotUseDefaultDialog().post();
                            AppSetting.getAppSetting().clear();
                            SharePreferenceUtil smu = new SharePreferenceUtil(PadHomeActivity.this);
                            String company = smu.getCompany();
                            smu.removeAccount();
                            smu.removePassword();
                            Intent intent = new Intent(loginOutKey);
                            sendBroadcast(intent);
                            dialog.dismiss();

                            Intent selfLoginIntent = new Intent();
                            selfLoginIntent.putExtra("account", "");
                            selfLoginIntent.putExtra("company", company);
                            selfLoginIntent.putExtra("isQieHuan", "true");
                            ComponentName componentName = new ComponentName("com.nordenia.wlbmiddleware", "com.nordenia.business.main.login.OnlineLoginActivity");
                            selfLoginIntent.setComponent(componentName);
                            startActivity(selfLoginIntent);
                            finish();


                        }
                    }).show().outCancel(false);
                } else {
                    showMessageBadger();
                    // Index 0 is the home tab, since initTabActivity always adds it first.
                    Pad_Tab_Home.Pad_Tab_Home_Fragment pad_tab_home_fragment = (Pad_Tab_Home.Pad_Tab_Home_Fragment)mMainPageAdapter.getItem(0);
                    pad_tab_home_fragment.setUserVisibleHint(true);
                    pad_tab_home_fragment.initDataWithApply();
                    requestCameraPermission();
                    String gxid=AppSetting.getAppSetting().getGXtypeId();
                    String wsid=AppSetting.getAppSetting().getWstypeId();
                    if(FirstInstallUtil.isfirstlogin(getApplicationContext())) {
                        // Falls through to the defaults dialog only when gxid is empty, or wsid is
                        // non-null and empty. Otherwise it returns.
                        if (!((!gxid.equals("-1") && gxid.equals("")) || (wsid != null && wsid.equals("")))) {
                            return;
                        }
                        ViewCommon.initBaseTypeListDialog(PadHomeActivity.this, "请设置默认信息").setOnAfterConfirmClickListener(new ListBaseInfoSelectorDialog.OnAfterConfirmClickListener() {
                            @Override
                            public void OnAfterConfirmClick(View view) {
                                // Confirming and cancelling (line 137) both record the defaults
                                // dialog as shown.
                                FirstInstallUtil.setPaddingSetIsShow(getApplicationContext(), "true");
                            }
                        }).onCancleListner(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                FirstInstallUtil.setPaddingSetIsShow(getApplicationContext(), "true");
                            }
                        }).show();
                    }
                }
            }
        },"true");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("checkedid", mCurrentCheckedid);
        super.onSaveInstanceState(outState);
    }



    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    private void initViews() {

        mMainPageAdapter = new MainPageAdapter(getSupportFragmentManager(),
                models);
        mainPager.setAdapter(mMainPageAdapter);
        // The offscreen limit equals the tab count, so every page stays attached while switching
        // tabs.
        mainPager.setOffscreenPageLimit(models.size());
    }


    /**
     * Adds a tab, or updates an existing one matched by name. A repeat name only swaps the icons
     * of the existing model and redraws its button as selected or unselected. The fragment carried
     * by the new model is not kept. This lets initTabActivity run again to change the message icon
     * without adding buttons.
     */
    private void addModel(ActivityHomeModel model){
        for(int i=0;i<models.size();i++) {
            ActivityHomeModel mode=models.get(i);
            if (model.getName().equals(mode.getName())) {
                mode.setSelectedImage(model.getSelectedImage());
                mode.setUnSelectedImage(model.getUnSelectedImage());
                RadioButton switchButton= (RadioButton) radioGroup.getChildAt(i);
                if(mCurrentCheckedid==i) {
                    switchButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(model.getSelectedImage()), null, null);
                }else{
                    switchButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(model.getUnSelectedImage()), null, null);
                }
                return;
            }
        }

        RadioButton switchButton = new RadioButton(this);
        RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        param.topMargin = DimenUtil.dp2px(getApplicationContext(), 5);
        switchButton.setLayoutParams(param);
        switchButton.setGravity(Gravity.CENTER);
        switchButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // The first tab added is the one shown at start, so it gets the selected icon and
        // highlight colour (line 202).
        int img = model.getUnSelectedImage();
        if(models.size()==0)
            img=model.getSelectedImage();
        switchButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(img), null, null);
        // The button id is set to its position, which onCheckedChanged uses as the pager index and
        // updateTab uses as the child index.
        switchButton.setId(models.size());
        switchButton.setTextColor(getResources().getColor(R.color.color_555555));
        switchButton.setText(model.getName());
        switchButton.setVisibility(View.GONE);
        switchButton.setVisibility(View.VISIBLE);
        // A transparent button drawable hides the radio circle, so only the top icon and the text
        // show.
        switchButton.setButtonDrawable(R.color.transparent);
        switchButton.setTag(model.getName());
        if(models.size()==0)
            switchButton.setTextColor(getResources().getColor(R.color.color_FF3F1E));
        radioGroup.addView(switchButton);
        models.add(model);
    }

    /**
     * Asks the server for the unread count. Zero re-applies the plain icons; any other count
     * applies the message icons. Only icons change, because the tab names already exist. On a JSON
     * error the icons stay as they were.
     */
    private void showMessageBadger() {
        LiteHttp.with(this).erpServer().doNotUseDefaultDialog().method("getmsgcount").successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int status, String statusMessage, String body, JSONObject json) {
                try {
                    JSONObject object = new JSONObject(body);
                    int count = object.getInt("count");
                    if (count == 0) {
                        initTabActivity();
                    } else {
                        initTabActivityWithMessage();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }).post();
    }

    private void initTabActivity() {
        addModel(new ActivityHomeModel(R.drawable.home_main_normal, R.drawable.icon_sy_mr, btnHome, Pad_Tab_Home.Pad_Tab_Home_Fragment.getInstance()));
        addModel(new ActivityHomeModel(R.drawable.icon_xx, R.drawable.icon_xxw, btnApply, MessageListActivity.Message_Fragment.getInstance()));

        addModel(new ActivityHomeModel(R.drawable.home_mine_normal, R.drawable.icon_wd_mr,btnMine, WLBPadSettingFragment.getInstanceMYfragment()));
    }

    private void initTabActivityWithMessage() {
        addModel(new ActivityHomeModel(R.drawable.home_main_normal, R.drawable.icon_sy_mr, btnHome, Pad_Tab_Home.Pad_Tab_Home_Fragment.getInstance()));
        addModel(new ActivityHomeModel(R.drawable.icon_xxy, R.drawable.icon_xxyb, btnApply, MessageListActivity.Message_Fragment.getInstance()));

        addModel(new ActivityHomeModel(R.drawable.home_mine_normal, R.drawable.icon_wd_mr, btnMine, WLBPadSettingFragment.getInstanceMYfragment()));
    }

    /**
     * Resets every tab to the unselected look, then highlights the one at mCurrentCheckedid. That
     * index must be below models.size().
     */
    private void updateTab(RadioGroup group, int mCurrentCheckedid) {
        for (int i = 0; i < models.size(); i++) {
            RadioButton switchButton = (RadioButton) group.getChildAt(i);
            switchButton.setTextColor(getResources().getColor(R.color.color_555555));
            switchButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(models.get(i).getUnSelectedImage()), null, null);
        }
        RadioButton switchButton = (RadioButton) group.getChildAt(mCurrentCheckedid);
        switchButton.setTextColor(getResources().getColor(R.color.color_FF3F1E));
        switchButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(models.get(mCurrentCheckedid).getSelectedImage()), null, null);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton btu = (RadioButton) group.findViewById(checkedId);
        // While QUERYVERSION is "true", choosing the message tab shows a toast and returns before
        // the pager or tab colours change.
        if (("" + btu.getTag()).equals(btnApply)) {
            if (AppConfig.getAppParams().getValue("QUERYVERSION").equals("true")) {
                ToastUtils.getInstance().show(getApplicationContext(), getString(R.string.queryVersionPermission));
                return;
            }
        }


        showMessageBadger();

        // Index 1 is the message fragment. Its listener re-applies the tab icons whenever it
        // reports a new unread count.
        MessageListActivity.Message_Fragment fragment = (MessageListActivity.Message_Fragment) mMainPageAdapter.getItem(1);
        fragment.setOnMessageReadListener(new MessageListActivity.Message_Fragment.OnMessageReadListener() {
            @Override
            public void onMessageCount(int count) {
                if (count == 0) {
                    initTabActivity();
                } else {
                    initTabActivityWithMessage();
                }

            }
        });
        fragment.setUserVisibleHint(true);
        fragment.initData();
        mCurrentCheckedid = checkedId;
        // false switches the page without the scroll animation.
        mainPager.setCurrentItem(mCurrentCheckedid, false);
        updateTab(group, mCurrentCheckedid);

    }

    /**
     * Holds the fragment references copied from models when constructed. Tabs added to models
     * later are not seen by this adapter.
     */
    class MainPageAdapter extends FragmentStatePagerAdapter {
        private ArrayList activityArray = new ArrayList<>();

        public MainPageAdapter(FragmentManager fragmentManager,
                               ArrayList<ActivityHomeModel> models) {
            super(fragmentManager);
            for (int i = 0; i < models.size(); i++) {
                ActivityHomeModel model = models.get(i);
                activityArray.add(model.getFragment());
            }
        }

        public void setModels(ArrayList<ActivityHomeModel> models) {
            activityArray = new ArrayList<Fragment>();
            for (int i = 0; i < models.size(); i++) {
                ActivityHomeModel model = models.get(i);
                activityArray.add(model.getFragment());
            }
        }

        @Override
        public Fragment getItem(int index) {
            return (Fragment) activityArray.get(index);
        }

        @Override
        public int getCount() {
            return activityArray.size();
        }

        /**
         * Left empty, so pages leaving the offscreen range are never removed from the fragment
         * manager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "PadHomeActivityp Pad首页界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "PadHomeActivityp Pad首页界面");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back twice within 2000 ms exits. The first press shows a toast and starts the
            // window; a second press inside it finishes all activities and ends the process.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                showToast(getResources().getString(R.string.lougoutwhenclicktwice));
                mExitTime = System.currentTimeMillis();
            } else {
                ActivityManager.getInstance().exit();
                System.exit(0);
                super.onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
