package com.nordenia.business.bills;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** The sale receipts record (menu 0110) lists each receipt under its date. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptBillListActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aReceiptReadsItsPartyThenEachWordBesideItsValue() {
        Screens.loggedIn();
        standIn.server.answerJson("getreceiptbilllist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"31\",\"vchtype\":\"4\","
                + "\"cfullname\":\"湖滨茶社\",\"afullname\":\"现金\",\"billnumber\":\"SK-0031\",\"total\":\"120\",\"efullname\":\"李明\","
                + "\"billstatus\":\"已过账\",\"date\":\"2026-12-01\"}]}");
        ReceiptBillListActivity list = MenuScreens.open("0110", "收款记录", ReceiptBillListActivity.class);

        StandIn.until(() -> list.findViewById(R.id.bill_msg_title) != null);
        assertEquals("湖滨茶社", ((TextView) list.findViewById(R.id.bill_msg_title)).getText().toString());
        assertEquals("SK-0031\n￥120\n现金\n李明", ((TextView) list.findViewById(R.id.bill_msg_textright)).getText().toString().trim());
        // on a phone: the party with its stamp beside it, then the words (单据编号 …) with their values beside them
        // (stamp, words, values and party stood stacked in id order)
        MenuScreens.onScreenInOrder(list.findViewById(R.id.bill_msg_title), list.findViewById(R.id.bill_msg_status),
                list.findViewById(R.id.bill_msg_textleft), list.findViewById(R.id.bill_msg_textright));
        // the date heading over it, its date in line with the party (it stood at the left edge, under the list's expand arrow)
        TextView date = BillSteps.text(list.getWindow().getDecorView(), "2026-12-01");
        MenuScreens.onScreenInOrder(date, list.findViewById(R.id.bill_msg_title));
        assertEquals(date.getTotalPaddingLeft(), list.findViewById(R.id.bill_msg_rlayout).getPaddingLeft());
    }
}
