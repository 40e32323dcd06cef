/*
 * Runs the main settings screen: it shows the operator name and app version, opens the
 * sub-settings screens, asks the server for a newer app version, clears the image disk cache and
 * logs the user out. onCreate finds the views, fills in the labels and attaches listeners; onClick
 * handles the menu items that use this activity as listener, while the back, update and
 * account-switch taps have their own anonymous listeners. The cache dialog hands clearing to
 * clearGlideDiskCache, which runs on its own thread. getCacheSize, getFolderSize and getFormatSize
 * together turn the size of the image cache folder into a readable string.
 */
package com.nordenia.business.set;

import com.nordenia.wlbbusinesscommon.mine.PermissionSettingActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.nordenia.wlbbusinesscommon.ConstLogin;
import com.nordenia.wlbbusinesscommon.UpdateAPKDialog;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.util.AppLog;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.BaseDialog;
import com.nordenia.wlbmiddleware.view.LiteDialog;

import java.io.File;
import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class WLBSettingActivity extends ActivitySupportParent implements View.OnClickListener {

    /**
     * Log tag used when onActivityResult writes a scan result to the log.
     */
    private static final String TAG = "WLBSettingActivity";
    //退出登录
    private TextView mTxtLogout;
    //返回按钮
    private ImageView mImgBack;
    //返回
    private TextView mTxtBack;
    //操作员名称
    private TextView mTxtName;
    //系统设置
    private TextView mTxtSystemSetting;
    //删除缓存
    private TextView mTxtDeleteCache;
    //权限设置
    private TextView mTxtPermissionSetting;
    //关于我们
    private TextView mTxtAboutUs;
    //消息通知
    private TextView mTxtNotification;
    //app版本
    private TextView mTxtVersion;
    //检查更新
    private RelativeLayout mRelativeUpdate;
    //帐号切换
    private TextView mTxtAcountChange;
    //安装插件
    private TextView mBtnInstall;
    //去插件
    private TextView mBtnTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActionBar() returns null when the theme has no action bar, and this call would then
        // throw; the layout's own back image and back text take the action bar's place.
        getActionBar().hide();
        this.setContentView(R.layout.activity_wlbsetting_tel);

        mBtnInstall = (TextView)findViewById(R.id.bt_install_plugin);
        mBtnTo = (TextView)findViewById(R.id.bt_to_plugin);
        mImgBack = (ImageView)findViewById(R.id.img_back);
        // Both the back image and the back text just finish this activity, without setting a
        // result.
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTxtBack = (TextView) findViewById(R.id.txt_back);
        mTxtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTxtName = (TextView)findViewById(R.id.txt_operator_name);
        // Name and version come from static fields of the application class and are read once
        // here; a later change to those fields does not refresh these labels.
        mTxtName.setText(WlbMiddlewareApplication.OPERATORNAME);

        mTxtSystemSetting = (TextView)findViewById(R.id.txt_system_setting);
        mTxtSystemSetting.setOnClickListener(this);
        mTxtDeleteCache = (TextView)findViewById(R.id.txt_delete_cache);
        mTxtDeleteCache.setOnClickListener(this);
        mTxtAboutUs = (TextView)findViewById(R.id.txt_about_us);
        mTxtAboutUs.setOnClickListener(this);

        mTxtNotification = (TextView)findViewById(R.id.txt_notification);
        mTxtNotification.setOnClickListener(this);
        mTxtPermissionSetting = (TextView)findViewById(R.id.txt_permission_setting);
        mTxtPermissionSetting.setOnClickListener(this);

        //退出登录
        mTxtLogout = (TextView)findViewById(R.id.login_out);
        mTxtLogout.setOnClickListener(this);

        mTxtVersion = (TextView)findViewById(R.id.txt_version);
        mTxtVersion.setText(WlbMiddlewareApplication.VERSION_DISPLAY);
        //检查app更新
        mRelativeUpdate = (RelativeLayout)findViewById(R.id.relative_update);
        mRelativeUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts getappversion to the wlb server with no parameters; returnDataString must
                // be a JSON object holding an appversion string.
                LiteHttp.with(WLBSettingActivity.this)
                        .wlbServer()
                        .method("getappversion")
                        .successListener(new LiteHttp.SuccessListener() {
                            @Override
                            public void onSuccess(int requestId, String returnString, String returnDataString, JSONObject jsonObject) {
                                try {
                                    JSONObject object = new JSONObject(returnDataString);
                                    String version = object.getString("appversion");
                                    // Compares dot-separated parts numerically: "2.10" against "2.9"
                                    // is positive and shows the dialog. An equal version shows the
                                    // up-to-date toast.
                                    boolean isNewerVersion = ConstLogin.compareVersion(version, WlbMiddlewareApplication.VERSION_DISPLAY)>0;
                                    if(isNewerVersion){
                                        // mContext is inherited from ActivitySupportParent, as it
                                        // is not declared in this class.
                                        UpdateAPKDialog updateAPKDialog = new UpdateAPKDialog(mContext, version, "", version, "", false, false);
                                        updateAPKDialog.showDialog();
                                    }else{
                                        showToast("已是最新版本");
                                    }
                                } catch (JSONException e) {
                                    // A missing appversion key or unparsable data ends here: the
                                    // trace is printed and neither the dialog nor the toast
                                    // appears.
                                    e.printStackTrace();
                                }
                            }
                        })
                        .post();

            }
        });

        //帐号切换
        mTxtAcountChange = (TextView) findViewById(R.id.txt_acount_change);
        // Unless the stored flag showchangeaccount is true, both the item and its divider are
        // hidden; the click listener is still attached, but a GONE view receives no taps.
        if(!AppSetting.getAppSetting().getBool("showchangeaccount")){
            mTxtAcountChange.setVisibility(View.GONE);
            findViewById(R.id.div_acount_change).setVisibility(View.GONE);
        }
        mTxtAcountChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换帐号
                Intent intent = new Intent(WLBSettingActivity.this, AcountChangeActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id for the six items registered with this activity in onCreate; any
        // other id falls through without action.
        switch (v.getId()){
            case R.id.txt_system_setting:
                Intent intent = new Intent(this, SystemSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_permission_setting:
                Intent permissionIntent = new Intent(this, PermissionSettingActivity.class);
                startActivity(permissionIntent);
                break;
            case R.id.txt_notification:
                Intent notificationIntent = new Intent(this,NotificationActivity.class);
                startActivity(notificationIntent);
                break;
            case R.id.txt_about_us:
                Intent aboutUsIntent = new Intent(this,AboutUsActivity.class);
                startActivity(aboutUsIntent);
                break;
            case R.id.txt_delete_cache:
                // Shown through the support fragment manager; the OK and cancel buttons are wired
                // only once the dialog has inflated its layout and calls initView.
                LiteDialog.instance().layoutId(R.layout.dialog_delete_cache).width(300).height(-2).initViewListener(new BaseDialog.InitViewListener() {
                    @Override
                    public void initView(View view, final BaseDialog baseDialog) {
                        TextView txtOk = (TextView)view.findViewById(R.id.ok);
                        txtOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The toast appears before clearing starts, and clearing runs on a
                                // background thread, so success is reported without waiting for
                                // the disk cache to be emptied.
                                Toast.makeText(WLBSettingActivity.this,"清理成功",Toast.LENGTH_SHORT).show();
                                clearGlideDiskCache(WLBSettingActivity.this);
                                baseDialog.dismiss();
                            }
                        });
                        TextView txtCancle = (TextView)view.findViewById(R.id.cancel);
                        txtCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                baseDialog.dismiss();
                            }
                        });
                    }
                }).show(getSupportFragmentManager());
                break;
            // Logout clears the user's stored settings first, then the login data held by the
            // application object, then the temporary parameters; this activity is not finished
            // here.
            case  R.id.login_out:
                //清除使用者信息
                AppSetting.getAppSetting().clear();
                //清除使用者登录信息
                WlbMiddlewareApplication.getInstance().clearUserData(WLBSettingActivity.this,null);
                //清除临时参数信息
                AppConfig.getAppParams().clear();
                break;
        }
    }
    /**
     * 清理缓存
     */
    public void clearGlideDiskCache(final Context context){
        // Glide's clearDiskCache must not run on the main thread, so a plain new thread does the
        // work and nothing reports when it ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }
    /**
     * 获取缓存大小
     */
    public  String getCacheSize(Context context){
        try {
            // Measures Glide's image disk cache folder under the app cache directory. Because
            // getFolderSize catches its own errors, a missing folder gives size 0 and so
            // "0.0Byte"; the empty string comes back only if building the path itself throws.
            return getFormatSize(getFolderSize(new File(context.getCacheDir() + "/image_manager_disk_cache")));
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
    /**
     * 转换缓存文件大小格式
     */
    private static String getFormatSize(double sizeSource) {
        // Divides by 1024 step by step and stops at the first unit in which the value is below 1.
        // Example: 1536 bytes gives 1.5 KB and returns "1.50KB"; 5242880 bytes gives 5120 KB, then
        // 5 MB, and returns "5.00MB".
        double kiloByte = sizeSource / 1024;
        if (kiloByte < 1) {
            // Below 1024 bytes the raw double is concatenated without rounding, so 500 bytes reads
            // "500.0Byte".
            return sizeSource + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString gives BigDecimal the short decimal form of the double,
            // and HALF_UP rounds it to two places, so a value printed as 1.005 becomes "1.01KB".
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // From 1024 GB upward everything is reported in TB, as there is no larger unit.
        BigDecimal result4 = new BigDecimal(teraBytes);

        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }


    //循环取出子目录大小
    private long getFolderSize(File file) throws Exception {
        // Adds up file lengths, descending into each subdirectory by recursion.
        long size = 0;
        try {
            // listFiles returns null for a missing path or a non-directory; the resulting
            // exception is caught below and the sum reached so far, here 0, is returned, and an
            // exception partway through the loop likewise returns a partial sum.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 123 is handled; its "result" string extra is
        // written to the log and nothing else is done with it.
        if(resultCode== Activity.RESULT_OK && requestCode==123){
            String scanResult = data.getStringExtra("result");
            AppLog.d(TAG, scanResult);
        }
    }
}
