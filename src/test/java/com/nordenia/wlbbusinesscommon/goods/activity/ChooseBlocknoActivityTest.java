package com.nordenia.wlbbusinesscommon.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.billsnew.billactivity.stock.OtherOutStockBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.stock.OtherOutStockBillNewActivity;
import com.nordenia.business.billsnew.billdetail_300.stock.OtherOutStockBillDetailEditfromv300;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.NumberEditView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.Screens;
import server.StandIn;

/** A bill line of goods with batches (other-out bill, menu 0507) opens the batch list; each batch taken there goes into
 *  the saved bill as a line of its own with its quantity and its own amounts, on the 3.0 and the 2.9 bill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the batch list lays out its second row on a phone with native text measuring
public class ChooseBlocknoActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void eachBatchChosenOnTheLineIsSaved() throws Exception {
        Screens.loggedIn();
        JSONArray lines = saveSplit(OtherOutStockBillActivityfromv300.class, "4.25").getJSONArray("billdetail");
        assertEquals(2, lines.length());
        assertEquals("LOT-2611", lines.getJSONObject(0).getString("blockno"));
        assertEquals("3", lines.getJSONObject(0).getString("qty"));
        assertEquals("LOT-2612", lines.getJSONObject(1).getString("blockno"));
        assertEquals("2", lines.getJSONObject(1).getString("qty"));
        assertEquals("8.5", lines.getJSONObject(1).getString("total"));
    }

    /** The 2.9 bill (menu 0507 off apiversion 300): each batch's line carries its own total, the bill's total is their sum. */
    @Test
    public void batchesOfThe29BillCarryTheirOwnTotals() throws Exception {
        JSONObject bill = saveSplit(OtherOutStockBillNewActivity.class, "6.4");
        JSONArray lines = bill.getJSONArray("billdetail");
        assertEquals("3 6.4 19.2", lines.getJSONObject(0).getString("qty") + " " + lines.getJSONObject(0).getString("price") + " " + lines.getJSONObject(0).getString("total"));
        assertEquals("2 6.4 12.8", lines.getJSONObject(1).getString("qty") + " " + lines.getJSONObject(1).getString("price") + " " + lines.getJSONObject(1).getString("total"));
        assertEquals("32", bill.getJSONObject("billtitle").getString("billtotal"));
    }

    /** On the other-out bill of that class, takes 3 of LOT-2611 and 2 of LOT-2612 for G7 (at price) and gives back the posted bill. */
    private JSONObject saveSplit(Class<? extends Activity> billClass, String price) throws Exception {
        standIn.server.answerJson("initoutstorageotherbill", Screens.billInit());
        standIn.server.answerJson("getbaseptypelistbctype", BillSteps.GOODS.replaceFirst("\"hasblockno\":\"false\"", "\"hasblockno\":\"true\"")
                .replaceFirst("4.25", price));
        standIn.server.answerJson("getbaseblockno", "{\"detail\":[{\"blockno\":\"LOT-2611\",\"arrivedate\":\"2026-11-01\",\"qty\":\"8\"},"
                + "{\"blockno\":\"LOT-2612\",\"arrivedate\":\"2026-12-01\",\"qty\":\"5\"}]}");
        standIn.server.answerJson("submitoutstorageotherbill", "{\"billnumber\":\"QT-1\",\"vchcode\":\"56\"}");
        Activity bill = MenuScreens.open("0507", "其他出库单", billClass);
        MenuScreens.waitForTexts(bill, "仓库");
        BillSteps.choose(bill, "仓库", "ktype", "k1", "North");
        BillSteps.pickGoods(bill, 1);
        BillSteps.row(bill, "G7").findViewById(com.nordenia.wlbmiddleware.R.id.bill_item_content).performClick();
        OtherOutStockBillDetailEditfromv300 editor = MenuScreens.follow(bill, OtherOutStockBillDetailEditfromv300.class);
        BaseTextEditView blockNo = editor.findViewById(R.id.bill_detail_blockNoView);
        assertTrue(blockNo.imgArrow.isShown());
        blockNo.imgArrow.performClick();

        ChooseBlocknoActivity batches = MenuScreens.follow(editor, ChooseBlocknoActivity.class);
        MenuScreens.waitForTexts(batches, "LOT-2611", "LOT-2612", "2026-12-01", "5");
        RecyclerView rows = batches.findViewById(R.id.rv_blocknolist);
        // on a phone: the search, each batch with its quantity, the total, 保存
        MenuScreens.onScreenInOrder(batches.findViewById(R.id.wlb_search_view), rows.getChildAt(0).findViewById(R.id.tv_blockno),
                rows.getChildAt(0).findViewById(R.id.bolock_qtyView), rows.getChildAt(1).findViewById(R.id.tv_blockno),
                batches.findViewById(R.id.tv_total), batches.findViewById(R.id.btn_save));
        assertEquals(4, BillSteps.shown(rows, android.widget.Button.class));  // each row's 减 and 加, no 序列号 or 批号
        ((NumberEditView) rows.getChildAt(0).findViewById(R.id.bolock_qtyView)).editQty.setText("3");
        ((NumberEditView) rows.getChildAt(1).findViewById(R.id.bolock_qtyView)).editQty.setText("2");
        MenuScreens.waitForTexts(batches, "合计：5");
        batches.findViewById(R.id.btn_save).performClick();
        shadowOf(editor).receiveResult(batches.getIntent(), shadowOf(batches).getResultCode(), shadowOf(batches).getResultIntent());
        assertEquals("5", ((NumberEditView) editor.findViewById(R.id.bill_detail_qtyView)).getValue());

        BillSteps.tap(editor, R.id.bill_detail_btnconfirm);
        shadowOf(bill).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        BillSteps.choose(bill, "出库类型", "outotype", "o9", "Sample");
        return Screens.save(standIn, bill, "submitoutstorageotherbill");
    }
}
