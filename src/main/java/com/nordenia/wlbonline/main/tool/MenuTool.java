/*
 * Opens the screen behind a tapped menu entry, after MenuQuery.canUse allows it. For a local entry
 * it first looks for an IMenuDeal registered through ServiceLoader whose menuActivity matches the
 * class name. If none matches, it starts the class by reflection. For a plugin entry it asks for
 * storage permissions and downloads DownloadPath + apk + ".apk" if the file is missing, showing a
 * non-cancelable dialog meanwhile. Before the first start of a plugin, its signature is checked
 * against the app's, its classes are loaded and the hooks are installed. The static map `loaded`
 * records which APK paths have already been loaded, so later taps skip straight to starting the
 * plugin activity.
 */
package com.nordenia.wlbonline.main.tool;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.network.DownloadFile;
import com.nordenia.wlbcore.network.FileDownloadUtils;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.plug.HookUtil;
import com.nordenia.wlbcore.plug.LoadUtil;
import com.nordenia.wlbcore.tools.FileUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbdialog.PaoPaoDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.zalderex.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ServiceLoader;

/**
 * 点击菜单Menu跳转界面的工具类
 */
public class MenuTool {
    /**
     * Intent extra keys that the started activity reads back; ToNomalActivity sets both, while
     * toPlugin sets only the model key.
     */
    private static final String INTENT_MENUID = "menuId";
    private static final String INTENT_MENUMODEL = "menuModel";

    /**
     * Maps plugin activity class name to APK path. Lookups are by value, so an APK counts as
     * loaded no matter which of its activities caused the load.
     */
    private static HashMap<String, String> loaded = new HashMap<>();
    private static String TAG = "跳转";

    //普通跳转
    public static void ToNomalActivity(Activity activity, MenuModel oMenu) {
        try {
            // menuactivity must be a fully qualified class name; if it cannot be resolved, a toast
            // is shown instead of navigating.
            Class cls_next = Class.forName(oMenu.getMenuactivity());
            Intent intent_next = new Intent(activity, cls_next);
            intent_next.putExtra(INTENT_MENUMODEL, oMenu);
            intent_next.putExtra(INTENT_MENUID, oMenu.getMenuid());
            activity.startActivity(intent_next);
        } catch (ClassNotFoundException e) {
            WLBToast.showToast(activity, R.string.main_no_menu);
        }
    }

