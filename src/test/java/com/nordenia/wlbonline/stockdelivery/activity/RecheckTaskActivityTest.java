/*
 * Drives the recheck flow end to end on a 360x780dp screen: canned server answers are registered
 * by request name, the task list is opened from its menu entry, and the picked task's detail
 * screen is checked for its header query and layout. Each line is found by a simulated PDA scan
 * broadcast and rechecked on its own page, and that page's result is handed back to the detail
 * screen. The final confirm dialog then saves the recheck. The server's recorded requests are read
 * back to check the query fields, the confirmed line list and the saved bill.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.tool.MenuTool;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import server.Screens;
import server.StandIn;

/** The recheck tasks; a picked task opens its bill, each line is rechecked and the recheck is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class RecheckTaskActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void aPickedTaskIsRecheckedLineByLineAndSaved() throws Exception {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_operatorefullname\",\"value\":\"Wang\"}]}");
        Activity home = Screens.home(standIn);
        int before = standIn.server.posted("publicquery").size();
        // publicquery answers the page's query set-up and the task list
        standIn.server.answerJson("publicquery", "{\"detail\":[{\"vchtype\":\"11\",\"vchcode\":\"6\",\"date\":\"2020-01-01\","
                + "\"number\":\"XS-002\",\"bfullname\":\"Shop B\",\"kfullname\":\"Main\",\"variety\":\"2\","
                + "\"summary\":\"\",\"deliveryroute\":\"\",\"pickingtime\":\"2020-01-02\"}]}");
        standIn.server.answerJson("publicquery[复核清单表头信息]", "{\"vchtype\":\"11\",\"vchcode\":\"6\",\"number\":\"XS-002\","
                + "\"bfullname\":\"Shop B\",\"kfullname\":\"Main\",\"variety\":\"2\",\"useshelflifemanage\":\"0\"}");
        standIn.server.answerJson("publicquery[复核清单明细]", "{\"detail\":[" + line("1", "Tea") + "," + line("2", "Cup") + "]}");
        standIn.server.answerJson("submitrecheck", "\"\"");
        // Opens the task list through the menu tool with menu code 00121 and the activity's class
        // name, the way a menu tap would.
        MenuTool.ToNextActivity(home, new MenuModel("", "", "00121", "Recheck", "", "",
                RecheckTaskActivity.class.getName(), "", "", "", ""));
        RecheckTaskActivity tasks = MenuScreens.follow(home, RecheckTaskActivity.class);
        View window = tasks.getWindow().getDecorView();
        MenuScreens.waitForTexts(window, "XS-002");
        window.findViewById(R.id.btn_recheck).performClick();
        // Set after the tap and before follow builds the detail screen, so that screen starts as
        // on that device.
        ShadowBuild.setModel("50 series");  // an iData PDA: its scans arrive as broadcasts
        RecheckDetailActivity detail = MenuScreens.follow(tasks, RecheckDetailActivity.class);
        // The set-up and task list queries take indexes before and before + 1, so the header query
        // is the third one after them, for example index 5 when before is 3.
        JSONObject header = new JSONObject(standIn.server.posted("publicquery").get(before + 2).get("json"));
        assertEquals("复核清单表头信息", header.getString("discribe"));
        assertEquals("6", header.getString("vchcode"));

        // on a phone: the bill above its search bar, its lines, 完成复核 under them; a line shows no label of a part it hides
        MenuScreens.waitForTexts(detail, "Tea");
        View tea = BillSteps.row(detail, "Tea");
        // Every flag in line() is false, so the batch-number part and its title stay hidden.
        assertFalse(tea.findViewById(R.id.title_blockno).isShown());
        MenuScreens.onScreenInOrder(detail.findViewById(R.id.txt_billnumber), detail.findViewById(R.id.searchview),
                tea.findViewById(R.id.btn_recheck), detail.findViewById(R.id.btn_finished_recheck));

        // each line is scanned on the PDA, which finds it in the list, and rechecked on its own page (复核, then 确定); the last one
        // enables 完成复核, which asks and saves
        for (int i = 1; i <= 2; i++) {
            String goods = i == 1 ? "Tea" : "Cup";
            // Before each scan the detail answer is narrowed to the scanned line alone, so the
            // list that reloads for the scan shows just that goods.
            standIn.server.answerJson("publicquery[复核清单明细]", "{\"detail\":[" + line(String.valueOf(i), goods) + "]}");
            // The scan value 69 plus i equals the barcode line() gives dlyorder i, for example 691
            // for Tea.
            detail.sendBroadcast(new Intent("android.intent.action.SCANRESULT").putExtra("value", "69" + i));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            String scanned = "69" + i;  // the list asked again for the scanned code (the scan's query runs on another thread)
            StandIn.until(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return standIn.server.posted("publicquery").stream().anyMatch(q -> q.get("json").contains("\"searchstr\":\"" + scanned + "\""));
            });
            MenuScreens.waitForTexts(detail, goods);
            BillSteps.row(detail, goods).findViewById(R.id.btn_recheck).performClick();
            Intent asked = MenuScreens.started(detail, RecheckDetailPtypeActivity.class);
            Activity line = Robolectric.buildActivity(RecheckDetailPtypeActivity.class, asked).setup().get();
            if (i == 1) {  // the line's page: goods, code, store, the quantity left, its buttons under them
                MenuScreens.onScreenInOrder(line.findViewById(R.id.lbltext_pfullname), line.findViewById(R.id.lbltext_barcode),
                        line.findViewById(R.id.txt_uncompletedqty_title), line.findViewById(R.id.txt_uncompletedqty), line.findViewById(R.id.btn_confirm));
            }
            BillSteps.tap(line, R.id.btn_confirm);
            // Answered after 确定 and before the result is delivered: billconfirmed is "false" for
            // Tea and "true" for Cup, so only the second return may enable 完成复核.
            standIn.server.answerJson("publicquery[判断单据明细是否复核完毕]", "{\"billconfirmed\":\"" + (i == 2) + "\"}");
            // Hands the line page's result code and intent to the detail screen as if that page
            // had closed, which leads to the completeness query counted next.
            shadowOf(detail).receiveResult(asked, shadowOf(line).getResultCode(), shadowOf(line).getResultIntent());
            // A final copy of i for the lambda, and the expected running count of completeness
            // queries: 1 after Tea, 2 after Cup.
            long checked = i;
            StandIn.until(() -> standIn.server.posted("publicquery").stream().filter(q -> q.get("json").contains("是否复核完毕")).count() == checked);
        }
        StandIn.until(() -> detail.findViewById(R.id.btn_finished_recheck).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));  // the list reloads, then asks to finish
        View asks = MenuScreens.dialogShowing(detail, "复核商品品类|数量与源单一致");
        // More than one view may show 完成复核, so the one with a click listener is taken as the
        // dialog's button.
        Screens.textViews(asks).stream().filter(t -> "完成复核".contentEquals(t.getText()) && t.hasOnClickListeners()).findFirst().get().performClick();
        StandIn.until(detail::isFinishing);
        List<Map<String, String>> checks = standIn.server.posted("publicquery");
        // The last publicquery lists the confirmed lines' dlyorder values in order, 1 then 2,
        // joined by a comma.
        assertEquals("1,2", new JSONObject(checks.get(checks.size() - 1).get("json")).getString("confirmedlist"));
        JSONObject saved = new JSONObject(standIn.server.posted("submitrecheck").get(0).get("json"));
        assertEquals("11", saved.getString("vchtype"));
        assertEquals("6", saved.getString("vchcode"));
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("saysuccess", false));
    }

    /**
     * Builds one detail line as JSON: the barcode is 69 followed by dlyorder, the quantity is 2
     * boxes, and the line is not yet confirmed and has no batch, serial or custom parts.
     */
    private static String line(String dlyorder, String goods) {
        return "{\"dlyorder\":\"" + dlyorder + "\",\"pfullname\":\"" + goods + "\",\"barcode\":\"69" + dlyorder + "\",\"qty\":\"2\","
                + "\"unitname\":\"box\",\"assqty\":\"\",\"hasconfirm\":\"false\",\"bblockno\":\"false\",\"bmanserialnum\":\"false\","
                + "\"bcustom1\":\"false\",\"bcustom2\":\"false\",\"bcustom3\":\"false\",\"bcustom4\":\"false\"}";
    }
}
