/*
 * Profile and settings screen that fills its header from stored app parameters and sends row taps,
 * through one click handler, to settings, about, cache clearing, logout or an update check. The
 * update check is a two-step server exchange: it fetches the server's app version and compares it
 * with the installed version name. Only when the server version is higher does it ask a second
 * service for package details and show an update dialog. Cache clearing asks for confirmation and
 * then empties Glide's disk cache on a background thread. The size helpers walk Glide's cache
 * folder and turn the byte total into a readable string.
 */
package com.nordenia.wlbonline.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbbusinesscommon.ConstLogin;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseFragment;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.activity.AboutWlbActivity;
import com.nordenia.wlbonline.main.activity.AcountChangeActivity;
import com.nordenia.business.set.SystemSettingActivity;
import com.nordenia.wlbonline.main.activity.UpdateAPKDialog;
import com.nordenia.wlbonline.main.activity.UpdatePageActivity;
import com.nordenia.wlbonline.main.tool.PersonHelper;

import java.io.File;
import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

@BaiduStatistics("设置页面")
public class PersonFragment extends BaseFragment implements View.OnClickListener {

    private TextView mTxtName, mTxtSystemSetting,  mTxtAboutUs, mTxtLogout;
    private TextView mTxtPermissionSetting;
    private TextView mTxtNotification, mTxtVersion, mTxtDeleteCache, text_company_name,text_dbname;
    private LinearLayout mRelativeUpdate;
    private TextView txt_update_show;
    private TextView mTxtAcountChange;

    public static PersonFragment newInstance() {
        PersonFragment fragment = new PersonFragment();
        return fragment;
    }

