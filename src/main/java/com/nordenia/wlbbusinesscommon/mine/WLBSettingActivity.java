/*
 * Settings screen for the signed-in operator. The outer activity only reports page start and end
 * to Baidu Mobile Stats. The nested WlbSetting_Fragment builds its UI in onCreateView through
 * initView, filling operator, company and account text from AppConfig's app params. Its onClick
 * routes taps to update notes, cache clearing, permission settings, about-us and logout. Logout
 * stops auto sign-in and JPush, posts a logout request, then clearCache wipes settings, app
 * params, saved credentials and printer references before calling toLogin. toSetting,
 * toAccountChange and toLogin do nothing here; since they are public, a subclass can override them
 * to navigate.
 */
package com.nordenia.wlbbusinesscommon.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.ConstLogin;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.autosign.SigninService;
import com.nordenia.wlbcore.other.ActivityManager;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.BaseFragment;
import com.telvolia.core.WlbCoreApplication;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.tools.JPushCommon;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.NormalDialog;

import java.io.File;
import java.math.BigDecimal;

public class WLBSettingActivity extends ActivitySupportParent {
    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause pass the same label, so the stats service can pair page start with
        // page end. The fragment reports under its own, separate label.
        StatService.onPageStart(this, "WLBSettingActivity  设置界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "WLBSettingActivity  设置界面");
    }

    /**
     * Static nested class, so it can be created without an outer activity instance. getInstance
     * returns a fresh fragment with no arguments.
     */
    public static class WlbSetting_Fragment extends BaseFragment implements View.OnClickListener {

        private TextView mBtnInstall;
        private TextView mBtnTo;
        private TextView mTxtName;
        private static final String TAG = "WlbSetting_Fragment";
        //关于我们
        private TextView mTxtAboutUs;
        private TextView mTxtNotification;
        //登出
        private TextView mTxtLogout;
        private TextView mTxtVersion;
        private ImageView mImgBack;
        private TextView mTxtBack;
        /**
         * Root view inflated in onCreateView. The parameter named view in initView and onClick
         * hides this field inside those methods.
         */
        private View view;
        private LinearLayout mRelativeUpdate;
        private TextView text_dbname, text_company_name;
        private TextView mTxtAcountChange;
        //系统设置按钮
        private TextView mTxtSystemSetting, txt_update_show;
        //清理缓存
        private TextView mTxtDeleteCache;
        //权限设置
        private TextView mTxtPermissionSetting;


