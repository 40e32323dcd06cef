/*
 * Puts GoodsAdapterFrom300 into an ExpandableListView on a plain ActivitySupportParent, with an
 * empty bill config and an empty cart list. It feeds the adapter two goods that differ only in
 * their serial-number flag, taps each row's add button and checks which row then shows its SN
 * icon. The main looper is idled after the data is set, so the rows exist before getChildAt reads
 * them. It is idled again after the taps, so the rows are redrawn before isShown is checked.
 */
package com.nordenia.wlbbusinesscommon.goods.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ExpandableListView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BaseListBillConfigModel;
import com.telvolia.core.ActivitySupportParent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import server.Screens;
import server.StandIn;

/** The 3.0 goods list (GoodsAdapterFrom300 in the list its screen gives it): adding serial-numbered goods without
 *  batches shows their serial-number button beside the quantity, adding plain goods doesn't. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class GoodsAdapterFrom300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void addingSerialGoodsShowsTheirSerialNumberButton() {
        Screens.loggedIn();
        ActivitySupportParent picker = Robolectric.buildActivity(ActivitySupportParent.class).setup().visible().get();
        ExpandableListView list = new ExpandableListView(picker);
        picker.setContentView(list);
        GoodsAdapterFrom300 adapter = new GoodsAdapterFrom300(picker, new BaseListBillConfigModel(), list);
        adapter.setListShop(new ArrayList<>());
        list.setAdapter(adapter);
        ArrayList<BaseBillPtypeInfoModel> goods = new ArrayList<>();
        goods.add(goods("true"));
        goods.add(goods("false"));
        adapter.setPtypeData(goods, true);
        shadowOf(getMainLooper()).idle();
        // Row 0 is the serial-numbered goods and row 1 the plain one, in the order they were
        // added.
        list.getChildAt(0).findViewById(R.id.img_add).performClick();
        list.getChildAt(1).findViewById(R.id.img_add).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(list.getChildAt(0).findViewById(R.id.imgSn).isShown());
        assertFalse(list.getChildAt(1).findViewById(R.id.imgSn).isShown());
    }

    private static BaseBillPtypeInfoModel goods(String hasSerialNumbers) {
        BaseBillPtypeInfoModel model = new BaseBillPtypeInfoModel();
        // The flag goes into the id and name so the two goods differ there too; batches stay off
        // for both, so only the serial flag decides the icon.
        model.setTypeid("P" + hasSerialNumbers);
        model.setFullname("G " + hasSerialNumbers);
        model.setHasserialno(hasSerialNumbers);
        model.setHasblockno("false");
        return model;
    }
}
