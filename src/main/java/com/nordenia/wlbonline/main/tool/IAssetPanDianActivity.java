/*
 * Menu handler that blocks its entry in query-version mode and otherwise waits for
 * SysUtil.isIniOver to report success before opening the screen named by the menu itself. The
 * target class is resolved by name at run time and gets the menu and its id as extras.
 */
package com.nordenia.wlbonline.main.tool;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.wlbcore.model.SysValueModel;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.tools.SysUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.GetSysValueListener;
import com.zalderex.R;

import org.json.JSONObject;

public class IAssetPanDianActivity implements IMenuDeal {
    /**
     * Extra keys the opened screen reads the menu and its id under.
     */
    private static final String INTENT_MENUMODEL = "menuModel";

    private static final String INTENT_MENUID = "menuId";


    @Override
    public void beforeToActivity(final Activity activity, final MenuModel menu) {
        // Only the exact stored string "true" counts; getValue must not return null or equals
        // throws.
        boolean isQueryVersion = AppConfig.getAppParams().getValue("queryversion").equals("true");
        if (isQueryVersion) {
            WLBToast.showToast(activity, R.string.common_query_not_use);
            return;
        }

        SysUtil.isIniOver(activity, new GetSysValueListener() {
            @Override
            public void onSuccess(int iniOverValue, String iniOverdes, String sysValue, JSONObject sysVstr_jo, SysValueModel sysModel) {
                try {
                    // Uses the menu's own activity name, not this class's menuActivity(); an
                    // unknown name shows a toast in place of a crash.
                    Class<?> objectClass = Class.forName(menu.getMenuactivity());
                    Intent intent = new Intent(activity, objectClass);
                    intent.putExtra(INTENT_MENUMODEL, menu);
                    intent.putExtra(INTENT_MENUID, menu.getMenuid());
                    activity.startActivity(intent);
                } catch (ClassNotFoundException e) {
                    WLBToast.showToast(activity, R.string.main_no_menu);
                }
            }

            // On failure nothing happens and no screen opens.
            @Override
            public void onFaild(String con) {
            }
        });
    }

    @Override
    public String menuActivity() {
        return "com.nordenia.wlbonline.other.activity.AssetPanDianActivity";
    }

}
