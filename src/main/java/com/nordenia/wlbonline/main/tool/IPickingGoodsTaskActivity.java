/*
 * Runs three checks in order before the picking task opens. A query-version build is refused
 * first, then an operator without a matching employee name. Finally, if no warehouse is set, the
 * user goes to warehouse selection before the task screen.
 */
package com.nordenia.wlbonline.main.tool;

import android.app.Activity;

import com.nordenia.wlbbusinesscommon.baseinfo.activity.ListBaseKtypeActivity;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;

public class IPickingGoodsTaskActivity implements IMenuDeal{
    @Override
    public void beforeToActivity(Activity activity, MenuModel menuModel) {
        if(AppConfig.getAppParams().getValue("queryversion").equals("true")){
            WLBToast.showToast(activity, "查询版无法使用此功能");
            return;
        }
        if (StringUtils.isNullOrEmpty(ConfigComm.getCurrentOperatorEfullname())) {
            WLBToast.showToast(activity, "当前操作员没有对应名称的职员，不允许拣货");
            return;
        }
        // 未指定拣货仓库时先选择仓库
        String kfullname = ConfigComm.pickinggoodsKfullname();
        // An empty name or the value 全部 means no single warehouse is set. The selection screen is
        // then started for a result with request code TO_SELECT_STOCK_PICKINGGOODS and carries the
        // menu model along.
        if (kfullname.length() <= 0||kfullname.equals("全部")) {
            ListBaseKtypeActivity.startActivityForResult(activity, "",true, menuModel, ConstResult.TO_SELECT_STOCK_PICKINGGOODS);
        } else {
            MenuTool.ToNomalActivity(activity, menuModel);
        }
    }

    @Override
    public String menuActivity() {
        return "com.nordenia.wlbonline.stockdelivery.activity.PickingGoodsTaskActivity";
    }
}
