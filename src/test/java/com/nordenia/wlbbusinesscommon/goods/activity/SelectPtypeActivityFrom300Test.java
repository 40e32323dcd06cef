package com.nordenia.wlbbusinesscommon.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.goods.model.GoodsBlockModel;
import com.nordenia.wlbbusinesscommon.goods.model.SelectPtypeModelFrom300;
import com.telvolia.core.controls.BaseTextEditView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        line.setInputqty(5);
        GoodsBlockModel.BlockModel batch = new GoodsBlockModel.BlockModel();
        batch.setInputQty("3");
        line.setBlockModel(batch);
        Activity bill = Robolectric.buildActivity(Activity.class).setup().get();
        SelectPtypeActivityFrom300.GetTCToReturn(bill, line, new BaseListBillConfigModel());
        SelectPtypeActivityFrom300 editor = Robolectric.buildActivity(SelectPtypeActivityFrom300.class,
                shadowOf(bill).getNextStartedActivityForResult().intent).setup().visible().get();
        assertEquals("3", ((BaseTextEditView) editor.findViewById(R.id.bill_detail_qtyView)).getValue());
    }
}