    /**
     * When the pager makes this page visible on API 21 or later, the content is laid out behind
     * the status bar; the context check skips this while the fragment is not attached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person, container, false);
        initView(view);
        return view;
    }

    /**
     * Labels are read once when the view is created, so later changes to the stored parameters
     * appear only after the view is rebuilt.
     */
    private void initView(View view) {
        mTxtName = (TextView) view.findViewById(R.id.txt_operator_name);
        mTxtName.setText(AppConfig.getAppParams().getValue("operatorname"));

        text_company_name = (TextView) view.findViewById(R.id.text_company_name);
        text_company_name.setText(AppConfig.getAppParams().getValue("companyinfo"));

        text_dbname = (TextView) view.findViewById(R.id.text_dbname);

        // Shows the account value when it is non-empty and falls back to dbname when account is
        // the empty string.
        if (AppConfig.getAppParams().getValue("account").equals("")) {
            text_dbname.setText(AppConfig.getAppParams().getValue("dbname"));
        }else {
            text_dbname.setText(AppConfig.getAppParams().getValue("account"));
        }

        mTxtSystemSetting = (TextView) view.findViewById(R.id.txt_system_setting);
        mTxtSystemSetting.setOnClickListener(this);
        txt_update_show = (TextView) view.findViewById(R.id.txt_update_show);

        mTxtDeleteCache = (TextView) view.findViewById(R.id.txt_delete_cache);
        mTxtDeleteCache.setOnClickListener(this);
        mTxtAboutUs = (TextView) view.findViewById(R.id.txt_about_us);
        mTxtAboutUs.setOnClickListener(this);
        mTxtNotification = (TextView) view.findViewById(R.id.txt_notification);
        mTxtNotification.setOnClickListener(this);
        mTxtPermissionSetting = (TextView) view.findViewById(R.id.txt_permission_setting);
        mTxtPermissionSetting.setOnClickListener(this);
        mTxtLogout = (TextView) view.findViewById(R.id.login_out);
        mTxtLogout.setOnClickListener(this);
        mTxtVersion = (TextView) view.findViewById(R.id.txt_version);
        mTxtVersion.setText(AppConfig.getAppParams().getValue("erpappversion"));
        mRelativeUpdate = (LinearLayout) view.findViewById(R.id.relative_update);
        mRelativeUpdate.setOnClickListener(this);

        mTxtAcountChange = (TextView)view.findViewById(R.id.txt_acount_change);
        // Both helpers use views found above, so they must run after the findViewById calls.
        showUpdate();
        showChangeAccount();
    }
    /**
     * Static and needs only the hosting activity, which also serves as the LiteHttp context, so it
     * does not touch this fragment's views.
     */
    public static void doUpdateApp(final ActivitySupportParent context) {

        LiteHttp.with(context)//
                .wlbServer()//
                .method("getappversion")//
                .successListener(new LiteHttp.SuccessListener() {//
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject jsonObject) {

                        try {
                            // The raw json string is parsed rather than the supplied object; a
                            // missing appversion throws JSONException, which is caught below so no
                            // dialog and no toast appear.
                            JSONObject serverItem = new JSONObject(json);
                            //服务器版本号
                            String serVerson = serverItem.getString("appversion");

                            //本地版本号
                            String appVersion = ComFunc.getVersionName(context);
                            //比较 小则更新 大测无需理会
                            if (ConstLogin.compareVersion(serVerson, appVersion) > 0) {
                                // Second request to a separate server constant; the reply's title,
                                // version and content are passed to the dialog as package name,
                                // new version and download URL.
                                LiteHttp.with(context)
                                        .server(ConstValue.WLBOUTSERVERURL)
                                        .method("wlbupdate")
                                        .successListener(new LiteHttp.SuccessListener() {
                                            @Override
                                            public void onSuccess(int code, String msg, String json, JSONObject object) {
                                                try {
                                                    JSONObject updateObj = new JSONObject(json);
                                                    String packageName = updateObj.getString("title");
                                                    String newVersion = updateObj.getString("version");
                                                    String UpdateUrl = updateObj.getString("content");
                                                    new UpdateAPKDialog(context, "", packageName, newVersion, UpdateUrl, false, false).showDialog();

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        })
                                        .post();
                            } else {
                                // Reached when the server version is not higher than the installed
                                // one, so the user is only told the app is current.
                                WLBToast.showToast(context, com.zalderex.R.string.main_person_new_version);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                })
                .post();
    }

    private void showUpdate() {
        String apkUrl = AppConfig.getAppParams().getValue("sys_updateinfourl");
        txt_update_show.setVisibility(View.GONE);
    }

    /**
     * This row gets its own listener rather than going through this fragment's onClick.
     */
    private void showChangeAccount() {
        mTxtAcountChange.setVisibility(View.VISIBLE);
        mTxtAcountChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toAccountChange();
            }
        });
    }

    public void toSetting() {
        Intent intent = new Intent(getActivity(), SystemSettingActivity.class);
        startActivity(intent);
    }

    public void toAccountChange() {
        Intent intent = new Intent(getContext(), AcountChangeActivity.class);
        startActivity(intent);
    }


    /**
     * Dispatches on view id; an id with no branch does nothing. The update branch casts the host
     * activity to ActivitySupportParent, which throws ClassCastException if the host is of another
     * type.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_system_setting){
            toSetting();
        } else if (view.getId() == R.id.txt_update_show){
            UpdatePageActivity.start(getActivity());
        } else if (view.getId() == R.id.txt_delete_cache)
            deleteCache();
        else if (view.getId() == R.id.txt_about_us)
            AboutWlbActivity.start(getActivity());
        else if (view.getId() == R.id.login_out) {
            logOut();
        } else if (view.getId() == R.id.relative_update) {
            doUpdateApp((ActivitySupportParent) getActivity());
        }
    }

    /**
     * The confirmation toast is shown before clearing starts, and the clearing runs
     * asynchronously, so the toast does not mean the cache is already empty.
     */
    private void deleteCache(){
        NormalDialog.initContinueDialog(getContext(), getString(com.zalderex.R.string.main_person_clear),
                getString(com.zalderex.R.string.main_person_is_clear), new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View v) {
                        WLBToast.showToast(getActivity(), com.zalderex.R.string.main_person_cleard);
                        clearGlideDiskCache(getActivity());
                        dialog.dismissAllowingStateLoss();
                    }
                }).show();
    }

    public void logOut() {
        PersonHelper helper = new PersonHelper(getContext());
        helper.logOut();
    }

    /**
     * 清理Glide子线程磁盘缓存
     */
    public void clearGlideDiskCache(final Context context) {
        // Glide's clearDiskCache must run off the main thread, hence the new thread; nothing waits
        // for it or reports when it finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * 获取缓存文件夹大小
     *
     * @param context 上下文
     * @return 文件夹大小格式化字符串
     */
    public String getCacheSize(Context context) {
        try {
            File file = new File(context.getCacheDir() + "/image_manager_disk_cache");// 找到文件
            return getFormatSize(getFolderSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 格式化文件大小
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(megaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result = new BigDecimal(Double.toString(gigaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result = new BigDecimal(teraBytes);
        return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long
     */
    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                // 如果下面还有文件
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}
