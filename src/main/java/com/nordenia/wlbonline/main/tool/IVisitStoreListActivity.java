/*
 * Opens the visit store list through the menu's normal route, with no checks or extra steps;
 * menuActivity names the report screen.
 */
package com.nordenia.wlbonline.main.tool;

import android.app.Activity;

import com.nordenia.wlbcore.other.MenuModel;

public class IVisitStoreListActivity implements IMenuDeal {
    @Override
    public void beforeToActivity(Activity activity, MenuModel menuModel) {
        MenuTool.ToNomalActivity(activity, menuModel);
    }

    @Override
    public String menuActivity() {
        return "com.nordenia.wlbonline.report.activity.VisitStoreListActivity";
    }
}
