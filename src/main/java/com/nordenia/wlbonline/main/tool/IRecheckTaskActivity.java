/*
 * Guards the recheck task menu with two checks in order: query-version builds are refused first,
 * then operators without a matching employee name. Each refusal shows a toast and returns before
 * MenuTool.ToNomalActivity is reached.
 */
package com.nordenia.wlbonline.main.tool;

import android.app.Activity;

import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;

public class IRecheckTaskActivity implements IMenuDeal{
    @Override
    public void beforeToActivity(Activity activity, MenuModel menuModel) {
        // The comparison is with the literal text true, so any other value lets the flow continue.
        if(AppConfig.getAppParams().getValue("queryversion").equals("true")){
            WLBToast.showToast(activity, "查询版无法使用此功能");
            return;
        }
        if (StringUtils.isNullOrEmpty(ConfigComm.getCurrentOperatorEfullname())) {
            WLBToast.showToast(activity, "当前操作员没有对应名称的职员，不允许复核");
            return;
        }
        MenuTool.ToNomalActivity(activity, menuModel);
    }

    @Override
    public String menuActivity() {
        return "com.nordenia.wlbonline.stockdelivery.activity.RecheckTaskActivity";
    }
}
