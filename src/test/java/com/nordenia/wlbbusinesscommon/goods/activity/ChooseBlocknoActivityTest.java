package com.nordenia.wlbbusinesscommon.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.billsnew.billactivity.sale.SaleBillActivityfromv300;
import com.nordenia.business.billsnew.billdetail_300.sale.SaleBillDetailEditfromv300;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.controls.BaseTextEditView;
import com.telvolia.core.controls.NumberEditView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Job 6.12: a bill line of goods with batches opens the batch list; the batch and quantity entered there go back into the line and the saved bill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChooseBlocknoActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void batchChosenOnTheLineIsSaved() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("initsalebill", Screens.billInit());
        standIn.server.answerJson("getbaseptypelist", BillSteps.GOODS.replaceFirst("\"hasblockno\":\"false\"", "\"hasblockno\":\"true\""));
        standIn.server.answerJson("getbaseblockno", "{\"detail\":[{\"blockno\":\"B-01\",\"arrivedate\":\"2026-11-01\",\"qty\":\"8\"},"
                + "{\"blockno\":\"B-02\",\"arrivedate\":\"2026-12-01\",\"qty\":\"5\"}]}");
        standIn.server.answerJson("submitsalebill", "{\"billnumber\":\"N-1\",\"vchcode\":\"99\"}");
        SaleBillActivityfromv300 bill = MenuScreens.open("0103", "销售单", SaleBillActivityfromv300.class);
        MenuScreens.waitForTexts(bill, "Client One");
        BillSteps.pickGoods(bill, 1);
        BillSteps.row(bill, "G7").findViewById(com.nordenia.wlbmiddleware.R.id.bill_item_content).performClick();
        SaleBillDetailEditfromv300 editor = MenuScreens.follow(bill, SaleBillDetailEditfromv300.class);
        BaseTextEditView blockNo = editor.findViewById(R.id.bill_detail_blockNoView);
        assertTrue(blockNo.imgArrow.isShown());
        blockNo.imgArrow.performClick();

        ChooseBlocknoActivity batches = MenuScreens.follow(editor, ChooseBlocknoActivity.class);
        MenuScreens.waitForTexts(batches, "B-01", "B-02", "2026-12-01", "5");
        RecyclerView rows = batches.findViewById(R.id.rv_blocknolist);
        ((NumberEditView) rows.getChildAt(1).findViewById(R.id.bolock_qtyView)).editQty.setText("3");
        MenuScreens.waitForTexts(batches, "合计：3");
        batches.findViewById(R.id.btn_save).performClick();
        shadowOf(editor).receiveResult(batches.getIntent(), shadowOf(batches).getResultCode(), shadowOf(batches).getResultIntent());
        assertEquals("B-02", blockNo.getValue());
        assertEquals("3", ((NumberEditView) editor.findViewById(R.id.bill_detail_qtyView)).getValue());

        BillSteps.tap(editor, R.id.bill_detail_btnconfirm);
        shadowOf(bill).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        JSONObject line = Screens.save(standIn, bill, "submitsalebill").getJSONArray("billdetail").getJSONObject(0);
        assertEquals("B-02", line.getString("blockno"));
        assertEquals("3", line.getString("qty"));
    }
}
