/*
 * Decides whether a menu entry may be opened, for a caller such as MenuTool before it navigates.
 * When ConstValue.DEBUGLOGIN is non-empty every entry is allowed. Plugin entries (non-empty apk
 * name) carry their own menuquery flag. Local entries are refused only when their id is in a fixed
 * static id list and the app parameter "queryversion" equals "true". The id list is filled lazily
 * on the first local check and then shared by every later call.
 */
package com.nordenia.wlbonline.main.tool;

import com.nordenia.wlbcore.constants.ConstValue;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.MenuModel;

import java.util.ArrayList;
import java.util.List;

public class MenuQuery {
    /**
     * Shared id list, compared by String equality against MenuModel.getMenuid(); it stays empty
     * until the first local-menu check calls IniMenuList.
     */
    private static List FMenuList = new ArrayList();

    /**
     * Returns true if the menu may be opened; getMenuapk() must not be null, since equals is
     * called on it.
     */
    public static boolean canUse(MenuModel oMenu) {
        if (ConstValue.DEBUGLOGIN.length() > 0) {
            return true;
        }
        if (!oMenu.getMenuapk().equals("")) {
            // Boolean.valueOf(String) is true only for "true" in any letter case, so "TRUE" gives
            // true while "1", "yes" or null give false.
            return Boolean.valueOf(oMenu.getMenuquery());
        }
        // Runs before every lookup, but it only fills the list the first time.
        IniMenuList();
        // Example: id "00003" with queryversion "true" gives false; the same id with queryversion
        // "false" gives true; an id not in the list gives true whatever queryversion holds.
        if (FMenuList.contains(oMenu.getMenuid()) && AppConfig.getAppParams().getValue("queryversion").equals("true")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The isEmpty guard keeps repeated calls from appending the ids a second time.
     */
    private static void IniMenuList() {
        if (FMenuList.isEmpty()) {
            FMenuList.add("00001");
            FMenuList.add("00002");
            FMenuList.add("00003");
            FMenuList.add("00004");
            FMenuList.add("00005");
            FMenuList.add("00006");
            FMenuList.add("00013");
            FMenuList.add("00015");
            FMenuList.add("00020");
            FMenuList.add("00021");
            FMenuList.add("00022");
            FMenuList.add("00026");
            FMenuList.add("00031");
            FMenuList.add("00032");
            FMenuList.add("00033");
            FMenuList.add("00034");
            FMenuList.add("00035");
            FMenuList.add("00036");
            FMenuList.add("00042");
            FMenuList.add("00044");
            FMenuList.add("00045");
            FMenuList.add("00046");
            FMenuList.add("00050");
            FMenuList.add("00053");
            FMenuList.add("00055");
            FMenuList.add("00056");
            FMenuList.add("00059");
            FMenuList.add("00061");
            FMenuList.add("00062");
            FMenuList.add("00069");
            FMenuList.add("00071");
            FMenuList.add("00099");
            FMenuList.add("00100");
            FMenuList.add("00101");
            FMenuList.add("00108");
            FMenuList.add("00113");
            FMenuList.add("00116");
            FMenuList.add("00117");
            FMenuList.add("00118");
            FMenuList.add("00119");
            FMenuList.add("00120");
            FMenuList.add("00121");
            FMenuList.add("00122");
            FMenuList.add("1704");
            FMenuList.add("00128");
            FMenuList.add("00129");
            FMenuList.add("00130");
            FMenuList.add("00135");
            FMenuList.add("00136");

        }

    }

}
