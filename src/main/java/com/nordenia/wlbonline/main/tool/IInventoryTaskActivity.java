/*
 * Gate for the inventory task menu: if the current operator has no matching employee name, a toast
 * explains that receiving is not allowed and nothing opens; otherwise the menu takes its normal
 * route.
 */
package com.nordenia.wlbonline.main.tool;

import android.app.Activity;

import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;

public class IInventoryTaskActivity implements IMenuDeal {
    @Override
    public void beforeToActivity(Activity activity, MenuModel menuModel) {
        if (StringUtils.isNullOrEmpty(ConfigComm.getCurrentOperatorEfullname())) {
            WLBToast.showToast(activity, "当前操作员没有对应名称的职员，不允许收货。");
            return;
        }
        MenuTool.ToNomalActivity(activity, menuModel);
    }

    @Override
    public String menuActivity() {
        return "com.nordenia.wlbonline.stockdelivery.activity.InventoryTaskActivity";
    }
}