    // 点击菜单跳转
    public static void ToNextActivity(Activity activity, MenuModel menu) {
        if (MenuQuery.canUse(menu)) {
            if (menu.getMenuapk().equals("")) { // apk文件名为空，说明是本地格式的跳转文件
                String className = menu.getMenuactivity();
                HashMap<Object, Object> param2 = new HashMap();

                // ServiceLoader yields implementations registered under META-INF/services; the
                // first one whose menuActivity equals the class name wins because of the break.
                ServiceLoader<IMenuDeal> serviceLoader = ServiceLoader.load(IMenuDeal.class);
                IMenuDeal iMenuDeal = null;
                for (IMenuDeal i : serviceLoader) {
                    if (i.menuActivity().equals(className)) {
                        // When a handler matches, this method does nothing after beforeToActivity;
                        // ToNomalActivity below runs only when no handler matched.
                        i.beforeToActivity(activity, menu);
                        iMenuDeal = i;
                        break;
                    }
                }
                if (iMenuDeal == null) {
                    //没有匹配的菜单处理，普通跳转
                    Log.d(TAG, "为空");
                    ToNomalActivity(activity, menu);
                }
            } else { // 插件的形式
                //加入权限申请请求
                XXPermissions.with(activity)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Runs only when every requested permission was granted; a partial
                                // grant leaves the tap without effect.
                                if (all) {
                                    // Example: apk "report" gives the file DownloadPath +
                                    // "report.apk"; if that file already exists, the download is
                                    // skipped and the plugin is opened directly.
                                    if (!menu.getMenuapk().equals("") && !FileUtil.fileIsExists(ConstValue.DownloadPath + menu.getMenuapk() + ".apk")) {
                                        DownloadFileManager(activity, menu);
                                    } else {
                                        ToNextPluginActivity(activity, menu);
                                    }
                                }
                            }
                        });
            }
        } else {
            //不能进行跳转请求时的Toast
            WLBToast.showToast(activity, R.string.common_query_not_use);
        }
    }

    //下载插件
    private static void DownloadFileManager(final Activity activity, final MenuModel menu) {
        //插件下载
        final PaoPaoDialog mDialog = new PaoPaoDialog();
        // The dialog cannot be dismissed by the user. It is closed only by the completion or error
        // callback below.
        mDialog.setCancelable(false);
        mDialog.outCancel(false);
        // The cast requires the caller to be a FragmentActivity; any other Activity throws
        // ClassCastException here.
        mDialog.show(((FragmentActivity) activity).getSupportFragmentManager());
        // The URL is plugurl + apk + ".apk", concatenated directly, so plugurl must already end
        // with any separator it needs.
        FileDownloadUtils.getInstance().startDownLoadFileSingle(menu.getPlugurl() + menu.getMenuapk() + ".apk",
                ConstValue.DownloadPath + menu.getMenuapk() + ".apk", new FileDownloadUtils.FileDownLoaderCallBack() {

                    @Override
                    public void downLoadCompleted(BaseDownloadTask task) {
                        // Closing the dialog and navigating are posted to the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }

                                ToNextPluginActivity(activity, menu);

                            }
                        });
                    }

                    @Override
                    public void downLoadProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void downLoadError(BaseDownloadTask task, Throwable e) {
                        // The partial file is removed because ToNextActivity treats an existing
                        // file as a finished download and would otherwise try to load it.
                        File ApkFile = new File(ConstValue.DownloadPath + menu.getMenuapk() + ".apk");
                        ApkFile.delete();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On error the dialog is only closed; no message is shown and no
                                // navigation happens.
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        });

                    }
                });
    }

    /**
     * Alternative download path: it saves under DownloadPath as apk + ".apk", opens the plugin on
     * success, and shows a network-failure toast on failure.
     */
    private static void Download(Activity activity, MenuModel menu) {
        DownloadFile.get().download(activity, menu.getPlugurl() + menu.getMenuapk() + ".apk", ConstValue.DownloadPath,
                menu.getMenuapk() + ".apk", new DownloadFile.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToNextPluginActivity(activity, menu);
                            }
                        });
                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed() {
                        File ApkFile = new File(ConstValue.DownloadPath + menu.getMenuapk() + ".apk");
                        // Deletes only when a regular file is actually present at that path.
                        if (ApkFile.isFile() && ApkFile.exists()) {
                            ApkFile.delete();
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WLBToast.showToast(activity, "网络差，插件下载失败，请稍后重试");
                            }
                        });
                    }
                });
    }

    //插件跳转以及初次加载
    private static void ToNextPluginActivity(final Activity activity, final MenuModel oldMenu) {
        // The package name is everything before the last dot, e.g. "a.b.c.MainActivity" gives
        // "a.b.c". A name without a dot makes substring(0, -1) throw
        // StringIndexOutOfBoundsException.
        String pluginActivity = oldMenu.getMenuactivity();
        String packageName = pluginActivity.substring(0, pluginActivity.lastIndexOf("."));

        String apkPath = ConstValue.DownloadPath + oldMenu.getMenuapk() + ".apk";

        // A first load happens only when no entry in `loaded` has this APK path as its value.
        if (!loaded.containsValue(apkPath)) {
            // A plugin whose signatures differ from the app's is refused before any of its code is
            // loaded.
            if (!isSignedLikeApp(activity, apkPath)) {
                WLBToast.showToast(activity, "加载插件失败,请稍后重试");
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WLBToast.showToast(activity, "首次加载插件，请稍后几秒...");
                }
            });

            // The plugin classes are loaded and both HookUtil calls run before toPlugin starts the
            // plugin component, and only on this first-load path for each APK.
            LoadUtil.loadClass(activity, apkPath);
            HookUtil.hookAMS();
            HookUtil.hookHandler();

            if (!loaded.containsValue(apkPath)) {
                // Recording the path makes later taps on any activity of this APK take the else
                // branch and skip loading.
                loaded.put(pluginActivity, apkPath);
            }

            toPlugin(activity, oldMenu, pluginActivity, packageName, apkPath);
        } else {
            if (loaded.containsValue(apkPath)) {
                // The APK is already loaded, so the activity is started directly.
                toPlugin(activity, oldMenu, pluginActivity, packageName, apkPath);
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WLBToast.showToast(activity, "加载插件失败,请稍后重试");
                    }
                });
            }
        }
    }

    //插件须与本应用同一签名才加载
    private static boolean isSignedLikeApp(Activity activity, String apkPath) {
        PackageManager pm = activity.getPackageManager();
        // Returns null when the archive is missing or cannot be parsed, which leads to false
        // below.
        PackageInfo plugin = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        try {
            Signature[] app = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Arrays.equals needs the same number of signatures in the same order, each equal to
            // the app's; a missing app package also gives false.
            return plugin != null && plugin.signatures != null && Arrays.equals(plugin.signatures, app);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //插件跳转
    private static void toPlugin(Activity activity, MenuModel oldMenu, String pluginActivity, String packageName, String apkPath) {
        Intent intent = new Intent();
        // The explicit component is built from the package derived from the activity name and the
        // full activity class name.
        intent.setComponent(new ComponentName(packageName, pluginActivity));
        // hasPlugin and apkPath tell the receiving side that this start targets a loaded plugin
        // and which APK it came from.
        intent.putExtra("hasPlugin", true);
        intent.putExtra("apkPath", apkPath);
        intent.putExtra(INTENT_MENUMODEL, oldMenu);
        activity.startActivity(intent);
    }

}
