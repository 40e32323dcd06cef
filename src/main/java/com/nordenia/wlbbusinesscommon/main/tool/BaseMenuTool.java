/*
 * Keeps a process-wide registry of menu entries keyed by menu id and opens the screen registered
 * for an id. Subclasses fill it through the setActivity overloads, which add the id to the static
 * mMenuIds list and store a MenuToolModel in the static menuMap. toNextActivity later looks the id
 * up in that map. Before the lookup, isQueryVersion may refuse the id with a toast, and
 * permissionsControl hands the access check to RecheckMenuJur.
 */
package com.nordenia.wlbbusinesscommon.main.tool;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.main.model.MenuToolModel;
import com.telvolia.core.WlbCoreApplication;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BaseMenuTool implements Serializable {
    /**
     * Single eagerly created instance; the registry itself lives in the static fields below, so
     * every instance and subclass shares it.
     */
    private static final BaseMenuTool menuTool = new BaseMenuTool();

    public static BaseMenuTool getInstance() {
        return menuTool;
    }

    /**
     * Ids in registration order; registering an id twice adds a duplicate here, while menuMap
     * keeps only the later entry.
     */
    protected static ArrayList<String> mMenuIds = new ArrayList<>();
    protected static Map<String, MenuToolModel> menuMap = new HashMap<>();

    /**
     * Empty hook that subclasses override to fill the registry with setActivity calls.
     */
    protected void addMenuData() {

    }

    /**
     * Registers an id that opens clazz directly, with paramName passed on as the page parameter.
     */
    protected void setActivity(Class clazz, String menuId, String paramName) {
        MenuToolModel m = new MenuToolModel();
        m.setActivityCalss(clazz);
        m.setMenuid(menuId);
        m.setPageparam(paramName);
        mMenuIds.add(menuId);
        menuMap.put(menuId, m);
    }

    /**
     * 按类启动页面
     *
     * @param activity
     * @param clazz
     * @param currPageParam
     * @param menuName
     */
    protected static void toNextActivity(Activity activity, Class clazz, String currPageParam, String menuName) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra("title", menuName);
        intent.putExtra("pageparam", currPageParam);
        activity.startActivity(intent);
    }

    /**
     * Registers an id that a callback opens instead of a class; toNextActivity tries this callback
     * before any other route.
     */
    protected void setActivity(String menuId, MenuToolModel.getTouch getTouch) {
        MenuToolModel m = new MenuToolModel();
        m.setMenuid(menuId);
        m.setGetTouch(getTouch);
        mMenuIds.add(menuId);
        menuMap.put(menuId, m);
    }

    /**
     * 根据MenuId获取图标
     *
     * @param menuId
     * @return
     */
    public static int getIconWithMENU_ID(String menuId) {
        // Every id gets the same drawable, because menuId is never read.
        int resId = R.drawable.more_application;
        return resId;
    }

    /**
     * Returns false only when the numeric value lies in 1101–1199 inclusive, so "1150" gives false
     * and "1200" gives true.
     */
    private static boolean queryVersion(String str) {
        Boolean p = true;
        if (DecimalUtils.stringToDouble(str) >= 1101.0 && DecimalUtils.stringToDouble(str) <= 1199.0) {
            p = false;
        }
        return p;
    }

    public static boolean isQueryVersion(Activity activity, Object menuId) {
        Boolean isquery = false;
        // The check applies only when the QUERYVERSION app parameter is the string "true". Ids
        // outside 1101–1199 are then refused with a toast and true is returned, so the caller
        // stops.
        if (AppConfig.getAppParams().getValue("QUERYVERSION").equals("true")) {
            if (queryVersion(String.valueOf(menuId))) {
                ToastUtils.getInstance().show(activity, activity.getString(R.string.queryVersionPermission));
                isquery = true;
            }
        }
        return isquery;
    }

    /**
     * 跳转到活动
     *
     * @param activity
     * @param currPageParam
     * @param obj
     */
    public static void toNextActivity(Activity activity, Object currPageParam, Map obj) {
        // A null map is replaced so that the later obj.get("menuName") lookups cannot fail on
        // null; the title then becomes null.
        if (obj == null) {
            obj = new HashMap<>();
        }
        if (isQueryVersion(activity, currPageParam)) {
            return;
        }
        // Routes in a fixed order: callback first, then package and activity name, then class. A
        // registered entry with none of these shows a not-found toast, and an unregistered id
        // shows a toast asking the user to upgrade.
        MenuToolModel menuToolModel = menuMap.get(currPageParam);
        if (menuToolModel != null) {
            if (menuToolModel.getGetTouch() != null) {
                menuToolModel.getGetTouch().getTouch(activity, obj);
            } else {
                if (!TextUtils.isEmpty(menuToolModel.getPakagename())) {
                    startWithFullName(menuToolModel, menuToolModel.getPageparam(), (String) obj.get("menuName"));
                } else {
                    if (menuToolModel.getActivityCalss() != null) {
                        toNextActivity(activity, menuToolModel.getActivityCalss(), menuToolModel.getPageparam(), (String) obj.get("menuName"));
                    } else {
                        ToastUtils.getInstance().show(WlbCoreApplication.getContext(), "找不到此菜单");
                    }
                }
            }
        } else {
            ToastUtils.getInstance().show(WlbCoreApplication.getContext(), "请升级APP以使用新功能。");
        }
    }

    /**
     * 包名启动页面
     *
     * @param menuToolModel
     * @param currPageParam
     */
    private static void startWithFullName(MenuToolModel menuToolModel, String currPageParam, String menuName) {
        // The target is addressed by package and class name, so it does not need to be a class
        // linked into this code.
        ComponentName comp = new ComponentName(menuToolModel.getPakagename(), menuToolModel.getStartactivity());
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("title", menuName);
        bundle.putString("pageparam", currPageParam);
        intent.putExtras(bundle);
        intent.setComponent(comp);
        // Needed because the start goes through the application context rather than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WlbCoreApplication.getContext().startActivity(intent);
    }

    /**
     * 权限控制
     *
     * @param menuId
     * @return
     */
    public static Boolean permissionsControl(String menuId) {
        // The result comes from RecheckMenuJur.getERPJur for the id and is returned as a boxed
        // Boolean.
        return RecheckMenuJur.getERPJur(menuId) ? true : false;
    }
}
