package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.model.PickingGoodsTaskModel;
import com.nordenia.wlbonline.stockdelivery.model.ReCheckTaskModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** After picking, and after the recheck, the bill's label opens for printing, sized to the label paper; the picking label names
 *  the picker the login gave. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PickingGoodsLabelPrintActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void pickedAndRecheckedBillsOpenTheirLabels() {
        Screens.login(standIn);  // Wang logs in
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        PickingGoodsTaskModel.DetailBean picked = new PickingGoodsTaskModel.DetailBean();
        picked.setVchtype("11");
        picked.setNumber("XS-001");
        picked.setBfullname("Shop A");
        PickingGoodsLabelPrintActivity.startActivity(detail, picked);
        MenuScreens.waitForTexts(MenuScreens.follow(detail, PickingGoodsLabelPrintActivity.class), "单据编号: XS-001", "拣货人: Wang");

        ReCheckTaskModel.DetailBean rechecked = new ReCheckTaskModel.DetailBean();
        rechecked.setVchtype("11");
        rechecked.setNumber("XS-002");
        rechecked.setBfullname("Shop B");
        rechecked.setQty("3");
        RecheckLabelPrintActivity.startActivity(detail, rechecked, false, "");
        RecheckLabelPrintActivity recheckLabel = MenuScreens.follow(detail, RecheckLabelPrintActivity.class);
        MenuScreens.waitForTexts(recheckLabel, "Shop B");
        // on a phone: the printer, the label (its 件数 with the count), the party's field, then 打印数 and the buttons fixed under them
        MenuScreens.onScreenInOrder(recheckLabel.findViewById(R.id.LabelPrint_selectPrinter),
                recheckLabel.findViewById(R.id.txt_score_title1), recheckLabel.findViewById(R.id.txt_printscore), recheckLabel.findViewById(R.id.edt_bcfullname),
                recheckLabel.findViewById(R.id.edt_printscore), recheckLabel.findViewById(R.id.btn_cancel), recheckLabel.findViewById(R.id.btn_labelprint));
    }
}
