/*
 * Blocks the new picking task with a toast when the app parameter queryversion equals the string
 * true; otherwise the menu takes its normal route.
 */
package com.nordenia.wlbonline.main.tool;

import android.app.Activity;

import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.tools.WLBToast;

public class IPickingGoodsTaskNewActivity implements IMenuDeal{
    @Override
    public void beforeToActivity(Activity activity, MenuModel menuModel) {
        if(AppConfig.getAppParams().getValue("queryversion").equals("true")){
            WLBToast.showToast(activity, "查询版无法使用此功能");
            return;
        }
        MenuTool.ToNomalActivity(activity,menuModel);
    }

    @Override
    public String menuActivity() {
        return "com.nordenia.wlbonline.stockdelivery.activity.PickingGoodsTaskNewActivity";
    }
}
