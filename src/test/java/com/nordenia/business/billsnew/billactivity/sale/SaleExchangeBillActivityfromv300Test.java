package com.nordenia.business.billsnew.billactivity.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.Screens;
import server.StandIn;

/** Job 3.6: create and save a sale exchange bill (menu 0115, apiversion 300) with goods in and out from the goods picker, on a phone's
 *  screen: the goods-in and goods-out tabs, the add-goods buttons and the save button laid out in the user's order; a header selector
 *  reads label then value on one line; adding goods before the store asks for it in a dialog whose button shows whole. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the text measured as on a device
public class SaleExchangeBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void goodsInAndOutAreSaved() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("initbarterbill", Screens.billInit());
        standIn.server.answerJson("getbaseptypelist", BillSteps.GOODS);
        standIn.server.answerJson("submitbarterbill", "{\"billnumber\":\"N-1\",\"vchcode\":\"99\"}");
        SaleExchangeBillActivityfromv300 bill = MenuScreens.open("0115", "换货单", SaleExchangeBillActivityfromv300.class);
        MenuScreens.waitForTexts(bill, "换入仓库");
        MenuScreens.onScreenInOrder(bill.findViewById(R.id.llyt_inptype), bill.findViewById(R.id.llyt_outptype),
                bill.findViewById(R.id.btn_Scan_AddPType), bill.findViewById(R.id.btn_AddPType));
        TextView store = BillSteps.selector(bill, "换入仓库");  // a header row: the label, then its value beside it
        MenuScreens.onScreenInOrder(BillSteps.text(bill.getWindow().getDecorView(), "换入仓库"), store);
        assertTrue(store.getLeft() > 0);
        BillSteps.tap(bill, R.id.btn_Scan_AddPType);  // goods before the store: a dialog asks for it, its button whole (it was cut)
        MenuScreens.onScreenInOrder(BillSteps.text(MenuScreens.dialogShowing(bill, "请选择换入仓库"), "选择换入仓库"));
        ShadowDialog.getLatestDialog().cancel();
        BillSteps.choose(bill, "换入仓库", "ktype", "k2", "Store Two");
        BillSteps.pickGoods(bill, 2, 3);
        MenuScreens.waitForTexts(bill, "¥8.5 ", "¥33.75 ", "-42.25");
        ((RecyclerView) bill.findViewById(R.id.recycler_bill)).scrollToPosition(0);
        MenuScreens.waitForTexts(bill, "换出商品");
        MenuScreens.onScreenInOrder(bill.findViewById(R.id.llyt_outptype), bill.findViewById(R.id.btnSave));
        BillSteps.tap(bill, R.id.llyt_outptype);
        BillSteps.pickGoods(bill, 1);
        MenuScreens.waitForTexts(bill, "¥4.25 ", "-38");

        JSONObject sent = Screens.save(standIn, bill, "submitbarterbill");
        assertEquals("k2", sent.getJSONObject("billtitle").getString("inktypeid"));
        assertEquals("-38", sent.getJSONObject("billtitle").getString("billtotal"));
        assertEquals("33.75", sent.getJSONArray("billdetailin").getJSONObject(1).getString("tax_total"));
        assertEquals("4.25", sent.getJSONArray("billdetailout").getJSONObject(0).getString("total"));
    }
}
