/*
 * Checks how MenuTool.ToNextActivity turns a menu code into the next Intent, and how
 * MenuTool.permissionsControl answers once AppConfigTool.getConfig has stored the server's rights.
 * Menu codes are opened from one plain ActivitySupportParent. The started Intent is read straight
 * after, or null with a toast when routing refuses. The rights tests script the appsetting answer
 * and wait for the callback and for the rights tables to fill. Only then do they query rights
 * locally.
 */
package com.nordenia.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nordenia.business.billsnew.billactivity.sale.SaleBillNewActivity;
import com.nordenia.business.statement.StatementActivity;
import com.nordenia.wlbbusinesscommon.main.tool.AppConfigTool;
import com.nordenia.wlbbusinesscommon.mine.WebActivity;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.database.SQLiteTemplate;
import com.telvolia.core.network.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.StandIn;

/** Menu 1201 opens the web page, and the menu routing and rights rules the menu screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class MenuToolTest {

    @Rule
    public StandIn standIn = new StandIn();

    private final ActivitySupportParent activity = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();

    /**
     * Returns the Intent the menu code started, or null when it started none; menuName is the only
     * extra passed.
     */
    private Intent open(String menuId, String menuName) {
        Map<String, String> map = new HashMap<>();
        map.put("menuName", menuName);
        MenuTool.ToNextActivity(activity, menuId, map);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menu1201OpensTheWebPage() {
        Intent web = open("1201", "");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("慧眼识货", web.getStringExtra("title"));
    }

    @Test
    public void registeredCodeOpensItsScreenAndUnknownCodesAskForAnUpgrade() {
        Intent sale = open("0103", "Sale");
        assertEquals(SaleBillNewActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("Sale", sale.getStringExtra("title"));

        Intent statement = open("1150", "Report");
        assertEquals(StatementActivity.class.getName(), statement.getComponent().getClassName());

        // An unregistered code starts nothing and shows the upgrade toast instead.
        assertNull(open("0999", "New"));
        assertEquals("请升级APP以使用新功能。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void queryVersionOpensOnlyRecordsAndReports() {
        AppConfig.getAppParams().setValueWithoutApply("QUERYVERSION", "true").apply();
        // The finally resets QUERYVERSION to false even when an assertion fails.
        try {
            // In query mode the bill menu 0103 is refused with the queryVersionPermission text,
            // while the record menu 0105 still opens.
            assertNull(open("0103", "Sale"));
            assertEquals(activity.getString(com.telvolia.core.R.string.queryVersionPermission), ShadowToast.getTextOfLatestToast());
            assertTrue(open("0105", "Sale record") != null);
        } finally {
            AppConfig.getAppParams().setValueWithoutApply("QUERYVERSION", "false").apply();
        }
    }

    @Test
    public void menusFollowTheRightsTheServerGives() {
        // 0103 needs right 01002; 0113 (new customer) needs 03001 and the detail right 300101
        standIn.server.answerJson("appsetting", "{\"usermenuright\":[{\"rightid\":\"01002\"},{\"rightid\":\"03001\"}],"
                + "\"userdetailright\":[]}");
        // A one-slot array lets the callback lambda set the flag. The wait also requires rows in
        // t_menu_jur and t_detail_jur before any right is checked.
        boolean[] done = {false};
        AppConfigTool.getConfig(activity, (error, message) -> done[0] = true, "false");
        StandIn.until(() -> done[0] && rows("t_menu_jur") > 0 && rows("t_detail_jur") > 0);

        // Traced: 01002 is present, so 0103 is true, and 0101 is false. 0113 is false because
        // userdetailright is empty, even though 03001 is given.
        assertTrue(MenuTool.permissionsControl("0103"));
        assertFalse(MenuTool.permissionsControl("0101"));
        assertFalse(MenuTool.permissionsControl("0113"));
    }

    @Test
    public void aUserWithManyRightsKeepsThem() {
        // 600 menu rights, 01002 (the sale bill 0103's) the last
        StringBuilder rights = new StringBuilder();
        // Builds 599 generated ids: i=0 gives 90 and i=598 gives 9598. Each is followed by a
        // comma, so the closing 01002 entry completes the array.
        for (int i = 0; i < 599; i++) {
            rights.append("{\"rightid\":\"9").append(i).append("\"},");
        }
        standIn.server.answerJson("appsetting", "{\"usermenuright\":[" + rights + "{\"rightid\":\"01002\"}],\"userdetailright\":[]}");
        boolean[] done = {false};
        AppConfigTool.getConfig(activity, (error, message) -> done[0] = true, "false");
        StandIn.until(() -> done[0] && rows("t_menu_jur") > 0 && rows("t_detail_jur") > 0);

        // All 600 rights must be stored, including the last one, which the 0103 check then relies
        // on.
        assertEquals(600, rows("t_user_menu_right"));
        assertTrue(MenuTool.permissionsControl("0103"));
    }

    private static int rows(String table) {
        // Counts rows in the system database. The table name is joined into the SQL, and only the
        // fixed names used in these tests are passed.
        return SQLiteTemplate.getSysDBInstance().getIntFromSQL("select count(*) from " + table, new String[0]);
    }
}
