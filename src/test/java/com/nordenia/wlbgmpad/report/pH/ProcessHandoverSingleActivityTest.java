/*
 * The scanner helper opens menu 1610 and builds the scanner from the intent it starts. The first
 * test sets three answers, in the order they are needed: the processes of the dispatch bill, one
 * handover, and the submit. It then walks scan, choose and handover, each screen built from the
 * intent the screen before it started, and checks the billtitle that is posted. The second test
 * sets no answers: a bill of another type is turned away with a toast before any request is sent.
 */
package com.nordenia.wlbgmpad.report.pH;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.scanner.WlbScannerActivity;
import com.nordenia.wlbgmpad.R;
import com.nordenia.wlbgmpad.main.GMTMenuTool;
import com.telvolia.core.network.AppConfig;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Scan a dispatch bill (menu 1610), choose its process and hand it over; on a phone the handover's
 *  button stays on the screen under its fields. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ProcessHandoverSingleActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Sets DBNAME to db1 to match the payloads, and returns a scanner that is already set up, so a
     * test can call onScanQRCodeSuccess at once.
     */
    private WlbScannerActivity scanner() {
        AppConfig.getAppParams().setValueWithoutApply("DBNAME", "db1").apply();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GMTMenuTool.getInstance();
        GMTMenuTool.toNextActivity(host, "1610", null);
        Intent intent = MenuScreens.started(host, WlbScannerActivity.class);
        return Robolectric.buildActivity(WlbScannerActivity.class, intent).setup().get();
    }

    @Test
    public void scannedDispatchBillIsHandedOver() throws Exception {
        // One process, Cutting (gxtypeid 12): 10 to process, 6 that can move, and not the last
        // process.
        standIn.server.answerJson("getgxbydispatcherwork", "{\"recordcount\":\"1\",\"detail\":[{\"gxtypeid\":\"12\","
                + "\"gxfullname\":\"Cutting\",\"shouldprocessqty\":\"10\",\"canmoveqty\":\"6\",\"islastgx\":\"0\"}]}");
        // The handover from Cutting (12) to Welding (13), with canmoveqty 6 and the source bill
        // 190/55 that was scanned.
        standIn.server.answerJson("getonehandover", "{\"pfullname\":\"Gear\",\"pusercode\":\"G-1\",\"ptype\":\"\",\"pstandard\":\"\","
                + "\"taskbillnumber\":\"RW-1\",\"dispatcherworknumber\":\"PG-1\",\"gxtypeid\":\"12\",\"gxfullname\":\"Cutting\","
                + "\"gxprocessorderstr\":\"1\",\"rgxtypeid\":\"13\",\"rgxfullname\":\"Welding\",\"rgxprocessorderstr\":\"2\","
                + "\"shouldprocessqty\":\"10\",\"receiptallqty\":\"0\",\"canmoveqty\":\"6\",\"isstrict\":\"true\",\"summary\":\"\","
                + "\"sourcevchtype\":\"190\",\"sourcevchcode\":\"55\",\"sourcedlyorder\":\"1\",\"processorder\":\"1\",\"processorderstr\":\"1\"}");
        standIn.server.answerJson("submitonehandoverbill", "{\"billnumber\":\"GX-1\",\"vchcode\":\"77\"}");
        WlbScannerActivity scan = scanner();
        scan.onScanQRCodeSuccess("{\"method\":\"bill\",\"dbname\":\"db1\",\"vchtype\":\"190\",\"vchcode\":\"55\"}");
        // The scanner finishes once the process list for the dispatch bill arrives.
        StandIn.until(scan::isFinishing);

        ProcessHandoverSingleChooseActivity choose = Robolectric.buildActivity(ProcessHandoverSingleChooseActivity.class,
                shadowOf(scan).getNextStartedActivity()).setup().get();
        RecyclerView list = choose.findViewById(R.id.recycleView);
        StandIn.until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.text_name) != null);
        assertEquals("Cutting", ((TextView) list.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
        list.getChildAt(0).performClick();
        // peek leaves the intent in place, so getNextStartedActivity below can still take it.
        StandIn.until(() -> shadowOf(choose).peekNextStartedActivity() != null);

        ProcessHandoverSingleActivity handover = Robolectric.buildActivity(ProcessHandoverSingleActivity.class,
                shadowOf(choose).getNextStartedActivity()).setup().get();
        assertEquals("Gear", ((TextView) handover.findViewById(R.id.title_ptype_name_value)).getText().toString());
        // With one view, onScreenInOrder only checks that the remark field lies on the phone
        // screen.
        MenuScreens.onScreenInOrder(handover.findViewById(R.id.body_remark));
        // the head: each value beside its word (商品名称 Gear, 编号, 规格型号, 任务单号 RW-1, 派工单号 PG-1; stood as bare values)
        MenuScreens.waitForTexts(handover, "商品名称", "编号", "规格型号", "任务单号：", "派工单号：");
        MenuScreens.onScreenInOrder(handover.findViewById(R.id.title_ptype_name_value), handover.findViewById(R.id.title_ptype_usercode_value),
                handover.findViewById(R.id.title_production_usercode), handover.findViewById(R.id.title_dispatching_usercode),
                handover.findViewById(R.id.btn_apply));
        handover.findViewById(R.id.btn_apply).performClick();
        StandIn.until(handover::isFinishing);
        JSONObject title = new JSONObject(standIn.server.posted("submitonehandoverbill").get(0).get("json")).getJSONObject("billtitle");
        assertEquals("12", title.getString("sgxtypeid"));
        assertEquals("13", title.getString("rgxtypeid"));
        // The qty handed over is 6, the handover's canmoveqty, not its shouldprocessqty 10;
        // sourcevchcode 55 is the scanned bill.
        assertEquals("6", title.getString("handoverqty"));
        assertEquals("55", title.getString("sourcevchcode"));
    }

    @Test
    public void aBillOtherThanADispatchBillIsRefused() {
        WlbScannerActivity scan = scanner();
        // vchtype 11 is not the 190 of a dispatch bill.
        scan.onScanQRCodeSuccess("{\"method\":\"bill\",\"dbname\":\"db1\",\"vchtype\":\"11\",\"vchcode\":\"55\"}");
        // The toast is read without waiting, so this refusal happens at the moment of the scan.
        assertEquals("当前单据不是派工单", ShadowToast.getTextOfLatestToast());
        // No process list is asked for, and the scanner stays open.
        assertTrue(standIn.server.posted("getgxbydispatcherwork").isEmpty());
        assertFalse(scan.isFinishing());
    }
}
