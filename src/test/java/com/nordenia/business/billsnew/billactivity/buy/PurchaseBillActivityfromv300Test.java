/*
 * Saves a purchase bill from menu 0406 through BillSteps.saveGoods and passes it a check of the
 * 本次付款 section. It then checks supplier b1 and store k2 in the posted bill title.
 */
package com.nordenia.business.billsnew.billactivity.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.wlbbusinesscommon.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Create a purchase bill (menu 0406, apiversion 300) with goods from the goods picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PurchaseBillActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void pickedGoodsAreSaved() throws Exception {
        JSONObject title = BillSteps.saveGoods(standIn, bill -> {
            // 本次付款 holds its selector and the chosen accounts, no blank lines under them
            ViewGroup payment = (ViewGroup) bill.findViewById(R.id.llyt_settleaccountlist).getParent();
            for (int i = 0; i < payment.getChildCount(); i++) {
                View part = payment.getChildAt(i);
                // A child fails only when it is shown, is a TextView and holds no text at all.
                assertFalse("blank line in 本次付款", part.isShown() && part instanceof TextView && ((TextView) part).length() == 0);
            }
        }, "0406", "进货单", PurchaseBillActivityfromv300.class, "buybill", "getbaseptypelistbuy", "Supplier One", "Store Two");
        assertEquals("b1", title.getString("btypeid"));
        // Store Two is expected to post as k2.
        assertEquals("k2", title.getString("ktypeid"));
    }
}
