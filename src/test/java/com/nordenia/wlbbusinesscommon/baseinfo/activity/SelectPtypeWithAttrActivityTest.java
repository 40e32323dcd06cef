/*
 * Starts SelectPtypeWithAttrActivity through its static startActivityForResult from a bare bill
 * activity for a batch goods line. Three publicquery answers are seeded: units, the custom
 * attribute levels, and the stock of the chosen values. The test works on one custom1 value. It
 * opens the batch picker from that value's row and feeds a picked batch back with receiveResult.
 * It then starts a new search of the values with fresh stock and checks that the row still counts
 * the picked quantity. Rows come from the row helper, which creates and binds position 0 by hand.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypeSelectCustomSaveData;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.PtypeSelectorCustomListAdapter;
import com.nordenia.wlbbusinesscommon.view.ButtonWithStatistics;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import server.Screens;
import server.StandIn;

/** Choosing a batch goods line by its attributes (its caller's SelectPtypeWithAttrActivity.startActivityForResult):
 *  goods with one attribute level take the batches chosen for a value, and keep them when the values are listed again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SelectPtypeWithAttrActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void batchesOfAOneLevelAttributeStayWithItsValue() {
        Screens.loggedIn();
        standIn.server.answerJson("publicquery[选商品支持多属性获取单位]", "{\"unitfz\":\"\",\"detail\":[{\"unit\":\"1\",\"unitname\":\"pcs\",\"unitrate\":\"1\"}]}");
        // Only bcustom1 is true and custom2partypeid is empty, giving one attribute level, Colour,
        // whose single value is Red under typeid r1; the wait below finds that value in
        // adapter_custom2.
        standIn.server.answerJson("publicquery[选商品支持多属性获取自定义项]", "{\"bcustom1\":\"true\",\"bcustom2\":\"false\",\"custom1partypeid\":\"a1\","
                + "\"custom2partypeid\":\"\",\"custom1parfullname\":\"Colour\",\"custom2parfullname\":\"\",\"detail\":[{\"basetype\":\"custom1\",\"typeid\":\"r1\",\"fullname\":\"Red\"}]}");
        standIn.server.answerJson("publicquery[选商品支持多属性获取选中自定义项库存数量]", "{\"detail\":[{\"custom\":\"r1\",\"qty\":\"10\"}]}");
        BaseBillPtypeInfoModel goods = new BaseBillPtypeInfoModel();
        goods.setTypeid("P1");
        goods.setFullname("G7");
        // hasblockno is true and hasserialno false, matching the batch goods this test is about.
        goods.setHasblockno("true");
        goods.setHasserialno("false");
        goods.setUnit("1");
        goods.setUnitname("pcs");
        Activity bill = Robolectric.buildActivity(Activity.class).setup().get();
        SelectPtypeWithAttrActivity.startActivityForResult(bill, goods, new BaseListBillConfigModel(), "11");
        SelectPtypeWithAttrActivity screen = Robolectric.buildActivity(SelectPtypeWithAttrActivity.class,
                shadowOf(bill).getNextStartedActivityForResult().intent).setup().visible().get();
        // One item in adapter_custom2 means Red is listed before its row is bound and its batch
        // button pressed.
        StandIn.until(() -> screen.adapter_custom2 != null && screen.adapter_custom2.getItemCount() == 1);

        // (the screen's layout stacks every view, leaving its lists no height at a phone's size, so the value's row is bound by hand)
        row(screen).findViewById(R.id.btn_selectBlockno).performClick();
        Intent pick = MenuScreens.started(screen, SelectPtypeAttrBlockListActivity.class);
        ArrayList<PtypeSelectCustomSaveData.PtypeSelectBlockNoModel> batches = new ArrayList<>();
        batches.add(new PtypeSelectCustomSaveData.PtypeSelectBlockNoModel("B1", "2030-01-01", "k1", "Store One", "2"));
        // The result intent is copied from the pick intent and carries backqty 2 with a one-entry
        // blocknolist, batch B1 in store k1 with quantity 2; this is what the screen keeps for
        // Red.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent(pick).putExtra("backqty", 2d).putExtra("blocknolist", batches));

        // listing the values again (a search; the stock has changed meanwhile) shows the value's chosen quantity
        standIn.server.answerJson("publicquery[选商品支持多属性获取选中自定义项库存数量]", "{\"detail\":[{\"custom\":\"r1\",\"qty\":\"9\"}]}");
        // An ENTER key-up on the value search field lists the values again, after the stock answer
        // was reseeded with qty 9.
        screen.search_custom2.edittext_search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Stock 9 in the list shows the relist has taken effect, so the assertion below reads a
        // row bound from the new list.
        StandIn.until(() -> screen.adapter_custom2.getItemCount() == 1 && "9".equals(screen.adapter_custom2.getList().get(0).getStockqty()));
        // The batch button's statistics must read 2, the backqty given for Red, and must not be
        // cleared by the relist.
        assertEquals("2", ((ButtonWithStatistics) row(screen).findViewById(R.id.btn_selectBlockno)).getStatistics());
    }

    /**
     * Creates a holder from adapter_custom2 against recycler_custom2 with view type 0 and binds
     * position 0, returning a fresh view on each call, so a row read after the relist shows the
     * adapter's current data.
     */
    private static View row(SelectPtypeWithAttrActivity screen) {
        PtypeSelectorCustomListAdapter.PtypeSelectorCustomListHolder holder = screen.adapter_custom2.onCreateViewHolder(screen.recycler_custom2, 0);
        screen.adapter_custom2.onBindViewHolder(holder, 0);
        return holder.itemView;
    }
}
