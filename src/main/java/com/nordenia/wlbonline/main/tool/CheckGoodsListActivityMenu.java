/*
 * Opens the goods-check bill list screen from a menu entry. For menu id "00122" it first shows a
 * pick-list of bill types the user has rights for, then opens the list with the chosen entry's
 * name and value; every other menu id opens the list directly with only the menu attached. The
 * pick-list is rebuilt from current rights on each call.
 */
package com.nordenia.wlbonline.main.tool;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.view.wlbdialog.ListDialog;
import com.nordenia.business.checkgoods.CheckGoodsListActivityfromv300;

import java.util.ArrayList;

/**
 * <desciption> 验货单菜单
 */
public class CheckGoodsListActivityMenu implements IMenuDeal {
    @Override
    public void beforeToActivity(final Activity activity, final MenuModel menu) {
        if ("00122".equals(menu.getMenuid())) {
            ArrayList<ListDialog.ItemBean> list = getCheckBillTypeList();
            ListDialog.initItemBeansDialog(activity, "选择验货单据", list, false).setOnAfterItemClickListener(
                   new ListDialog.OnAfterItemClickListener() {
                       @Override
                       public void OnAfterItemClick(int position, ListDialog.ItemBean itemBean) {
                           // The chosen entry's name and value go to the list screen as vchname
                           // and vchtype.
                           Intent intent2 = new Intent(activity, CheckGoodsListActivityfromv300.class);
                           intent2.putExtra("menuModel", menu);
                           intent2.putExtra("vchname", itemBean.name);
                           intent2.putExtra("vchtype", itemBean.value);
                           activity.startActivity(intent2);
                       }
                   }
            ).show();
        } else {
            Intent intent = new Intent(activity, CheckGoodsListActivityfromv300.class);
            intent.putExtra("menuModel", menu);
            activity.startActivity(intent);
        }
    }

    /**
     * Each entry needs the right for its own code plus one of two shared rights; three entries
     * also need system option 201 to be off. Entries keep the order they are added in.
     */
    private ArrayList<ListDialog.ItemBean> getCheckBillTypeList() {
        ArrayList<ListDialog.ItemBean> list = new ArrayList<>();
        // The two shared rights and the system option are read once here and reused for every
        // entry.
        boolean isgkptRole = RightsCommon.checkVchtypeLimit("46");
        boolean isFpqqglRole = RightsCommon.checkVchtypeLimit("47");
        boolean btnRole = ConfigComm.checkSysCon(201) ;

        //销售单
        if (RightsCommon.checkVchtypeLimit("11") && isFpqqglRole)
            list.add(new ListDialog.ItemBean("销售单", "11"));
        //销售退货单
        if (RightsCommon.checkVchtypeLimit("45") && isgkptRole)
            list.add(new ListDialog.ItemBean("销售退货单", "45"));

        //采购单
        if (RightsCommon.checkVchtypeLimit("34") && isgkptRole && !btnRole)
            list.add(new ListDialog.ItemBean("采购单", "34"));
        // For example, a user with rights for "6" and "47" gets the entry with value "6" whatever
        // system option 201 holds.
        if (RightsCommon.checkVchtypeLimit("6") && isFpqqglRole)
            list.add(new ListDialog.ItemBean("采购退货单", "6"));

        //其他出库
        if (RightsCommon.checkVchtypeLimit("141") && isFpqqglRole)
            list.add(new ListDialog.ItemBean("其他出库单", "141"));
        if (RightsCommon.checkVchtypeLimit( "140") && isgkptRole && !btnRole)
            list.add(new ListDialog.ItemBean("其他入库单", "140"));

        // The last two entries are gated by checkLimit on their own codes, not checkVchtypeLimit,
        // and carry values "9" and "14", not those codes.
        if (RightsCommon.checkLimit("1171") && isFpqqglRole)
            list.add(new ListDialog.ItemBean("报损单", "9"));
        if (RightsCommon.checkLimit("1172") && isgkptRole && !btnRole)
            list.add(new ListDialog.ItemBean("报溢单", "14"));
        return list;
    }

    @Override
    public String menuActivity() {
        // Returns a fixed class name; beforeToActivity starts its target class directly and does
        // not read this.
        return "com.nordenia.wlbonline.report.activity.CheckGoodsListActivity";
    }

}
