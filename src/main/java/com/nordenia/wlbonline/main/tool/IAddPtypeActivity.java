/*
 * Menu handler that calls BaseInfoCommon.selectBaseClassToNext with kind "ptype" and this class's
 * own menuActivity name; the passed menu is not read.
 */
package com.nordenia.wlbonline.main.tool;

import android.app.Activity;

import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbcore.other.MenuModel;

public class IAddPtypeActivity implements IMenuDeal {
    @Override
    public void beforeToActivity(Activity activity, MenuModel menu) {
        BaseInfoCommon.selectBaseClassToNext(activity, "ptype", true, menuActivity(), false);
    }

    @Override
    public String menuActivity() {
        return "com.nordenia.wlbbusinesscommon.baseinfo.activity.AddPTypeActivity";
    }

}
