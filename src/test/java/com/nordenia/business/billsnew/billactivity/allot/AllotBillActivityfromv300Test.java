/*
 * Two Robolectric tests drive the API 3.0 transfer screen from menu 0501 against the server held
 * by the StandIn rule. The first picks both stores and goods, checks the layout and that the cost
 * line stays hidden, then saves and reads the posted submitallotbill body. The second turns on the
 * PDA setting and checks that the barcode field shares a row with its label. Each test registers
 * its server replies before it opens the screen.
 */
package com.nordenia.business.billsnew.billactivity.allot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.telvolia.core.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Under API 3.0, menu 0501 opens the 3.0 transfer editor, which saves the transfer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AllotBillActivityfromv300Test {

    /**
     * The rule gives each test its own server: replies are set on it with answerJson, and the
     * requests it recorded are read with posted.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void transferIsSubmitted() throws Exception {
        standIn.server.answerJson("initallotbill", "{\"userdefinedname01\":\"\",\"userdefinedname02\":\"\",\"userdefinedname03\":\"\",\"userdefinedname04\":\"\",\"userdefinedname05\":\"\"}");
        // The submit reply returns billnumber DB-3 and vchcode 59, so the save has a result to
        // finish with.
        standIn.server.answerJson("submitallotbill", "{\"billnumber\":\"DB-3\",\"vchcode\":\"59\"}");
        Screens.loggedIn();
        AllotBillActivityfromv300 activity = MenuScreens.open("0501", "menu 0501", AllotBillActivityfromv300.class);
        MenuScreens.waitForTexts(activity, "发货仓库");

        // The ids k1 and k2 picked here are what billtitle must carry as ktypeid and
        // receiptktypeid.
        BillSteps.choose(activity, "发货仓库", "ktype", "k1", "North");
        BillSteps.choose(activity, "收货仓库", "unlimitedktype", "k2", "South");
        // The goods reply is set just before the goods picker is used.
        standIn.server.answerJson("getbaseptypelist", BillSteps.GOODS);
        BillSteps.pickGoods(activity, 3);
        BillSteps.onScreenInOrder(activity, "G7", R.id.btnSave, BillSteps.selector(activity, "发货仓库"), BillSteps.selector(activity, "收货仓库"));
        // no empty 指定成本 line under the add-goods buttons (only the other-out bill shows it, when costs may be set)
        assertFalse(activity.findViewById(com.nordenia.wlbmiddleware.R.id.label_SalePType).isShown());
        BillSteps.tap(activity, R.id.btnSave);

        // The post may land after the tap returns, so the test waits for it before reading.
        StandIn.until(() -> !standIn.server.posted("submitallotbill").isEmpty());
        // Each recorded post maps json to the bill body as a string, which is parsed here.
        JSONObject bill = new JSONObject(standIn.server.posted("submitallotbill").get(0).get("json"));
        assertEquals("k1", bill.getJSONObject("billtitle").getString("ktypeid"));
        assertEquals("k2", bill.getJSONObject("billtitle").getString("receiptktypeid"));
        assertEquals("3", bill.getJSONArray("billdetail").getJSONObject(0).getString("qty"));
    }

    @Test
    public void barcodeRowReadsBesideItsLabel() {
        standIn.server.answerJson("initallotbill", "{\"userdefinedname01\":\"\",\"userdefinedname02\":\"\",\"userdefinedname03\":\"\",\"userdefinedname04\":\"\",\"userdefinedname05\":\"\"}");
        Screens.loggedIn();
        com.nordenia.wlbbusinesscommon.AppSetting.getAppSetting().setSystemSetting("morepda", true);  // the user scans with a PDA
        AllotBillActivityfromv300 activity = MenuScreens.open("0501", "menu 0501", AllotBillActivityfromv300.class);
        MenuScreens.waitForTexts(activity, "条码扫描");
        // on a phone: 收货仓库, then 条码扫描 beside its code field and its search
        View label = BillSteps.text(activity.getWindow().getDecorView(), "条码扫描");
        View code = activity.findViewById(R.id.pda_barcode_scan_text_edit_value);
        MenuScreens.onScreenInOrder(BillSteps.selector(activity, "收货仓库"), label, code, activity.findViewById(R.id.pda_barcode_scan_img_search));
        int[] labelAt = new int[2];
        int[] codeAt = new int[2];
        label.getLocationOnScreen(labelAt);
        code.getLocationOnScreen(codeAt);
        // The field's top must lie above the label's bottom. With the label at y 400 and 50 high,
        // the field must start above 450, so it sits on the label's row and not under it.
        assertTrue("the code field stands on its label's line", codeAt[1] < labelAt[1] + label.getHeight());
    }
}
