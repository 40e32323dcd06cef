/*
 * Drives the 3.0 goods line editor as its caller starts it: a plain Activity hands a line model
 * and a bill config to GetTCToReturn, and the intent that call starts is used to build and show
 * SelectPtypeActivityFrom300. Each test fills a SelectPtypeModelFrom300 with just the fields it
 * checks. It then reads the quantity view, the round trip of the SN icon's scan, or the intent the
 * SN icon starts. Every test calls Screens.loggedIn before the editor is built.
 */
package com.nordenia.wlbbusinesscommon.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.goods.model.GoodsBlockModel;
import com.nordenia.wlbbusinesscommon.goods.model.SelectPtypeModelFrom300;
import com.telvolia.core.controls.BaseTextEditView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import server.Screens;
import server.StandIn;

/** The 3.0 goods line editor (its caller's SelectPtypeActivityFrom300.GetTCToReturn): a line of goods with batches and
 *  serial numbers, opened on a chosen batch, shows the batch's quantity as the line's quantity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SelectPtypeActivityFrom300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void aBatchAndSerialLineShowsItsBatchQuantity() {
        Screens.loggedIn();
        SelectPtypeModelFrom300 line = new SelectPtypeModelFrom300();
        line.setTypeid("P1");
        line.setFullname("G7");
        line.setHasblockno("true");
        line.setHasserialno("true");
        // The line says 5 and its batch says 3, so the value read below tells which one the editor
        // shows: it must be 3, the batch's.
        line.setInputqty(5);
        GoodsBlockModel.BlockModel batch = new GoodsBlockModel.BlockModel();
        batch.setInputQty("3");
        line.setBlockModel(batch);
        SelectPtypeActivityFrom300 editor = edit(line);
        assertEquals("3", ((BaseTextEditView) editor.findViewById(R.id.bill_detail_qtyView)).getValue());
    }

    /** Serial numbers scanned through the line's SN icon go back with the line and its batch. */
    @Test
    public void scannedSerialsGoBackWithTheBatch() {
        Screens.loggedIn();
        SelectPtypeModelFrom300 line = new SelectPtypeModelFrom300();
        line.setTypeid("P1");
        line.setFullname("G7");
        line.setHasblockno("true");
        line.setHasserialno("true");
        line.setDiscount(1);
        GoodsBlockModel.BlockModel batch = new GoodsBlockModel.BlockModel();
        batch.setInputQty("1");
        line.setBlockModel(batch);
        SelectPtypeActivityFrom300 editor = edit(line);

        ((BaseTextEditView) editor.findViewById(R.id.bill_detail_qtyView)).imgSn.performClick();
        // The SN icon starts the scan for a result; its intent is taken here so the answer below
        // is handed back against that same request.
        ShadowActivity.IntentForResult scan = shadowOf(editor).getNextStartedActivityForResult();
        BillSNModel sn1 = new BillSNModel();
        sn1.sn = "SN1";
        BillSNModel sn2 = new BillSNModel();
        sn2.sn = "SN2";
        shadowOf(editor).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("sns", new ArrayList<>(Arrays.asList(sn1, sn2))));
        // Adding the line ends the editor with a result. Both the intent's own "sns" list and the
        // batch inside the returned line must hold the two serials.
        editor.findViewById(R.id.bill_detail_btnAdd).performClick();

        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(2, ((ArrayList<?>) result.getSerializableExtra("sns")).size());
        assertEquals(2, ((SelectPtypeModelFrom300) result.getSerializableExtra("result")).getBlockModel().getSnModels().size());
    }

    /** A line on another warehouse than the bill's scans its serial numbers against its own warehouse. */
    @Test
    public void serialsAreScannedInTheLinesWarehouse() {
        Screens.loggedIn();
        SelectPtypeModelFrom300 line = new SelectPtypeModelFrom300();
        line.setTypeid("P1");
        line.setFullname("G7");
        line.setHasserialno("true");
        // The line's warehouse K2 differs from the bill's K1, so the ktypeid the scan is started
        // with shows which of the two was used.
        line.setKtypeid("K2");
        line.setKfullname("Store 2");
        BaseListBillConfigModel bill = new BaseListBillConfigModel();
        bill.setKtypeId("K1");
        bill.setKfullname("Store 1");
        SelectPtypeActivityFrom300 editor = edit(line, bill);

        ((BaseTextEditView) editor.findViewById(R.id.bill_detail_qtyView)).imgSn.performClick();
        assertEquals("K2", shadowOf(editor).getNextStartedActivityForResult().intent.getStringExtra("ktypeid"));
    }

    /**
     * Edits the line against an empty bill config.
     */
    private static SelectPtypeActivityFrom300 edit(SelectPtypeModelFrom300 line) {
        return edit(line, new BaseListBillConfigModel());
    }

    private static SelectPtypeActivityFrom300 edit(SelectPtypeModelFrom300 line, BaseListBillConfigModel config) {
        // A bare Activity stands as the caller so GetTCToReturn has somewhere to start the editor
        // from. The intent it started, carrying the line and config, then builds the editor, set
        // up and made visible so its views are laid out and shown.
        Activity bill = Robolectric.buildActivity(Activity.class).setup().get();
        SelectPtypeActivityFrom300.GetTCToReturn(bill, line, config);
        return Robolectric.buildActivity(SelectPtypeActivityFrom300.class,
                shadowOf(bill).getNextStartedActivityForResult().intent).setup().visible().get();
    }
}
