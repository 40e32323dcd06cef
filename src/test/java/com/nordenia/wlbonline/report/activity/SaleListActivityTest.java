package com.nordenia.wlbonline.report.activity;

import android.view.View;
import android.widget.TextView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.Screens;
import server.StandIn;

/** Newer screen, from its server menu: the sale records list a bill with its party and state, then
 *  单号 / 日期 / 金额 / 经办人 each on the line of its value (the Chinese words took taller lines than the values
 *  beside them, so by 经办人 the words had slipped below their values). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaleListActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void eachWordStandsOnItsValuesLine() {
        Screens.loggedIn();
        standIn.server.answerJson("getsalebilllist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"70\",\"billnumber\":\"XS-1\","
                + "\"date\":\"2026-12-01\",\"total\":\"150\",\"efullname\":\"Li\",\"cfullname\":\"Shop A\",\"billstatus\":\"已过账\",\"vchtype\":\"11\"}]}");
        SaleListActivity list = MenuScreens.serverMenu(new MenuModel("Sale", "3", "00008", "销售单查询", "", "", SaleListActivity.class.getName(), "", "", "", ""), SaleListActivity.class);
        MenuScreens.waitForTexts(list, "Shop A", "已过账");
        TextView words = list.findViewById(R.id.bill_msg_textleft), values = list.findViewById(R.id.bill_msg_textright);
        assertEquals("单号\n日期\n金额\n经办人", words.getText().toString());
        assertEquals("XS-1\n2026-12-01", values.getText().toString().substring(0, 15));
        MenuScreens.onScreenInOrder(list.findViewById(R.id.bill_msg_title), words, list.findViewById(R.id.bill_msg_divider));
        MenuScreens.onScreenInOrder(words, values);
        for (int line = 0; line < 4; line++) {
            assertEquals("line " + line, top(words, line), top(values, line));
        }
    }

    private static int top(TextView text, int line) {
        int[] at = new int[2];
        text.getLocationOnScreen(at);
        return at[1] + text.getTotalPaddingTop() + text.getLayout().getLineTop(line);
    }
}