        public static WlbSetting_Fragment getInstance() {
            return new WlbSetting_Fragment();
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            // Pager adapters call setUserVisibleHint when this fragment becomes the current page.
            // The getContext check skips calls made before the fragment is attached. The flags let
            // content draw under the status bar while keeping the insets stable.
            if (isVisibleToUser && getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }

        private void initView(View view) {
            // On API 21 and up, the avatar row's margins are zeroed to match the full-screen
            // flags. The cast requires the row's parent to be a LinearLayout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                LinearLayout mllAvtar = view.findViewById(R.id.ll_avtar);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mllAvtar.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                mllAvtar.setLayoutParams(layoutParams);
            }

            mBtnInstall = view.findViewById(R.id.bt_install_plugin);
            mBtnTo = view.findViewById(R.id.bt_to_plugin);
            mTxtName = view.findViewById(R.id.txt_operator_name);
            mTxtName.setText(AppConfig.getAppParams().getValue("OPEARTORNAME"));
            text_company_name = view.findViewById(R.id.text_company_name);
            text_company_name.setText(AppConfig.getAppParams().getValue("COMPANYINFO"));
            text_dbname = view.findViewById(R.id.text_dbname);
            // A non-empty ACCOUNT is shown; otherwise DBNAME is shown. equals is called directly
            // on getValue's result, so ACCOUNT must come back non-null.
            if (AppConfig.getAppParams().getValue("ACCOUNT").equals(""))
                text_dbname.setText(AppConfig.getAppParams().getValue("DBNAME"));
            else
                text_dbname.setText(AppConfig.getAppParams().getValue("ACCOUNT"));
            //系统设置
            mTxtSystemSetting = view.findViewById(R.id.txt_system_setting);
            mTxtSystemSetting.setOnClickListener(this);
            //查看更新数据
            txt_update_show = view.findViewById(R.id.txt_update_show);
            //清除缓存
            mTxtDeleteCache = view.findViewById(R.id.txt_delete_cache);
            mTxtDeleteCache.setOnClickListener(this);
            //关于我们
            mTxtAboutUs = view.findViewById(R.id.txt_about_us);
            mTxtAboutUs.setOnClickListener(this);
            //消息通知
            mTxtNotification = view.findViewById(R.id.txt_notification);
            mTxtNotification.setOnClickListener(this);
            //权限设置
            mTxtPermissionSetting = view.findViewById(R.id.txt_permission_setting);
            mTxtPermissionSetting.setOnClickListener(this);

            //登出
            mTxtLogout = view.findViewById(R.id.login_out);
            mTxtLogout.setOnClickListener(this);
            mTxtVersion = view.findViewById(R.id.txt_version);
            mTxtVersion.setText(ConstLogin.getVersionName(getActivity()) + "  ");
            mRelativeUpdate = view.findViewById(R.id.relative_update);
            // The update row has its own listener instead of going through onClick. The cast
            // requires the host activity to be an ActivitySupportParent.
            mRelativeUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConstLogin.doUpdateApp((ActivitySupportParent) getActivity());
                }
            });
            //切换账户
            mTxtAcountChange = view.findViewById(R.id.txt_acount_change);
            // Must run after txt_update_show is looked up above, because showUpdate sets that
            // view's visibility and listener.
            showUpdate();
            //切换账号按钮
            showchangeaccount();
        }

        /**
         * 显示更新数据按钮
         *
         */
        private void showUpdate() {
            // Without an UPDATEINFOURL value the row is hidden and never gets a click listener.
            // With a value, the row becomes visible and routes taps to onClick, which opens
            // UpdatePageActivity.
            if (TextUtils.isEmpty(AppConfig.getAppParams().getValue("UPDATEINFOURL"))) {
                txt_update_show.setVisibility(View.GONE);
            } else {
                txt_update_show.setOnClickListener(this);
                txt_update_show.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 显示切换账户按钮
         */
        private void showchangeaccount() {
            // Unlike showUpdate, this always shows the row. Taps go to toAccountChange.
            mTxtAcountChange.setVisibility(View.VISIBLE);
            mTxtAcountChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toAccountChange();
                }
            });
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The root is kept in the field and handed to initView, which finds every child and
            // wires listeners before the view is returned.
            view = inflater.inflate(R.layout.activity_wlbsetting, container, false);
            initView(view);
            return view;
        }


        @Override
        public void onResume() {
            super.onResume();
            StatService.onPageStart(getContext(), "WlbSetting_Fragmentp  物联宝设置fragment");
        }

        @Override
        public void onPause() {
            super.onPause();
            StatService.onPageEnd(getContext(), "WlbSetting_Fragmentp  物联宝设置fragment");
        }

        @Override
        public void onClick(View view) {
            // Branches by id over the rows that initView and showUpdate registered with this
            // listener.
            if (view.getId() == R.id.txt_system_setting) {
                toSetting();
            } else if (view.getId() == R.id.txt_update_show) {
                UpdatePageActivity.start(getActivity());
            } else if (view.getId() == R.id.txt_delete_cache) {
                // The confirm callback shows the success toast first, then starts the clear on a
                // background thread. So the message appears before deletion has finished.
                NormalDialog.initContinueDialog(getContext(), "清除缓存", "是否清理缓存", new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        ToastUtils.getInstance().show(getActivity(), "清理成功");
                        clearGlideDiskCache(getActivity());
                        dialog.dismissAllowingStateLoss();
                    }
                }).show();
            } else if (view.getId() == R.id.txt_permission_setting) {
                startActivity(new Intent(getContext(), PermissionSettingActivity.class));
            } else if (view.getId() == R.id.txt_about_us) {
                startActivity(new Intent(getContext(), AboutUsActivity.class));
            } else if (view.getId() == R.id.txt_notification) {

            } else if (view.getId() == R.id.login_out) {
                //停止自动签到服务
                SigninService.actionStop(getActivity());
                JPushCommon.init(getActivity()).stopJPush();
                // Each reflection exception is only printed. Because toLogin is the last step of
                // clearCache, a failure there leaves this screen open with local data already
                // wiped.
                try {
                    logOut();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        public void logOut() throws IllegalAccessException, InstantiationException, ClassNotFoundException {
            // No success listener is attached, so the server's answer is never checked. clearCache
            // wipes local data right after the post regardless. The cast requires the context to
            // be an ActivitySupportParent.
            LiteHttp.with(((ActivitySupportParent) getContext()))
                    .method("logout")
                    .erpServer()
                    .doNotUseDefaultDialog()
                    .post();
            clearCache();


        }

        private void clearCache() throws IllegalAccessException, ClassNotFoundException, InstantiationException {

            // In-memory settings and app params are cleared first, then the stored login data
            // below.
            AppSetting.getAppSetting().clear();
            AppConfig.getAppParams().clear();
            SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(getActivity());
            // The company id is read and written back so it survives logout, while the saved
            // account and password are removed.
            String companyId = sharePreferenceUtil.getCompany();
            sharePreferenceUtil.getAccount();
            sharePreferenceUtil.setCompany(companyId);
            sharePreferenceUtil.removeAccount();
            sharePreferenceUtil.removePassword();
            ActivityManager.getInstance().delActivities();
            // Dropping the static Bluetooth SPP and printer references and blanking the saved
            // Bluetooth name keeps no printer connection from this session in static fields or
            // preferences.
            if (WlbCoreApplication.sBluetoothSPP != null) {
                WlbCoreApplication.sBluetoothSPP = null;
            }

            if (WlbCoreApplication.ubxPrinter != null) {
                WlbCoreApplication.ubxPrinter = null;
            }
            sharePreferenceUtil.saveBluetoothName("");
            // Runs last, only after every piece of local state above is cleared.
            toLogin();
        }


        public void toSetting() {

        }

        public void toAccountChange() {

        }

        /**
         * Called last by clearCache. It does nothing here, so leaving this screen depends on an
         * override.
         */
        public void toLogin() throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        }

        /**
         * 清空glide全部缓存
         *
         * @param context
         */
        public void clearGlideDiskCache(final Context context) {
            // Glide requires clearDiskCache to run off the main thread, hence the new thread. The
            // thread holds the given context until clearing ends.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        }


        public String getCacheSize(Context context) {
            try {
                // Glide's default internal disk cache folder sits under the app cache dir. Any
                // exception while measuring or formatting yields an empty string.
                File file = new File(context.getCacheDir() + "/image_manager_disk_cache");
                double size = getFolderSize(file);
                return getFormatSize(size);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }


        /**
         * Divides by 1024 step by step and stops at the first unit where the value is at least 1,
         * rounding half-up to two decimals. Example: 1536 bytes gives 1.5 KB, printed "1.50KB".
         * 500 bytes stays below 1 KB, and the raw double is printed as "500.0Byte".
         */
        private static String getFormatSize(double size) {
            double kiloByte = size / 1024;
            if (kiloByte < 1) {
                return size + "Byte";
            }
            double megaByte = kiloByte / 1024;
            if (megaByte < 1) {
                BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
                return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + "KB";
            }
            double gigaByte = megaByte / 1024;
            if (gigaByte < 1) {
                BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
                return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + "MB";
            }
            double teraBytes = gigaByte / 1024;
            if (teraBytes < 1) {
                BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
                return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + "GB";
            }
            // Unlike the branches above, this uses the BigDecimal(double) constructor, which takes
            // the exact binary value rather than its shortest decimal string, before rounding.
            BigDecimal result4 = new BigDecimal(teraBytes);
            return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "TB";
        }

        /**
         * Sums file lengths, recursing into subfolders. listFiles returns null for a missing path
         * or a non-directory. The resulting exception is caught and printed, and the size gathered
         * so far is returned, which is 0 for a missing cache folder.
         */
        private long getFolderSize(java.io.File file) throws Exception {
            long size = 0;
            try {
                java.io.File[] fileList = file.listFiles();
                for (int i = 0; i < fileList.length; i++) {
                    // 如果下面还有文件
                    if (fileList[i].isDirectory()) {
                        size = size + getFolderSize(fileList[i]);
                    } else {
                        size = size + fileList[i].length();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return size;
        }
    }

}
