/*
 * Opens menu 1401 against two getproductiontaskbilllist replies: one lists a bill whose workshop,
 * number and product must appear, the other a refusal whose msg must show as a toast.
 */
package com.nordenia.business.bills.billrecordcount;

import com.nordenia.business.main.MenuScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** The production task record lists the task bills of the last seven days, or the server's refusal. */
@RunWith(RobolectricTestRunner.class)
public class ProductionTaskRecordActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1401ListsTheTaskBills() {
        // One task bill; its workshop, number and product name are the texts waited for.
        standIn.server.answerJson("getproductiontaskbilllist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"9\","
                + "\"vchtype\":\"productiontaskbill\",\"billnumber\":\"RW-001\",\"pfullname\":\"Green Tea\",\"maker\":\"Wang\","
                + "\"wsfullname\":\"Workshop 1\",\"date\":\"2026-12-14\",\"billstatus\":\"1\"}]}");
        ProductionTaskRecordActivity list = MenuScreens.open("1401", "任务单记录", ProductionTaskRecordActivity.class);
        MenuScreens.waitForTexts(list, "Workshop 1", "RW-001", "Green Tea");
    }

    @Test
    public void aRefusalShowsTheServersMessage() {
        // Given as the full envelope, so the code and msg reach the screen; the msg is expected
        // back as the latest toast.
        standIn.server.answer("getproductiontaskbilllist", "{\"code\":\"-1\",\"msg\":\"no right to task bills\",\"json\":\"\"}");
        MenuScreens.open("1401", "任务单记录", ProductionTaskRecordActivity.class);
        // The opened activity is not kept; only the toast is checked.
        StandIn.until(() -> "no right to task bills".equals(ShadowToast.getTextOfLatestToast()));
    }
}
