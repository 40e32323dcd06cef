/*
 * Applies the same two gates as the other recheck handler, query version first and then the
 * operator's employee name, before the new recheck task screen opens through the normal route.
 */
package com.nordenia.wlbonline.main.tool;

import android.app.Activity;

import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;

public class IRecheckTaskNewActivity implements IMenuDeal {
    @Override
    public void beforeToActivity(Activity activity, MenuModel menuModel) {
        if (AppConfig.getAppParams().getValue("queryversion").equals("true")) {
            WLBToast.showToast(activity, "查询版无法使用此功能");
            return;
        }
        // An operator whose employee full name is null or empty cannot recheck; the toast says so
        // and nothing opens.
        if (StringUtils.isNullOrEmpty(ConfigComm.getCurrentOperatorEfullname())) {
            WLBToast.showToast(activity, "当前操作员没有对应名称的职员，不允许复核");
            return;
        }
        MenuTool.ToNomalActivity(activity, menuModel);
    }

    @Override
    public String menuActivity() {
        return "com.nordenia.wlbonline.stockdelivery.activity.RecheckTaskNewActivity";
    }
}
