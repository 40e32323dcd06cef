package com.nordenia.business.billsnew.billactivity.sale;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Job 3.2: create and save a sale bill (menu 0103, apiversion 300) with goods from the goods picker; the draft/formal switch beside
 *  the save button turns its word from 保存 to 保存草稿 and back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SaleBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void pickedGoodsAreSaved() throws Exception {
        JSONObject title = BillSteps.saveGoods(standIn, bill -> {
            TextView save = bill.findViewById(R.id.btnSave);
            MenuScreens.onScreenInOrder(bill.findViewById(R.id.change_submittype), save);
            assertEquals("保存", save.getText().toString());
            BillSteps.tap(bill, R.id.change_submittype);
            assertEquals("保存草稿", save.getText().toString());
            BillSteps.tap(bill, R.id.change_submittype);
            assertEquals("保存", save.getText().toString());
        }, "0103", "销售单", SaleBillActivityfromv300.class, "salebill", "getbaseptypelist", "Client One", "Store One");
        assertEquals("c1", title.getString("ctypeid"));
    }
}
