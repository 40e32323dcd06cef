/*
 * Checks that rights from the publicquery[获取配置] reply become visible through
 * RightsCommon.checkLimit once the home screen has loaded. It also checks that the operator id and
 * token written beforehand are still used afterwards: the fundbalance request that the financial
 * board posts must carry the same token.
 */
package com.nordenia.business.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbaifinance.kanban.activity.FinancialBoardActivity;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.telvolia.core.network.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.StandIn;

/** Once home has its app settings, it loads the newer screens' settings and rights (publicquery 获取配置), keeping the login's keys. */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void homeLoadsTheNewerScreensRightsAndTheLoginStays() {
        // Both values are applied before Screens.home, so the later fundbalance post shows whether
        // the token survived the settings load.
        AppConfig.getAppParams().setValueWithoutApply("OPERATORID", "7").setValueWithoutApply("TOKEN", "token-1").apply();  // as the login leaves them
        standIn.server.answerJson("appsetting", "{}");
        // right_1222 with value 1 is what checkLimit("1222") must then report as granted;
        // sys_ismanager false keeps the right from coming from manager status.
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"false\"},"
                + "{\"name\":\"right_1222\",\"value\":\"1\"}]}");
        Screens.home(standIn);
        assertTrue(RightsCommon.checkLimit("1222"));

        MenuScreens.open("1701", "Menu 1701", FinancialBoardActivity.class);
        StandIn.until(() -> !standIn.server.posted("fundbalance").isEmpty());
        assertEquals("token-1", standIn.server.posted("fundbalance").get(0).get("token"));
    }
}
